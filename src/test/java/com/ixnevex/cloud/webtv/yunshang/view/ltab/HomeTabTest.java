package com.ixnevex.cloud.webtv.yunshang.view.ltab;

import android.support.v4.view.ViewPager;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Texts are measured only with the native graphics: the bar is built here as HomeActivity builds its 14 tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabTest {

    @Test
    public void everyTitleShowsWholeOnOneLine() {
        HomeTab tabbar = new HomeTab(RuntimeEnvironment.getApplication(), null);
        tabbar.setDataText(new String[]{"首页", "直播", "图文直播", "活动", "圈子", "同城", "服务", "乡镇", "镇街", "部门", "专题", "抽奖", "团购", "我的"});
        tabbar.setTextSize(12);
        tabbar.setImgSize(50, 50);
        tabbar.setupWithViewPager(new ViewPager(RuntimeEnvironment.getApplication()));
        tabbar.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(112, MeasureSpec.EXACTLY));
        tabbar.layout(0, 0, 720, 112);
        for (int i = 0; i < tabbar.getChildCount(); i++) {
            TextView title = (TextView) ((ViewGroup) tabbar.getChildAt(i)).getChildAt(1);
            assertEquals(title.getText().toString(), 1, title.getLineCount());
            assertTrue(title.getText().toString(), title.getLayout().getLineWidth(0) <= title.getWidth() - title.getTotalPaddingLeft() - title.getTotalPaddingRight());
        }
    }
}
