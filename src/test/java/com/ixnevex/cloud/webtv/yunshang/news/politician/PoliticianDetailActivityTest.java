/*
 * Taps a leader on the PoliticianActivity screen and checks the PoliticianDetailActivity it
 * starts. The first tab must show the name, duties, resume and reports, a report must open
 * NormalNewsActivity, and the second tab must show the records. tapLeader builds the list screen,
 * clicks one row and builds the detail from the started intent; openRecordTab then moves to the
 * records tab.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chenenyu.router.Router;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.news.normal.NormalNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.politician.detail.PoliticianDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PoliticianDetailActivityTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    /** Taps a leader in the first level's list (list 1: level 1, list 2: the grid) and opens what it starts. */
    private static PoliticianDetailActivity tapLeader(int listId, int position) throws Exception {
        PoliticianActivity home = PoliticianActivityTest.open();
        // Relies on fragment order: index 1 must be the fragment holding both lists, so adding a
        // fragment before it breaks this lookup.
        RecyclerView list = home.getSupportFragmentManager().getFragments().get(1).getView().findViewById(listId);
        list.getChildAt(position).performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        PoliticianDetailActivity detail = Robolectric.buildActivity(PoliticianDetailActivity.class, intent).setup().get();
        Screens.settle();
        return detail;
    }

    private static List<String> texts(PoliticianDetailActivity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    private static void openRecordTab(PoliticianDetailActivity activity) {
        SlidingTabLayout tabs = activity.findViewById(R.id.tabLayout);
        ((View) tabs.getTitleView(1).getParent()).performClick();
        Screens.settle();
    }

    @Test
    public void aLeaderShowsTheResumeTheReportsAndTheRecords() throws Exception {
        PoliticianDetailActivity activity = tapLeader(R.id.recycle_view, 0);
        List<String> texts = texts(activity);
        // The duties that the list screen joins with a comma show here one per line.
        assertTrue(texts.toString(), texts.contains("王建国") && texts.contains("市委书记\n市人大常委会主任")
                && texts.contains("男，汉族，1965年生，大学学历。") && texts.contains("王建国调研乡村振兴工作"));
        // The bar must show the leader rather than the app label.
        assertFalse("the app label stays out of the bar", texts.contains("城市新闻"));
        ((RecyclerView) activity.findViewById(R.id.recycle_view)).getChildAt(0).performClick();
        Intent report = Shadows.shadowOf(activity).getNextStartedActivity();
        Activity news = Robolectric.buildActivity(NormalNewsActivity.class, report).setup().get();
        Screens.settle();
        assertTrue(Screens.texts(news.getWindow().getDecorView()).contains("王建国调研乡村振兴工作"));

        openRecordTab(activity);
        texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("1988年07月，参加工作，任县农业局科员") && texts.contains("2016年09月，任市委书记"));
    }

    @Test
    public void aLeaderWithoutCatalogIntroduceOrRecordsShowsTheMessages() throws Exception {
        // The grid's first leader lacks catalog, introduce and records. Its content is GONE with
        // the error message, and the records tab shows the empty-content message.
        PoliticianDetailActivity activity = tapLeader(R.id.recycle_view2, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.content).getVisibility());
        assertTrue(texts(activity).contains("获取数据出错，请重新尝试！"));

        openRecordTab(activity);
        assertTrue(texts(activity).toString(), texts(activity).contains("暂无任何内容！"));
    }
}
