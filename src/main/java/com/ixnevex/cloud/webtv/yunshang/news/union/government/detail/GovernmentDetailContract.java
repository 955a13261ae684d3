package com.ixnevex.cloud.webtv.yunshang.news.union.government.detail;

import com.ixnevex.cloud.webtv.yunshang.entity.NewsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UnionBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonMeetingRoom;

import java.util.List;

/**
 * View, presenter and model roles for a department's page: the carousel (top), its child sections
 * (middle), the recommended news (bottom) and its meeting room. The middle's setError type picks
 * the view method: 0 network, 1 error, 2 empty.
 */
public interface GovernmentDetailContract {
    interface GovernmentDetailView {
        void setTop(List<NewsBean> list);

        void setTopError(String message);

        void setMiddle(List<UnionBean> list);

        void setError(String message);

        void setEmpty(String message);

        void setNetError(String message);

        void setBottom(List<NewsBean> list);

        void setBottomError(String message);

        void setMeetingRoom(JsonMeetingRoom.MeetingRoom room);

        void setMeetingError();
    }

    interface GovernmentDetailPresenter {
        void getTop(String sections);

        void getMiddle(String sections);

        void getBottom(String catalogId);

        void getMeetingRoom(String catalogId);

        void setTop(List<NewsBean> list);

        void setTopError(String message);

        void setMiddle(List<UnionBean> list);

        void setError(int type, String message);

        void setBottom(List<NewsBean> list);

        void setBottomError(int type, String message);

        void getMeetingSuccess(JsonMeetingRoom.MeetingRoom room);

        void getMeetingError();
    }

    interface GovernmentDetailModel {
        void getTop(String sections);

        void getMiddle(String sections);

        void getBottom(String catalogId);

        void getMeetingRoom(String catalogId);
    }
}
