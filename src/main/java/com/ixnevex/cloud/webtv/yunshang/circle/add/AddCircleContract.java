/*
 * Declares the three MVP layers of a new circle post. The presenter repeats the view's callbacks,
 * so the model can report to the presenter and the presenter can pass results on to the view. The
 * check type and token answers take the isUp flag alongside their result.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.add;

import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;

import java.util.HashMap;
import java.util.List;

/**
 * MVP contract of the new circle post: its tags, the site's check mode, the upload token, the
 * post itself and the gold coins it earns. isUp tells whether the post carries files to upload.
 */
public interface AddCircleContract {
    interface AddCircleView {
        void getTagError();

        void getTagSuccess(List<CircleHomeBean.TagList> data);

        void postError(String msg);

        void postSuccess(int topicId);

        void getTokenError();

        void getTokenSuccess(UpTokenBean upToken, boolean isUp);

        void setCheckType(int checkType, boolean isUp);

        void getCoinSuccess(CoinBean data);

        void getCoinFailure(String msg);
    }

    interface AddCirclePresenter {
        void getTagError();

        void getTagSuccess(List<CircleHomeBean.TagList> data);

        void postError(String msg);

        void postSuccess(int topicId);

        void getTagList();

        /**
         * There are two postData forms. This one takes the finished request fields, which is also
         * the form the model's postData takes.
         */
        void postData(HashMap<String, String> map);

        void getTokenError();

        void getTokenSuccess(UpTokenBean upToken, boolean isUp);

        /**
         * The combination methods take the uploaded file lists along with the post's fields, one
         * form for pictures and one for video.
         */
        void combinationData(String content, String tagId, String address, int publishType, List<UploadBean> imgList);

        void combinationVideoData(String content, String tagId, String address, int publishType, List<UploadBean> videoImgList);

        void getCheckType(boolean isUp);

        void setCheckType(int checkType, boolean isUp);

        void getCoin(String mUserName);

        void getCoinSuccess(CoinBean data);

        void getCoinFailure(String msg);

        void getToken();

        /**
         * This form takes the tag ids as one comma-joined buffer, as AddCircleActivity builds it.
         */
        void postData(String content, StringBuffer tagId, String address, int publishType);
    }

    interface AddCircleModel {
        void getTagList();

        void postData(HashMap<String, String> map);

        void getUpToken(boolean isUp);

        void getCheckType(boolean isUp);

        void getCoin(String mUserName);
    }
}
