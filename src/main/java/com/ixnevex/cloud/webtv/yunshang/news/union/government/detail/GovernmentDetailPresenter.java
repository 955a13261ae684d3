/*
 * Connects a department's page and its model. The activity builds it with itself as the view, and
 * the constructor builds the model with this presenter so that answers come back here. The four
 * get methods pass the id straight to the model. The answers for top, middle, bottom and meeting
 * room go to the matching view methods. Middle errors are split by type into network, error and
 * empty, and bottom errors drop the type.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.government.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonMeetingRoom;

import java.util.List;

/**
 * Relays the four parts of a department's page from the model to the view.
 */
public class GovernmentDetailPresenter implements GovernmentDetailContract.GovernmentDetailPresenter {
    private GovernmentDetailContract.GovernmentDetailView mView;
    private GovernmentDetailModel mModel;

    /**
     * Package-private, so only classes in this package, such as the activity, can create it.
     */
    GovernmentDetailPresenter(GovernmentDetailContract.GovernmentDetailView view) {
        mView = view;
        mModel = new GovernmentDetailModel(this);
    }

    @Override
    public void getTop(String sections) {
        mModel.getTop(sections);
    }

    @Override
    public void getMiddle(String sections) {
        mModel.getMiddle(sections);
    }

    @Override
    public void getBottom(String catalogId) {
        mModel.getBottom(catalogId);
    }

    @Override
    public void getMeetingRoom(String catalogId) {
        mModel.getMeetingRoom(catalogId);
    }

    @Override
    public void setTop(List<NewsBean> list) {
        mView.setTop(list);
    }

    @Override
    public void setTopError(String message) {
        mView.setTopError(message);
    }

    @Override
    public void setMiddle(List<UnionBean> list) {
        mView.setMiddle(list);
    }

    @Override
    public void setError(int type, String message) {
        // Type 0 goes to setNetError, 1 to setError and 2 to setEmpty. Any other type is ignored,
        // so the mask keeps its current status, for example Loading.
        switch (type) {
            case 0:
                mView.setNetError(message);
                break;
            case 1:
                mView.setError(message);
                break;
            case 2:
                mView.setEmpty(message);
                break;
            default:
                break;
        }
    }

    @Override
    public void setBottom(List<NewsBean> list) {
        mView.setBottom(list);
    }

    /** Either type hides the recommended news: a 200 answer without any (0) or another code (1). */
    @Override
    public void setBottomError(int type, String message) {
        // Only the message reaches the view, and the view hides the list whatever the message
        // says.
        mView.setBottomError(message);
    }

    @Override
    public void getMeetingSuccess(JsonMeetingRoom.MeetingRoom room) {
        mView.setMeetingRoom(room);
    }

    @Override
    public void getMeetingError() {
        // Carries no message, so the view only hides the meeting room row.
        mView.setMeetingError();
    }
}
