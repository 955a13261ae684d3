/*
 * Opens the town lists for section 9602 in several forms: TownListActivity with and without type
 * 1, Town3ListActivity, a recreated TownListActivity and both fragments hosted alone. Each form
 * must show its title first and then the four towns. In the modes that route by childlevel, the
 * first three rows must open three different screens with the extras each one needs. The last test
 * checks the mask's empty, error and no-network states in the same order the special list uses.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.news.union.UnionScreens;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.detail.TownDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.qxtown.TownQXDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.qxtown.TownQXListActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

import static com.ixnevex.cloud.webtv.yunshang.news.union.UnionScreens.assertOpens;
import static com.ixnevex.cloud.webtv.yunshang.news.union.UnionScreens.click;
import static com.ixnevex.cloud.webtv.yunshang.news.union.UnionScreens.host;
import static com.ixnevex.cloud.webtv.yunshang.news.union.UnionScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TownListTest {
    /**
     * These are the towns in on-screen order. assertOpensByChildlevel taps the first three, one
     * for each kind of target screen.
     */
    private static final List<String> TOWNS = Arrays.asList("朝阳镇", "河西乡", "城关街道", "龙山镇");

    @Before
    public void setUp() throws Exception {
        Screens.server();
    }

    /** The towns' items open by childlevel: "1" the detail, "0" the introduction, others the child sections. */
    private static void assertOpensByChildlevel(View list) {
        assertOpens(click(list, 0), TownDetailActivity.class, "id", "201", "title", "朝阳镇");
        // The introduction screen receives its cover and content as extras instead of an id, so
        // the whole text travels in the intent.
        assertOpens(click(list, 1), TownQXDetailActivity.class, "title", "河西乡", "cover", "http://img.example/union/hexi.png",
                "content", "河西乡位于城区西部，辖十二个行政村，以稻米和果蔬种植闻名。");
        // The child-section list receives the row's own id, 9619, which TownQXTest checks as the
        // section drawn with four columns.
        assertOpens(click(list, 2), TownQXListActivity.class, "id", "9619", "title", "城关街道");
    }

    @Test
    public void townListsTownsAndOpensEachAsItsTypeSays() {
        // With type 1, rows route by childlevel. Opened below without type, the same second row
        // goes to TownDetailActivity with id 202 instead of the introduction screen.
        Activity town = open(TownListActivity.class, "sectionId", "9602", "title", "乡镇", "type", 1);
        List<String> texts = Screens.texts(town.getWindow().getDecorView());
        assertEquals("乡镇", texts.get(0));
        // Index 0 is the title, so subList(1, size) must equal TOWNS exactly, with no further
        // texts after the towns.
        assertEquals(TOWNS, texts.subList(1, texts.size()));
        assertOpensByChildlevel(town.findViewById(R.id.listview));

        town = open(TownListActivity.class, "sectionId", "9602");
        assertOpens(click(town.findViewById(R.id.listview), 1), TownDetailActivity.class, "id", "202", "title", "河西乡");
    }

    @Test
    public void aRecreatedTownListShowsTheSameTownsAndOpensThemAsBefore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TownListActivity.class)
                .putExtra("sectionId", "9602").putExtra("title", "乡镇").putExtra("type", 1);
        // An ActivityController is built instead of using open so that recreate() can rebuild this
        // very activity from the same intent.
        ActivityController<TownListActivity> town = Robolectric.buildActivity(TownListActivity.class, intent).setup();
        Screens.settle();
        town.recreate();
        Screens.settle();
        // subList(1, 5) takes indexes 1 to 4, the four towns after the title. The rebuilt activity
        // must show them again and route them as before.
        assertEquals(TOWNS, Screens.texts(town.get().getWindow().getDecorView()).subList(1, 5));
        assertOpensByChildlevel(town.get().findViewById(R.id.listview));
    }

    @Test
    public void unionTown3ListsTownsAndOpensEachByItsChildlevel() {
        Activity town = open(Town3ListActivity.class, "sectionId", "9602", "title", "乡镇");
        List<String> texts = Screens.texts(town.getWindow().getDecorView());
        assertEquals("乡镇", texts.get(0));
        // The Town3 screen may show other texts besides the towns, so only containment is checked,
        // and on failure the message prints all texts.
        assertTrue(texts.toString(), texts.containsAll(TOWNS));
        assertOpensByChildlevel(town.findViewById(R.id.recycle_view));
    }

    @Test
    public void theTownTabsShowTheirTitlesOverTheTowns() {
        // The first argument to newInstance must become the first text, since no activity title is
        // involved.
        FragmentActivity home = host(TownListFragment.newInstance("乡镇栏目", "9602"));
        List<String> texts = Screens.texts(home.getWindow().getDecorView());
        assertEquals("乡镇栏目", texts.get(0));
        assertEquals(TOWNS, texts.subList(1, texts.size()));
        home = host(Town3ListFragment.newInstance("乡镇", "9602"));
        texts = Screens.texts(home.getWindow().getDecorView());
        assertEquals("乡镇", texts.get(0));
        assertTrue(texts.toString(), texts.containsAll(TOWNS));
    }

    @Test
    public void theListsShowTheModelsMessageForNoDataABadCodeAndAFailedRequest() {
        // Section 101 gives Empty, Town3 with no sectionId gives Error, and once the union data is
        // gone a valid section gives No_Network.
        assertMask(open(TownListActivity.class, "sectionId", "101"), LoadingLayout.Empty, "暂无任何内容！");
        assertMask(open(Town3ListActivity.class), LoadingLayout.Error, "解析出错，加载失败！");
        // The removal comes after the first two checks because every request after it fails.
        StandInServer.data().remove("union");
        assertMask(open(TownListActivity.class, "sectionId", "9602"), LoadingLayout.No_Network, "网络异常，加载失败！");
    }

    /**
     * Reads the mask of the given screen and compares both its status and one of its texts. The
     * texts are printed when the message is missing.
     */
    private static void assertMask(Activity screen, int status, String message) {
        LoadingLayout mask = screen.findViewById(R.id.load_mask);
        assertEquals(status, mask.getStatus());
        assertTrue(Screens.texts(mask).toString(), Screens.texts(mask).contains(message));
    }
}
