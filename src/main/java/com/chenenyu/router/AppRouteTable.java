/*
 * Registers a fixed table of string route keys into a map handed in through the RouteTable
 * callback, binding each key to one class from the app's packages. Its single method, handle, is a
 * straight run of Map.put calls with no branching, reading or state of its own, so every call
 * writes the same 116 pairs. Matching against these keys is by String.equals, so case, underscores
 * and spelling must agree exactly with the text below. Because put replaces an existing value,
 * whichever code writes a given key into the map last decides its class.
 */
package com.chenenyu.router;

import com.ixnevex.cloud.webtv.yunshang.activity.ActivityListActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.offlinecampaign.OffLineCampaignActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.ActivityListTempActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.ActivityNewDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail.PlayerDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail.PlayerWorkVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.signup.SignUpActActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.votecampaign.VoteCampaignActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.add.AddCircleActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.complain.CircleComplainActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.detail.CircleDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.message.CircleMessageActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.message.action.InteractionActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.new_message.detail.MessageDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.topicdetail.TopicDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.usercenter.CircleUserActivity;
import com.ixnevex.cloud.webtv.yunshang.city.CityActivity;
import com.ixnevex.cloud.webtv.yunshang.city.bestone.BestoneActivity;
import com.ixnevex.cloud.webtv.yunshang.city.bestone.ontype.BestoneTypeActivity;
import com.ixnevex.cloud.webtv.yunshang.home.DefaultActivity;
import com.ixnevex.cloud.webtv.yunshang.home.HomeActivity;
import com.ixnevex.cloud.webtv.yunshang.home.search.SearchActivity;
import com.ixnevex.cloud.webtv.yunshang.live.QCYLiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.main.MainActivity;
import com.ixnevex.cloud.webtv.yunshang.news.adv.AdvertisementActivity;
import com.ixnevex.cloud.webtv.yunshang.news.catchnews.CatchNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.comment.CommentActivity;
import com.ixnevex.cloud.webtv.yunshang.news.complain.NewsComplainActivity;
import com.ixnevex.cloud.webtv.yunshang.news.coupon.CouponHomeActivity;
import com.ixnevex.cloud.webtv.yunshang.news.coupon.detail.GoodsDetailsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.goodlife.GoodLifeActivity;
import com.ixnevex.cloud.webtv.yunshang.news.goodlife.detail.GoodLifeDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.goodlife.list.GoodLifeListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.information.info.InformationActivity;
import com.ixnevex.cloud.webtv.yunshang.news.information.program.ProgramActivity;
import com.ixnevex.cloud.webtv.yunshang.news.jlnews.JLNewsDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.jlnews.list.JLNewsListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.jlnews.multi.JLMultiNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.LiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.commom.LiveRadioActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.commom.LiveVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.interactive.RoomActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.interactive.list.RoomListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.newlivelist.NewLiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.normal.LiveNormalActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.TeleTextListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.TeleTextActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.TeleTextVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.LuckDrawActivity;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.ScanCode.ScanCodeActivity;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.detail.LuckDrawWinnerDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.ticketsinfo.LuckDrawTicketsInfoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.mixlive.MixLiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.newslist.NewsListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.normal.NormalNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.picturenews.PictureNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.politician.PoliticianActivity;
import com.ixnevex.cloud.webtv.yunshang.news.politician.detail.PoliticianDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.smallvideo.SmallVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.smallvideo.detail.SmallVideoDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.smallvideo.homelist.SmallVideoListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.titlenews.TitleNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.government.GovernmentListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.government.detail.GovernmentDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.special.SpecialListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.special.detail.SpecialDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.Town3ListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.TownListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.addmeeting.AddMeetingActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.detail.TownDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.meetingroom.MeetingRoomActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.qxtown.TownQXDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.qxtown.TownQXListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town2.Town2ListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.video.VideoNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.ScoopHomeActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.addscoop.ScoopAddPictureActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.addscoop.ScoopAddRadioActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.addscoop.ScoopAddVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.detail.ScoopDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.topic.ScoopTopicActivity;
import com.ixnevex.cloud.webtv.yunshang.splash.SplashActivity;
import com.ixnevex.cloud.webtv.yunshang.user.activity.MyActivityActivity;
import com.ixnevex.cloud.webtv.yunshang.user.antic.AnticActivity;
import com.ixnevex.cloud.webtv.yunshang.user.cash.AlipayBindActivity;
import com.ixnevex.cloud.webtv.yunshang.user.cash.CashActivity;
import com.ixnevex.cloud.webtv.yunshang.user.cash.WeChatBindActivity;
import com.ixnevex.cloud.webtv.yunshang.user.collect.CollectActivity;
import com.ixnevex.cloud.webtv.yunshang.user.login.code.LoginCodeActivity;
import com.ixnevex.cloud.webtv.yunshang.user.login.normal.LoginNormalActivity;
import com.ixnevex.cloud.webtv.yunshang.user.luckdraw.NinePhotoLuckDrawActivity;
import com.ixnevex.cloud.webtv.yunshang.user.message.MessageActivity;
import com.ixnevex.cloud.webtv.yunshang.user.modifypwd.ModifyActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.ClauseActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.NewLoginActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.codelogin.perfect.PerfectActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.modifypwd.NewModifyActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.register.NewRegisterActivity;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.wxlogin.binding.BindingActivity;
import com.ixnevex.cloud.webtv.yunshang.user.problem.ProblemActivity;
import com.ixnevex.cloud.webtv.yunshang.user.register.RegisterActivity;
import com.ixnevex.cloud.webtv.yunshang.user.scoop.attention.ScoopMyAttentionActivity;
import com.ixnevex.cloud.webtv.yunshang.user.scoop.mine.ScoopMineActivity;
import com.ixnevex.cloud.webtv.yunshang.user.setting.SettingActivity;
import com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield.CircleShieldActivity;
import com.ixnevex.cloud.webtv.yunshang.user.share.ShareFacingtwo;
import com.ixnevex.cloud.webtv.yunshang.user.share.ShareHome;
import com.ixnevex.cloud.webtv.yunshang.user.share.TeachActivity;
import com.ixnevex.cloud.webtv.yunshang.user.taskcenter.TaskCenterActivity;
import com.ixnevex.cloud.webtv.yunshang.user.userinfo.UserInfoActivity;
import com.ixnevex.cloud.webtv.yunshang.user.userlist.UserListActivity;
import com.ixnevex.cloud.webtv.yunshang.user.wallet.WalletActivity;
import com.ixnevex.cloud.webtv.yunshang.user.wallet.exchangegold.ExchangeGold;
import com.ixnevex.cloud.webtv.yunshang.view.video.emptyvideo.EmptyControlVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.view.video.onlyprogressvideo.OnlyProgressVideoActivity;

