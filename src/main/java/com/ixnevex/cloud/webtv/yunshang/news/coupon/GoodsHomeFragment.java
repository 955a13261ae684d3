/*
 * Shows the coupon home: onCreateView wires the views, the adapter over goodsList and an
 * AlbumPresenter, then asks at once for the 9.9 album, the ranking and the first page of the
 * featured shop list. The presenter answers through the AlbumView methods. The two albums only
 * show or hide their picture, while showShops and showShopsError drive the shared list, the page
 * counter, the refresh indicators and the loading mask. A pull refetches page 1, reaching the
 * bottom asks for page + 1, and the mask's reload repeats the first load.
 */
package com.ixnevex.cloud.webtv.yunshang.news.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAlbum;
import com.ixnevex.cloud.webtv.yunshang.news.coupon.list.AlbumContract;
import com.ixnevex.cloud.webtv.yunshang.news.coupon.list.AlbumPresenter;
import com.ixnevex.cloud.webtv.yunshang.news.coupon.search.SearchGoodsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * The coupon home (the home's tab for typeId 20): a search bar, the 9.9 album and the ranking as
 * pictures, and the featured album's shop list, refreshed by a pull and paged at the bottom.
 */
public class GoodsHomeFragment extends Fragment implements AlbumContract.AlbumView {
    /** The album the home lists. */
    private static final String CATEGORY = "精选";
    /** The 9.9 album and the ranking are taken from every category. */
    private static final String ALL_CATS = "";

    /**
     * The adapter holds this same list, so the list is changed in place and then notified, never
     * replaced.
     */
    private final List<JsonAlbum.GoodsBean> goodsList = new ArrayList<>();
    private LoadingLayout loadMask;
    private SmartRefreshLayout refreshLayout;
    private GoodsAdapter adapter;
    private View goods99Layout, rankLayout;
    private AlbumPresenter mPresenter;
    /**
     * The last page added to the list; load more asks for page + 1, and only a further page that
     * brings goods moves it on.
     */
    private int page = 1;

    public static GoodsHomeFragment newInstance(String title) {
        GoodsHomeFragment fragment = new GoodsHomeFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_home, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString("title"));
        view.findViewById(R.id.search_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SearchGoodsActivity.class));
            }
        });
        goods99Layout = view.findViewById(R.id.goods99_layout);
        rankLayout = view.findViewById(R.id.rank_layout);
        loadMask = view.findViewById(R.id.load_mask);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GoodsAdapter(getContext(), goodsList);
        recyclerView.setAdapter(adapter);
        mPresenter = new AlbumPresenter(this);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A pull asks for page 1 as the top page, flagged as a refresh so that the answer
                // ends the refresh indicator.
                mPresenter.getAlbumShop(CATEGORY, true, 1, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                mPresenter.getAlbumShop(CATEGORY, false, page + 1, false);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                load();
            }
        });
        // The albums and the shop list are asked for independently; only the shop list touches the
        // loading mask, so a failed album just hides itself.
        mPresenter.getGoods99List(ALL_CATS);
        mPresenter.getRankList(ALL_CATS);
        load();
        return view;
    }

    private void load() {
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getAlbumShop(CATEGORY, true, 1, false);
    }

    @Override
    public void showGoods99(List<JsonAlbum.GoodsBean> goods) {
        showAlbum(goods99Layout, R.id.goods99_pic, goods);
    }

    @Override
    public void hideGoods99() {
        goods99Layout.setVisibility(View.GONE);
    }

    @Override
    public void showRank(List<JsonAlbum.GoodsBean> goods) {
        showAlbum(rankLayout, R.id.rank_pic, goods);
    }

    @Override
    public void hideRank() {
        rankLayout.setVisibility(View.GONE);
    }

    /** An album shows the picture of its first goods, and is hidden while it has none. */
    private void showAlbum(View layout, int picId, List<JsonAlbum.GoodsBean> goods) {
        if (goods == null || goods.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        ImageView pic = layout.findViewById(picId);
        Glide.with(pic).load(goods.get(0).getPic()).into(pic);
    }

    @Override
    public void showShops(List<JsonAlbum.GoodsBean> goods, boolean isTop, boolean isRefresh) {
        // Each indicator is finished by the request that started it: a pull ends the refresh, a
        // further page ends the load more, and the first load, being top but not a refresh, ends
        // neither.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else if (!isTop) {
            refreshLayout.finishLoadMore();
        }
        // A top page replaces the list and resets page to 1. From page 2, a further page with five
        // goods makes page 3, and the next load more asks for 4. An empty answer leaves page at 2
        // and shows a toast, and the next load more asks for 3 again.
        if (isTop) {
            goodsList.clear();
            page = 1;
        } else if (goods.isEmpty()) {
            Toasty.normal(getContext(), "没有更多商品了").show();
        } else {
            page++;
        }
        goodsList.addAll(goods);
        adapter.notifyDataSetChanged();
        // The mask follows the whole list, not the last page, so an empty further page keeps
        // showing the goods already there.
        if (goodsList.isEmpty()) {
            loadMask.setEmptyText("暂无商品");
            loadMask.setStatus(LoadingLayout.Empty);
        } else {
            loadMask.setStatus(LoadingLayout.Success);
        }
    }

    @Override
    public void showShopsError(boolean isRefresh) {
        // A failed refresh keeps the old list and only toasts. A failed load with nothing listed
        // shows the error page, whose reload runs load(). A failed further page keeps the list and
        // toasts.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            Toasty.normal(getContext(), "刷新失败，请稍后再试").show();
        } else if (goodsList.isEmpty()) {
            loadMask.setErrorText("网络异常，加载失败！");
            loadMask.setStatus(LoadingLayout.Error);
        } else {
            refreshLayout.finishLoadMore();
            Toasty.normal(getContext(), "加载失败，请稍后再试").show();
        }
    }
}
