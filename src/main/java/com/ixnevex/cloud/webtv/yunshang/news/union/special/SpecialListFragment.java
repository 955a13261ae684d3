/*
 * Shows the specials of the given sections in a pull-to-refresh list under a load mask.
 * newInstance stores the title, sections and bar flag both in fields and in the argument bundle.
 * onCreateView reads them back from the bundle, so they survive when the system recreates the
 * fragment. onCreateView builds the list over mList, lets pull-to-refresh and the mask's retry ask
 * for the data again, and sends the first request. Each view callback ends the refresh and sets
 * the mask. setDatas replaces mList in place.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.special;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.glideUtil.GlideRoundTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The specials of the given sections; an item opens its special. showBar is true for the home tab,
 * which shows its own title bar, and false inside SpecialListActivity, whose bar holds the title.
 */
public class SpecialListFragment extends BaseFragment implements SpecialListContract.SpecialView {
    /**
     * Its status is set by every answer; it shows Loading on the first load and on each retry.
     */
    private LoadingLayout loadMask;
    private SmartRefreshLayout refresh;
    private CommonAdapter<UnionBean> adapter;
    /**
     * The adapter's backing list; setDatas replaces its contents in place and the tap handler
     * reads it by position.
     */
    private final List<UnionBean> mList = new ArrayList<>();
    private SpecialListPresenter mPresenter;
    private String title;
    /**
     * Passed unchanged to every getDatas request: the first load, each pull-to-refresh and each
     * retry.
     */
    private String sections;
    private boolean showBar;

    /**
     * The fields make the values usable at once. The bundle keeps them when the system recreates
     * the fragment without calling this method.
     */
    public static SpecialListFragment newInstance(String title, String sections, boolean showBar) {
        SpecialListFragment fragment = new SpecialListFragment();
        fragment.title = title;
        fragment.sections = sections;
        fragment.showBar = showBar;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("sections", sections);
        bundle.putBoolean("showBar", showBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments is read directly, so the fragment must be created with newInstance or
        // otherwise have its arguments set.
        title = getArguments().getString("title");
        sections = getArguments().getString("sections");
        showBar = getArguments().getBoolean("showBar");
        View view = inflater.inflate(R.layout.fragment_union_special, container, false);
        loadMask = view.findViewById(R.id.load_mask);
        refresh = view.findViewById(R.id.refresh);
        // With the bar shown, an empty title falls back to a fixed label; without it, the whole
        // bar is hidden.
        if (showBar) {
            ((TextView) view.findViewById(R.id.title)).setText(StringUtils.isEmpty(title) ? "专题" : title);
        } else {
            view.findViewById(R.id.barlayout).setVisibility(View.GONE);
        }
        // The default cover shows while a logo loads and also when it fails; corners are rounded
        // with GlideRoundTransform(4).
        final RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.cover_normal_default)
                .error(R.drawable.cover_normal_default)
                .optionalTransform(new GlideRoundTransform(4));
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is kept in a field so that setDatas can tell it the list changed.
        recyclerView.setAdapter(adapter = new CommonAdapter<UnionBean>(getContext(), R.layout.item_union_special, mList) {
            @Override
            protected void convert(ViewHolder holder, UnionBean bean, int position) {
                ((TextView) holder.getView(R.id.title)).setText(bean.getName());
                Glide.with(SpecialListFragment.this).load(bean.getLogo()).apply(options).into((ImageView) holder.getView(R.id.cover));
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the special's detail screen with its id, its name as title and its logo as
                // cover.
                Router.build("detail_special")
                        .with("id", mList.get(position).getId())
                        .with("title", mList.get(position).getName())
                        .with("cover", mList.get(position).getLogo())
                        .go(SpecialListFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The list has no paging; pull-to-refresh reloads the whole list.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh asks again without putting the mask into Loading; the answer's
                // finishRefresh stops the spinner.
                mPresenter.getDatas(sections);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A retry sets Loading first, so the error or empty state is replaced while the
                // request runs.
                loadMask.setStatus(LoadingLayout.Loading);
                mPresenter.getDatas(sections);
            }
        });
        // The listeners use mPresenter only when an event fires, so creating it here, before the
        // first request, is enough.
        mPresenter = new SpecialListPresenter(this);
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getDatas(sections);
        return view;
    }

    @Override
    public void setDatas(List<UnionBean> list) {
        // Each answer ends the refresh, because the request may have come from a pull.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        // Clearing first means the answer fully replaces the old items; an empty answer leaves the
        // list empty.
        mList.clear();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String message) {
        // The mask covers the list; items from an earlier load stay in mList behind it.
        refresh.finishRefresh();
        loadMask.setErrorText(message);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void setEmpty(String message) {
        // Shows the empty state with the given text, and a retry from it goes to the reload
        // listener.
        refresh.finishRefresh();
        loadMask.setEmptyText(message);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void setNetError(String message) {
        // Shows the no-network state with the given text, which the presenter chooses for type 0.
        refresh.finishRefresh();
        loadMask.setNoNetworkText(message);
        loadMask.setStatus(LoadingLayout.No_Network);
    }
}
