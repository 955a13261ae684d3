/*
 * Checks the home-page fragments outside HomeActivity by hosting each one in a bare
 * FragmentActivity. Each test first loads the app config through config(), as the start does. The
 * tests cover the first home page's sections, adverts, news paging and row clicks, the message
 * popup, the second home style with its three menus, and the second home's list with its failure
 * and empty states. rowOf finds a laid-out row by its text. opened builds the screen that the last
 * click started, so the test sees that screen's loaded data and not just the intent. StandInServer
 * data is removed or handlers are registered between these steps to force each failure.
 */
package com.ixnevex.cloud.webtv.yunshang.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.city.CityActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.AppConfigBean;
import com.ixnevex.cloud.webtv.yunshang.home.fragment.HomeFragment;
import com.ixnevex.cloud.webtv.yunshang.home.fragment2.HomeFragment2;
import com.ixnevex.cloud.webtv.yunshang.home.fragment2.main.HomeListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.normal.NormalNewsActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.server.Request;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test here runs on a 360x640dp screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomePagesTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    /** The app config, loaded as the start loads it (it also hands out the section ids). */
    private static AppConfigBean config() {
        // The one-element array lets the anonymous view hand the bean out. setConfigError does
        // nothing, so a failed config makes this return null.
        final AppConfigBean[] config = new AppConfigBean[1];
        new HomePresenter(new HomeContract.HomeView() {
            @Override
            public void initView(AppConfigBean bean) {
                config[0] = bean;
            }

            @Override
            public void setConfigError() {
            }
        }).getConfig();
        // The bean is set only when the request answers, so settling must come before config[0] is
        // read.
        Screens.settle();
        return config[0];
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist when settle lets its
        // requests answer.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screens.settle();
        return activity;
    }

    private static View rowOf(RecyclerView list, String text) {
        // Only rows currently laid out are searched, so callers scroll the wanted row into view
        // first. If none matches, it throws an AssertionError naming the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of the screen the activity opened last, once it has its data. */
    private static List<String> opened(FragmentActivity activity) throws Exception {
        // Consumes the next started intent, builds an activity of the class that intent names, and
        // returns its texts once its requests have settled.
        Intent started = shadowOf(activity).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(screen, started).setup().get();
        Screens.settle();
        return Screens.texts(shown.getWindow().getDecorView());
    }

    private static void scrollDown(RecyclerView list) {
        // A 10000-pixel scroll reaches the list's end, where the next page is requested.
        list.scrollBy(0, 10000);
        Screens.settle();
    }

    @Test
    public void theHomePageShowsItsSectionsAdvertsAndNewsLoadsMoreAndOpensAnItem() throws Exception {
        AppConfigBean config = config();
        assertEquals("1", config.getHomeStyle());
        FragmentActivity activity = host(HomeFragment.newInstance(false, config.getAppTitleLogo()));
        RecyclerView list = activity.findViewById(R.id.listview);
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("城区新建三座口袋公园", "同城", "直播", "活动", "办事指南", "城市台广告招商")));
        assertEquals(View.GONE, activity.findViewById(R.id.circleMessage).getVisibility());
        assertTrue("the logo's picture", ((ImageView) activity.findViewById(R.id.title_logo)).getDrawable() != null);
        // One header row plus six news rows. The first scroll adds three (1+6 to 1+9). The second
        // scroll shows the remaining items and the toast with the no-results text.
        assertEquals(1 + 6, list.getAdapter().getItemCount());

        scrollDown(list);
        assertEquals(1 + 9, list.getAdapter().getItemCount());
        scrollDown(list);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).containsAll(Arrays.asList("最美家乡摄影大赛", "活动  301阅读")));
        assertEquals("无结果！", ShadowToast.getTextOfLatestToast());

        // Brings the row into view before rowOf looks among the laid-out children.
        list.scrollToPosition(2);
        Screens.settle();
        rowOf(list, "夜间公交线路调整").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NormalNewsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("102", started.getStringExtra("id"));
    }

    @Test
    public void theMessagePopShowsTheSectionsMessagesAndOpensOne() throws Exception {
        config();
        // With true, the circle-message button is visible and the message popup opens at once; its
        // pager holds two messages and shows its indicator.
        FragmentActivity activity = host(HomeFragment.newInstance(true, ""));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.circleMessage).getVisibility());
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ViewPager pager = pop.getContentView().findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, pop.getContentView().findViewById(R.id.indicator).getVisibility());

        pager.setCurrentItem(1);
        Screens.settle();
        // After page 1 is selected, the last child of the pager is clicked and must open the news
        // with id 102.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NormalNewsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("102", started.getStringExtra("id"));
        pop.getContentView().findViewById(R.id.close_btn).performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void theHomePageShowsItsModelsMessageWhenTheSiteHasNoSections() {
        config();
        // config() runs first so the section ids are handed out; removing site 211's sections then
        // makes the page show Error with its update-failed text.
        StandInServer.data().getAsJsonObject("home").getAsJsonObject("sections").remove("211");
        LoadingLayout mask = host(HomeFragment.newInstance(false, "")).findViewById(R.id.loading_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("更新数据失败，请稍后重试！"));
    }

    @Test
    public void anotherHomeStyleShowsTheSecondHomeWithItsMenusAndList() throws Exception {
        StandInServer.data().getAsJsonObject("home").getAsJsonObject("appConfig").getAsJsonObject("211").addProperty("homeStyle", "2");
        AppConfigBean config = config();
        FragmentActivity activity = host(HomeFragment2.newInstance(config.getHomeStyle(), config.getAppLogo(),
                config.getAppTitleLogo(), config.getThreeMenus(), true));
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("同城服务", "政务服务", "幸运抽奖", "城区新建三座口袋公园", "办事指南")));
        assertEquals(1 + 6, ((RecyclerView) activity.findViewById(R.id.listview)).getAdapter().getItemCount());

        View menus = activity.findViewById(R.id.three_menus);
        ((ViewGroup) menus).getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("同城服务", started.getStringExtra("title"));
        ((ViewGroup) menus).getChildAt(1).performClick();
        assertTrue(opened(activity).contains("市教育局"));
    }

    @Test
    public void theLuckDrawMenuOpensTheDrawOfItsCatalog() throws Exception {
        StandInServer.data().getAsJsonObject("home").getAsJsonObject("appConfig").getAsJsonObject("211").addProperty("homeStyle", "2");
        AppConfigBean config = config();
        FragmentActivity activity = host(HomeFragment2.newInstance(config.getHomeStyle(), config.getAppLogo(),
                config.getAppTitleLogo(), config.getThreeMenus(), true));
        ((ViewGroup) activity.findViewById(R.id.three_menus)).getChildAt(2).performClick();
        List<String> texts = opened(activity);
        assertTrue(texts.toString(), texts.contains("幸运抽奖") && texts.contains("开票有喜现场摇号"));
    }

    @Test
    public void theActivityMessageAndTheRowsOpenPagesTheirPartsHold() throws Exception {
        config();
        FragmentActivity activity = host(HomeFragment.newInstance(true, ""));
        ViewPager pager = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.view_pager);
        // The popup's first page is the activity message, and its screen shows the activity's
        // title.
        pager.getChildAt(0).performClick();
        assertTrue(opened(activity).contains("最美家乡摄影大赛"));

        RecyclerView list = activity.findViewById(R.id.listview);
        // Two scrolls load the further pages so rows 5 to 9 exist. scrollToPosition then brings
        // each one into view.
        scrollDown(list);
        scrollDown(list);
        list.scrollToPosition(5);
        Screens.settle();
        rowOf(list, "政务服务网").performClick();
        assertEquals("http://h5.example/gov", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // Pairs of the row to click and the text its opened screen must show. Each pair repeats
        // the row's title, and row k sits at position 6 + k.
        String[] rows = {"全市两会特别报道", "全市两会特别报道", "老城区燃气管道改造", "老城区燃气管道改造",
                "城市书房新增两处", "城市书房新增两处", "最美家乡摄影大赛", "最美家乡摄影大赛"};
        for (int i = 0; i < rows.length; i += 2) {
            list.scrollToPosition(6 + i / 2);
            Screens.settle();
            rowOf(list, rows[i]).performClick();
            List<String> texts = opened(activity);
            assertTrue(texts.toString(), texts.contains(rows[i + 1]));
        }
    }

    @Test
    public void theSecondHomesListShowsTheMessagesOfEachFailureAndOfNoData() {
        config();
        // Without any home data both the sections and the first page fail. The mask shows Error,
        // and both failure toasts were shown.
        StandInServer.data().remove("home");
        FragmentActivity activity = host(HomeListFragment.newInstance("2"));
        LoadingLayout mask = activity.findViewById(R.id.loading_mask);
        // 1: the sections failed and none are kept: the error page; 2: the first page failed.
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("网络异常，请稍后重试！"));
        assertTrue(ShadowToast.showedToast("网络异常，请稍后重试！") && ShadowToast.showedToast("网络异常，加载失败！"));

        // 3: a further page failed.
        StandInServer.reset();
        activity = host(HomeListFragment.newInstance("2"));
        RecyclerView list = activity.findViewById(R.id.listview);
        // This handler is registered only after the first page has loaded from the normal data, so
        // only the next page throws. The toast appears and the count stays at 1+6.
        StandInServer.register("conf.example/App_Config/app/polNews", (Request req) -> {
            throw new IllegalStateException("down");
        });
        scrollDown(list);
        assertEquals("网络异常，加载失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(1 + 6, list.getAdapter().getItemCount());

        // 5: no news at all: the empty page.
        StandInServer.reset();
        // With section 9603's news removed, the list has no news at all and shows Empty with the
        // no-results text.
        StandInServer.data().getAsJsonObject("home").getAsJsonObject("polNews").remove("9603");
        mask = host(HomeListFragment.newInstance("2")).findViewById(R.id.loading_mask);
        assertEquals(LoadingLayout.Empty, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("无结果！"));
    }
}
