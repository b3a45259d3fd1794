/*
 * Robolectric test of the staff analysis screen across all stores, run with the backend and
 * signed-in session from AppTestSupport. It first waits for the month's ranking to load. It then
 * switches to the current day's tab and polls until the per-staff amount and order count match.
 * The total order count shown in the header is checked last.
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
import com.daltetix.chadaoforandroid.bean.StaffAnalyseArrBean;
import com.daltetix.chadaoforandroid.ui.statistic.staff_analyse.StaffAnalyseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Staff analysis over all stores: the month's ranking, then today's figures per staff member.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffAnalyseTest {

    /**
     * Each test starts from a prepared backend and a signed-in user, so the screen loads the same
     * data every run.
     */
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    @Test
    public void ranksTheStaffByTheirPaidOrders() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaffAnalyseActivity.class).putExtra("compare", "1");
        StaffAnalyseActivity act = Robolectric.buildActivity(StaffAnalyseActivity.class, intent).setup().get();
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        // The month's ranking holds exactly two staff members; the comparison of the top row
        // follows only after both rows have loaded.
        assertTrue(AppTestSupport.waitFor(() -> rows(rv).size() == 2, 10000));
        assertEquals("林清泉", rows(rv).get(0).realname);

        // The third tab switches the figures to the current day and reloads the list.
        act.findViewById(R.id.rbStateThree).performClick();
        // today: 林清泉 9001 (680) + 9004 (358), 周小雅 9101 (198)
        assertTrue(AppTestSupport.waitFor(() -> rows(rv).stream().map(s -> s.realname + " " + s.amount + " " + s.count)
                .collect(Collectors.toList()).equals(List.of("林清泉 1038.00 2", "周小雅 198.00 1")), 10000));
        // The header total is the sum of the rows' counts, 2 + 1 = 3.
        assertEquals("3", ((TextView) act.findViewById(R.id.tv_staff_singular)).getText().toString());
    }

    /**
     * Casts every adapter item to StaffAnalyseArrBean without checking; an empty list is returned
     * only while the adapter is not yet a BaseQuickAdapter.
     */
    private static List<StaffAnalyseArrBean> rows(RecyclerView rv) {
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) return List.of();
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().stream()
                .map(o -> (StaffAnalyseArrBean) o).collect(Collectors.toList());
    }
}
