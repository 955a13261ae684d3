/*
 * Shows one category of messages, chosen by the "type" intent extra, in a paged list with
 * pull-to-refresh. onCreate builds the views and asks MessageDetailPresenter for the first page.
 * The presenter's model answers through the four MessageDetailView callbacks, which either fill
 * mDataList or switch loadMask to an empty, error or no-network state. lastId is the paging cursor
 * shared by every request: "0" asks for the first page, and after a page arrives it holds the id
 * of the last loaded item. On destroy, the system and tips types store the current time as their
 * last-read time and post a refresh event.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.new_message.detail;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.MessageDetailBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.cache.SpfManager;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(value = "message_detail")
public class MessageDetailActivity extends BaseActivity implements MessageDetailContract.MessageDetailView {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_layout)
    Toolbar toolbarLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Paging cursor sent as msgId. The model treats "0" as a first-page request and any other
     * value as load-more, so every refresh path must reset it to "0" before calling the presenter.
     */
    private String lastId = "0";
    /**
     * Backing list handed to the adapter. A refresh replaces its contents and a load-more appends
     * to them, and item clicks index into it by adapter position.
     */
    private List<MessageDetailBean> mDataList = new ArrayList<>();
    private MessageDetailPresenter mPresenter;
    private CommonAdapter commonAdapter;
    /**
     * Last-read time, read from preferences in initView for the system and tips types and sent
     * unchanged with every request from this screen.
     */
    private String lastTime;
    private String type;
    private String userName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so the white status bar with dark icons is
        // only applied from M on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            //设置状态栏底色白色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setSupportActionBar(toolbarLayout);
        // type picks the title, the preference key for lastTime and the event posted on destroy.
        // It must be read before initView, which switches on it.
        type = getIntent().getStringExtra("type");
        userName = (String) AppContext.getApp().getConValue("userName");
        mPresenter = new MessageDetailPresenter(this);
        // initView must run before setListener, because setListener attaches the click listener to
        // the adapter that initView creates. Both must run before the first request so that the
        // reply finds the adapter in place.
        initView();
        setListener();
        // First-page request: lastId is still "0" here, so the model reports the reply with
        // isLoadMore false.
        mPresenter.getMessageList(userName, "" + lastTime, lastId, type);
    }

    private void initView() {
        // The mask starts in its loading state and stays there until one of the view callbacks
        // changes it.
        loadMask.setStatus(LoadingLayout.Loading);
        loadMask.setEmptyImage(R.drawable.empty_message);
        switch (type) {
            case "system":
                toolbarTitle.setText("系统消息");
                // Falls back to "0" when nothing has been saved yet; onDestroy writes this key.
                lastTime = SpfManager.getInstance(this).getString("last_system_time", "0");
                break;


            case "tips":
                lastTime = SpfManager.getInstance(this).getString("last_tip_time", "0");

                toolbarTitle.setText("提示消息");
                break;

            // Any other type gets the interaction title and leaves lastTime unset.
            default:
                toolbarTitle.setText("互动消息");
                break;

        }
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableLoadMore(true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(commonAdapter = new CommonAdapter<MessageDetailBean>(this, R.layout.item_message_detail, mDataList) {
            @Override
            protected void convert(ViewHolder holder, MessageDetailBean item, int position) {
                TextView title = holder.getView(R.id.title);
                TextView content = holder.getView(R.id.content);
                TextView date = holder.getView(R.id.date);
                TextView tvToDetail = holder.getView(R.id.toDetail);
                RoundedImageView cover = holder.getView(R.id.cover);
                // An isRead value of 1 selects the lv0 colour for the title; any other value
                // selects lv4.
                if (item.getIsRead() == 1) {
                    title.setTextColor(getResources().getColor(R.color.global_black_lv0));
                } else {
                    title.setTextColor(getResources().getColor(R.color.global_black_lv4));
                }

                title.setText(item.getTitle());
                date.setText(DateUtils.getMessageDateFormat(item.getCreateTime()));
                content.setText(item.getContent());
                // Rows are recycled, so the cover's visibility is set on both branches; otherwise
                // a previous row's cover could stay visible.
                if (StringUtils.isEmpty(item.getImage())) {
                    cover.setVisibility(View.GONE);
                } else {
                    cover.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions()
                            .error(R.drawable.cover_large_default)
                            .placeholder(R.drawable.cover_large_default);
                    // The default cover shows while the image loads and stays if the load fails.
                    Glide.with(MessageDetailActivity.this).load(item.getImage()).apply(options).into(cover);
                }
                //1:跳转
                if (item.getSkip() == 1) {
                    // The toDetail label is shown only when skip is 1. Like the cover, it is set
                    // on both branches because rows are recycled.
                    tvToDetail.setVisibility(View.VISIBLE);
                } else {
                    tvToDetail.setVisibility(View.GONE);

                }
            }
        });

    }

    private void setListener() {
        // Clicks route by contentType to another screen and pass the item's contentId as "id", or
        // as "actId" for activity. appTop, integral and any unlisted type do nothing.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MessageDetailBean messageDetailBean = mDataList.get(position);
                switch (messageDetailBean.getContentType()) {

                    case "appTop":
                        break;

                    case "link":
                        // Links also pass the item's title and link as "title" and "url".
                        Router.build("adv").with("title", messageDetailBean.getTitle()).with("url", messageDetailBean.getLink()).with("id", "" + messageDetailBean.getContentId()).go(MessageDetailActivity.this);

                        break;
                    case "cmsCommonNews":
                        Router.build("news_normal").with("id", "" + messageDetailBean.getContentId()).go(MessageDetailActivity.this);

                        break;
                    case "cmsVideoNews":
                        Router.build("news_video").with("id", "" + messageDetailBean.getContentId()).go(MessageDetailActivity.this);

                        break;
                    case "recNews":
                        Router.build("news_catch").with("id", "" + messageDetailBean.getContentId()).go(MessageDetailActivity.this);

                        break;
                    case "broke":
                        // broke and activity pass contentId as the bean returns it, while the
                        // other cases turn it into a String with "" +.
                        Router.build("scoop_detail").with("id", messageDetailBean.getContentId()).go(MessageDetailActivity.this);
                        
                        break;
                    
                    case "imageLive":
                        Router.build("teletext_detail").with("id", ""+messageDetailBean.getContentId()).go(MessageDetailActivity.this);
                        
                        break;

                    case "videoLive":
                        Router.build("teletext_video").with("id", ""+messageDetailBean.getContentId()).go(MessageDetailActivity.this);

                        break;
                    case "circle":
                        Router.build("circle_detail").with("id", ""+messageDetailBean.getContentId()).go(MessageDetailActivity.this);


                        break;
                    case "activity":
                        Router.build("activity_newdetail").with("actId", messageDetailBean.getContentId()).go(MessageDetailActivity.this);


                        break;

                    case "lottery":
                        Router.build("luck_draw").with("title",messageDetailBean.getTitle()).with("id",""+messageDetailBean.getContentId()).go(MessageDetailActivity.this);

                        break;
                    case "integral":
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {

                // Reloading from the error or empty mask restarts from the first page.
                lastId = "0";
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getMessageList(userName, "" + lastTime, lastId, type);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps lastId, so the request carries the id of the last loaded item.
                mPresenter.getMessageList(userName, "" + lastTime, lastId, type);

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets the cursor so the reply replaces the list instead of
                // extending it.
                lastId = "0";
                mPresenter.getMessageList(userName, "" + lastTime, lastId, type);

            }
        });
    }

    /**
     * The model calls this only with a non-empty list, since it reports empty data through
     * setError; the lastId line relies on that. A refresh finishes the header and clears the old
     * rows before appending, while a load-more finishes the footer and appends. Example: if a
     * first page ends with an item of id 57, lastId becomes "57" and the next load-more sends
     * msgId=57.
     */
    @Override
    public void setMessageList(List<MessageDetailBean> list, boolean isLoadMore) {
        loadMask.setStatus(LoadingLayout.Success);
        // Restores the reload button text, which onReload changes to the loading text.
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
            this.mDataList.clear();
        }
        lastId = "" + list.get(list.size() - 1).getId();
        this.mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * A failed load-more keeps the loaded rows and only shows a toast. A failed first page covers
     * the list with the no-network mask.
     */
    @Override
    public void setNetError(String msg, boolean isLoadMore) {
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
            showToast(msg, 4);
        } else {
            refreshLayout.finishRefresh();
            loadMask.setStatus(LoadingLayout.No_Network);
            loadMask.setReloadButtonText("点击重试~");
            loadMask.setNoNetworkText(msg);
        }
    }

    /**
     * Same split as setNetError, but using the mask's general error state.
     */
    @Override
    public void setError(String msg, boolean isLoadMore) {
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
            showToast(msg, 4);
        } else {
            refreshLayout.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            loadMask.setErrorText(msg);
        }
    }

    /**
     * Running out of pages on load-more is only logged. An empty first page shows the empty mask
     * with its message.
     */
    @Override
    public void setEmpty(String msg, boolean isLoadMore) {
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
            Log.i("message", msg);
        } else {
            refreshLayout.finishRefresh();
            loadMask.setStatus(LoadingLayout.Empty);
            loadMask.setReloadButtonText("点击重试~");
            loadMask.setEmptyText(msg);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button acts as back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saving the current time here means the next visit for this type sends the time this screen
     * closed as lastTime. The posted event carries "system" or "tip" so that listeners on the bus
     * can refresh.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        switch (type) {
            case "system":
                SpfManager.getInstance(this).putString("last_system_time", DateUtils.getCurrentTime());
                BusFactory.getBus().post(new Event.MessageRefresh("system"));
                break;
            case "tips":
                SpfManager.getInstance(this).putString("last_tip_time", DateUtils.getCurrentTime());
                BusFactory.getBus().post(new Event.MessageRefresh("tip"));
                break;
            default:
                toolbarTitle.setText("互动消息");
                break;
        }

    }
}
