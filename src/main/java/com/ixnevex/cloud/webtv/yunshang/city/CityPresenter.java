/*
 * Passes the view's request for the city menu to a model it makes itself, then hands the model's
 * groups or error back to the view unchanged.
 */
package com.ixnevex.cloud.webtv.yunshang.city;

import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCity;

import java.util.List;

/**
 * Relays the city menu from the model to the view.
 */
public class CityPresenter implements CityContract.CityPresenter {
    private CityContract.CityView mView;
    private CityModel mModel;

    CityPresenter(CityContract.CityView view) {
        mView = view;
        // The model is given this presenter so that its answer comes back through setData or
        // setError.
        mModel = new CityModel(this);
    }

    @Override
    public void getData() {
        mModel.getData();
    }

    @Override
    public void setData(List<JsonCity.MenuGroup> groups) {
        mView.setData(groups);
    }

    @Override
    public void setError(int type, String message) {
        mView.setError(type, message);
    }
}
