/*
 * Opens PoliticianActivity with a title extra and checks the level tabs and the leaders of the
 * picked level. It also checks that a recreated screen shows the same first level. Finally it
 * checks the mask messages when levels are missing, when the list request returns an error code
 * and when it throws. Tests change StandInServer data or register a handler before open, so the
 * first request already sees the change.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician;

import android.content.Intent;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.VerticalTabLayout;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PoliticianActivityTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    /**
     * Shared with PoliticianDetailActivityTest, which taps a leader on the screen this returns.
     */
    static PoliticianActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoliticianActivity.class).putExtra("title", "领导之窗");
        PoliticianActivity activity = Robolectric.buildActivity(PoliticianActivity.class, intent).setup().get();
        Screens.settle();
        return activity;
    }

    private static List<String> texts(PoliticianActivity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void showsTheLevelsAndTheLeadersOfThePickedOne() {
        PoliticianActivity activity = open();
        List<String> texts = texts(activity);
        // Only the first level's leaders show at first. A leader of the second level stays absent
        // until its tab is clicked.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("领导之窗", "市委", "市政府", "市人大", "王建国", "市委书记,市人大常委会主任", "李明")));
        assertFalse(texts.contains("陈志强"));

        VerticalTabLayout tabs = activity.findViewById(R.id.tablayout);
        // Tab index 1 is the second level. Clicking it and settling swaps the list to that level's
        // leaders.
        tabs.getTabAt(1).performClick();
        Screens.settle();
        texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("陈志强") && texts.contains("周丽"));
    }

    @Test
    public void aRecreatedScreenShowsTheSameLevelsAndLeaders() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoliticianActivity.class).putExtra("title", "领导之窗");
        ActivityController<PoliticianActivity> screen = Robolectric.buildActivity(PoliticianActivity.class, intent).setup();
        Screens.settle();
        // recreate destroys and rebuilds the activity. Afterwards the first level and its leaders
        // must show again, and the second level's leader must stay hidden.
        screen.recreate();
        Screens.settle();
        List<String> texts = texts(screen.get());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("领导之窗", "市委", "王建国", "李明")));
        assertFalse(texts.contains("陈志强"));
    }

    private static String maskText(PoliticianActivity activity) {
        // The list lives in the fragment tagged "politician", so the mask is looked up in its
        // view. The mask is asserted to be in the Error state before its text is read.
        View fragment = activity.getSupportFragmentManager().findFragmentByTag("politician").getView();
        LoadingLayout mask = fragment.findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        return Screens.texts(mask).get(0);
    }

    @Test
    public void showsTheModelsMessagesForNoLevelsAnErrorCodeAndAFailedRequest() {
        // Removing the levels entry keyed "211" leaves no levels, which shows the empty-content
        // message. The next two steps swap the list path to an error code and then to an
        // IOException, each with its own message.
        StandInServer.data().getAsJsonObject("politician").getAsJsonObject("levels").remove("211");
        assertEquals("暂无任何内容！", maskText(open()));

        StandInServer.register("conf.app.example/App_Config/gov/list", req -> StandInServer.answer(500, "服务器错误", null));
        assertEquals("获取数据出错，请重新尝试！", maskText(open()));

        StandInServer.register("conf.app.example/App_Config/gov/list", req -> {
            throw new IOException("down");
        });
        assertEquals("获取数据失败，请重新尝试！", maskText(open()));
    }

    @Test
    public void aLevelWithoutLeadersShowsTheEmptyMessage() {
        // With an empty leaders array, the screen shows the empty-content message where the
        // leaders would be.
        StandInServer.data().getAsJsonObject("politician").add("leaders", new com.google.gson.JsonArray());
        List<String> texts = texts(open());
        assertTrue(texts.toString(), texts.contains("暂无任何内容！"));
    }
}
