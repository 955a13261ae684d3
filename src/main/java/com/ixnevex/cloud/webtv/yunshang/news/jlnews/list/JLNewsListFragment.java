/*
 * Shows a paged, pull-to-refresh list of news items whose request type comes from the fragment
 * arguments, and loads it only once the page is both created and visible to the user. The fragment
 * asks JLNewsListPresenter for a page, the presenter forwards the request to JLNewsListModel, and
 * the model's HTTP callback comes back through the presenter into setListData or setError here.
 * setNews turns each NewsBean into a GlobalNewsBean, taking a display style from the app-wide
 * config and mapping the bean type to a type code, and the adapter then picks a row layout from
 * its registered item delegates. The page counter is shared by refresh, load-more, reload and the
 * error path.
 */
package com.ixnevex.cloud.webtv.yunshang.news.jlnews.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.Router;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemActivity;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemAdvCommon;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemAdvGroup;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemAdvLarge;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCatchNews;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCirclePicture;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCircleText;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCircleTopic;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCircleVideo;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCommonLarge;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCommonLeft;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCommonRight;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemCommonThreePics;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemGoodLife;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemNoPicture;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemOtherAdv;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemPicture;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemScoop;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemScoopTopic;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemSmallVideo;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemTeleText;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemTitleNews;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemTopNews;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemTopNoPicture;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemUnion;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemVideoLarge;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemVideoLeft;
import com.ixnevex.cloud.webtv.yunshang.base.itemview.ItemVideoRight;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsStyleBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 新闻列表
 */

