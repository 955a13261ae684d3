/*
 * Declares the model, view and presenter roles for a batch vote. The presenter's doVote delegates
 * to the model, and results travel back through onVoteSuccess or onVoteError.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.newlist;

import com.alibaba.fastjson.JSONArray;

public interface ActNewVoteContract {

    interface ActNewVoteModel {
        void doVote(String actId, String userName, JSONArray playVote);
    }

    interface ActNewVoteView {
        void onVoteError(String message);

        void onVoteSuccess(String data);
    }

    interface ActNewVotePresenter {
        void doVote(String actId, String userName, JSONArray playVote);

        void onVoteError(String message);

        void onVoteSuccess(String data);
    }
}
