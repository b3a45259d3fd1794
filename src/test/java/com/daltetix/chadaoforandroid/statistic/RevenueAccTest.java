/*
 * Robolectric tests of the revenue screens against the backend and signed-in session that
 * AppTestSupport prepares. Each test builds its activity from an Intent, then clicks tabs or picks
 * a store in a dialog. Data arrives asynchronously, so every check polls with
 * AppTestSupport.waitFor for up to 10 seconds instead of asserting at once. amounts turns the
 * list's adapter data into order amounts. It returns an empty list while the adapter is missing or
 * still holds another tab's beans, so those polls wait instead of failing on a cast.
 */
package com.daltetix.chadaoforandroid.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.IndividualArrBean;
import com.daltetix.chadaoforandroid.ui.statistic.RevenueAccActivity;
import com.daltetix.chadaoforandroid.ui.statistic.RevenueStatisticActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Revenue for a chosen time: the day's orders of the store, then the day before; the month's figures of a chosen store.
 */
@RunWith(RobolectricTestRunner.class)
public class RevenueAccTest {

    /**
     * Runs before each test, so every screen below loads for a freshly prepared backend and a
     * signed-in user.
     */
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    @Test
    public void detailShowsThePaidOrdersOfTheChosenDay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RevenueAccActivity.class).putExtra("compare", "1");
        // setup() drives the activity through create, start and resume, so its first request is
        // sent before any click below.
        RevenueAccActivity act = Robolectric.buildActivity(RevenueAccActivity.class, intent).setup().get();
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        // Switches to the third time tab; the assertion that follows shows it lists the current
        // day's orders.
        act.findViewById(R.id.rbStateThree).performClick();

        // today in store 11: 9101 (198) after 9001 (680); 9003 is unpaid
        assertTrue(AppTestSupport.waitFor(() -> amounts(rv).equals(List.of("198.00", "680.00")), 10000));

        // Moves the detail back one day, which the next poll expects to leave one row of 396.00.
        act.findViewById(R.id.tvChooseLastTime).performClick();
        assertTrue(AppTestSupport.waitFor(() -> amounts(rv).equals(List.of("396.00")), 10000));
        // getItem(0) is cast to IndividualArrBean; amounts has just proven that every row is one.
        assertEquals("散客", ((IndividualArrBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0)).name);
    }

    @Test
    public void aStoreChosenFromTheListChangesTheFigures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RevenueStatisticActivity.class).putExtra("compare", "1");
        RevenueStatisticActivity act = Robolectric.buildActivity(RevenueStatisticActivity.class, intent).setup().get();
        TextView month = act.findViewById(R.id.tvRevenueOne);
        // The caption is present as soon as the label is filled, so this waits for the month
        // figure of all stores before it is read.
        assertTrue(AppTestSupport.waitFor(() -> month.getText().toString().endsWith("本月收入"), 10000));
        // Kept so that the final poll can see the figure change after one store is chosen.
        String all = month.getText().toString();

        // Opens the store dialog; its rows come in later, so they are searched for inside the poll
        // below.
        act.findViewById(R.id.tvAllStores).performClick();
        ArrayList<View> found = new ArrayList<>();
        // ShadowDialog.getLatestDialog() may be null until the dialog is shown; found is never
        // cleared, so repeated polls may add the same view again, and only its first entry is
        // used.
        assertTrue("store rows", AppTestSupport.waitFor(() -> {
            if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().getWindow().getDecorView()
                    .findViewsWithText(found, "河坊街店", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        }, 10000));
        // a tap on the row's check box picks the row
        View row = (View) found.get(0).getParent(), box = row.findViewById(R.id.cbChooseStoreName);
        // getLeft and getTop are relative to the box's parent, so this centre is in the row's
        // coordinates only while the box sits directly in the row.
        float x = box.getLeft() + box.getWidth() / 2f, y = box.getTop() + box.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // A down event and an up event at the same point 50 ms apart make a tap; sending them
        // through the row lets the row pass them on to the box as a real touch would.
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // The condition is always false, so this simply waits 300 ms and its result is ignored; it
        // gives the tap time to take effect before confirming.
        AppTestSupport.waitFor(() -> false, 300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogConfirmStore).performClick();
        // The store label changes as soon as the dialog is confirmed, while the figure still has
        // to be reloaded.
        assertEquals("清泉茶业·河坊街店", ((TextView) act.findViewById(R.id.tvAllStores)).getText().toString());
        assertTrue(AppTestSupport.waitFor(() -> !all.equals(month.getText().toString()), 10000));
    }

    /**
     * Returns an empty list rather than failing, so callers can poll it repeatedly until the
     * expected amounts appear in order.
     */
    static List<String> amounts(RecyclerView rv) {
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) return List.of();
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        // until the chosen tab's answer arrives, the list may still hold the first tab's rows
        if (!data.stream().allMatch(IndividualArrBean.class::isInstance)) return List.of();
        return data.stream()
                .map(o -> ((IndividualArrBean) o).order_amount).collect(java.util.stream.Collectors.toList());
    }
}
