package com.daltetix.chadaoforandroid.purchase;

import static com.daltetix.chadaoforandroid.AppTestSupport.open;
import static com.daltetix.chadaoforandroid.AppTestSupport.row;
import static com.daltetix.chadaoforandroid.AppTestSupport.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.purchase.CollectSupplierActivity;
import com.daltetix.chadaoforandroid.ui.purchase.SupplierActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Following a supplier from the mall's supplier list, and the followed suppliers (我的 → 关注的供应商). */
@RunWith(RobolectricTestRunner.class)
public class SupplierFollowTest {

    @After
    public void tearDown() {
        PurchaseScreens.putTablesBack();
    }

    /** The first supplier's follow button, on the supplier list as the mall's home opens it. */
    private static TextView followButton() {
        SupplierActivity list = open(SupplierActivity.class, new Intent().putExtra("keyword", ""));
        waitRows(list, 1);
        return row(list, 0).findViewById(R.id.tvAdapterSupplierStoreFocusState);
    }

    @Test
    public void aFollowedSupplierShowsFollowedAndIsListedWithItsRating() {
        PurchaseScreens.keepTables();
        TextView follow = followButton();
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertTrue(PurchaseScreens.toast("关注成功！"));
        assertEquals("已关注", followButton().getText().toString());

        CollectSupplierActivity followed = open(CollectSupplierActivity.class, new Intent());
        waitRows(followed, 1);
        assertEquals("好评率：98%", ((TextView) row(followed, 0).findViewById(R.id.tvAdapterFocusSupplierGrade)).getText().toString());
    }
}
