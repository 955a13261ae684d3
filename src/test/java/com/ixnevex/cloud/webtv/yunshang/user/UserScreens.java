package com.ixnevex.cloud.webtv.yunshang.user;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.Screens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers of the user part: hosting a fragment, and the screen a route opened. */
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

    /** Asserts that the last screen asked for is the route's. */
    static void assertOpened(String route) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Router.getRoute(route).getName(), next == null ? null : next.getComponent().getClassName());
    }
}
