/*
 * Drives the special-topic list through SpecialListActivity and SpecialListFragment under
 * Robolectric, with Screens.server() called before each test. Each check reads the texts a screen
 * shows or the extras a tapped row passes on. The last test walks the mask through three failures
 * in a fixed order: an empty section, a missing sectionId, then removed union data.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.special;

import android.support.v4.app.FragmentActivity;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.news.union.UnionScreens;
import com.ixnevex.cloud.webtv.yunshang.news.union.special.detail.SpecialDetailActivity;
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
public class SpecialListTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
    }

    @Test
    public void specialListsTheSpecialsAndOneOpensItsPage() {
        SpecialListActivity list = open(SpecialListActivity.class, "sectionId", "9603", "title", "专题");
        // The decor view's texts start with the title-bar title and then list each special in
        // order, so row position 1 in the recycler is the second special.
        assertEquals(Arrays.asList("专题", "两会专题", "乡村振兴"), Screens.texts(list.getWindow().getDecorView()));
        // The tapped row must pass its id, title and cover together as extras to
        // SpecialDetailActivity.
        assertOpens(click(list.findViewById(R.id.recycle_view), 1), SpecialDetailActivity.class,
                "id", "302", "title", "乡村振兴", "cover", "http://img.example/union/village.png");
    }

    @Test
    public void theSpecialTabShowsItsOwnTitleBar() {
        // No intent carries a title here, so the first text can only come from the fragment's
        // first argument; the fragment draws its own title bar.
        FragmentActivity home = UnionScreens.host(SpecialListFragment.newInstance("专题栏目", "9603", true));
        assertEquals(Arrays.asList("专题栏目", "两会专题", "乡村振兴"), Screens.texts(home.getWindow().getDecorView()));
    }

    @Test
    public void theListShowsTheModelsMessageForNoDataABadCodeAndAFailedRequest() {
        // Section 101 yields the Empty state, while the next open passes no sectionId at all and
        // yields Error with the parse-failure message instead.
        LoadingLayout mask = open(SpecialListActivity.class, "sectionId", "101").findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Empty, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("暂无任何内容！"));
        mask = open(SpecialListActivity.class).findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("解析出错，加载失败！"));
        // The removal comes last because every later request in this test fails after it, and the
        // mask must then report No_Network rather than Error.
        StandInServer.data().remove("union");
        mask = open(SpecialListActivity.class, "sectionId", "9603").findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.No_Network, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("网络异常，加载失败！"));
    }
}
