/*
 * Drives the luck draw page through Robolectric, answered by the StandInServer. Each test hosts
 * LuckDrawFragment in a bare FragmentActivity through open, types into its fields, clicks through
 * click, and reads the rendered texts, toasts and LoadingLayout mask. Every click is followed by
 * Screens.settle so that replies land before the asserts. Tests that need another reply swap the
 * handler of one path with StandInServer.register, or edit StandInServer.data, before the request
 * they target is made.
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.Screens;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.fragment.LuckDrawFragment;
import com.ixnevex.cloud.webtv.yunshang.news.normal.NormalNewsActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LuckDrawFragmentTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    /** The draw's page as the luck_draw screen of a catalog makes it, in a plain activity. */
    static View open(String sections, String catalogId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LuckDrawFragment.newInstance(sections, catalogId, false), "draw").commitNow();
        Screens.settle();
        return activity.getSupportFragmentManager().findFragmentByTag("draw").getView();
    }

    /**
     * Does not settle, so it suits fields that the page reads only on a later click.
     */
    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    static void click(View page, int id) {
        page.findViewById(id).performClick();
        Screens.settle();
    }

    /**
     * Fills all invoice fields with a fixed code and sum. The number, merchant and phone are
     * passed through so a test can leave one of them empty or malformed.
     */
    private static void fillInvoice(View page, String num, String business, String phone) {
        type(page, R.id.invoice_code, "044001900333");
        type(page, R.id.invoice_num, num);
        type(page, R.id.invoice_sum, "128.50");
        click(page, R.id.invoice_datetime);
        // The date field opens a DatePickerDialog when clicked, so the test fetches it as the
        // latest dialog and confirms with its positive button instead of typing text.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based. Month 2 is the third month, which is why the page then
        // shows month 03.
        dialog.updateDate(2024, 2, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        type(page, R.id.invoice_business, business);
        type(page, R.id.invoice_phone, phone);
    }

    @Test
    public void showsThePhaseTheBannerAndTheLiveAndAddsAnInvoiceOnce() {
        View page = open("31,32", "88");
        List<String> texts = Screens.texts(page);
        assertTrue(texts.toString(), texts.contains("第三期（3月1日-3月31日）") && texts.contains("开票有喜现场摇号")
                && texts.contains("直播中") && texts.contains("1280人观看"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.banner).getVisibility());
        // The banner view wraps a ViewPager as its first child. Clicking the pager's first page
        // starts the notice's article screen, which is then built from that intent.
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Intent notice = Shadows.shadowOf((Activity) page.getContext()).getNextStartedActivity();
        Activity news = Robolectric.buildActivity(NormalNewsActivity.class, notice).setup().get();
        Screens.settle();
        // The first banner page may hold either notice, so the expected article title follows the
        // id extra the intent carries.
        String title = "8101".equals(notice.getStringExtra("id")) ? "开票有喜第三期开奖啦" : "第二期中奖名单公布";
        assertTrue("a notice opens its article", Screens.texts(news.getWindow().getDecorView()).contains(title));

        fillInvoice(page, "30000001", "百货大楼", "13700000003");
        assertTrue(Screens.texts(page).contains("2024-03-05"));
        // A successful commit shows its toast and clears the form, which the empty invoice code
        // field confirms.
        click(page, R.id.commit);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) page.findViewById(R.id.invoice_code)).getText().toString());

        // Committing the same invoice number again must be refused with a different toast, so one
        // invoice is added only once.
        fillInvoice(page, "30000001", "百货大楼", "13700000003");
        click(page, R.id.commit);
        assertEquals("该发票已参与抽奖！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormStopsAtTheFirstMissingField() {
        View page = open("31,32", "88");
        // An empty form reports the invoice code first. The later steps fill everything but one
        // field each time: first an empty merchant, then a seven-digit phone. Each toast names
        // that one failing field.
        click(page, R.id.commit);
        assertEquals("请输入发票代码！", ShadowToast.getTextOfLatestToast());
        fillInvoice(page, "30000002", "", "13700000003");
        click(page, R.id.commit);
        assertEquals("请输入商户名称！", ShadowToast.getTextOfLatestToast());
        fillInvoice(page, "30000002", "百货大楼", "1370000");
        click(page, R.id.commit);
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePrizeQueryListsThePrizesOrSaysThereAreNone() {
        View page = open("31,32", "88");
        type(page, R.id.query_phone, "13800000001");
        click(page, R.id.query_commit);
        // Prize rows are added to invoice_layout, and phone 13800000001 gets two of them. Querying
        // a phone with no prizes empties the same layout and shows the no-prize text instead.
        LinearLayout rows = page.findViewById(R.id.invoice_layout);
        assertEquals(Screens.texts(rows).toString(), 2, rows.getChildCount());
        assertTrue(Screens.texts(rows).contains("第二期  10000001  一等奖"));

        type(page, R.id.query_phone, "13900000002");
        click(page, R.id.query_commit);
        assertEquals(0, rows.getChildCount());
        assertTrue(Screens.texts(page).contains("暂无中奖信息！"));

        // The model reads an error code as such unless the answer holds an empty list.
        JsonArray someTickets = StandInServer.data().getAsJsonObject("luckDraw").getAsJsonArray("tickets");
        // An error-code answer and a thrown IOException give different toasts, so the page tells a
        // server refusal apart from a network failure.
        StandInServer.register("conf.example/App_Config/luckDraw/info", req -> StandInServer.answer(500, "服务器错误", someTickets));
        click(page, R.id.query_commit);
        assertEquals("查询失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
        StandInServer.register("conf.example/App_Config/luckDraw/info", req -> {
            throw new IOException("down");
        });
        click(page, R.id.query_commit);
        assertEquals("网络异常，查询失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answersWithoutAListSayThereIsNoneOrThatTheQueryFailed() {
        View page = open("31,32", "88");
        type(page, R.id.query_phone, "13800000001");
        // Both phone fields are filled so that the prize query and the tickets query each have a
        // phone to send.
        type(page, R.id.query_tickets_phone, "13800000001");
        // These answers carry no list at all. A success code then reads as no prizes, an error
        // code as a failed query, and a tickets answer without a list as no tickets.
        StandInServer.register("conf.example/App_Config/luckDraw/info", req -> StandInServer.answer(200, "成功", null));
        click(page, R.id.query_commit);
        assertTrue(Screens.texts(page).contains("暂无中奖信息！"));
        StandInServer.register("conf.example/App_Config/luckDraw/info", req -> StandInServer.answer(500, "服务器错误", null));
        click(page, R.id.query_commit);
        assertEquals("查询失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
        StandInServer.register("conf.example/App_Config/luckDraw/tickets", req -> StandInServer.answer(200, "成功", null));
        click(page, R.id.query_tickets_commit);
        assertEquals("暂无任何发票信息！", ShadowToast.getTextOfLatestToast());
    }

    private static String maskError(View page) {
        // Asserts that the mask is in its Error state, then returns its first text, the message
        // shown.
        LoadingLayout mask = page.findViewById(R.id.load_mask);
        assertEquals(LoadingLayout.Error, mask.getStatus());
        return Screens.texts(mask).get(0);
    }

    @Test
    public void withoutTopNewsOrLiveThoseHideAndAPhaseFailureShowsTheModelsMessage() {
        // Empty sections with catalog 77 give a page with no top news and no live, so both the
        // banner and the live layout are GONE.
        View page = open("", "77");
        assertEquals(View.GONE, page.findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.luckdraw_live_layout).getVisibility());

        // Removing the phase entry keyed "211" makes the phase request fail, and the page built
        // next shows the model's message in the Error mask. A thrown IOException shows the network
        // message instead.
        StandInServer.data().getAsJsonObject("luckDraw").getAsJsonObject("phase").remove("211");
        assertEquals("获取信息失败！", maskError(open("31,32", "88")));
        StandInServer.register("conf.example/App_Config/luckDraw/phase", req -> {
            throw new IOException("down");
        });
        assertEquals("网络异常！", maskError(open("31,32", "88")));
    }
}
