/*
 * Tests NewModifyActivity, which changes a password with a code sent to the phone. captcha() reads
 * the code the server issued, so a test can type it back. The first test then logs in through
 * LoginTest to prove the new password works. The second test checks, in order, the server codes
 * (unknown phone, expired code, wrong code) and the local checks for an empty code, a short
 * password and an empty phone.
 */
package com.ixnevex.cloud.webtv.yunshang.user;

import android.widget.EditText;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.user.newlogin.modifypwd.NewModifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordTest {
    private NewModifyActivity activity;

    @Before
    public void setUp() {
        Screens.server();
        // Each test builds its own screen, so fields and the getcode button start fresh.
        activity = Robolectric.buildActivity(NewModifyActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
        Screens.settle();
    }

    /**
     * Issued codes are kept in the server data under user, captchas, keyed by phone; one exists
     * only after getcode succeeds.
     */
    private String captcha(String phone) {
        return StandInServer.data().getAsJsonObject("user").getAsJsonObject("captchas").get(phone).getAsString();
    }

    @Test
    public void changeThePasswordThenLogInWithTheNewOne() {
        type(R.id.phononum, "13800000002");
        press(R.id.getcode);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // After a code is sent, the getcode button stays disabled. After the failed request below,
        // it stays enabled.
        assertFalse(activity.findViewById(R.id.getcode).isEnabled());
        type(R.id.code, captcha("13800000002"));
        type(R.id.edipassword, "abcdef");
        press(R.id.confirm);
        assertEquals("密码修改成功，请重新登录！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // The old password is rejected, and the new one both logs in and finishes the login
        // screen.
        LoginTest.login("13800000002", "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginTest.login("13800000002", "abcdef").isFinishing());
    }

    @Test
    public void theServersCodesAndTheFieldChecksShowTheirMessages() {
        type(R.id.phononum, "13900000009");
        press(R.id.getcode);
        assertEquals("获取验证码失败!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.getcode).isEnabled());

        type(R.id.phononum, "13800000001");
        // Confirming with a code before any has been requested gives the expired-code message.
        type(R.id.code, "000000");
        type(R.id.edipassword, "abcdef");
        press(R.id.confirm);
        assertEquals("验证码已失效，请重新获取", ShadowToast.getTextOfLatestToast());
        press(R.id.getcode);
        // Picks whichever of 000000 and 111111 differs from the code just issued, so the
        // wrong-code path is certain.
        type(R.id.code, captcha("13800000001").equals("000000") ? "111111" : "000000");
        press(R.id.confirm);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // Each step fixes the previous field and breaks the next one, reaching in turn the
        // empty-code, password-length and phone checks.
        type(R.id.code, "");
        press(R.id.confirm);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        type(R.id.code, "123456");
        type(R.id.edipassword, "abc");
        press(R.id.confirm);
        assertEquals("密码应为6-20位", ShadowToast.getTextOfLatestToast());
        type(R.id.phononum, "");
        press(R.id.confirm);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
    }
}
