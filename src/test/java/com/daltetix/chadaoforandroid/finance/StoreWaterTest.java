/*
 * Opens StoreWaterActivity with flag 1 and reads its list through orders, which keeps only entry
 * rows (type 1) and maps them to order ids; other rows, such as the type 0 one at the top, are
 * skipped. The test then opens the store picker dialog, finds shop 12 in its adapter, selects and
 * confirms it, and polls until the list changes to that store's orders.
 */
package com.daltetix.chadaoforandroid.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.bean.WaterInfoBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.ui.finance.StoreWaterActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The store's money flow by day (StoreWaterActivity, flag 1 as the statistics tab starts it, with
 * the store picker): the store's own completed orders, then another store's.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreWaterTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    @Test
    public void showsTheFlowOfTheStoreThenOfTheChosenStore() {
        StoreWaterActivity act = Robolectric.buildActivity(StoreWaterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreWaterActivity.class).putExtra("flag", 1)).setup().get();
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        // store 11: completed orders 9001 (680, bank) and 9101 (198, cash) today, 9002 yesterday; 9003 is unpaid
        assertTrue(AppTestSupport.waitFor(() -> orders(rv).containsAll(List.of("9001", "9101", "9002")), 10000));
        // Order 9003 is unpaid, so it must not show up in the list.
        assertFalse(orders(rv).contains("9003"));
        // A type 0 row, not an order entry, has to head the list.
        assertEquals(0, ((WaterInfoBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0)).type);

        TextView stores = act.findViewById(R.id.tvAllStores);
        // With flag 1, the store picker is expected to be visible.
        assertEquals(View.VISIBLE, stores.getVisibility());
        stores.performClick();
        // The dialog appears once its store list is loaded, so the test waits for it.
        assertTrue(AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof StoreListDialog, 10000));
        StoreListDialog dialog = (StoreListDialog) ShadowDialog.getLatestDialog();
        BaseQuickAdapter<?, ?> shops = (BaseQuickAdapter<?, ?>) ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter();
        int other = 0;
        while (!"12".equals(((StoreAllBean) shops.getItem(other)).shop_id)) other++;
        // onItemClick is called directly with a null view, as a tap would call it; the selection
        // only takes effect on confirm.
        dialog.onItemClick(shops, null, other);
        dialog.findViewById(R.id.tvDialogConfirmStore).performClick();

        // store 12: 9004 today, 9102 yesterday
        assertTrue(AppTestSupport.waitFor(() -> orders(rv).containsAll(List.of("9004", "9102")), 10000));
        // Store 11's order 9001 must be gone, proving the list was replaced rather than added to.
        assertFalse(orders(rv).contains("9001"));
        // The picker label must now show the chosen shop's name.
        assertEquals(((StoreAllBean) shops.getItem(other)).shop_name, stores.getText().toString());
    }

    /** The order ids of the entry rows shown. */
    private static List<String> orders(RecyclerView rv) {
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) return List.of();
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().stream()
                .filter(o -> ((WaterInfoBean) o).type == 1)
                .map(o -> ((WaterInfoBean) o).waterListBean.lg_order_id).collect(Collectors.toList());
    }
}
