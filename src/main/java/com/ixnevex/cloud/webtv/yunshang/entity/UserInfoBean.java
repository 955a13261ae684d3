package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;

/**
 * The logged-in user, as the server describes it and as it is kept on the device.
 */
public class UserInfoBean implements Serializable {
    private String username;
    private String nickName;
    private String headicon;
    private String inviteCode;
    private String code;

    public String getUsername() {
        return username;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadicon() {
        return headicon;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getCode() {
        return code;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
