/*
 * Robolectric tests of the coupon home screen. Each test opens CouponHomeActivity against the data
 * in StandInServer and calls Screens.settle(). It then reads one of these: the GoodsAdapter rows,
 * the texts in the window, the LoadingLayout status, or the latest toast. A test edits the server
 * data before open() to change the first page, or after open() so that only later pages see the
 * change.
 */
package com.ixnevex.cloud.webtv.yunshang.news.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonAlbum;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsHomeFragmentTest {

    @Before
    public void setUp() {
        Screens.server();
        // The app config's coupon_sex, which the app keeps in its config values: 0 suits every one.
        AppContext.getApp().getConfData().put("coupon_sex", "0");
    }

    /**
     * Builds the activity through setup() and settles before returning, so the first page is
     * already in the list when callers read it.
     */
    private CouponHomeActivity open() {
        CouponHomeActivity activity = Robolectric.buildActivity(CouponHomeActivity.class).setup().get();
        Screens.settle();
        return activity;
    }

    /**
     * Reads the titles from the GoodsAdapter's data in list order rather than from the views, so
     * rows scrolled off screen count too. The cast throws if the list has any other adapter.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (JsonAlbum.GoodsBean goods : ((GoodsAdapter) list.getAdapter()).getDatas()) {
            titles.add(goods.getTitle());
        }
        return titles;
    }

    private static void scrollToEnd(RecyclerView list) {
        // A 100000-pixel scroll is far more than one page's height, so one call reaches the
        // bottom, and settle() then lets the next page arrive before the caller counts rows.
        list.scrollBy(0, 100000);
        Screens.settle();
    }

    @Test
    public void listsTheFeaturedAlbumNewestFirstWithTheAlbumsAndPagesAtTheBottom() {
        CouponHomeActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The first page holds six goods in this order, so the next page must bring four to reach
        // the ten checked below.
        assertEquals("[蓝牙耳机, 女士防晒衣, 不锈钢保温杯, 男士运动短裤, 女士碎花连衣裙, 儿童益智积木]", titles(list).toString());
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("优惠券") && texts.contains("蓝牙耳机") && texts.contains("¥99")
                && texts.contains("30元券") && texts.contains("9.9包邮") && texts.contains("排行榜"));

        // First scroll: 6 + 4 = 10 rows, and index 8, the ninth row, comes from the new page.
        scrollToEnd(list);
        assertEquals(10, titles(list).size());
        assertEquals("纯棉毛巾3条", titles(list).get(8));

        // Second scroll: there is nothing more to load, so the count stays 10 and a toast reports
        // it instead of changing the list.
        scrollToEnd(list);
        assertEquals(10, titles(list).size());
        assertEquals("没有更多商品了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheMessagesForNoGoodsAndForFailedRequests() {
        // An empty goods array set before open() makes the first page empty, so the mask shows
        // Empty with its own message and goods99_layout is hidden.
        StandInServer.data().getAsJsonObject("coupon").add("goods", new com.google.gson.JsonArray());
        CouponHomeActivity activity = open();
        LoadingLayout mask = activity.findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Empty, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("暂无商品"));
        assertEquals(View.GONE, activity.findViewById(R.id.goods99_layout).getVisibility());

        // reset() comes before the whole coupon object is removed, so this case fails on missing
        // data rather than on the emptied array. The result is Error, not Empty, and rank_layout
        // is hidden.
        StandInServer.reset();
        StandInServer.data().remove("coupon");
        activity = open();
        mask = activity.findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("网络异常，加载失败！"));
        assertEquals(View.GONE, activity.findViewById(R.id.rank_layout).getVisibility());
    }

    @Test
    public void anErrorCodeWithoutGoodsShowsTheFailure() {
        // A 500 answer with null data from shopList counts as a failure, not as an empty list, so
        // the mask shows the same Error text as missing data.
        StandInServer.register("couponapi.example/album/shopList", req -> StandInServer.answer(500, "服务器错误", null));
        LoadingLayout mask = open().findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("网络异常，加载失败！"));
    }

    @Test
    public void aFailedFurtherPageKeepsTheListAndSaysSo() {
        CouponHomeActivity activity = open();
        // The data is removed only after open(), so the first six rows are already loaded and only
        // the next page fails. The rows stay, a toast explains, and the mask keeps Success.
        StandInServer.data().remove("coupon");
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        scrollToEnd(list);
        assertEquals(6, titles(list).size());
        assertEquals("加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(LoadingLayout.Success, ((LoadingLayout) activity.findViewById(R.id.load_mask)).getStatus());
    }
}
