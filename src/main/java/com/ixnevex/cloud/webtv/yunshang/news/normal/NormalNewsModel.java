/*
 * Sends the news detail screen's HTTP requests through OkHttpUtils and turns each answer into one
 * presenter call. Most requests go through get(), which adds the site name, site id, article id
 * and current user name and tags the call with the shared context; adverts, collect and the new
 * comment build their own requests. For the detail and comments, code 200 with data is success,
 * 200 or 202 without data means there is nothing to show, and other codes or network errors are
 * failures. Every callback reports to the presenter, except count, which ignores its answer.
 */
package com.ixnevex.cloud.webtv.yunshang.news.normal;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAdvHome;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonNewsCoin;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonNewsComment;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonNormalNews;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Model behind the news detail screen: the article, its adverts and comments, praise, collect,
 * view count, new comments and the coins earned by reading. Every answer goes to the presenter.
 */
public class NormalNewsModel implements NormalNewsContract.NormalModel {
    /**
     * Base of the article requests; each call appends a service name such as "commentList".
     */
    private static final String NEWS = "http://conf.app.example/App_Config/news/";
    private NormalNewsPresenter mPresenter;

    public NormalNewsModel(NormalNewsPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Read at request time, so a login during the screen's life is used by the next request.
     */
    private static String userName() {
        return (String) AppContext.getApp().getConValue("userName");
    }

    /** A GET of the site's news service, tagged with the shared context. */
    private static GetBuilder get(String url, String nid) {
        // Every request built here carries the same four parameters; only the path differs between
        // detail, comments, praise, cancel praise, count and coins.
        return OkHttpUtils.get().url(url)
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("siteId", String.valueOf(211))
                .addParams("newsId", nid)
                .addParams("userName", userName())
                .tag(ContextUtilts.getInstance().getmContext());
    }

    @Override
    public void getDetail(String nid) {
        get(NEWS + "commonNews", nid).build().execute(new GenericsCallback<JsonNormalNews>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.detailError(0, "网络异常，加载失败！");
            }

            @Override
            public void onResponse(JsonNormalNews response, int id) {
                // Code 200 with data is the only success; 200 without data or 202 means the
                // article is gone (flag 2), any other code a parse failure (flag 1).
                if (response.getCode() == 200 && response.getData() != null) {
                    mPresenter.setDetail(response.getData());
                } else if (response.getCode() == 202 || response.getCode() == 200) {
                    mPresenter.detailError(2, "该新闻不存在或已被删除！");
                } else {
                    mPresenter.detailError(1, "解析出错，加载失败！");
                }
            }
        });
    }

    @Override
    public void getAdv(String type) {
        OkHttpUtils.get().url("http://conf.app.example/App_Config/adv/list")
                .addParams("siteId", String.valueOf(211))
                .addParams("type", type)
                .build().execute(new GenericsCallback<JsonAdvHome>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.advError();
            }

            @Override
            public void onResponse(JsonAdvHome response, int id) {
                // An empty list is treated like an error, so the banner hides rather than showing
                // nothing.
                if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                    mPresenter.setAdv(response.getData());
                } else {
                    mPresenter.advError();
                }
            }
        });
    }

    @Override
    public void getComment(String nid) {
        get(NEWS + "commentList", nid).build().execute(new GenericsCallback<JsonNewsComment>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.commentError(1, "网络异常，评论加载失败！");
            }

            @Override
            public void onResponse(JsonNewsComment response, int id) {
                // Flag 0: no comments yet; 1: the comments could not be had.
                if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                    mPresenter.commentSuccess(response.getData());
                } else if (response.getCode() == 200 || response.getCode() == 202) {
                    mPresenter.commentError(0, "暂无评论，快来抢沙发吧！");
                } else {
                    mPresenter.commentError(1, "评论加载失败！");
                }
            }
        });
    }

    @Override
    public void like(String nid) {
        get(NEWS + "praise", nid).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.likeError("网络异常，请稍后重试！");
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                // Only code 200 counts; otherwise the server's own message is shown.
                if (response.getCode() == 200) {
                    mPresenter.likeSuccess();
                } else {
                    mPresenter.likeError(response.getMessage());
                }
            }
        });
    }

    @Override
    public void cancelLike(String nid) {
        get(NEWS + "cancelPraise", nid).build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.cancelLikeError("网络异常，请稍后重试！");
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if (response.getCode() == 200) {
                    mPresenter.cancelLikeSuccess();
                } else {
                    mPresenter.cancelLikeError(response.getMessage());
                }
            }
        });
    }

    /** Collect and cancel share the runtime "HttpCodeUrl" address; "method" picks the action. */
    private void collectRequest(String nid, final boolean add) {
        // The address is read from AppContext on each call.
        OkHttpUtils.get().url((String) AppContext.getApp().getConValue("HttpCodeUrl"))
                .addParams("tagName", ChannelConfig.SITE_NAME)
                .addParams("method", add ? "collectArticle" : "deleteCollectArticle")
                .addParams("userName", userName())
                .addParams("siteId", String.valueOf(211))
                .addParams("articleID", nid)
                .tag(ContextUtilts.getInstance().getmContext()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call is told apart from a failed one, so no error toast appears for
                // it.
                if (call.isCanceled()) {
                    mPresenter.cancelCollect();
                } else if (add) {
                    mPresenter.collectError("网络异常，请稍后重试！");
                } else {
                    mPresenter.cancelCollectError("网络异常，请稍后重试！");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Success is judged by the text containing "SUCCESS", not by a parsed code; any
                // other body gives the failure message of the action asked for.
                boolean done = response.contains("SUCCESS");
                if (add && done) {
                    mPresenter.collectSuccess("成功收藏");
                } else if (add) {
                    mPresenter.collectError("收藏失败，请稍后重试！");
                } else if (done) {
                    mPresenter.cancelCollectSuccess();
                } else {
                    mPresenter.cancelCollectError("取消失败，请稍后重试！");
                }
            }
        });
    }

    @Override
    public void collect(String nid) {
        collectRequest(nid, true);
    }

    @Override
    public void cancelCollect(String nid) {
        collectRequest(nid, false);
    }

    @Override
    public void count(String nid) {
        // The count is only recorded; its answer is not shown.
        get(NEWS + "NewsCount", nid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

    @Override
    public void sendComment(String content, String nid, String userId, String name, String userIcon, String reviewId) {
        // Posted rather than built by get(): the user name comes from the caller instead of
        // AppContext, and there is no tagName or context tag.
        OkHttpUtils.post().url(NEWS + "addComment")
                .addParams("siteId", String.valueOf(211))
                .addParams("newsId", nid)
                .addParams("content", content)
                .addParams("userName", userId)
                .addParams("nickName", name)
                .addParams("headIcon", userIcon)
                .addParams("reviewId", reviewId)
                .build().execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.sendError("网络异常，评论失败！");
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if (response.getCode() == 200) {
                    mPresenter.sendSuccess("评论成功！");
                } else {
                    mPresenter.sendError(response.getMessage());
                }
            }
        });
    }

    @Override
    public void getCoin(String nid) {
        get(NEWS + "readCoin", nid).build().execute(new GenericsCallback<JsonNewsCoin>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mPresenter.getCoinFailure("网络异常！");
            }

            @Override
            public void onResponse(JsonNewsCoin response, int id) {
                // Any other code becomes a message from LoginUtils.getScoreMessage, and the screen
                // then stops the ring.
                if (response.getCode() == 200) {
                    mPresenter.getCoinSuccess(response.getData());
                } else {
                    mPresenter.getCoinFailure(LoginUtils.getScoreMessage(response.getCode()));
                }
            }
        });
    }
}
