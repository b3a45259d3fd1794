/*
 * Robolectric tests for importing a settled bill into 速达 from the front stage and the back stage,
 * and for the detail screens that show those imports. setUp copies order 9001 under a new id with
 * two goods lines, one gift line, a 1076.00 amount and cash payment, then opens
 * FastArrivalActivity on it; every test starts from that order. The tests pick pay ways and
 * traders through picker screens and hand each result back with CheckoutTestSupport.returnResult.
 * They then confirm the import dialog and check the backend's suda_orders table, the toasts and
 * the detail screens. The last three tests cover a trader list the server refuses, a goods without
 * its code, and an import without a pay way.
 */
package com.daltetix.chadaoforandroid.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.bill.detail.FastBackStageDetailActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.FastForeStageDetailActivity;
import com.daltetix.chadaoforandroid.ui.bill.fast.BackstageActivity;
import com.daltetix.chadaoforandroid.ui.bill.fast.FastArrivalActivity;
import com.daltetix.chadaoforandroid.ui.bill.fast.FastArrivalPayWayActivity;
import com.daltetix.chadaoforandroid.ui.bill.fast.FastPerActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import teabackend.Db;
import teabackend.TeaBackend;

/** The fast-arrival job: a settled bill of two goods imported into the front stage with a pay way. */
@RunWith(RobolectricTestRunner.class)
public class FastArrivalTest {
    private TeaBackend backend;
    private String orderId;
    private FastArrivalActivity fast;
    private RecyclerView list;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        AppTestSupport.signIn();
        // a settled cash bill of the store: 明前西湖龙井 ×1 and 正山小种 ×2, and 安吉白茶 ×1 given
        JSONObject o = Db.without(backend.db().find("orders", "order_id", "9001"), "order_id");
        JSONArray goods = new JSONArray();
        goods.add(line("301", "明前西湖龙井 250g", "1", "680.00"));
        goods.add(line("303", "正山小种 200g", "2", "198.00"));
        o.put("goods", goods);
        JSONArray gifts = new JSONArray();
        gifts.add(line("302", "安吉白茶 100g", "1", "268.00"));
        o.put("gift", gifts);
        // The amount matches the goods lines: 680.00 + 2 × 198.00 = 1076.00, with the gift not
        // counted.
        o.put("order_amount", "1076.00");
        o.put("payment_code", "money");
        // Db.without dropped order_id, so add assigns a fresh one; each setUp order is new and
        // 9001 is left as it was.
        orderId = backend.db().add("orders", "order_id", o).getString("order_id");
        fast = CheckoutTestSupport.start(FastArrivalActivity.class, new Intent().putExtra("order_id", orderId));
        list = fast.findViewById(R.id.recyclerView);
        // The tests read the goods at positions 1 and 2 and the gift at position 3.
        assertTrue(CheckoutTestSupport.rows(list, 4));
    }

    private static JSONObject line(String cg, String name, String num, String price) {
        // The ordered JSONObject keeps its keys in the order they are put.
        JSONObject l = new JSONObject(true);
        l.put("cg_id", cg);
        l.put("goods_name", name);
        l.put("goods_num", num);
        l.put("goods_price", price);
        return l;
    }

    private TextView header(int id) {
        // The bill's header fields are looked up inside the adapter's header layout.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayout().findViewById(id);
    }

    /** Whether the goods row at the adapter position shows the not-matched marker. */
    private static boolean unmatched(Activity screen, int position) {
        // Laying out first gives the rows view holders and real visibility; without it,
        // findViewHolderForAdapterPosition can return null for rows not yet laid out.
        AppTestSupport.layOut(screen);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemFastEmpty).isShown();
    }

    @Test
    public void theBillIsImportedWithThePickedPayWay() {
        assertEquals("1076.00", header(R.id.tvFastPrice).getText().toString());
        // both goods have their 速达 code: no not-matched marker
        assertFalse(unmatched(fast, 1) || unmatched(fast, 2));
        // the gift comes as a gift row, matched by its code too
        android.view.View gift = ((RecyclerView) fast.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(3).itemView;
        assertEquals("安吉白茶 100g", ((TextView) gift.findViewById(R.id.ivItemGiftGoodsName)).getText().toString());
        assertFalse(gift.findViewById(R.id.itemFastGiftEmpty).isShown());
        // a row reads its picture, then the name, count and price beside it
        android.view.View goods = ((RecyclerView) fast.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView;
        android.view.View picture = goods.findViewById(R.id.ivItemDetailGoodPic);
        int[] p = new int[2], at = new int[2];
        // These are window positions. Each of the name, count and price must start at or to the
        // right of the picture's right edge, and the name's top must be above the picture's
        // bottom, so the texts sit beside the picture and not under it.
        picture.getLocationInWindow(p);
        for (int id : new int[]{R.id.ivItemDetailGoodName, R.id.ivItemDetailGoodNumber, R.id.ivItemDetailGoodPrice}) {
            goods.findViewById(id).getLocationInWindow(at);
            assertTrue(at[0] >= p[0] + picture.getWidth());
        }
        goods.findViewById(R.id.ivItemDetailGoodName).getLocationInWindow(at);
        assertTrue(at[1] < p[1] + picture.getHeight());
        // The cash payment_code "money" shows as 现金 before any pick is made.
        assertEquals("现金", header(R.id.tvAccountBillPayWay).getText().toString());

        header(R.id.tvAccountBillPayWay).performClick();
        // This is the pay-way screen the tap opened, waited for up to 20000 ms.
        FastArrivalPayWayActivity ways = (FastArrivalPayWayActivity) AppTestSupport.next(20000);
        RecyclerView wayList = ways.findViewById(R.id.recyclerView);
        assertTrue(CheckoutTestSupport.rows(wayList, 3));
        CheckoutTestSupport.tapRow(wayList, 1);   // 微信收款
        ways.findViewById(R.id.tvActRightTitle).performClick();
        assertTrue(ways.isFinishing());
        // The finished picker's result is passed back by hand, which updates the header's pay way.
        CheckoutTestSupport.returnResult(fast, ways);
        assertEquals("微信收款", header(R.id.tvAccountBillPayWay).getText().toString());

        fast.findViewById(R.id.tvActRightTitle).performClick();
        // The import asks for confirmation first, and nothing is sent until it is confirmed.
        CheckoutTestSupport.confirmDialog();
        assertTrue(AppTestSupport.waitFor(() -> fast.isFinishing(), 20000));
        assertEquals("导入成功", ShadowToast.getTextOfLatestToast());
        assertEquals(FastArrivalActivity.RESULT_CODE, Shadows.shadowOf(fast).getResultCode());

        JSONObject imported = backend.db().find("suda_orders", "order_id", orderId);
        // The pay way picked at row 1 is stored as paymethodid "2".
        assertEquals("2", imported.getString("paymethodid"));
        // prices joins each goods line as cg_id|unit price, each followed by a comma. The gift
        // line is absent, and 303's unit price is not multiplied by its count of 2.
        assertEquals("301|680.00,303|198.00,", imported.getString("prices"));
        assertEquals("1076.00", imported.getString("totalMoney"));

        // the detail (速达订单 on the bill) shows the member and card
        FastForeStageDetailActivity detail = CheckoutTestSupport.start(FastForeStageDetailActivity.class, new Intent().putExtra("order_id", orderId));
        // The detail is opened anew on the same order id, so it reads what the import saved.
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        assertTrue(CheckoutTestSupport.rows(rows, 4));
        assertEquals("张晓雨", text(rows, R.id.tvFastForeMember));
        assertEquals("88010001", text(rows, R.id.tvFastForeCard));
        // The goods row on the detail shows no not-matched marker either.
        assertEquals(android.view.View.GONE, AppTestSupport.row(detail, 1).findViewById(R.id.itemFastEmpty).getVisibility());
    }

    @Test
    public void theBackStageImportKeepsItsTraderAmountPaidAndAccount() {
        BackstageActivity back = CheckoutTestSupport.start(BackstageActivity.class, new Intent().putExtra("order_id", orderId));
        RecyclerView goods = back.findViewById(R.id.recyclerView);
        assertTrue(CheckoutTestSupport.rows(goods, 3));
        // The member, pay-way type and pay-way fields each open a picker. The first row is chosen,
        // confirmed and its result handed back before the next field is tapped.
        for (int field : new int[]{R.id.tvBackMember, R.id.tvBackBillPayWayType, R.id.tvBackBillPayWay}) {
            ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getHeaderLayout().findViewById(field).performClick();
            Activity picker = AppTestSupport.next(20000);
            RecyclerView choices = picker.findViewById(R.id.recyclerView);
            assertTrue(CheckoutTestSupport.rows(choices, 1));
            CheckoutTestSupport.tapRow(choices, 0);
            picker.findViewById(R.id.tvActRightTitle).performClick();
            CheckoutTestSupport.returnResult(back, picker);
        }
        // the amount paid now is an input, refused when it is no number
        EditText paid = ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getHeaderLayout().findViewById(R.id.etBackNowMoney);
        // "." is refused as no number: the toast shows and the screen stays open.
        paid.setText(".");
        back.findViewById(R.id.tvActRightTitle).performClick();
        CheckoutTestSupport.confirmDialog();
        assertEquals("请输入正确的现结金额", ShadowToast.getTextOfLatestToast());
        assertFalse(back.isFinishing());
        paid.setText("300");
        back.findViewById(R.id.tvActRightTitle).performClick();
        CheckoutTestSupport.confirmDialog();
        assertTrue(AppTestSupport.waitFor(back::isFinishing, 20000));

        FastBackStageDetailActivity detail = CheckoutTestSupport.start(FastBackStageDetailActivity.class, new Intent().putExtra("order_id", orderId));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        assertTrue(CheckoutTestSupport.rows(rows, 3));
        assertEquals("杭州茶友会", text(rows, R.id.tvBackDetailMember));
        // The amount paid, typed as 300, shows as "300" on the detail.
        assertEquals("300", text(rows, R.id.etBackDetailNowMoney));
        assertEquals("门店现金账户", text(rows, R.id.tvBackDetailBillPayWay));
    }

    @Test
    public void aTraderListTheServerRefusesIsToldOf() {
        // Replacing the stored key makes the trader list request fail, and the screen shows the
        // reply as a toast.
        MmkvUtil.saveStr("key", "k-signed-out");
        // The toasts are cleared so an earlier toast cannot satisfy the wait.
        ShadowToast.reset();
        CheckoutTestSupport.start(FastPerActivity.class, new Intent());
        assertTrue(AppTestSupport.waitFor(() -> "请登录".equals(ShadowToast.getTextOfLatestToast()), 20000));
    }

    /** A text of the list's header. */
    private static String text(RecyclerView rows, int id) {
        return ((TextView) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getHeaderLayout().findViewById(id)).getText().toString();
    }

    @Test
    public void aGoodsWithoutItsCodeIsMarkedAndWarnedOf() {
        JSONObject tea = backend.db().find("goods", "cg_id", "303");
        // With 303's code cleared, its row at position 2 shows the marker and a dialog warns. The
        // finally block puts "ZS200" back, because this is the live goods row the other tests also
        // read.
        tea.put("goods_serial", "");
        try {
            FastArrivalActivity again = CheckoutTestSupport.start(FastArrivalActivity.class, new Intent().putExtra("order_id", orderId));
            assertTrue(CheckoutTestSupport.rows(again.findViewById(R.id.recyclerView), 3));
            assertFalse(unmatched(again, 1));
            assertTrue(unmatched(again, 2));
            assertEquals("商品不匹配\n不能导入速达", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString());
        } finally {
            tea.put("goods_serial", "ZS200");
        }
    }

    @Test
    public void importingWithoutAPayWayIsRefused() {
        // With no pay way picked, confirming is refused and no suda_orders record is written.
        fast.findViewById(R.id.tvActRightTitle).performClick();
        CheckoutTestSupport.confirmDialog();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(null, backend.db().find("suda_orders", "order_id", orderId));
    }
}
