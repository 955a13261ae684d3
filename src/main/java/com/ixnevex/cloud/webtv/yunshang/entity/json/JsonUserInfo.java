package com.ixnevex.cloud.webtv.yunshang.entity.json;

import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;

/**
 * The user service's answer holding one user's details.
 */
public class JsonUserInfo {
    private int code;
    private String message;
    private UserInfoBean data;

    public UserInfoBean getData() {
        return data;
    }
}
