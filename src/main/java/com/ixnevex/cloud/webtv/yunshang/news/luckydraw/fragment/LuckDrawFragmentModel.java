/*
 * Runs the lucky-draw network requests through OkHttpUtils and turns each finished request into a
 * single presenter callback. Cancelled top and live requests are the exception and report nothing.
 * JsonGenericsSerializator parses each reply into a typed bean. Reads use GET and the invoice
 * commit uses POST, and every request carries the same fixed siteId value. Failures reported with
 * a code use 0 for a failed request and 1 for a reply without usable data.
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw.fragment;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonLuckDrawLive;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonLuckDrawPhase;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonLuckDrawQueryInfo;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonNotGather;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class LuckDrawFragmentModel implements LuckDrawFragmentContract.LuckDrawModel {
    /**
     * Every callback targets the concrete presenter that built this model, held for the model's
     * whole lifetime.
     */
    private LuckDrawFragmentPresenter mPresenter;

    public LuckDrawFragmentModel(LuckDrawFragmentPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * Fetches top news items for the given sections. The request is tagged with the app context,
     * so OkHttpUtils can cancel it together with other requests carrying that tag.
     */
    @Override
    public void getTop(String sections) {
        OkHttpUtils.get().url("http://conf.app-config.example/App_Config/app/sectionsTop")
                .addParams("siteId", "211")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("sections", sections)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonNotGather>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(final Call call, Exception e, int id) {
                        // A cancelled call ends silently; any other failure reports no data.
                        if (!call.isCanceled()) {
                            mPresenter.setTop(false, null);
                        }
                    }

                    @Override
                    public void onResponse(JsonNotGather response, int id) {
                        // The reply code is not checked here. Any non-empty list counts as data,
                        // and a null or empty list falls back to setTop(false, null).
                        if (response.getData() != null && response.getData().size() > 0) {
                            mPresenter.setTop(true, response.getData());
                        } else {
                            mPresenter.setTop(false, null);
                        }
                    }
                });
    }

    /**
     * Loads the live entry list for a menu, sending menuType fixed at 2 alongside the caller's
     * menuId and menuSecType.
     */
    @Override
    public void getLive(String menuId, String menuSecType) {
        OkHttpUtils.get().url("http://conf.app-config.example/App_Config/menuSec/getMenuSecList")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId", "211")
                .addParams("menuId", menuId)
                .addParams("menuSecType", menuSecType)
                .addParams("menuType", "2")
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonLuckDrawLive>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(final Call call, Exception e, int id) {
                        if (!call.isCanceled()) {
                            mPresenter.setLive(null);
                        }
                    }

                    @Override
                    public void onResponse(JsonLuckDrawLive response, int id) {
                        // Every path except code 200 with a non-empty list passes null, so the
                        // presenter never receives an empty list from here.
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0)
                                mPresenter.setLive(response.getData());
                            else
                                mPresenter.setLive(null);
                        } else {
                            mPresenter.setLive(null);
                        }
                    }
                });
    }

    /**
     * Requests the current draw phase. Unlike top and live, this request is not tagged, and its
     * error path does not check for cancellation.
     */
    @Override
    public void getPhase() {
        OkHttpUtils.get().url(Url.LUCK_DRAW_PHASE)
                .addParams("siteId", "211")
                .build()
                .execute(new GenericsCallback<JsonLuckDrawPhase>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(final Call call, Exception e, int id) {
                        // Code 0 marks a failed request and code 1 a reply without usable data;
                        // the presenter forwards only the message.
                        mPresenter.setPhaseError(0, "网络异常！");
                    }

                    @Override
                    public void onResponse(JsonLuckDrawPhase response, int id) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            mPresenter.setPhase(response.getData());
                        } else {
                            mPresenter.setPhaseError(1, "获取信息失败！");
                        }
                    }
                });
    }

    /**
     * Looks up entries registered under a phone number, always starting from lastId 0.
     */
    @Override
    public void queryInfo(String phoneNum) {
        OkHttpUtils.get().url(Url.QUERY_LUCK_DRAW_INFO)
                .addParams("siteId", "211")
                .addParams("phoneNum", phoneNum)
                .addParams("lastId", "0")
                .build()
                .execute(new GenericsCallback<JsonLuckDrawQueryInfo>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(final Call call, Exception e, int id) {
                        mPresenter.setQueryInfoError(0, "网络异常，查询失败！");
                    }

                    @Override
                    public void onResponse(JsonLuckDrawQueryInfo response, int id) {
                        // A missing data list counts as none with code 200 or 202 and as an error
                        // with any other code.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            mPresenter.setQueryInfoSuccess(true, response.getData());
                        } else if (response.getCode() == 202 || response.getCode() == 200 || response.getData() != null && response.getData().size() < 1) {
                            mPresenter.setQueryInfoSuccess(false, null);
                        } else {
                            mPresenter.setQueryInfoError(1, "查询失败，请稍后再试！");
                        }
                    }
                });
    }

    /**
     * Uses the same request shape and branching as queryInfo against the ticket endpoint. The
     * no-data case is reported as queryTicketInfoSuccess(null) instead of a false flag.
     */
    @Override
    public void queryTicketInfo(String phoneNum) {
        OkHttpUtils.get().url(Url.QUERY_LUCK_DRAW_TICKETS)
                .addParams("siteId", "211")
                .addParams("phoneNum", phoneNum)
                .addParams("lastId", "0")
                .build()
                .execute(new GenericsCallback<JsonLuckDrawQueryInfo>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(final Call call, Exception e, int id) {
                        mPresenter.queryTicketInfoError(0, "网络异常，查询失败！");
                        // Logs the exception text after the presenter has been notified.
                        Log.e("@@@@@@@", e.toString());
                    }

                    @Override
                    public void onResponse(JsonLuckDrawQueryInfo response, int id) {
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            mPresenter.queryTicketInfoSuccess(response.getData());
                        } else if (response.getCode() == 202 || response.getCode() == 200 || response.getData() != null && response.getData().size() < 1) {
                            mPresenter.queryTicketInfoSuccess(null);
                        } else {
                            mPresenter.queryTicketInfoError(1, "查询失败，请稍后再试！");
                        }
                    }
                });
    }

    /**
     * Posts the invoice form fields as form parameters together with the fixed siteId. Any reply
     * code other than 200 counts as a failure and carries the server's message.
     */
    @Override
    public void commitInfo(String code, String codeNum, String money, String receiptDate, String phoneNum, String businessName) {
        OkHttpUtils.post().url(Url.LUCK_DRAW_ADD)
                .addParams("siteId", "211")
                .addParams("code", code)
                .addParams("codeNum", codeNum)
                .addParams("money", money)
                .addParams("receiptDate", receiptDate)
                .addParams("phoneNum", phoneNum)
                .addParams("businessName", businessName)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(final Call call, Exception e, int id) {
                        mPresenter.commitResult(false, "网络异常，提交失败！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.commitResult(true, "提交成功！");
                        } else {
                            // Appending an empty string turns a null server message into the text
                            // "null" instead of passing null to the view.
                            mPresenter.commitResult(false, response.getMessage() + "");
                        }
                    }
                });
    }
}
