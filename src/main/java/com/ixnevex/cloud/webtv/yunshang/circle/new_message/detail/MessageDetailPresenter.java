/*
 * Passes requests from MessageDetailActivity straight to its own MessageDetailModel and turns the
 * model's numeric codes into view calls. Codes 0 and 1 mean a network failure, 2 and 3 an empty
 * result, and 4 and 5 a failed request. The even code marks a first page and the odd one a
 * load-more.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.new_message.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.MessageDetailBean;

import java.util.List;

public class MessageDetailPresenter implements MessageDetailContract.MessageDetailPresenter {

    private MessageDetailActivity mView;
    private MessageDetailModel mModel;

    MessageDetailPresenter(MessageDetailActivity mView) {
        this.mView = mView;
        this.mModel = new MessageDetailModel(MessageDetailPresenter.this);
    }

    @Override
    public void getMessageList(String phone, String lastTime, String lastId, String type) {
        mModel.getMessageList(phone, lastTime, lastId, type);
    }

    @Override
    public void setMessageList(List<MessageDetailBean> list, boolean isLoadMore) {
        mView.setMessageList(list, isLoadMore);
    }

    @Override
    public void setError(int code, String msg) {
        // Example: a 202 reply to a load-more arrives as code 3 and becomes setEmpty(msg, true),
        // which only finishes the footer and logs. Unknown codes are ignored.
        switch (code) {
            case 0:
                mView.setNetError(msg, false);
                break;
            case 1:
                mView.setNetError(msg, true);
                break;
            case 2:
                mView.setEmpty(msg, false);
                break;
            case 3:
                mView.setEmpty(msg, true);
                break;
            case 4:
                mView.setError(msg, false);
                break;
            case 5:
                mView.setError(msg, true);
                break;
            default:
                break;
        }
    }
}
