/*
 * Drives the help screens under Robolectric and checks the text of the web pages they load. Each
 * test opens a starting screen, clears the record of started screens, triggers the navigation and
 * takes the next started screen from AppTestSupport. page then reads the URL that screen's WebView
 * last loaded and fetches it directly, so the assertions check the served page rather than
 * anything the WebView shows.
 */
package com.daltetix.chadaoforandroid.misc;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.misc.MiscScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.mine.setting.AboutOutActivity;
import com.daltetix.chadaoforandroid.ui.mine.setting.HelpTickingActivity;
import com.daltetix.chadaoforandroid.ui.mine.setting.SystemSettingActivity;
import com.daltetix.chadaoforandroid.ui.webview.CommonWebActivity;
import com.daltetix.chadaoforandroid.ui.webview.HelpWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The web pages: a help question from the settings, a help article by its id. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /** The page the screen's WebView loaded, as the stand-in serves it. */
    private static String page(android.app.Activity web) throws Exception {
        // If nothing was loaded the URL is null and new URL below throws, failing the test rather
        // than passing on an empty page.
        String url = Shadows.shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            // The bytes are decoded as UTF-8 so the Chinese answers compare correctly;
            // try-with-resources closes the stream even when reading fails.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void helpQuestionsOpenTheirPages() throws Exception {
        SystemSettingActivity settings = open(SystemSettingActivity.class, new Intent());
        // Clearing first makes next() return the screen the click starts, not
        // SystemSettingActivity itself.
        clearStarted();
        settings.findViewById(R.id.tvHelpAndTickling).performClick();
        HelpTickingActivity help = (HelpTickingActivity) AppTestSupport.next(20000);
        // Three rows: row 0 carries the hotline phone, rows 1 and 2 the two questions, hence the i
        // + 1 below.
        waitRows(help, 3);
        assertEquals("400-800-0000", ((TextView) row(help, 0).findViewById(R.id.tvHeadHelpPhone)).getText().toString());
        String[][] questions = {{"如何下采购单？", "确认地址后提交订单"}, {"如何给会员充值？", "输入金额并选择支付方式"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(questions[i][0], ((TextView) row(help, i + 1).findViewById(R.id.tvAdapterQuestion)).getText().toString());
            row(help, i + 1).performClick();
            // The click only records the intent; the web screen is built from it by hand, so its
            // title and URL come from the extras the help list put in.
            Intent started = nextIntent();
            assertEquals(CommonWebActivity.class.getName(), started.getComponent().getClassName());
            CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, started).setup().get();
            assertEquals(questions[i][0], ((TextView) web.findViewById(R.id.toolbarTitle)).getText().toString());
            // Only a fragment of the answer is checked, so any markup around it does not matter.
            assertTrue(page(web).contains(questions[i][1]));
        }
    }

    @Test
    public void aHelpArticleOpensByItsId() throws Exception {
        AboutOutActivity any = open(AboutOutActivity.class, new Intent());
        clearStarted();
        // AboutOutActivity serves only as a context to start from; 62 is the article id the page
        // is asked for.
        HelpWebActivity.startAction(any, 62);
        HelpWebActivity web = (HelpWebActivity) AppTestSupport.next(20000);
        assertEquals("帮助", ((TextView) web.findViewById(R.id.toolbarTitle)).getText().toString());
        assertTrue(page(web).contains("收货后七日内可申请退货"));
    }
}
