/*
 * Robolectric test: every route in AppRouteTable, opened from a DefaultActivity with the extra id
 * "7", must start exactly the activity class it maps to, keep that extra, and be declared in the
 * manifest.
 */
package com.chenenyu.router;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixnevex.cloud.webtv.yunshang.home.DefaultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void everyRouteOfTheTableOpensItsScreenWithTheExtrasGiven() throws PackageManager.NameNotFoundException {
        Map<String, Class<?>> routes = new HashMap<>();
        // handle fills the map from route name to activity class.
        new AppRouteTable().handle(routes);
        // setup drives the activity through create, start and resume so it can start other
        // screens.
        Activity from = Robolectric.buildActivity(DefaultActivity.class).setup().get();
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            Router.build(route.getKey()).with("id", "7").go(from);
            // Pops the oldest started intent, so each pass reads the one it just caused; if
            // nothing was started it is null and getComponent fails.
            Intent started = shadowOf(from).getNextStartedActivity();
            // The route name is the assertion message, which identifies the failing route.
            assertEquals(route.getKey(), route.getValue().getName(), started.getComponent().getClassName());
            assertEquals("7", started.getStringExtra("id"));
            // getActivityInfo throws NameNotFoundException, failing the test, when the target
            // activity is not declared in the manifest.
            packageManager.getActivityInfo(new ComponentName(from, route.getValue()), 0);
        }
    }
}
