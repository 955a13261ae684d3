/*
 * Tests the single player's page: its details, voting as a guest and as a logged-in user, and each
 * refusal the server gives. open() builds PlayerDetailActivity with actId and playerId extras and
 * settles. vote() taps the vote button, settles, idles the main looper so the click debouncer
 * reopens, and returns the latest toast. setUp removes the Hawk login and reopens the debouncer;
 * tests log in by writing the Hawk bean and the config userName.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail.PlayerDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerDetailTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        Screens.server();
        Hawk.delete("login");
        // This is the same reflection as the detail tests' enableClicks. The static flag must be
        // true at the start or a test's first tap may be dropped.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    private static PlayerDetailActivity open(int actId, int playerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerDetailActivity.class);
        intent.putExtra("actId", actId);
        intent.putExtra("playerId", playerId);
        PlayerDetailActivity activity = Robolectric.buildActivity(PlayerDetailActivity.class, intent).setup().get();
        Screens.settle();
        return activity;
    }

    /** Votes on the page and returns the toast it shows. */
    private static String vote(PlayerDetailActivity activity) {
        activity.findViewById(R.id.player_vote).performClick();
        Screens.settle();
        // Idling after settle lets the debouncer's reopening post run, so the next vote() call on
        // the same page is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsThePlayerAndALoggedInUserVotesForThem() {
        PlayerDetailActivity activity = open(1, 102);
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        // Player 102 of campaign 1 is shown with 73 votes and the title and type of its work.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("李明远", "73", "1", "江畔日落", "延时摄影")));

        // The first vote runs before any login, so it gets the not-logged-in toast.
        assertEquals("尚未登录或登录已失效！", vote(activity));
        Hawk.put("login", new UserInfoBean());
        AppContext.getApp().getConfData().put("userName", "13800000002");
        // Logging in between taps on the same page is enough: the next vote is accepted and raises
        // 73 to 74 in player_results.
        assertEquals("投票成功", vote(activity));
        assertTrue(Screens.texts(activity.findViewById(R.id.player_results)).contains("74"));
        // A second vote for the same player is refused with the one-vote-per-player message.
        assertEquals("对同一选手只能投一票", vote(activity));
    }

    @Test
    public void theVoteShowsTheModelsMessageForEachRefusal() {
        Hawk.put("login", new UserInfoBean());
        AppContext.getApp().getConfData().put("userName", "13800000002");
        JsonObject rules = StandInServer.data().getAsJsonObject("campaign").getAsJsonArray("activities")
                .get(0).getAsJsonObject().getAsJsonObject("vote");
        // A voteNum of 1 allows one vote a day. After voting for player 101, a vote for 103 is
        // refused with the daily message.
        rules.addProperty("voteNum", 1);
        vote(open(1, 101));
        assertEquals("您已用完今日票数", vote(open(1, 103)));
        // Adding maxVotes 1 turns the refusal into the campaign-wide one, so that limit is
        // reported ahead of the daily one.
        rules.addProperty("maxVotes", 1);
        assertEquals("本次活动您的票数已用完", vote(open(1, 103)));
        // Campaign 2 is outside its voting time.
        assertEquals("当前不在投票时间内", vote(open(2, 201)));

        // An unknown player (999) gives the load-error toast. With the campaign data removed, an
        // existing player gives the no-connection toast.
        open(1, 999);
        assertEquals("数据加载出错，请稍后再试", ShadowToast.getTextOfLatestToast());
        StandInServer.data().remove("campaign");
        open(1, 101);
        assertEquals("无网络连接，请检查您的网络...", ShadowToast.getTextOfLatestToast());
    }
}
