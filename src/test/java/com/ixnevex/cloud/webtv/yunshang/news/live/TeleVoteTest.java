/*
 * Robolectric tests of TeleVoteFragment, the vote page for an act and link, added to a bare
 * FragmentActivity. login() marks a user through Hawk and the config's userName. open() adds the
 * fragment and stores its view in page, which row() and tap() then read. option(vote, index)
 * returns the server's vote JSON, so a test can check the counts kept after a tap or mark an
 * option as already voted by a user.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.fragment.vote.TeleVoteFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.orhanobut.hawk.Hawk;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeleVoteTest {
    /**
     * The view of the fragment opened last; each open() replaces it.
     */
    private View page;

    @Before
    public void setUp() {
        Screens.server();
    }

    private static void login() {
        // The userName set here is the key the test later writes into an option's voted map.
        Hawk.put("login", new UserInfoBean());
        AppContext.getApp().getConfData().put("userName", "13800000001");
    }

    private void open(int actId, int linkId) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TeleVoteFragment fragment = TeleVoteFragment.newInstance(actId, linkId);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Screens.settle();
        page = fragment.getView();
    }

    private View row(int position) {
        // getChildAt counts only laid-out children, so position is an index among the rows on
        // screen, not an adapter position.
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    private void tap(int position, int button) {
        row(position).findViewById(button).performClick();
        Screens.settle();
    }

    private static JsonObject option(int vote, int index) {
        return StandInServer.data().getAsJsonObject("live").getAsJsonArray("votes").get(vote).getAsJsonObject()
                .getAsJsonArray("entityList").get(index).getAsJsonObject();
    }

    @Test
    public void aVoteIsCastTheCountsChangeAndASecondVoteIsRefused() {
        login();
        open(7, 112);
        List<String> texts = Screens.texts(page);
        assertTrue(texts.toString(), texts.contains("新区地铁线路方案") && texts.contains("老街夜市延时营业") && texts.contains("赞成"));
        assertFalse(row(1).findViewById(R.id.approve_progress).isShown());

        // First vote: the row shows 100% and 0% because this is its only vote, and the server's
        // support for option 1 becomes 1.
        tap(1, R.id.approve_button);
        assertTrue(Screens.texts(row(1)).contains("100%"));
        assertTrue(Screens.texts(row(1)).contains("0%"));
        assertEquals(1, option(0, 1).get("support").getAsInt());

        // A second tap on the same row is refused with a toast.
        tap(1, R.id.approve_button);
        assertEquals("您已投票", ShadowToast.getTextOfLatestToast());

        // Voted on another device: the server refuses this vote and the page says why.
        option(0, 0).getAsJsonObject("voted").addProperty("13800000001", 1);
        // The toast joins the server's code 205 with its message, and oppose is still 1 after the
        // refusal.
        tap(0, R.id.oppose_button);
        assertEquals("205您已投过票了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, option(0, 0).get("oppose").getAsInt());
    }

    @Test
    public void loggedOutOrEndedVotesShowNoButtonsThatVote() {
        // Logged out: the progress stays hidden, and a tap leaves the server's support at 3.
        open(7, 112);
        assertFalse(row(0).findViewById(R.id.approve_progress).isShown());
        tap(0, R.id.approve_button);
        assertEquals(3, option(0, 0).get("support").getAsInt());

        login();
        // Vote 8 on link 111 has ended. It still shows its split of 75% and 25%, but a tap only
        // brings the ended toast.
        open(8, 111);
        List<String> texts = Screens.texts(row(0));
        assertTrue(texts.toString(), texts.contains("75%") && texts.contains("25%"));
        tap(0, R.id.approve_button);
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoginBeforeThePageIsFirstShownLoadsItWhenShown() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TeleVoteFragment fragment = TeleVoteFragment.newInstance(7, 112);
        // The page starts hidden and the login event arrives while it is hidden. Only making it
        // visible then loads the options, and the vote below proves the login took effect.
        fragment.setUserVisibleHint(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        login();
        BusFactory.getBus().post(new Event.LoginMessage(true));
        Screens.settle();
        fragment.setUserVisibleHint(true);
        Screens.settle();
        page = fragment.getView();
        assertTrue(Screens.texts(page).contains("新区地铁线路方案"));
        tap(1, R.id.approve_button);
        assertEquals(1, option(0, 1).get("support").getAsInt());
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    }

    @Test
    public void noOptionsAndFailedRequestsShowTheModelsMessages() {
        // Act 9 on link 90 has no options. The mask shows Error, not Empty, with the no-content
        // text.
        open(9, 90);
        LoadingLayout mask = page.findViewById(R.id.layout);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("暂无内容"));

        // With no live data the page shows the network failure text. A 400 answer on sAct/detail
        // shows the fetch failure text instead.
        StandInServer.data().remove("live");
        open(7, 112);
        assertTrue(Screens.texts(page).contains("网络异常，加载失败！"));

        StandInServer.register("actapi.tele-vote.example/sAct/detail", req -> StandInServer.answer(400, "缺少参数", null));
        open(7, 112);
        assertTrue(Screens.texts(page).contains("获取失败!"));
    }
}
