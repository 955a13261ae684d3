/*
 * Shows the user's collected articles as a paged list with pull-to-refresh and load-more; a tap
 * opens an article and a long press asks before removing it. Requests go to a CollectPresenter,
 * and results come back through the CollectView methods, which fill mDatas, the list the adapter
 * draws from. A page is requested by the ID of the last article held, with "0" meaning the first
 * page. A first-page result replaces the list and a later page is appended to it.
 */
package com.ixnevex.cloud.webtv.yunshang.user.collect;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;
import com.ixnevex.cloud.webtv.yunshang.home.fragment.HomeSections;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collected articles; a tap opens one, a long press removes one.
 */
@Route("collect")
public class CollectActivity extends BaseActivity implements CollectContract.CollectView {
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Backs the adapter directly, so every change to it is followed by notifyDataSetChanged.
     */
    private final List<NewsBean> mDatas = new ArrayList<>();
    private CommonAdapter<NewsBean> adapter;
    private CollectPresenter mPresenter;
    /**
     * Index of the article whose removal is pending. It is -1 until a removal is confirmed, and
     * cancelCollectSuccess removes the row at this index.
     */
    private int removing = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        mPresenter = new CollectPresenter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter = new CommonAdapter<NewsBean>(this, R.layout.item_collect, mDatas) {
            @Override
            protected void convert(ViewHolder holder, NewsBean bean, int position) {
                holder.setText(R.id.title, bean.getTitle());
                holder.setText(R.id.source, bean.getSource());
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the article by its type, as the home news rows do.
                NewsBean bean = mDatas.get(position);
                HomeSections.openItem(CollectActivity.this, bean.getType(), bean.getID(), bean.getTitle(), null);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                new AlertDialog.Builder(CollectActivity.this)
                        .setMessage("确定取消收藏？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                removing = position;
                                // The position is stored before the request so the success
                                // callback knows which row to drop, while the server is sent the
                                // article's ID.
                                mPresenter.cancelCollect(mDatas.get(position).getID());
                            }
                        }).show();
                // Returning true reports the long press as handled.
                return true;
            }
        });
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getData("0");
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the page after the last article held; for example, after an
                // article with ID "57" it passes "57". With an empty list it falls back to "0",
                // the first page.
                mPresenter.getData(mDatas.isEmpty() ? "0" : mDatas.get(mDatas.size() - 1).getID());
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setStatus(LoadingLayout.Loading);
                mPresenter.getData("0");
            }
        });
        // The mask shows loading until the first page answers through setDatas or setError.
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getData("0");
    }

    @Override
    public void setDatas(List<NewsBean> datas, boolean isMore) {
        // Both indicators are stopped whichever gesture started the request, because the result
        // does not say which one it answers.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        loadMask.setStatus(LoadingLayout.Success);
        // isMore false marks a first page, which replaces everything held.
        if (!isMore) {
            mDatas.clear();
        }
        mDatas.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setError(int type, String msg) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Type 2 empties the list and shows msg in the empty view, and type 3 only toasts that
        // there is no more. Types 0 and 4 fail the first page and show the error view, whose
        // reload asks for "0" again. Every other type, such as 1 or 5 when loading more, keeps the
        // list and toasts msg.
        switch (type) {
            case 2:
                mDatas.clear();
                adapter.notifyDataSetChanged();
                loadMask.setEmptyText(msg);
                loadMask.setStatus(LoadingLayout.Empty);
                break;
            case 3:
                Toasty.normal(this, "没有更多了").show();
                break;
            case 0:
            case 4:
                loadMask.setErrorText(msg);
                loadMask.setStatus(LoadingLayout.Error);
                break;
            default:
                Toasty.normal(this, msg).show();
                break;
        }
    }

    @Override
    public void cancelCollectSuccess() {
        // remove(int) drops the row at the stored position, the one the user confirmed.
        mDatas.remove(removing);
        adapter.notifyDataSetChanged();
        Toasty.normal(this, "已取消收藏").show();
        // Removing the last article shows the same empty view that a type 2 answer would.
        if (mDatas.isEmpty()) {
            setError(2, "暂无收藏，快去收藏吧！");
        }
    }

    @Override
    public void cancelCollectError(String msg) {
        Toasty.normal(this, msg).show();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
