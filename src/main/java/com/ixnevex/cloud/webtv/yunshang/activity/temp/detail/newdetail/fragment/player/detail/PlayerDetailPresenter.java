/*
 * Passes the screen's requests to its model and the model's answers to the view, sorting failures
 * by code into load errors and vote errors.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.PlayerVOBean;

public class PlayerDetailPresenter implements PlayerDetailContract.PlayerDetailPresenter {
    private final PlayerDetailContract.PlayerDetailView mView;
    private final PlayerDetailModel mModel;

    PlayerDetailPresenter(PlayerDetailContract.PlayerDetailView view) {
        mView = view;
        // The model is given this presenter, so it has the callbacks to report back through.
        mModel = new PlayerDetailModel(this);
    }

    @Override
    public void getPlayerDetail(String playerId) {
        mModel.getPlayerDetail(playerId);
    }

    @Override
    public void vote(Integer actId, String userName, Integer playerId) {
        mModel.vote(actId, userName, playerId);
    }

    @Override
    public void onSuccess(PlayerVOBean player) {
        mView.onSuccess(player);
    }

    @Override
    public void onError(int code, String message) {
        // Any code other than 1 reaches the view as a vote error, not only code 2; code 3, for
        // example, would show as one.
        if (code == 1) {
            mView.onError(message);
        } else {
            mView.onVoteError(message);
        }
    }

    @Override
    public void onVoteSuccess() {
        mView.onVoteSuccess();
    }
}
