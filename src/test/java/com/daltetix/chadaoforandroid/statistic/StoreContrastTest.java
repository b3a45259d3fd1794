/*
 * Robolectric test of the store comparison screen. It first saves a monthly target of 5000 through
 * the staff performance screen, because the comparison later shows that target. It then lays out
 * the comparison screen to check where names, captions and figures sit. Finally it picks the
 * current day from the time spinner and polls until both stores' amounts and counts are reloaded.
 */
package com.daltetix.chadaoforandroid.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.ContrastListBean;
import com.daltetix.chadaoforandroid.ui.staff.PerformSetActivity;
import com.daltetix.chadaoforandroid.ui.statistic.StoreContrastActivity;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Store comparison: both stores of the month (with the target set in 员工绩效), then the period "今天" picked from the time list.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreContrastTest {

    /**
     * Prepares the backend and signs in before each test, so both activities below work on the
     * same store data.
     */
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    @Test
    public void comparesTheStoresOverThePickedPeriod() throws Exception {
        // the store's target of this month, set in 员工绩效
        PerformSetActivity targets = Robolectric.buildActivity(PerformSetActivity.class).setup().get();
        // Waits for at least one row, so that the target field belongs to a loaded screen before
        // it is clicked.
        AppTestSupport.waitRows(targets, 1);
        targets.findViewById(R.id.tvStaffPerformanceGoalMoney).performClick();
        // The goal field opens a dialog; the latest dialog is the one just shown.
        Dialog deed = ShadowDialog.getLatestDialog();
        ((EditText) deed.findViewById(R.id.etDialogDeed)).setText("5000");
        deed.findViewById(R.id.tvDialogOkDeed).performClick();
        // The target must be saved before the comparison screen is built, or its target column
        // would show the old value.
        assertTrue(AppTestSupport.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()), 10000));

        StoreContrastActivity act = Robolectric.buildActivity(StoreContrastActivity.class).setup().get();
        ListView list = act.findViewById(R.id.lvContrastTwo);
        // Two rows, one per store; the list can hold an adapter before the data arrives, so both
        // null and count are checked.
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
        assertEquals("清泉茶业·西湖店", row(list.getAdapter(), 0).shop_name);
        // laid out, the names stand beside the figures and each figure under its caption
        AppTestSupport.layOut(act);
        // The captions live in the first child of the horizontal scroll view, and the first
        // caption heads the amount column.
        ViewGroup captions = (ViewGroup) ((ViewGroup) act.findViewById(R.id.scrollHorizontalTitle)).getChildAt(0);
        assertEquals("营业额", ((TextView) captions.getChildAt(0)).getText().toString());
        // The amount in the first row must share its left edge with its caption, so the figures
        // scroll in step with their titles.
        assertEquals(x(captions.getChildAt(0)), x(list.getChildAt(0).findViewById(R.id.tvAdapterContrastMoney)));
        // Store names are in a separate list, lvContrastOne, kept to the left of the scrolled
        // captions.
        View name = ((ListView) act.findViewById(R.id.lvContrastOne)).getChildAt(0).findViewById(R.id.tvAdapterContrastName);
        assertTrue(name.isShown() && x(name) < x(captions.getChildAt(0)));
        // Shows the 5000 saved at the start of this test, with the currency sign added.
        assertEquals("￥5000", ((TextView) list.getChildAt(0).findViewById(R.id.tvAdapterContrastTarget)).getText().toString());

        MaterialSpinner date = act.findViewById(R.id.tvDate);
        AppTestSupport.pickTime(date, "今天");

        // today: store 11 has 9001 (680) and 9101 (198), store 12 has 9004 (358)
        assertTrue(AppTestSupport.waitFor(() -> "今天".contentEquals(((TextView) date).getText()) && "878.00".equals(row(list.getAdapter(), 0).amounts), 10000));
        ContrastListBean second = row(list.getAdapter(), 1);
        assertEquals("清泉茶业·河坊街店", second.shop_name);
        assertEquals("358.00", second.amounts);
        // The second store has one order today, so its count is "1".
        assertEquals("1", second.count);
    }

    /**
     * Returns the left edge in window coordinates, so views under different parents can be
     * compared.
     */
    private static int x(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0];
    }

    /**
     * The comparison list's adapter holds ContrastListBean items; the cast fails on any other item
     * type.
     */
    private static ContrastListBean row(ListAdapter adapter, int i) {
        return (ContrastListBean) adapter.getItem(i);
    }
}
