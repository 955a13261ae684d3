/*
 * Shows a pull-to-refresh list of live scenes inside a fragment and loads it lazily. onCreateView
 * inflates and wires the view once, and the first fetch runs only when the fragment is both
 * visible and prepared, whether that becomes true in onCreateView or in setUserVisibleHint.
 * Fetches go through a presenter with a sceneId cursor, where "0" asks for the first page. Results
 * come back through four view callbacks, which replace the list, append to it, or switch the
 * loading mask to an error, empty or no-network state. Tapping a row opens a detail or video
 * screen, chosen by the item's status and type.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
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

public class TeleTextFragment extends BaseFragment implements TeleTextListContract.TeleTextListView {

    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.barlayout)
    RelativeLayout barlayout;
    /**
     * Backs the adapter; the same list instance is cleared and refilled, so the adapter built in
     * initView always sees the current items.
     */
    private List<TeleTextBean> mDataList;
    private CommonAdapter<TeleTextBean> mAdapter;
    private String title;
    /**
     * Cached root view; once set, onCreateView returns it without inflating, binding or loading
     * again.
     */
    private View view;
    /**
     * Paging cursor sent with each request: "0" means the first page, and after each successful
     * load it holds the id of the last item received.
     */
    private String sceneId = "0";
    /**
     * mIsPrepared is set once the views are bound; mIsInited is set when the first load starts, so
     * lazyLoad fetches at most once.
     */
    private boolean mIsPrepared, mIsInited;
    private TeleTextListPresenter mPresenter;

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // Requires an arguments bundle holding "title", as newInstance sets up; without
            // arguments getArguments() returns null and this line throws. The argument value
            // overwrites any title set through setTitle.
            title = getArguments().getString("title");
            view = inflater.inflate(R.layout.fragment_teletext_list, null);
            ButterKnife.bind(this, view);
            // Marked prepared before lazyLoad runs, so a fragment that is already visible loads
            // right here.
            mIsPrepared = true;
            mPresenter = new TeleTextListPresenter(this);
            initView();
            setListener();
            lazyLoad();
        }
        return view;
    }

    /**
     * Stores the title in the field and in the arguments bundle; onCreateView reads the bundle,
     * which is kept when the system re-creates the fragment.
     */
    public static TeleTextFragment newInstance(String title) {
        TeleTextFragment fragment = new TeleTextFragment();
        fragment.setTitle(title);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void lazyLoad() {
        // All three conditions must hold: visible to the user, views bound, and no load started
        // yet. If the hint arrives before onCreateView, mIsPrepared is false and nothing happens;
        // the call at the end of onCreateView then performs the load.
        if (getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    private void loadData() {
        // Set before the request is sent, so a further visibility change during the request does
        // not start a second first-page load.
        mIsInited = true;
        sceneId = "0";
        mPresenter.getDatas(sceneId);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible can trigger a load; hiding the fragment does not refresh anything.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        mDataList = new ArrayList<>();
        // An empty title hides the whole title bar instead of showing a default title.
        if (TextUtils.isEmpty(title)){
            barlayout.setVisibility(View.GONE);
        }else{
            mTitle.setText(StringUtils.isEmpty(title) ? "全媒体直播" : title);
        }
        // Load-more is turned off, so here data is fetched only by pull-to-refresh and the reload
        // button, each from the first page.
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setDisableContentWhenRefresh(true);
        mAdapter = new CommonAdapter<TeleTextBean>(getContext(), R.layout.item_teletext_list, mDataList) {
            @Override
            protected void convert(ViewHolder holder, TeleTextBean bean, int position) {
                holder.setText(R.id.item_live_title, bean.getTitle());
                // A missing or empty hit count shows as zero participants rather than a blank.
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
                Glide.with(getContext()).load(bean.getCoverPic()).apply(new RequestOptions().error(R.drawable.icon_live_no_img)).into(logo);
                // The status is parsed as an int, so a null or non-numeric status throws
                // NumberFormatException while the row is bound. Statuses other than 2, 3, 6 and 7
                // leave the status icon's visibility and image as they were.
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
                // Sends the current cursor, which is the last loaded id, so the model flags the
                // reply as a load-more page.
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
                    // when its type is "1". Other items of type "1" open the video screen, and
                    // everything else opens the detail screen.
                    if ("6".equals(mDataList.get(position).getStatus())){//预览跳转
                        Router.build("teletext_detail").with("id", mDataList.get(position).getId() + "").go(TeleTextFragment.this);
                    } else if ("1".equals(mDataList.get(position).getType())) {//直播分发
                        Router.build("teletext_video").with("id", mDataList.get(position).getId() + "").go(TeleTextFragment.this);
                    } else {
                        Router.build("teletext_detail").with("id", mDataList.get(position).getId() + "").go(TeleTextFragment.this);
                    }
                } else {
                    Toasty.normal(getContext(), "此功能暂时不支持在当前手机系统版本上使用！").show();
                }
            }
        });
    }

    @Override
    public void setDatas(List<TeleTextBean> list, boolean isLoadMore) {
        // Restores the retry label in case a reload had switched it to the loading text.
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setStatus(LoadingLayout.Success);
        // Example: a refresh returning ids 30, 29 and 28 clears the list and shows those three,
        // and the cursor becomes "28". A later load-more returning 27 and 26 appends them and
        // moves the cursor to "26".
        if (isLoadMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            mDataList.clear();
        }
        // Reads the last element, so the list must be non-empty; an empty list here throws
        // IndexOutOfBoundsException.
        sceneId = list.get(list.size() - 1).getId() + "";
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg, boolean isLoadMore) {
        // A failed load-more keeps the items already shown and only shows a toast. A failed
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
        // Same split as setError: on load-more, running out of items is only a toast, while an
        // empty first page shows the mask's empty state.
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
        // Same split again, with the no-network mask state for a first-page failure.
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
    public void onResume() {
        super.onResume();
        // Baidu and Umeng page tracking starts here and stops in onPause under the same page name,
        // so the calls must stay paired.
        StatService.onResume(this);
        StatService.onPageStart(getContext(), "底部全媒体列表");
        /**umeng*/
        MobclickAgent.onPageStart("底部全媒体列表");
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(getContext(), "底部全媒体列表");
        /**umeng*/
        MobclickAgent.onPageEnd("底部全媒体列表");
        MobclickAgent.onPause(getContext());
    }

}
