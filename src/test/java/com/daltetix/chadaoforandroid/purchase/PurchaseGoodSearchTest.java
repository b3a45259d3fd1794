/*
 * Drives the goods search screen through Robolectric. Typing a word fills the screen's adapter
 * with matching goods names. Tapping a name, or an earlier search word, starts the goods list
 * screen with that word as its "keyword" extra. The only state the two tests share is the saved
 * search history, which the second test writes before the screen opens.
 */
package com.daltetix.chadaoforandroid.purchase;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseGoodListActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseGoodSearchActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The mall's goods search: names come up while typing, a tapped name or earlier search lists its goods. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseGoodSearchTest {

    @Test
    public void typedWordsBringUpGoodsNamesThatOpenTheirList() {
        // tag 0 (goods), flag 0 (open the result screen), as the mall's home opens it
        PurchaseGoodSearchActivity search = AppTestSupport.open(PurchaseGoodSearchActivity.class,
                new Intent().putExtra("tag", 0).putExtra("flag", 0));
        ((EditText) search.findViewById(R.id.etSearch)).setText("龙井");
        // Waits until three suggestion rows are listed; the first must be the full goods name that
        // holds the typed word.
        AppTestSupport.waitRows(search, 3);
        assertEquals("狮峰龙井 特级 500g", search.getAdapter().getItem(0));

        PurchaseScreens.tapRow(search.getAdapter(), 0);
        // getNextStartedActivity pops the intent that the tap started, so the checks below see
        // only that tap's result.
        Intent started = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(PurchaseGoodListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("狮峰龙井 特级 500g", started.getStringExtra("keyword"));
    }

    @Test
    public void earlierSearchesShowAsWordsThatOpenTheirList() {
        // two earlier searches, kept as a tapped name keeps them
        MmkvUtil.saveStr("search_hos", "龙井,普洱");
        PurchaseGoodSearchActivity search = AppTestSupport.open(PurchaseGoodSearchActivity.class,
                new Intent().putExtra("tag", 0).putExtra("flag", 0));
        // The history words live in the adapter's empty layout, which the adapter shows while it
        // holds no suggestions.
        ViewGroup history = search.getAdapter().getEmptyLayout().findViewById(R.id.flHistory);
        assertEquals(2, history.getChildCount());
        // Child 1 is the second stored word, which checks that the words keep their stored order.
        TextView word = (TextView) history.getChildAt(1);
        assertEquals("普洱", word.getText().toString());

        word.performClick();
        Intent started = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(PurchaseGoodListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("普洱", started.getStringExtra("keyword"));
    }
}
