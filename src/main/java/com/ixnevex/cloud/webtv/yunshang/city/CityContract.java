package com.ixnevex.cloud.webtv.yunshang.city;

import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCity;

import java.util.List;

/**
 * MVP contract for the city menu. Error types: 0 a network failure, 1 no data, 2 any other server
 * code.
 */
public interface CityContract {

    interface CityModel {
        void getData();
    }

    interface CityView {
        void setData(List<JsonCity.MenuGroup> groups);

        void setError(int type, String message);
    }

    interface CityPresenter {
        void getData();

        void setData(List<JsonCity.MenuGroup> groups);

        void setError(int type, String message);
    }
}
