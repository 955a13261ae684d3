/*
 * Shows a pull-to-refresh list of live rooms and opens the matching player or detail screen for a
 * tapped room. LivesListPresenter does the loading and answers through success, empty and error,
 * each flagged as a first page or a load-more page. Paging uses a cursor made of the last loaded
 * room's id and live type. Both reset to "0" for the first load, a refresh and a reload, and
 * success moves them to the newest last item, so a load-more call continues from there. The
 * LoadingLayout covers the list until the first result arrives.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.LiveRoomBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route("liveList")
public class LiveListActivity extends BaseActivity implements LivesListContract.LiveListView {
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.live_recyclerView)
    ListView mLiveRecyclerView;
    @BindView(R.id.lives_loading)
    LoadingLayout mLoading;
    @BindView(R.id.live_refresh)
    SmartRefreshLayout mLliveRefresh;
    List<LiveRoomBean> mData = new ArrayList<>();
    private CommonAdapter<LiveRoomBean> mAdatapter;
    private String liveId = "0";
    private String liveType = "0";
    private LivesListPresenter mPresenter;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
        // On API 23 and up the status bar is drawn white with dark icons; the light-status-bar
        // flag needs the window to draw the system bar background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Views must be bound before init, which uses the bound fields.
        ButterKnife.bind(this);
        mPresenter = new LivesListPresenter(this);
        // A missing or empty title extra falls back to the default list title in init.
        title = getIntent().getStringExtra("title");
        init();
    }

    private void init() {
        titleLeft.setVisibility(View.VISIBLE);
        mTitle.setText(StringUtils.isEmpty(title) ? "直播列表" : title);
        mLliveRefresh.setEnableLoadMore(false);
        // Content is disabled during a refresh, so rows can't be tapped while mData is about to be
        // cleared and refilled.
        mLliveRefresh.setDisableContentWhenRefresh(true);
        mLliveRefresh.setRefreshHeader(new MaterialHeader(this));
        mLliveRefresh.setRefreshFooter(new ClassicsFooter(this));
        mLoading.setStatus(LoadingLayout.Loading);
        mLiveRecyclerView.setAdapter(mAdatapter = new CommonAdapter<LiveRoomBean>(this, R.layout.item_lives_list, mData) {
            @Override
            protected void convert(ViewHolder holder, LiveRoomBean item, int position) {
                holder.setText(R.id.item_live_title, item.getTitle());
                // A missing hit count shows as zero participants.
                String hitcount = item.getHitcount();
                if (!StringUtils.isEmpty(hitcount)){
                    holder.setText(R.id.item_live_friends,hitcount+"人参与");

                }else {
                    holder.setText(R.id.item_live_friends,"0人参与");
                }
                ImageView logo = holder.getView(R.id.item_live_logo);
                ImageView tagType = holder.getView(R.id.item_live_tagtype);
                ImageView status = holder.getView(R.id.live_status);
                Glide.with(LiveListActivity.this)
                        .load(item.getLogo())
                        .apply(new RequestOptions().error(R.drawable.icon_live_no_img))
                        .into(logo);
                // Rows are recycled, so the status badge is hidden first and shown again only for
                // liveNews rooms whose status matches a case below.
                status.setVisibility(View.GONE);
                String livetype = item.getLivetype();
                // "camera" items have no tag image, so a recycled row's image is cleared.
                if ("media".equals(livetype)){
                    tagType.setImageResource(R.drawable.icon_lives_tv);
                }else if ("camera".equals(livetype)){
                    tagType.setImageDrawable(null);
                }else if ("interactive".equals(livetype)){
                    tagType.setImageResource(R.drawable.icon_lives_hulive);
                }else if ("audio".equals(livetype)){
                    tagType.setImageResource(R.drawable.icon_lives_tv);
                }else if ("program".equals(livetype)){
                    // Program rooms with type "1" get the TV tag and any other type gets the radio
                    // tag; the click handler splits the same way between the video and radio
                    // screens.
                    if ("1".equals(item.getType())){
                        tagType.setImageResource(R.drawable.icon_lives_tv);
                    }else {
                        tagType.setImageResource(R.drawable.icon_lives_radio);
                    }
                }else if ("liveNews".equals(livetype)){
                    tagType.setImageResource(R.drawable.icon_lives_media);
                    // Status must be numeric text. 2 and 6 show the live badge, 7 the review badge
                    // and 3 the end badge; any other number leaves the badge hidden.
                    switch (Integer.parseInt(item.getStatus())) {
                        case 2:
                            status.setVisibility(View.VISIBLE);
                            status.setImageResource(R.drawable.icon_lives_live);
                            break;
                        case 6:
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
                        default:
                            break;
                    }
                }else{
                    tagType.setImageResource(R.drawable.icon_lives_no);
                }
            }
        });
        // Replaces the click listener ButterKnife bound to title_left from onViewClicked, since a
        // view keeps only one click listener; both paths finish the activity.
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLliveRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts paging from the first page by resetting the cursor.
                liveId = "0";
                liveType = "0";
                mPresenter.getLiveList(liveId, liveType);
            }
        });
        mLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload repeats the first-page request with a reset cursor, just like a pull
                // refresh.
                mLoading.setReloadButtonText("加载中...");
                liveId = "0";
                liveType = "0";
                mPresenter.getLiveList(liveId, liveType);
            }
        });
        mLliveRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load more keeps the cursor that success set from the last loaded room.
                mPresenter.getLiveList(liveId, liveType);
            }
        });
        mLiveRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LiveRoomBean bean = mData.get(position);
                String livetype = bean.getLivetype();
                // Media and audio rooms pass getId as the id, while liveNews and program rooms
                // pass the room id as text; camera rooms open nothing.
                if ("media".equals(livetype)){
                    Router.build("live_video").with("id", bean.getId()).go(LiveListActivity.this);

                }else if ("camera".equals(livetype)){

                }else if ("interactive".equals(livetype)){
                    Router.build("room_act")
                            .with("roomId", Integer.valueOf(bean.getRoomId()))
                            .go(LiveListActivity.this);

                }else if ("audio".equals(livetype)){
                    Router.build("live_radio").with("id", bean.getId()).go(LiveListActivity.this);
                }else if ("liveNews".equals(livetype)){
                    //图文直播
                    if ("6".equals(bean.getStatus())){
                        // Status "6" opens the detail screen whatever the type; otherwise type "1"
                        // opens the video screen and any other type opens the detail screen.
                        Router.build("teletext_detail")
                                .with("id", "" + bean.getRoomId()).go(LiveListActivity.this);
                    }else if ("1".equals(bean.getType())){
                        Router.build("teletext_video")
                                .with("id", "" + bean.getRoomId()).go(LiveListActivity.this);
                    }else {
                        Router.build("teletext_detail")
                                .with("id", "" + bean.getRoomId()).go(LiveListActivity.this);
                    }
                }else if ("program".equals(livetype)){
                    if ("1".equals(bean.getType())){
                        Router.build("live_video").with("id", "" + bean.getRoomId()).go(LiveListActivity.this);

                    }else {
                        Router.build("live_radio").with("id", "" + bean.getRoomId()).go(LiveListActivity.this);
                    }
                }
            }
        });
        // First load, with the cursor still at "0" and "0".
        mPresenter.getLiveList(liveId, liveType);
    }

    /**
     * title_right is bound here but has no action.
     */
    @OnClick({R.id.title_left, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                break;
        }
    }

    @Override
    public void error(String msg, boolean isLoadMore) {
        // A failed load-more keeps the current rows and only shows a toast; a failed first load or
        // refresh hands the message to errorLoad along with the loading mask.
        if (isLoadMore) {
            mLliveRefresh.finishLoadMore();
            showToast(msg, 4);
        } else {
            mLliveRefresh.finishRefresh();
            errorLoad(msg, mLoading);
        }
    }

    @Override
    public void success(List<LiveRoomBean> data, boolean isLoadMore) {
        mLoading.setStatus(LoadingLayout.Success);
        if (isLoadMore) {
            mLliveRefresh.finishLoadMore();
        } else {
            mLliveRefresh.finishRefresh();
            // Only a first-page result clears the old rows; a load-more result is appended.
            mData.clear();
        }
        // Expects at least one room, and the last one becomes the cursor. For example, a page
        // ending with room 57 of type "media" makes the next load-more send "57" and "media".
        liveId = data.get(data.size() - 1).getRoomId() + "";
        liveType = data.get(data.size() - 1).getLivetype();
        mData.addAll(data);
        mAdatapter.notifyDataSetChanged();
    }

    @Override
    public void empty(boolean isLoadMore) {
        // An empty load-more only stops the footer; an empty first load or refresh shows the empty
        // state over the list.
        if (isLoadMore) {
            mLliveRefresh.finishLoadMore();
        } else {
            mLliveRefresh.finishRefresh();
            emptyLoad(mLoading);
        }
    }
    @Override
    protected void onResume() {
        // Page timing for both analytics classes starts here and ends in onPause under the same
        // page name, which must match in both places.
        super.onResume();
        StatService.onResume(this);
        StatService.onPageStart(this, "直播列表");
        MobclickAgent.onPageStart("直播列表");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(this, "直播列表");
        MobclickAgent.onPageEnd("直播列表");
        MobclickAgent.onPause(this);
    }
}
