package com.ixnevex.cloud.webtv.yunshang.user;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers of the user part: hosting a fragment, the user centre tab, and the screen a route opened. */
final class UserScreens {
    private UserScreens() {
    }

    /** Hosts the fragment in a plain activity and lets its requests be answered. */
    static ActivityController<FragmentActivity> host(Fragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screens.settle();
        return controller;
    }

    /** Opens the home screen on its last tab, the user centre the shipped config picks (the old one). */
    static HomeActivity userTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screens.settle();
        ViewGroup tabbar = home.findViewById(R.id.tabbar);
        tabbar.getChildAt(tabbar.getChildCount() - 1).performClick();
        Screens.settle();
        return home;
    }

    /**
     * Asserts that the last screen asked for is the route's: its class once the route table is
     * joined to the Router, else the route name the Router reports it has no screen for.
     */
    static void assertOpened(String route) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<?> screen = Router.getRoute(route);
        if (screen != null) {
            assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
            return;
        }
        String asked = null;
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Router")) {
            asked = log.msg.startsWith("no screen for route ") ? log.msg : asked;
        }
        assertEquals("no screen for route " + route, asked);
        ShadowLog.clear();
    }
}
