/*
 * Issues the picture-news HTTP requests for a presenter and turns each outcome into a presenter
 * callback instead of a return value. getDetail fetches the article content, count reports a view,
 * and collect and cancelCollect add or remove a favourite through an endpoint read from
 * configuration. Each request is an asynchronous OkHttpUtils GET tagged with the shared context
 * from ContextUtilts, so results arrive later on the callback objects. The user name and the
 * favourites endpoint are read from AppContext on every call rather than cached.
 */
package com.ixnevex.cloud.webtv.yunshang.news.picturenews;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPicture;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class PictureNewsModel implements PictureNewsContract.PictureNewsModel{

    /**
     * Receives every result and error; set once by the constructor and never replaced.
     */
    private PictureNewsPresenter mPresenter;

    public PictureNewsModel(PictureNewsPresenter presenter){
        this.mPresenter=presenter;
    }

    @Override
    public void getDetail(String newsId) {
        // Read at call time so the currently stored user name is the one sent with the request.
        String userName = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils
                .get()
                .url("http://conf.app.example/App_Config/news/imageNews")
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("userName",userName)
                .addParams("siteId", String.valueOf(211))
                .addParams("newsId", newsId)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonPicture>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call is dropped silently; any other transport failure
                        // becomes error type 0 with a network message.
                        if (!call.isCanceled()) {
                            mPresenter.setError(0,"网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonPicture response, int id) {
                        // Error types used here: 0 network, 1 unreadable or failed response, 2
                        // nothing to show.
                        if(response.getCode()==200) {
                            // Only a 200 whose data holds at least one content item reaches
                            // setDetail; null data, a null content list or a list of size 0 all
                            // fall to error type 2.
                            if(response.getData()!=null&&response.getData().getContent()!=null&&response.getData().getContent().size()>0) {
                                mPresenter.setDetail(response.getData());
                            }else{
                                mPresenter.setError(2,"暂无任何内容！");
                            }
                        }else if(response.getCode()==202){
                            mPresenter.setError(2,"暂无任何内容！");
                        }else{
                            // Any other code, for example 500, is reported as error type 1.
                            mPresenter.setError(1,"解析出错，加载失败！");
                        }
                    }
                });
    }

    @Override
    public void count(String newsId) {
        // Reports a view of the article; the outcome only reaches the log, never the presenter,
        // and no user name is sent.
        OkHttpUtils.get().url("http://conf.app.example/App_Config/news/NewsCount")
                .addParams("newsId",newsId)
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId", String.valueOf(211))
                .tag(ContextUtilts.getInstance().getmContext())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                call.isCanceled();
            }
            @Override
            public void onResponse(String response, int id) {
                if(null == response){
                    Log.e("error_count","新闻点击数返回为空！");
                }else {
                    Log.i("success_count","点击数统计成功！");
                }
            }
        });
    }

    @Override
    public void collect(String articleId){
        // The favourites endpoint address comes from configuration, and the action is picked by
        // the method parameter rather than by the path.
        String HttpCodeUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        String userName = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils.get().url(HttpCodeUrl)
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("method", "collectArticle")
                .addParams("userName", userName)
                .addParams("siteId", String.valueOf(211))
                .addParams("articleID", articleId)
                .tag(ContextUtilts.getInstance().getmContext()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A real failure logs the exception message, or a placeholder when it is null, and
                // reports a retry message; a cancelled call instead notifies the presenter through
                // cancelCollect.
                if(!call.isCanceled()) {
                    Log.i("@@收藏出错", e.getMessage() == null ? "空" : e.getMessage());
                    mPresenter.collectError("网络异常，请稍后重试！");
                }else{
                    mPresenter.cancelCollect();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Success is detected by the substring SUCCESS anywhere in the raw body, without
                // parsing; any other body counts as a failed collect.
                if(response.contains("SUCCESS")){
                    mPresenter.collectSuccess("成功收藏");
                }else{
                    mPresenter.collectError("收藏失败，请稍后重试！");
                }
            }
        });
    }

    @Override
    public void cancelCollect(String articleId){
        // Same request shape as collect, differing only in the method parameter
        // deleteCollectArticle.
        String HttpCodeUrl = (String) AppContext.getApp().getConValue("HttpCodeUrl");
        String userName = (String) AppContext.getApp().getConValue("userName");
        OkHttpUtils.get()
                .url(HttpCodeUrl)
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("method","deleteCollectArticle")
                .addParams("userName", userName)
                .addParams("siteId", String.valueOf(211))
                .addParams("articleID", articleId)
                .tag(ContextUtilts.getInstance().getmContext()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // As in collect, a cancelled call is routed to presenter.cancelCollect rather than
                // to an error message.
                if(!call.isCanceled()) {
                    Log.i("@@取消收藏出错", e.getMessage() == null ? "空" : e.getMessage());
                    mPresenter.cancelCollectError("网络异常，请稍后重试!");
                }else{
                    mPresenter.cancelCollect();
                }
            }
            @Override
            public void onResponse(String response, int i) {
                Log.i("@@取消收藏",response);
                // The same substring rule as collect decides success; the raw body is logged
                // first.
                if(response.contains("SUCCESS")){
                    mPresenter.cancelCollectSuccess();
                }else{
                    mPresenter.cancelCollectError("取消失败，请稍后重试！");
                }
            }
        });
    }
}
