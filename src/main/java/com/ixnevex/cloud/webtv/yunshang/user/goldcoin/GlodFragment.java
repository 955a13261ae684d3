/*
 * Fragment on the wallet screen that shows a chart of coin amounts and a paged list of coin
 * records. The first page comes from outside: pull-to-refresh and the reload button call the host
 * WalletActivity's getData, and results are pushed in through setBean or dataError. Further pages
 * are loaded here by posting an encrypted JSON request, and the response is decoded with the same
 * key. The request uses lastdate, the date of the last record shown, as its cursor. Requests are
 * tagged so that onDestroyView can cancel them, and cancelled calls report nothing.
 */
package com.ixnevex.cloud.webtv.yunshang.user.goldcoin;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.ixnevex.cloud.webtv.yunshang.entity.MoreMoneyClass;
import com.ixnevex.cloud.webtv.yunshang.entity.WallerBean;
import com.ixnevex.cloud.webtv.yunshang.user.wallet.WalletActivity;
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

/**
 * 金币
 */

public class GlodFragment extends ActivityBaseFragment {
    @BindView(R.id.glodform)
    GlodForm glodform;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.loading_mask)
    LoadingLayout loadingMask;


    /**
     * Backing list for adapter; it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<WallerBean.ExchangeListBean> exchangeList;
    private CommonAdapter<WallerBean.ExchangeListBean> adapter;

    /**
     * Paging cursor: empty until a page has loaded, then the date of the last record in the list.
     */
    private String lastdate = "";
    /**
     * Shared by every request this fragment sends, so all of them can be cancelled together.
     */
    private final String tag = "GlodFragmentTag";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_glod, container, false);
    }

    @Override
    protected void onFristVisible() {
        // Views are set up on first visibility.
        initView();
    }

    private void initView() {
        loadingMask.setStatus(LoadingLayout.Loading);
        loadingMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shows the spinner again before asking the host to reload; the cast requires the
                // fragment to be attached to WalletActivity.
                loadingMask.setStatus(LoadingLayout.Loading);
                ((WalletActivity) getActivity()).getData();
            }
        });

        exchangeList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter = new CommonAdapter<WallerBean.ExchangeListBean>(getContext(), R.layout.goldcoin_detail_layout, exchangeList) {
            @Override
            protected void convert(ViewHolder holder, final WallerBean.ExchangeListBean exchangeListBean, int position) {
                // Skips binding once the activity is gone, because the colour lookups below need
                // its context.
                if (getActivity() == null || getActivity().isFinishing()) return;
                holder.setText(R.id.title, GlodRule.getTitle(exchangeListBean.getType()));
                holder.setText(R.id.describe, GlodRule.getDescribe(exchangeListBean.getType()));
                holder.setText(R.id.time, exchangeListBean.getDate());
                TextView detailed = holder.getView(R.id.detailed);
                TextView glodText = holder.getView(R.id.glodText);
                glodText.setText("金币");
                // Example: a coin value of 20 shows "+20" in the base colour. A value of 0 shows
                // "0" and -20 shows "-20", both in black, because only positive amounts get a sign
                // added.
                if (exchangeListBean.getCoin() > 0) {
                    detailed.setText("+" + exchangeListBean.getCoin());
                    detailed.setTextColor(ContextCompat.getColor(getContext(), R.color.global_base));
                    glodText.setTextColor(ContextCompat.getColor(getContext(), R.color.global_base));
                } else {
                    detailed.setText(String.valueOf(exchangeListBean.getCoin()));
                    detailed.setTextColor(ContextCompat.getColor(getContext(), R.color.global_black_lv0));
                    glodText.setTextColor(ContextCompat.getColor(getContext(), R.color.global_black_lv0));
                }

            }
        });

        refresh.setEnableLoadMore(true);
        refresh.setEnableRefresh(true);
        // The content cannot be touched while a refresh is running.
        refresh.setDisableContentWhenRefresh(true);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));

        // Refresh reloads everything through the host, not through this fragment's own request.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((WalletActivity) getActivity()).getData();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the page after the last loaded record.
                getData(lastdate);
            }
        });

    }

    private void getData(String lastDate) {
        // With no network, no request is sent, and the error path still stops both indicators.
        if (NetUtil.isNetworkAvalible(AppContext.getApp())) {
            // Supplies the URL and codeKey; the same key encrypts the body here and decrypts the
            // response in the callback.
            Map<String, String> map = DESedeUtil.encodeMapUrl("http://mps.sample-portal.example/api");
            JSONObject jsonObject = new JSONObject();
            try {
                String userName = (String) AppContext.getApp().getConValue("userName");
                jsonObject.put("name", "coinHistory");
                jsonObject.put("version", MyConfig.version);
                jsonObject.put("username", userName);
                jsonObject.put("siteId", 211);
                jsonObject.put("lastDate", lastDate);
            } catch (JSONException e) {
                // A failed put is only logged; the request is still sent with the fields added so
                // far.
                e.printStackTrace();
            }
            OkHttpUtils.postByte().url(map.get("url")).content(DESedeUtil.encryptMode(map.get("codeKey"), jsonObject.toString())).mediaType(MediaType.parse("application/json;charset=utf-8")).tag(tag).build().execute(new DeCodeGenericsCallback<MoreMoneyClass>(new JsonGenericsSerializator(), map.get("codeKey")) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A cancel from onDestroyView is not shown as an error.
                    if (!call.isCanceled()) {
                        getDataError("获取数据失败");
                    }
                }

                @Override
                public void onResponse(MoreMoneyClass response, int id) {
                    if (response.getCode() == 200) {
                        getDataSuccess(response.getData());
                    } else {
                        // Falls back to a generic text when the server message is empty.
                        getDataError(TextUtils.isEmpty(response.getMessage()) ? "请求失败" : response.getMessage());
                    }
                }
            });
        } else {
            getDataError("无网络连接，请检查您的网络...");
        }
    }

    private void getDataSuccess(List<WallerBean.ExchangeListBean> data) {
        // Both indicators are stopped because either a refresh or a load-more may have started the
        // call.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // An empty page leaves lastdate unchanged, so the next load-more sends the same cursor.
        if (data == null || data.isEmpty()) {
            Toasty.normal(getContext(), "没有更多了").show();
        } else {
            exchangeList.addAll(data);
            adapter.notifyDataSetChanged();
            // Advances the cursor to the last appended record.
            lastdate = data.get(data.size() - 1).getDate();
        }
    }

    private void getDataError(String message) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        Toasty.normal(getContext(), message).show();
    }

    @Override
    protected void create() {

    }

    @Override
    protected void onHide() {

    }

    @Override
    protected void onVisible() {

    }


    public void setBean(WallerBean bean) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Takes the host's result. The list is replaced rather than appended, and if the new list
        // is empty, lastdate keeps its previous value.
        loadingMask.setStatus(LoadingLayout.Success);
        exchangeList.clear();
        if (bean.getExchangeList() != null && !bean.getExchangeList().isEmpty()) {
            lastdate = bean.getExchangeList().get(bean.getExchangeList().size() - 1).getDate();
            exchangeList.addAll(bean.getExchangeList());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // coinList must be non-null. values and times are filled in step so the chart's columns
        // and points line up.
        List<WallerBean.CoinListBean> coinList = bean.getCoinList();
        int values[] = new int[coinList.size()];
        String[] times = new String[coinList.size()];
        for (int i = 0; i < coinList.size(); i++) {
            values[i] = coinList.get(i).getCoin();
            // Drops the first five characters, which keeps month and day from a year-first date;
            // each date needs at least five characters.
            times[i] = coinList.get(i).getDate().substring(5);
        }
        // setValues must come before update so points is sized before the redraw.
        glodform.setValues(values);
        glodform.setTimes(times);
        glodform.update();
    }


    public void dataError(String message) {
        loadingMask.setErrorText(message);
        loadingMask.setReloadButtonText("点击重试");
        loadingMask.setErrorImage(R.drawable.error_content);
        // Shows the error screen, whose reload button triggers onReload above.
        loadingMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void onDestroyView() {
        // Cancels before the views are released, so pending callbacks see a cancelled call and
        // skip reporting.
        OkHttpUtils.getInstance().cancelTag(tag);
        super.onDestroyView();
    }
}
