/*
 * Splits the player detail screen into view, presenter and model roles: the view's requests go to
 * the presenter, which hands them to the model, and the presenter's callbacks carry results back
 * to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.PlayerVOBean;

public interface PlayerDetailContract {

    interface PlayerDetailView {
        void onSuccess(PlayerVOBean player);

        void onError(String message);

        void onVoteSuccess();

        void onVoteError(String message);
    }

    interface PlayerDetailPresenter {
        void getPlayerDetail(String playerId);

        /**
         * The ids are boxed Integers, so a caller may pass null for either one.
         */
        void vote(Integer actId, String userName, Integer playerId);

        void onSuccess(PlayerVOBean player);

        /** Code 1: the detail failed to load; code 2: the vote failed. */
        void onError(int code, String message);

        void onVoteSuccess();
    }

    interface PlayerDetailModel {
        void getPlayerDetail(String playerId);

        void vote(Integer actId, String userName, Integer playerId);
    }
}
