/*
 * Drives the campaign list fragment and the activity list screen against the data Screens.server()
 * sets up. Each test checks the loading mask's status and the texts it shows, for a full list, an
 * empty list and a failed request. Tests change StandInServer.data() before calling open(), so the
 * screen reads the changed data; each change must come before the open it is meant to affect.
 */
package com.ixnevex.cloud.webtv.yunshang.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityListFragmentTest {

    @Before
    public void setUp() {
        Screens.server();
        // The HttpCodeUrl config entry is written in setUp, after the server call, so it is
        // present before any test opens a screen.
        AppContext.getApp().getConfData().put("HttpCodeUrl", "http://conf.app.example/App_Config/app/method");
    }

    private LoadingLayout open() {
        // A bare FragmentActivity is enough to host the fragment; android.R.id.content is its root
        // container.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once rather than on a later looper pass, so its view
        // exists before settle and the load_mask lookup below can reach it.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ActivityListFragment.newInstance("活动")).commitNow();
        Screens.settle();
        return host.findViewById(R.id.load_mask);
    }

    @Test
    public void showsTheSitesCampaigns() {
        LoadingLayout mask = open();
        List<String> texts = Screens.texts(mask.getRootView());
        // Success is the mask status for a list that loaded with entries.
        assertEquals(LoadingLayout.Success, mask.getStatus());
        assertTrue(texts.toString(), texts.contains("活动") && texts.contains("最美家乡摄影大赛") && texts.contains("少儿才艺秀"));
    }

    @Test
    public void theActivityListScreenShowsTheCampaignsUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityListActivity.class).putExtra("title", "活动");
        Activity screen = Robolectric.buildActivity(ActivityListActivity.class, intent).setup().get();
        Screens.settle();
        List<String> texts = Screens.texts(screen.getWindow().getDecorView());
        // The "title" extra must come back as the first collected text, ahead of every list entry.
        assertEquals("活动", texts.get(0));
        assertTrue(texts.toString(), texts.contains("最美家乡摄影大赛"));
    }

    @Test
    public void showsTheModelsMessagesForNoCampaignsAndAFailedRequest() {
        // Replacing only the activities with an empty JsonArray keeps the campaign object present,
        // which gives the Empty status and its no-campaigns message rather than an error.
        StandInServer.data().getAsJsonObject("campaign").add("activities", new com.google.gson.JsonArray());
        LoadingLayout mask = open();
        assertEquals(LoadingLayout.Empty, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("暂无任何活动，敬请期待！"));

        // Removing the whole campaign entry makes the request fail instead, which the mask reports
        // as Error with the network-error message.
        StandInServer.data().remove("campaign");
        mask = open();
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("网络异常，请稍后重试！"));
    }
}
