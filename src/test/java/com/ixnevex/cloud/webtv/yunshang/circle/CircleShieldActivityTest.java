/*
 * Drives the circle-shield settings screen under Robolectric against the answers StandInServer
 * gives. One test logs in, checks which shielded users are listed, and releases the first one. It
 * then confirms the release on a reopened screen and in the circle home tab. The other test checks
 * the loading mask for no login, for no data, and for a reply that cannot be parsed. Each check
 * reopens the activity through open, so it reads a freshly loaded list rather than an adapter
 * changed in place.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield.CircleShieldActivity;
import com.weavey.loading.lib.LoadingLayout;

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
public class CircleShieldActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, ahead of any activity being built, so the screen's first requests
        // reach the server's data.
        Screens.server();
    }

    private static CircleShieldActivity open() {
        // setup drives the activity through create, start and resume. Screens.settle then lets the
        // requests it started answer before the caller reads any view.
        CircleShieldActivity activity = Robolectric.buildActivity(CircleShieldActivity.class).setup().get();
        Screens.settle();
        return activity;
    }

    @Test
    public void listsTheShieldedUsersAndReleasesOne() {
        // Logs in as the first user through the CircleHomeFragmentTest helper; the assertions
        // below show this user's shield list holds at least two users.
        CircleHomeFragmentTest.login("13800000001", "张三");
        CircleShieldActivity activity = open();
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("王五") && texts.contains("阿强") && texts.contains("屏蔽"));

        RecyclerView list = activity.findViewById(R.id.shield_list);
        View button = list.getChildAt(0).findViewById(R.id.shield_btn);
        button.performClick();
        Screens.settle();
        assertEquals("解除屏蔽成功！", ShadowToast.getTextOfLatestToast());
        // A successful release clears the button's selected state, besides showing the success
        // toast.
        assertFalse(button.isSelected());

        // A new activity instance loads the list again from the server, so this shows the release
        // was kept there and not only in the old adapter.
        texts = Screens.texts(open().getWindow().getDecorView());
        assertTrue(texts.toString(), !texts.contains("王五") && texts.contains("阿强"));
        assertTrue("the released user's posts are listed again",
                CircleHomeFragmentTest.contents(CircleHomeFragmentTest.openTab().get(0)).contains("河边的柳树发芽了"));
    }

    @Test
    public void showsTheModelsMessagesForNoLoginNoDataAndFailures() {
        // No one is logged in yet, so the mask goes to Error status with the not-logged-in
        // message.
        LoadingLayout mask = open().findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("尚未登录或登录已失效！"));

        // The second user has no shielded users, so the mask shows the no-data message instead.
        CircleHomeFragmentTest.login("13800000002", "李四");
        mask = open().findViewById(R.id.load_mask);
        assertTrue(Screens.texts(mask).contains("暂无任何数据！"));

        // A reply that is not JSON fails to parse. This screen maps that failure to No_Network
        // status, not to Error.
        StandInServer.register("social.site.example/api#defriendList", req -> "not json");
        mask = open().findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.No_Network, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("网络异常，加载失败！"));
    }
}
