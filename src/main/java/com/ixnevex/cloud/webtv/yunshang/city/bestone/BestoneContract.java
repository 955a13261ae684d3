/*
 * Contract of the directory screen: the view asks its presenter for the types or for a search, the
 * presenter forwards to the model, and the model reports back through the presenter's success and
 * error methods, which mirror the view's four callbacks. Types and search results have separate
 * success and error paths.
 */
package com.ixnevex.cloud.webtv.yunshang.city.bestone;

import com.ixnevex.cloud.webtv.yunshang.entity.json.BestoneItemTypeJson;
import com.ixnevex.cloud.webtv.yunshang.entity.json.BestoneTypeJson;

import java.util.List;

/**
 * MVP contract of the phone directory: its types, and a search of its entries by name.
 */
public interface BestoneContract {

    interface BestoneModel {
        void getData();

        /**
         * content is the search text as the view passes it.
         */
        void search(String content);
    }

    interface BestoneView {
        void getDataSuccess(List<BestoneTypeJson.TypeBean> types);

        void getDataError(String message);

        void searchSuccess(List<BestoneItemTypeJson.ItemBean> items);

        void searchError(String message);
    }

    interface BestonePresenter {
        void getData();

        void search(String content);

        void getDataSuccess(List<BestoneTypeJson.TypeBean> types);

        void getDataError(String message);

        void searchSuccess(List<BestoneItemTypeJson.ItemBean> items);

        void searchError(String message);
    }
}
