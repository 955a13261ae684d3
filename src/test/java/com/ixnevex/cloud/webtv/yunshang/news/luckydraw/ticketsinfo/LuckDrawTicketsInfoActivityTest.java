/*
 * Tests the tickets screen that the draw page starts for a phone, and the paging of its list.
 * query opens LuckDrawFragment, types the phone and clicks the tickets button; any started intent
 * then builds LuckDrawTicketsInfoActivity. One test pages by scrolling the RecyclerView. The other
 * drives a second LuckDrawTicketsInfoPresenter bound to the same activity, calling
 * queryTicketsInfo with a start of "0" for the first page or a later value, under handlers swapped
 * at the tickets path, to reach each result code.
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw.ticketsinfo;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.fragment.LuckDrawFragment;
import com.ixnevex.cloud.webtv.yunshang.news.politician.PoliticianDetailActivityTest;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LuckDrawTicketsInfoActivityTest {
    /**
     * The tickets path whose handler the tests replace to make queries fail or return error codes.
     */
    private static final String TICKETS = "conf.example/App_Config/luckDraw/tickets";

    @Before
    public void setUp() throws Exception {
        Screens.server();
    }

    /** Asks the draw's page for the phone's tickets; opens the tickets screen if it starts it. */
    private static LuckDrawTicketsInfoActivity query(String phone) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LuckDrawFragment.newInstance("31", "88", false), "draw").commitNow();
        Screens.settle();
        View page = host.getSupportFragmentManager().findFragmentByTag("draw").getView();
        ((EditText) page.findViewById(R.id.query_tickets_phone)).setText(phone);
        page.findViewById(R.id.query_tickets_commit).performClick();
        Screens.settle();
        // A phone without tickets starts no activity. A null intent therefore returns null,
        // leaving only the toast to check.
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        LuckDrawTicketsInfoActivity activity = Robolectric.buildActivity(LuckDrawTicketsInfoActivity.class, intent).setup().get();
        Screens.settle();
        return activity;
    }

    private static int count(LuckDrawTicketsInfoActivity activity) {
        // Counts the adapter's items rather than child views, so rows not laid out on screen still
        // count.
        return ((RecyclerView) activity.findViewById(R.id.recycle_view)).getAdapter().getItemCount();
    }

    @Test
    public void aPhonesTicketsPageOnAfterTheLastOneAndAPhoneWithoutAnyGetsTheMessage() {
        assertNull(query("13700000000"));
        assertEquals("暂无任何发票信息！", ShadowToast.getTextOfLatestToast());

        // Phone 13800000001 has 12 tickets. The first page holds 10, scrolling far past the end
        // loads the remaining 2, and a second scroll adds none because no more exist.
        LuckDrawTicketsInfoActivity activity = query("13800000001");
        assertEquals(10, count(activity));
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("发票号码： 10000001"));

        RecyclerView list = activity.findViewById(R.id.recycle_view);
        list.scrollBy(0, 100000);
        Screens.settle();
        assertEquals(12, count(activity));
        list.scrollBy(0, 100000);
        Screens.settle();
        assertEquals(12, count(activity));
    }

    private static String mask(LuckDrawTicketsInfoActivity activity, int status) {
        LoadingLayout mask = activity.findViewById(R.id.load_mask);
        assertEquals(status, mask.getStatus());
        return Screens.texts(mask).get(0);
    }

    @Test
    public void theModelsSixErrorCodesReachTheScreen() {
        LuckDrawTicketsInfoActivity activity = query("13800000001");
        // A second presenter bound to the activity lets the test call queryTicketsInfo directly
        // with a chosen start instead of scrolling.
        LuckDrawTicketsInfoPresenter presenter = new LuckDrawTicketsInfoPresenter(activity);

        presenter.queryTicketsInfo("13800000001", "12"); // 3: no more, the list stays
        Screens.settle();
        assertEquals(10, count(activity));
        // Paging past the end shows no toast, and the list keeps its 10 items.
        assertNull(ShadowToast.getTextOfLatestToast());

        StandInServer.register(TICKETS, req -> {
            throw new IOException("down");
        });
        presenter.queryTicketsInfo("13800000001", "10"); // 1: paging failed
        Screens.settle();
        assertEquals("网络异常，查询失败！", ShadowToast.getTextOfLatestToast());
        // With start "0", the same failure goes to the mask in its No_Network state instead of a
        // toast, as for a first load.
        presenter.queryTicketsInfo("13800000001", "0"); // 0: first page failed
        Screens.settle();
        assertEquals("网络异常，查询失败！", mask(activity, LoadingLayout.No_Network));

        // The model reads an error code as such unless the answer holds an empty list.
        JsonArray someTickets = StandInServer.data().getAsJsonObject("luckDraw").getAsJsonArray("tickets");
        StandInServer.register(TICKETS, req -> StandInServer.answer(500, "服务器错误", someTickets));
        presenter.queryTicketsInfo("13800000001", "10"); // 5: paging got an error code
        Screens.settle();
        assertEquals("查询失败！", ShadowToast.getTextOfLatestToast());
        presenter.queryTicketsInfo("13800000001", "0"); // 4: first page got an error code
        Screens.settle();
        assertEquals("查询失败！", mask(activity, LoadingLayout.Error));
        // An error-code answer with no list at all still counts as code 5, not as an empty result.
        StandInServer.register(TICKETS, req -> StandInServer.answer(500, "服务器错误", null));
        presenter.queryTicketsInfo("13800000001", "10"); // 5, with no list at all
        Screens.settle();
        assertEquals("查询失败！", ShadowToast.getTextOfLatestToast());

        // Resetting restores the normal handlers, so the phone without tickets gets the Empty
        // mask. The 10 items already loaded stay in the adapter.
        StandInServer.reset();
        presenter.queryTicketsInfo("13700000000", "0"); // 2: no tickets at all
        Screens.settle();
        assertEquals("暂无任何发票信息！", mask(activity, LoadingLayout.Empty));
        assertEquals(10, count(activity));
    }
}
