/*
 * Robolectric tests of the goods search screen. setUp builds one SearchGoodsActivity, search()
 * types text and clicks go_search, and the helpers take each result tab's fragment from the
 * ViewPager's SearGoodsPageAdapter. Each of the four sort tabs has its own list and LoadingLayout,
 * so titles(n) and mask(n) check one tab at a time. Several searches in one test reuse the same
 * activity and tabs.
 */
package com.ixnevex.cloud.webtv.yunshang.news.coupon;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAlbum;
import com.ixnevex.cloud.webtv.yunshang.news.coupon.search.SearGoodsPageAdapter;
import com.ixnevex.cloud.webtv.yunshang.news.coupon.search.SearchGoodsActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchGoodsActivityTest {
    /**
     * The activity built in setUp, shared by every search in a test.
     */
    private SearchGoodsActivity activity;

    @Before
    public void setUp() {
        Screens.server();
        activity = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
    }

    /**
     * Sets the text before clicking, then settles, so the tabs are filled before the caller reads
     * them.
     */
    private void search(String text) {
        ((EditText) activity.findViewById(R.id.search_edit)).setText(text);
        activity.findViewById(R.id.go_search).performClick();
        Screens.settle();
    }

    /**
     * Casting the pager's adapter needs a prior non-blank search; after a blank one the adapter is
     * null, as anEmptySearchTextAsksForContent checks.
     */
    private Fragment tab(int position) {
        ViewPager pager = activity.findViewById(R.id.sec_shop_viewPager);
        return ((SearGoodsPageAdapter) pager.getAdapter()).getItem(position);
    }

    /**
     * Reads the titles of tab number tab from its GoodsAdapter data in list order, including rows
     * not on screen.
     */
    private List<String> titles(int tab) {
        RecyclerView list = tab(tab).getView().findViewById(R.id.recyclerview);
        List<String> titles = new ArrayList<>();
        for (JsonAlbum.GoodsBean goods : ((GoodsAdapter) list.getAdapter()).getDatas()) {
            titles.add(goods.getTitle());
        }
        return titles;
    }

    private LoadingLayout mask(int tab) {
        return tab(tab).getView().findViewById(R.id.load_mask);
    }

    @Test
    public void showsTheMatchesInEachSortTabAndANewSearchReplacesThem() {
        search("纯棉");
        SlidingTabLayout tabs = activity.findViewById(R.id.sec_tabLayout);
        assertEquals("推荐 销量 优惠券 折扣", tabs.getTitleView(0).getText() + " " + tabs.getTitleView(1).getText()
                + " " + tabs.getTitleView(2).getText() + " " + tabs.getTitleView(3).getText());
        // Every tab holds the same three matches, each in its own order: recommended, sales,
        // coupon and discount.
        assertEquals("[夏季纯棉短袖T恤男, 纯棉毛巾3条, 纯棉袜子5双装]", titles(0).toString());
        assertEquals("[纯棉袜子5双装, 夏季纯棉短袖T恤男, 纯棉毛巾3条]", titles(1).toString());
        assertEquals("[纯棉毛巾3条, 夏季纯棉短袖T恤男, 纯棉袜子5双装]", titles(2).toString());
        assertEquals("[纯棉袜子5双装, 纯棉毛巾3条, 夏季纯棉短袖T恤男]", titles(3).toString());
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("夏季纯棉短袖T恤男"));

        // A second search on the same activity replaces tab 0's list instead of adding to it,
        // leaving two rows rather than five.
        search("女士");
        assertEquals("[女士碎花连衣裙, 女士防晒衣]", titles(0).toString());
    }

    @Test
    public void anEmptySearchTextAsksForContent() {
        // Text of only spaces counts as empty, so a toast asks for content and no pager adapter is
        // ever set.
        search("  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(((ViewPager) activity.findViewById(R.id.sec_shop_viewPager)).getAdapter());
    }

    @Test
    public void showsTheMessagesForNoMatchesAndForFailedSearches() {
        // A search with no matches leaves tab 1 Empty, showing its own no-match message.
        search("电视机");
        assertEquals(LoadingLayout.Empty, mask(1).getStatus());
        assertTrue(Screens.texts(mask(1)).contains("暂无相关商品"));

        // A 500 answer on the search api shows Error on tab 0. A handler that throws also fails
        // the request, and tab 2 ends in Error.
        StandInServer.register("couponapi.example/api", req -> StandInServer.answer(500, "服务器错误", null));
        search("纯棉");
        assertEquals(LoadingLayout.Error, mask(0).getStatus());
        assertTrue(Screens.texts(mask(0)).contains("网络异常，加载失败！"));

        StandInServer.register("couponapi.example/api", req -> {
            throw new IllegalStateException("down");
        });
        search("纯棉");
        assertEquals(LoadingLayout.Error, mask(2).getStatus());
    }
}
