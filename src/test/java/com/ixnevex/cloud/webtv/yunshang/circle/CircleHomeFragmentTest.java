/*
 * Tests the circle tab: the moments and friends pages, loading more, commenting, following a
 * recommended user, and the empty, logged-out and failed states. Its static helpers are shared
 * with AddCircleActivityTest. login() writes the Hawk bean with the config userName and nickName,
 * openTab() hosts a new CircleHomeFragment and returns its child pages, texts() collects a page's
 * shown text and contents() reads posts from the adapter. Several checks reopen the tab after an
 * action, so they test what the server kept rather than what the screen held.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.user.LoginTest;
import com.orhanobut.hawk.Hawk;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CircleHomeFragmentTest {

    /** Logs a user of the stand-in server's circle data in, as the login screen would. */
    static void login(String username, String nickName) {
        // All three entries are written each time, so passing nulls clears the names but still
        // leaves a login bean in Hawk.
        Hawk.put("login", new UserInfoBean());
        AppContext.getApp().getConfData().put("userName", username);
        AppContext.getApp().getConfData().put("nickName", nickName);
    }

    /** The circle tab as the home screen shows it; its pages are the moments and the friends'. */
    static List<Fragment> openTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CircleHomeFragment tab = CircleHomeFragment.newInstance("圈子");
        // commitNow attaches the tab at once. After settle its child fragment manager holds the
        // pages, read by index in these tests.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Screens.settle();
        return tab.getChildFragmentManager().getFragments();
    }

    static List<String> texts(Fragment page) {
        return Screens.texts(page.getView());
    }

    /** The texts of the posts a page lists, shown or scrolled away. */
    @SuppressWarnings("unchecked")
    static List<String> contents(Fragment page) {
        List<String> contents = new ArrayList<>();
        RecyclerView list = page.getView().findViewById(R.id.recycle_view);
        // Reading the adapter's data rather than its views includes rows RecyclerView has not laid
        // out. The unchecked cast holds only while the list's adapter is a CommonAdapter of
        // CircleHomeBean.
        for (CircleHomeBean bean : ((CommonAdapter<CircleHomeBean>) list.getAdapter()).getDatas()) {
            contents.add(bean.getContent());
        }
        return contents;
    }

    @Before
    public void setUp() {
        Screens.server();
    }

    @Test
    public void listsTheMomentsLoadsMoreAndComments() {
        // This test logs in through LoginTest.login with a username and password, not through the
        // local helper.
        LoginTest.login("13800000001", "123456");
        Fragment moments = openTab().get(0);
        RecyclerView list = moments.getView().findViewById(R.id.recycle_view);
        assertTrue(texts(moments).toString(), texts(moments).contains("雨后的街道很干净"));
        // The shielded user's post is missing from the list data itself, not just scrolled away.
        assertFalse("a shielded user's post", contents(moments).contains("河边的柳树发芽了"));
        // The first load holds 5 items, and scrolling far past the end loads one more, for 6.
        assertEquals(5, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        Screens.settle();
        assertEquals(6, list.getAdapter().getItemCount());

        // Scrolling back lays out the first post again so its comment button can be tapped.
        list.scrollToPosition(0);
        Screens.settle();
        moments.getView().findViewById(R.id.moment_comment).performClick();
        EditText edit = moments.getView().findViewById(R.id.comment_edit);
        // Sending with nothing typed is refused with a toast.
        moments.getView().findViewById(R.id.comment_send).performClick();
        assertEquals("请输入评论内容！", ShadowToast.getTextOfLatestToast());
        edit.setText("真不错");
        moments.getView().findViewById(R.id.comment_send).performClick();
        Screens.settle();
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        // The new comment and an existing one both show under the same name prefix.
        assertTrue("one name for the user's comments", texts(moments).containsAll(Arrays.asList("张三：说得好", "张三：真不错")));
        // A freshly opened tab loads the comment again, so the server kept it.
        assertTrue("the server keeps it", texts(openTab().get(0)).contains("张三：真不错"));
    }

    @Test
    public void aCommentWithAnAmpersandIsKeptWholeOnBothPages() {
        login("13800000001", "张三");
        // Each page in turn gets a comment containing & and =. The reopened page must show the
        // text whole, with the page index at the end telling the two apart.
        for (int page = 0; page < 2; page++) {
            Fragment moments = openTab().get(page);
            moments.getView().findViewById(R.id.moment_comment).performClick();
            ((EditText) moments.getView().findViewById(R.id.comment_edit)).setText("汤圆&饺子=" + page);
            moments.getView().findViewById(R.id.comment_send).performClick();
            Screens.settle();
            assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
            assertTrue(texts(openTab().get(page)).contains("张三：汤圆&饺子=" + page));
        }
    }

    @Test
    public void listsTheFriendsMomentsAndFollowsARecommendedUser() {
        login("13800000001", "张三");
        Fragment friends = openTab().get(1);
        List<String> texts = texts(friends);
        assertTrue(texts.toString(), texts.contains("推荐好友") && texts.contains("王五") && texts.contains("雨后的街道很干净"));
        // The friends page shows a follow button, and the parent tab shows a publish button.
        assertTrue(texts.toString(), texts.contains("关注") && Screens.texts(friends.getParentFragment().getView()).contains("发布"));
        // Before the follow, the friends list lacks the post of the user about to be followed.
        assertFalse(contents(friends).contains("河边的柳树发芽了"));

        RecyclerView rec = friends.getView().findViewById(R.id.rec_list);
        // The row index is the name's text index minus the header's index minus 1. This assumes
        // each row before it adds a single text after the header.
        View follow = rec.getChildAt(texts.indexOf("王五") - texts.indexOf("推荐好友") - 1).findViewById(R.id.friend_follow);
        follow.performClick();
        Screens.settle();
        // After the follow, the button is selected and that user's post joins the friends list
        // data.
        assertTrue(follow.isSelected());
        assertTrue(contents(friends).toString(), contents(friends).contains("河边的柳树发芽了"));
    }

    @Test
    public void showsTheModelsMessagesForNoLoginNoDataAndFailures() {
        List<Fragment> pages = openTab();
        // Without a login, the friends page shows the not-logged-in text and no recommendation
        // header.
        assertTrue(texts(pages.get(1)).contains("尚未登录或登录已失效！"));
        assertFalse(texts(pages.get(1)).contains("推荐好友"));

        // An empty topics array puts the moments mask into Empty with its no-content text.
        StandInServer.data().getAsJsonObject("circle").add("topics", new com.google.gson.JsonArray());
        LoadingLayout mask = openTab().get(0).getView().findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Empty, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("暂无任何内容！"));

        // A homePage reply that is not JSON gives the No_Network status with the load-failed text.
        StandInServer.register("api.example/api#homePage", req -> "not json");
        mask = openTab().get(0).getView().findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.No_Network, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("网络异常，加载失败！"));
    }
}
