/*
 * Shows a pull-to-refresh list of UnionBean entries, each with a name and a rounded logo, for one
 * section id. The first fetch runs only once the views are bound and the fragment is visible.
 * Refresh and the error-page reload fetch again through TownListPresenter. The presenter answers
 * through setDatas, setError, setEmpty or setNetError, which stop the refresh animation and switch
 * the LoadingLayout state. A tap logs an event and routes to a detail or sub-list screen chosen by
 * type and the entry's childlevel.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TownListFragment extends BaseFragment implements TownListContract.TownListView{
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.barlayout)
    RelativeLayout barlayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * mIsPrepared turns true once the views are bound. mIsInited turns true at the first fetch, so
     * lazyLoad can start a fetch only once per fragment instance.
     */
    private boolean mIsPrepared;
    private boolean mIsInited;
    /**
     * The root view is kept, so a later onCreateView returns the same view with its list instead
     * of inflating and fetching again.
     */
    private View view;
    private String sectionId = "";
    private TownListPresenter mPresenter;
    /**
     * The adapter holds this exact list, so new data must be copied into it rather than assigned
     * as a new list.
     */
    private List<UnionBean> mList;
    private RequestOptions options;
    private String title;
    /**
     * 0 sends every tap to "detail_town"; any other value lets childlevel decide the target.
     */
    private int type;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // The arguments must exist, so the fragment has to come from newInstance; they also
            // give a recreated fragment its section.
            title = getArguments().getString("title");
            sectionId = getArguments().getString("sectionId");
            type = getArguments().getInt("type");
            view = inflater.inflate(R.layout.fragment_union_town, null);
            ButterKnife.bind(this, view);
            mIsPrepared = true;
            // The presenter must exist before setListener and lazyLoad, because both end up
            // calling it.
            mPresenter = new TownListPresenter(this);
            initView();
            setListener();
            // Support fragments start with the visible hint true, so a fragment added directly by
            // an activity passes all three checks and fetches here. For example, in
            // TownListActivity the hint is true, mIsPrepared is true and mIsInited is false, so
            // loadData runs.
            lazyLoad();
        }
        return view;
    }

    /**
     * This overload always fixes type at 0, so taps always open "detail_town".
     */
    public static TownListFragment newInstance(String name, String sectionId) {
        TownListFragment fragment = new TownListFragment();
        // The values are also kept in the arguments bundle, where a recreated fragment finds them.
        fragment.setTitle(name);
        fragment.setSectionId(sectionId);
        fragment.setType(0);
        Bundle bundle = new Bundle();
        bundle.putString("title", name);
        bundle.putString("sectionId", sectionId);
        bundle.putInt("type", 0);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static TownListFragment newInstance(String name, String sectionId, int type) {
        TownListFragment fragment = new TownListFragment();
        fragment.setTitle(name);
        fragment.setSectionId(sectionId);
        fragment.setType(type);
        Bundle bundle = new Bundle();
        bundle.putString("title", name);
        bundle.putString("sectionId", sectionId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void lazyLoad() {
        // The fetch starts only if the fragment is visible, its views are ready and no fetch has
        // started yet.
        if (!getUserVisibleHint() || !mIsPrepared || mIsInited) {
            return;
        }
        loadData();
    }

    private void loadData() {
        // The flag is set before the request, so a repeated visible hint while the request is in
        // flight does not start a second one. It also stays set after a failure, so only reload or
        // pull-to-refresh fetch again.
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
        // The mask shows the loading state until one of the presenter callbacks replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        mList = new ArrayList<>();
        // TownListActivity passes an empty name, so the bar is hidden there.
        if (StringUtils.isEmpty(title)) {
            barlayout.setVisibility(View.GONE);
        } else {
            mTitle.setText(StringUtils.isEmpty(title) ? "乡镇" : title);
        }
        // The placeholder and error images are the same default cover, so a slow logo and a failed
        // logo look the same.
        options = new RequestOptions()
                .placeholder(R.drawable.cover_normal_default)
                .error(R.drawable.cover_normal_default)
                .priority(Priority.HIGH)
                .optionalTransform(new GlideRoundTransform(4));
        //设置刷新组件
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        // While refreshing, the list ignores touches, so a tap cannot pick an entry that is about
        // to be replaced.
        refresh.setDisableContentWhenRefresh(true);
        //设置适配器的样式
        listview.setAdapter(new CommonAdapter<UnionBean>(getContext(), R.layout.item_union_town, mList) {
            @Override
            protected void convert(ViewHolder holder, UnionBean bean, int position) {
                TextView title = holder.getView(R.id.title);
                ImageView cover = holder.getView(R.id.cover);
                title.setText(bean.getName());
                // Binding Glide to the fragment ties each image request to the fragment's
                // lifecycle.
                Glide.with(TownListFragment.this).load(bean.getLogo()).apply(options).into(cover);
            }
        });
    }

    private void setListener() {
        //错误页的点击
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The reload refetches the same section without first putting the mask back into
                // the loading state.
                mPresenter.getDatas(sectionId);
            }
        });
        //刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getDatas(sectionId);
            }
        });
        //点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The event is logged for every tap, whichever target the code below picks.
                ActionLogUtils.getInstance().onEvent("flowScene", "home", "townDetail");
                if (type == 0) {
                    Router.build("detail_town")
                            .with("id", mList.get(position).getId())
                            .with("title", mList.get(position).getName())
                            .with("cover", mList.get(position).getLogo())
                            .go(TownListFragment.this);

                } else {
                    // childlevel must not be null here, because switching on a null String throws
                    // NullPointerException.
                    switch (mList.get(position).getChildlevel()) {
                        case "0":
                            // Level "0" opens a detail page from the fields already in the entry:
                            // name, logo and introduction as content, with no id passed.
                            Router.build("town_qx_detail")
                                    .with("title", mList.get(position).getName())
                                    .with("cover", mList.get(position).getLogo())
                                    .with("content", mList.get(position).getIntroduction())
                                    .go(TownListFragment.this);
                            break;
                        case "1":
                            // Level "1" opens the same "detail_town" page that type 0 always uses.
                            Router.build("detail_town")
                                    .with("id", mList.get(position).getId())
                                    .with("title", mList.get(position).getName())
                                    .with("cover", mList.get(position).getLogo())
                                    .go(TownListFragment.this);
                            break;
                        default:
                            // Any other level opens "town_qx" with the entry's id and name.
                            Router.build("town_qx")
                                    .with("id", mList.get(position).getId())
                                    .with("title", mList.get(position).getName())
                                    .go(TownListFragment.this);
                            break;
                    }
                }

            }
        });
    }

    /**
     * 请求数据成功
     */
    @Override
    public void setDatas(List<UnionBean> list) {
        // Stopping the refresh animation first matters when this answers a pull-down. Clearing and
        // refilling the adapter's own list, then notifying it, redraws the rows. The list passed
        // in must not be null.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        mList.clear();
        mList.addAll(list);
        ((BaseAdapter) listview.getAdapter()).notifyDataSetChanged();
    }

    /**
     * 请求数据异常
     */
    @Override
    public void setError(String msg) {
        // The old rows stay in mList underneath the error page, so a later successful fetch
        // replaces them.
        refresh.finishRefresh();
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    /**
     * 请求数据空
     */
    @Override
    public void setEmpty(String msg) {
        // The empty page shows the message from the presenter, and the refresh animation stops
        // just as it does on success.
        refresh.finishRefresh();
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    /**
     * 网络状况差
     */
    @Override
    public void setNetError(String msg) {
        // The no-network page shows the message, and tapping it reaches the same reload listener
        // as the error page.
        refresh.finishRefresh();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
    }


    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        // This page name differs from the host activity's "乡镇", so both pages are counted while
        // this fragment is shown.
        StatService.onPageStart(getContext(), "底部乡镇");
        MobclickAgent.onPageStart("底部乡镇");
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        // Each page-end call matches the page-start name used in onResume, so the analytics
        // services can pair them.
        StatService.onPageEnd(getContext(), "底部乡镇");
        MobclickAgent.onPageEnd("底部乡镇");
        MobclickAgent.onPause(getContext());
    }
}
