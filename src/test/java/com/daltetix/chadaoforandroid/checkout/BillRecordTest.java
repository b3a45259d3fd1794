package com.daltetix.chadaoforandroid.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.RecRecordInfoObj;
import com.daltetix.chadaoforandroid.ui.bill.detail.ReceptionDetailActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.RecRecordActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.SquareAccActivity;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;

import teabackend.Db;
import teabackend.TeaBackend;

/** The bill records job: this month's bills of the store, a filter, two bills opened. */
@RunWith(RobolectricTestRunner.class)
public class BillRecordTest {
    private TeaBackend backend;
    private RecRecordActivity records;
    private RecyclerView list;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        AppTestSupport.signIn();
        records = CheckoutTestSupport.start(RecRecordActivity.class, new Intent());
        list = records.findViewById(R.id.recyclerView);
    }

    /** Picks an entry of a MaterialSpinner as a tap on its drop-down list does. */
    private static void pick(MaterialSpinner spinner, int position) {
        ListView drop = ReflectionHelpers.getField(spinner, "listView");
        drop.performItemClick(null, position, position);
    }

    @SuppressWarnings("unchecked")
    private List<RecRecordInfoObj> shown() {
        return ((BaseQuickAdapter<RecRecordInfoObj, ?>) list.getAdapter()).getData();
    }

    @Test
    public void theMonthsBillsAreListedFilteredAndOpened() {
        String month = LocalDate.now(Db.ZONE).toString().substring(0, 7);
        List<JSONObject> mine = backend.db().rows("orders", o -> "11".equals(o.getString("shop_id")) && Db.date(o, "yyyy-MM").equals(month));
        assertTrue(CheckoutTestSupport.rows(list, 2));
        assertEquals(Math.min(10, mine.size()), shown().size());

        // 欠账: only bills on account
        pick(records.findViewById(R.id.tvReceptionRecord), 1);
        assertTrue(AppTestSupport.waitFor(() -> shown().stream().allMatch(b -> b.state == 2) && !shown().isEmpty(), 20000));

        // 全部 again, then two bills opened
        pick(records.findViewById(R.id.tvReceptionRecord), 0);
        assertTrue(AppTestSupport.waitFor(() -> shown().size() >= 2 && shown().stream().anyMatch(b -> b.state != 2), 20000));
        for (int i = 0; i < 2; i++) {
            RecRecordInfoObj bill = shown().get(i);
            CheckoutTestSupport.tapRow(list, i);
            ReceptionDetailActivity detail = (ReceptionDetailActivity) AppTestSupport.next(20000);
            assertEquals(bill.order_id, detail.getIntent().getStringExtra("id"));
            // the amount, in the list's header
            String amount = bill.order_amount.replaceAll("\\.?0+$", "");
            assertTrue(AppTestSupport.waitFor(() -> {
                TextView price = ReflectionHelpers.getField(detail, "tvDetailBillDubPrice");
                return price != null && price.getText().toString().equals(amount);
            }, 20000));
        }
    }

    @Test
    public void aBillOnAccountIsPaidFromItsDetail() {
        assertTrue(CheckoutTestSupport.rows(list, 1));
        pick(records.findViewById(R.id.tvReceptionRecord), 1);
        assertTrue(AppTestSupport.waitFor(() -> !shown().isEmpty() && shown().stream().allMatch(b -> b.state == 2), 20000));
        CheckoutTestSupport.tapRow(list, 0);
        ReceptionDetailActivity detail = (ReceptionDetailActivity) AppTestSupport.next(20000);
        TextView pay = detail.findViewById(R.id.tvBillsOprState);
        assertTrue(AppTestSupport.waitFor(() -> pay.getVisibility() == View.VISIBLE, 20000));
        assertEquals("立即结账", pay.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.ivDetailCancelPic).getVisibility());
        // its order time shows; the payment and refund rows stay hidden
        assertTrue(AppTestSupport.waitFor(() -> detail.findViewById(R.id.tvDetailOrderTime) != null && detail.findViewById(R.id.tvDetailOrderTime).isShown(), 20000));
        for (int row : new int[]{R.id.tvDetailAccountBillPayWay, R.id.tvDetailCheckOutER, R.id.tvDetailCheckOutTime, R.id.tvDetailAccountBillTime, R.id.tvDetailCancelTime}) {
            assertFalse(detail.findViewById(row).isShown());
        }
        pay.performClick();
        assertTrue(AppTestSupport.next(20000) instanceof SquareAccActivity);
    }

    @Test
    public void aMonthWithoutBillsShowsAnEmptyList() {
        assertTrue(CheckoutTestSupport.rows(list, 1));
        MaterialSpinner months = records.findViewById(R.id.tv_record_date);
        List<String> items = months.getItems();
        assertEquals(12, items.size());
        pick(months, items.size() - 1);
        assertTrue(AppTestSupport.waitFor(() -> shown().isEmpty(), 20000));
    }
}
