/*
 * Fetches one page of news for a section, or for a catalog when isCatalog is true, and reports it
 * to the presenter given at construction. Every outcome carries the requested page number back.
 * This lets the presenter treat a first page differently from later ones. Both the success and the
 * error paths go through the presenter, never straight to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.news.newslist;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonNotGather;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Fetches one page of the news of a section, or of a catalog when isCatalog is set.
 */
public class NewListModel implements NewListContract.NewListModel {
    private NewListPresenter mPresenter;

    NewListModel(NewListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getList(String id, boolean isCatalog, final int page) {
        // The id is sent under catalogId or sectionId depending on isCatalog. The page number goes
        // as text.
        OkHttpUtils.get().url("http://conf.example/App_Config/news/list")
                .addParams("siteId", "211")
                .addParams(isCatalog ? "catalogId" : "sectionId", id)
                .addParams("page", page + "")
                .build()
                .execute(new GenericsCallback<JsonNotGather>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The failure keeps the page number, so the presenter can tell a
                        // first-page failure from a load-more failure.
                        mPresenter.setError(page, "网络异常，加载失败！");
                    }

                    @Override
                    public void onResponse(JsonNotGather response, int i) {
                        // A 200 with no items and a 202 both mean there is nothing (more) to show.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                            mPresenter.setList(response.getData(), page);
                        } else if (response.getCode() == 200 || response.getCode() == 202) {
                            // An empty reply chooses its text by page. For example, page 3 gets
                            // the no-more text, while page 1 gets the nothing-here text.
                            mPresenter.setError(page, page > 1 ? "没有更多内容了！" : "暂无任何内容！");
                        } else {
                            // Any other code, for example 500, reports a generic load failure for
                            // that page.
                            mPresenter.setError(page, "获取数据出错，请重新尝试！");
                        }
                    }
                });
    }
}
