/*
 * Drives the marketing home to the package screen and first taps delete with nothing chosen, which
 * must only raise a toast and leave package 2 in the backend. It then chooses packages 2 and 3 by
 * their bl_id and deletes both with one tap. The result is checked in two places: the screen's
 * adapter, where both ids must be gone while package 1 stays, and the backend's bundlings table.
 */
package com.daltetix.chadaoforandroid.goods;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.goods.GoodsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.DiscountPackageListOBJ;
import com.daltetix.chadaoforandroid.ui.market.DiscountPackActivity;
import com.daltetix.chadaoforandroid.ui.market.MarketIndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Packages chosen on the package screen (from the marketing home's 管理套餐) are deleted together. */
@RunWith(RobolectricTestRunner.class)
public class DiscountPackDeleteTest {

    /**
     * Scans the adapter's data for the package whose bl_id matches and returns its index, or -1
     * when none does. Looking rows up by id keeps the test independent of the order in which the
     * list loads.
     */
    private static int position(DiscountPackActivity pack, String blId) {
        List<DiscountPackageListOBJ> data = pack.getAdapter().getData();
        for (int i = 0; i < data.size(); i++) if (blId.equals(data.get(i).bl_id)) return i;
        return -1;
    }

    @Test
    public void twoChosenPackagesAreDeleted() {
        MarketIndexActivity index = open(MarketIndexActivity.class, new Intent());
        waitRows(index, 1);
        index.findViewById(R.id.tvMarketManageBundling).performClick();
        DiscountPackActivity pack = next(DiscountPackActivity.class);
        waitRows(pack, 3);

        pack.findViewById(R.id.tvDisPackDelete).performClick();
        assertEquals("请选择要删除的套餐", toast("请选择要删除的套餐"));
        // Package 2 must still exist after the empty delete, which shows that nothing was sent.
        assertEquals(1, records("bundlings", b -> "2".equals(b.getString("bl_id"))).size());

        row(pack, position(pack, "2")).performClick();
        row(pack, position(pack, "3")).performClick();
        pack.findViewById(R.id.tvDisPackDelete).performClick();
        // Deletion completes asynchronously, so the list is polled for up to 20 seconds until
        // neither id is found.
        assertTrue(waitFor(() -> position(pack, "2") < 0 && position(pack, "3") < 0, 20000));
        assertTrue(position(pack, "1") >= 0);
        assertEquals(0, records("bundlings", b -> "2".equals(b.getString("bl_id")) || "3".equals(b.getString("bl_id"))).size());
    }
}
