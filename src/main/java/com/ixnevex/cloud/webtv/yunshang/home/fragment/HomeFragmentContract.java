package com.ixnevex.cloud.webtv.yunshang.home.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.MessageDetailBean;
import com.ixnevex.cloud.webtv.yunshang.home.fragment2.main.HomeListContract;

import java.util.List;

/**
 * MVP contract of the home page: the same sections, adverts and news as the second style's list
 * (HomeListContract), and the messages the page pops up.
 */
public interface HomeFragmentContract {

    interface HomeFragmentModel extends HomeListContract.HomeListModel {
    }

    interface HomeFragmentView extends HomeListContract.HomeListView {
        void showMessagePop(List<MessageDetailBean> messages);
    }

    interface HomeFragmentPresenter extends HomeListContract.HomeListViewPresenter, HomeListContract.HomeListModelPresenter {
    }
}
