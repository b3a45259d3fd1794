package com.daltetix.chadaoforandroid.purchase;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseGoodListActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseGoodSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The mall's goods search: names come up while typing, and a tapped name lists its goods. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseGoodSearchTest {

    @Test
    public void typedWordsBringUpGoodsNamesThatOpenTheirList() {
        // tag 0 (goods), flag 0 (open the result screen), as the mall's home opens it
        PurchaseGoodSearchActivity search = AppTestSupport.open(PurchaseGoodSearchActivity.class,
                new Intent().putExtra("tag", 0).putExtra("flag", 0));
        ((EditText) search.findViewById(R.id.etSearch)).setText("龙井");
        AppTestSupport.waitRows(search, 3);
        assertEquals("狮峰龙井 特级 500g", search.getAdapter().getItem(0));

        PurchaseScreens.tapRow(search.getAdapter(), 0);
        Intent started = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(PurchaseGoodListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("狮峰龙井 特级 500g", started.getStringExtra("keyword"));
    }
}
