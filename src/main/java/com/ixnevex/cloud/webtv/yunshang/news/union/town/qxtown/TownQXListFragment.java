/*
 * Shows the child columns of one section as a grid and opens a detail route when one is tapped.
 * Loading is lazy: onCreateView inflates the view once and marks it prepared. lazyLoad runs
 * initView and setListener only when the fragment is visible, prepared and not yet loaded, whether
 * it is called from onCreateView or from setUserVisibleHint. initView builds the grid and asks the
 * presenter for data. The presenter then calls setData or one of three error methods, each of
 * which ends any pull-to-refresh and switches the loading mask.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town.qxtown;

import android.annotation.SuppressLint;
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
import com.ixnevex.cloud.webtv.yunshang.utils.glideUtil.GlideRoundTransform;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TownQXListFragment extends BaseFragment implements TownQXListContract.TownQXListView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.barlayout)
    RelativeLayout barlayout;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    /**
     * The inflated root is cached, so a later onCreateView returns it unchanged instead of
     * inflating and loading again.
     */
    private View view;
    private TownQXListPresenter mPresenter;
    /**
     * The adapter is built over this list, and setData refills it in place rather than assigning a
     * new one.
     */
    private List<UnionBean> mDataList = new ArrayList<>();
    /**
     * True once the views are bound in onCreateView; lazyLoad does nothing before that.
     */
    private boolean mIsPrepared;
    /**
     * Set on the first load and never reset, so a fragment instance loads at most once through
     * lazyLoad.
     */
    private boolean mIsInited;
    private CommonAdapter commonAdapter;
    private RequestOptions options;
    private String titleName;
    private String sectionId;

    public void setTitle(String title) {
        this.titleName = title;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    @SuppressLint("InflateParams")
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // Read from the arguments so the values survive recreation, when only the bundle set
            // by newInstance is restored and the setters are not called.
            titleName = getArguments().getString("title");
            sectionId = getArguments().getString("sectionId");
            view = inflater.inflate(R.layout.fragment_town_qx_list, null);
            ButterKnife.bind(this, view);
            mIsPrepared = true;
            mPresenter = new TownQXListPresenter(this);
            // If the fragment is already visible when its view is first created, loading starts
            // here; otherwise it waits for setUserVisibleHint(true).
            lazyLoad();
        }
        return view;
    }

    /**
     * Stores title and section id both in fields and in the arguments bundle; onCreateView later
     * overwrites the fields from the bundle.
     */
    public static TownQXListFragment newInstance(String title, String sectionId) {
        TownQXListFragment fragment = new TownQXListFragment();
        fragment.setTitle(title);
        fragment.setSectionId(sectionId);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("sectionId", sectionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void lazyLoad() {
        // Visible keeps hidden fragments from fetching, prepared ensures the bound views exist,
        // and not inited stops a reload when the fragment becomes visible again.
        if (getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    private void loadData() {
        mIsInited = true;
        initView();
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible can trigger loading; becoming hidden does nothing here.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        // Without a title the fragment's own bar is hidden, leaving the header to the activity
        // that hosts it.
        if (StringUtils.isEmpty(titleName)) {
            barlayout.setVisibility(View.GONE);
        } else {
            title.setText(titleName);
        }
        options = new RequestOptions()
                .placeholder(R.drawable.cover_normal_default)
                .error(R.drawable.cover_normal_default)
                .priority(Priority.HIGH)
                .optionalTransform(new GlideRoundTransform(4));
        // Only pull-to-refresh is enabled; with load-more off, each fetch replaces the whole list.
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setDisableContentWhenRefresh(true);
        int layout = 0;
        // Section 9619 gets a four-column grid with item_union_gov cells, every other section a
        // two-column grid with item_union_town3; both cells need the title and cover views that
        // convert reads.
        if (sectionId.equals("9619")) {
            recycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            layout = R.layout.item_union_gov;
        } else {
            recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            layout = R.layout.item_union_town3;
        }
        recycleView.setAdapter(commonAdapter = new CommonAdapter<UnionBean>(getContext(), layout, mDataList) {
            @Override
            protected void convert(ViewHolder holder, UnionBean bean, int position) {
                TextView title = holder.getView(R.id.title);
                ImageView cover = holder.getView(R.id.cover);
                title.setText(bean.getName());
                Glide.with(TownQXListFragment.this).load(bean.getLogo()).apply(options).into(cover);
            }
        });
        // The first fetch is sent only after the adapter exists, because setData calls
        // notifyDataSetChanged on it.
        mPresenter.getChildColumn(sectionId);
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload from the mask shows a loading label on its button; each result callback
                // below resets that label.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getChildColumn(sectionId);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getChildColumn(sectionId);
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Router.build("detail_town")
                        .with("id", mDataList.get(position).getId())
                        .with("title", mDataList.get(position).getName())
                        .with("cover", mDataList.get(position).getLogo())
                        .go(TownQXListFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void setData(List<UnionBean> list) {
        // Every result callback first ends the refresh animation, whether the fetch came from a
        // pull, the mask or initView.
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        // Clearing and refilling keeps the list object the adapter was built with.
        this.mDataList.clear();
        this.mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String errorMsg) {

        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(errorMsg);
    }

    @Override
    public void setEmpty(String errorMsg) {
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~~");
        // An empty result uses the same Error mask state as a parse failure; only the message
        // passed in differs.
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(errorMsg);
    }

    @Override
    public void setNetError(String errorMsg) {
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~~");
        // Network failures get their own mask state and text setter, separate from the error
        // state.
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setNoNetworkText(errorMsg);
    }
}
