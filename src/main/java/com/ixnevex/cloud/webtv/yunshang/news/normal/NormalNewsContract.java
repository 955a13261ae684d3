/*
 * Declares the three roles of the normal news detail screen: a view that receives results, a
 * presenter, and a model that performs requests. Every request in NormalModel has a presenter
 * method of the same name and parameters, and most result methods of the view have a presenter
 * method of the same name, so the presenter sits between the two. The interfaces hold no state and
 * fix no call order.
 */
package com.ixnevex.cloud.webtv.yunshang.news.normal;

import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.NormalNewsBean;

import java.util.List;

public interface NormalNewsContract {
    interface NormalView {
        void setDetail(NormalNewsBean detail);

        /**
         * Takes only the message; the presenter's detailError also carries an int flag that this
         * signature has no place for.
         */
        void detailError(String err);

        void setAdv(List<AdvHomeBean> topAdvModel);

        void advError();

        void commentSuccess(List<NormalNewsBean.ArticleComment> commentList);

        /**
         * Unlike detailError, keeps the same (flag, err) shape as the presenter's commentError.
         */
        void commentError(int flag, String err);

        void likeSuccess();

        void cancelLikeSuccess();

        void likeError(String message);

        void cancelLikeError(String message);

        void collectSuccess(String message);

        void cancelCollect();

        void cancelCollectSuccess();

        void collectError(String message);

        void cancelCollectError(String message);

        /**
         * The only view method with no presenter method of the same name.
         */
        void showEmpty(String message);

        void getCoinSuccess(CoinBean coinBean);

        void getCoinFailure(String message);

        void sendSuccess(String message);

        void sendError(String message);
    }


    interface NormalPresenter {
        void getDetail(String nid);

        void setDetail(NormalNewsBean detail);

        void detailError(int flag, String err);

        void getAdv(String type);

        void setAdv(List<AdvHomeBean> topAdvModel);

        void advError();

        void getComment(String nid);

        void commentSuccess(List<NormalNewsBean.ArticleComment> commentList);

        void commentError(int flag, String err);

        void like(String nid);

        void likeSuccess();

        void likeError(String message);

        void cancelLike(String nid);

        void cancelLikeSuccess();

        void cancelLikeError(String message);

        void collect(String nid);

        /**
         * Overloads cancelCollect(String nid) below; this no-arg form matches the view's
         * cancelCollect, while the string form matches the model's request.
         */
        void cancelCollect();

        void collectSuccess(String message);

        void collectError(String message);

        void cancelCollect(String nid);

        void cancelCollectSuccess();

        void cancelCollectError(String message);

        /**
         * No result method for count is declared in any of the three interfaces.
         */
        void count(String nid);

        /**
         * reviewId is passed unchanged to the model's sendComment of the same signature.
         */
        void sendComment(String content, String nid, String userId, String name, String userIcon, String reviewId);

        void getCoinFailure(String err);

        void getCoinSuccess(CoinBean coin);

        void getCoin(String nid);

        void sendSuccess(String message);

        void sendError(String message);
    }

    interface NormalModel {
        void getDetail(String nid);

        void getAdv(String type);

        void getComment(String nid);

        void like(String nid);

        void cancelLike(String nid);

        void collect(String nid);

        void cancelCollect(String nid);

        void count(String nid);

        void sendComment(String content, String nid, String userId, String name, String userIcon, String reviewId);

        void getCoin(String nid);
    }
}
