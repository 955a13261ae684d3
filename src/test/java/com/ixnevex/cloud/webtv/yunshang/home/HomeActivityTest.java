/*
 * Starts HomeActivity against the home data StandInServer holds and checks everything built from
 * the app config. This covers one tab and one pager page per tab menu in server order, tab titles
 * fitting on one line, the section lists of the later tabs, the second home style, and a pending
 * target opened at start. It also covers the restart and retry dialogs, the update offer, and
 * leaving on a double back press. Tests change the live JSON returned by tabs() or
 * StandInServer.data() before start, so the start loads the changed config. start returns the
 * controller because some tests only look at the dialog the start raised.
 */
package com.ixnevex.cloud.webtv.yunshang.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.city.CityFragment;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.home.fragment.HomeFragment;
import com.ixnevex.cloud.webtv.yunshang.home.fragment2.HomeFragment2;
import com.ixnevex.cloud.webtv.yunshang.news.live.LiveListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.normal.NormalNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.user.old.UserCenterOldFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    private ActivityController<HomeActivity> start() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Screens.settle();
        return controller;
    }

    private static JsonArray tabs() {
        return StandInServer.data().getAsJsonObject("home").getAsJsonObject("appConfig").getAsJsonObject("211").getAsJsonArray("tabMenus");
    }

    @Test
    public void showsOnePagePerTabMenuInTheServersOrder() {
        HomeActivity home = start().get();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs().size(); i++) {
            titles.add(tabs().get(i).getAsJsonObject().get("menuName").getAsString());
        }
        // The tab bar's texts must equal the menu names, one per menu, in the same order.
        assertEquals(titles, Screens.texts(home.findViewById(R.id.tabbar)));
        HomePagerAdapter adapter = (HomePagerAdapter) home.viewPager.getAdapter();
        assertEquals(titles.size(), adapter.getCount());
        // Page types follow menu positions: 0 is the home page, 1 the live list, 5 the city page,
        // and the last the user centre.
        assertTrue(adapter.getItem(0) instanceof HomeFragment);
        assertTrue(adapter.getItem(1) instanceof LiveListFragment);
        assertTrue(adapter.getItem(5) instanceof CityFragment);
        assertTrue(adapter.getItem(titles.size() - 1) instanceof UserCenterOldFragment);

        home.tabbar.getChildAt(5).performClick();
        assertEquals(5, home.viewPager.getCurrentItem());
    }

    /** Text is measured only with the native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void everyTabTitleShowsWholeOnOneLine() {
        // Each tab is a group whose child 1 is its title.
        HomeActivity home = start().get();
        assertEquals(tabs().size(), home.tabbar.getChildCount());
        for (int i = 0; i < home.tabbar.getChildCount(); i++) {
            TextView title = (TextView) ((ViewGroup) home.tabbar.getChildAt(i)).getChildAt(1);
            assertEquals(title.getText().toString(), 1, title.getLineCount());
            // The first line's width must fit inside the title's width minus its total padding, so
            // no text is cut off.
            assertTrue(title.getText().toString(), title.getLayout().getLineWidth(0)
                    <= title.getWidth() - title.getTotalPaddingLeft() - title.getTotalPaddingRight());
        }
    }

    @Test
    public void theUnionTabsShowTheListsOfTheConfiguredSections() {
        HomeActivity home = start().get();
        HomePagerAdapter adapter = (HomePagerAdapter) home.viewPager.getAdapter();
        String[] shown = {"乡镇", "朝阳镇", "镇街", "龙山镇", "部门", "市教育局", "专题", "两会专题"};
        // shown holds pairs of a tab label and a section name. Pair k belongs to tab 7 + k, so
        // tabs 7 to 10 are checked.
        for (int i = 0; i < shown.length; i += 2) {
            home.tabbar.getChildAt(7 + i / 2).performClick();
            // Settling after the click lets the selected page load its list before its view is
            // read.
            Screens.settle();
            List<String> texts = Screens.texts(adapter.getItem(7 + i / 2).getView());
            assertTrue(texts.toString(), texts.contains(shown[i]) && texts.contains(shown[i + 1]));
        }
    }

    @Test
    public void theSecondHomeStyleAndAPendingTargetOpenedOnce() {
        StandInServer.data().getAsJsonObject("home").getAsJsonObject("appConfig").getAsJsonObject("211").addProperty("homeStyle", "2");
        // These two static fields set before start form a pending target. The start opens it as
        // NormalNewsActivity with id 101 and clears H5_PID to "", so it is opened once. The test
        // resets H5_PTYPE because the static outlives the test.
        MyConfig.H5_PID = "101";
        MyConfig.H5_PTYPE = "1";
        HomeActivity home = start().get();
        assertTrue(((HomePagerAdapter) home.viewPager.getAdapter()).getItem(0) instanceof HomeFragment2);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(NormalNewsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("id"));
        assertEquals("", MyConfig.H5_PID);
        MyConfig.H5_PTYPE = null;
    }

    @Test
    public void anEmptyTabListOffersARestartAndAFailedConfigARetry() {
        // Emptying the live tabMenus array leads to the restart dialog. Removing appConfig
        // altogether leads to the retry dialog.
        while (tabs().size() > 0) {
            tabs().remove(0);
        }
        start();
        Dialog restart = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(restart.getWindow().getDecorView()).contains("界面配置信息出错,是否重启App?"));

        StandInServer.data().getAsJsonObject("home").remove("appConfig");
        start();
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(retry.getWindow().getDecorView()).contains("重新获取配置信息，否则将退出"));
    }

    @Test
    public void aNewerVersionIsOfferedAndKeptForTheUserCentre() {
        // With the android versionCode raised to 2, the start offers an update dialog and also
        // stores the version bean in the app's conf values.
        StandInServer.data().getAsJsonObject("home").getAsJsonObject("versions").getAsJsonObject("android").addProperty("versionCode", 2);
        start();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(update.getWindow().getDecorView()).contains("发现新版本 5.2.0"));
        // The grandparent of the positive button is the dialog's box. Its pixel width must be at
        // least 280dp times the density, for example 560 pixels at density 2.
        View box = (View) update.findViewById(R.id.dialog_positive).getParent().getParent();
        assertTrue("the layout's 280dp width", box.getWidth() >= 280 * box.getResources().getDisplayMetrics().density);
        assertTrue(AppContext.getApp().getConValue("versionBean") != null);
    }

    @Test
    public void backTwiceWithin800MillisecondsLeaves() {
        HomeActivity home = start().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast. The second, sent straight after with the same
        // event, finishes the activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }
}
