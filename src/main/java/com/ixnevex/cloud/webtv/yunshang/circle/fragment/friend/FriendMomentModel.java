/*
 * Runs the friend-circle network calls: recommended friends, the friends' feed, follow, unfollow
 * and commenting. Each method builds a timestamp-based key, encrypts a form-style parameter string
 * with it, and posts it to the API. Every request is tagged with the shared context from
 * ContextUtilts, and the same key string goes to its response callback. Results flow only into the
 * presenter held from construction. The follow calls also carry the ImageView and list position
 * they came from, so the presenter can update that exact row.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment.friend;

import android.util.Log;
import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleComment;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleHome;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonRecFriends;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class FriendMomentModel implements FriendMomentContract.FriendModel {

    /**
     * Receives every outcome; none of these methods return data to the caller, so all UI updates
     * go through this presenter's callbacks.
     */
    private FriendMomentPresenter mPresenter;

    public FriendMomentModel(FriendMomentPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getRecFriends() {

        // The 17-digit millisecond timestamp feeds both the key and the URL query, so the key and
        // the timestamp the server sees always come from the same moment.
        final String request_time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // per-request DESede key derived from the request timestamp
        final String secret = "<KEY_PREFIX>" + request_time + "<KEY_SUFFIX>";
        String url = "http://api.example/api?timestamp=" + request_time;

        // The user name is read from the app's stored config each time, so it reflects whoever is
        // logged in when the call is made.
        String app_uid = (String) AppContext.getApp().getConValue("userName");
        // This request names only the current user; there is no paging value, so the whole list
        // comes back in one reply.
        String data = "siteId=211&method=newFriends&username=" + app_uid;
        String content_encrypt = DESedeUtil.encryptMode(secret, data);
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(content_encrypt)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonRecFriends>(new JsonGenericsSerializator(), secret) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure, an empty or missing list and a non-200 code all end
                        // in the same setRecError call, so the presenter cannot tell them apart.
                        mPresenter.setRecError();
                    }

                    @Override
                    public void onResponse(JsonRecFriends response, int id) {
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                // Only a non-null, non-empty list reaches setRecFriends, so the
                                // presenter never receives an empty list here.
                                mPresenter.setRecFriends(response.getData());
                            } else {
                                mPresenter.setRecError();
                            }
                        } else {
                            mPresenter.setRecError();
                        }
                    }
                });
    }

    @Override
    public void getContent(final String lastId) {

        final String request_time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // per-request DESede key derived from the request timestamp
        final String secret = "<KEY_PREFIX>" + request_time + "<KEY_SUFFIX>";
        String url = "http://api.example/api?timestamp=" + request_time;

        String app_uid = (String) AppContext.getApp().getConValue("userName");
        String data = "siteId=211&method=friendTends&username=" + app_uid + "&lastTopicId=" + lastId;
        String content_encrypt = DESedeUtil.encryptMode(secret, data);
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(content_encrypt)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleHome>(new JsonGenericsSerializator(), secret) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A call that was cancelled, for example through the context tag set
                        // above, reports nothing. Of the error handlers in this file, only this
                        // one checks for cancellation.
                        if (!call.isCanceled()) {
                            // Error numbers follow the same scheme as the main feed: even for a
                            // first load, odd for a further page.
                            if ("0".equals(lastId)) {
                                mPresenter.setError(0, "网络异常，加载失败！");
                            } else {
                                mPresenter.setError(1, "网络异常，获取失败！");
                            }
                        }
                    }

                    @Override
                    public void onResponse(JsonCircleHome response, int id) {
                        if (response.getCode() == 200) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                // The boolean is false for a first load and true when new items
                                // are added below an existing page.
                                if ("0".equals(lastId)) {
                                    mPresenter.setContent(response.getData(), false);
                                } else {
                                    mPresenter.setContent(response.getData(), true);
                                }
                            } else {
                                // For example, a 200 reply with an empty list gives setError(2,
                                // "暂无好友动态！") on a first load and setError(3, "no more") when
                                // paging.
                                if ("0".equals(lastId)) {
                                    mPresenter.setError(2, "暂无好友动态！");
                                } else {
                                    mPresenter.setError(3, "no more");
                                }
                            }
                        } else {
                            // A non-200 code is mapped to text by LoginUtils; 4 marks a first load
                            // and 5 a later page.
                            if ("0".equals(lastId)) {
                                mPresenter.setError(4, LoginUtils.getCircleMessage(response.getCode()));
                            } else {
                                mPresenter.setError(5, LoginUtils.getCircleMessage(response.getCode()));
                            }
                        }
                    }
                });
    }

    @Override
    public void doFollow(final String dstUsername, final ImageView imageView, final int position) {

        final String request_time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // per-request DESede key derived from the request timestamp
        final String secret = "<KEY_PREFIX>" + request_time + "<KEY_SUFFIX>";
        String url = "http://api.example/api?timestamp=" + request_time;

        String app_uid = (String) AppContext.getApp().getConValue("userName");
        // dstUsername is put into the form string as it is, unlike comment text, which is
        // URL-encoded before use.
        String data = "siteId=211&method=follow&username=" + app_uid + "&dstUsername=" + dstUsername;
        String content_encrypt = DESedeUtil.encryptMode(secret, data);
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(content_encrypt)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), secret) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Appending "" turns a null exception message into the text "null", so the
                        // log call always gets a string.
                        Log.e("error_http", e.getMessage() + "");
                        mPresenter.followError("网络异常，关注失败！", imageView);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            // Success passes the view and position, while failure passes only the
                            // view and a message.
                            mPresenter.followSuccess(imageView, position);
                        } else {
                            mPresenter.followError(LoginUtils.getCircleMessage(response.getCode()), imageView);
                        }
                    }
                });
    }

    @Override
    public void undoFollow(final String dstUsername, final ImageView imageView, final int position) {

        final String request_time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // per-request DESede key derived from the request timestamp
        final String secret = "<KEY_PREFIX>" + request_time + "<KEY_SUFFIX>";
        String url = "http://api.example/api?timestamp=" + request_time;

        String app_uid = (String) AppContext.getApp().getConValue("userName");
        String data = "siteId=211&method=unfollow&username=" + app_uid + "&dstUsername=" + dstUsername;
        String content_encrypt = DESedeUtil.encryptMode(secret, data);
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(content_encrypt)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), secret) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures report the same text as a failed follow.
                        mPresenter.unFollowError("网络异常，关注失败！", imageView);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.unFollowSuccess(imageView, position);
                        } else {
                            // Any code other than 200, including codes with their own meaning in
                            // sendComment, is turned into text by LoginUtils.
                            mPresenter.unFollowError(LoginUtils.getCircleMessage(response.getCode()), imageView);
                        }
                    }
                });
    }

    @Override
    public void sendComment(String topicId, String content, final String dstUsername) {
        final String request_time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // per-request DESede key derived from the request timestamp
        final String secret = "<KEY_PREFIX>" + request_time + "<KEY_SUFFIX>";
        String url = "http://api.example/api?timestamp=" + request_time;

        String app_uid = (String) AppContext.getApp().getConValue("userName");
        try {
            // The body is form text, so the comment is encoded to keep an "&" or "=" in it whole.
            content = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the unencoded comment is sent; UTF-8 is a charset every Java
            // runtime must support, so this path should not occur.
            e.printStackTrace();
        }
        // Here the encoded comment is the last field, after reply and topicId. The comment is
        // encoded, so an "&" inside it, such as "a&b" sent as "a%26b", cannot start a new field.
        String data = "siteId=211&method=createPost&username=" + app_uid + "&reply=" + dstUsername + "&topicId=" + topicId + "&" +
                "content=" + content;
        String content_encrypt = DESedeUtil.encryptMode(secret, data);
        OkHttpUtils
                .postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(content_encrypt)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonCircleComment>(new JsonGenericsSerializator(), secret) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.commentError("网络异常，评论失败！");
                    }

                    @Override
                    public void onResponse(JsonCircleComment response, int id) {
                        if (response.getCode() == 200) {
                            // The final argument is 1 for a reply to a named user and 0 for a
                            // plain comment; an empty or null dstUsername counts as a plain
                            // comment.
                            if (StringUtils.isNotEmpty(dstUsername)) {
                                mPresenter.commentSuccess(response.getData().getPostId(), "评论成功！", 1);
                            } else {
                                mPresenter.commentSuccess(response.getData().getPostId(), "评论成功！", 0);
                            }
                        } else if (response.getCode() == 155) {
                            // Code 155 is checked before the general lookup so that posting
                            // restricted by an administrator gets its own fixed message.
                            mPresenter.commentError("您已经被管理员限制言论！");
                        } else {
                            mPresenter.commentError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });
    }

}
