/*
 * Sits between the campaign page and its model. Each request goes down with the user name read
 * from the app's shared values at that moment. Results come back through onSuccess, onError,
 * checkResult and collecitonResult and are turned into view calls. A loaded campaign gives the
 * page a ViewPageAdapter whose tabs follow the campaign's vote and comment flags.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.comment.ActCommentFragment;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.intro.ActIntroFragment;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.newlist.PlayerNewListFragment;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.ActDetailsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ActivityBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ActivityListTempBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a campaign's page and builds its tabs: the introduction, the players when it has a vote,
 * and the comments when it takes them.
 */
public class ActNewDetailsPresenter implements ActNewDetailsContract.ActDetailsPresenter {
    private final ActNewDetailsContract.ActDetailsView mView;
    private final ActNewDetailsModel mModel;

    ActNewDetailsPresenter(ActNewDetailsContract.ActDetailsView view) {
        mView = view;
        mModel = new ActNewDetailsModel(this);
    }

    private static String userName() {
        // Read anew on every request rather than cached, so the current login is the one sent.
        return (String) AppContext.getApp().getConValue("userName");
    }

    /** position is the tab the screen shows; the screen keeps it itself, so it is not sent. */
    @Override
    public void getData(int actId, int position) {
        mModel.getData(actId, userName());
    }

    @Override
    public void checkSign(int actId) {
        mModel.checkSign(actId, userName());
    }

    @Override
    public void colleciton(int actId, String type) {
        mModel.colleciton(actId, userName(), type);
    }

    @Override
    public void onSuccess(ActDetailsBean bean) {
        ActivityListTempBean temp = bean.getActivity();
        ActivityBean act = temp.getActivity();
        // The view must be a FragmentActivity, because the cast supplies that activity's fragment
        // manager to the adapter. Any other view type fails here with a ClassCastException.
        ViewPageAdapter adapter = new ViewPageAdapter(((FragmentActivity) mView).getSupportFragmentManager());
        // The introduction is always the first tab, at position 0.
        adapter.add(ActIntroFragment.newInstance(act.getContent()), "活动介绍");
        ActivityListTempBean.Vote vote = temp.getVote();
        // The players tab needs both the vote flag set to 1 and vote settings present. If either
        // is missing, the tab is left out and playerListPosition stays -1.
        if (act.getIsVote() == 1 && vote != null) {
            // A tab's position is the count just before it is added. With a vote, the players tab
            // is 1 and the comments tab lands at 2; without a vote, comments lands at 1.
            adapter.playerListPosition = adapter.getCount();
            adapter.add(PlayerNewListFragment.newInstance(act.getId(), act.getPageViews(), bean.getSumPlayer(),
                    bean.getSumVote(), vote.getVoteNum(), vote.getPerMinVote(), vote.getPerReceiver()), "参赛选手");
        }
        if (act.getIsComment() == 1) {
            adapter.commentPosition = adapter.getCount();
            adapter.add(ActCommentFragment.newInstance(act.getId()), "评论");
        }
        mView.onSuccess(bean, act.getActName(), adapter);
    }

    @Override
    public void onError(int errorCode, String err) {
        mView.onError(errorCode, err);
    }

    @Override
    public void checkResult(int code) {
        // 200 means the user may sign up. Any other code, including the model's -1 for a failed
        // request, goes to checkError as the state to show.
        if (code == 200) {
            mView.checkSuccess();
        } else {
            mView.checkError(code);
        }
    }

    @Override
    public void collecitonResult(boolean success, String err) {
        if (success) {
            mView.collecitonSuccess();
        } else {
            // A failed collect reaches the view twice: once as error code 2, the toast path, and
            // once through collecitonError.
            mView.onError(2, err);
            mView.collecitonError(err);
        }
    }

    /** The campaign page's tabs; a position is -1 when the campaign has no such tab. */
    public static class ViewPageAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        /**
         * Both positions start at -1 and change only in onSuccess, as the matching tab is added.
         */
        private int playerListPosition = -1;
        private int commentPosition = -1;

        ViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Fragments and titles are appended together, so one index picks both a tab and its title.
         */
        private void add(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public int getPlayerListPosition() {
            return playerListPosition;
        }

        public int getCommentPosition() {
            return commentPosition;
        }
    }
}
