/*
 * Drives RecRecordActivity against the test backend's orders: the default listing, the 欠账 and 全部
 * filters, the month picker, the row markers, and opening bills into ReceptionDetailActivity. Each
 * test starts from the record screen that setUp builds, with list pointing at its recyclerView.
 * Tests that build a new screen reassign both fields, so that shown() and rowOf() read the new
 * list. Tests that change the backend's data in place restore it in finally, because the same
 * backend object serves every other test in the JVM.
 */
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
import com.daltetix.chadaoforandroid.ui.bill.good.RecSquareAccPaySucActivity;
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
        // The drop-down ListView is a private field reached by reflection. performItemClick with a
        // null view fires its item listener as a tap at that position would.
        ListView drop = ReflectionHelpers.getField(spinner, "listView");
        drop.performItemClick(null, position, position);
    }

    @SuppressWarnings("unchecked")
    private List<RecRecordInfoObj> shown() {
        // getData is the adapter's item list without header views, so its indices are item
        // indices, not adapter positions.
        return ((BaseQuickAdapter<RecRecordInfoObj, ?>) list.getAdapter()).getData();
    }

    @Test
    public void theMonthsBillsAreListedFilteredAndOpened() {
        // The date in yyyy-MM-dd form, cut to its first seven characters, gives yyyy-MM. It is
        // taken in Db.ZONE so the month boundary matches how Db.date formats each order.
        String month = LocalDate.now(Db.ZONE).toString().substring(0, 7);
        // Shop 11 is the signed-in store's id in the data file. Its orders from this month are the
        // ones the screen should list by default.
        List<JSONObject> mine = backend.db().rows("orders", o -> "11".equals(o.getString("shop_id")) && Db.date(o, "yyyy-MM").equals(month));
        assertTrue(CheckoutTestSupport.rows(list, 2));
        // The first load shows at most 10 bills, so the expected count is the smaller of 10 and
        // this month's orders of shop 11.
        assertEquals(Math.min(10, mine.size()), shown().size());

        // 欠账: only bills on account
        pick(records.findViewById(R.id.tvReceptionRecord), 1);
        // Position 1 of tvReceptionRecord is 欠账. Every bill shown must then be in state 2, and the
        // emptiness check stops an empty list from passing.
        assertTrue(AppTestSupport.waitFor(() -> shown().stream().allMatch(b -> b.state == 2) && !shown().isEmpty(), 20000));

        // 全部 again, then two bills opened
        pick(records.findViewById(R.id.tvReceptionRecord), 0);
        // Back at position 0, at least one bill not in state 2 shows that the filter was lifted
        // rather than the old list being kept.
        assertTrue(AppTestSupport.waitFor(() -> shown().size() >= 2 && shown().stream().anyMatch(b -> b.state != 2), 20000));
        for (int i = 0; i < 2; i++) {
            RecRecordInfoObj bill = shown().get(i);
            // Tapping the row starts the detail screen, whose intent must carry that bill's
            // order_id as the extra "id".
            CheckoutTestSupport.tapRow(list, i);
            ReceptionDetailActivity detail = (ReceptionDetailActivity) AppTestSupport.next(20000);
            assertEquals(bill.order_id, detail.getIntent().getStringExtra("id"));
            // the amount, in the list's header
            String amount = bill.order_amount.replaceAll("\\.?0+$", "");
            assertTrue(AppTestSupport.waitFor(() -> {
                // Read by reflection and null-checked, since the field stays null until the header
                // holding it is built.
                TextView price = ReflectionHelpers.getField(detail, "tvDetailBillDubPrice");
                return price != null && price.getText().toString().equals(amount);
            }, 20000));
        }
    }

    @Test
    public void aBillOnAccountIsPaidFromItsDetail() {
        // At least one row is waited for before filtering, so the screen's first load has
        // finished.
        assertTrue(CheckoutTestSupport.rows(list, 1));
        pick(records.findViewById(R.id.tvReceptionRecord), 1);
        assertTrue(AppTestSupport.waitFor(() -> !shown().isEmpty() && shown().stream().allMatch(b -> b.state == 2), 20000));
        CheckoutTestSupport.tapRow(list, 0);
        ReceptionDetailActivity detail = (ReceptionDetailActivity) AppTestSupport.next(20000);
        TextView pay = detail.findViewById(R.id.tvBillsOprState);
        // The pay button becomes visible only after the detail loads, so visibility is waited for
        // before its text is checked.
        assertTrue(AppTestSupport.waitFor(() -> pay.getVisibility() == View.VISIBLE, 20000));
        assertEquals("立即结账", pay.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.ivDetailCancelPic).getVisibility());
        // its order time shows; the payment and refund rows stay hidden
        assertTrue(AppTestSupport.waitFor(() -> detail.findViewById(R.id.tvDetailOrderTime) != null && detail.findViewById(R.id.tvDetailOrderTime).isShown(), 20000));
        // For an unpaid bill on account, the payment way, checkout staff, checkout time, account
        // time and cancel time rows must all be off screen.
        for (int row : new int[]{R.id.tvDetailAccountBillPayWay, R.id.tvDetailCheckOutER, R.id.tvDetailCheckOutTime, R.id.tvDetailAccountBillTime, R.id.tvDetailCancelTime}) {
            assertFalse(detail.findViewById(row).isShown());
        }
        pay.performClick();
        // The cast throws ClassCastException if the pay button opens any other screen.
        SquareAccActivity square = (SquareAccActivity) AppTestSupport.next(20000);

        // paid in cash, the bill reads 入账 once the records load again
        String id = shown().get(0).order_id;
        java.util.Map<String, String> kept = new java.util.HashMap<>();
        // Paying changes orders, stock, stock logs, members and points logs. Each table is copied
        // as JSON text so that finally can put the rows back and later tests see the data unpaid.
        for (String t : new String[]{"orders", "stock", "stock_logs", "members", "integral_logs"}) kept.put(t, com.alibaba.fastjson.JSON.toJSONString(backend.db().table(t)));
        try {
            // the way loads first; until then both buttons show
            assertTrue(AppTestSupport.waitFor(() -> ReflectionHelpers.getField(square, "mPaymentPay") != null && square.findViewById(R.id.tvRecModifyAccountPet).getVisibility() == View.VISIBLE, 20000));
            square.findViewById(R.id.tvRecModifyAccountPet).performClick();
            assertTrue(AppTestSupport.next(20000) instanceof RecSquareAccPaySucActivity);
            // A freshly built record screen loads the records again after the payment.
            records = CheckoutTestSupport.start(RecRecordActivity.class, new Intent());
            list = records.findViewById(R.id.recyclerView);
            assertTrue(CheckoutTestSupport.rows(list, 2));
            // Once paid, the bill's row shows tvOrderRecordAccount and hides tvOrderRecordBillDue.
            assertEquals(View.VISIBLE, marker(id, R.id.tvOrderRecordAccount));
            assertEquals(View.GONE, marker(id, R.id.tvOrderRecordBillDue));
        } finally {
            kept.forEach((t, rows) -> {
                // Rows are restored into the backend's own table lists (clear, then addAll)
                // instead of replacing those lists.
                backend.db().table(t).clear();
                backend.db().table(t).addAll(com.alibaba.fastjson.JSON.parseArray(rows));
            });
        }
    }

    /** The row of that bill, laid out as on screen. */
    private View rowOf(String orderId) {
        // Finds the item index by order id. The bill must be in the current list, or the scan runs
        // off its end.
        int at = 0;
        while (!orderId.equals(shown().get(at).order_id)) at++;
        AppTestSupport.layOut(records);
        // Adding the header count turns the item index into the adapter position that row()
        // expects.
        return AppTestSupport.row(records, at + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
    }

    /** A marker's visibility on the row of that bill. */
    private int marker(String orderId, int id) {
        return rowOf(orderId).findViewById(id).getVisibility();
    }

    /** 分单 marks only a bill whose performance is split, and its filter lists it alone; a bill waiting for payment has no badge. */
    @Test
    public void theMarkersFollowTheBill() {
        // Order 9101 is given a very long goods name and a 6 to 4 together split for this test
        // only; finally puts back the name and an empty together.
        JSONObject split = backend.db().find("orders", "order_id", "9101");
        JSONObject goods = split.getJSONArray("goods").getJSONObject(0);
        String name = goods.getString("goods_name");
        // Twenty copies of the name make a line far wider than any row, so the layout has to
        // squeeze the name to keep room for the marker.
        goods.put("goods_name", "明前西湖龙井 特级 250g 礼盒装 ".repeat(20)); // wider than the row, as text is measured here
        split.put("together", "[{\"sorser_id\":\"101\",\"sorser_name\":\"林清泉\",\"scale\":\"6\"},{\"sorser_id\":\"103\",\"sorser_name\":\"周小雅\",\"scale\":\"4\"}]");
        try {
            records = CheckoutTestSupport.start(RecRecordActivity.class, new Intent());
            list = records.findViewById(R.id.recyclerView);
            assertTrue(CheckoutTestSupport.rows(list, 1));
            // Waiting for order 9003 as well means the first page has bound past its first row
            // before any markers are read.
            assertTrue(AppTestSupport.waitFor(() -> shown().stream().anyMatch(b -> "9003".equals(b.order_id)), 20000));
            assertEquals(View.VISIBLE, marker("9101", R.id.tvOrderRecordLoad));
            assertEquals(View.GONE, marker("9001", R.id.tvOrderRecordLoad));
            // on the screen's own width the long name gives way to the marker
            View row = rowOf("9101");
            int width = records.getResources().getDisplayMetrics().widthPixels;
            // An unspecified height lets the row take its natural height at the real display
            // width, rather than the fixed 1080 width of layOut.
            row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            row.layout(0, 0, width, row.getMeasuredHeight());
            // A positive width shows that the marker kept its space beside the squeezed name.
            assertTrue(row.findViewById(R.id.tvOrderRecordLoad).getWidth() > 0);
            for (int badge : new int[]{R.id.tvOrderRecordLoad, R.id.tvOrderRecordAccount, R.id.tvOrderRecordBillDue}) assertEquals(View.GONE, marker("9003", badge));

            // Position 3 of the filter is 分单, after which order 9101 must be the only bill listed.
            pick(records.findViewById(R.id.tvReceptionRecord), 3);
            assertTrue(AppTestSupport.waitFor(() -> shown().size() == 1 && "9101".equals(shown().get(0).order_id), 20000));
            // its detail names the staff sharing it
            CheckoutTestSupport.tapRow(list, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
            ReceptionDetailActivity detail = (ReceptionDetailActivity) AppTestSupport.next(20000);
            assertTrue(AppTestSupport.waitFor(() -> {
                TextView staff = ReflectionHelpers.getField(detail, "tvBillDuePerformance");
                // The two shares are in a 6 to 4 ratio and add up to 198.00: 118.80 and 79.20.
                return staff != null && staff.getText().toString().equals("林清泉 ¥ 118.80,周小雅 ¥ 79.20");
            }, 20000));
        } finally {
            goods.put("goods_name", name);
            split.put("together", "");
        }
    }

    @Test
    public void aMonthWithoutBillsShowsAnEmptyList() {
        assertTrue(CheckoutTestSupport.rows(list, 1));
        MaterialSpinner months = records.findViewById(R.id.tv_record_date);
        // The month picker must offer 12 entries. The last one is a month in which shop 11 has no
        // bills.
        List<String> items = months.getItems();
        assertEquals(12, items.size());
        pick(months, items.size() - 1);
        // The list must empty, so the screen has cleared the rows of the month shown before.
        assertTrue(AppTestSupport.waitFor(() -> shown().isEmpty(), 20000));
    }
}
