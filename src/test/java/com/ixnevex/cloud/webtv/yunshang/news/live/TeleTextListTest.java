/*
 * Robolectric tests of the teletext scene list, covering the activity, its fragment tab, a scene's
 * detail screen, and the empty and failure states. They reuse the scrollToEnd, pull and tap
 * helpers from LiveListTest. scene(index) edits live.scenes["211"] in StandInServer's data between
 * loads. The list tests check row counts, texts, and the activity plus id that a tapped row
 * starts.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.TeleTextFragment;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.TeleTextListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.TeleTextActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.TeleTextVideoActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;

import static com.ixnevex.cloud.webtv.yunshang.news.live.LiveListTest.pull;
import static com.ixnevex.cloud.webtv.yunshang.news.live.LiveListTest.scrollToEnd;
import static com.ixnevex.cloud.webtv.yunshang.news.live.LiveListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeleTextListTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
    }

    private static TeleTextListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeleTextListActivity.class);
        TeleTextListActivity activity = Robolectric.buildActivity(TeleTextListActivity.class, intent).setup().get();
        Screens.settle();
        return activity;
    }

    /**
     * Returns the scene object held in the server's data, so a test can change what a later
     * refresh returns.
     */
    private static JsonObject scene(int index) {
        return StandInServer.data().getAsJsonObject("live").getAsJsonObject("scenes").getAsJsonArray("211")
                .get(index).getAsJsonObject();
    }

    @Test
    public void theScreenShowsTheScenesPagesAndOpensAScene() {
        TeleTextListActivity activity = open();
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("全媒体直播") && texts.contains("两会特别报道")
                && texts.contains("100人参与"));
        ListView list = activity.findViewById(R.id.listview);
        // Paging: 10 rows, then 16 after one scroll. A second scroll finds nothing, shows the
        // no-content toast and keeps 16.
        assertEquals(10, list.getCount());
        scrollToEnd(list);
        assertEquals(16, list.getCount());
        scrollToEnd(list);
        assertEquals("暂无任何内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(16, list.getCount());
        // A ListView only builds views for rows in view, so selecting row 15 makes the last row's
        // text readable.
        list.setSelection(15);
        Screens.settle();
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("0人参与"));

        // A preview (status 6) opens the detail whatever its type; a video (type 1) the video page.
        assertEquals("TeleTextActivity 102", tap(activity, list, 13).replaceAll(".*\\.", ""));
        assertEquals("TeleTextVideoActivity 111", tap(activity, list, 4).replaceAll(".*\\.", ""));
        assertEquals("TeleTextActivity 112", tap(activity, list, 3).replaceAll(".*\\.", ""));
    }

    @Test
    public void theTabShowsTheScenesRefreshesAndOpensAScene() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With a null argument the tab keeps barlayout hidden, which the assertion below checks.
        TeleTextFragment tab = TeleTextFragment.newInstance(null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Screens.settle();
        List<String> texts = Screens.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("城市马拉松"));
        assertFalse(tab.getView().findViewById(R.id.barlayout).isShown());

        // The first scene is renamed after the first load, so only the pull-to-refresh can show
        // the new title.
        scene(0).addProperty("title", "两会特别报道（直播中）");
        pull(tab.getView().findViewById(R.id.refresh));
        assertTrue(Screens.texts(tab.getView()).contains("两会特别报道（直播中）"));
        assertEquals("TeleTextVideoActivity 111", tap(host, tab.getView().findViewById(R.id.listview), 4).replaceAll(".*\\.", ""));
    }

    @Test
    public void aSceneShowsItsTitleVideoPostsAndVote() {
        // Scene 112 shows its title and posts on the first tab. Selecting tab 1 shows the vote
        // page with its option text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeleTextActivity.class).putExtra("id", "112");
        TeleTextActivity scene = Robolectric.buildActivity(TeleTextActivity.class, intent).setup().get();
        Screens.settle();
        List<String> texts = Screens.texts(scene.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("两会特别报道") && texts.contains("开幕会现场"));
        ((TabLayout) scene.findViewById(R.id.tablayout)).getTabAt(1).select();
        Screens.settle();
        assertTrue(Screens.texts(scene.getWindow().getDecorView()).contains("新区地铁线路方案"));

        // A live list room opens the scene of its roomId.
        ActivityController<TeleTextActivity> room = Robolectric.buildActivity(TeleTextActivity.class, intent.putExtra("id", "501")).setup();
        Screens.settle();
        texts = Screens.texts(room.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("春季招聘会图文直播") && texts.contains("招聘会开场"));
        room.destroy(); // its unseen vote page would still answer a later test's login
    }

    @Test
    public void noScenesAndFailedRequestsShowTheModelsMessages() {
        // Three cases, each on a fresh open(). With no scenes array the mask shows Empty. With no
        // live data it shows No_Network with the network text, and a 400 answer gives Error with
        // the parse text. Unlike the live list, this screen tells these two failures apart.
        StandInServer.data().getAsJsonObject("live").getAsJsonObject("scenes").remove("211");
        LoadingLayout mask = open().findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Empty, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("暂无任何内容！"));

        StandInServer.data().remove("live");
        mask = open().findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.No_Network, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("网络异常，加载失败！"));

        StandInServer.register("live.example/scene/liveList", req -> StandInServer.answer(400, "缺少参数", null));
        mask = open().findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("解析出错，加载失败！"));
    }
}
