/*
 * Tests publishing a post from AddCircleActivity: choosing a tag, the character counter, the coin
 * reward and the post then appearing on the circle tab. It also covers refusals for empty text, a
 * restricted user, no login, an unreadable reply and a site that reviews posts. Login and the
 * circle tab go through CircleHomeFragmentTest's static helpers, so both classes rely on the same
 * Hawk and config login entries. publish() types content, taps submit and settles, then returns
 * the activity so callers can check whether it finished.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import android.widget.EditText;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.circle.add.AddCircleActivity;
import com.ixnevex.cloud.webtv.yunshang.user.wallet.WalletActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddCircleActivityTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    private static AddCircleActivity publish(String content) {
        AddCircleActivity activity = Robolectric.buildActivity(AddCircleActivity.class).setup().get();
        Screens.settle();
        ((EditText) activity.findViewById(R.id.add_circle_content)).setText(content);
        activity.findViewById(R.id.add_circle_submit).performClick();
        Screens.settle();
        return activity;
    }

    @Test
    public void publishesATaggedPostThatTheCircleTabThenLists() {
        CircleHomeFragmentTest.login("13800000001", "张三");
        AddCircleActivity activity = Robolectric.buildActivity(AddCircleActivity.class).setup().get();
        Screens.settle();
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        // The tag's child index is taken as its text index less that of the first tag, which holds
        // only while the tags appear consecutively in the collected texts.
        assertTrue(texts.toString(), texts.contains("#晒美食#"));
        ((TagFlowLayout) activity.findViewById(R.id.add_circle_tags)).getChildAt(texts.indexOf("#晒美食#") - texts.indexOf("#身边事#")).performClick();
        ((EditText) activity.findViewById(R.id.add_circle_content)).setText("今天包了饺子");
        // Six typed characters give the counter 6/500.
        assertTrue(Screens.texts(activity.findViewById(R.id.add_circle_content_num).getRootView()).contains("6/500"));
        activity.findViewById(R.id.add_circle_submit).performClick();
        Screens.settle();
        // A successful publish toasts a five-coin reward, and a freshly built wallet shows 1265.
        assertEquals("发布成功，金币+5", ShadowToast.getTextOfLatestToast());
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        Screens.settle();
        assertEquals("1265", ((TextView) wallet.findViewById(R.id.gold_num)).getText().toString());
        // The screen finishes itself after a successful publish.
        assertTrue(activity.isFinishing());

        // Page 0 of a newly opened tab lists the new post together with its tag.
        List<String> first = CircleHomeFragmentTest.texts(CircleHomeFragmentTest.openTab().get(0));
        assertTrue(first.toString(), first.contains("今天包了饺子") && first.contains("#晒美食#"));
    }

    @Test
    public void showsTheMessagesForAnEmptyPostAndARefusedOrFailedOne() {
        CircleHomeFragmentTest.login("13800000004", "阿强");
        // Whitespace-only content counts as empty: it toasts, and the screen stays open.
        assertFalse(publish("  ").isFinishing());
        assertEquals("请输入要发布的内容！", ShadowToast.getTextOfLatestToast());
        // This user is restricted on the server, so the post is refused with the restriction
        // message.
        publish("我又来了");
        assertEquals("提交失败，您已被管理员限制言论！", ShadowToast.getTextOfLatestToast());

        // login(null, null) still stores a UserInfoBean in Hawk, yet the null userName is enough
        // for the not-logged-in toast.
        CircleHomeFragmentTest.login(null, null);
        publish("没登录");
        assertEquals("尚未登录或登录已失效！", ShadowToast.getTextOfLatestToast());

        // A createTopic reply that is not JSON is reported as a network failure.
        StandInServer.register("societyapi.example/api#createTopic", req -> "not json");
        publish("断网了");
        assertEquals("网络异常，提交失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSiteThatReviewsPostsHoldsTheNewOneBack() {
        CircleHomeFragmentTest.login("13800000001", "张三");
        // Mode 1 makes the site review posts, and the second registered handler answers every
        // request with 500.
        StandInServer.data().getAsJsonObject("circle").getAsJsonObject("site").addProperty("mode", 1);
        StandInServer.register("mps.example/api", req -> StandInServer.answer(500, "错误", null));
        AddCircleActivity activity = publish("等待审核的动态");
        assertTrue(activity.isFinishing());
        // Exactly one toast appears, the await-review message; the failing second call adds none.
        assertTrue(ShadowToast.shownToastCount() == 1 && "发布成功，请等待审核！".equals(ShadowToast.getTextOfLatestToast()));
        // The held-back post is absent from the list data, which contents() reads from the adapter
        // so even a scrolled-away entry would count.
        assertFalse(CircleHomeFragmentTest.contents(CircleHomeFragmentTest.openTab().get(0)).contains("等待审核的动态"));
    }
}
