/*
 * Exercises the message-detail list for the message type passed in the "type" extra. It covers
 * paging through system messages by scrolling, paging on a short screen by an upward drag, and the
 * loading mask for an empty type, a server error and an unparseable reply. setUp puts a user name
 * into the app's conf data before any activity is built. Each test builds a new activity through
 * open and lets its requests settle before checking the list or the mask.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.circle.new_message.detail.MessageDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest {

    @Before
    public void setUp() {
        Screens.server();
        AppContext.getApp().getConfData().put("userName", "13800000001");
    }

    private MessageDetailActivity open(String type) {
        // The type extra selects which messages the list asks for; the tests use "system", "tips"
        // and "nothing".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("type", type);
        MessageDetailActivity activity = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        Screens.settle();
        return activity;
    }

    private static void scrollToEnd(RecyclerView list) {
        // 100000 pixels is more than the list can hold, so the scroll ends at the last row, where
        // the next page is requested.
        list.scrollBy(0, 100000);
        Screens.settle();
    }

    @Test
    public void listsTheSystemMessagesAndLoadsTheNextPage() {
        MessageDetailActivity activity = open("system");
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("系统消息") && texts.contains("系统通知7"));
        // The first page gives 5 rows.
        assertEquals(5, list.getAdapter().getItemCount());

        scrollToEnd(list);
        // The second page adds 2 rows (5 to 7). A further scroll leaves the count at 7, so no rows
        // are added after that short page.
        assertEquals(7, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aShortPageLoadsMoreOnAnUpwardDrag() {
        MessageDetailActivity activity = open("system");
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        assertEquals(5, list.getAdapter().getItemCount());
        Screens.drag(activity.findViewById(R.id.refresh_layout), 500, 200);
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void showsTheModelsMessagesForNoDataAndFailures() {
        // The "nothing" type returns no messages, which gives Empty status with the no-messages
        // text.
        LoadingLayout mask = open("nothing").findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Empty, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("暂无任何消息！"));

        // A 500 answer gives Error with the request-failed message. The next registration replaces
        // it with non-JSON text, which gives No_Network with the network-or-data message, so the
        // two failures stay distinguishable.
        StandInServer.register("conf.app.example/App_Config/message/list", req -> StandInServer.answer(500, "错误", null));
        mask = open("tips").findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("请求消息失败！"));

        StandInServer.register("conf.app.example/App_Config/message/list", req -> "not json");
        mask = open("tips").findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.No_Network, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("网络或数据异常！"));
    }
}
