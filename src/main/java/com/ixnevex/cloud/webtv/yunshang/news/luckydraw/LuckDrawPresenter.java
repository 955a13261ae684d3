/*
 * Relays between the luck draw view and its model. getSections goes to the model created here, and
 * the model's replies come back through setDatas, setEmpty and setError to the view.
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw;

import com.ixnevex.cloud.webtv.yunshang.entity.SectionBean;

import java.util.List;

/**
 * Passes the sections on; a failed request shows the no-network page, an error code the error
 * page.
 */
public class LuckDrawPresenter implements LuckDrawContract.LuckDrawPresenter {
    private LuckDrawContract.LuckDrawView mView;
    private LuckDrawModel mModel;

    public LuckDrawPresenter(LuckDrawContract.LuckDrawView view) {
        mView = view;
        mModel = new LuckDrawModel(this);
    }

    @Override
    public void getSections(String catalogId, String type) {
        mModel.getSections(catalogId, type);
    }

    @Override
    public void setDatas(List<SectionBean> datas) {
        mView.setDatas(datas);
    }

    @Override
    public void setError(int code, String text) {
        // Only 0 selects the no-network page. The model uses 0 for request failures and 1 for
        // unexpected response codes.
        if (code == 0) {
            mView.setNetError(text);
        } else {
            mView.setError(text);
        }
    }

    @Override
    public void setEmpty() {
        mView.setEmpty();
    }
}
