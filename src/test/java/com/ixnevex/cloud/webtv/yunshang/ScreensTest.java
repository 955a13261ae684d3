/*
 * Checks that calling Screens.server() again brings back this sandbox's connection after the
 * JVM-wide proxy ports have been pointed elsewhere. It does this by opening the city screen and
 * finding its expected service heading among the collected texts.
 */
package com.ixnevex.cloud.webtv.yunshang;

import android.app.Activity;

import com.ixnevex.cloud.webtv.yunshang.city.CityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void aServerCallTakesTheProxyBackFromAnotherSandboxsServer() {
        // The first call sets things up. The call after the two ports are overwritten is the one
        // under test, since it must work despite those properties.
        Screens.server();
        // Another sandbox's server, which this sandbox cannot reach, took the JVM's proxy settings.
        System.setProperty("http.proxyPort", "1");
        System.setProperty("https.proxyPort", "1");
        Screens.server();
        Activity city = Robolectric.buildActivity(CityActivity.class).setup().get();
        // Texts are read only after settle, as every other test here does after a screen loads, so
        // the assertion sees the finished screen.
        Screens.settle();
        List<String> texts = Screens.texts(city.getWindow().getDecorView());
        // Passing the whole text list as the message shows what the screen did contain when the
        // heading is missing.
        assertTrue(texts.toString(), texts.contains("便民服务"));
    }
}
