/*
 * Opens the marketing screen in compare mode, picks store 12 in the store list dialog, confirms,
 * and checks that the screen's store caption takes that store's name.
 */
package com.daltetix.chadaoforandroid.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.ui.statistic.market.MarketingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 营销活动 as the 统计 tab opens it, to look at one store or another. */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest {

    @Test
    public void theStorePickerOpensAndThePickedStoreIsShown() {
        MarketingActivity act = AppTestSupport.open(MarketingActivity.class, new Intent().putExtra("compare", "1"));
        TextView stores = act.findViewById(R.id.tvAllStores);
        stores.performClick();
        assertTrue(AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof StoreListDialog, 10000));
        StoreListDialog dialog = (StoreListDialog) ShadowDialog.getLatestDialog();
        BaseQuickAdapter<?, ?> shops = (BaseQuickAdapter<?, ?>) ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter();
        // Scans the dialog's rows for the position of shop 12. The loop needs that id to be
        // present.
        int other = 0;
        while (!"12".equals(((StoreAllBean) shops.getItem(other)).shop_id)) other++;
        // Calls the dialog's item handler directly with a null view, as a row tap would, before
        // confirming.
        dialog.onItemClick(shops, null, other);
        dialog.findViewById(R.id.tvDialogConfirmStore).performClick();
        assertEquals(((StoreAllBean) shops.getItem(other)).shop_name, stores.getText().toString());
    }
}
