/*
 * String codes for user actions and page scenes that go into behaviour log records. The log helper
 * puts one of them into a record as its action, now-scene or to-scene, so the record holds the
 * string value, not the constant's name. The fields are plain public static final values with no
 * logic, so changing a value changes what later records contain.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.action;

/**
 * Only constants live here, and several of them overlap in meaning, so use the exact string that
 * the receiving side groups on.
 */
public class ActionConstant {

    /**
     * This is a click action on the ad4 slot of the life channel, separate from AD4_ADVS, which
     * names the ad page itself.
     */
    public static final String CLICK_AD4 = "click_ad4";//点击生活频道ad4
    public static final String HOME = "home";//app首页
    /**
     * AD4_ADVS and ADV both describe an ad page but carry different strings, "ad4" and "adv", so a
     * record using one never matches a record using the other.
     */
    public static final String AD4_ADVS = "ad4";//广告页
    public static final String NEWS = "news";//资讯
    public static final String INFORMATION = "information";//生活
    public static final String LUCK_DRA_HOME = "luckDrawHome";//抽奖首页
    public static final String SIGN_IN_HOME = "signInHome";//天天签到
    public static final String COMMITE_CODE = "commitInvitationCode";//邀请码输入成功
    /**
     * This differs from SIGN_IN_HOME: this one is the sign-in action, and that one is the daily
     * sign-in page.
     */
    public static final String SIGN_IN = "Signin";//签到
    public static final String ACTIVITY_LIST = "activityList";//活动列表
    public static final String MIXLIVE = "mixLive";//文字直播
    public static final String PUTFORWARD = "putforward";//提现

    public static final String ACCOUNTLOGIN = "accountLogin";//账号登录
    public static final String PHONELOGIN = "phoneLogin";//手机登录
    public static final String REGISTER = "register";//注册
    public static final String LUCK_DRA_DETAIL = "luckDrawDetail";//抽奖详情
    public static final String USER_WALLER_HOME = "wallerHome";//我的钱包
    public static final String ACTIVITY_DETAIL = "activityDetail";//活动详情
    public static final String ACTIVITY_VOTE = "activityVote";//活动投票

    public static final String SIGN_ACTIVITY = "signActivity";//报名
    /**
     * The constant is named LIVE, but its value is "interactivelive", so search records by that
     * value.
     */
    public static final String LIVE = "interactivelive";//互动直播
    public static final String FLOWSCENE = "flowScene";//流现场
    public static final String SECTIONS = "sections";//分区
    public static final String CIRCLEHOME = "circleHome";//圈子
    public static final String FRIENDFANS = "circleFans";//圈子粉丝
    /**
     * The SCOOP constants, BROKENEWS and ADDSCOOP all carry values that start with "broke", so
     * their records share that prefix.
     */
    public static final String SCOOPMINE = "brokeMine";//爆料我的
    public static final String SCOOPDETAIL = "brokeDetail";//爆料详情
    /**
     * NOUPDATE and UPDATE are separate codes, so each outcome of an update check is logged as its
     * own action.
     */
    public static final String NOUPDATE = "noUpdate";//无更新
    public static final String UPDATE = "update";//更新
    public static final String CIRCLEDETAIL = "circleDetail";//圈子详情
    public static final String SEARCH = "search";//搜索
    public static final String ADDSCOOP = "brokeAdd";//发布爆料
    public static final String USERINFO = "editUserInfo";//用户信息
    public static final String GOODLIFE = "goodLife";//生活首页
    public static final String CIRCLEADD = "circleAdd";//发布帖子
    public static final String USERCENTER = "userCenter";//个人中心页
    public static final String FIND_QUAN = "findCoupon";//查优惠券
    public static final String COUPON_HOME = "couponHome";
    public static final String COUPON_GOODS_SPECIAL = "goodsSpecial";//商品专题
    public static final String COUPON_GOODS_DETAILS = "goodsDetail";//商品详情
    public static final String EXCHANGE_GOLD = "exchangeGold";//兑换金币
    public static final String NEWSDETAIL = "newsDetail";//新闻详情
    /**
     * ActionLogUtils.doShare uses this as the action of every share record.
     */
    public static final String SHARE="share";//分享
    /**
     * STARTUPPAGE, STARTUP and FIRSTSTART are three distinct strings, and only FIRSTSTART is
     * described as the app's first launch.
     */
    public static final String STARTUPPAGE="startupPage";//启动页

    public static final String BROKENEWS = "brokeHome";//爆料页
    public static final String BUY_GOODS = "buyGoods";//购买商品

    public static final String GOODLIFEDETAIL = "goodLifeDetail";//生活详情
    public static final String CIRCLEUSER = "circleUser";//圈子用户
    public static final String CIRCLEOTHERUSER = "circleOtherUser";//其他用户主页
    public static final String SCOOPATTENTION = "brokeMyConcern";//爆料关注
    public static final String TOPNEWS = "topNews";//热门新闻
    public static final String TOPRECOMMENDNEWS = "topRecommendNews";//热门推荐
    public static final String SETTING = "setting";//设置

    public static final String COLLECT = "collect";//收藏
    public static final String GOVDETAIL = "govDetail";//机构详情
    public static final String SHAREQRCODE = "shareQRcode";//分享二维码
    public static final String ADV = "adv" ;//广告页
    public static final String LOTTERY = "lottery";
    public static final String RECOMMENDNEWS = "recommendNews";//相关推荐
    public static final String CIRCLETOPIC="circleTopic";
    public static final String STARTUP="startUp" ;
    public static final String TELETEXTLIST = "teletextList";
    public static final String TELETEXTDETAIL = "teletextDetail";
    public static final String TOWNDETAIL="townDetail";//乡镇详情
    public static final String MY_SIGNUP_ACT = "mySignUpActivity";//我参与的活动
    public static final String MY_COLLECTION_ACT="myCollectionActivity";//我收藏的活动

    public static final String FIRSTSTART="firstStart" ; //第一次开启应用
    public static final String SPECIADETAIL="speciaDetail" ; //专题详情
    public static final String LIVELIST ="liveList";//直播列表
    public static final String SMALLVIDEO ="smallvideo";//小视频列表
    public static final String PLAYER_DETAIL ="playerDetail";//播放
    /**
     * ActionLogUtils.onPause uses this as the action of dwell-time records, which also carry the
     * scene and a duration in milliseconds.
     */
    public static final String VISITPAGE ="visitPage";//停留
}
