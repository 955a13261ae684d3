/*
 * Relays the batch vote unchanged: doVote goes to the ActNewVoteModel created in the constructor,
 * and the model's success and error results go straight to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.newlist;

import com.alibaba.fastjson.JSONArray;

public class ActNewVotePresenter implements ActNewVoteContract.ActNewVotePresenter {
    private ActNewVoteContract.ActNewVoteView mView;
    private ActNewVoteModel mModel;

    ActNewVotePresenter(ActNewVoteContract.ActNewVoteView view) {
        mView = view;
        mModel = new ActNewVoteModel(this);
    }

    @Override
    public void doVote(String actId, String userName, JSONArray playVote) {
        mModel.doVote(actId, userName, playVote);
    }

    @Override
    public void onVoteError(String message) {
        mView.onVoteError(message);
    }

    @Override
    public void onVoteSuccess(String data) {
        mView.onVoteSuccess(data);
    }
}
