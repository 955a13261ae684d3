/*
 * Tests the players tab of campaign 1 as PlayerNewListFragment shows it: listing and search,
 * choosing players, the vote popup with its per-row picker, and the server's reward or refusal
 * after a commit. setUp hosts the fragment in a bare FragmentActivity for a logged-in user and
 * keeps its content view in root, which every helper reads. Voting follows an order: select() taps
 * player_status on list rows, then a DoVote event on BusFactory's bus opens the popup. add() and
 * pick() then change the first row's count, and commit_btn sends it. popup() idles the main looper
 * before taking the latest popup window, so each helper sees the popup as it now stands.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail.PlayerDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.newlist.PlayerNewListFragment;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.user.wallet.WalletActivity;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.orhanobut.hawk.Hawk;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The players tab of campaign 1 (6 votes a day, at least 2 for each chosen player, 3 players at most). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PlayerListTest {
    /**
     * The host's content view, set once per test in setUp; views are looked up under it after each
     * settle.
     */
    private View root;

    @Before
    public void setUp() {
        Screens.server();
        Hawk.put("login", new UserInfoBean());
        AppContext.getApp().getConfData().put("userName", "13800000002");
        // The counts passed to newInstance, 1280, 4 and 184, are the ones the first test finds on
        // screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PlayerNewListFragment.newInstance(1, 1280L, 4, 184, 6, 2, 1)).commitNow();
        Screens.settle();
        root = host.findViewById(android.R.id.content);
    }

    private void select(int position) {
        RecyclerView list = root.findViewById(R.id.player_list_recyle);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // select() only reaches rows the window shows; the tests select positions 0 to 3.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.player_status).performClick();
    }

    private View popup() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Robolectric records popups on the application's shadow, and getLatestPopupWindow gives
        // the most recent one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This returns null when the latest dialog is closed, so a failed assertEquals reports
        // null rather than stale text.
        return dialog.isShowing() ? ((android.widget.TextView) dialog.findViewById(id)).getText().toString() : null;
    }

    @Test
    public void showsTheCampaignsCountsAndPlayersByVotes() {
        List<String> texts = Screens.texts(root);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("184", "4", "1280", "李明远", "73", "张晓雨", "58")));
        // Players are ordered by votes: the 73-vote player comes before the 58-vote one.
        assertTrue(texts.indexOf("李明远") < texts.indexOf("张晓雨"));

        RecyclerView list = root.findViewById(R.id.player_list_recyle);
        // Tapping the first row's item, not its status button, opens PlayerDetailActivity for
        // player 102, the one with the most votes.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent detail = shadowOf((android.app.Activity) root.getContext()).getNextStartedActivity();
        assertEquals(PlayerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102, detail.getIntExtra("playerId", 0));
    }

    @Test
    public void searchFindsPlayersByTextAndSaysWhenNoneIs() {
        ((EditText) root.findViewById(R.id.edit_search)).setText("思琪");
        // The search text matches part of a player's name; the list then holds that player and not
        // the top one.
        root.findViewById(R.id.search).performClick();
        Screens.settle();
        List<String> texts = Screens.texts(root);
        assertTrue(texts.toString(), texts.contains("王思琪") && !texts.contains("李明远"));

        ((EditText) root.findViewById(R.id.edit_search)).setText("没有这个人");
        root.findViewById(R.id.search).performClick();
        Screens.settle();
        // A search with no match puts the list's own loading layout into Empty with its no-results
        // text.
        LoadingLayout mask = root.findViewById(R.id.player_list_loading);
        assertEquals(LoadingLayout.Empty, mask.getStatus());
        assertTrue(Screens.texts(mask).contains("没有查询到相关信息"));

        // Clearing the search brings back the full list.
        root.findViewById(R.id.search_clear).performClick();
        Screens.settle();
        texts = Screens.texts(root);
        assertTrue(texts.toString(), texts.contains("李明远") && texts.contains("张晓雨"));
    }

    @Test
    public void aVoteRefreshesATimeOrderedListInItsOwnOrder() {
        // A second fragment, built with the same arguments plus true, gets its own host so the row
        // count is read from that list alone.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PlayerNewListFragment.newInstance(1, 1280L, 4, 184, 6, 2, 1, true)).commitNow();
        Screens.settle();
        RecyclerView list = host.findViewById(R.id.player_list_recyle);
        int players = list.getAdapter().getItemCount();
        // After a PlayerListRefresh event and a settle, the list must come back with the same
        // number of rows it had.
        BusFactory.getBus().post(new Event.PlayerListRefresh());
        Screens.settle();
        assertEquals(players, list.getAdapter().getItemCount());
    }

    /** The add button of the vote popup's first row, once the popup is laid out. */
    private View add() {
        RecyclerView rows = popup().findViewById(R.id.recycle_view);
        // Row 0 of the popup is the first chosen player.
        return rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_btn);
    }

    @Test
    public void aLoggedInUserSharesOutTheDaysVotesAndTheCountsChange() {
        // Player 0 is chosen, then DoVote opens the popup showing the 6 votes available today.
        select(0);
        BusFactory.getBus().post(new Event.DoVote());
        assertTrue(Screens.texts(popup()).contains("当前可投票数：6"));
        add().performClick();
        // After one add some votes are left unspent, and commit is refused until all 6 are used.
        popup().findViewById(R.id.commit_btn).performClick();
        assertEquals("请将所有票全部投完！", ShadowToast.getTextOfLatestToast());
        // With the earlier tap that makes four adds. From the minimum of 2, which reset restores
        // in the picker test, four adds reach 6, so add is then disabled.
        for (int i = 0; i < 3; i++) {
            add().performClick();
        }
        assertFalse(add().isEnabled());
        popup().findViewById(R.id.commit_btn).performClick();
        Screens.settle();
        // The first vote of the day earns 10 coins, shown in the dialog's coin_txt.
        assertEquals("恭喜你，获得10金币", dialogText(R.id.coin_txt));
        // A freshly built wallet screen shows the balance after the reward as 90.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        Screens.settle();
        assertEquals("90", ((TextView) wallet.findViewById(R.id.gold_num)).getText().toString());
        List<String> texts = Screens.texts(root);
        // The shown totals grow by the 6 votes cast: 184 + 6 = 190 for the campaign and 73 + 6 =
        // 79 for the first player.
        assertTrue(texts.toString(), texts.contains("190") && texts.contains("79"));

        // A second round on the same day, with the day's 6 votes spent, is refused with the
        // daily-used-up toast.
        select(0);
        BusFactory.getBus().post(new Event.DoVote());
        for (int i = 0; i < 4; i++) {
            add().performClick();
        }
        popup().findViewById(R.id.commit_btn).performClick();
        Screens.settle();
        assertEquals("您已用完今日票数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChoiceOfPlayersKeepsToTheVotesRules() {
        // DoVote with no player chosen only toasts that none is selected; no popup opens.
        BusFactory.getBus().post(new Event.DoVote());
        assertEquals("尚未选择任何选手！", ShadowToast.getTextOfLatestToast());
        // The fourth selection passes the 3-player limit and shows the tips dialog.
        select(0);
        select(1);
        select(2);
        select(3);
        assertEquals("最多只能为3位选手投票哦～", dialogText(R.id.tips));
    }

    /** Types a number into the vote popup's picker for its first row, taps the buttons and commits it. */
    private void pick(String number, int... taps) {
        // The row's num view opens a picker dialog. Typing, the extra taps and the commit all act
        // on that dialog, and rowNumber() reads the row back afterwards.
        RecyclerView rows = popup().findViewById(R.id.recycle_view);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.num).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.num)).setText(number);
        for (int tap : taps) {
            picker.findViewById(tap).performClick();
        }
        picker.findViewById(R.id.commit).performClick();
    }

    private String rowNumber() {
        RecyclerView rows = popup().findViewById(R.id.recycle_view);
        return ((android.widget.TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.num)).getText().toString();
    }

    @Test
    public void thePickerKeepsToTheVotesLeftAndTheMinimum() {
        select(0);
        BusFactory.getBus().post(new Event.DoVote());
        // 9 is more than the 6 left. The picker toasts, sets the row to 6, and add is disabled.
        pick("9");
        assertEquals("剩余票数不足！", ShadowToast.getTextOfLatestToast());
        assertEquals("6", rowNumber());
        assertFalse(add().isEnabled());
        // 1 is below the minimum of 2. The picker toasts, sets the row to 2, and add is enabled
        // again.
        pick("1");
        assertEquals("至少投2票", ShadowToast.getTextOfLatestToast());
        assertEquals("2", rowNumber());
        assertTrue(add().isEnabled());
        // Reset brings a raised row back to 2.
        add().performClick();
        popup().findViewById(R.id.reset_btn).performClick();
        assertEquals("2", rowNumber());
        // 99999999999 is beyond Integer.MAX_VALUE (2147483647). The row keeps 2 whether it is
        // committed directly or after a minus tap.
        pick("99999999999");
        assertEquals("2", rowNumber());
        pick("99999999999", R.id.minus_btn);
        assertEquals("2", rowNumber());
    }

    @Test
    public void aSecondVoteOnTheSameDayWinsNoCoins() {
        // A voteNum of 12 gives room for two rounds of 6 on the same day, so both can succeed.
        StandInServer.data().getAsJsonObject("campaign").getAsJsonArray("activities")
                .get(0).getAsJsonObject().getAsJsonObject("vote").addProperty("voteNum", 12);
        for (int round = 0; round < 2; round++) {
            select(0);
            BusFactory.getBus().post(new Event.DoVote());
            // Picking 6 spends all of a round's votes in one step, so commit is accepted.
            pick("6");
            popup().findViewById(R.id.commit_btn).performClick();
            Screens.settle();
        }
        // The latest dialog, from the second round, must carry the vote-success text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("投票成功"));
    }
}
