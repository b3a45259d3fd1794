/*
 * Walks the cashier flow end to end against the test backend, then checks the backend's orders,
 * stock and members directly. The flow runs from till (BillIndexActivity) to cart, then from cart
 * to either the settle screen or a bill on account, through the member, points, gift and
 * performance pickers, to payment and the success screen. Each picker is confirmed with its right
 * title, and CheckoutTestSupport.returnResult then hands the finished picker's result to the
 * screen waiting on it. setUp empties the GoodCartHelper singleton so no goods carry over between
 * tests. Tests that change shared rows (company rules, shop rules, stock, a member) restore them
 * in finally, because the backend's data persists across tests.
 */
package com.daltetix.chadaoforandroid.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.bean.MemberListBean;
import com.daltetix.chadaoforandroid.bean.PartPersonListBean;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.bill.detail.ReceptionDetailActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.BillDueInfoActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.BillIndexActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.RecGiftActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.RecGoodCartActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.RecIntegralActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.RecMemActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.RecSquareAccPaySucActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.SquareAccActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.helper.GoodCartHelper;
import com.daltetix.chadaoforandroid.ui.main.member.PartPersonActivity;
import com.daltetix.chadaoforandroid.ui.main.member.PartPersonFrontActivity;
import com.daltetix.chadaoforandroid.ui.mine.member.MemberIntegralActivity;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import teabackend.TeaBackend;

