/*
 * Declares the view, presenter and model interfaces for the player list. The presenter holds both
 * the request methods that match the model and the result callbacks that match the view.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.list;

import com.ixnevex.cloud.webtv.yunshang.entity.PlayerVOBean;

import java.util.List;

public class PlayerListContract {

    /**
     * Result-only callbacks. List loading, voting and search each have their own success and error
     * methods, plus notData and onEmpty.
     */
    public interface PlayerListView {
        void onSuccess(List<PlayerVOBean> list);

        void onError(String message);

        void notData();

        void onEmpty();

        void onVoteSuccess();

        void onVoteError(String message);

        void onSearchSuccess(List<PlayerVOBean> list);

        void onSearchError(String message);
    }

    /**
     * Takes requests from the view side and results from the model side. Its onError carries a
     * numeric code, while the view's onError takes only a message.
     */
    public interface PlayerListPresenter {
        void onSuccess(List<PlayerVOBean> list, String totalPage);

        void getData(String actId,String page, String type);

        void onError(int code, String message);

        void vote(int actId, String userName, Integer playerId);

        void onVoteSuccess();

        void searchData(String actId, String text);

        void onSearchSuccess(List<PlayerVOBean> list);

        void getPlayerListByTime(String actId, String playerId, String type);
    }

    /**
     * All methods return void, so their results must arrive through callbacks.
     */
    public interface PlayerListModel {
        void getPlayerLiset(String actId,String page, String type);

        void vote(int actId, String userName, Integer playerId);

        void searchData(String actId, String text);

        void getPlayerListByTime(String actId, String playerId, String type);
    }

}
