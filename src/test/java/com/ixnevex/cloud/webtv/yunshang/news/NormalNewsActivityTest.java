/*
 * Exercises the ordinary article screen and two custom views, the font-size seek bar and the coin
 * countdown ring, under Robolectric. It also holds the static helpers open, popup and click, which
 * the other news tests import. setUp starts the responder and sets "otherAdv" to "0" in the app's
 * config map. Tests that need a signed-in reader put "userName" and related keys into that same
 * map before opening the screen. The custom views are driven with hand-built MotionEvents, and the
 * ring's timing is run by advancing the main looper by fixed durations.
 */
package com.ixnevex.cloud.webtv.yunshang.news;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.news.normal.NormalNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.user.wallet.WalletActivity;
import com.ixnevex.cloud.webtv.yunshang.utils.cache.SpfManager;
import com.ixnevex.cloud.webtv.yunshang.view.FontSizeSeekBarView;
import com.ixnevex.cloud.webtv.yunshang.view.GoldCoinTimeView;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import android.webkit.WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NormalNewsActivityTest {

    @Before
    public void setUp() {
        Screens.server();
        // Sets "otherAdv" to "0" for every test. One test removes the entry to check that sharing
        // still completes without it.
        AppContext.getApp().getConfData().put("otherAdv", "0");
    }

    /**
     * extras are read as key/value pairs in order, so the count must be even; an odd count throws
     * at extras[i + 1]. Settling after setup lets the screen's requests finish before assertions
     * run.
     */
    static <T extends android.app.Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Screens.settle();
        return activity;
    }

    static View popup() {
        // Uses the most recently shown popup and asserts that it is still showing. A caller that
        // reaches this after that popup has been dismissed fails here rather than reading a stale
        // view.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /**
     * Settles after the click so any requests or popups the click starts are done before the
     * caller's next step.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        Screens.settle();
    }

    @Test
    public void readsTheArticleChangesItsFontSizeAndSharesIt() {
        NormalNewsActivity activity = open(NormalNewsActivity.class, "id", "101");
        View root = activity.getWindow().getDecorView();
        assertTrue(Screens.texts(root).containsAll(java.util.Arrays.asList(
                "城区新建三座口袋公园", "三座口袋公园本月起向市民开放。", "城市台", "终于有地方跑步了")));
        WebView web = activity.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("健身步道"));
        // Before any change the article's text zoom is 100.
        assertEquals(100, web.getSettings().getTextZoom());

        click(root, R.id.more);
        View more = popup();
        View seekBar = more.findViewById(R.id.fontsize_seekbar);
        // Measures the popup's seek bar by hand at 400x80 px, because touch positions map to dots
        // using that width. Lifting the finger at x 377 picks the last dot, index 4. That index
        // gives zoom 130 and is saved as "fontSize" 4.
        seekBar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        long now = SystemClock.uptimeMillis();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 377, 40, 0));
        assertEquals(130, web.getSettings().getTextZoom());
        assertEquals(4, SpfManager.getInstance(activity).getInt("fontSize", 0));

        // Share in the "more" popup opens a second popup, and its WeChat entry ends with the
        // success toast.
        click(more, R.id.popup_share);
        click(popup(), R.id.share_wechat);
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoggedInReaderPraisesCollectsAndComments() {
        // Puts the sign-in identity into the config map before the screen opens. "HttpCodeUrl"
        // points at a method route on the responder's host.
        AppContext.getApp().getConfData().put("userName", "u1");
        AppContext.getApp().getConfData().put("nickName", "小明");
        AppContext.getApp().getConfData().put("HttpCodeUrl", "http://conf.app.example/App_Config/app/method");
        NormalNewsActivity activity = open(NormalNewsActivity.class, "id", "101");
        View root = activity.getWindow().getDecorView();
        TextView praise = activity.findViewById(R.id.praise_num);

        // Praise toggles: the count goes from 8 to 9 on the first tap and back to 8 on the second.
        click(root, R.id.praise_layout);
        assertEquals("9", praise.getText().toString());
        click(root, R.id.praise_layout);
        assertEquals("8", praise.getText().toString());

        click(root, R.id.edit_collect);
        assertEquals("成功收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.edit_collect).isSelected());
        click(root, R.id.edit_collect);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());

        // An empty comment is refused with a toast. Only after text is typed does sending succeed
        // and the comment appear on screen.
        click(root, R.id.edit_send);
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_content)).setText("公园很漂亮");
        click(root, R.id.edit_send);
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(root).contains("公园很漂亮"));
    }

    @Test
    public void theFontSizeIsTheDotNearestWhereTheFingerLiftsOnTheTrack() {
        // Builds the bar on its own at 400 px wide and records each index the listener reports.
        FontSizeSeekBarView bar = new FontSizeSeekBarView(RuntimeEnvironment.getApplication());
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        final List<Integer> picked = new ArrayList<>();
        bar.setFontSizeSeekBarChangeListener(new FontSizeSeekBarView.FontSizeSeekBarChangeListener() {
            @Override
            public void onChangeListener(int pos) {
                picked.add(pos);
            }
        });
        long now = SystemClock.uptimeMillis();
        // 30 px right of the middle dot (at 199), past the right edge, past the left edge.
        for (int x : new int[]{229, 450, -100}) {
            // Each ACTION_UP reports the nearest dot. x 229 is 30 px right of the middle dot at
            // 199, so it gives 2; x 450 is past the right edge and clamps to 4; x -100 clamps to
            // 0.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 40, 0));
        }
        assertEquals(Arrays.asList(2, 4, 0), picked);
    }

    @Test
    public void aRepeatingRingStopsAtItsLimit() {
        GoldCoinTimeView ring = new GoldCoinTimeView(RuntimeEnvironment.getApplication());
        final int[] timeouts = new int[1];
        ring.setOnTimeoutListener(new GoldCoinTimeView.OnTimeoutListener() {
            @Override
            public void timeout() {
                timeouts[0]++;
            }

            @Override
            public void limit() {
            }
        });
        // With repeat on and a limit of 2, the 100 seconds below would fit five 20-second fills.
        // Only 2 timeouts are counted, so the limit stops the repeating.
        ring.setRepeat(true);
        ring.setNumLimit(2);
        ring.beginTime();
        // The ring fills in 20 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertEquals(2, timeouts[0]);
    }

    @Test
    public void theShareBoardOpensWhenTheConfigHasNoAdvertisingEntry() {
        // Removes "otherAdv" entirely, the case the setUp value otherwise hides.
        AppContext.getApp().getConfData().remove("otherAdv");
        NormalNewsActivity activity = open(NormalNewsActivity.class, "id", "101");
        click(activity.getWindow().getDecorView(), R.id.more);
        click(popup(), R.id.popup_share);
        click(popup(), R.id.share_wechat);
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
    }

    /** The ring sizes its "+10" by measuring text, which only the native graphics do. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReadersCoinsReachTheWallet() {
        AppContext.getApp().getConfData().put("userName", "13800000003");
        NormalNewsActivity activity = open(NormalNewsActivity.class, "id", "101");
        GoldCoinTimeView ring = activity.findViewById(R.id.coin_time_view);
        // Each scroll runs the ring 4 seconds; it fills in 20.
        for (int i = 0; i < 5; i++) {
            // Five runs of 4 seconds add up to one 20-second fill. That fill earns the 10 coins
            // the wallet shows, with a "阅读新闻" +10 entry in its history.
            ring.beginTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
        Screens.settle();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        Screens.settle();
        assertEquals("10", ((TextView) wallet.findViewById(R.id.gold_num)).getText().toString());
        java.util.List<String> history = Screens.texts(wallet.findViewById(R.id.viewPager));
        assertTrue(history.toString(), history.contains("阅读新闻") && history.contains("+10"));
    }

    @Test
    public void showsTheMessagesForNoArticleNoCommentsAndFailedRequests() {
        // Article 102 has no comments and is a video, so its summary view is GONE.
        NormalNewsActivity activity = open(NormalNewsActivity.class, "id", "102");
        LoadingLayout comments = activity.findViewById(R.id.comment_mask);
        assertEquals(LoadingLayout.Empty, comments.getStatus());
        assertTrue(Screens.texts(comments).contains("暂无评论，快来抢沙发吧！"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_player).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.summary).getVisibility());

        // Maps failures to messages. An unknown id gives "not found". A 500 answer gives the
        // parse-error message. A plain non-JSON body gives the network-error message.
        assertMask(open(NormalNewsActivity.class, "id", "999"), "该新闻不存在或已被删除！");
        StandInServer.register("conf.app.example/App_Config/news/commonNews", req -> StandInServer.answer(500, "服务器错误", null));
        assertMask(open(NormalNewsActivity.class, "id", "101"), "解析出错，加载失败！");
        StandInServer.register("conf.app.example/App_Config/news/commonNews", req -> "服务维护中");
        assertMask(open(NormalNewsActivity.class, "id", "101"), "网络异常，加载失败！");
    }

    /**
     * Checks that the main load mask is in Error and shows the given message.
     */
    private static void assertMask(NormalNewsActivity activity, String message) {
        LoadingLayout mask = activity.findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains(message));
    }
}
