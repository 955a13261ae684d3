/*
 * Department detail screen, opened with id, title and cover extras. onCreate shows the title and
 * cover, builds the top, middle and bottom lists over their backing fields, and sends four
 * requests with the same id. Only the middle answer moves the load mask out of Loading: setMiddle
 * sets Success, and its errors set Error, Empty or No_Network. A retry asks for the middle again
 * and nothing else. The top and bottom lists and the meeting room row each appear when their
 * answer arrives and hide on their error, without touching the mask.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.government.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonMeetingRoom;
import com.ixnevex.cloud.webtv.yunshang.home.fragment.HomeSections;
import com.ixnevex.cloud.webtv.yunshang.utils.glideUtil.GlideRoundTransform;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 政务号详情: a department's cover, its carousel news, its meeting room, its child sections and the
 * news its catalog recommends, all for the department id from the intent. The child sections are
 * the page's content; the other parts hide when they have nothing. A tap on a news or a child
 * section opens it.
 */
@Route("detail_gov")
public class GovernmentDetailActivity extends BaseActivity implements GovernmentDetailContract.GovernmentDetailView {
    /**
     * Covers the page; only the middle part's answers and the reload listener change its status.
     */
    private LoadingLayout loadMask;
    private RecyclerView topList;
    private RecyclerView bottomList;
    private TextView meetingRoom;
    /**
     * The top adapter keeps this list, and fill replaces its contents in place so that the
     * adapter's reference stays valid.
     */
    private final List<NewsBean> top = new ArrayList<>();
    /**
     * The child section grid's adapter and its tap handler both read this list by position.
     */
    private final List<UnionBean> middle = new ArrayList<>();
    private final List<NewsBean> bottom = new ArrayList<>();
    private GovernmentDetailPresenter mPresenter;
    /**
     * The department id from the intent, used for all four requests and for each retry.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gov_detail);
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shared by the cover and every child section logo: the default cover shows while an image
        // loads and also if it fails, and corners are rounded with GlideRoundTransform(4).
        final RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.cover_normal_default)
                .error(R.drawable.cover_normal_default)
                .optionalTransform(new GlideRoundTransform(4));
        Glide.with(this).load(getIntent().getStringExtra("cover")).apply(options).into((ImageView) findViewById(R.id.cover));
        loadMask = findViewById(R.id.load_mask);
        meetingRoom = findViewById(R.id.meeting_room);
        // newsList builds the same one-column news list for top and bottom; the two differ only in
        // view id and backing list.
        topList = newsList(R.id.top_list, top);
        bottomList = newsList(R.id.bottom_list, bottom);
        RecyclerView middleList = findViewById(R.id.middle_list);
        // Four columns, so six child sections fill one row of four and a second row of two.
        middleList.setLayoutManager(new GridLayoutManager(this, 4));
        CommonAdapter<UnionBean> middleAdapter = new CommonAdapter<UnionBean>(this, R.layout.item_union_gov, middle) {
            @Override
            protected void convert(ViewHolder holder, UnionBean bean, int position) {
                ((TextView) holder.getView(R.id.title)).setText(bean.getName());
                Glide.with(GovernmentDetailActivity.this).load(bean.getLogo()).apply(options).into((ImageView) holder.getView(R.id.cover));
            }
        };
        // A child section opens as the gov list opens a section.
        middleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A child section opens this same route with its own id, name as title and logo as
                // cover, so its page is another GovernmentDetailActivity.
                Router.build("detail_gov").with("id", middle.get(position).getId()).with("title", middle.get(position).getName())
                        .with("cover", middle.get(position).getLogo()).go(GovernmentDetailActivity.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        middleList.setAdapter(middleAdapter);
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setStatus(LoadingLayout.Loading);
                // Only the middle is asked for again, because only its answer can take the mask
                // out of Loading.
                mPresenter.getMiddle(id);
            }
        });
        // The reload listener uses mPresenter only when tapped, after this line has run, so it can
        // be created after the listeners are set.
        mPresenter = new GovernmentDetailPresenter(this);
        loadMask.setStatus(LoadingLayout.Loading);
        // Each answer writes only its own part: top, middle with the mask, bottom, or meeting
        // room. The page therefore does not depend on the order of the answers.
        mPresenter.getTop(id);
        mPresenter.getMiddle(id);
        mPresenter.getBottom(id);
        mPresenter.getMeetingRoom(id);
    }

    /**
     * The adapter reads the list it is given, so a fill on that list shows up here. A tap passes
     * the news item's type, ID and title to HomeSections.openItem, with null as the last argument.
     */
    private RecyclerView newsList(int viewId, final List<NewsBean> news) {
        RecyclerView list = findViewById(viewId);
        list.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<NewsBean> adapter = new CommonAdapter<NewsBean>(this, R.layout.item_gov_news, news) {
            @Override
            protected void convert(ViewHolder holder, NewsBean bean, int position) {
                holder.setText(R.id.title, bean.getTitle());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                HomeSections.openItem(GovernmentDetailActivity.this, news.get(position).getType(), news.get(position).getID(),
                        news.get(position).getTitle(), null);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        list.setAdapter(adapter);
        return list;
    }

    /**
     * The list must already have an adapter over shown. The data is copied into shown, the adapter
     * is told, and the list is made visible; an empty list shows as a visible but empty list.
     */
    private static <T> void fill(RecyclerView list, List<T> shown, List<T> data) {
        shown.clear();
        shown.addAll(data);
        list.getAdapter().notifyDataSetChanged();
        list.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTop(List<NewsBean> list) {
        fill(topList, top, list);
    }

    @Override
    public void setTopError(String message) {
        // The message is not shown; the carousel list is simply hidden.
        topList.setVisibility(View.GONE);
    }

    @Override
    public void setMiddle(List<UnionBean> list) {
        // Success is set before filling, so the grid appears as soon as its data is in place.
        loadMask.setStatus(LoadingLayout.Success);
        // The grid has no field, so it is found again by id; fill also makes it visible.
        fill(findViewById(R.id.middle_list), middle, list);
    }

    @Override
    public void setError(String message) {
        loadMask.setErrorText(message);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void setEmpty(String message) {
        loadMask.setEmptyText(message);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void setNetError(String message) {
        loadMask.setNoNetworkText(message);
        loadMask.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void setBottom(List<NewsBean> list) {
        fill(bottomList, bottom, list);
    }

    @Override
    public void setBottomError(String message) {
        // The message is unused; the recommended news list is hidden.
        bottomList.setVisibility(View.GONE);
    }

    /** The meeting room shows by its name and opens its own screen. */
    @Override
    public void setMeetingRoom(final JsonMeetingRoom.MeetingRoom room) {
        // room must not be null. Each answer sets the name and replaces the tap handler with one
        // for this room.
        meetingRoom.setText(room.getName());
        meetingRoom.setVisibility(View.VISIBLE);
        meetingRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.build("meeting_room").with("id", room.getId()).with("title", room.getName()).go(GovernmentDetailActivity.this);
            }
        });
    }

    @Override
    public void setMeetingError() {
        // Hides the meeting room row; its text and handler stay as they were.
        meetingRoom.setVisibility(View.GONE);
    }
}
