/*
 * Drives the county and province news lists, the news detail screen and the multi-account screen
 * under Robolectric, against routes served by StandInServer. Each test opens a screen, lets
 * pending work settle, then checks visible text, adapter item counts, loading-mask states and
 * toasts. Some tests edit the responder's data or register a failing route before opening a
 * screen, so the screen meets that answer from its first request. The default 360x400 dp window is
 * short, and one test overrides it with a taller window to reach a different loading path.
 */
package com.ixnevex.cloud.webtv.yunshang.news;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.news.jlnews.JLNewsDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.jlnews.list.JLNewsListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.jlnews.multi.JLMultiNewsActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

import static com.ixnevex.cloud.webtv.yunshang.news.NormalNewsActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h400dp")
public class JLNewsTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    /**
     * Puts a "title" string and one int extra under the caller's key ("type" for the list screen,
     * "cityId" for the multi screen) into the intent. It runs the activity through setup and then
     * settles, so responses have arrived before the caller asserts.
     */
    private static <T extends android.app.Activity> T openWith(Class<T> screen, String title, int number, String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", title).putExtra(key, number);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Screens.settle();
        return activity;
    }

    @Test
    public void theCountyListPagesAndRefreshes() {
        // Type 1 gives the county list, whose first page holds 5 items.
        JLNewsListActivity activity = openWith(JLNewsListActivity.class, "县区新闻", 1, "type");
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("县区新闻", "县城老街改造完工")));
        assertFalse("the app label stays out of the bar", Screens.texts(activity.getWindow().getDecorView()).contains("城市新闻"));
        assertEquals(5, list.getAdapter().getItemCount());

        // Scrolling 5000 px past the end loads the next page, taking the count from 5 to 7. A
        // second scroll leaves it at 7, so no further page adds items.
        list.scrollBy(0, 5000);
        Screens.settle();
        assertEquals(7, list.getAdapter().getItemCount());
        list.scrollBy(0, 5000);
        Screens.settle();
        assertEquals(7, list.getAdapter().getItemCount());
        // With the county route now answering 500, the 100 px upward scroll first moves the list
        // off its end, so the following downward scroll reaches the end again.
        StandInServer.register("conf.newsapp.example/App_Config/otherNews/countyList", req -> StandInServer.answer(500, "服务器错误", null));
        list.scrollBy(0, -100);
        list.scrollBy(0, 5000);
        Screens.settle();
        assertEquals("获取失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
        // Reset is called here so the pull-to-refresh below does not meet the 500 answer
        // registered above.
        StandInServer.reset();

        list.scrollToPosition(0);
        Screens.settle();
        // A downward drag from y 50 to 390 at the top refreshes the list. The count drops back
        // from 7 to 5, so a refresh keeps only the first page.
        Screens.drag(activity.findViewById(R.id.refresh_layout), 50, 390);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theCountyListsShortPageLoadsMoreOnAnUpwardDrag() {
        JLNewsListActivity activity = openWith(JLNewsListActivity.class, "县区新闻", 1, "type");
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        assertEquals(5, list.getAdapter().getItemCount());
        // In the 640 dp window the 5 items fit without scrolling, so an upward drag from y 500 to
        // 200 is what loads the next page (5 to 7).
        Screens.drag(activity.findViewById(R.id.refresh_layout), 500, 200);
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void theProvinceListShowsEachKindAndAnArticleOpens() {
        JLNewsListActivity activity = openWith(JLNewsListActivity.class, "全省新闻", 0, "type");
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        // Rows come in different kinds, and the read count is shown as source, two spaces, number,
        // then 阅读.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("全省春耕进度过半", "省运会开幕式视频", "省政府网站专题", "省台  310阅读")));

        // Opens the detail screen through the shared open helper. Article j2 is a video item, so
        // its player is visible.
        JLNewsDetailActivity detail = open(JLNewsDetailActivity.class, "id", "j2");
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("新闻详情", "省运会开幕式视频", "浏览 88")));
        assertFalse(Screens.texts(detail.getWindow().getDecorView()).contains("城市新闻"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_player).getVisibility());

        // "x9" has no matching article, so the detail mask switches to Error.
        LoadingLayout mask = open(JLNewsDetailActivity.class, "id", "x9").findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("获取新闻详情失败！"));
    }

    @Test
    public void aHitCountThatIsMissingOrNotANumberReadsAsZero() {
        // Edits the responder's data before the screen loads. Entry 2 loses hitCount, and entry 0
        // gets the non-numeric "1.2万". Both read as 0, while the untouched entry still shows 88.
        com.google.gson.JsonArray jl = StandInServer.data().getAsJsonObject("news").getAsJsonArray("jl");
        jl.get(2).getAsJsonObject().remove("hitCount");
        jl.get(0).getAsJsonObject().addProperty("hitCount", "1.2万");
        JLNewsListActivity activity = openWith(JLNewsListActivity.class, "全省新闻", 0, "type");
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("省台  0阅读", "省台  88阅读", "省政府  0阅读")));
    }

    @Test
    public void listsShowTheirMessagesWithoutData() {
        // A 202 answer with no data puts the county list into its Error state. Under the same test
        // the multi screen for cityId 2 shows Empty instead, so the two screens handle "no data"
        // differently.
        StandInServer.register("conf.newsapp.example/App_Config/otherNews/countyList", req -> StandInServer.answer(202, "暂无数据", null));
        LoadingLayout mask = openWith(JLNewsListActivity.class, "县区新闻", 1, "type").findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("暂无内容或获取列表失败！"));

        mask = openWith(JLMultiNewsActivity.class, "融合号", 2, "cityId").findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Empty, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("暂无任何内容"));
    }

    @Test
    public void theMultiListShowsTheCitysAccounts() {
        JLMultiNewsActivity activity = openWith(JLMultiNewsActivity.class, "融合号", 1, "cityId");
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        assertTrue(Screens.texts(list).containsAll(Arrays.asList("城市台融媒", "街道服务号")));
        assertFalse(Screens.texts(activity.getWindow().getDecorView()).contains("城市新闻"));
        // Tapping the second account row gives a toast rather than opening a screen.
        list.getChildAt(1).performClick();
        assertEquals("暂未开通融合号", ShadowToast.getTextOfLatestToast());
    }
}
