/*
 * Sits between the player-list view and PlayerListModel, forwarding view requests to the model and
 * turning model callbacks into view calls. The constructor creates the model with this presenter
 * as its callback target, so the two share one lifetime. On the way back, empty lists become
 * onEmpty, notData or a search error, and numbered errors are routed to the matching view method.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.list;

import com.ixnevex.cloud.webtv.yunshang.entity.PlayerVOBean;

import java.util.List;

public class PlayerListPresenter implements PlayerListContract.PlayerListPresenter {

    private final PlayerListModel mModel;

    private final PlayerListContract.PlayerListView mView;

    public PlayerListPresenter(PlayerListContract.PlayerListView view) {
        mView = view;
        mModel = new PlayerListModel(this);
    }

    @Override
    public void onError(int whichError, String message) {
        // Channel 1 is list loading, 2 voting and 3 search; any other number is dropped without
        // reaching the view.
        if (whichError == 1)
            mView.onError(message);
        else if (whichError == 2)
            mView.onVoteError(message);
        else if (whichError == 3)
            mView.onSearchError(message);

    }

    @Override
    public void onSuccess(List<PlayerVOBean> playerVOS, String page) {
        // Null and empty lists are handled alike. For example, an empty result with page "1" shows
        // the empty state, while with page "3" it means earlier pages loaded and there is nothing
        // more.
        if (playerVOS == null || playerVOS.size() == 0) {
            if (page.equals("1"))
                mView.onEmpty();
            else
                mView.notData();
        } else
            mView.onSuccess(playerVOS);
    }

    @Override
    public void getData(String actId, String page, String type) {
        mModel.getPlayerLiset(actId, page, type);
    }

    @Override
    public void getPlayerListByTime(String actId, String playerId, String type) {
        mModel.getPlayerListByTime(actId, playerId, type);
    }

    @Override
    public void vote(int actId, String userName, Integer playerId) {
        mModel.vote(actId, userName, playerId);
    }

    @Override
    public void onVoteSuccess() {
        mView.onVoteSuccess();
    }

    @Override
    public void searchData(String actId, String text) {
        mModel.searchData(actId, text);
    }

    @Override
    public void onSearchSuccess(List<PlayerVOBean> data) {
        // An empty search is reported through onSearchError with a no-results message, so the
        // view's success path only ever gets a non-empty list.
        if (data == null||data.size() ==0)
            mView.onSearchError("没有查询到相关信息");
        else
            mView.onSearchSuccess(data);
    }
}
