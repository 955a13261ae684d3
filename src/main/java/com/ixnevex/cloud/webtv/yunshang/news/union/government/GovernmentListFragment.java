/*
 * Shows a four-column grid of government accounts for one section and opens an account's detail
 * page on tap. newInstance stores the title and sectionId as arguments, and onCreateView inflates
 * the layout once, creates the presenter and then tries a lazy load. setDatas, setError, setEmpty
 * and setNetError are the view side of the contract. Each one ends the pull-to-refresh animation
 * and switches the loading mask. The first request waits until the fragment is both prepared and
 * visible to the user, while reloads and pull-to-refresh requests go straight to the presenter.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.government;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.action.ActionLogUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.glideUtil.GlideRoundTransform;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 政务号列表
 */
public class GovernmentListFragment extends BaseFragment implements GovernmentListContract.GovernmentListView {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.barlayout)
    RelativeLayout barlayout;

    /**
     * Read from the arguments in onCreateView. An empty value hides the top bar.
     */
    private String title;
    private String sectionId;
    /**
     * Set once the first request has been sent, so lazyLoad does not repeat it when the fragment
     * becomes visible again.
     */
    private boolean mIsInited;
    /**
     * True once the views are bound and the presenter exists. setUserVisibleHint can arrive before
     * then and must not start a request.
     */
    private boolean mIsPrepared;
    private GovernmentListPresenter mPresenter;
    /**
     * The inflated root, kept so that a second onCreateView returns the same views instead of
     * rebinding and reloading.
     */
    private View view;
    private CommonAdapter commonAdapter;
    private RequestOptions options;
    /**
     * The backing list shared with the adapter. It is refilled in place so the adapter keeps its
     * reference.
     */
    private List<UnionBean> mDataList = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments are read here rather than relying on the setters called in newInstance,
        // because only arguments survive when the system recreates the fragment.
        if (view == null) {
            title = getArguments().getString("title");
            sectionId = getArguments().getString("sectionId");
            view = inflater.inflate(R.layout.fragment_union_gov, null);
            ButterKnife.bind(this, view);
            mIsPrepared = true;
            mPresenter = new GovernmentListPresenter(this);
            initView();
            setListener();
            // This loads only if the user hint is already true. Otherwise setUserVisibleHint
            // triggers the load later.
            lazyLoad();
        }
        return view;
    }

    public static GovernmentListFragment newInstance(String title, String sectionId) {
        GovernmentListFragment fragment = new GovernmentListFragment();
        fragment.setTitle(title);
        fragment.setSectionId(sectionId);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("sectionId", sectionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * Example: when the activity adds the fragment, the hint keeps its default of true, so
     * onCreateView sets prepared and loads at once. If the hint is false, the load waits for
     * setUserVisibleHint(true).
     */
    public void lazyLoad() {
        if (getUserVisibleHint() && mIsPrepared) {
            if (!mIsInited) {
                loadData();
            }
        }
    }

    private void loadData() {
        // The flag is set before the request, so a failed first load is not retried here. The
        // reload and refresh listeners cover that case.
        mIsInited = true;
        mPresenter.getDatas(sectionId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initView() {
        // The mask shows the loading state until one of the four view callbacks replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        if (StringUtils.isEmpty(title)) {
            barlayout.setVisibility(View.GONE);
        } else {
            mTitle.setText(StringUtils.isEmpty(title) ? "政务" : title);
        }
        // Covers fall back to the default drawable while they load and when they fail, and are
        // drawn with rounded corners.
        options = new RequestOptions()
                .placeholder(R.drawable.cover_normal_default)
                .error(R.drawable.cover_normal_default)
                .priority(Priority.HIGH)
                .optionalTransform(new GlideRoundTransform(4));
        // Only pull-to-refresh is offered. Each result replaces the whole list in setDatas.
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        // Blocks touches on the grid while a refresh runs.
        refresh.setDisableContentWhenRefresh(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(commonAdapter = new CommonAdapter<UnionBean>(getContext(), R.layout.item_union_gov, mDataList) {
            @Override
            protected void convert(ViewHolder holder, UnionBean bean, int position) {
                TextView title = holder.getView(R.id.title);
                ImageView img = holder.getView(R.id.cover);
                title.setText(bean.getName());
                Glide.with(GovernmentListFragment.this).load(bean.getLogo()).apply(options).into(img);
            }
        });
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPresenter.getDatas(sectionId);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getDatas(sectionId);
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // position indexes mDataList directly, which matches the adapter because both use
                // the same list.
                ActionLogUtils.getInstance().onEvent("flowScene","home","govDetail");
                // The detail route receives the account's id, name and logo under the keys id,
                // title and cover.
                Router.build("detail_gov")
                        .with("id", mDataList.get(position).getId())
                        .with("title", mDataList.get(position).getName())
                        .with("cover", mDataList.get(position).getLogo())
                        .go(GovernmentListFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void setDatas(List<UnionBean> list) {
        // Each callback first stops the refresh header, whichever way the request ended, so the
        // header does not keep spinning after a pull.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        // Replace rather than append, so a refresh shows only the latest list.
        mDataList.clear();
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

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

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        // "底部政务" differs from the activity's page name, so the fragment's time is tracked as a
        // separate page.
        StatService.onPageStart(getContext(), "底部政务");
        MobclickAgent.onPageStart("底部政务");
        MobclickAgent.onResume(getContext());  //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(getContext(), "底部政务");
        MobclickAgent.onPageEnd("底部政务");
        MobclickAgent.onPause(getContext());
    }
}
