/*
 * Loads one section's towns through a TownListPresenter and draws them with a CommonAdapter over
 * mList. The first load, pull-to-refresh and the loading mask's reload all call getDatas with the
 * same sectionId. Each of the four view callbacks ends any running refresh before it changes the
 * mask or the list. The presenter is created in onCreateView before the first request, and the
 * listeners read mPresenter only when they fire.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
 * The towns of one section in a two-column grid. An item opens what its childlevel says: "0" the
 * town's introduction, "1" the town's detail, anything else its child sections.
 */
public class Town3ListFragment extends BaseFragment implements TownListContract.TownListView {
    private LoadingLayout loadMask;
    private SmartRefreshLayout refresh;
    private CommonAdapter<UnionBean> adapter;
    /**
     * The adapter is built on this same list object, so setDatas refills it in place instead of
     * replacing it.
     */
    private final List<UnionBean> mList = new ArrayList<>();
    private TownListPresenter mPresenter;
    private String title;
    private String sectionId;

    /**
     * Values go both into the fields and into the arguments Bundle. onCreateView reads the Bundle,
     * which the system keeps when it recreates the fragment.
     */
    public static Town3ListFragment newInstance(String title, String sectionId) {
        Town3ListFragment fragment = new Town3ListFragment();
        fragment.title = title;
        fragment.sectionId = sectionId;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("sectionId", sectionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must exist here, so the fragment has to be made through newInstance.
        title = getArguments().getString("title");
        sectionId = getArguments().getString("sectionId");
        View view = inflater.inflate(R.layout.fragment_union_town3, container, false);
        loadMask = view.findViewById(R.id.load_mask);
        refresh = view.findViewById(R.id.refresh);
        // An empty title hides the whole bar; for example, newInstance("", "5") shows only the
        // grid.
        if (StringUtils.isEmpty(title)) {
            view.findViewById(R.id.barlayout).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.title)).setText(title);
        }
        // Built once and shared by every row. The default cover serves as both placeholder and
        // error image, and GlideRoundTransform(4) rounds the corners where the image type allows
        // it.
        final RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.cover_normal_default)
                .error(R.drawable.cover_normal_default)
                .optionalTransform(new GlideRoundTransform(4));
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter = new CommonAdapter<UnionBean>(getContext(), R.layout.item_union_town3, mList) {
            @Override
            protected void convert(ViewHolder holder, UnionBean bean, int position) {
                ((TextView) holder.getView(R.id.title)).setText(bean.getName());
                // Glide.with on the fragment ties each load to the fragment's lifecycle.
                Glide.with(Town3ListFragment.this).load(bean.getLogo()).apply(options).into((ImageView) holder.getView(R.id.cover));
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mList directly, since the adapter shows mList in order.
                open(mList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        // There is no paging: every request fetches the whole list again for sectionId, so
        // load-more is off.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh keeps the current mask and grid visible; each view callback calls
                // finishRefresh to stop the spinner.
                mPresenter.getDatas(sectionId);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload switches the mask back to Loading before asking again.
                loadMask.setStatus(LoadingLayout.Loading);
                mPresenter.getDatas(sectionId);
            }
        });
        mPresenter = new TownListPresenter(this);
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getDatas(sectionId);
        return view;
    }

    /**
     * The check is written as "0".equals(...), so a null childlevel falls to the last branch. For
     * example, childlevel "1" opens detail_town with id and cover, while "2" opens town_qx with
     * only the id.
     */
    private void open(UnionBean town) {
        Router router;
        if ("0".equals(town.getChildlevel())) {
            router = Router.build("town_qx_detail").with("content", town.getIntroduction()).with("cover", town.getLogo());
        } else if ("1".equals(town.getChildlevel())) {
            router = Router.build("detail_town").with("id", town.getId()).with("cover", town.getLogo());
        } else {
            router = Router.build("town_qx").with("id", town.getId());
        }
        // The title is added for all three routes.
        router.with("title", town.getName()).go(this);
    }

    @Override
    public void setDatas(List<UnionBean> list) {
        // An empty list still shows Success with an empty grid; the empty state comes only through
        // setEmpty.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        mList.clear();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Each failure state puts its message on the mask before switching to it, and ends a running
     * refresh just as setDatas does.
     */
    @Override
    public void setError(String message) {
        refresh.finishRefresh();
        loadMask.setErrorText(message);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void setEmpty(String message) {
        refresh.finishRefresh();
        loadMask.setEmptyText(message);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void setNetError(String message) {
        refresh.finishRefresh();
        loadMask.setNoNetworkText(message);
        loadMask.setStatus(LoadingLayout.No_Network);
    }
}
