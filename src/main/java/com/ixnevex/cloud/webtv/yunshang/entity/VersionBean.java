package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * The update check's answer; its data describes the newer version, which the home screen keeps
 * under "versionBean" and the user centre marks as new.
 */
public class VersionBean {

    /**
     * The newer version on offer.
     */
    public static class DataBean {
    }
}
