/*
 * Connects the home list view to HomeListModelImpl. View requests go to the model unchanged, and
 * model results come back through the setter methods, which decide what the view shows. The model
 * is built with this presenter as its callback target, so one instance handles both directions.
 * setConfig and setAdvBanner turn a missing list into a false flag with a null list.
 */
package com.ixnevex.cloud.webtv.yunshang.home.fragment2.main;

import com.orhanobut.hawk.Hawk;
import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.HomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonGather;

import java.util.List;

public class HomeListPresenterImpl implements HomeListContract.HomeListViewPresenter, HomeListContract.HomeListModelPresenter {

    private HomeListContract.HomeListView homeListView;
    private HomeListContract.HomeListModel model = new HomeListModelImpl(this);

    public HomeListPresenterImpl(HomeListContract.HomeListView homeListView) {
        this.homeListView = homeListView;
    }

    @Override
    public void getConfig() {
        model.getConfig();
    }

    @Override
    public void getAdvData() {
        this.model.getAdvData();
    }

    @Override
    public void getGatherData(int page, int lastNewsId, String type) {
        model.getGatherData(page, lastNewsId, type);
    }

    @Override
    public void setError(int type, String message) {
         /* type
            1 config
            2 getGatherData
            3 getMoreData
            5 无数据
            */
        if (type == 1) {
            // For config errors, the full error screen appears only when no cached 'home' config
            // exists, and the message is shown either way.
            if (!Hawk.contains("home")) {
                homeListView.showError(message);
            }
            homeListView.showMessage(message);
        } else if (type == 2) {
            homeListView.showMessage(message);
        } else if (type == 3) {
            homeListView.showMessage(message);
        } else if (type == 4) {
            homeListView.showMessage(message);
        } else if (type == 5) {
            // Type 5 ignores the passed message and shows a fixed empty-state text instead.
            homeListView.showEmpty("无结果！");
        }
    }

    @Override
    public void setConfig(HomeBean homeBean) {
        List<HomeBean.TopNews> topNewsList = homeBean.getTopNews();
        List<HomeBean.SecMenus> secMenuses = homeBean.getSecMenus();

        // Banner and navigation are decided separately. For example, two top news items and no
        // menus give setBanner(true, list) and setNavigation(false, null).
        if (topNewsList == null || topNewsList.size() == 0) {
            homeListView.setBanner(false,null);
        } else {
            homeListView.setBanner(true,topNewsList);
        }

        if (secMenuses == null || secMenuses.size() == 0) {
            homeListView.setNavigation(false,null);
        } else {
            homeListView.setNavigation(true,secMenuses);
        }
    }

    @Override
    public void setAdvBanner(boolean hasAdv, List<AdvHomeBean> advHomeBeanList) {
        // A false flag always reaches the view with null, whatever list was passed in.
        if (hasAdv) {
            homeListView.setAdvBanner(true,advHomeBeanList);
        } else {
            homeListView.setAdvBanner(false,null);
        }
    }

    @Override
    public void setGatherNews(JsonGather jsonGather, boolean more) {
        try {
            homeListView.setGatherNews(jsonGather.getData(), more);
        } catch (Exception e) {
            Hawk.delete("home");
        }
    }

    @Override
    public void onDestroy() {
    }
}
