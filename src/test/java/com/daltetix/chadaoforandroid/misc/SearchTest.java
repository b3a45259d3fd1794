/*
 * Drives the keyword search screen opened with flag 0, in which a search finishes the screen and
 * returns the keyword to its caller with RESULT_CODE. Before each test, AppTestSupport.allowConfig
 * is called. The search helper waits for the adapter, which marks the history as loaded, before it
 * types and clicks search. Keywords persist as history, newest first, and tapping a history row
 * returns that keyword. The keyboard's search action searches as the button does, and a blank
 * keyword is refused with a toast while the screen stays open.
 */
package com.daltetix.chadaoforandroid.misc;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.misc.MiscScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The keyword search the goods and stock lists open (flag 0: the keyword goes back to the caller), with its history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void consented() {
        AppTestSupport.allowConfig();
    }

    /** Opens the search, waits for its history (read off the main thread), types the keyword and searches. */
    private static SearchActivity search(String keyword) {
        SearchActivity s = open(SearchActivity.class, new Intent().putExtra("flag", 0));
        assertTrue(AppTestSupport.waitFor(() -> s.getAdapter() != null, 10000));
        ((EditText) s.findViewById(R.id.etSearch)).setText(keyword);
        // Clicking search with a non-blank keyword finishes the screen and sets the result.
        s.findViewById(R.id.ivButtonSearch).performClick();
        return s;
    }

    @Test
    public void keywordsGoBackAndStayInTheHistory() {
        // Two searches in turn, each on a fresh screen, so both keywords are added to the history.
        for (String keyword : new String[]{"龙井", "白茶"}) {
            SearchActivity s = search(keyword);
            assertTrue(s.isFinishing());
            assertEquals(SearchActivity.RESULT_CODE, Shadows.shadowOf(s).getResultCode());
            assertEquals(keyword, Shadows.shadowOf(s).getResultIntent().getStringExtra("keyword"));
        }
        SearchActivity again = open(SearchActivity.class, new Intent().putExtra("flag", 0));
        waitRows(again, 2);
        // History is newest first: 白茶 was searched last, so it is row 0 and 龙井 is row 1.
        assertEquals("白茶", ((TextView) row(again, 0).findViewById(R.id.tvItemSearch)).getText().toString());
        // Tapping a history row returns its keyword as the result, the same way a typed search
        // does.
        row(again, 1).performClick();
        assertEquals("龙井", Shadows.shadowOf(again).getResultIntent().getStringExtra("keyword"));
    }

    @Test
    public void theKeyboardsSearchActionSearches() {
        SearchActivity s = open(SearchActivity.class, new Intent().putExtra("flag", 0));
        assertTrue(AppTestSupport.waitFor(() -> s.getAdapter() != null, 10000));
        EditText box = s.findViewById(R.id.etSearch);
        box.setText("普洱");
        // the soft keyboard's search key comes without a key event
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(s.isFinishing());
        assertEquals("普洱", Shadows.shadowOf(s).getResultIntent().getStringExtra("keyword"));
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        // Two spaces count as empty, so the keyword is trimmed before the emptiness check.
        SearchActivity s = search("  ");
        assertEquals("请输入关键字", toast("请输入关键字"));
        // A refused search leaves the screen open and sets no result.
        assertFalse(s.isFinishing());
    }
}
