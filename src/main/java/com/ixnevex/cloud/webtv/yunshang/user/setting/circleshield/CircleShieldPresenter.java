/*
 * Passes the circle shield screen's requests to CircleShieldModel and turns the results into view
 * calls. The model is built with this presenter. The public methods outside the contract map each
 * result, covering the list or its error and the outcome of shielding or releasing a user. The
 * row's ImageView is carried through unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield;

import android.widget.ImageView;

import java.util.List;

public class CircleShieldPresenter implements CircleShieldContract.CircleShieldPresenter {
    private final CircleShieldContract.CircleShieldView mView;
    private final CircleShieldModel mModel;

    public CircleShieldPresenter(CircleShieldContract.CircleShieldView view) {
        mView = view;
        mModel = new CircleShieldModel(this);
    }

    @Override
    public void getShieldList() {
        mModel.getShieldList();
    }

    @Override
    public void doBlock(String virtualUserCode, ImageView userImg) {
        mModel.doBlock(virtualUserCode, userImg);
    }

    @Override
    public void undoBlock(String virtualUserCode, ImageView userImg) {
        mModel.undoBlock(virtualUserCode, userImg);
    }

    public void getListSuccess(List<?> data) {
        mView.setList(data);
    }

    /** Type 0 is a failed request, 1 an answer with an error code. */
    public void getListError(int type, String msg) {
        if (type == 0) {
            mView.setNetError(msg);
        } else {
            mView.setError(msg);
        }
    }

    public void blockSuccess(String msg, ImageView userImg) {
        mView.blockSuccess(msg, userImg);
    }

    /**
     * A failed shield or release only shows the message and leaves the row's button as it was.
     */
    public void blockError(String msg) {
        mView.showMessage(msg);
    }

    public void unBlockSuccess(String msg, ImageView userImg) {
        mView.unBlockSuccess(msg, userImg);
    }

    public void unBlockError(String msg) {
        mView.showMessage(msg);
    }
}
