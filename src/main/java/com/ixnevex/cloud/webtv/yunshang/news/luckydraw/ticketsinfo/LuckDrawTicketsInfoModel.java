/*
 * Fetches one page of invoices over HTTP and reports the result to the presenter. The request
 * sends a fixed site id, the phone number and the cursor. Each outcome is turned into either a
 * success call or a numbered error. The cursor decides the variant: "0" yields isMore false and
 * the even codes 0, 2 and 4, while any other cursor yields isMore true and the odd codes 1, 3 and
 * 5.
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw.ticketsinfo;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.base.Url;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonLuckDrawQueryInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class LuckDrawTicketsInfoModel implements LuckDrawTicketsInfoContract.LuckDrawTicketsInfoModel {

    private LuckDrawTicketsInfoPresenter mPresenter;
    public LuckDrawTicketsInfoModel(LuckDrawTicketsInfoPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void queryTicketsInfo(final String phoneNum, final String lastId) {
        OkHttpUtils
                .get()
                .url(Url.QUERY_LUCK_DRAW_TICKETS)
                .addParams("siteId", "211")
                .addParams("phoneNum", phoneNum)
                .addParams("lastId", lastId)
                .build()
                .execute(new GenericsCallback<JsonLuckDrawQueryInfo>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure becomes code 0 on a first page, shown as a
                        // no-network mask, or code 1 on a load-more, shown as a toast.
                        if ("0".equals(lastId)) {
                            mPresenter.queryTicketsInfoError(0, "网络异常，查询失败！");
                        } else {
                            mPresenter.queryTicketsInfoError(1, "网络异常，查询失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonLuckDrawQueryInfo response, int id) {
                        // Success needs status 200 and at least one row, so the view can always
                        // read the last row to update its cursor.
                        if (response.getCode() == 200&&response.getData()!=null&&response.getData().size()>0) {
                            if ("0".equals(lastId)) {
                                mPresenter.queryTicketsInfoSuccess(response.getData(), false);
                            } else {
                                mPresenter.queryTicketsInfoSuccess(response.getData(), true);
                            }
                        }else if(response.getCode() == 202||response.getCode() == 200||response.getData()!=null&&response.getData().size()<1){
                            if ("0".equals(lastId)) {
                                mPresenter.queryTicketsInfoError(2, "暂无任何发票信息！");
                            } else {
                                mPresenter.queryTicketsInfoError(3, "没有更多发票信息！");
                            }
                        }else {
                            // Every other response is a general failure: code 4 on a first page,
                            // shown as an error mask, or code 5 on a load-more, shown as a toast.
                            if ("0".equals(lastId)) {
                                mPresenter.queryTicketsInfoError(4, "查询失败！");
                            } else {
                                mPresenter.queryTicketsInfoError(5, "查询失败！");
                            }
                        }

                    }
                });
    }
}
