/*
 * Robolectric tests of LuckDrawActivity opened with draw id 88. One test checks the title, tab
 * names and section texts loaded from StandInServer, and the other the share button's storage
 * permission flow.
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "luck_draw" screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckDrawActivityTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    @Test
    public void showsTheSectionsAsTabsAfterTheDrawsOwnPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckDrawActivity.class).putExtra("id", "88");
        Activity activity = Robolectric.buildActivity(LuckDrawActivity.class, intent).setup().get();
        Screens.settle();
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("开票有喜") && texts.contains("首页") && texts.contains("活动公告")
                && texts.contains("中奖名单") && texts.contains("第三期（3月1日-3月31日）") && texts.contains("开票有喜现场摇号"));
    }

    @Test
    public void theShareButtonExplainsADenialAndSharesOnceStorageIsAllowed() {
        AppContext.getApp().getConfData().put("otherAdv", "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckDrawActivity.class).putExtra("id", "88");
        Activity activity = Robolectric.buildActivity(LuckDrawActivity.class, intent).setup().get();
        Screens.settle();
        activity.findViewById(R.id.share_btn).performClick();
        // Denying the permission shows an alert titled 提示信息. A second click asks again, and
        // granting it shows the share popup window.
        Screens.answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        assertEquals("提示信息", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        activity.findViewById(R.id.share_btn).performClick();
        Screens.answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
