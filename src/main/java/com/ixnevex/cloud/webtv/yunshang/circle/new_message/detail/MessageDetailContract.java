/*
 * Defines the three roles of the message-detail screen: the model fetches a page, the presenter
 * turns the model's results and numeric error codes into view calls, and the view shows them. In
 * each view call, isLoadMore tells a next-page reply from a first-page one.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.new_message.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.MessageDetailBean;

import java.util.List;

public interface MessageDetailContract {
    interface MessageDetailView {
        void setMessageList(List<MessageDetailBean> list, boolean isLoadMore);
        void setNetError(String msg, boolean isLoadMore);
        void setError(String msg, boolean isLoadMore);
        void setEmpty(String msg, boolean isLoadMore);
    }

    interface MessageDetailPresenter {
        void getMessageList(String phone, String lastTime, String lastId, String type);
        void setMessageList(List<MessageDetailBean> list, boolean isLoadMore);
        void setError(int code, String msg);
    }

    interface MessageDetailModel {
        void getMessageList(String phone, String lastTime, String lastId, String type);
    }
}
