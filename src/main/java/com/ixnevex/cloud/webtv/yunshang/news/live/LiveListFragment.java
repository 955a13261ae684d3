/*
 * Shows a paged list of live rooms with pull-to-refresh, load-more and a loading/error/empty
 * placeholder, and fetches the first page only once the fragment is both visible and has built its
 * view. A LivesListPresenter asks LiveListModel for a page and calls back error, success or empty
 * with an isMore flag. A fresh load sends liveId and liveType "0", and each success stores the
 * last room's id and type as the cursor for the next load-more. Rows get an icon chosen by
 * livetype, and a tap opens a route picked by the same livetype. onResume and onPause report page
 * start and end to two analytics services.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.LiveRoomBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.action.ActionLogUtils;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveListFragment extends BaseFragment implements LivesListContract.LiveListView {
    @BindView(R.id.live_recyclerView)
    ListView mLiveRecyclerView;
    @BindView(R.id.live_refresh)
    SmartRefreshLayout mLliveRefresh;
    @BindView(R.id.lives_loading)
    LoadingLayout mLoading;
    @BindView(R.id.title_layout)
    RelativeLayout title_layout;
    @BindView(R.id.title)
    TextView mTitle;

    private String title;
    private LivesListPresenter mPresenter;
    private CommonAdapter<LiveRoomBean> mAdatapter;
    /**
     * Cached root view, so inflating, binding and init run once per fragment instance even when
     * onCreateView is called again.
     */
    private View view;
    /**
     * Set when the first load starts, so later visibility changes don't fetch again.
     */
    private boolean mIsInited;
    /**
     * Set once views are bound, because lazyLoad must not touch the presenter or views before
     * that.
     */
    private boolean mIsPrepared;
    List<LiveRoomBean> mData = new ArrayList<>();
    private String liveId = "0";//第一次获取为0，第n次获取为第n-1次获取到的列表的最后一个id值
    private String liveType = "0";//第一次获取为0，第n次获取LiveList里最后一个的liveType值

    public void setTitle(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // The title comes from the arguments bundle that newInstance fills, and it is also
            // copied into the field through setTitle.
            title = getArguments().getString("title");
            view = inflater.inflate(R.layout.fragment_live_list, null);
            ButterKnife.bind(this, view);
            // Marked prepared before init, so the lazyLoad at the end of init can fire if the
            // fragment is already visible.
            mIsPrepared = true;
            mPresenter = new LivesListPresenter(this);
            init();
        }
        return view;
    }

    public static LiveListFragment newInstance(String title) {
        LiveListFragment fragment = new LiveListFragment();
        fragment.setTitle(title);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Visibility and view creation can arrive in either order: a visible hint before the view
     * exists is a no-op here and is picked up by init's own call, and a later hint finds
     * mIsPrepared already set.
     */
    public void lazyLoad() {
        if (getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    private void loadData() {
        // Flagged before the request goes out, so a quick second visibility change can't start a
        // duplicate first load.
        mIsInited = true;
        liveId = "0";
        liveType = "0";
        mPresenter.getLiveList(liveId, liveType);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a load; hiding the fragment does nothing.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void init() {
        // An empty or null title hides the whole title bar, not just the text.
        if (TextUtils.isEmpty(title)) {
            title_layout.setVisibility(View.GONE);
        } else {
            mTitle.setText(title);
        }
        mLliveRefresh.setEnableLoadMore(true);//开启加载更多功能
        mLliveRefresh.setDisableContentWhenRefresh(true);
        mLliveRefresh.setRefreshHeader(new MaterialHeader(getContext()));//刷新样式
        mLliveRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // The placeholder stays in the loading state until success, error or empty replaces it.
        mLoading.setStatus(LoadingLayout.Loading);
        mLiveRecyclerView.setAdapter(mAdatapter = new CommonAdapter<LiveRoomBean>
                (getContext(), R.layout.item_lives_list, mData) {
            @Override
            protected void convert(ViewHolder holder, LiveRoomBean liveRoomBean, int position) {
                holder.setText(R.id.item_live_title, liveRoomBean.getTitle());
                String hitCount = liveRoomBean.getHitcount();
                TextView friends = holder.getView(R.id.item_live_friends);
                // A missing hit count shows as zero participants rather than blank text.
                if (!StringUtils.isEmpty(hitCount)) {
                    friends.setText(hitCount + "人参与");
                } else {
                    friends.setText("0人参与");
                }
                ImageView logo = holder.getView(R.id.item_live_logo);
                ImageView tagType = holder.getView(R.id.item_live_tagtype);
                ImageView status = holder.getView(R.id.live_status);
                Glide.with(getContext()).load(liveRoomBean.getLogo())//直播logo
                        .apply(new RequestOptions().error(R.drawable.icon_live_no_img))
                        .into(logo);
                // Reset on every bind so a recycled row doesn't keep an old badge; only liveNews
                // rows with status 6, 2, 7 or 3 show it again.
                status.setVisibility(View.GONE);
                String livetype = liveRoomBean.getLivetype();
                // The camera type has no icon, so a recycled row's icon is cleared.
                if ("media".equals(livetype)) {//视频
                    tagType.setImageResource(R.drawable.icon_lives_tv);
                } else if ("camera".equals(livetype)) {//固定摄像头（暂无）
                    tagType.setImageDrawable(null);
                } else if ("interactive".equals(livetype)) {//互动(HU)
                    tagType.setImageResource(R.drawable.icon_lives_hulive);
                } else if ("audio".equals(livetype)) {//电台(Radio)
                    tagType.setImageResource(R.drawable.icon_lives_radio);
                } else if ("program".equals(livetype)) {//回看(Replay)
                    if ("1".equals(liveRoomBean.getType())) {//视频回看
                        tagType.setImageResource(R.drawable.icon_lives_tv);
                    } else {//音频回看
                        tagType.setImageResource(R.drawable.icon_lives_radio);
                    }
                } else if ("liveNews".equals(livetype)) {//图文直播(Html5)
                    tagType.setImageResource(R.drawable.icon_lives_media);
                    // The status must be numeric, since parseInt throws on null or other text; 6
                    // and 2 both show the live badge, 7 review, 3 ended, and any other value
                    // leaves it hidden.
                    switch (Integer.parseInt(liveRoomBean.getStatus())) {
                        case 6:
                            status.setVisibility(View.VISIBLE);
                            status.setImageResource(R.drawable.icon_lives_live);
                            break;
                        case 2:
                            status.setVisibility(View.VISIBLE);
                            status.setImageResource(R.drawable.icon_lives_live);
                            break;
                        case 7:
                            status.setVisibility(View.VISIBLE);
                            status.setImageResource(R.drawable.icon_lives_review);
                            break;
                        case 3:
                            status.setVisibility(View.VISIBLE);
                            status.setImageResource(R.drawable.icon_lives_end);
                            break;
                    }
                } else {//其他类型
                    tagType.setImageResource(R.drawable.icon_lives_no);
                }
            }
        });
        //刷新列表
        mLliveRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the cursor to "0" makes the model report isMore false, so success
                // replaces mData instead of appending.
                liveId = "0";
                liveType = "0";
                mPresenter.getLiveList(liveId, liveType);
            }
        });
        //重新加载
        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload restarts from the first page, like a pull-to-refresh.
                mLoading.setReloadButtonText("加载中...");
                liveId = "0";
                liveType = "0";
                mPresenter.getLiveList(liveId, liveType);
            }
        });
        //加载更多
        mLliveRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the cursor left by the last success; if none has succeeded yet it is still
                // "0", which the model treats as a fresh load, so the result replaces the list.
                mPresenter.getLiveList(liveId, liveType);
            }
        });
        //item点击
        mLiveRecyclerView.setOnItemClickListener((parent, view, position, id) -> {
            // No header views are added to this ListView, so position indexes mData directly.
            LiveRoomBean bean = mData.get(position);
            String type = bean.getLivetype();
            if ("media".equals(type)) {//视频
                Router.build("live_video").with("id", bean.getId()).go(LiveListFragment.this);
            } else if ("camera".equals(type)) {//固定摄像头（暂无）
            } else if ("interactive".equals(type)) {//互动
                // Interactive rooms are opened by roomId, while video and radio rooms use id.
                ActionLogUtils.getInstance().onEvent("flowScene", "home", "interactivelive");
                Router.build("room_act").with("roomId", bean.getRoomId()).go(LiveListFragment.this);
            } else if ("audio".equals(type)) {//电台
                Router.build("live_radio").with("id", bean.getId()).go(LiveListFragment.this);
            } else if ("liveNews".equals(type)) {//图文直播
                ActionLogUtils.getInstance().onEvent("flowScene", "home", "teletextDetail");
                // Status "6" opens the live teletext page; otherwise type "1" opens the video
                // replay, and anything else opens the teletext page as a replay.
                if ("6".equals(bean.getStatus())) {//图文直播
                    Router.build("teletext_detail").with("id", "" + bean.getRoomId()).go(LiveListFragment.this);
                } else if ("1".equals(bean.getType())) {//视频回看
                    Router.build("teletext_video").with("id", "" + bean.getRoomId()).go(LiveListFragment.this);
                } else {//图文回看
                    Router.build("teletext_detail").with("id", "" + bean.getRoomId()).go(LiveListFragment.this);
                }
            } else if ("program".equals(type)) {//回看
                // Program replays log the same event as teletext items, then choose video or radio
                // by type "1".
                ActionLogUtils.getInstance().onEvent("flowScene", "home", "teletextDetail");
                if ("1".equals(bean.getType())) {//视频回看
                    Router.build("live_video").with("id", "" + bean.getRoomId()).go(LiveListFragment.this);
                } else {//音频回看
                    Router.build("live_radio").with("id", "" + bean.getRoomId()).go(LiveListFragment.this);
                }
            }
        });
        // Covers the case where the fragment became visible before its view was prepared.
        lazyLoad();
    }

    @Override
    public void error(String msg, boolean isMore) {
        // A failed load-more only stops the footer and shows a toast, keeping the rows already
        // shown; a failed fresh load switches the placeholder to its error state.
        if (isMore) {
            mLliveRefresh.finishLoadMore();
            showToast(msg, 4);
        } else {
            mLliveRefresh.finishRefresh();
            errorLoad(msg, mLoading);
        }
    }

    @Override
    public void success(List<LiveRoomBean> list, boolean isMore) {
        mLoading.setStatus(LoadingLayout.Success);
        if (isMore) {
            mLliveRefresh.finishLoadMore();
        } else {
            mLliveRefresh.finishRefresh();
            // Only a fresh load clears the list; load-more appends after the existing rows.
            mData.clear();
        }
        // The presenter calls success only with a non-empty list, so the last index is valid. For
        // example, a page ending with roomId 57 of type "audio" makes the next load-more send
        // liveId "57" and liveType "audio".
        liveId = list.get(list.size() - 1).getRoomId() + "";
        liveType = list.get(list.size() - 1).getLivetype();
        mData.addAll(list);
        mAdatapter.notifyDataSetChanged();
    }

    @Override
    public void empty(boolean isMore) {
        // An empty load-more just stops the footer, while an empty fresh load shows the empty
        // placeholder.
        if (isMore) {
            mLliveRefresh.finishLoadMore();
        } else {
            mLliveRefresh.finishRefresh();
            emptyLoad(mLoading);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // These calls pair with those in onPause, and the page name must match in both for the
        // page timing to close.
        StatService.onResume(this);//统计分析
        StatService.onPageStart(getContext(), "直播列表");//百度统计显示自定义页面名称。
        MobclickAgent.onPageStart("直播列表");//友盟统计显示自定义页面名称
        MobclickAgent.onResume(getContext());//友盟统计
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(getContext(), "直播列表");
        MobclickAgent.onPageEnd("直播列表");
        MobclickAgent.onPause(getContext());//友盟统计
    }
}
