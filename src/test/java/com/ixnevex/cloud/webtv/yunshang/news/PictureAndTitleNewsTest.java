/*
 * Covers picture news, title news (a page shown in a WebView), an advert screen, and the home
 * screen's service tab under Robolectric. It reuses open, popup and click from
 * NormalNewsActivityTest. setUp starts the responder, sets "otherAdv" to "0", and grants storage
 * permission; one test denies that permission again. Web content is checked through Robolectric's
 * WebView shadow, found by the web helper. The font-size test writes app preferences that outlive
 * it, so it restores "fontSize" 2 at its end.
 */
package com.ixnevex.cloud.webtv.yunshang.news;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.home.HomeActivity;
import com.ixnevex.cloud.webtv.yunshang.news.adv.AdvertisementActivity;
import com.ixnevex.cloud.webtv.yunshang.news.picturenews.PictureNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.titlenews.TitleNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.utils.cache.SpfManager;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import standin.server.StandInServer;

import static com.ixnevex.cloud.webtv.yunshang.news.NormalNewsActivityTest.click;
import static com.ixnevex.cloud.webtv.yunshang.news.NormalNewsActivityTest.open;
import static com.ixnevex.cloud.webtv.yunshang.news.NormalNewsActivityTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PictureAndTitleNewsTest {

    @Before
    public void setUp() {
        Screens.server();
        AppContext.getApp().getConfData().put("otherAdv", "0");
        // Storage permission is granted up front so screens that need it go ahead. The service-tab
        // test denies it again to walk through the permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void pagesThroughThePicturesAndCollectsThem() {
        AppContext.getApp().getConfData().put("userName", "u1");
        AppContext.getApp().getConfData().put("HttpCodeUrl", "http://conf.app.example/App_Config/app/method");
        PictureNewsActivity activity = open(PictureNewsActivity.class, "id", "201");
        View root = activity.getWindow().getDecorView();
        // The counter reads position plus one over the picture count, so moving to item 1 shows
        // "2/3" and the second caption.
        assertTrue(Screens.texts(root).containsAll(java.util.Arrays.asList("1/3", "郊野公园的郁金香盛开")));
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(Screens.texts(root).containsAll(java.util.Arrays.asList("2/3", "游客在花海中拍照")));

        // After collecting, reopening the share popup shows the collect entry relabelled "已收藏".
        click(root, R.id.share_btn);
        click(popup(), R.id.share_collect);
        assertEquals("成功收藏", ShadowToast.getTextOfLatestToast());
        click(root, R.id.share_btn);
        assertEquals("已收藏", ((TextView) popup().findViewById(R.id.share_collect)).getText().toString());
    }

    @Test
    public void pictureCaptionsTakeAndKeepTheChosenFontSize() {
        PictureNewsActivity activity = open(PictureNewsActivity.class, "id", "201");
        click(activity.getWindow().getDecorView(), R.id.share_btn);
        // The text entry opens the font-size popup. The same 400 px measure and x 377 pick the
        // last dot, which sets the caption to 18 sp, compared here in pixels through
        // scaledDensity. Opening the screen again reads the saved size.
        click(popup(), R.id.share_text);
        View seekBar = popup().findViewById(R.id.fontsize_seekbar);
        seekBar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        long now = SystemClock.uptimeMillis();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 377, 40, 0));
        float big = 18 * activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(big, ((TextView) activity.findViewById(R.id.description)).getTextSize(), 0.1f);
        activity = open(PictureNewsActivity.class, "id", "201");
        assertEquals(big, ((TextView) activity.findViewById(R.id.description)).getTextSize(), 0.1f);
        // The app's preferences outlive the test: leave the next one the default size.
        SpfManager.getInstance(activity).putInt("fontSize", 2);
    }

    @Test
    public void pictureNewsShowsTheModelsMessages() {
        // An article with no pictures (202) and an unknown id (999) both give Empty with the same
        // message. For ordinary news an unknown id gives Error.
        assertMask(open(PictureNewsActivity.class, "id", "202"), LoadingLayout.Empty, "暂无任何内容！");
        assertMask(open(PictureNewsActivity.class, "id", "999"), LoadingLayout.Empty, "暂无任何内容！");
        StandInServer.register("conf.app.example/App_Config/news/imageNews", req -> StandInServer.answer(500, "服务器错误", null));
        assertMask(open(PictureNewsActivity.class, "id", "201"), LoadingLayout.Error, "解析出错，加载失败！");
        StandInServer.register("conf.app.example/App_Config/news/imageNews", req -> "服务维护中");
        assertMask(open(PictureNewsActivity.class, "id", "201"), LoadingLayout.Error, "网络异常，加载失败！");
    }

    /**
     * Like the ordinary-news check, but the expected mask status is passed in, since picture news
     * uses both Empty and Error.
     */
    private static void assertMask(android.app.Activity activity, int status, String message) {
        LoadingLayout mask = activity.findViewById(R.id.load_mask);
        assertEquals(status, mask.getStatus());
        assertTrue(Screens.texts(mask).contains(message));
    }

    private static WebView web(View root) {
        // The WebView has no id here; it is the first child of the first child of web_layout. Any
        // change to that nesting breaks this lookup.
        return (WebView) ((ViewGroup) ((ViewGroup) root.findViewById(R.id.web_layout)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void titleNewsShowsItsPageCountsItAndOpensTheShareBoard() {
        TitleNewsActivity activity = open(TitleNewsActivity.class, "title", "政务服务网", "url", "http://h5.example/gov", "id", "301");
        View root = activity.getWindow().getDecorView();
        assertEquals("政务服务网", ((TextView) root.findViewById(R.id.title)).getText().toString());
        WebView web = web(root);
        assertEquals("http://h5.example/gov", shadowOf(web).getLastLoadedUrl());
        // The shadow WebView does not load pages, so onPageFinished is called by hand. That call
        // is what moves the mask to Success.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://h5.example/gov");
        assertEquals(LoadingLayout.Success, ((LoadingLayout) root.findViewById(R.id.load_mask)).getStatus());
        // Reads back the responder's data: opening the page left the first link's hitCount at 10.
        assertEquals(10, StandInServer.data().getAsJsonObject("news").getAsJsonArray("links").get(0).getAsJsonObject().get("hitCount").getAsInt());

        click(root, R.id.share_btn);
        // The title-news share popup shows the feedback row. Cancel dismisses the popup before the
        // back button finishes the screen.
        assertEquals(View.VISIBLE, popup().findViewById(R.id.feedback_layout).getVisibility());
        popup().findViewById(R.id.cancel).performClick();
        click(root, R.id.back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAdvertShowsItsTitleOverItsPageAndGoesBack() {
        AdvertisementActivity activity = open(AdvertisementActivity.class, "title", "城市台广告招商", "url", "http://ad.example/home1");
        View root = activity.getWindow().getDecorView();
        assertEquals("城市台广告招商", ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertEquals("http://ad.example/home1", shadowOf(web(root)).getLastLoadedUrl());
        click(root, R.id.back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleNewsAsTheServiceTabSharesItsPageOnceStorageIsAllowed() {
        // Denied before the home screen starts, so its startup request for storage can be answered
        // with a refusal.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screens.settle();
        ((ViewGroup) home.findViewById(R.id.tabbar)).getChildAt(6).performClick();
        ViewPager pages = home.findViewById(R.id.view_pager);
        View root = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
        assertEquals("http://h5.example/service", shadowOf(web(root)).getLastLoadedUrl());

        // The home screen asks for storage as it starts; the user declines there.
        Screens.answerPermissions(home, PackageManager.PERMISSION_DENIED);
        // Sharing while storage is refused asks again. Granting it then shows a dialog, whose
        // first item completes the share.
        click(root, R.id.share_btn);
        Screens.answerPermissions(home, PackageManager.PERMISSION_GRANTED);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
    }
}
