/*
 * Inflates a list with a loading mask and a load-more footer, then on first visibility builds the
 * adapter and asks the presenter for page 1. The presenter answers through setList, setError or
 * setMoreError. setList either replaces the contents or appends to them, and page records the last
 * page that arrived. mList is shared with the adapter, so every change to it is followed by
 * notifyDataSetChanged. Later pages are requested by the footer as page + 1, and the mask's reload
 * button starts over from page 1.
 */
package com.ixnevex.cloud.webtv.yunshang.news.newslist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * The news of one section (or one catalog), page by page; a news item opens its detail. Loads once,
 * the first time it is both shown and visible.
 */
public class NewListFragment extends BaseFragment implements NewListContract.NewListView {
    /**
     * Kept so a second onCreateView reuses the same view instead of inflating again.
     */
    private View view;
    private LoadingLayout loadMask;
    private SmartRefreshLayout refresh;
    private CommonAdapter<NewsBean> adapter;
    /**
     * The same list instance backs the adapter, so it is changed in place rather than replaced.
     */
    private final List<NewsBean> mList = new ArrayList<>();
    private NewListPresenter mPresenter;
    private String id;
    private boolean isCatalog;
    /**
     * The last page that loaded. It advances only when a later page actually delivers items.
     */
    private int page = 1;
    private boolean mIsPrepared;
    private boolean mIsInited;

    public static NewListFragment newInstance(String sectionId) {
        // A section list, since isCatalog is false.
        return newInstance(sectionId, false);
    }

    public static NewListFragment newInstance(String id, boolean isCatalog) {
        NewListFragment fragment = new NewListFragment();
        fragment.id = id;
        fragment.isCatalog = isCatalog;
        // id and isCatalog are set on the instance itself, not in an arguments Bundle.
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, finds the views and creates the presenter.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_new_list, null);
            loadMask = view.findViewById(R.id.load_mask);
            refresh = view.findViewById(R.id.refresh);
            mPresenter = new NewListPresenter(this);
            mIsPrepared = true;
            // Catches a page that was already visible before its view was built.
            lazyLoad();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // Runs only when the page is visible, its views exist and it has not loaded yet.
        if (!getUserVisibleHint() || !mIsPrepared || mIsInited) {
            return;
        }
        mIsInited = true;
        initView();
    }

    private void initView() {
        RecyclerView list = view.findViewById(R.id.recycle_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter renders the title and source of each entry in mList.
        adapter = new CommonAdapter<NewsBean>(getContext(), R.layout.item_new_list, mList) {
            @Override
            protected void convert(ViewHolder holder, NewsBean news, int position) {
                holder.setText(R.id.title, news.getTitle());
                holder.setText(R.id.source, news.getSource());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // Reads the clicked item from mList, the list the adapter shows, to get the news
                // id.
                Router.build("news_normal").with("id", mList.get(position).getID()).go(NewListFragment.this);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        list.setAdapter(adapter);
        // Only loading more is enabled. New page-1 loads come from the mask's reload button.
        refresh.setEnableRefresh(false);
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After pages 1 and 2 have loaded, page is 2 and this asks for 3. If page 3 fails,
                // page stays at 2, so the next pull asks for 3 again.
                mPresenter.getList(id, isCatalog, page + 1);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // Reloading restarts from page 1, which replaces the list when it arrives.
                mPresenter.getList(id, isCatalog, 1);
            }
        });
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getList(id, isCatalog, 1);
    }

    @Override
    public void setList(List<NewsBean> list, boolean isMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        refresh.finishLoadMore();
        // A later page is appended and counted. A first page resets the counter to 1 and replaces
        // the contents.
        if (isMore) {
            page++;
        } else {
            page = 1;
            mList.clear();
        }
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
        // When the device is offline, the network message and image override the given msg.
        if (!NetUtil.isNetworkAvalible(getContext())) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            // The empty-content image is chosen by a word that the model's empty first-page
            // message contains. Every other message gets the error image.
            loadMask.setErrorImage(msg.contains("暂无") ? R.drawable.empty_content : R.drawable.error_content);
            loadMask.setErrorText(msg);
        }
    }

    @Override
    public void setMoreError(String msg) {
        // Stops the footer spinner and leaves the loaded list as it is.
        refresh.finishLoadMore();
        Toasty.normal(getContext(), msg).show();
    }
}
