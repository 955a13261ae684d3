package com.ixnevex.cloud.webtv.yunshang.news.luckydraw;

import com.ixnevex.cloud.webtv.yunshang.entity.SectionBean;

import java.util.List;

/**
 * The luck draw home: the news sections of its catalog, each a tab after the draw's own.
 */
public interface LuckDrawContract {

    interface LuckDrawView {
        void setDatas(List<SectionBean> datas);

        void setError(String text);

        void setNetError(String text);

        /** The catalog has no sections: only the draw's own page is shown. */
        void setEmpty();
    }

    interface LuckDrawPresenter {
        void getSections(String catalogId, String type);

        void setDatas(List<SectionBean> datas);

        /** code 0 is a failed request, 1 an answer with an error code. */
        void setError(int code, String text);

        void setEmpty();
    }

    interface LuckDrawModel {
        void getSections(String catalogId, String type);
    }
}
