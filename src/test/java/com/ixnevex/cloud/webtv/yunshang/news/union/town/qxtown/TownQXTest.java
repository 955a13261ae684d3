/*
 * Covers the child-section grid TownQXListActivity and the introduction screen
 * TownQXDetailActivity. For the grid it checks the rows shown, the column count and the extras a
 * tapped row passes on. The last test changes the StandInServer step by step: an empty section, a
 * 500 answer, removed union data, then a reset before reload. Each state depends on the one
 * before, so the order of those steps matters.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town.qxtown;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.news.union.UnionScreens;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.detail.TownDetailActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.server.StandInServer;

import static com.ixnevex.cloud.webtv.yunshang.news.union.UnionScreens.assertOpens;
import static com.ixnevex.cloud.webtv.yunshang.news.union.UnionScreens.click;
import static com.ixnevex.cloud.webtv.yunshang.news.union.UnionScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TownQXTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
    }

    @Test
    public void townQxListsATownsSectionsAndOneOpensItsDetail() {
        Activity town = open(TownQXListActivity.class, "id", "205", "title", "龙山镇");
        assertEquals(Arrays.asList("龙山镇", "龙山村", "石桥村"), Screens.texts(town.getWindow().getDecorView()));
        RecyclerView list = town.findViewById(R.id.recycle_view);
        // Section 205 lays out two columns, while section 9619 below lays out four. The count is
        // read from the GridLayoutManager's span count.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The second row, 石桥村, passes its id 2052, its title and its cover to TownDetailActivity.
        assertOpens(click(list, 1), TownDetailActivity.class, "id", "2052", "title", "石桥村", "cover", "http://img.example/union/shiqiao.png");
    }

    @Test
    public void section9619HasFourColumns() {
        Activity town = open(TownQXListActivity.class, "id", "9619", "title", "城关街道");
        assertEquals(Arrays.asList("城关街道", "东关社区", "西关社区"), Screens.texts(town.getWindow().getDecorView()));
        RecyclerView list = town.findViewById(R.id.recycle_view);
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }

    @Test
    public void townQxDetailShowsTheTownsIntroduction() {
        // The introduction screen shows only the title and content from the extras; the cover adds
        // no text.
        Activity detail = open(TownQXDetailActivity.class, "title", "河西乡", "cover", "http://img.example/union/hexi.png", "content", "河西乡位于城区西部。");
        assertEquals(Arrays.asList("河西乡", "河西乡位于城区西部。"), Screens.texts(detail.getWindow().getDecorView()));
    }

    @Test
    public void noDataAndAFailedRequestShowTheModelsMessageAndReloadLoadsAgain() {
        // Unlike the town and special lists, this screen shows an empty section (2051) with the
        // Error state, giving the empty message plus a retry line.
        LoadingLayout mask = open(TownQXListActivity.class, "id", "2051").findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertEquals(Arrays.asList("暂无任何内容！", "点击重试~~"), Screens.texts(mask));

        // Making subSection answer HTTP 500 produces the parse-failure message, still with the
        // retry line below it.
        StandInServer.register("conf.example/App_Config/news/subSection", req -> StandInServer.answer(500, "服务器错误", null));
        mask = open(TownQXListActivity.class, "id", "205").findViewById(R.id.load_mask);
        assertEquals(Arrays.asList("解析出错，加载失败！", "点击重试~~"), Screens.texts(mask));

        // Resetting drops the 500 registration first, so the failure that follows comes only from
        // the removed union data.
        StandInServer.reset();
        StandInServer.data().remove("union");
        mask = open(TownQXListActivity.class, "id", "205").findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.No_Network, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("网络异常，加载失败！"));

        // This second reset is what lets the retry succeed. The mask from the no-network screen is
        // reused, so its reload button reloads that same screen.
        StandInServer.reset();
        Button reload = reloadButton(mask);
        reload.performClick();
        // The button's text changes to the loading text as soon as it is clicked, before settle
        // lets the request finish.
        assertEquals("加载中...", reload.getText().toString());
        Screens.settle();
        assertEquals(LoadingLayout.Success, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("龙山村"));
    }

    /**
     * Finds the reload button as the last child of the mask's last child, so it depends on how
     * LoadingLayout orders its views.
     */
    private static Button reloadButton(LoadingLayout mask) {
        android.view.ViewGroup state = (android.view.ViewGroup) mask.getChildAt(mask.getChildCount() - 1);
        return (Button) state.getChildAt(state.getChildCount() - 1);
    }
}
