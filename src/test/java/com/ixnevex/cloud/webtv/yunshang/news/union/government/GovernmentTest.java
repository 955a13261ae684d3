/*
 * Exercises the government part. GovernmentListActivity, and GovernmentListFragment as a tab, list
 * departments from a section id. GovernmentDetailActivity shows a department's top news, meeting
 * room, child sections and recommended news. Screens are opened and items clicked through
 * UnionScreens, and each started intent is checked for its target class and string extras before
 * being opened in turn. Failures come from removing the "union" data or registering a failing
 * handler before a screen opens; assertMask then reads the resulting LoadingLayout state and
 * message.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.government;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.news.normal.NormalNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.UnionScreens;
import com.ixnevex.cloud.webtv.yunshang.news.union.government.detail.GovernmentDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.meetingroom.MeetingRoomActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

import static com.ixnevex.cloud.webtv.yunshang.news.union.UnionScreens.assertOpens;
import static com.ixnevex.cloud.webtv.yunshang.news.union.UnionScreens.click;
import static com.ixnevex.cloud.webtv.yunshang.news.union.UnionScreens.host;
import static com.ixnevex.cloud.webtv.yunshang.news.union.UnionScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GovernmentTest {

    @Before
    public void setUp() throws Exception {
        Screens.server();
    }

    @Test
    public void govListsDepartmentsAndADepartmentOpensItsDetail() {
        GovernmentListActivity list = open(GovernmentListActivity.class, "sectionId", "9601", "title", "政务");
        List<String> texts = Screens.texts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("政务", "市教育局", "市卫健委", "市公安局")));

        // The first department row starts the detail with that department's id, title and cover as
        // string extras.
        Intent detail = click(list.findViewById(R.id.recycle_view), 0);
        assertOpens(detail, GovernmentDetailActivity.class, "id", "101", "title", "市教育局", "cover", "http://img.example/union/edu.png");
        GovernmentDetailActivity page = open(detail, GovernmentDetailActivity.class);
        // Pins the exact texts and their order: title, two top news, the meeting room, two child
        // sections, then the bottom news.
        assertEquals(Arrays.asList("市教育局", "全市中小学秋季开学工作部署会召开", "教育局发布今年义务教育招生政策", "教育局网上会议室",
                "教育动态", "招生信息", "教师节表彰名单公示"), Screens.texts(page.getWindow().getDecorView()));

        // The meeting room starts MeetingRoomActivity with the room's own id and title, not the
        // department's.
        page.findViewById(R.id.meeting_room).performClick();
        assertOpens(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), MeetingRoomActivity.class,
                "id", "m101", "title", "教育局网上会议室");
    }

    @Test
    public void theDetailOpensATappedNewsByItsTypeAndAChildSectionAsTheListOpensASection() {
        // Opened by id and title alone, without a cover, the detail still fills all three lists.
        GovernmentDetailActivity page = open(GovernmentDetailActivity.class, "id", "101", "title", "市教育局");
        // Position 1 of the top list is news 112, which opens as NormalNewsActivity and shows that
        // article's title.
        Intent news = click(page.findViewById(R.id.top_list), 1);
        assertOpens(news, NormalNewsActivity.class, "id", "112");
        assertTrue(Screens.texts(open(news, NormalNewsActivity.class).getWindow().getDecorView()).contains("教育局发布今年义务教育招生政策"));
        // A child section in the middle list opens another GovernmentDetailActivity with the
        // section's id, title and cover, the same extras the department list passes.
        assertOpens(click(page.findViewById(R.id.middle_list), 1), GovernmentDetailActivity.class,
                "id", "1012", "title", "招生信息", "cover", "http://img.example/union/edu-enrol.png");
        assertOpens(click(page.findViewById(R.id.bottom_list), 0), NormalNewsActivity.class, "id", "113");
    }

    @Test
    public void theGovernmentTabShowsItsTitleOverTheDepartments() {
        // Hosted alone as a tab, the fragment puts the given title first, above the departments.
        FragmentActivity home = host(GovernmentListFragment.newInstance("部门", "9601"));
        List<String> texts = Screens.texts(home.getWindow().getDecorView());
        assertEquals("部门", texts.get(0));
        assertTrue(texts.toString(), texts.contains("市公安局"));
    }

    @Test
    public void theListShowsTheModelsMessageForNoDataABadCodeAndAFailedRequest() {
        // An unknown section id gives the Empty mask, and with the "union" data removed the mask
        // shows No_Network. An error code gives the Error mask with the parse message.
        assertMask(open(GovernmentListActivity.class, "sectionId", "404").findViewById(R.id.load_mask), LoadingLayout.Empty, "暂无任何内容！");
        StandInServer.data().remove("union");
        assertMask(open(GovernmentListActivity.class, "sectionId", "9601").findViewById(R.id.load_mask), LoadingLayout.No_Network, "网络异常，加载失败！");
        StandInServer.register("conf.example/App_Config/news/subSection", req -> StandInServer.answer(500, "服务器错误", null));
        assertMask(open(GovernmentListActivity.class, "sectionId", "9601").findViewById(R.id.load_mask), LoadingLayout.Error, "解析出错，加载失败！");
    }

    @Test
    public void theDetailHidesWhatADepartmentLacksAndShowsTheMessageWhenItHasNoSections() {
        // Department 102 has no meeting room and no bottom news. Its texts are only the title, one
        // news item and one section, the meeting room is not shown, and the bottom list is GONE.
        GovernmentDetailActivity page = open(GovernmentDetailActivity.class, "id", "102", "title", "市卫健委");
        assertEquals(Arrays.asList("市卫健委", "秋冬季流感疫苗开始接种", "健康科普"), Screens.texts(page.getWindow().getDecorView()));
        assertFalse(page.findViewById(R.id.meeting_room).isShown());
        assertEquals(View.GONE, page.findViewById(R.id.bottom_list).getVisibility());

        // Department 103 has no sections, so the mask is Empty and the top list hides too.
        page = open(GovernmentDetailActivity.class, "id", "103");
        assertMask(page.findViewById(R.id.load_mask), LoadingLayout.Empty, "暂无任何内容！");
        assertEquals(View.GONE, page.findViewById(R.id.top_list).getVisibility());

        // Without the "union" data the detail fails with the network message, and the meeting room
        // stays GONE.
        StandInServer.data().remove("union");
        page = open(GovernmentDetailActivity.class, "id", "101");
        assertMask(page.findViewById(R.id.load_mask), LoadingLayout.No_Network, "网络异常，加载失败！");
        assertEquals(View.GONE, page.findViewById(R.id.meeting_room).getVisibility());
    }

    @Test
    public void aFailedRecommendationHidesOnlyTheBottomList() {
        // Only the recommendation request, on its own path, throws, so the top list still shows
        // while the bottom list hides.
        StandInServer.register("config.example/App_Config/app/town", req -> {
            throw new IOException("down");
        });
        GovernmentDetailActivity page = open(GovernmentDetailActivity.class, "id", "101", "title", "市教育局");
        assertEquals(View.VISIBLE, page.findViewById(R.id.top_list).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.bottom_list).getVisibility());
    }

    /**
     * Asserts the mask's state and that the message is one of its texts, not necessarily the
     * first.
     */
    static void assertMask(LoadingLayout mask, int status, String message) {
        assertEquals(status, mask.getStatus());
        assertTrue(Screens.texts(mask).toString(), Screens.texts(mask).contains(message));
    }
}
