/*
 * Tests CollectActivity, the logged-in user's list of collected articles. Each test logs in
 * through LoginTest.login first, because the list belongs to that user. Articles are added with
 * the same collectArticle request a news screen sends, then removed by long-press and confirm.
 * Paging, opening an article and failed requests are also checked. activity is rebuilt whenever a
 * fresh load from the server is needed.
 */
package com.ixnevex.cloud.webtv.yunshang.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.news.normal.NormalNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.user.collect.CollectActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import okhttp3.Call;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {
    /**
     * Reassigned whenever a test rebuilds the screen; list() and mask() always read from the
     * latest one.
     */
    private CollectActivity activity;

    @Before
    public void setUp() {
        Screens.server();
        // Both collect() and the screen's removal requests use this HttpCodeUrl value. The FAIL
        // registration in the last test aims at the same host, keyed by method name.
        AppContext.getApp().getConfData().put("HttpCodeUrl", "http://conf.app.example/App_Config/app/method");
    }

    private void open(String phone, String password) {
        LoginTest.login(phone, password);
        activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        Screens.settle();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerview);
    }

    private LoadingLayout mask() {
        return activity.findViewById(R.id.load_mask);
    }

    /** Long-presses the first article and confirms its removal. */
    private void removeFirst() {
        // The first visible child is the first article. Confirming the dialog's positive button
        // sends the removal.
        list().getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    /** Collects an article as a news screen does. */
    private static void collect(String user, String articleId) {
        // Both callbacks are empty because the result is checked only by reopening the list, not
        // by the response itself.
        OkHttpUtils.get().url((String) AppContext.getApp().getConValue("HttpCodeUrl"))
                .addParams("method", "collectArticle").addParams("userName", user).addParams("articleID", articleId)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
        Screens.settle();
    }

    @Test
    public void aCollectedArticleIsListedAndRemoved() {
        open("13800000003", "111111");
        // User 13800000003 starts with no collections, so the mask shows Empty and its prompt.
        assertEquals(LoadingLayout.Empty, mask().getStatus());
        assertTrue(Screens.texts(mask()).contains("暂无收藏，快去收藏吧！"));

        collect("13800000003", "104");
        collect("13800000003", "201");
        // A new CollectActivity is built so the list is requested again after the two collects.
        activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        Screens.settle();
        // Rows carry more texts than titles, so only the first two texts are compared with the two
        // collected titles.
        assertEquals(Arrays.asList("春日花海", "老城区燃气管道改造"), Screens.texts(list()).subList(0, 2));

        removeFirst();
        removeFirst();
        // Two removals empty the list, which brings back the Empty mask. The toast confirms the
        // last removal.
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(LoadingLayout.Empty, mask().getStatus());
    }

    @Test
    public void aTappedArticleOpensByItsTypeWithTheSameSource() {
        open("13800000001", "123456");
        // The third row carries the source text 交通频道. It must reach NormalNewsActivity together
        // with id 102 and appear on that screen too.
        list().getChildAt(2).performClick();
        assertTrue(Screens.texts(list().getChildAt(2)).contains("交通频道"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NormalNewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("id"));
        NormalNewsActivity news = Robolectric.buildActivity(NormalNewsActivity.class, next).setup().get();
        Screens.settle();
        assertTrue(Screens.texts(news.getWindow().getDecorView()).contains("交通频道"));
    }

    @Test
    public void theListLoadsMoreByTheLastIdUntilThereIsNoMore() {
        open("13800000001", "123456");
        // The first page holds 10 items. Scrolling far past the end loads one more, to 11, and
        // scrolling again brings the no-more toast.
        assertEquals(10, list().getAdapter().getItemCount());
        list().scrollBy(0, 100000);
        Screens.settle();
        assertEquals(11, list().getAdapter().getItemCount());
        list().scrollBy(0, 100000);
        Screens.settle();
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestsShowTheirMessages() {
        open("13800000001", "123456");
        // The delete method answers status FAIL, so removal shows the failure toast and the list
        // keeps all 10 items.
        StandInServer.register("conf.app.example/App_Config/app/method#deleteCollectArticle", req -> "{\"status\":\"FAIL\"}");
        removeFirst();
        assertEquals("取消失败，请稍后重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(10, list().getAdapter().getItemCount());

        // The list endpoint sits on a different host from HttpCodeUrl. An HTTP 500 there puts the
        // rebuilt screen into Error.
        StandInServer.register("conf.sample-portal.example/App_Config/app/CollectNews", req -> StandInServer.answer(500, "服务器错误", null));
        activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        Screens.settle();
        assertEquals(LoadingLayout.Error, mask().getStatus());
        assertTrue(Screens.texts(mask()).contains("解析出错，加载失败！"));
    }
}
