/*
 * Shows one sort of the coupon search. The search text and sort come from the arguments, load()
 * asks the presenter for page 1, and scrolling to the bottom asks for page + 1 with isBotton set.
 * showGoods and showError read isBotton to tell the two kinds of page apart. A first page replaces
 * the list and drives the loading mask, while a further page appends and only ends the load-more
 * footer or toasts.
 */
package com.ixnevex.cloud.webtv.yunshang.news.coupon.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAlbum;
import com.ixnevex.cloud.webtv.yunshang.news.coupon.GoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * One sort tab of the coupon search: the goods the search text finds, a page more at the bottom.
 */
public class SearchGoodsFragment extends Fragment implements SearGoodsContract.SearchGoodsView {
    private final List<JsonAlbum.GoodsBean> goodsList = new ArrayList<>();
    private LoadingLayout loadMask;
    private SmartRefreshLayout refreshLayout;
    private GoodsAdapter adapter;
    private SearchGoodsPresenter mPresenter;
    private String content;
    private String sort;
    /**
     * The last page shown; it returns to 1 with each first page and grows only when a further page
     * brings goods.
     */
    private int page = 1;

    public static SearchGoodsFragment newInstance(String searchContent, String sort) {
        SearchGoodsFragment fragment = new SearchGoodsFragment();
        Bundle args = new Bundle();
        args.putString("content", searchContent);
        args.putString("sort", sort);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_goods, container, false);
        content = getArguments().getString("content");
        sort = getArguments().getString("sort");
        mPresenter = new SearchGoodsPresenter(this);
        loadMask = view.findViewById(R.id.load_mask);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GoodsAdapter(getContext(), goodsList);
        recyclerView.setAdapter(adapter);
        // Pull to refresh is turned off, so a first page comes only from creation or from the
        // mask's reload.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The model takes the page as a string, hence the conversion.
                mPresenter.searchGoods(content, String.valueOf(page + 1), sort, true);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                load();
            }
        });
        load();
        return view;
    }

    private void load() {
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.searchGoods(content, "1", sort, false);
    }

    @Override
    public void showGoods(List<JsonAlbum.GoodsBean> goods, boolean isBotton) {
        // After page 1, a bottom page with goods makes page 2 and is appended. An empty or null
        // one toasts and returns, keeping the list and page, so the next bottom load asks for page
        // 2 again.
        if (isBotton) {
            refreshLayout.finishLoadMore();
            if (goods == null || goods.isEmpty()) {
                Toasty.normal(getContext(), "没有更多商品了").show();
                return;
            }
            page++;
        } else {
            goodsList.clear();
            page = 1;
            // The list was already cleared above, so the adapter is notified before the empty mask
            // shows; otherwise it would still draw the rows it had before.
            if (goods == null || goods.isEmpty()) {
                adapter.notifyDataSetChanged();
                loadMask.setEmptyText("暂无相关商品");
                loadMask.setStatus(LoadingLayout.Empty);
                return;
            }
        }
        goodsList.addAll(goods);
        adapter.notifyDataSetChanged();
        loadMask.setStatus(LoadingLayout.Success);
    }

    @Override
    public void showError(boolean isBotton) {
        // A failed further page keeps the goods shown and toasts; a failed first page shows the
        // error page, whose reload calls load().
        if (isBotton) {
            refreshLayout.finishLoadMore();
            Toasty.normal(getContext(), "加载失败，请稍后再试").show();
        } else {
            loadMask.setErrorText("网络异常，加载失败！");
            loadMask.setStatus(LoadingLayout.Error);
        }
    }
}
