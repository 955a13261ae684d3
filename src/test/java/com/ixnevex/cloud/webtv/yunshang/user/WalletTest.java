package com.ixnevex.cloud.webtv.yunshang.user;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.user.wallet.WalletActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private WalletActivity activity;

    @Before
    public void setUp() {
        Screens.server();
    }

    private void open(String phone, String password) {
        // A null phone skips the login, so the activity uses the login already made earlier in the
        // same test.
        if (phone != null) {
            LoginTest.login(phone, password);
        }
        activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        Screens.settle();
    }

    /** The list and mask of the tab shown. */
    private View page(int id) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // This takes the pager child at the current item's index as that page's view, which holds
        // when the pages were added in page order.
        return pager.getChildAt(pager.getCurrentItem()).findViewById(id);
    }

    private int rows() {
        // The adapter's item count includes rows that are off screen, not only the ones laid out.
        return ((RecyclerView) page(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private void scrollToEnd() {
        RecyclerView list = (RecyclerView) page(R.id.recyclerView);
        // 100000 px is more than any list here can scroll, so the list reaches its last row and
        // asks for the next page.
        list.scrollBy(0, 100000);
        Screens.settle();
    }

    private void showCashTab() {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        Screens.settle();
    }

    @Test
    public void theCoinListShowsTheHistoryAndLoadsMore() {
        open("13800000001", "123456");
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("1260") && texts.contains("6.30")
                && texts.contains("每日签到") && texts.contains("+10"));
        // The coin history has 10 rows on the first page and 3 more on the next, giving 13; the
        // third scroll gets nothing and shows the no-more toast.
        assertEquals(10, rows());
        scrollToEnd();
        assertEquals(13, rows());
        scrollToEnd();
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCashHistoryShowsTheWithdrawalsAndLoadsMore() {
        open("13800000001", "123456");
        showCashTab();
        List<String> texts = Screens.texts(page(R.id.recyclerView));
        assertTrue(texts.toString(), texts.contains("现金1.00元") && texts.contains("提现成功") && texts.contains("待审核"));
        // The cash history is 10 rows, then 2 more for 12, and then the no-more toast.
        assertEquals(10, rows());
        scrollToEnd();
        assertEquals(12, rows());
        scrollToEnd();
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noDataAndFailedRequestsShowTheirMessages() {
        // The second account has no withdrawals, so the cash tab settles as Empty rather than
        // Error.
        open("13800000002", "654321");
        showCashTab();
        assertEquals(LoadingLayout.Empty, ((LoadingLayout) page(R.id.load_mask)).getStatus());

        // The mps host serves the wallet and coin data and the cash-service host serves the cash
        // list; with both throwing, every request from a new activity fails.
        StandInServer.register("mps.sample-portal.example/api", req -> {
            throw new IllegalStateException("down");
        });
        StandInServer.register("cash-service.example/api", req -> {
            throw new IllegalStateException("down");
        });
        open(null, null);
        LoadingLayout mask = (LoadingLayout) page(R.id.loading_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("获取数据失败"));
        showCashTab();
        mask = (LoadingLayout) page(R.id.load_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("获取数据失败"));

        // With the handlers removed, a retry succeeds again: the cash tab goes back to Empty for
        // this account and the coin tab to Success.
        StandInServer.reset();
        retry(mask);
        assertEquals(LoadingLayout.Empty, mask.getStatus());
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(0);
        retry((LoadingLayout) page(R.id.loading_mask));
        assertEquals(LoadingLayout.Success, ((LoadingLayout) page(R.id.loading_mask)).getStatus());
    }

    @Test
    public void theCoinChartIsDrawnWhileLoadingAfterAFailureAndWithoutCoins() {
        LoginTest.login("13800000003", "111111");
        StandInServer.register("mps.sample-portal.example/api", req -> {
            throw new IllegalStateException("down");
        });
        activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The first draw runs while the request is still pending, the second after it has failed,
        // and the last after the retry succeeds.
        draw();
        Screens.settle();
        draw();
        StandInServer.reset();
        retry((LoadingLayout) page(R.id.loading_mask));
        assertEquals(LoadingLayout.Success, ((LoadingLayout) page(R.id.loading_mask)).getStatus());
        draw();
    }

    @Test
    public void aRefreshWithoutCoinsEmptiesTheListAndTheChartStillDraws() {
        open("13800000001", "123456");
        Map<String, Object> wallet = new HashMap<>();
        wallet.put("coin", 0);
        wallet.put("money", "0.00");
        wallet.put("exchangeList", new ArrayList<>());
        wallet.put("coinList", new ArrayList<>());
        // The answer has zero coins and empty lists; getData fetches again, so the balance reads 0
        // and the earlier check-in row leaves the list.
        StandInServer.register("mps.sample-portal.example/api", req -> StandInServer.answer(200, "请求成功", wallet));
        activity.getData();
        Screens.settle();
        assertEquals("0", ((TextView) activity.findViewById(R.id.gold_num)).getText().toString());
        assertFalse(Screens.texts(page(R.id.recyclerView)).contains("每日签到"));
        draw();
    }

    @Test
    public void leavingWhileMoreCashRowsLoadDropsTheirAnswer() {
        LoginTest.login("13800000001", "123456");
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        activity = wallet.get();
        Screens.settle();
        showCashTab();
        // The latch keeps the thread serving the request waiting until the activity is destroyed,
        // so the failure arrives afterwards; the test passes if settling then throws nothing.
        CountDownLatch left = new CountDownLatch(1);
        StandInServer.register("cash-service.example/api", req -> {
            left.await();
            throw new IllegalStateException("down");
        });
        ((RecyclerView) page(R.id.recyclerView)).scrollBy(0, 100000);
        wallet.pause().stop().destroy();
        left.countDown();
        Screens.settle();
    }

    private void draw() {
        View root = activity.getWindow().getDecorView();
        // The size comes from the laid-out window; Bitmap.createBitmap rejects a width or height
        // of zero.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Presses the mask's retry button. */
    private static void retry(LoadingLayout mask) {
        ArrayList<View> found = new ArrayList<>();
        // This matches views whose text contains the retry label and presses the first one, so it
        // throws IndexOutOfBoundsException if the mask shows no retry button.
        mask.findViewsWithText(found, "点击重试", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Screens.settle();
    }
}
