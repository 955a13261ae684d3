/*
 * Shows a paged list of the user's prize invoices. The first page comes from the launching intent,
 * and later pages are fetched by phone number. A pull-to-refresh, a load-more or a reload tap
 * sends the phone number and the paging cursor to the presenter. The presenter passes the query to
 * the model, and the result comes back through one of the view callbacks below. The adapter and
 * these callbacks share the same list, and each callback also closes whichever refresh indicator
 * was open.
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw.ticketsinfo;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawInfoBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

@Route("luck_draw_tickets")
public class LuckDrawTicketsInfoActivity extends BaseActivity implements LuckDrawTicketsInfoContract.LuckDrawTicketsInfoView {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    private LuckDrawTicketsInfoPresenter mPresenter;
    /**
     * This is the same list object the adapter holds, so the callbacks change its contents and
     * never replace it.
     */
    private List<LuckDrawInfoBean> mList;
    private CommonAdapter commonAdapter;

    /**
     * Paging cursor sent with each query. The value "0" asks for the first page; any other value
     * is the id of the last entry shown.
     */
    private String lastId;
    private String phoneNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_draw_winner);
        ButterKnife.bind(this);
        // The light status bar flag, which makes the icons dark on the white bar, needs API 23 or
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.WHITE);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        mPresenter = new LuckDrawTicketsInfoPresenter(this);
        // The preloaded first page is read from the bundle extra "list", under the key "list".
        mList = ((List<LuckDrawInfoBean>) getIntent().getBundleExtra("list").getSerializable("list"));
        phoneNum = getIntent().getStringExtra("phone");
        // With no preloaded list, the cursor starts at "0" so the next query is treated as a first
        // page.
        if (mList == null) {
            mList = new ArrayList<>();
            lastId = "0";
        } else {
            // The cursor becomes the id of the last preloaded entry. For example, if the last
            // entry has id 42, the first load-more sends lastId "42".
            lastId = mList.get(mList.size() - 1).getId() + "";
        }
        // initView sets the mask to Success right away, so the preloaded list shows without a
        // visible loading state.
        loadMask.setStatus(LoadingLayout.Loading);
        initView();
        setListener();
    }

    @Override
    public void queryTicketsInfoSuccess(List<LuckDrawInfoBean> list, boolean isMore) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // isMore is false when the query was sent with cursor "0". Its rows then replace the list;
        // otherwise they are appended.
        if (isMore) {
            refresh.finishLoadMore();
            mList.addAll(list);
        } else {
            refresh.finishRefresh();
            // The list is cleared and refilled rather than reassigned, so the adapter keeps seeing
            // the same object.
            mList.clear();
            mList.addAll(list);
        }
        // The model calls this only with a non-empty list, so reading the last element is in
        // range.
        lastId = list.get(list.size() - 1).getId() + "";
        commonAdapter.notifyDataSetChanged();

    }

    @Override
    public void queryTicketsInfoError(String msg) {
        // The errors routed here come from first-page queries, so only the refresh header is
        // closed.
        refresh.finishRefresh();
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
    }

    @Override
    public void setEmpty(String msg) {
        refresh.finishRefresh();
        loadMask.setEmptyText(msg);
        loadMask.setStatus(LoadingLayout.Empty);
        loadMask.setReloadButtonText("点击重试~");
    }

    @Override
    public void setLog(String msg) {
        // This callback receives the "no more data" case of a load-more, so it closes the footer
        // and only logs the message.
        refresh.finishLoadMore();
        Log.i("info", msg);
    }

    @Override
    public void setNetError(String msg) {
        refresh.finishRefresh();
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~");
    }

    @Override
    public void showToast(String msg) {
        // This callback receives load-more failures, so it closes the footer while the current
        // list stays on screen.
        refresh.finishLoadMore();
        Toasty.normal(this, msg).show();
    }

    private void initView() {
        title.setText("我的发票");
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableLoadMore(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        // Each row shows the activity name, the invoice code, the invoice number and the invoice
        // date in year-month-day form.
        commonAdapter = new CommonAdapter<LuckDrawInfoBean>(this, R.layout.item_luck_draw_tickets, mList) {
            @Override
            protected void convert(ViewHolder holder, LuckDrawInfoBean ticket, int position) {
                ((TextView) holder.getView(R.id.title)).setText(ticket.getActivity());
                ((TextView) holder.getView(R.id.code)).setText("发票代码： " + ticket.getReceiptCode());
                ((TextView) holder.getView(R.id.num)).setText("发票号码： " + ticket.getReceiptCodeNum());
                ((TextView) holder.getView(R.id.date)).setText("开票日期： " + DateUtils.dateToString(ticket.getReceiptDate(), "yyyy年MM月dd日"));
            }
        };
        recycleView.setAdapter(commonAdapter);
        loadMask.setStatus(LoadingLayout.Success);
    }

    private void setListener() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting the cursor makes the model report the result as a first page, so
                // success replaces the list.
                lastId = "0";
                mPresenter.queryTicketsInfo(phoneNum, lastId);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The reload button shows a loading label during the fetch, and the success
                // callback sets it back to the retry label.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.queryTicketsInfo(phoneNum, lastId);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload tap restarts from the first page, just like a pull-to-refresh.
                lastId = "0";
                mPresenter.queryTicketsInfo(phoneNum, lastId);
            }
        });

    }
}