/** The cashier job: goods into the cart, settled for a member (points by the saved rules), the success screen. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private TeaBackend backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.backend();
        AppTestSupport.signIn();
        // GoodCartHelper keeps the cart in one shared instance. Without this call, a previous
        // test's goods would change the counts and totals expected here.
        GoodCartHelper.getInstance().clearAllData();
    }

    private BillIndexActivity openTill() {
        BillIndexActivity till = CheckoutTestSupport.start(BillIndexActivity.class, new Intent());
        // headListView is filled once the goods load; the wait ends as soon as the view is found.
        assertTrue(AppTestSupport.waitFor(() -> till.findViewById(R.id.headListView) != null, 20000));
        return till;
    }

    /** Taps "+" on a goods row of the till's list. */
    private static void plus(BillIndexActivity till, int row, int times) {
        // The goods ListView is the first child of the headListView view, not the view with that
        // id itself.
        ListView list = (ListView) ((ViewGroup) till.findViewById(R.id.headListView)).getChildAt(0);
        for (int i = 0; i < times; i++) {
            // Each tap uses a new row view from getView instead of a laid-out child, so the row
            // need not be on screen; the tap goes through that row's add button.
            View v = list.getAdapter().getView(row, null, list);
            v.findViewById(R.id.ivcart_addgood).performClick();
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks the member for the bill through the member screen (张晓雨: a gold card member, 9折). */
    private static void pick(SquareAccActivity square, String name) {
        pick(square, R.id.tvSquareAccBillDueMember, name);
    }

    /**
     * memberView is the field that opens RecMemActivity on the given screen, which lets the settle
     * screen and the account screen share this helper.
     */
    private static void pick(android.app.Activity square, int memberView, String name) {
        square.findViewById(memberView).performClick();
        RecMemActivity pick = (RecMemActivity) AppTestSupport.next(20000);
        RecyclerView members = pick.findViewById(R.id.recyclerView);
        assertTrue(CheckoutTestSupport.rows(members, 1));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) members.getAdapter();
        int row = 0;
        while (!name.equals(((MemberListBean) rows.getItem(row)).member_name)) row++;
        // The row is found by member_name among the adapter items, then shifted by the header
        // count to an adapter position.
        CheckoutTestSupport.tapRow(members, row + rows.getHeaderLayoutCount());
        pick.findViewById(R.id.tvActRightTitle).performClick();
        // The right title must finish the picker before its result is handed back.
        assertTrue(pick.isFinishing());
        CheckoutTestSupport.returnResult(square, pick);
    }

    /** The settle screen of an amount worked out on the calculator, its bill made. */
    private static SquareAccActivity settle(String price) {
        // Started with flag 1 and a price, the settle screen makes its own order. Waiting on
        // mOrderId means that order exists before any tap.
        SquareAccActivity square = CheckoutTestSupport.start(SquareAccActivity.class,
                new Intent().putExtra("flag", 1).putExtra("remark", "").putExtra("price", price));
        assertTrue(AppTestSupport.waitFor(() -> ReflectionHelpers.getField(square, "mOrderId") != null, 20000));
        return square;
    }

    @Test
    public void twoGoodsAreSettledForAMemberInCash() {
        BillIndexActivity till = openTill();
        // laid out as a phone screen: all the groups, and all the goods rows
        AppTestSupport.layOut(till);
        ListView groups = till.findViewById(R.id.lvReception);
        ListView goods = (ListView) ((ViewGroup) till.findViewById(R.id.headListView)).getChildAt(0);
        // After layOut at 1920 pixels every group and every goods row has a child view, so child
        // counts equal adapter counts.
        assertEquals(groups.getAdapter().getCount(), groups.getChildCount());
        assertEquals(goods.getAdapter().getCount(), goods.getChildCount());
        // a goods row (not a package) shows its price and stock, not the package's block
        View goodsRow = goods.getChildAt(1);
        assertTrue(goodsRow.findViewById(R.id.tv_good_volume).isShown() && goodsRow.findViewById(R.id.tv_good_name).isShown());
        assertFalse(goodsRow.findViewById(R.id.tv_combo_name).isShown());
        plus(till, 0, 2);   // 明前西湖龙井 680.00: 0.5, then 1
        plus(till, 2, 3);   // 正山小种 198.00: 0.5, 1, 2
        // One of the first goods plus two of the third make 3 goods in all.
        assertEquals("共3件商品", text(till, R.id.tvReceptionGoodNum));
        till.findViewById(R.id.tvReceptionPay).performClick();

        RecGoodCartActivity cart = (RecGoodCartActivity) AppTestSupport.next(20000);
        // 680 + 2 × 198 = 1076, shown without decimals.
        assertTrue(AppTestSupport.waitFor(() -> text(cart, R.id.tvPriceReceptionCar).equals("￥1076"), 20000));
        cart.findViewById(R.id.tvReceptionCarFinish).performClick();

        SquareAccActivity square = (SquareAccActivity) AppTestSupport.next(20000);
        assertTrue(AppTestSupport.waitFor(() -> square.findViewById(R.id.tvSquareAccBillDubPrice) != null, 20000));
        // Before a member is picked, the settle screen shows the cart total unchanged.
        assertEquals("1076", text(square, R.id.tvSquareAccBillDubPrice));
        // 确认收款 follows the fields it submits
        ViewGroup column = (ViewGroup) square.findViewById(R.id.tvRecModifyAccountPet).getParent();
        View fields = square.findViewById(R.id.tvSquareAccBillDubPrice);
        while (fields.getParent() != column) fields = (View) fields.getParent();
        // Walks up from the price field to its ancestor inside the button's column, then compares
        // child indices, so the fields must come before the button in that column.
        assertTrue(column.indexOfChild(fields) < column.indexOfChild(square.findViewById(R.id.tvRecModifyAccountPet)));

        // the member: 张晓雨, a gold card member (9折)
        pick(square, "张晓雨");
        // 1076 at 9折 is 968.4, displayed without the trailing zero of 968.40.
        assertTrue(AppTestSupport.waitFor(() -> text(square, R.id.tvSquareAccBillDubPrice).equals("968.4"), 20000));
        assertEquals("张晓雨", text(square, R.id.tvSquareAccBillDueMember));

        // cash is recorded by the cashier
        square.findViewById(R.id.tvRecModifyAccountPet).performClick();
        RecSquareAccPaySucActivity done = (RecSquareAccPaySucActivity) AppTestSupport.next(20000);
        assertTrue(AppTestSupport.waitFor(() -> text(done, R.id.tvRecSuccessPrice).contains("968.4"), 20000));

        // The order is found by member id 201 and the amount written with two decimals, 968.40;
        // exactly one order must match.
        List<JSONObject> orders = backend.db().rows("orders", o -> "201".equals(o.getString("sorser_id")) && "968.40".equals(o.getString("order_amount")));
        assertEquals(1, orders.size());
        // The order's state moves from 1 while unpaid to 4 once paid, as the scan payment test
        // also checks; "money" is the payment code recorded for cash.
        assertEquals(4, orders.get(0).getIntValue("state"));
        assertEquals("money", orders.get(0).getString("payment_code"));
        assertEquals(2, orders.get(0).getJSONArray("goods").size());
    }

    @Test
    public void pointsAreEarnedAndRedeemedByTheSavedRules() {
        // The company's integral_setting is kept first so that finally can put it back, or remove
        // it if there was none.
        JSONObject company = backend.db().find("companies", "c_id", "1");
        Object saved = company.get("integral_setting");
        try {
            // 积分设置: one point per 10 yuan spent, 50 points worth 1 yuan
            MemberIntegralActivity rules = CheckoutTestSupport.start(MemberIntegralActivity.class, new Intent());
            // Waits for the rules to load, shown by the earning switch coming on, before editing
            // them.
            assertTrue(AppTestSupport.waitFor(() -> ((SwitchButton) rules.findViewById(R.id.swbGetIntegral)).isChecked(), 20000));
            rules.findViewById(R.id.rbConsumeIntegral).performClick();
            ((EditText) rules.findViewById(R.id.etConsumeMoney)).setText("10");
            ((EditText) rules.findViewById(R.id.etIntegralOffset)).setText("50");
            rules.findViewById(R.id.tvActRightTitle).performClick();
            // The screen finishes only after the rules are saved, so the bills below are made
            // under the new rules.
            assertTrue(AppTestSupport.waitFor(rules::isFinishing, 20000));

            SquareAccActivity square = settle("100");
            pick(square, "张晓雨");
            // 100 at 9折 is 90.
            assertTrue(AppTestSupport.waitFor(() -> text(square, R.id.tvSquareAccBillDubPrice).equals("90"), 20000));
            // Points are read before any redemption, for the balance check at the end.
            int points = backend.db().find("members", "sorser_id", "201").getIntValue("integral");
            redeem(square);
            // another member (李茗, no discount): her points leave the bill; then back to her
            pick(square, "李茗");
            assertTrue(AppTestSupport.waitFor(() -> text(square, R.id.tvSquareAccBillDubPrice).equals("100"), 20000));
            assertEquals("", text(square, R.id.tvSquareAccBillDueIntegral));
            pick(square, "张晓雨");
            assertTrue(AppTestSupport.waitFor(() -> text(square, R.id.tvSquareAccBillDubPrice).equals("90"), 20000));
            redeem(square);

            square.findViewById(R.id.tvRecModifyAccountPet).performClick();
            assertTrue(AppTestSupport.next(20000) instanceof RecSquareAccPaySucActivity);
            // The 100 points redeemed the second time are spent. The 88 yuan paid at one point per
            // 10 yuan earns 8 (88 / 10 = 8.8, rounded down). The first redemption, dropped on the
            // member change, spends nothing.
            assertEquals(points - 100 + 8, backend.db().find("members", "sorser_id", "201").getIntValue("integral"));
        } finally {
            if (saved == null) company.remove("integral_setting");
            else company.put("integral_setting", saved);
        }
    }

    /** Redeems 100 points (2 yuan) of the 90 yuan bill. */
    private static void redeem(SquareAccActivity square) {
        square.findViewById(R.id.tvSquareAccBillDueIntegral).performClick();
        RecIntegralActivity redeem = (RecIntegralActivity) AppTestSupport.next(20000);
        // The rule line must reflect the 50 points per yuan setting just saved.
        assertEquals("50积分可抵1元", text(redeem, R.id.tvRecIntegralRule));
        ((EditText) redeem.findViewById(R.id.etIntegralNumber)).setText("100");
        redeem.findViewById(R.id.tvActRightTitle).performClick();
        CheckoutTestSupport.returnResult(square, redeem);
        // 100 points at 50 per yuan take 2 yuan off 90, leaving 88.
        assertTrue(AppTestSupport.waitFor(() -> text(square, R.id.tvSquareAccBillDubPrice).equals("88"), 20000));
    }

    @Test
    public void cancellingVoidsTheNewOrder() {
        // 注销 on the settle screen of a calculator amount
        SquareAccActivity square = settle("66");
        // Voiding right after the order is made tests the settle screen's own 注销.
        cancel(square, ReflectionHelpers.getField(square, "mOrderId"));

        // 注销 on a bill put on account from the cart, in a store without shared performance
        JSONObject shop = backend.db().find("shops", "shop_id", "11");
        // put returns the previous value, which is kept so finally can restore it. A value of 0
        // turns shared performance off for shop 11.
        Object together = shop.put("together", "0");
        try {
            BillDueInfoActivity due = openDue();
            // The performance row stays off screen while the shop's together is 0.
            assertFalse(due.findViewById(R.id.tvBillDuePerformance).isShown());
            cancel(due, ReflectionHelpers.getField(due, "orderId"));
        } finally {
            if (together == null) shop.remove("together");
            else shop.put("together", together);
        }
    }

    /** The settle screen's 业绩 picker under the store's rule, its split kept in tenths of the bill. */
    private JSONArray split(String rule, java.util.function.Consumer<android.app.Activity> pick) {
        JSONObject shop = backend.db().find("shops", "shop_id", "11");
        // A clone of the shop row is restored into the same object in finally, so the backend
        // keeps the row it already holds.
        JSONObject was = (JSONObject) shop.clone();
        shop.put("together", rule);
        // together_set1 and together_set2 are 6 and 4 under every rule tested.
        shop.put("together_set1", "6");
        shop.put("together_set2", "4");
        try {
            SquareAccActivity square = settle("100");
            // Waiting on togetherSet means the screen has the shop's rule before its performance
            // picker is opened.
            assertTrue(AppTestSupport.waitFor(() -> ReflectionHelpers.getField(square, "togetherSet") != null, 20000));
            square.findViewById(R.id.tvSquareAccBillDuePerformance).performClick();
            android.app.Activity picker = AppTestSupport.next(20000);
            RecyclerView rows = picker.findViewById(R.id.recyclerView);
            assertTrue(CheckoutTestSupport.rows(rows, 2));
            pick.accept(picker);
            picker.findViewById(R.id.tvActRightTitle).performClick();
            CheckoutTestSupport.returnResult(square, picker);
            // The bill is looked up in the backend by the settle screen's order id, to watch what
            // the screen saves.
            JSONObject bill = backend.db().find("orders", "order_id", ReflectionHelpers.getField(square, "mOrderId"));
            // The bill's together holds JSON array text once the split is saved. Waiting for the
            // leading bracket tells a saved split from a value that is missing or not an array.
            assertTrue(AppTestSupport.waitFor(() -> bill.getString("together") != null && bill.getString("together").startsWith("["), 20000));
            String shared = bill.getString("together");
            // a member picked afterwards keeps the split
            pick(square, "张晓雨");
            assertTrue(AppTestSupport.waitFor(() -> "张晓雨".equals(bill.getString("member_name")), 20000));
            // The text must be identical after the member pick, so saving the member leaves the
            // split unchanged.
            assertEquals(shared, bill.getString("together"));
            return com.alibaba.fastjson.JSON.parseArray(shared);
        } finally {
            shop.clear();
            shop.putAll(was);
        }
    }

    @Test
    public void theStaffShareABillByTheStoresRule() {
        // 自由分成: the signed-in staff member heads the picker with the whole share, the others are listed once
        JSONArray free = split("2", picker -> {
            // In the 自由分成 picker, the signed-in staff member's share starts at 10, the whole bill
            // in tenths.
            assertEquals("10", text(picker, R.id.tvPartBigPersonScale));
            List<PartPersonListBean> staff = ((PartPersonActivity) picker).getAdapter().getData();
            assertEquals(List.of("周小茶", "周小雅"), staff.stream().map(p -> p.realname).collect(java.util.stream.Collectors.toList()));
            // The scales are set directly on the adapter's beans, and confirming the picker saves
            // them as set: 4 and 3.
            staff.get(0).scale = 4;
            staff.get(1).scale = 3;
        });
        assertEquals(List.of("4", "3"), free.stream().map(p -> ((JSONObject) p).getString("scale")).collect(java.util.stream.Collectors.toList()));
        // 按比例分成: the rule line names the front share; the staff picked share the rest evenly
        JSONArray front = split("1", picker -> {
            assertEquals("前台提成比例：6", text(picker, R.id.tvPartFrontRule));
            PartPersonFrontActivity f = (PartPersonFrontActivity) picker;
            // Two staff are picked by calling the item listener directly with a null view.
            for (int i = 0; i < 2; i++) f.onItemClick(f.getAdapter(), null, i);
        });
        // With a front share of 6 tenths, the other 4 split evenly between the two staff picked
        // gives 2 each.
        assertEquals(List.of("2", "2"), front.stream().map(p -> ((JSONObject) p).getString("scale")).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void aMemberChangeOnAnAccountBillDropsTheFormerMembersPoints() {
        BillDueInfoActivity due = openDue();
        pick(due, R.id.tvBillDueMember, "张晓雨");
        // One 680 goods at 9折 is 612.
        assertTrue(AppTestSupport.waitFor(() -> text(due, R.id.tvBillDubPrice).equals("612"), 20000));
        // 100 points (1 yuan by the default rule), then another member
        due.findViewById(R.id.tvBillDueIntegral).performClick();
        RecIntegralActivity redeem = (RecIntegralActivity) AppTestSupport.next(20000);
        ((EditText) redeem.findViewById(R.id.etIntegralNumber)).setText("100");
        redeem.findViewById(R.id.tvActRightTitle).performClick();
        CheckoutTestSupport.returnResult(due, redeem);
        // The points line shows the yuan value with two decimals: 100 points at the default rule
        // give 1.00.
        assertTrue(AppTestSupport.waitFor(() -> text(due, R.id.tvBillDueIntegral).equals("100积分抵1.00元"), 20000));
        pick(due, R.id.tvBillDueMember, "李茗");
        // The second member has no discount, so the price goes back to the undiscounted 680.
        assertTrue(AppTestSupport.waitFor(() -> text(due, R.id.tvBillDubPrice).equals("680"), 20000));
        assertEquals("", text(due, R.id.tvBillDueIntegral));
        // cancel voids the account bill and checks that its order's refund_state is 1.
        cancel(due, ReflectionHelpers.getField(due, "orderId"));
    }

    /** The cart of one 明前西湖龙井 from the till. */
    private RecGoodCartActivity cartOfOne() {
        BillIndexActivity till = openTill();
        // Two taps at half steps make one unit, priced at 680.
        plus(till, 0, 2);
        till.findViewById(R.id.tvReceptionPay).performClick();
        RecGoodCartActivity cart = (RecGoodCartActivity) AppTestSupport.next(20000);
        assertTrue(AppTestSupport.waitFor(() -> text(cart, R.id.tvPriceReceptionCar).equals("￥680"), 20000));
        return cart;
    }

    /** One 明前西湖龙井 from the till, put on account. */
    private BillDueInfoActivity openDue() {
        RecGoodCartActivity cart = cartOfOne();
        // tvReceptionCarBillDue puts the cart on account and opens BillDueInfoActivity; waiting on
        // orderId means that screen's order exists.
        cart.findViewById(R.id.tvReceptionCarBillDue).performClick();
        BillDueInfoActivity due = (BillDueInfoActivity) AppTestSupport.next(20000);
        assertTrue(AppTestSupport.waitFor(() -> ReflectionHelpers.getField(due, "orderId") != null, 20000));
        return due;
    }

    private void cancel(android.app.Activity screen, String orderId) {
        // The right title here is 注销, and its confirm dialog must be accepted before the screen
        // finishes.
        screen.findViewById(R.id.tvActRightTitle).performClick();
        CheckoutTestSupport.confirmDialog();
        assertTrue(AppTestSupport.waitFor(screen::isFinishing, 20000));
        assertEquals("订单注销成功", ShadowToast.getTextOfLatestToast());
        // A refund_state of 1 is how the backend's order records the void.
        assertEquals("1", backend.db().find("orders", "order_id", orderId).getString("refund_state"));
    }

    /** The gift screen's row of 明前西湖龙井 (301). */
    private static View giftRowOf301(RecGiftActivity gifts) {
        // Waits for at least one gift row before searching the list by goods_id 301.
        AppTestSupport.waitRows(gifts, 1);
        int row = 0;
        while (!"301".equals(gifts.getAdapter().getData().get(row).goods_id)) row++;
        return AppTestSupport.row(gifts, row);
    }

    /** The cart's gift header: one gift of the first goods (明前西湖龙井) by "+" (0.5, then 1). */
    private static void giveOne(RecGoodCartActivity cart) {
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        assertTrue(CheckoutTestSupport.rows(rows, 2));
        CheckoutTestSupport.tapRow(rows, 1);
        RecGiftActivity gifts = (RecGiftActivity) AppTestSupport.next(20000);
        // Each tap adds half a unit, so two taps make one gift. The row is looked up again after
        // the first tap, because rebinding may give it another view.
        giftRowOf301(gifts).findViewById(R.id.tvItemGiftGoodAddNumber).performClick();
        giftRowOf301(gifts).findViewById(R.id.tvItemGiftGoodAddNumber).performClick();
        // Closing with tvCancelReceptionModify keeps the count chosen, as the reopened screen
        // later shows 1.
        gifts.findViewById(R.id.tvCancelReceptionModify).performClick();
        assertTrue(AppTestSupport.waitFor(gifts::isFinishing, 20000));
        CheckoutTestSupport.returnResult(cart, gifts);
        // Three rows are expected: the goods, the gift header and the gift.
        AppTestSupport.waitRows(cart, 3);
    }

    @Test
    public void theCartShowsGoodsPricesButNotGiftPrices() {
        RecGoodCartActivity cart = cartOfOne();
        RecyclerView rows = cart.findViewById(R.id.recyclerView);
        giveOne(cart);
        // opened again, the gift screen shows the count chosen
        CheckoutTestSupport.tapRow(rows, 1);
        RecGiftActivity again = (RecGiftActivity) AppTestSupport.next(20000);
        // The count chosen before, 1, is shown when the gift screen is opened again.
        assertEquals("1", ((TextView) giftRowOf301(again).findViewById(R.id.tvItemGiftGoodNumber)).getText().toString());

        // Row 0 is the goods sold, showing its price icon; row 2 is the gift, whose price icon is
        // hidden.
        assertEquals(View.VISIBLE, AppTestSupport.row(cart, 0).findViewById(R.id.ivItemGoodCarPrice).getVisibility());
        assertEquals(View.GONE, AppTestSupport.row(cart, 2).findViewById(R.id.ivItemGoodCarPrice).getVisibility());
        // The cart's right title finishes it without paying.
        cart.findViewById(R.id.tvActRightTitle).performClick();
        assertTrue(AppTestSupport.waitFor(cart::isFinishing, 20000));
    }

    /** The store's stock of 明前西湖龙井 (301), as the stand-in keeps it. */
    private java.math.BigDecimal stockOf301() {
        // The first stock row of shop 11 for cg_id 301. goods_storage is parsed as a BigDecimal so
        // amounts compare exactly.
        return new java.math.BigDecimal(backend.db().rows("stock", s -> "11".equals(s.getString("shop_id")) && "301".equals(s.getString("cg_id"))).get(0).getString("goods_storage"));
    }

    /** A paid bill's gift leaves stock as its goods do; the bill voided from its detail, both come back. */
    @Test
    public void aPaidBillsGiftLeavesStockAndAVoidBringsItBack() {
        java.math.BigDecimal before = stockOf301();
        RecGoodCartActivity cart = cartOfOne();
        giveOne(cart);
        cart.findViewById(R.id.tvReceptionCarFinish).performClick();
        SquareAccActivity square = (SquareAccActivity) AppTestSupport.next(20000);
        assertTrue(AppTestSupport.waitFor(() -> ReflectionHelpers.getField(square, "mOrderId") != null, 20000));
        square.findViewById(R.id.tvRecModifyAccountPet).performClick();
        assertTrue(AppTestSupport.next(20000) instanceof RecSquareAccPaySucActivity);
        // One unit sold plus one given takes 2 off the stock. compareTo ignores scale, so values
        // such as 3 and 3.00 count as equal.
        assertEquals(0, before.subtract(new java.math.BigDecimal(2)).compareTo(stockOf301()));

        // The detail is opened straight from the paid order's id, passed as the extra "id".
        ReceptionDetailActivity bill = CheckoutTestSupport.start(ReceptionDetailActivity.class, new Intent().putExtra("id", (String) ReflectionHelpers.getField(square, "mOrderId")));
        bill.findViewById(R.id.tvActRightTitle).performClick();
        CheckoutTestSupport.confirmDialog();
        // Voiding returns both units, bringing the stock back to its starting value.
        assertTrue(AppTestSupport.waitFor(() -> before.compareTo(stockOf301()) == 0, 20000));
    }

    /** A bill whose goods and gifts together need more of a goods than the store holds is refused, and nothing changes. */
    @Test
    public void aBillNeedingMoreThanTheStockIsRefused() {
        JSONObject stock = backend.db().rows("stock", s -> "11".equals(s.getString("shop_id")) && "301".equals(s.getString("cg_id"))).get(0);
        String held = stock.getString("goods_storage");
        try {
            RecGoodCartActivity cart = cartOfOne();
            giveOne(cart);
            // The stock is set to 1 after the gift is chosen, below the 2 units the goods and the
            // gift need.
            stock.put("goods_storage", "1");
            cart.findViewById(R.id.tvReceptionCarFinish).performClick();
            SquareAccActivity square = (SquareAccActivity) AppTestSupport.next(20000);
            assertTrue(AppTestSupport.waitFor(() -> ReflectionHelpers.getField(square, "mOrderId") != null, 20000));
            square.findViewById(R.id.tvRecModifyAccountPet).performClick();
            // The refused payment raises the 库存不足 toast; the stock stays at 1 and the order stays
            // unpaid in state 1.
            assertTrue(AppTestSupport.waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()), 20000));
            assertEquals("1", stock.getString("goods_storage"));
            assertEquals(1, backend.db().find("orders", "order_id", ReflectionHelpers.getField(square, "mOrderId")).getIntValue("state"));
        } finally {
            stock.put("goods_storage", held);
        }
    }

    /** A paid bill that brings a member's 累计消费 to a grade's 升级条件 moves them up to it: their next bill takes its discount. */
    @Test
    public void aMemberWhoseSpendingReachesAGradeMovesUpToIt() {
        // Member 203 is cloned before the test and restored in finally, and their new orders are
        // removed, so the move up a grade does not carry into other tests.
        JSONObject member = backend.db().find("members", "sorser_id", "203");
        JSONObject was = (JSONObject) member.clone();
        try {
            // 王一帆, 普通会员 with nothing spent: a bill of 1000, 金卡会员's condition
            SquareAccActivity first = settle("1000");
            String id = ReflectionHelpers.getField(first, "mOrderId");
            pick(first, "王一帆");
            // Waits until the backend order carries member 203 before paying, so the payment
            // counts toward that member's spending.
            assertTrue(AppTestSupport.waitFor(() -> "203".equals(backend.db().find("orders", "order_id", id).getString("sorser_id")), 20000));
            first.findViewById(R.id.tvRecModifyAccountPet).performClick();
            assertTrue(AppTestSupport.next(20000) instanceof RecSquareAccPaySucActivity);
            SquareAccActivity next = settle("100");
            pick(next, "王一帆");
            // The second bill of 100 comes out at 90, the 9折 of the grade just reached.
            assertTrue(AppTestSupport.waitFor(() -> text(next, R.id.tvSquareAccBillDubPrice).equals("90"), 20000));
        } finally {
            member.clear();
            member.putAll(was);
            // Removes every order of member 203, including the unpaid second bill made here.
            backend.db().table("orders").removeIf(o -> "203".equals(((JSONObject) o).getString("sorser_id")));
        }
    }

    @Test
    public void payingWithNoGoodsChosenIsRefused() {
        BillIndexActivity till = openTill();
        till.findViewById(R.id.tvReceptionPay).performClick();
        // With an empty cart the till refuses with the 请选择商品 toast.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // A null result means no screen was started.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aScanPaymentSettlesOnlyOncePaid() {
        // a worked-out amount from the calculator, paid by WeChat scan
        SquareAccActivity square = settle("88");
        // Waits for the pay way field to exist before opening the pay way dialog.
        assertTrue(AppTestSupport.waitFor(() -> square.findViewById(R.id.tvSquareAccPayWay) != null, 20000));
        String orderId = ReflectionHelpers.getField(square, "mOrderId");
        square.findViewById(R.id.tvSquareAccPayWay).performClick();
        // The latest dialog is the pay way chooser, and tvPayWayDialogWXPay picks scan payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPayWayDialogWXPay).performClick();
        // The collect button appears only after the scan way is chosen.
        assertTrue(AppTestSupport.waitFor(() -> square.findViewById(R.id.tvRecToMePayment).getVisibility() == View.VISIBLE, 20000));
        square.findViewById(R.id.tvRecToMePayment).performClick();

        // the QR code is shown and the app polls: unpaid, nothing settles
        AppTestSupport.waitFor(() -> false, 3000);
        // After 3 s with the order unpaid, no success screen has started and the order is still in
        // state 1.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, backend.db().find("orders", "order_id", orderId).getIntValue("state"));

        // setPaid marks the order paid in the backend. The app's next check finds it paid and
        // moves on to the success screen.
        backend.setPaid(orderId);
        assertTrue(AppTestSupport.next(20000) instanceof RecSquareAccPaySucActivity);
        assertEquals(4, backend.db().find("orders", "order_id", orderId).getIntValue("state"));
        // "wxpay" is the payment code recorded for the scan way chosen above.
        assertEquals("wxpay", backend.db().find("orders", "order_id", orderId).getString("payment_code"));
    }
}
