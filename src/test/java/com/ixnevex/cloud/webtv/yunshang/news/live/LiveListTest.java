/*
 * Robolectric tests of the live room list, both as LiveListActivity and as a LiveListFragment
 * added to a bare FragmentActivity. The static helpers scrollToEnd, pull and tap drive a ListView
 * and its refresh view with scrolls, touch events and item clicks, and TeleTextListTest imports
 * them. The rooms come from live.rooms["211"] in StandInServer's data. A test edits that JSON
 * before open() to change the first load, or afterwards to change what a refresh or the next page
 * returns.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.TeleTextActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.TeleTextVideoActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveListTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
    }

    /** Scrolls the list to its end, as a finger would, and lets the answers come. */
    static void scrollToEnd(ListView list) {
        // Scrolls in 400-pixel steps while the list can still scroll down. The cap of 20 steps,
        // 8000 pixels, ends the loop even if the list keeps growing.
        for (int i = 0; i < 20 && list.canScrollList(1); i++) {
            list.scrollListBy(400);
        }
        Screens.settle();
    }

    /** Pulls the view down from the top, as a finger would. */
    static void pull(View view) {
        // Every event shares down time t. Move i comes 10*i ms later at y = 10 + 60*i, so the
        // tenth move reaches y = 610 at t + 100, and the up at t + 120 releases there: a 600-pixel
        // drag down.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 10 + 60 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 610, 0));
        Screens.settle();
    }

    /** Taps the row and returns the screen it opened and its "id" extra. */
    static String tap(Activity host, ListView list, int position) {
        // The click passes a null view. getNextStartedActivity returns null if the click started
        // nothing, and the next line would then throw. The result reads like "...TeleTextActivity
        // 503", and callers strip everything up to the last dot.
        list.performItemClick(null, position, position);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("id");
    }

    /**
     * Returns the room object held in the server's data, so a test can change what later requests
     * return.
     */
    private static JsonObject room(int index) {
        return StandInServer.data().getAsJsonObject("live").getAsJsonObject("rooms").getAsJsonArray("211")
                .get(index).getAsJsonObject();
    }

    private static LiveListActivity open() {
        // The title extra is what later shows up as 直播 among the window texts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class).putExtra("title", "直播");
        LiveListActivity activity = Robolectric.buildActivity(LiveListActivity.class, intent).setup().get();
        Screens.settle();
        return activity;
    }

    private static LiveListFragment openTab(FragmentActivity host) {
        LiveListFragment tab = LiveListFragment.newInstance("看直播");
        // commitNow adds the fragment at once, so its view exists when settle() runs and getView()
        // is read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Screens.settle();
        return tab;
    }

    @Test
    public void theScreenShowsTheRoomsRefreshesAndOpensARoom() {
        LiveListActivity activity = open();
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("直播") && texts.contains("新闻频道直播") && texts.contains("1520人参与"));
        assertTrue(texts.toString(), texts.contains("0人参与"));

        // The title changes only after the first load, so just the pull-to-refresh can bring the
        // new title onto the screen.
        room(0).addProperty("title", "新闻频道直播（重播）");
        pull(activity.findViewById(R.id.live_refresh));
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("新闻频道直播（重播）"));

        ListView list = activity.findViewById(R.id.live_recyclerView);
        assertEquals(10, list.getCount());
        assertEquals("TeleTextActivity 503", tap(activity, list, 7).replaceAll(".*\\.", ""));
    }

    @Test
    public void theTabPagesAndOpensTheRouteOfTheItemsType() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveListFragment tab = openTab(host);
        ListView list = tab.getView().findViewById(R.id.live_recyclerView);
        assertTrue(Screens.texts(tab.getView()).contains("看直播"));
        assertEquals(10, list.getCount());
        // The tab first holds 10 rows, the next page adds 2 to make 12, and a further scroll adds
        // none, so paging stops at the end of the data.
        scrollToEnd(list);
        assertEquals(12, list.getCount());
        scrollToEnd(list);
        assertEquals(12, list.getCount());

        // liveNews: a preview (6) opens the detail, a video (type 1) the video page, others the detail.
        assertEquals("TeleTextVideoActivity 502", tap(host, list, 6).replaceAll(".*\\.", ""));
        assertEquals("TeleTextActivity 503", tap(host, list, 7).replaceAll(".*\\.", ""));
        assertEquals("TeleTextActivity 504", tap(host, list, 8).replaceAll(".*\\.", ""));
    }

    @Test
    public void noRoomsAndFailedRequestsShowTheModelsMessages() {
        // Removing the rooms array gives Empty. Removing all of live gives Error with the fetch
        // failure text, and a 500 answer on liveList gives the same Error and text.
        StandInServer.data().getAsJsonObject("live").getAsJsonObject("rooms").remove("211");
        LoadingLayout mask = open().findViewById(R.id.lives_loading);
        assertEquals(LoadingLayout.Empty, mask.getStatus());

        StandInServer.data().remove("live");
        mask = open().findViewById(R.id.lives_loading);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("获取数据失败"));

        StandInServer.register("conf.example/App_Config/live/liveList", req -> StandInServer.answer(500, "服务器错误", null));
        mask = open().findViewById(R.id.lives_loading);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("获取数据失败"));
    }

    @Test
    public void aFailedNextPageKeepsTheRowsAndSaysSo() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveListFragment tab = openTab(host);
        // Data is removed only after the tab's first page, so the next page fails, the 10 rows
        // stay, and a toast shows the failure text.
        StandInServer.data().remove("live");
        ListView list = tab.getView().findViewById(R.id.live_recyclerView);
        scrollToEnd(list);
        assertEquals(10, list.getCount());
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.texts(tab.getView()).isEmpty());
    }
}
