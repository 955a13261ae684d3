/*
 * Tests the public phone-book screens. BestoneActivity lists phone types and searches entries by
 * name. BestoneTypeActivity shows one type's entries grouped under letters, with an index bar that
 * scrolls the list to the touched letter. The index bar is also checked on its own for where it
 * draws its highlight circle and for measuring without a size from its parent. A final test covers
 * the mask messages for no network, a server error and missing data. The touch helper turns a
 * letter index into a y coordinate inside the bar, and both the scrolling and the drawing checks
 * depend on that.
 */
package com.ixnevex.cloud.webtv.yunshang.city.bestone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.city.bestone.ontype.BestoneTypeActivity;
import com.ixnevex.cloud.webtv.yunshang.city.bestone.ontype.IndexBarView;
import com.ixnevex.cloud.webtv.yunshang.entity.json.BestoneTypeJson;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BestoneActivityTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    private BestoneActivity open() {
        BestoneActivity activity = Robolectric.buildActivity(BestoneActivity.class).setup().get();
        Screens.settle();
        return activity;
    }

    /**
     * Sets the search text first and then clicks search, because the click reads the edit box.
     * settle lets the search request answer before the list or the mask is read.
     */
    private static void search(BestoneActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_edit)).setText(text);
        activity.findViewById(R.id.search_btn).performClick();
        Screens.settle();
    }

    /**
     * Asserts the mask's status before returning its texts. toString joins them so callers can
     * check with contains.
     */
    private static String maskText(BestoneActivity activity, int status) {
        LoadingLayout mask = activity.findViewById(R.id.load_mask);
        assertEquals(status, mask.getStatus());
        return Screens.texts(mask).toString();
    }

    @Test
    public void listsTheTypesAndSearchesTheEntriesByName() {
        BestoneActivity activity = open();
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("便民电话", "医疗卫生", "公共服务", "银行网点")));

        search(activity, "银行");
        texts = Screens.texts(activity.findViewById(R.id.recyclerview));
        // Each result shows its name followed by its number, in the server's order.
        assertEquals("[建设银行城东支行, 0571-83000001, 农业银行城西支行, 0571-83000002]", texts.toString());

        search(activity, "药店");
        // A search with no match gives Empty with the not-found text.
        assertTrue(maskText(activity, LoadingLayout.Empty).contains("未找到相关号码"));
    }

    @Test
    public void touchingALetterMovesTheTypesEntriesToIt() {
        // Takes the first type bean straight from the adapter of BestoneActivity's list and passes
        // the bean itself as the "type" extra of the type screen.
        @SuppressWarnings("unchecked")
        BestoneTypeJson.TypeBean hospitals = ((CommonAdapter<BestoneTypeJson.TypeBean>)
                ((RecyclerView) open().findViewById(R.id.recyclerview)).getAdapter()).getDatas().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BestoneTypeActivity.class).putExtra("type", hospitals);
        BestoneTypeActivity activity = Robolectric.buildActivity(BestoneTypeActivity.class, intent).setup().get();
        assertEquals("医疗卫生", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Entries are grouped under letter headers: header A, an entry name, its number, header B,
        // then the next entry's name.
        assertEquals("[A, 安康诊所, 0571-81000006, B, 白云社区卫生站]", Screens.texts(list).subList(0, 5).toString());

        // Index 7 is H, counting from A as 0.
        touch(activity.findViewById(R.id.index_bar), 7); // H
        // Idling the main looper runs the scroll the touch posted before the first visible
        // position is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first visible position is used directly as an index into the type's own list, so
        // each row matches one entry of that list.
        assertEquals("红十字会", hospitals.getList().get(layout.findFirstVisibleItemPosition()).getName());

        // C has no entries, so the list stays on the H entry.
        touch(activity.findViewById(R.id.index_bar), 2); // C: no entry, the list stays
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("红十字会", hospitals.getList().get(layout.findFirstVisibleItemPosition()).getName());
    }

    @Test
    public void theIndexBarDrawsALetterWhereItIsTouched() {
        IndexBarView bar = new IndexBarView(RuntimeEnvironment.getApplication());
        bar.setPadding(0, 8, 0, 8);
        bar.setIndexOnClickListener((position, text) -> { });
        bar.measure(View.MeasureSpec.makeMeasureSpec(24, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 24, 540);
        // Worked case: with padding 8 and height 540, cell = (540-8-8)/27 = 19, and Z at index 25
        // gives y = 8 + 19*25 + 9.5 = 492.5.
        float y = touch(bar, 25); // Z
        Canvas canvas = new Canvas(Bitmap.createBitmap(24, 540, Bitmap.Config.ARGB_8888));
        bar.draw(canvas);
        // The first circle drawn on the canvas must be centred within 1 pixel of the touched y.
        assertEquals(y, shadowOf(canvas).getDrawnCircle(0).centerY, 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theIndexBarMeasuresInAParentThatSetsNoSize() {
        IndexBarView bar = new IndexBarView(RuntimeEnvironment.getApplication());
        int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Both specs are UNSPECIFIED with size 0, so the bar has to choose a positive width and
        // height itself; native graphics mode makes the text measuring real.
        bar.measure(any, any);
        assertTrue(bar.getMeasuredWidth() > 0 && bar.getMeasuredHeight() > 0);
    }

    /** Touches the middle of the cell of the letter at the index (A is 0). */
    private static float touch(IndexBarView bar, int index) {
        // The height inside the padding is split into 27 equal cells by integer division, with A
        // in cell 0. The touch lands at the middle of the cell, horizontally centred.
        int cell = (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 27;
        float y = bar.getPaddingTop() + cell * index + cell / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        return y;
    }

    @Test
    public void showsTheModelsMessagesWhenTheTypesOrTheSearchFail() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = manager.getActiveNetworkInfo();
        // The active network is saved first and then set to null to show no connection. It is
        // restored once the no-network message is checked, so the later requests can reach the
        // server.
        shadowOf(manager).setActiveNetworkInfo(null);
        BestoneActivity activity = open();
        assertTrue(maskText(activity, LoadingLayout.Error).contains("无网络连接，请检查您的网络..."));
        shadowOf(manager).setActiveNetworkInfo(network);

        StandInServer.register("conf.example/App_Config/phone/typeList", req -> StandInServer.answer(500, "服务器错误", null));
        activity = open();
        assertTrue(maskText(activity, LoadingLayout.Error).contains("数据加载出错，请稍后再试"));

        // reset drops the 500 handler, so the next failure comes from the removed bestone data.
        // Both the type list and a search then show the busy message.
        StandInServer.reset();
        StandInServer.data().remove("bestone");
        activity = open();
        assertTrue(maskText(activity, LoadingLayout.Error).contains("网络繁忙，请稍后再试"));
        search(activity, "医院");
        assertTrue(maskText(activity, LoadingLayout.Error).contains("网络繁忙，请稍后再试"));
    }
}
