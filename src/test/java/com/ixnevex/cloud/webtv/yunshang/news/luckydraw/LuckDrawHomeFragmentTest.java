/*
 * Checks LuckDrawHomeFragment, the home tab that puts section tabs after the draw's own page. It
 * is tested once inside a full HomeActivity, and otherwise hosted alone through open with a tab
 * id. Failures are forced by swapping the sections path's handler before open, and the mask helper
 * checks the LoadingLayout state and reads its message.
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.home.HomeActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LuckDrawHomeFragmentTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    /** The home's luck draw tab (typeId 19) for a home tab id, as HomeActivity adds it. */
    private static View open(String tabId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LuckDrawHomeFragment.newInstance(tabId, "开票有喜"), "tab").commitNow();
        Screens.settle();
        return activity.getSupportFragmentManager().findFragmentByTag("tab").getView();
    }

    @Test
    public void theHomesDrawTabShowsTheSectionsAfterTheDrawsOwnPage() {
        // Builds the whole home screen and scans its fragments, keeping the view of the last
        // LuckDrawHomeFragment found. If none is present, tab stays null and the texts call fails.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screens.settle();
        View tab = null;
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            tab = page instanceof LuckDrawHomeFragment ? page.getView() : tab;
        }
        List<String> texts = Screens.texts(tab);
        assertTrue(texts.toString(), texts.contains("抽奖") && texts.contains("首页") && texts.contains("活动公告")
                && texts.contains("第三期（3月1日-3月31日）") && texts.contains("首页摇号直播"));
    }

    private static String mask(View tab, int status) {
        // Asserts the mask's state before reading its first text, so a right message shown under
        // the wrong state still fails.
        LoadingLayout mask = tab.findViewById(R.id.load_mask);
        assertEquals(status, mask.getStatus());
        return Screens.texts(mask).get(0);
    }

    @Test
    public void noSectionsLeaveOnlyTheDrawAndFailuresShowTheModelsMessages() {
        // Tab 77 has no sections, so the tab strip is GONE while the draw page still shows.
        View tab = open("77");
        assertEquals(View.GONE, tab.findViewById(R.id.tabLayout).getVisibility());
        assertTrue(Screens.texts(tab).contains("第三期（3月1日-3月31日）"));

        // An error code ends in the Error mask and a thrown IOException in the No_Network mask,
        // each with its own message.
        StandInServer.register("conf.example/App_Config/news/sections", req -> StandInServer.answer(500, "服务器错误", null));
        assertEquals("数据加载出错，请重新尝试！", mask(open("12"), LoadingLayout.Error));
        StandInServer.register("conf.example/App_Config/news/sections", req -> {
            throw new IOException("down");
        });
        assertEquals("网络异常，加载失败！", mask(open("12"), LoadingLayout.No_Network));
    }
}
