/*
 * Loads the four parts of a government detail screen (top, middle, bottom recommendations and
 * meeting rooms) over HTTP and reports each result or failure to the presenter. Each method sends
 * an asynchronous GET with the fixed siteId "211". The callback maps the JSON response onto an
 * entity and then calls the matching presenter setter or error method. The only shared state is
 * the presenter reference. The methods are independent, so they may be called in any order.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.government.detail;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonMeetingRoom;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonNotGather;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnion;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnionRec;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class GovernmentDetailModel implements GovernmentDetailContract.GovernmentDetailModel {

    /**
     * Set once in the constructor; every success and error callback of all four requests is
     * delivered here.
     */
    private GovernmentDetailPresenter mPresenter;

    public GovernmentDetailModel(GovernmentDetailPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getTop(String sections) {
        // The sections value is sent unchanged as the "sections" parameter. The request is tagged
        // with the application context, as the middle and bottom requests are.
        OkHttpUtils
                .get()
                .url("http://config.example/App_Config/app/sectionsTop")
                .addParams("siteId", "211")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("sections", sections)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonNotGather>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A cancelled call is ignored, so cancelling the request does not show the
                        // network-failure message.
                        if (!call.isCanceled()) {
                            mPresenter.setTopError("网络异常，加载轮播失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonNotGather jsonNotGather, int i) {
                        // Unlike the other responses, the code field is not checked here: any
                        // non-empty data list is accepted. A null or empty list goes to
                        // setTopError.
                        if (jsonNotGather.getData() != null && jsonNotGather.getData().size() > 0) {
                            mPresenter.setTop(jsonNotGather.getData());
                        } else {
                            mPresenter.setTopError("error or no data!");
                        }
                    }
                });
    }

    @Override
    public void getMiddle(String sections) {
        // Uses the same subSection endpoint as SpecialListModel but with type "1". The sections
        // value is sent under the parameter name "setions".
        OkHttpUtils
                .get()
                .url("http://config.example/App_Config/news/subSection")
                .addParams("siteId", "211")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("type", "1")
                .addParams("setions", sections)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonUnion>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (!call.isCanceled()) {
                            // The first argument of setError marks the failure kind: 0 for a
                            // failed request, 1 for an unexpected response code and 2 for no
                            // content.
                            mPresenter.setError(0, "网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonUnion jsonUnion, int i) {
                        // Code 200 with a non-empty list is the only success. Code 200 with an
                        // empty list and code 202 both give 2. Any other code, for example 500,
                        // gives 1.
                        if (jsonUnion.getCode() == 200) {
                            if (jsonUnion.getData() != null && jsonUnion.getData().size() > 0) {
                                mPresenter.setMiddle(jsonUnion.getData());
                            } else {
                                mPresenter.setError(2, "暂无任何内容！");
                            }
                        } else if (jsonUnion.getCode() == 202) {
                            mPresenter.setError(2, "暂无任何内容！");
                        } else {
                            mPresenter.setError(1, "解析出错，加载失败！");
                        }
                    }
                });
    }

    /**
     * Loads the recommended items for a catalog. setBottomError gets 0 for a 200 response with no
     * data and 1 for any other code or a failed request.
     */
    @Override
    public void getBottom(String catalogId) {
        OkHttpUtils
                .get()
                .url("http://config.example/App_Config/app/town")
                .addParams("siteId", "211")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("catalogID", catalogId)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonUnionRec>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (!call.isCanceled()) {
                            mPresenter.setBottomError(1, "网络异常，加载推荐内容失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonUnionRec jsonUnionRec, int i) {
                        if (jsonUnionRec.getCode() == 200) {
                            if (jsonUnionRec.getData() != null && jsonUnionRec.getData().size() > 0) {
                                // Null data and an empty list both take the else branch, so
                                // setBottom never receives an empty list.
                                mPresenter.setBottom(jsonUnionRec.getData());
                            } else {
                                mPresenter.setBottomError(0, "error or no data!");
                            }
                        } else {
                            mPresenter.setBottomError(1, "error or no data!");
                        }
                    }
                });
    }

    @Override
    public void getMeetingRoom(String catalogId) {
        // This request has no tagName parameter and no tag, unlike the other three.
        OkHttpUtils
                .get()
                .url("http://live.example/metting/street")
                .addParams("siteId", "211")
                .addParams("catalogId", catalogId)
                .build()
                .execute(new GenericsCallback<JsonMeetingRoom>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // There is no cancellation check here, so a cancelled call is also
                        // reported through getMeetingError.
                        mPresenter.getMeetingError();
                    }

                    @Override
                    public void onResponse(JsonMeetingRoom jsonMeetingRoom, int i) {
                        // Only a null payload is rejected. An empty payload with code 200 is
                        // passed to getMeetingSuccess unchanged.
                        if (jsonMeetingRoom.getCode() == 200 && jsonMeetingRoom.getData() != null) {
                            mPresenter.getMeetingSuccess(jsonMeetingRoom.getData());
                        } else {
                            mPresenter.getMeetingError();
                        }
                    }
                });
    }
}
