package com.ixnevex.cloud.webtv.yunshang.news.luckydraw;

import android.app.Activity;
import android.content.Intent;

import com.ixnevex.cloud.webtv.yunshang.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertTrue;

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
}
