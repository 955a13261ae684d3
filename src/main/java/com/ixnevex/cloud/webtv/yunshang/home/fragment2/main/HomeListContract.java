package com.ixnevex.cloud.webtv.yunshang.home.fragment2.main;

import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.HomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonGather;

import java.util.List;

/**
 * MVP contract of the second home style's list: the home sections (top news banner, navigation
 * menus), the advert banner and the gathered news.
 */
public interface HomeListContract {

    interface HomeListModel {
        void getConfig();

        void getAdvData();

        void getGatherData(int page, int lastNewsId, String type);
    }

    interface HomeListView {
        /** The error page, shown when the sections cannot be had. */
        void showError(String message);

        void showMessage(String message);

        void showEmpty(String message);

        void setBanner(boolean hasBanner, List<HomeBean.TopNews> topNewsList);

        void setNavigation(boolean hasNavigation, List<HomeBean.SecMenus> secMenus);

        void setAdvBanner(boolean hasAdv, List<AdvHomeBean> advHomeBeanList);

        /** more: append a further page, else replace the list. */
        void setGatherNews(List<GlobalNewsBean> newsList, boolean more);
    }

    interface HomeListViewPresenter {
        void getConfig();

        void getAdvData();

        void getGatherData(int page, int lastNewsId, String type);

        void onDestroy();
    }

    interface HomeListModelPresenter {
        void setError(int type, String message);

        void setConfig(HomeBean homeBean);

        void setAdvBanner(boolean hasAdv, List<AdvHomeBean> advHomeBeanList);

        void setGatherNews(JsonGather jsonGather, boolean more);
    }
}
