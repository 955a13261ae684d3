/*
 * Shows the live-scene list as its own screen, opened through the router as "teletext_list", with
 * both pull-to-refresh and load-more. It loads the first page right away in onCreate and then
 * pages with a sceneId cursor: "0" asks for the first page, and after each successful load the
 * cursor holds the last item's id. The presenter answers through four view callbacks that replace
 * or append the list, or put the loading mask into an error, empty or no-network state. Tapping a
 * row opens a detail or video screen, chosen by the item's status and type.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.ixnevex.cloud.webtv.yunshang.entity.TeleTextBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.action.ActionLogUtils;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

@Route(value = "teletext_list")
public class TeleTextListActivity extends BaseActivity implements TeleTextListContract.TeleTextListView {

    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private List<TeleTextBean> mDataList;
    private CommonAdapter<TeleTextBean> mAdapter;
    private String title;
    /**
     * Paging cursor. At "0" it requests the first page and makes the model flag the reply as a
     * refresh; any other value makes it a load-more.
     */
    private String sceneId = "0";
    private TeleTextListPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teletext_list);
        // On API 23 and above the status bar is drawn white with dark icons; the light-status-bar
        // flag only exists from that level, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置statusbar颜色
            window.setStatusBarColor(Color.WHITE);
            // 状态栏图标变成暗色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Views must be bound before initView and setListener touch them, and the presenter must
        // exist before the first getDatas call.
        ButterKnife.bind(this);
        mPresenter = new TeleTextListPresenter(this);
        // A missing or empty title extra falls back to a default title in initView.
        title = getIntent().getStringExtra("title");
        initView();
        setListener();
        // The first page loads right away with the cursor at "0", without waiting for any
        // visibility signal.
        mPresenter.getDatas(sceneId);
    }

    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        mDataList = new ArrayList<>();
        mTitle.setText(StringUtils.isEmpty(title) ? "全媒体直播" : title);
        // Load-more is enabled with a classic footer, so swiping up at the end of the list sends
        // the current cursor.
        refresh.setEnableLoadMore(true);
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setDisableContentWhenRefresh(true);
        mAdapter = new CommonAdapter<TeleTextBean>(this, R.layout.item_teletext_list, mDataList) {
            @Override
            protected void convert(ViewHolder holder, TeleTextBean bean, int position) {
                holder.setText(R.id.item_live_title, bean.getTitle());
                // A missing or empty hit count is shown as zero participants.
                String hits = bean.getHits();
                if (!StringUtils.isEmpty(hits)) {
                    holder.setText(R.id.item_live_friends, hits + "人参与");
                } else {
                    holder.setText(R.id.item_live_friends, "0人参与");
                }
                ImageView logo = holder.getView(R.id.item_live_logo);
                ImageView tagtype = holder.getView(R.id.item_live_tagtype);
                tagtype.setImageResource(R.drawable.icon_lives_media);
                ImageView status = holder.getView(R.id.live_status);
                //设置直播封面图片
                Glide.with(TeleTextListActivity.this).load(bean.getCoverPic()).apply(new RequestOptions().error(R.drawable.cover_large_default)).into(logo);
                // The status must be a numeric string, or parseInt throws. Statuses outside 2, 3,
                // 6 and 7 hide the icon view.
                switch (Integer.parseInt(bean.getStatus())) {
                    case 2://直播
                        status.setVisibility(View.VISIBLE);
                        status.setImageResource(R.drawable.icon_lives_live);
                        break;
                    case 3://结束
                        status.setVisibility(View.VISIBLE);
                        status.setImageResource(R.drawable.icon_lives_end);
                        break;
                    case 6://预告
                        status.setVisibility(View.VISIBLE);
                        status.setImageResource(R.drawable.icon_lives_live);
                        break;
                    case 7://回顾
                        status.setVisibility(View.VISIBLE);
                        status.setImageResource(R.drawable.icon_lives_review);
                        break;
                    default:
                        status.setVisibility(View.GONE);
                }
            }
        };
        listview.setAdapter(mAdapter);
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows the loading label until a view callback sets it back to the
                // retry label.
                loadMask.setReloadButtonText("加载中...");
                // Retrying resets the cursor so the list restarts from the first page.
                sceneId = "0";
                mPresenter.getDatas(sceneId);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to "0" makes the model flag the reply as a refresh, so setDatas clears
                // the list before adding.
                sceneId = "0";
                mPresenter.getDatas(sceneId);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If the last loaded item has id 42, this sends "42". The model sees a cursor
                // other than "0" and flags the reply as a load-more, so it is appended.
                mPresenter.getDatas(sceneId);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActionLogUtils.getInstance().onEvent("flowScene", "home", "teletextDetail");
                // Detail and video screens open only on API 21 and above; older versions get a
                // toast instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    // Status "6" is checked first, so such an item opens the detail screen even
                    // when its type is "1". Other items of type "1" open the video screen, and the
                    // rest open the detail screen.
                    if ("6".equals(mDataList.get(position).getStatus())){//预览跳转
                        Router.build("teletext_detail").with("id", mDataList.get(position).getId() + "").go(TeleTextListActivity.this);
                    } else if ("1".equals(mDataList.get(position).getType())) {//直播分发
                        Router.build("teletext_video").with("id", mDataList.get(position).getId() + "").go(TeleTextListActivity.this);
                    } else {
                        Router.build("teletext_detail").with("id", mDataList.get(position).getId() + "").go(TeleTextListActivity.this);
                    }
                } else {
                    Toasty.normal(TeleTextListActivity.this, "此功能暂时不支持在当前手机系统版本上使用！").show();
                }

            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setDatas(List<TeleTextBean> list, boolean isLoadMore) {
        // Restores the retry label in case a reload had switched it to the loading text.
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        // Example: a refresh returning ids 30 and 29 clears the list first. A load-more returning
        // 28 keeps the old rows and appends, giving three rows.
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        // Reads the last element, so the list must be non-empty; an empty list here throws
        // IndexOutOfBoundsException. The stored id becomes the cursor for the next load-more.
        sceneId = list.get(list.size() - 1).getId() + "";
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {
        // A failed load-more keeps the rows already shown and only shows a toast. A failed
        // first-page load puts the loading mask into its error state with a retry button.
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToast(msg, 4);
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~~");
            loadMask.setErrorText(msg);
        }
    }

    @Override
    public void setEmpty(String msg, boolean isLoadMore) {
        // On load-more, running out of items is only a toast; an empty first page shows the mask's
        // empty state.
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToast(msg, 4);
        } else {
            refresh.finishRefresh();
            loadMask.setReloadButtonText("点击重试~~");
            loadMask.setStatus(LoadingLayout.Empty);
            loadMask.setEmptyText(msg);
        }
    }

    @Override
    public void setNetError(String msg, boolean isLoadMore) {
        // Same split, with the no-network mask state for a first-page failure.
        if (isLoadMore) {
            refresh.finishLoadMore();
            showToast(msg, 4);
        } else {
            refresh.finishRefresh();
            loadMask.setReloadButtonText("点击重试~~");
            loadMask.setStatus(LoadingLayout.No_Network);
            loadMask.setNoNetworkText(msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Baidu and Umeng page tracking starts here and stops in onPause under the same page name,
        // so the calls must stay paired.
        StatService.onResume(this);
        StatService.onPageStart(this, "全媒体列表");
        /**umeng*/
        MobclickAgent.onPageStart("全媒体列表");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(this, "全媒体列表");
        /**umeng*/
        MobclickAgent.onPageEnd("全媒体列表");
        MobclickAgent.onPause(this);
    }
}
