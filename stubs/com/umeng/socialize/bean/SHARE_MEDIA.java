// Stand-in for the Umeng social share SDK (not served): the share targets the share board offers
// (QQ, WeChat and WeChat moments).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE
}
