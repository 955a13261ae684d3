/*
 * Maps a coin record's numeric type to a display title and a one-line description. Both switches
 * cover types 1 to 5 and return generic text for any other value, so they must be changed
 * together.
 */
package com.ixnevex.cloud.webtv.yunshang.user.goldcoin;

/**
 * What a coin record's type means: its title and a line describing it.
 */
public class GlodRule {

    /**
     * Unknown types, including 0 and negative values, get the generic title rather than failing.
     */
    public static String getTitle(int type) {
        switch (type) {
            case 1:
                return "每日签到";
            case 2:
                return "阅读新闻";
            case 3:
                return "分享内容";
            case 4:
                return "邀请好友";
            case 5:
                return "金币兑换";
            default:
                return "其他";
        }
    }

    public static String getDescribe(int type) {
        switch (type) {
            case 1:
                return "每天签到领取金币";
            case 2:
                return "阅读新闻获得金币";
            case 3:
                return "分享新闻或活动获得金币";
            case 4:
                return "好友填写您的邀请码";
            case 5:
                return "金币兑换为现金";
            default:
                return "金币变动";
        }
    }
}
