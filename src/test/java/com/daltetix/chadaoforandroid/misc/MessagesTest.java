/*
 * Drives the message centre against the test backend through AppTestSupport: it opens screens,
 * finds list rows by their titles and follows the intents that clicks start. Each test checks both
 * the screen and the backend's database, such as a report message turning read, a notice's read_by
 * list gaining the signed-in account, or switch values being saved for shop 11. Several tests call
 * clearStarted before a click, so that nextIntent returns only what that click started. The daily
 * and monthly report screens are built from the captured intents, and their totals are awaited
 * because they load asynchronously.
 */
package com.daltetix.chadaoforandroid.misc;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.misc.MiscScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.main.MessageManagerActivity;
import com.daltetix.chadaoforandroid.ui.main.MsgSetActivity;
import com.daltetix.chadaoforandroid.ui.main.msg.StoreDailyActivity;
import com.daltetix.chadaoforandroid.ui.webview.CommonWebActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;

/** The message centre (opened from the home tab's bell or a push): messages, notices, their details, the settings. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Scans the adapter's rows in order and returns the first whose title text equals the given
     * title. If none matches it throws, so a missing or renamed seed row fails with its title in
     * the message.
     */
    private static int position(Activity a, String title) {
        for (int i = 0; i < ((MessageManagerActivity) a).getAdapter().getData().size(); i++) {
            if (title.contentEquals(((TextView) row(a, i).findViewById(R.id.tv_item_sysmsg_title)).getText())) return i;
        }
        throw new AssertionError("no row " + title);
    }

    private static JSONObject message(String smId) {
        // Reads the messages row whose sm_id matches straight from the backend's database, not
        // through the screen.
        return AppTestSupport.backend().db().find("messages", "sm_id", smId);
    }

    @Test
    public void anUnreadReportIsMarkedReadAndBothReportsOpen() {
        MessageManagerActivity m = open(MessageManagerActivity.class, new Intent());
        waitRows(m, 3);
        // The unread row is found by title rather than index, so the seed's list order can change
        // without breaking the test.
        View unread = row(m, position(m, "订货单生成"));
        assertEquals(View.VISIBLE, unread.findViewById(R.id.tv_item_sysmsg_isread).getVisibility());
        assertEquals("今日订货单已生成", ((TextView) unread.findViewById(R.id.tv_item_sysmsg_content)).getText().toString());
        clearStarted();

        // clearStarted above dropped earlier starts, so the intent taken next is the one this
        // click started.
        unread.performClick();
        Intent day = nextIntent();
        // Message 3 is the clicked one; after the click its is_read is "0", the value that the
        // count below treats as read.
        assertEquals("0", message("3").getString("is_read"));
        assertEquals(StoreDailyActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("1", day.getStringExtra("type"));
        // The report's time is today's ISO date in the system zone, the same value the header of
        // the daily report shows.
        String today = LocalDate.now(ZoneId.systemDefault()).toString();
        assertEquals(today, day.getStringExtra("time"));
        // Counts shop 11's messages whose is_read is not "0", after the click. The result extra
        // NO_MSG must match that count, so the newly read message is no longer in it.
        int unreadLeft = AppTestSupport.backend().db().rows("messages", x -> "11".equals(x.getString("shop_id")) && !"0".equals(x.getString("is_read"))).size();
        assertEquals(unreadLeft, Shadows.shadowOf(m).getResultIntent().getIntExtra(MessageManagerActivity.NO_MSG, -1));
        // The daily screen is built from the captured intent, so it receives exactly the type and
        // time the click sent.
        StoreDailyActivity daily = Robolectric.buildActivity(StoreDailyActivity.class, day).setup().get();
        TextView total = daily.findViewById(R.id.tv_store_total_daily);
        // The total is filled in after loading, so the test waits up to the 20000 limit for the
        // prefix, not for an exact amount.
        assertTrue(AppTestSupport.waitFor(() -> total.getText().toString().startsWith("今日总业绩 : ¥"), 20000));
        assertEquals(today, ((TextView) daily.findViewById(R.id.tv_include_nowday)).getText().toString());

        // a read report opens at once, for its month
        row(m, position(m, "日销售报表")).performClick();
        Intent month = nextIntent();
        assertEquals("2", month.getStringExtra("type"));
        // substring(0, 7) keeps the year-month of yesterday's ISO date, so on the first day of a
        // month the expected month is the previous one.
        assertEquals(LocalDate.now(ZoneId.systemDefault()).minusDays(1).toString().substring(0, 7), month.getStringExtra("time"));
        StoreDailyActivity monthly = Robolectric.buildActivity(StoreDailyActivity.class, month).setup().get();
        TextView monthTotal = monthly.findViewById(R.id.tv_store_total_daily);
        assertTrue(AppTestSupport.waitFor(() -> monthTotal.getText().toString().startsWith("本月总业绩 : ¥"), 20000));
    }

    /** A day's report puts the stock check's losses under 盘亏 and its gains under 盘盈 (the seed: one unit lost five days ago). */
    @Test
    public void aDaysReportShowsTheStockCheckLossAsALoss() {
        // Type "1" with an ISO date opens a single day's report, the same form the message click
        // sends.
        String day = LocalDate.now(ZoneId.systemDefault()).minusDays(5).toString();
        StoreDailyActivity daily = open(StoreDailyActivity.class, new Intent().putExtra("type", "1").putExtra("time", day));
        TextView loss = daily.findViewById(R.id.tvDailyCheckGoodOutNumber);
        // The counts are filled in after loading, so the test waits for the 盘亏 prefix before it
        // compares the exact text.
        assertTrue(AppTestSupport.waitFor(() -> loss.getText().toString().startsWith("盘亏"), 20000));
        assertEquals("盘亏 : 1", loss.getText().toString());
        assertEquals("盘盈 : 0", ((TextView) daily.findViewById(R.id.tvDailyCheckGoodInNumber)).getText().toString());
    }

    @Test
    public void aNoticeOpensItsPage() throws Exception {
        MessageManagerActivity m = open(MessageManagerActivity.class, new Intent());
        waitRows(m, 3);
        ((TabLayout) m.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Waits for the notices tab to hold its two rows with the first row's detail shown. The
        // first tab showed three rows, so a size of 2 and the visible detail show that the notice
        // rows have been bound.
        assertTrue(AppTestSupport.waitFor(() -> m.getAdapter().getData().size() == 2
                && row(m, 0).findViewById(R.id.tv_item_terrace_detail).getVisibility() == View.VISIBLE, 20000));
        clearStarted();
        // each notice's time reads as a date
        assertTrue(((TextView) row(m, 0).findViewById(R.id.tv_item_sysmsg_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        row(m, position(m, "春茶预售开启")).performClick();
        Intent page = nextIntent();
        String me = AppTestSupport.account().getString("shoper_id");
        // Opening the notice must add the signed-in shoper_id to article 2's read_by list in the
        // backend.
        assertTrue(AppTestSupport.backend().db().find("articles", "article_id", "2").getJSONArray("read_by").contains(me));
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, page).setup().get();
        assertEquals("公告", ((TextView) web.findViewById(R.id.toolbarTitle)).getText().toString());
        String url = Shadows.shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page is served from the backend's base URL with "cddAppv3/" replaced by "mobile/".
        assertTrue(url, url.startsWith(AppTestSupport.backend().baseUrl().replace("cddAppv3/", "mobile/")));
        // The loaded URL is fetched for real, so the test checks that the backend serves the
        // notice body and not only that the link is well formed.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("明前龙井预售已开启"));
        }
    }

    @Test
    public void theMessageSwitchesAreSaved() {
        MessageManagerActivity m = open(MessageManagerActivity.class, new Intent());
        clearStarted();
        m.findViewById(R.id.tvActRightTitle).performClick();
        // The right title button on the message screen opens the settings, taken here as the next
        // started screen.
        MsgSetActivity set = (MsgSetActivity) AppTestSupport.next(20000);
        waitRows(set, 4);
        switchOf(row(set, 1)).setChecked(false);   // 日销售报表通知, on
        switchOf(row(set, 3)).setChecked(true);    // 提现成功通知, off
        // The right title button saves all four switches at once; nothing is stored until it is
        // clicked.
        set.findViewById(R.id.tvActRightTitle).performClick();
        assertEquals("设置成功", toast("设置成功"));
        // Switch states are stored as the strings "1" and "0", so row 1 turned off reads "0" and
        // row 3 turned on reads "1".
        assertEquals("0", setting("shop_day_report"));
        assertEquals("1", setting("account_drawcash_msg"));
    }

    private static String setting(String code) {
        // Returns the switch value of the first shop 11 setting with this smt_code, or null if
        // there is none.
        for (JSONObject s : AppTestSupport.backend().db().rows("msg_settings", x -> "11".equals(x.getString("shop_id")) && code.equals(x.getString("smt_code")))) {
            return s.getString("sms_message_switch");
        }
        return null;
    }

    private static SwitchCompat switchOf(View row) {
        // Returns the first SwitchCompat that is a direct child of itemMsgCheck; a switch nested
        // deeper would not be found.
        ViewGroup box = row.findViewById(R.id.itemMsgCheck);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof SwitchCompat) return (SwitchCompat) box.getChildAt(i);
        }
        throw new AssertionError("no switch");
    }
}
