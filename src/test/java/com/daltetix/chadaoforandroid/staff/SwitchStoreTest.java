/*
 * Drives the store picker against the test backend with a signed-in account. Each test builds
 * StoreDefaultActivity and waits until its expandable list holds the company's stores before
 * clicking or inspecting rows. pick performs one switch and checks that the picker closes with its
 * result and starts no other screen. The switch test then reads the chosen shop id from local
 * storage and from the backend's account row, so the two must agree. The empty-company test swaps
 * the account's shops for an empty array and restores them in finally, because later tests share
 * the backend's data.
 */
package com.daltetix.chadaoforandroid.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSONArray;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.main.MainActivity;
import com.daltetix.chadaoforandroid.ui.store.StoreDefaultActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Switching the current store from the store picker (IndexFragment -> StoreDefaultActivity, for a result). */
@RunWith(RobolectricTestRunner.class)
public class SwitchStoreTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    @Test
    public void switchesToTheSecondStoreAndBack() {
        // Flat position 2 is the second store under the company row at 0, and the fixture gives it
        // shop id 12. Switching back with 1 shows that the choice works both ways.
        pick(2);
        assertEquals("12", MmkvUtil.getShopId());
        // account() looks the row up again on every call, so this reads the value the switch just
        // wrote.
        assertEquals("12", account().getString("shop_id"));
        pick(1);
        assertEquals("11", MmkvUtil.getShopId());
        assertEquals("11", account().getString("shop_id"));
    }

    @Test
    public void aCompanyWithNoStoreShowsOnlyItsCreateStoreRow() {
        com.alibaba.fastjson.JSONObject acc = account();
        // Kept so finally can put it back. acc is the backend's own row, so the put below changes
        // what the picker loads.
        Object shops = acc.get("shops");
        acc.put("shops", new JSONArray());
        try {
            StoreDefaultActivity a = Robolectric.buildActivity(StoreDefaultActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), StoreDefaultActivity.class)).setup().get();
            ExpandableListView list = a.findViewById(R.id.expandListView);
            // With no stores, the company group still has exactly one child, the create-store row.
            assertTrue(AppTestSupport.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getChildrenCount(0) == 1, 10000));
            AppTestSupport.layOut(a);
            // Flat position 0 is the group row and 1 is its only child, shifted past any header
            // views. layOut runs first so that getChildAt finds laid-out rows.
            View row = list.getChildAt(1 + list.getHeaderViewsCount());
            // The only row must show the create-store part and hide both the store name and the
            // default mark.
            assertTrue(row.findViewById(R.id.llAdapterCreateStoreName).isShown());
            assertFalse(row.findViewById(R.id.tv_com_store_name).isShown());
            assertFalse(row.findViewById(R.id.tv_com_store_is_default).isShown());
        } finally {
            acc.put("shops", shops);
        }
    }

    /** Taps the store at that place of the expanded list (0 is the company's row); the picker, opened for a result, returns to its caller. */
    private static void pick(int flatPosition) {
        StoreDefaultActivity a = Robolectric.buildActivity(StoreDefaultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreDefaultActivity.class)).setup().get();
        // Gives the picker a caller, as when it is started for a result.
        Shadows.shadowOf(a).setCallingActivity(new ComponentName(a, MainActivity.class));
        ExpandableListView list = a.findViewById(R.id.expandListView);
        // Two children under group 0 means both fixture stores have loaded.
        assertTrue(AppTestSupport.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getChildrenCount(0) == 2, 10000));
        // The null view is allowed: the list maps the flat position plus headers to a child and
        // fires its click listener.
        list.performItemClick(null, flatPosition + list.getHeaderViewsCount(), 0);
        assertTrue(AppTestSupport.waitFor(a::isFinishing, 10000));
        // The picker finishes with RESULT_CODE and starts nothing, so the caller learns of the
        // switch only through onActivityResult.
        assertEquals(StoreDefaultActivity.RESULT_CODE, Shadows.shadowOf(a).getResultCode());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static com.alibaba.fastjson.JSONObject account() {
        // Looks up the signed-in account, shoper_id 101, in the backend's shopers table on each
        // call.
        return AppTestSupport.backend().db().find("shopers", "shoper_id", "101");
    }
}
