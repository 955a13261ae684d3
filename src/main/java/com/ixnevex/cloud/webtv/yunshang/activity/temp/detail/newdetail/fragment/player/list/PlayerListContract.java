package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.list;

import com.ixnevex.cloud.webtv.yunshang.entity.PlayerVOBean;

import java.util.List;

public class PlayerListContract {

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

    public interface PlayerListPresenter {
        void onSuccess(List<PlayerVOBean> list, String totalPage);

        void getData(String actId,String keyWords, String PageIndex);

        void onError(int code, String message);

        void vote(int actId, String userName, Integer playerId);

        void onVoteSuccess();

        void searchData(String keyWord, String actId);

        void onSearchSuccess(List<PlayerVOBean> list);

        void getPlayerListByTime(String actId, String time1, String time2);
    }

    public interface PlayerListModel {
        void getPlayerLiset(String actId,String keyWords, String pageIndex);

        void vote(int actId, String userName, Integer playerId);

        void searchData(String keyWord, String actId);

        void getPlayerListByTime(String actId, String time1, String time2);
    }

}
