/*
 * Shows the campaigns tab as a list over a loading mask. onCreateView wires the adapter, the tap
 * and reload handlers and the presenter, then starts the first load. load() puts the mask in
 * Loading and asks the presenter, whose answer arrives at showData or showError and moves the mask
 * to Success, Empty or Error. mData is the single list the adapter reads, so each update is made
 * in place on it.
 */
package com.ixnevex.cloud.webtv.yunshang.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.ActivityListBean;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's campaigns tab: the site's campaigns; a tap opens the campaign's detail page.
 */
public class ActivityListFragment extends BaseFragment implements ActivityListContract.ActivityListView {
    private LoadingLayout loadMask;
    private ActivityListPresenter mPresenter;
    /**
     * The adapter holds this list by reference, so swapping in a new list instead of clearing and
     * refilling this one would leave the adapter drawing the old data.
     */
    private final List<ActivityListBean> mData = new ArrayList<>();
    private CommonAdapter<ActivityListBean> mAdapter;

    /**
     * The title travels in the arguments so it survives the system recreating the fragment through
     * its empty constructor.
     */
    public static ActivityListFragment newInstance(String title) {
        ActivityListFragment fragment = new ActivityListFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is read from the arguments, so the fragment must be built through newInstance,
        // or getArguments() returns null.
        View view = inflater.inflate(R.layout.fragment_activity_list, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString("title"));
        loadMask = view.findViewById(R.id.load_mask);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows the poster, the name and the time span; for example, start "10:00" and
        // end "12:00" read "10:00-12:00".
        list.setAdapter(mAdapter = new CommonAdapter<ActivityListBean>(getContext(), R.layout.item_activity_list, mData) {
            @Override
            protected void convert(ViewHolder holder, ActivityListBean bean, int position) {
                Glide.with(mContext).load(bean.getPosterUrl()).into((ImageView) holder.getView(R.id.cover));
                holder.setText(R.id.name, bean.getActName());
                holder.setText(R.id.time, bean.getStartTime() + "-" + bean.getEndTime());
            }
        });
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // position indexes mData, the same list the adapter draws, so it picks the tapped
                // campaign's id for the detail route.
                Router.build("activity_newdetail").with("actId", mData.get(position).getId()).go(getActivity());
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The mask's reload button repeats the whole load, so an empty or failed answer can be
        // retried.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                load();
            }
        });
        // The presenter must exist before load(), which calls it.
        mPresenter = new ActivityListPresenter(this);
        load();
        return view;
    }

    private void load() {
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getDataList();
    }

    @Override
    public void showData(List<ActivityListBean> list) {
        // Clearing first makes each answer replace the list rather than append to it.
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        loadMask.setStatus(LoadingLayout.Success);
    }

    @Override
    public void showError(int code, String message) {
        // Code 0 means there are no campaigns and shows the empty image. Any other code is treated
        // as a failed request and shows the network error image.
        if (code == 0) {
            loadMask.setEmptyText(message);
            loadMask.setEmptyImage(R.drawable.empty_content);
            loadMask.setStatus(LoadingLayout.Empty);
        } else {
            loadMask.setErrorText(message);
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setStatus(LoadingLayout.Error);
        }
    }
}
