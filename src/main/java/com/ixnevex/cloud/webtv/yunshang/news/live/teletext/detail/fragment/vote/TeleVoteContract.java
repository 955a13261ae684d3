/*
 * Contract linking the vote screen's model, view and presenter: getData is called with the
 * activity and link ids, and the outcome is delivered through setDetail or setError, which the
 * presenter passes on to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.fragment.vote;

import android.app.Activity;

import com.ixnevex.cloud.webtv.yunshang.entity.TeleVoteBean;

public interface TeleVoteContract {
    interface TeleVoteModel {
        void getData(String sActId, String linkId, String voter);
    }


    interface TeleVoteView {

        void setError(String msg);

        void setDetail(TeleVoteBean bean);

    }

    interface TeleVotePresenter {
        void setError(String msg);

        void setDetail(TeleVoteBean bean);

        void getData(Activity context, String sActId, String linkId);

        void onDestroy();

    }
}
