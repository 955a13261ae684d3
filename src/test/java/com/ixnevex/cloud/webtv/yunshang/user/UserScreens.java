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

    /** Asserts that the last screen asked for is the route's. */
    static void assertOpened(String route) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Router.getRoute(route).getName(), next == null ? null : next.getComponent().getClassName());
    }
}
