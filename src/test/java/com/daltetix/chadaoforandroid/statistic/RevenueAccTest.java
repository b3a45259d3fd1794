package com.daltetix.chadaoforandroid.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.IndividualArrBean;
import com.daltetix.chadaoforandroid.ui.statistic.RevenueAccActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Revenue for a chosen time: the day's orders of the store, then the day before.
 */
@RunWith(RobolectricTestRunner.class)
public class RevenueAccTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
    }

    @Test
    public void detailShowsThePaidOrdersOfTheChosenDay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RevenueAccActivity.class).putExtra("compare", "1");
        RevenueAccActivity act = Robolectric.buildActivity(RevenueAccActivity.class, intent).setup().get();
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        act.findViewById(R.id.rbStateThree).performClick();

        // today in store 11: 9101 (198) after 9001 (680); 9003 is unpaid
        assertTrue(AppTestSupport.waitFor(() -> amounts(rv).equals(List.of("198.00", "680.00")), 10000));

        act.findViewById(R.id.tvChooseLastTime).performClick();
        assertTrue(AppTestSupport.waitFor(() -> amounts(rv).equals(List.of("396.00")), 10000));
        assertEquals("散客", ((IndividualArrBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0)).name);
    }

    static List<String> amounts(RecyclerView rv) {
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) return List.of();
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        // until the chosen tab's answer arrives, the list may still hold the first tab's rows
        if (!data.stream().allMatch(IndividualArrBean.class::isInstance)) return List.of();
        return data.stream()
                .map(o -> ((IndividualArrBean) o).order_amount).collect(java.util.stream.Collectors.toList());
    }
}
