/*
 * Hosts the second style's home list. The first onCreateView inflates the layout, binds the views
 * with ButterKnife and hands them, with the home style, to a HomeSections. That HomeSections is
 * given a HomeListPresenterImpl built around it and is then loaded.
 */
package com.ixnevex.cloud.webtv.yunshang.home.fragment2.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.home.fragment.HomeSections;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * The list of the second home style: the home sections, adverts and news (HomeSections), asked
 * for with the home style.
 */
public class HomeListFragment extends BaseFragment {

    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.loading_mask)
    LoadingLayout loadingMask;
    @BindView(R.id.media_enter)
    ImageView mediaEnter;
    /**
     * Kept after the first creation so that later onCreateView calls return the same view instead
     * of building and loading the sections again.
     */
    private View view;

    public static HomeListFragment newInstance(String homeStyle) {
        HomeListFragment fragment = new HomeListFragment();
        Bundle args = new Bundle();
        args.putString("homeStyle", homeStyle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home_list, container, false);
            ButterKnife.bind(this, view);
            HomeSections sections = new HomeSections(this, listview, refresh, loadingMask, getArguments().getString("homeStyle"));
            // The presenter is built around the sections and handed back to them, so each holds
            // the other, and this is done before load() is called.
            sections.setPresenter(new HomeListPresenterImpl(sections));
            sections.load();
        }
        return view;
    }
}
