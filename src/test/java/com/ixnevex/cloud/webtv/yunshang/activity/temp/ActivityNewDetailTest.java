/*
 * Exercises the campaign detail screen: its header, tabs and players, the vote and comment bars,
 * sign-up, collection and share, and the failures for an unknown campaign or missing data. Tests
 * open the screen through open(), which passes actId as an extra and settles, and tap through
 * click(), which idles the main looper after each tap so the next tap is not dropped. Login state
 * is the Hawk "login" entry plus the config userName; setUp clears both and login() sets them, and
 * enableClicks reopens ButterKnife's shared debouncer flag that an earlier test may have left
 * shut.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.ActivityNewDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.orhanobut.hawk.Hawk;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The h1200dp qualifier gives every test in the class a 1200dp-tall window to lay the screen out
 * in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ActivityNewDetailTest {

    @Before
    public void setUp() {
        Screens.server();
        Hawk.delete("login");
        AppContext.getApp().getConfData().remove("userName");
        AppContext.getApp().getConfData().put("otherAdv", "0");
        enableClicks();
    }

    /**
     * ButterKnife's click debouncer stays shut when a test ends before the main looper has run the
     * post that opens it again.
     */
    private static void enableClicks() {
        try {
            // The field is static, so set(null, ...) reaches it without an instance and the change
            // holds for every listener in the JVM, including those of later tests.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            // If the field cannot be found or set, the test fails here at once instead of running
            // with clicks blocked.
            throw new AssertionError(e);
        }
    }

    /**
     * Both entries are written because the tests treat a user as logged in only when the Hawk bean
     * and the userName are both present. The userName chooses which of the server's users acts,
     * for example one already signed up in the sign-up test.
     */
    private static void login(String userName) {
        Hawk.put("login", new UserInfoBean());
        AppContext.getApp().getConfData().put("userName", userName);
    }

    private static ActivityNewDetailActivity open(int actId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityNewDetailActivity.class);
        intent.putExtra("actId", actId);
        ActivityNewDetailActivity activity = Robolectric.buildActivity(ActivityNewDetailActivity.class, intent).setup().get();
        // Settling after setup lets the detail request answer before callers read any view.
        Screens.settle();
        return activity;
    }

    /** Clicks a view, then lets the click debouncer open again. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static List<String> texts(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    /** The screen under the route was asked for (the route table may not be built yet). */
    private static boolean routed(Activity activity, String route) {
        // Router.getRoute resolves the route only once the table is built. In that case the check
        // compares the class with the intent Robolectric recorded as the next started activity,
        // and reading that intent takes it off Robolectric's queue.
        Class<?> screen = Router.getRoute(route);
        if (screen != null) {
            return screen.getName().equals(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Otherwise the check falls back to Router's log output, counting the route as asked for
        // when a message under the "Router" tag ends with a space and the route name.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Router")) {
            if (item.msg.endsWith(" " + route)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsTheCampaignItsTabsAndItsPlayers() {
        ActivityNewDetailActivity activity = open(1);
        List<String> texts = texts(activity);
        // The expected header values include a sign-up limit of 50 with 46 places left, the
        // interest, comment and collection counts, two live titles, the three tab titles and the
        // vote button text.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("最美家乡摄影大赛",
                "活动地址: 市文化馆", "报名限额: 50", "尚有46", "1280人感兴趣", "2人评论", "1人收藏",
                "颁奖典礼直播", "摄影大赛花絮", "活动介绍", "参赛选手", "评论", "提交投票")));
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Pager item 1 is the players tab. After switching to it and settling, the top player and
        // the campaign's vote total of 184 appear.
        Screens.settle();
        texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("李明远") && texts.contains("184"));
    }

    @Test
    public void aUserWhoIsNotLoggedInIsSentToLoginToVote() {
        ActivityNewDetailActivity activity = open(1);
        // Without a login, the vote button shows the not-logged-in toast and asks for the login
        // route instead of voting.
        click(activity, R.id.input_vote);
        assertEquals("尚未登录或登录已失效！", ShadowToast.getTextOfLatestToast());
        assertTrue(routed(activity, "newlogin_code"));
    }

    @Test
    public void aLoggedInUsersVoteGoesToThePlayersTab() {
        login("13800000002");
        ActivityNewDetailActivity activity = open(1);
        click(activity, R.id.input_vote);
        // A logged-in vote moves the pager to item 1, the players tab. Because no player has been
        // chosen yet, it then toasts that none is selected.
        Screens.settle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("尚未选择任何选手！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCommentBarSendsAComment() {
        login("13800000002");
        ActivityNewDetailActivity activity = open(1);
        // Opening the bar and sending with nothing typed gives the empty-comment toast.
        click(activity, R.id.input_text);
        click(activity, R.id.send_text);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        // The bar is tapped open again before the text is set, so the send below goes through the
        // open bar.
        click(activity, R.id.input_text);
        ((EditText) activity.findViewById(R.id.input_edittext)).setText("好活动，支持！");
        click(activity, R.id.send_text);
        Screens.settle();
        // A successful comment toasts, moves the pager to item 2 (the comments tab) and lists the
        // new comment under the name the server keeps for this user.
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(texts(activity).containsAll(java.util.Arrays.asList("李四", "好活动，支持！")));
    }

    @Test
    public void showsSignUpCollectionAndShareAsTheUserStands() {
        // This user is already signed up on campaign 1, so the sign-up button shows the signed-up
        // text instead of the sign-up prompt.
        login("13800000003");
        ActivityNewDetailActivity activity = open(1);
        assertEquals("已报名", ((TextView) activity.findViewById(R.id.input_singup)).getText().toString());
        // Collecting toasts success and raises the shown collection count from 1 to 2.
        click(activity, R.id.colleciton);
        Screens.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(activity).contains("2人收藏"));
        click(activity, R.id.share);
        // Share shows a popup window, which Robolectric records on the application's shadow.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // A user who is not yet signed up is routed to the sign-up screen when tapping the same
        // button.
        login("13800000002");
        activity = open(1);
        click(activity, R.id.input_singup);
        Screens.settle();
        assertTrue(routed(activity, "sign_up_act"));

        // Campaign 2's voting opens in 2099. Its vote button therefore shows the start time,
        // padded with two spaces each side, and a tap only toasts when voting begins.
        activity = open(2);
        assertEquals("  06月01日 09:00 投票  ", ((TextView) activity.findViewById(R.id.input_vote)).getText().toString());
        click(activity, R.id.input_vote);
        assertEquals("投票将于2099-06-01 09:00:00开始，敬请期待！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageThatFailedToLoadOffersNoSignUp() {
        login("13800000002");
        // Campaign 99 does not exist on the server, so the sign-up button is hidden, the sign-up
        // prompt text is absent, and the vote button only toasts an error.
        ActivityNewDetailActivity activity = open(99);
        assertFalse(activity.findViewById(R.id.input_singup).isShown());
        assertFalse(texts(activity).contains("立即报名"));
        click(activity, R.id.input_vote);
        assertEquals("出错啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheModelsMessagesForAnUnknownCampaignAndAFailedRequest() {
        // An unknown campaign leaves the mask in Error with the load-error text.
        LoadingLayout mask = open(99).findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("数据加载出错，请稍后再试"));

        // With the campaign data removed, the same existing campaign 1 shows the no-connection
        // text instead.
        StandInServer.data().remove("campaign");
        mask = open(1).findViewById(R.id.load_mask);
        assertTrue(Screens.texts(mask).contains("无网络连接，请检查您的网络..."));
    }
}
