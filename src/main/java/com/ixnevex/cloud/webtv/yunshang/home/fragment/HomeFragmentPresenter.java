/*
 * Sits between HomeSections and HomeFragmentModel. The view's requests for config, adverts and
 * news pages are passed to the model, and the model's answers come back here to be turned into
 * view calls. setConfig splits the home bean into the top news banner, the navigation menus and
 * the message pop-up. setError chooses between the error page, the empty page and a toast by error
 * type.
 */
package com.ixnevex.cloud.webtv.yunshang.home.fragment;

import com.ixnevex.cloud.webtv.yunshang.entity.AdvHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.HomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.MessageDetailBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonGather;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * Relays the home page's sections, adverts, news and messages from the model to the page, as the
 * second style's HomeListPresenterImpl does.
 */
public class HomeFragmentPresenter implements HomeFragmentContract.HomeFragmentPresenter {
    private HomeFragmentContract.HomeFragmentView mView;
    private HomeFragmentModel mModel;

    public HomeFragmentPresenter(HomeFragmentContract.HomeFragmentView view) {
        mView = view;
        mModel = new HomeFragmentModel(this);
    }

    @Override
    public void getConfig() {
        mModel.getConfig();
    }

    @Override
    public void getAdvData() {
        mModel.getAdvData();
    }

    @Override
    public void getGatherData(int page, int lastNewsId, String type) {
        mModel.getGatherData(page, lastNewsId, type);
    }

    /** type 1 config, 2 first page of news, 3 a further page, 5 no news. */
    @Override
    public void setError(int type, String message) {
        // A config error shows the full error page only when nothing is cached in Hawk under
        // "home"; the toast appears either way.
        if (type == 1) {
            if (!Hawk.contains("home")) {
                mView.showError(message);
            }
            mView.showMessage(message);
        } else if (type == 5) {
            mView.showEmpty("无结果！");
        } else {
            mView.showMessage(message);
        }
    }

    @Override
    public void setConfig(HomeBean homeBean) {
        List<HomeBean.TopNews> topNewsList = homeBean.getTopNews();
        List<HomeBean.SecMenus> secMenus = homeBean.getSecMenus();
        List<MessageDetailBean> messages = homeBean.getMessages();
        // Null or empty lists are passed on as false, so the view hides that header part instead
        // of showing it empty.
        mView.setBanner(topNewsList != null && topNewsList.size() > 0, topNewsList);
        mView.setNavigation(secMenus != null && secMenus.size() > 0, secMenus);
        if (messages != null && messages.size() > 0) {
            mView.showMessagePop(messages);
        }
    }

    @Override
    public void setAdvBanner(boolean hasAdv, List<AdvHomeBean> advHomeBeanList) {
        mView.setAdvBanner(hasAdv, advHomeBeanList);
    }

    @Override
    public void setGatherNews(JsonGather jsonGather, boolean more) {
        // Only the data list reaches the view; more tells it whether to append the page or replace
        // the list.
        mView.setGatherNews(jsonGather.getData(), more);
    }

    @Override
    public void onDestroy() {
    }
}
