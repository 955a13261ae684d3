/*
 * Checks the city screen: its title from the "title" extra or the default, the menu groups loaded
 * for the site, and what clicking a menu starts. Clicking can start a routed screen, pass a
 * conf-data id, or open an address through AdvertisementActivity. It also covers rebuilding the
 * activity and the mask states for missing data and a failed request. Tests change StandInServer's
 * data or register a route handler before calling open, so each opened activity loads the changed
 * answer. menu finds a clickable menu row by its single text in the laid-out view tree.
 */
package com.ixnevex.cloud.webtv.yunshang.city;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.city.bestone.BestoneActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.news.adv.AdvertisementActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    private CityActivity open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class);
        // With a null title the extra is left out entirely, which is how the default-title case is
        // reached.
        if (title != null) {
            intent.putExtra("title", title);
        }
        CityActivity activity = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        Screens.settle();
        return activity;
    }

    @Test
    public void showsTheTitleAndTheSitesMenuGroups() {
        CityActivity activity = open("城市服务");
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        assertEquals("城市服务", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertTrue(texts.toString(), texts.contains("便民服务") && texts.contains("政务服务") && texts.contains("公交查询"));
    }

    /** The menu item (a row of a nested list) that shows only the name. */
    private static View menu(View view, String name) {
        // A match must sit directly in a RecyclerView and show exactly one text equal to the name.
        // This skips group headers and containers that also hold the name among other texts.
        if (view.getParent() instanceof RecyclerView && Screens.texts(view).equals(Collections.singletonList(name))) {
            return view;
        }
        // The instanceof test is part of the loop condition, so a leaf view ends the loop at once
        // without a cast. The search is depth-first and returns the first match in child order, or
        // null. A null makes the caller's performClick throw.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = menu(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aMenuOpensItsScreenByRouteOrItsAddressThroughTheAdvertScreen() {
        // The 政务公开 menu passes this conf value on as its sectionId extra, which is asserted below.
        AppContext.getApp().getConfData().put("affairsId", "9601");
        CityActivity activity = open(null);
        View root = activity.getWindow().getDecorView();
        menu(root, "便民电话").performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent is read in
        // turn and not mixed with the previous one.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BestoneActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("便民电话", started.getStringExtra("title"));

        menu(root, "政务公开").performClick();
        assertEquals("9601", shadowOf(activity).getNextStartedActivity().getStringExtra("sectionId"));

        menu(root, "公交查询").performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdvertisementActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://h5.example/bus", started.getStringExtra("url"));
        assertEquals("公交查询", started.getStringExtra("title"));
    }

    @Test
    public void aRecreatedScreenShowsItsMenuAgain() {
        // recreate destroys and rebuilds the activity after setup; the rebuilt screen must load
        // and show its menu again.
        CityActivity activity = Robolectric.buildActivity(CityActivity.class, new Intent(RuntimeEnvironment.getApplication(), CityActivity.class))
                .setup().recreate().get();
        Screens.settle();
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("便民服务"));
    }

    @Test
    public void withoutATitleShowsTheDefaultOne() {
        CityActivity activity = open(null);
        assertEquals("城事", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void showsTheModelsMessageWhenThereIsNoDataOrTheRequestFails() {
        // Removing site 211's menu groups leaves an empty list, which gives Empty. Removing the
        // whole city data then gives Error with the network message. Registering a 500 answer
        // gives Error with a different message, so the two failures are told apart by their text.
        StandInServer.data().getAsJsonObject("city").getAsJsonObject("menuGroups").remove("211");
        CityActivity activity = open(null);
        LoadingLayout mask = activity.findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Empty, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("暂无任何数据！"));

        StandInServer.data().remove("city");
        activity = open(null);
        mask = activity.findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("网络异常，加载失败！"));

        StandInServer.register("conf.example/App_Config/menuGroup/city", req -> StandInServer.answer(500, "服务器错误", null));
        activity = open(null);
        mask = activity.findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("数据加载出错，请重新尝试！"));
    }
}
