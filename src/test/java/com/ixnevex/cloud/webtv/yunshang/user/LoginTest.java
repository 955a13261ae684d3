/*
 * Tests NewLoginActivity: a successful login, the field and server errors, a failed request and no
 * network, and leaving before the answer arrives. The public login helper is also used by
 * CollectTest, ModifyPasswordTest and ShareTest to reach a logged-in state. On success the screen
 * finishes and Hawk holds the user under "login" and the token under "token".
 */
package com.ixnevex.cloud.webtv.yunshang.user;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.NewLoginActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    /** Fills the login form and presses the login button; returns the screen. */
    public static NewLoginActivity login(String phone, String password) {
        // Each call builds a new activity, so nothing typed in an earlier call carries over.
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phononum)).setText(phone);
        ((EditText) activity.findViewById(R.id.edipassword)).setText(password);
        activity.findViewById(R.id.login).performClick();
        // Settling after the click lets the answer be handled before the caller reads the toast or
        // isFinishing.
        Screens.settle();
        return activity;
    }

    @Test
    public void aStoredUserLogsInAndIsKept() {
        NewLoginActivity activity = login("13800000001", "123456");
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        UserInfoBean user = Hawk.get("login");
        assertEquals("张三", user.getNickName());
        assertEquals("tk-13800000001-1", Hawk.get("token"));
    }

    @Test
    public void wrongPasswordUnknownUserAndBadFieldsShowTheirMessages() {
        // A rejected login leaves the screen open. After all four failures, nothing must be stored
        // under "login".
        assertFalse(login("13800000001", "1234567").isFinishing());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        login("13900000009", "123456");
        assertEquals("该用户不存在", ShadowToast.getTextOfLatestToast());
        login("1380000", "123456");
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        login("13800000001", "12345");
        assertEquals("密码应为6-20位", ShadowToast.getTextOfLatestToast());
        assertFalse(Hawk.contains("login"));
    }

    @Test
    public void aFailedRequestAndNoNetworkShowTheirMessages() {
        // A thrown exception makes the newLogin request fail, and the screen shows its busy
        // message.
        StandInServer.register("conf.app.example/App_Config/user/newLogin", req -> {
            throw new IllegalStateException("down");
        });
        login("13800000001", "123456");
        assertEquals("网络繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the no-network message appears even though the server would
        // answer correctly.
        shadowOf(manager).setActiveNetworkInfo(null);
        login("13800000001", "123456");
        assertEquals("请检查网络...", ShadowToast.getTextOfLatestToast());
    }

    /** Presses login, cancels the waiting dialog and leaves the screen before the answer comes. */
    private static void loginAndLeave() {
        ActivityController<NewLoginActivity> screen = Robolectric.buildActivity(NewLoginActivity.class).setup();
        ((EditText) screen.get().findViewById(R.id.phononum)).setText("13800000001");
        ((EditText) screen.get().findViewById(R.id.edipassword)).setText("123456");
        screen.get().findViewById(R.id.login).performClick();
        // The waiting dialog is cancelled and the activity destroyed before settle, so the answer
        // is handled only after the screen is gone.
        ShadowDialog.getLatestDialog().cancel();
        screen.pause().stop().destroy();
        Screens.settle();
    }

    @Test
    public void leavingBeforeTheAnswerStillLogsIn() {
        loginAndLeave();
        // The user is stored even though the screen was already destroyed when the answer came.
        assertEquals("张三", ((UserInfoBean) Hawk.get("login")).getNickName());
        StandInServer.register("conf.app.example/App_Config/user/newLogin", req -> {
            throw new IllegalStateException("down");
        });
        // This second run has no assertion. It passes as long as the failure arriving after
        // destroy raises nothing.
        loginAndLeave();
    }

    @Test
    public void theButtonWaitsForBothFields() {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phononum)).setText("13800000001");
        // The button stays disabled with only the phone filled in. A one-character password
        // enables it, because the 6–20 length check happens only on click.
        assertFalse(activity.findViewById(R.id.login).isEnabled());
        ((EditText) activity.findViewById(R.id.edipassword)).setText("1");
        assertTrue(activity.findViewById(R.id.login).isEnabled());
    }
}
