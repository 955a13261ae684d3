package com.ixnevex.cloud.webtv.yunshang.user;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.home.HomeActivity;
import com.ixnevex.cloud.webtv.yunshang.user.old.UserCenterOldFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.ixnevex.cloud.webtv.yunshang.user.UserScreens.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    private ActivityController<FragmentActivity> host;

    @Before
    public void setUp() {
        // The server has to run before the fragment is hosted, because host settles and the
        // fragment's first requests are answered then.
        Screens.server();
        host = UserScreens.host(UserCenterFragment.newInstance());
    }

    private void click(int id) {
        // Settling after the click lets any route start, toast or request the click caused finish
        // before the caller asserts.
        host.get().findViewById(id).performClick();
        Screens.settle();
    }

    /** Logs in through the login screen, then comes back to the user centre. */
    private void logIn(String phone, String password) {
        // Pausing and then resuming the host is what the fragment goes through when the login
        // screen covers it and then closes, so its resume step runs with the new login in place.
        host.pause();
        LoginTest.login(phone, password);
        host.resume();
        Screens.settle();
    }

    private List<String> shown() {
        return Screens.texts(host.get().getWindow().getDecorView());
    }

    @Test
    public void afterLoginTheUserCentreShowsTheUserAndCoins() {
        // The list of texts is the failure message, so a failed check shows what was on screen;
        // logged out, the login/register label is shown.
        assertTrue(shown().toString(), shown().contains("登录 / 注册"));
        logIn("13800000001", "123456");
        List<String> texts = shown();
        assertTrue(texts.toString(), texts.contains("张三") && texts.contains("1260") && texts.contains("6.30"));
        // ZS2019 is this first account's own invite code (the third account submits it as someone
        // else's), and after login it is kept in AppContext under "code".
        assertEquals("ZS2019", AppContext.getApp().getConValue("code"));
    }

    @Test
    public void entriesOpenTheirRoutesAndThoseBehindLoginAskALoggedOutUserToLogIn() {
        // Logged out, the wallet and collection entries both send the user to the login route,
        // while settings opens without a login.
        click(R.id.my_wallet);
        assertOpened("newlogin_code");
        click(R.id.user_my_collection);
        assertOpened("newlogin_code");
        click(R.id.user_setting);
        assertOpened("setting");

        logIn("13800000001", "123456");
        // The ids and routes are paired by index: the view at ids[i] must open routes[i].
        int[] ids = {R.id.user_layout, R.id.my_wallet, R.id.user_my_collection, R.id.recommend, R.id.user_setting};
        String[] routes = {"userinfo", "waller", "collect", "share_Home", "setting"};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            assertOpened(routes[i]);
        }
    }

    @Test
    public void anInviteCodeIsGivenOnceAndItsErrorsAreShown() {
        // Before login, committing a code only shows the login toast and opens the login route.
        click(R.id.commit_code_button);
        assertEquals("尚未登录或登录已失效！", ShadowToast.getTextOfLatestToast());
        assertOpened("newlogin_code");

        logIn("13800000003", "111111");
        EditText code = host.get().findViewById(R.id.invite_code);
        // Cases run in this order: empty field, own code, unknown code, then a valid code that
        // hides the invite block and stores the code in the Hawk "login" user.
        click(R.id.commit_code_button);
        assertEquals("邀请码不能为空！", ShadowToast.getTextOfLatestToast());
        code.setText("WW2019");
        click(R.id.commit_code_button);
        assertEquals("不能填写自己的邀请码", ShadowToast.getTextOfLatestToast());
        code.setText("NOPE");
        click(R.id.commit_code_button);
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        code.setText("ZS2019");
        click(R.id.commit_code_button);
        assertEquals("邀请码提交成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, host.get().findViewById(R.id.user_invite_code).getVisibility());
        assertEquals("ZS2019", ((UserInfoBean) Hawk.get("login")).getInviteCode());
    }

    @Test
    public void theOldUserCentreShowsTheUserOnAViewMadeAgain() {
        // The login comes before the home screen is built, so the old centre has the user from its
        // first load.
        LoginTest.login("13800000001", "123456");
        FragmentManager manager = UserScreens.userTab().getSupportFragmentManager();
        Fragment centre = null;
        // When more than one UserCenterOldFragment is present, the last one in the manager's list
        // is used.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof UserCenterOldFragment) {
                centre = fragment;
            }
        }
        // As a pager does when it lets go of the page and takes it back.
        manager.beginTransaction().detach(centre).commitNow();
        // Attaching again makes a new view, so the nickname is read from that new view and not the
        // first one.
        manager.beginTransaction().attach(centre).commitNow();
        assertEquals("张三", ((TextView) centre.getView().findViewById(R.id.user_nickname)).getText().toString());
    }

    /** Text is measured only with the native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theOldUserCentresLoginTipStaysClearOfTheEditButton() {
        // No login happens in this test, so the login tip is the text that shows.
        HomeActivity home = UserScreens.userTab();
        TextView tip = home.findViewById(R.id.user_tip);
        Rect tipRect = new Rect();
        Rect edit = new Rect();
        tip.getGlobalVisibleRect(tipRect);
        home.findViewById(R.id.to_edit).getGlobalVisibleRect(edit);
        // Rect.intersects is true only when the two rects overlap in area; edges that only touch
        // count as clear.
        assertFalse(tipRect + " " + edit, Rect.intersects(tipRect, edit));
    }
}
