/*
 * Shows the vote entries for one activity and link, loaded through the presenter into a
 * TeleVoteAdapter. newInstance stores both ids as string arguments, and create registers the
 * fragment on the event bus and builds the presenter. The list, adapter and refresh handlers are
 * set up only on first visibility, which also starts the first load. Pull-to-refresh, the reload
 * button and a login event all refetch with the same arguments. Results arrive in setDetail or
 * setError, both of which end the refresh and set the loading layout's state, and onDestroy
 * unregisters the fragment and releases the presenter.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.fragment.vote;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.ActivityBaseFragment;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.inter.RecycleViewDivider;
import com.ixnevex.cloud.webtv.yunshang.entity.TeleVoteBean;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeleVoteFragment extends ActivityBaseFragment implements TeleVoteContract.TeleVoteView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout)
    LoadingLayout layout;

    private TeleVoteAdapter adapter;
    private ArrayList<TeleVoteBean.EntityListBean> list;

    private TeleVoteContract.TeleVotePresenter presenter;

    /**
     * The ids are stored as strings because the adapter and the presenter take string ids.
     */
    public static TeleVoteFragment newInstance(int actId, int linkId) {
        TeleVoteFragment fragment = new TeleVoteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("actId", String.valueOf(actId));
        bundle.putString("linkId", String.valueOf(linkId));
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tele_vote, container, false);
    }


    @Override
    protected void onFristVisible() {

        // Setup waits for first visibility, so fetching starts only when this page is shown; it
        // uses the presenter built in create().
        layout.setStatus(LoadingLayout.Loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        list = new ArrayList<>();
        // The adapter holds this same list object, and setDetail refills it in place, so the list
        // must not be replaced.
        adapter = new TeleVoteAdapter(getActivity(), list, getArguments().getString("actId"), getArguments().getString("linkId"));
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 20, ContextCompat.getColor(getActivity(), R.color.global_background)));

        recyclerView.setAdapter(adapter);

        // Each fetch returns the whole entry list, so load-more is off; content is disabled while
        // refreshing so the vote buttons can't be tapped mid-reload.
        refresh.setEnableLoadMore(false);
        refresh.setDisableContentWhenRefresh(true);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // 刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getData(getActivity(), getArguments().getString("actId"), getArguments().getString("linkId"));
            }
        });

        layout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                layout.setStatus(LoadingLayout.Loading);
                presenter.getData(getActivity(), getArguments().getString("actId"), getArguments().getString("linkId"));
            }
        });

        presenter.getData(getActivity(), getArguments().getString("actId"), getArguments().getString("linkId"));

    }

    @Override
    protected void onVisible() {
    }

    @Override
    protected void onHide() {
    }

    @Override
    protected void create() {
        // 注册
        BusFactory.getBus().register(this);
        presenter = new TeleVotePresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage loginMessage) {
        // Before its first showing the page has no list yet; that first load reads the login then.
        if (loginMessage != null && loginMessage.isLogin() && list != null) {
            // The loading state is shown again so the list is redrawn with the new login before
            // the user can vote.
            layout.setStatus(LoadingLayout.Loading);
            presenter.getData(getActivity(), getArguments().getString("actId"), getArguments().getString("linkId"));
        }
    }


    @Override
    public void setError(String msg) {
        refresh.finishRefresh();
        layout.setErrorText(msg);
        layout.setStatus(LoadingLayout.Error);
    }

    @Override
    public void setDetail(TeleVoteBean bean) {
        refresh.finishRefresh();
        // The list is cleared before refilling, so each load replaces the entries rather than
        // appending duplicates.
        list.clear();
        list.addAll(bean.getEntityList());
        adapter.notifyDataSetChanged();
        layout.setStatus(LoadingLayout.Success);
    }

    @Override
    public void onDestroy() {
        // The fragment is unregistered from the bus before teardown, so a later login event cannot
        // trigger a fetch on a destroyed view.
        BusFactory.getBus().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
    }
}