import java.util.Map;

/**
 * Has no fields, so one instance can fill any number of maps, and calling it again on a map it
 * already filled leaves that map unchanged.
 */
public class AppRouteTable implements RouteTable {

    /**
     * Writes straight into routes and keeps no reference to it. A null map fails with
     * NullPointerException at the first put, and a map that rejects put, such as an unmodifiable
     * one, throws on that same first call, so nothing is added. Entries under keys not listed here
     * are kept, while any of these 116 keys already present get the class given below. All keys in
     * this method are distinct, so reordering the lines changes no lookup result in a keyed map.
     */
    @Override
    public void handle(Map<String, Class<?>> routes) {
        // Key styles are mixed: mostly snake_case, camelCase in liveList, capitalised in
        // ExchangeGold and Antic. A key that differs only in case, such as antic, finds no entry.
        routes.put("wblogin_binding", BindingActivity.class);
        routes.put("circle_user", CircleUserActivity.class);
        routes.put("program", ProgramActivity.class);
        routes.put("clause", ClauseActivity.class);
        routes.put("town_qx_detail", TownQXDetailActivity.class);
        // union_town3 and union_town2 carry a union_ prefix, while town and town_qx, bound to
        // TownListActivity and TownQXListActivity, do not; each key must be used with or without
        // the prefix exactly as registered.
        routes.put("union_town3", Town3ListActivity.class);
        routes.put("city", CityActivity.class);
        routes.put("scoop_detail", ScoopDetailActivity.class);
        routes.put("modify", ModifyActivity.class);
        // Small video classes sit under three keys with different word orders: detail_smallvideo
        // here, smallvideo for SmallVideoActivity and smallvideo_list for SmallVideoListActivity.
        routes.put("detail_smallvideo", SmallVideoDetailActivity.class);
        routes.put("info", InformationActivity.class);
        routes.put("scoop_video", ScoopAddVideoActivity.class);
        routes.put("jl_list", JLNewsListActivity.class);
        routes.put("news_video", VideoNewsActivity.class);
        // Several live list keys coexist: liveList here, newlive_list for NewLiveListActivity and
        // newlive for QCYLiveListActivity, while news_live binds LiveNormalActivity. Choosing a
        // key from a class name alone can reach a different class.
        routes.put("liveList", LiveListActivity.class);
        routes.put("teachactivity", TeachActivity.class);
        routes.put("meeting_room", MeetingRoomActivity.class);
        routes.put("live_video", LiveVideoActivity.class);
        routes.put("news_title", TitleNewsActivity.class);
        // The key text is waller; a lookup with any other spelling finds no entry for
        // WalletActivity.
        routes.put("waller", WalletActivity.class);
        routes.put("teletext_video", TeleTextVideoActivity.class);
        routes.put("luck_draw_winner", LuckDrawWinnerDetailActivity.class);
        // This MessageActivity is the one imported from the user.message package; the
        // circle.new_message class with the same simple name is registered separately under
        // new_message.
        routes.put("message", MessageActivity.class);
        routes.put("userinfo", UserInfoActivity.class);
        routes.put("scoop_mine", ScoopMineActivity.class);
        routes.put("task_center", TaskCenterActivity.class);
        routes.put("scan_code", ScanCodeActivity.class);
        routes.put("message_interaction", InteractionActivity.class);
        routes.put("bestone_type_list", BestoneTypeActivity.class);
        routes.put("room_list", RoomListActivity.class);
        routes.put("setting", SettingActivity.class);
        // coupon_goods_details_activity and coupon_home_activity end in _activity, unlike most
        // keys, and that suffix is part of the key that must match.
        routes.put("coupon_goods_details_activity", GoodsDetailsActivity.class);
        routes.put("home", HomeActivity.class);
        routes.put("news_live", LiveNormalActivity.class);
        routes.put("scoop", ScoopHomeActivity.class);
        routes.put("adv", AdvertisementActivity.class);
        routes.put("circle_messages", CircleMessageActivity.class);
        routes.put("politician", PoliticianActivity.class);
        routes.put("comment", CommentActivity.class);
        routes.put("activity_vote", VoteCampaignActivity.class);
        routes.put("add_meeting", AddMeetingActivity.class);
        routes.put("news_catch", CatchNewsActivity.class);
        routes.put("smallvideo_list", SmallVideoListActivity.class);
        routes.put("scoop_radio", ScoopAddRadioActivity.class);
        routes.put("circle_add", AddCircleActivity.class);
        routes.put("news_picture", PictureNewsActivity.class);
        routes.put("newlive_list", NewLiveListActivity.class);
        routes.put("circle_topic", TopicDetailActivity.class);
        routes.put("video_empty_control", EmptyControlVideoActivity.class);
        routes.put("circle_complain", CircleComplainActivity.class);
        // Written fully qualified because the simple name MessageActivity is already bound by the
        // import of the user.message class. Shortening it would still compile but would register
        // that other class a second time under new_message.
        routes.put("new_message", com.ixnevex.cloud.webtv.yunshang.circle.new_message.MessageActivity.class);
        routes.put("perfect", PerfectActivity.class);
        routes.put("luck_draw_tickets", LuckDrawTicketsInfoActivity.class);
        routes.put("detail_town", TownDetailActivity.class);
        routes.put("circle_shield", CircleShieldActivity.class);
        routes.put("smallvideo", SmallVideoActivity.class);
        routes.put("detail_gov", GovernmentDetailActivity.class);
        routes.put("gov", GovernmentListActivity.class);
        // ExchangeGold is both the key and the class name, with an upper-case first letter in
        // each.
        routes.put("ExchangeGold", ExchangeGold.class);
        routes.put("news_complain", NewsComplainActivity.class);
        routes.put("detail_special", SpecialDetailActivity.class);
        routes.put("sign_up_act", SignUpActActivity.class);
        routes.put("town_qx", TownQXListActivity.class);
        routes.put("bind_wechat", WeChatBindActivity.class);
        routes.put("login_normal", LoginNormalActivity.class);
        routes.put("room_act", RoomActivity.class);
        routes.put("coupon_home_activity", CouponHomeActivity.class);
        routes.put("activity_default", DefaultActivity.class);
        routes.put("town", TownListActivity.class);
        // newlive binds a class from the top-level live package, whereas the other live keys bind
        // classes from news.live and its subpackages.
        routes.put("newlive", QCYLiveListActivity.class);
        routes.put("scoop_topic", ScoopTopicActivity.class);
        routes.put("Antic", AnticActivity.class);
        routes.put("teletext_detail", TeleTextActivity.class);
        routes.put("main", MainActivity.class);
        routes.put("search", SearchActivity.class);
        // share_Facingtwo and share_Home keep an upper-case letter after the underscore, so
        // share_facingtwo or share_home finds no entry.
        routes.put("share_Facingtwo", ShareFacingtwo.class);
        routes.put("video_only_progress", OnlyProgressVideoActivity.class);
        routes.put("nine_luck_draw", NinePhotoLuckDrawActivity.class);
        routes.put("glife_list", GoodLifeListActivity.class);
        routes.put("goodlifedetail", GoodLifeDetailActivity.class);
        routes.put("login_code", LoginCodeActivity.class);
        routes.put("live_radio", LiveRadioActivity.class);
        routes.put("politician_detail", PoliticianDetailActivity.class);
        routes.put("player_detail", PlayerDetailActivity.class);
        routes.put("teletext_list", TeleTextListActivity.class);
        routes.put("goodlife", GoodLifeActivity.class);
        routes.put("mix_live", MixLiveListActivity.class);
        routes.put("news_normal", NormalNewsActivity.class);
        routes.put("collect", CollectActivity.class);
        routes.put("newslist", NewsListActivity.class);
        // The key putforward, not a name derived from the class, leads to CashActivity;
        // bind_wechat and bind_alipay register the other two classes imported from the same
        // user.cash package.
        routes.put("putforward", CashActivity.class);
        routes.put("message_detail", MessageDetailActivity.class);
        routes.put("bind_alipay", AlipayBindActivity.class);
        // newlogin_code binds NewLoginActivity, a different class from LoginCodeActivity under
        // login_code, so the two keys are not interchangeable.
        routes.put("newlogin_code", NewLoginActivity.class);
        routes.put("scoop_attention", ScoopMyAttentionActivity.class);
        routes.put("newregister", NewRegisterActivity.class);
        routes.put("register", RegisterActivity.class);
        routes.put("jl_multi_list", JLMultiNewsActivity.class);
        routes.put("common_problem", ProblemActivity.class);
        routes.put("share_Home", ShareHome.class);
        routes.put("jl_news", JLNewsDetailActivity.class);
        // newmodify and modify register classes from different packages, NewModifyActivity under
        // user.newlogin and ModifyActivity under user.modifypwd; newregister and register split
        // the same way between NewRegisterActivity and RegisterActivity.
        routes.put("newmodify", NewModifyActivity.class);
        routes.put("splash", SplashActivity.class);
        routes.put("activity_mine", MyActivityActivity.class);
        routes.put("circle_detail", CircleDetailActivity.class);
        routes.put("activity_list_temp", ActivityListTempActivity.class);
        // bestone_type binds BestoneActivity, while BestoneTypeActivity is reached through
        // bestone_type_list, so a key built from a class name can point one level off.
        routes.put("bestone_type", BestoneActivity.class);
        routes.put("luck_draw", LuckDrawActivity.class);
        routes.put("activity_newdetail", ActivityNewDetailActivity.class);
        routes.put("special", SpecialListActivity.class);
        routes.put("activity_offline", OffLineCampaignActivity.class);
        routes.put("user_list", UserListActivity.class);
        routes.put("union_town2", Town2ListActivity.class);
        // activity_list and activity_list_temp bind ActivityListActivity and
        // ActivityListTempActivity from different packages; the _temp suffix alone selects which
        // one a lookup gets.
        routes.put("activity_list", ActivityListActivity.class);
        routes.put("player_work_video", PlayerWorkVideoActivity.class);
        // A new route needs a key not used above: repeating a key in this method would make the
        // later put replace the earlier class without any error.
        routes.put("scoop_pic", ScoopAddPictureActivity.class);
    }
}
