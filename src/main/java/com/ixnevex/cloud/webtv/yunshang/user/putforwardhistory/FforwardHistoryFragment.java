/*
 * Shows the user's cash-withdrawal history as a paged list with pull-to-refresh and load-more.
 * Setup is lazy: the views, listeners and first request are created only when the fragment first
 * becomes visible. Every load goes through `getData`, which posts an encrypted request with the
 * date of the last item shown. The result reaches `getDataSuccess` or `getDataError`, and both use
 * `lastdate` to tell a first page (`""`) from a later page. `lastdate` is the state shared by the
 * refresh, load-more and reload paths, and each of those paths resets it or keeps it before
 * calling `getData`.
 */
package com.ixnevex.cloud.webtv.yunshang.user.putforwardhistory;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.ActivityBaseFragment;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.FforwarkHistoryClass;
import com.ixnevex.cloud.webtv.yunshang.entity.FrowarkHistoryBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class FforwardHistoryFragment extends ActivityBaseFragment {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.load_mask)
    LoadingLayout loadingMask;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list owned by `adapter`; it is changed only in `getDataSuccess`, followed by
     * `notifyDataSetChanged()`.
     */
    private List<FrowarkHistoryBean> mdata;
    private CommonAdapter<FrowarkHistoryBean> adapter;
    /**
     * Every request carries this tag, so `onDestroyView` can cancel all requests still pending for
     * this fragment at once.
     */
    private final String tag = "FforwardHistoryFragmentTag";
    /**
     * Paging cursor: `""` means the next load is a first page. Otherwise it holds the `gmtCreate`
     * of the last item shown, and the server is asked for the records that follow it.
     */
    private String lastdate = "";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fforward_history, container, false);
    }

    @Override
    protected void create() {

    }

    @Override
    protected void onVisible() {

    }

    /**
     * `initView` runs only on first visibility, so the refresh layout, adapter and first request
     * are set up once and only after the user opens this tab.
     */
    @Override
    protected void onFristVisible() {
        initView();
    }

    @Override
    protected void onHide() {

    }


    private void initView() {
        loadingMask.setStatus(LoadingLayout.Loading);
        // The reload button appears only on the first-page error screen, so reload starts again
        // from page one.
        loadingMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadingMask.setStatus(LoadingLayout.Loading);
                lastdate = "";
                getData(lastdate);
            }
        });
        refresh.setEnableLoadMore(true);
        refresh.setEnableRefresh(true);
        // Blocks touches on the list while a refresh is in progress, so the user cannot scroll or
        // tap items while `mdata` is about to be cleared.
        refresh.setDisableContentWhenRefresh(true);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                lastdate = "";
                getData(lastdate);
            }
        });

        // Load-more keeps the current `lastdate`, so it asks for records after the last item
        // shown.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(lastdate);
            }
        });
        mdata = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new CommonAdapter<FrowarkHistoryBean>(getContext(), R.layout.fforwardhistory_layout, mdata) {
            @Override
            protected void convert(ViewHolder holder, FrowarkHistoryBean bean, int position) {
                // Each row shows the amount, the creation time and the status label that
                // `getProcess` derives from the numeric process code.
                holder.setText(R.id.cashnum, "现金" + bean.getMoney() + "元");
                holder.setText(R.id.cashtime, bean.getGmtCreate());
                holder.setText(R.id.cashstatus, getProcess(bean.getProcess()));
            }
        };
        recyclerView.setAdapter(adapter);
        getData(lastdate);
    }

    /**
     * Builds the request body with the stored user name and `lastDate`. The body is encrypted with
     * the `codeKey` from `encodeMapUrl` and posted as JSON to the `url` from the same map, and the
     * callback decodes the reply with that key. With no network, it skips the request and reports
     * an error directly.
     */
    private void getData(String lastDate) {
        if (NetUtil.isNetworkAvalible(AppContext.getApp())) {
            Map<String, String> data = DESedeUtil.encodeMapUrl("http://cash-service.example/api");
            JSONObject jsonObject = new JSONObject();
            try {
                String userName = (String) AppContext.getApp().getConValue("userName");
                jsonObject.put("name", "cashHistory");
                jsonObject.put("version", MyConfig.version);
                jsonObject.put("username", userName);
                jsonObject.put("siteId", 211);
                jsonObject.put("lastDate", lastDate);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkHttpUtils.postByte()
                    .url(data.get("url"))
                    .content(DESedeUtil.encryptMode(data.get("codeKey"), jsonObject.toString()))
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .tag(tag)
                    .build()
                    .execute(new DeCodeGenericsCallback<FforwarkHistoryClass>(new JsonGenericsSerializator(), data.get("codeKey")) {


                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Calls cancelled through the tag in `onDestroyView` also end up here.
                            // They are ignored so that the fragment does not touch views that have
                            // already been torn down.
                            if (!call.isCanceled()) {
                                getDataError("获取数据失败");
                                Log.e("fewafw",e.toString());
                            }
                        }

                        @Override
                        public void onResponse(FforwarkHistoryClass response, int id) {

                            // Only code 200 counts as success. Any other code is shown with the
                            // server's message, or with a default message if that message is
                            // empty.
                            if (response.getCode() == 200) {
                                getDataSuccess(response.getData());
                            } else {
                                getDataError(TextUtils.isEmpty(response.getMessage()) ? "请求失败" : response.getMessage());
                            }
                        }
                    });
        } else {
            getDataError("无网络连接，请检查您的网络...");
        }
    }

    /**
     * Both refresh indicators are stopped, whichever one started this load. Example: the first
     * load returns 10 rows, so `mdata` is cleared and filled, and `lastdate` becomes the 10th
     * row's `gmtCreate`. A later load-more that returns an empty list shows the "no more" toast
     * and leaves the rows in place.
     */
    private void getDataSuccess(List<FrowarkHistoryBean> list) {
        loadingMask.setStatus(LoadingLayout.Success);
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (list != null && !list.isEmpty()) {
            // The list is cleared only on a first-page load, so a pull-to-refresh replaces the
            // rows while load-more appends to them.
            if (lastdate.equals("")) {
                mdata.clear();
            }
            mdata.addAll(list);
            adapter.notifyDataSetChanged();
            // The cursor advances only when rows arrive, so an empty later page leaves it where it
            // was and a repeated load-more sends the same date again.
            lastdate = list.get(list.size() - 1).getGmtCreate();
        } else {
            // An empty first page shows the empty-state image with no text, instead of a toast.
            if (lastdate.equals("")) {
                loadingMask.setEmptyText("");
                loadingMask.setEmptyImage(R.drawable.takoutrecord_norecord_pic);
                loadingMask.setStatus(LoadingLayout.Empty);
            } else {
                Toasty.normal(getContext(), "没有更多了").show();
            }
        }

    }

    /**
     * A failed first page replaces the content with the error screen and its retry button. A
     * failed later page only shows a toast, keeping the rows already loaded and the current
     * cursor.
     */
    private void getDataError(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (lastdate.equals("")) {
            loadingMask.setErrorText(message);
            loadingMask.setReloadButtonText("点击重试");
            loadingMask.setErrorImage(R.drawable.error_content);
            loadingMask.setStatus(LoadingLayout.Error);

        } else {
            Toasty.normal(getContext(), message).show();
        }


    }

    /**
     * Maps process codes 1 to 6 to their status labels. Any other code, including 0 or negative
     * values, falls through to the default label.
     */
    private String getProcess(int process) {
        switch (process) {
            case 1:
                return "待审核";
            case 2:
                return "提现中";
            case 3:
                return "审核不通过";
            case 4:
                return "提现成功";
            case 5:
                return "提现失败";
            case 6:
                return "已退款";
        }
        return "处理中";
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the views go away, and their callbacks then take
        // the cancelled branch of `onError`.
        OkHttpUtils.getInstance().cancelTag(tag);
        super.onDestroyView();
    }
}
