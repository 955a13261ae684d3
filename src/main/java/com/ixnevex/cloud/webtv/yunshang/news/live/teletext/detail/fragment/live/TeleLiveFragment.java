/*
 * Lists the live posts of a teletext scene in a vertical RecyclerView built in code, with no
 * layout file.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.fragment.live;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.TeleTextLiveBean;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.fragment.live.ItemViewDelegete.VideoItemDelegete;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * A teletext scene's live posts, as the scene screen hands them over.
 */
public class TeleLiveFragment extends BaseFragment {
    /**
     * Handed in by newInstance as is; the adapter and the item delegate both read this one list.
     */
    private List<TeleTextLiveBean> list;

    public static TeleLiveFragment newInstance(List<TeleTextLiveBean> list) {
        TeleLiveFragment fragment = new TeleLiveFragment();
        fragment.list = list;
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The RecyclerView itself is the fragment's whole view.
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MultiItemTypeAdapter<TeleTextLiveBean> adapter = new MultiItemTypeAdapter<>(getContext(), list);
        // This is the only delegate registered, so every post is laid out through
        // VideoItemDelegete, which also gets the list.
        adapter.addItemViewDelegate(new VideoItemDelegete(getContext(), list));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
