package com.ixnevex.cloud.webtv.yunshang.city;

import android.content.Intent;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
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
public class CityActivityTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    private CityActivity open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class);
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

    @Test
    public void withoutATitleShowsTheDefaultOne() {
        CityActivity activity = open(null);
        assertEquals("城事", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void showsTheModelsMessageWhenThereIsNoDataOrTheRequestFails() {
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