public class JLNewsListFragment extends BaseFragment implements JLNewsListContract.JLNewsListView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    /**
     * Inflated root kept across onCreateView calls, so the layout is inflated and bound only once
     * per fragment instance.
     */
    private View view;
    /**
     * True once the view is inflated and bound; lazyLoad waits for this as well as for the
     * visibility hint.
     */
    private boolean mIsPrepared;
    /**
     * Set when the first load starts, so later visibility changes or view creations neither reload
     * nor register the listeners again.
     */
    private boolean mIsInited;
    /**
     * 0 requests the province list and any other value the county list, as chosen in the model.
     */
    private int type;
    /**
     * 1-based number of the last requested page; refresh and reload reset it to 1, load-more
     * increments it, and a failed load-more steps it back.
     */
    private int page = 1;
    private MultiItemTypeAdapter<GlobalNewsBean> mAdapter;
    /**
     * Backing list shown by the adapter; it is changed in place and the adapter is notified
     * afterwards.
     */
    private List<GlobalNewsBean> mDataList = new ArrayList<>();
    /**
     * Converted items of the latest response, filled by setNews before setListData merges them
     * into mDataList.
     */
    private List<GlobalNewsBean> indexList;
    private boolean hasPicture;
    /**
     * Index into the config style list, written by isSpecial and read right after it in setNews.
     */
    private int position;
    /**
     * 1-based row numbers that take their style from the config style list; while it is null,
     * isSpecial returns false for every row.
     */
    private int[] pos;
    private JLNewsListPresenter mPresenter;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The type goes into the arguments as well as the field because onCreateView reads it back
     * from the arguments.
     */
    public static JLNewsListFragment newInstance(int type) {
        JLNewsListFragment f = new JLNewsListFragment();
        f.setType(type);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        f.setArguments(bundle);
        return f;
    }

    /**
     * 惰性加载
     */
    public void lazyLoad() {
        // Runs the load at most once, and only when the fragment is visible and its view exists;
        // whichever of setUserVisibleHint and onCreateView comes last triggers it.
        if (!getUserVisibleHint() || !mIsPrepared || mIsInited) {
            return;
        } else {
            loadData();
        }
    }

    private void loadData() {
        // Marked first so any later lazyLoad call returns early instead of building the list
        // again.
        mIsInited = true;
        initView();
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden does nothing; becoming visible tries the lazy load.
        if (isVisibleToUser)
            lazyLoad();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the cached view without inflating, binding or creating a new
        // presenter.
        if (view == null) {
            // Relies on the arguments set by newInstance.
            type = getArguments().getInt("type");
            view = inflater.inflate(R.layout.fragment_jlnews_list, null);
            ButterKnife.bind(this, view);
            mIsPrepared = true;
            // Created before lazyLoad because initView sends the first request through it.
            mPresenter = new JLNewsListPresenter(this);
            lazyLoad();
        }
        return view;
    }

    private void initView() {
        // The loading state stays until the first response calls setListData or setError.
        loadMask.setStatus(LoadingLayout.Loading);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(getContext(), R.color.global_gray_lv3)));
        // For each row the adapter uses the registered delegate that accepts that item, so the
        // delegates below decide which layouts the list can show.
        mAdapter = new MultiItemTypeAdapter<>(getContext(), mDataList);
        mAdapter.addItemViewDelegate(new ItemAdvCommon(getContext()));
        mAdapter.addItemViewDelegate(new ItemAdvGroup(getContext()));
        mAdapter.addItemViewDelegate(new ItemAdvLarge(getContext()));
        mAdapter.addItemViewDelegate(new ItemCatchNews(getContext()));
        mAdapter.addItemViewDelegate(new ItemCommonLarge(getContext()));
        mAdapter.addItemViewDelegate(new ItemCommonRight(getContext()));
        mAdapter.addItemViewDelegate(new ItemCommonLeft(getContext()));
        mAdapter.addItemViewDelegate(new ItemGoodLife(getContext()));
        mAdapter.addItemViewDelegate(new ItemNoPicture());
        mAdapter.addItemViewDelegate(new ItemPicture(getContext()));
        mAdapter.addItemViewDelegate(new ItemTitleNews(getContext()));
        mAdapter.addItemViewDelegate(new ItemTopNews(getContext()));
        mAdapter.addItemViewDelegate(new ItemTopNoPicture(getContext()));
        mAdapter.addItemViewDelegate(new ItemVideoLarge(getContext()));
        mAdapter.addItemViewDelegate(new ItemVideoLeft(getContext()));
        mAdapter.addItemViewDelegate(new ItemVideoRight(getContext()));
        mAdapter.addItemViewDelegate(new ItemSmallVideo(getContext()));
        mAdapter.addItemViewDelegate(new ItemUnion(getContext()));
        mAdapter.addItemViewDelegate(new ItemTeleText(getContext()));
        mAdapter.addItemViewDelegate(new ItemCommonThreePics(getContext()));
        mAdapter.addItemViewDelegate(new ItemCircleVideo(getContext()));
        mAdapter.addItemViewDelegate(new ItemCirclePicture(getContext()));
        mAdapter.addItemViewDelegate(new ItemCircleText());
        mAdapter.addItemViewDelegate(new ItemCircleTopic(getContext()));
        mAdapter.addItemViewDelegate(new ItemScoop());
        mAdapter.addItemViewDelegate(new ItemScoopTopic());
        mAdapter.addItemViewDelegate(new ItemActivity(getContext()));
        mAdapter.addItemViewDelegate(new ItemOtherAdv(getActivity()));
        recycleView.setAdapter(mAdapter);
        // The first request asks for page 1, so the model reports its result as a refresh, not a
        // load-more.
        mPresenter.getList(type, page + "");
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows a busy label while the retry runs; setListData and setError
                // both set it back.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                mPresenter.getList(type, page + "");
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getList(type, page + "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request and undone by setError on failure: a failing page
                // 3 puts page back to 2, so the next pull asks for 3 again.
                page++;
                mPresenter.getList(type, page + "");
            }
        });
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the news detail route with the clicked item's news id; position indexes
                // mDataList, the same list the adapter shows.
                Router.build("jl_news").with("id", mDataList.get(position).getNewsId()).go(JLNewsListFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void setListData(List<NewsBean> body, boolean isLoadMore) {
        // Any successful response hides the loading mask, whether it answers a refresh or a
        // load-more.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        setNews(body);
        // A load-more appends the new items to the current ones; a refresh or first load replaces
        // them all.
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
            mDataList.addAll(indexList);
        } else {
            mDataList.clear();
            mDataList.addAll(indexList);
            refreshLayout.finishRefresh();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(int status, boolean isLoadMore) {
        loadMask.setReloadButtonText("点击重试~");
        if (isLoadMore) {
            // Steps back so the failed page is requested again on the next load-more.
            page--;
            refreshLayout.finishLoadMore();
            // Status 1 comes from a request failure or an unexpected response code; status 0 (no
            // more data) on a later page just ends the load without a message.
            if (status == 1) {
                showToast("获取失败，请稍后再试！", 4);
            }
        } else {
            // A failed refresh or first load covers the list with the error mask, whose retry
            // button leads to onReload.
            refreshLayout.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText("暂无内容或获取列表失败！");
        }
    }

    private void setNews(List<NewsBean> newsList) {
        // Rebuilt on every call, so it holds only the items of this response.
        indexList = new ArrayList<>();
        // 获取首页风格和常规的风格
        boolean globalStyle;
        int globalCommon = 0, globalVideo = 0;
        // If reading any of these config values fails, such as a missing entry failing the cast,
        // the global style is treated as off and the common style as 0.
        try {
            globalStyle = (boolean) ((AppContext) getActivity().getApplication()).getConValue("globalStyle");
            globalCommon = (int) ((AppContext) getActivity().getApplication()).getConValue("globalCommon");
            globalVideo = (int) ((AppContext) getActivity().getApplication()).getConValue("globalVideo");
        } catch (Exception e) {
            globalStyle = false;
            globalCommon = 0;
        }
        // 重新设置风格
        for (int i = 0; i < newsList.size(); i++) {
            // isSpecial also stores into position the index in pos at which this row's 1-based
            // number was found.
            if (isSpecial(i)) {
                if (globalStyle) {
                    // With the global style on, the style list is read one entry further: a match
                    // at pos[1] reads styleBeanList entry 2.
                    position++;
                }
                List<NewsStyleBean> styleBeanList = (List<NewsStyleBean>) ((AppContext)getActivity().getApplication()).getConfData().get("styleBeanList");
                newsList.get(i).setCommonStyle(styleBeanList.get(position).getCommonStyle());
                newsList.get(i).setVideoStyle(styleBeanList.get(position).getVideoStyle());
            } else {
                // Ordinary rows take the app-wide common and video styles.
                newsList.get(i).setCommonStyle(globalCommon);
                newsList.get(i).setVideoStyle(globalVideo);
            }
        }
        // 更换数据
        for (int i = 0; i < newsList.size(); i++) {
            NewsBean bean = newsList.get(i);
            // Decided per item from its logo and carried in the converted bean for the row
            // delegates.
            hasPicture = StringUtils.isPictureSuccess(bean.getLogo());
            String type = "";
            int style = 0;
            // Maps the source type to the adapter's type code, 1 for common, 8 for out-link and 3
            // for video news; only common and video items carry a style.
            switch (bean.getType()) {
                case "JLCommonNews":
                    // 常规新闻
                    type = "1";
                    style = bean.getCommonStyle();
                    break;
                case "JLOutNews":
                    // 外链接新闻
                    type = "8";
                    break;
                case "JLVideoNews":
                    // 视频新闻
                    type = "3";
                    style = bean.getVideoStyle();
                    break;
            }
            // A hit count that is missing or not a number counts as 0. Unknown bean types keep
            // type "" and style 0.
            int hitCount = bean.getHitCount() != null && bean.getHitCount().matches("\\d+") ? Integer.parseInt(bean.getHitCount()) : 0;
            indexList.add(new GlobalNewsBean(bean.getTitle(), bean.getID(), bean.getLogo(), style, type, hitCount, bean.getSource(), hasPicture, bean.getCommentCount()));
        }
    }

    /**
     * 判断是否是特殊置顶位
     */
    private boolean isSpecial(int postion) {
        // Reset first, so a row that matches nothing leaves position at 0.
        position = 0;
        try {
            // Row indexes are 0-based and pos entries 1-based: with pos {1, 4}, row 3 matches
            // pos[1] and position becomes 1. While pos is null the length access throws and the
            // catch returns false.
            for (int i = 0; i < pos.length; i++) {
                if (pos[i] == postion + 1) {
                    position = i;
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
