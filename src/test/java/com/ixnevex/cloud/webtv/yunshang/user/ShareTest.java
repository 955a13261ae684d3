/*
 * Tests the invite screens. ShareHome shows the invite code, its guide and a friends tab, and
 * copies or shares the code. ShareFacingtwo shows the code and draws it into a QR image. Most
 * tests log in and then host UserCenterFragment, which learns the user's own invite code that
 * ShareHome and ShareFacingtwo show. Navigation is checked through UserScreens.assertOpened with a
 * screen name, and each target screen is then built directly with open().
 */
package com.ixnevex.cloud.webtv.yunshang.user;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.ixnevex.cloud.webtv.chaotian.wxapi.WXEntryActivity;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.user.share.ShareFacingtwo;
import com.ixnevex.cloud.webtv.yunshang.user.share.ShareHome;
import com.ixnevex.cloud.webtv.yunshang.user.share.TeachActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.ixnevex.cloud.webtv.yunshang.user.UserScreens.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    /** Logs in and opens the user centre, which learns the user's own invite code. */
    private void logInAtTheUserCentre(String phone, String password) {
        LoginTest.login(phone, password);
        // ShareHome and ShareFacingtwo show the invite code only after the user centre has been
        // hosted once after login.
        UserScreens.host(UserCenterFragment.newInstance());
    }

    /**
     * Builds and sets up the given screen with no intent extras, then settles so its loads have
     * finished.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        Screens.settle();
        return activity;
    }

    private static List<String> texts(android.app.Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void shareHomeShowsTheInviteCodeItsTabsAndTheFriends() {
        logInAtTheUserCentre("13800000001", "123456");
        ShareHome activity = open(ShareHome.class);
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("ZS2019") && texts.contains("邀请攻略") && texts.contains("我的好友"));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        Screens.settle();
        assertTrue(texts(activity).contains("李四"));

        activity.findViewById(R.id.share_code_copy).performClick();
        Screens.settle();
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put exactly the invite code on the system clipboard.
        assertEquals("ZS2019", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.share_facinttow).performClick();
        assertOpened("share_Facingtwo");
        Screens.settle();
        activity.findViewById(R.id.nowInvitation).performClick();
        Screens.settle();
        // The share button in the dialog starts a chooser whose wrapped intent carries the code in
        // EXTRA_TEXT.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("ZS2019"));
    }

    @Test
    public void theOldUserCentresInviteShowsTheUsersOwnCode() {
        LoginTest.login("13800000001", "123456");
        // The older user tab's recommend button opens ShareHome as well, and the code is checked
        // on that screen.
        UserScreens.userTab().findViewById(R.id.recommend).performClick();
        assertOpened("share_Home");
        List<String> texts = texts(open(ShareHome.class));
        assertTrue(texts.toString(), texts.contains("ZS2019"));
    }

    @Test
    public void faceToFaceInviteDrawsTheInvitesQrCode() throws Exception {
        // Only login happens here, without the user centre, yet the QR text must still contain the
        // code.
        LoginTest.login("13800000001", "123456");
        ImageView image = open(ShareFacingtwo.class).findViewById(R.id.qrimg);
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Copies the bitmap into an ARGB array so ZXing's RGBLuminanceSource can read it and
        // QRCodeReader can decode the text.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("我在城市新闻等你，注册时填写我的邀请码 ZS2019 即可领取金币", read);
    }

    @Test
    public void aUserWithoutFriendsIsToldSo() {
        logInAtTheUserCentre("13800000003", "111111");
        ShareHome activity = open(ShareHome.class);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        Screens.settle();
        assertTrue(texts(activity).contains("还没有好友填写您的邀请码，快去邀请吧！"));
    }

    @Test
    public void faceToFaceInviteTheGuideAndTheWeChatCallbackOpen() {
        logInAtTheUserCentre("13800000001", "123456");
        List<String> texts = texts(open(ShareFacingtwo.class));
        // The face-to-face screen must show the user's nickname, the invite code and its scan
        // prompt.
        assertTrue(texts.toString(), texts.contains("张三") && texts.contains("ZS2019") && texts.contains("立刻扫码，我在城市新闻等你"));

        ShareHome home = open(ShareHome.class);
        home.findViewById(R.id.teach_more).performClick();
        Screens.settle();
        assertOpened("teachactivity");
        TeachActivity teach = open(TeachActivity.class);
        // The guide screen counts as loaded only when the mask is in Success and the web view is
        // visible.
        assertEquals(LoadingLayout.Success, ((LoadingLayout) teach.findViewById(R.id.load_mask)).getStatus());
        assertEquals(View.VISIBLE, teach.findViewById(R.id.webview).getVisibility());

        // The callback activity WXEntryActivity must finish itself as soon as it is set up.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
