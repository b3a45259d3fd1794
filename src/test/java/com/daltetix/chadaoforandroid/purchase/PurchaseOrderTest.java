/*
 * Tests the mall's order tab and the order detail screens against the test backend. setUp saves
 * the backend's mall tables, signs in and rebuilds the mall's tabs. It then opens the order tab
 * and moves it from its first filter, 待付款, to 全部. tearDown restores the saved tables, so order
 * changes made by one test do not reach the next. Helpers find an order's rows in the tab's BRVAH
 * list by order_id and row type, open its detail with a simulated item click, and read the
 * backend's mall_orders row to check what an action changed.
 */
package com.daltetix.chadaoforandroid.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.EvalListBean;
import com.daltetix.chadaoforandroid.bean.OrderAdapterType;
import com.daltetix.chadaoforandroid.ui.procurement.ProcurementIndexActivity;
import com.daltetix.chadaoforandroid.ui.procurement.factory.ProcurementFactory;
import com.daltetix.chadaoforandroid.ui.purchase.GoodDetailActivity;
import com.daltetix.chadaoforandroid.ui.purchase.GoodEvaActivity;
import com.daltetix.chadaoforandroid.ui.purchase.OrderEvaluationActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.LookExpressActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.PurchaseOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The mall's order tab (all orders) and an order's detail, with its cancel and receipt steps. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderTest {
    /**
     * Set in setUp. The tab fragment is always looked up again by its PurchaseOrderFrag tag, never
     * kept.
     */
    private ProcurementIndexActivity mall;

    @Before
    public void setUp() {
        // keepTables must run before any test changes a table, because putTablesBack restores
        // exactly the copy taken here.
        AppTestSupport.backend();
        AppTestSupport.signIn();
        PurchaseScreens.keepTables();
        ProcurementFactory.destroy(); // what leaving the mall does: its tabs are built anew
        ProcurementIndexActivity.startAction(PurchaseScreens.caller());
        // The mall screen is taken with AppTestSupport.next and a 10000 ms limit, the way every
        // started screen is fetched in these tests.
        mall = (ProcurementIndexActivity) AppTestSupport.next(10000);
        mall.findViewById(R.id.rbPurchaseOrder).performClick();
        // The order fragment is added only after the radio click, so it is polled for by tag
        // instead of read at once.
        AppTestSupport.waitFor(() -> mall.getSupportFragmentManager().findFragmentByTag("PurchaseOrderFrag") != null, 10000);
        View tab = mall.getSupportFragmentManager().findFragmentByTag("PurchaseOrderFrag").requireView();
        // the list starts on 待付款 (state_new), and its tab is the checked one
        assertTrue(((RadioButton) tab.findViewById(R.id.rbFragOrderNoPay)).isChecked());
        // With 全部 picked, orders 1 and 2 both appear in one list whatever their state, which every
        // helper below relies on.
        tab.findViewById(R.id.rbFragOrderAll).performClick();
    }

    @After
    public void tearDown() {
        // Empties each saved table and refills it from the copy taken in setUp.
        PurchaseScreens.putTablesBack();
    }

    private static JSONObject order(String id) {
        // Looks up the order's row in the backend's mall_orders table by order_id. Tests read
        // states from it and put fields on it before the app fetches the order.
        return AppTestSupport.backend().db().find("mall_orders", "order_id", id);
    }

    /** Taps the order's title row in the list and returns the detail screen it opens. */
    private PurchaseOrderDetailActivity openDetail(String orderId) {
        BaseQuickAdapter<?, ?> list = orders();
        // The list fills after the tab opens, so the helper waits up to 15 s for the order's title
        // row before it taps.
        assertTrue(AppTestSupport.waitFor(() -> rowOf(list, orderId) >= 0, 15000));
        PurchaseScreens.tapRow(list, rowOf(list, orderId));
        return (PurchaseOrderDetailActivity) AppTestSupport.next(10000);
    }

    /** The order tab's list. */
    private BaseQuickAdapter<?, ?> orders() {
        // listOf waits until the list holds at least one row before returning its adapter.
        return PurchaseScreens.listOf(mall.getSupportFragmentManager().findFragmentByTag("PurchaseOrderFrag").requireView(), R.id.recyclerView, 1);
    }

    /**
     * Returns the data index of the order's title row, the row of type 0, or -1 if that row is not
     * there yet. For example, with data [title of 2, goods, total, title of 1] order "1" gives 3.
     * The index leaves out header views; actionRow adds them back.
     */
    private static int rowOf(BaseQuickAdapter<?, ?> list, String orderId) {
        List<?> data = list.getData();
        for (int i = 0; i < data.size(); i++) {
            OrderAdapterType t = (OrderAdapterType) data.get(i);
            if (t.type == 0 && orderId.equals(t.order_id)) return i;
        }
        return -1;
    }

    /**
     * True once the detail shows "订单状态：" followed by the state: shows(d, "待付款") waits for
     * "订单状态：待付款". It gives false after 15 s.
     */
    private static boolean shows(PurchaseOrderDetailActivity d, String state) {
        // the state line is in the list's header, on screen once the order has arrived
        return AppTestSupport.waitFor(() -> {
            TextView t = d.findViewById(R.id.tvPurchaseOrderDetailState);
            return t != null && ("订单状态：" + state).equals(t.getText().toString());
        }, 15000);
    }

    @Test
    public void anUnpaidOrderIsCancelledAndASentOneReceived() {
        // The shows checks confirm the starting states before each action: order 2 is 待付款 and
        // order 1 is 待收货.
        PurchaseOrderDetailActivity unpaid = openDetail("2");
        assertTrue(shows(unpaid, "待付款"));
        unpaid.findViewById(R.id.tvCancelOrderDetail).performClick();
        PurchaseScreens.confirmDialog();
        // The cancel is checked on the backend row: order 2's order_state must become 0.
        assertTrue(AppTestSupport.waitFor(() -> order("2").getIntValue("order_state") == 0, 15000));

        PurchaseOrderDetailActivity sent = openDetail("1");
        assertTrue(shows(sent, "待收货"));
        sent.findViewById(R.id.tvConfirmGetGood).performClick();
        PurchaseScreens.confirmDialog();
        // Confirming receipt must move order 1's order_state to 40.
        assertTrue(AppTestSupport.waitFor(() -> order("1").getIntValue("order_state") == 40, 15000));
    }

    /** 查看物流 on the detail: the goods' picture, the trace in transit from the shipping time, and after 确认收货 the receipt on top. */
    @Test
    public void theExpressTraceFollowsTheOrderToItsReceipt() {
        // The shipping time is set to 7200 s before the backend's current time, so the trace's
        // shipped step has a known time to format and compare.
        long shipped = teabackend.Db.now() - 7200;
        order("1").put("shipping_time", String.valueOf(shipped));
        LookExpressActivity express = express("1", "待收货", R.id.tvOrderDetailLookExpress);
        // imageUrl is a private field, read by reflection, and only its ending is compared.
        assertTrue(ReflectionHelpers.<String>getField(express, "imageUrl").endsWith("upload/mall/9001.png"));
        assertTrue(AppTestSupport.waitFor(() -> express.<TextView>findViewById(R.id.tvExpressDetail).getText().toString().startsWith("物流状态：运输中\n"), 10000));
        // Before receipt the trace holds exactly one step, the shipment, timed from the
        // shipping_time set above.
        assertEquals(List.of(text(shipped) + " 龙井村茶农合作社 已发货，顺丰速运 SF1000000001"), steps(express));
        express.finish();

        openDetail("1").findViewById(R.id.tvConfirmGetGood).performClick();
        PurchaseScreens.confirmDialog();
        assertTrue(AppTestSupport.waitFor(() -> order("1").getIntValue("order_state") == 40, 15000));
        // In the finished state the detail has a separate 查看物流 view,
        // tvOrderDetailFinishLookExpress.
        LookExpressActivity received = express("1", "交易完成", R.id.tvOrderDetailFinishLookExpress);
        assertTrue(AppTestSupport.waitFor(() -> received.<TextView>findViewById(R.id.tvExpressDetail).getText().toString().startsWith("物流状态：已签收\n"), 10000));
        // Newest first: the receipt step, timed from the order's finnshed_time field as stored,
        // then the unchanged shipment step.
        assertEquals(List.of(text(order("1").getLongValue("finnshed_time")) + " 林清泉 已签收", text(shipped) + " 龙井村茶农合作社 已发货，顺丰速运 SF1000000001"), steps(received));
    }

    /** The order's express screen, opened from its detail in that state by the given 查看物流. */
    private LookExpressActivity express(String orderId, String state, int look) {
        PurchaseOrderDetailActivity d = openDetail(orderId);
        assertTrue(shows(d, state));
        d.findViewById(look).performClick();
        return (LookExpressActivity) AppTestSupport.next(10000);
    }

    /** The trace's steps as shown, newest first: time and words. */
    private static List<String> steps(LookExpressActivity express) {
        // Rows are read only after the list holds at least one row and has been laid out, so a
        // view exists for each position.
        AppTestSupport.waitRows(express, 1);
        AppTestSupport.layOut(express);
        List<String> steps = new ArrayList<>();
        for (int i = 0; i < AppTestSupport.list(express).getAdapter().getItemCount(); i++) {
            View row = AppTestSupport.row(express, i);
            // Each step is its time and words joined by one space, the same form the expected
            // strings are built in with text().
            steps.add(((TextView) row.findViewById(R.id.tvExpressTime)).getText() + " " + ((TextView) row.findViewById(R.id.tvExpressInfo)).getText());
        }
        return steps;
    }

    private static String text(long epochSecond) {
        // Formats epoch seconds as yyyy-MM-dd HH:mm:ss in the backend's Db.ZONE; for example, 0 in
        // a UTC zone gives 1970-01-01 00:00:00. Using the backend's zone keeps the expected times
        // equal to the shown ones.
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(java.time.Instant.ofEpochSecond(epochSecond).atZone(teabackend.Db.ZONE));
    }

    /** The shipping line of the order's first goods row on its detail screen, laid out as on screen. */
    private TextView shipping(String orderId, String state) {
        PurchaseOrderDetailActivity d = openDetail(orderId);
        assertTrue(shows(d, state));
        AppTestSupport.layOut(d);
        // The first goods row comes right after the header views, so its adapter position equals
        // getHeaderLayoutCount().
        return AppTestSupport.row(d, d.getAdapter().getHeaderLayoutCount()).findViewById(R.id.ivAdapterSendOrderGoodsState);
    }

    @Test
    public void aSentOrdersGoodsShowWhatWentOut() {
        TextView sent = shipping("1", "待收货");
        assertEquals(View.VISIBLE, sent.getVisibility());
        // A sent order's goods row names the shipment and the count that went out.
        assertEquals("第一次发货 X 1", sent.getText().toString());
        // An unpaid order's goods row hides the shipping line completely.
        assertEquals(View.GONE, shipping("2", "待付款").getVisibility());
    }

    /** The order's total-and-actions row, laid out as on screen. */
    private View actionRow(String orderId) {
        BaseQuickAdapter<?, ?> list = orders();
        assertTrue(AppTestSupport.waitFor(() -> rowOf(list, orderId) >= 0, 15000));
        int row = rowOf(list, orderId);
        while (((OrderAdapterType) list.getData().get(row)).type != 2) row++;
        // The data index plus the header count gives the adapter position; for example, data index
        // 2 with one header is position 3.
        int position = row + list.getHeaderLayoutCount();
        RecyclerView rv = list.getRecyclerView();
        // The row is scrolled into view and laid out first; otherwise
        // findViewHolderForAdapterPosition can return null for a row that is off screen.
        rv.scrollToPosition(position);
        AppTestSupport.layOut(mall);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The tappable words shown on the order's total-and-actions row. */
    private List<String> actions(String orderId) {
        List<String> words = new ArrayList<>();
        shownWords(actionRow(orderId), words);
        return words;
    }

    /** A received order evaluated from its 评价 on 待评价: the goods' evaluations show the day and the evaluator's picture. */
    @Test
    public void anEvaluationShowsItsDayAndTheEvaluatorsPicture() {
        // The order is set to 40 directly in the backend before the 待评价 tab is picked, so it shows
        // there with its 评价 action.
        order("1").put("order_state", 40);
        mall.getSupportFragmentManager().findFragmentByTag("PurchaseOrderFrag").requireView().findViewById(R.id.rbFragOrderEva).performClick();
        actionRow("1").findViewById(R.id.tvAdapterOrderEvaluation).performClick();
        OrderEvaluationActivity eva = (OrderEvaluationActivity) AppTestSupport.next(10000);
        // The evaluation is submitted with the form exactly as it opens.
        eva.findViewById(R.id.tvConfirmOrderEva).performClick();
        assertTrue(PurchaseScreens.toast("评价成功！"));

        GoodEvaActivity.startAction(PurchaseScreens.caller(), "9001");
        GoodEvaActivity shown = (GoodEvaActivity) AppTestSupport.next(10000);
        AppTestSupport.waitRows(shown, 1);
        // The evaluation was just made, so its day must be today's local date in ISO yyyy-MM-dd
        // form.
        assertEquals(java.time.LocalDate.now().toString(), ((TextView) AppTestSupport.row(shown, 0).findViewById(R.id.tvAdapterGoodEvaTime)).getText().toString());
        EvalListBean first = (EvalListBean) ((BaseQuickAdapter<?, ?>) AppTestSupport.list(shown).getAdapter()).getItem(0);
        // member_avatar is passed as the failure message, so a failed check prints the actual
        // picture address.
        assertTrue(first.member_avatar, first.member_avatar.endsWith("upload/avatar/101.png"));
    }

    /** 好评, 中评 and 差评 keep the evaluations of their stars, halves included; the goods' detail previews the first, and one with none says so. */
    @Test
    public void evaluationsAreKeptByStarsAndPreviewedOnTheDetail() {
        // Three evaluations, one for each band, each on a half star.
        evaluation("4.5", "香气高扬");
        evaluation("3.5", "口感一般");
        evaluation("2.5", "包装破损");
        GoodEvaActivity.startAction(PurchaseScreens.caller(), "9001");
        GoodEvaActivity shown = (GoodEvaActivity) AppTestSupport.next(10000);
        AppTestSupport.waitRows(shown, 3);
        shown.findViewById(R.id.rbGoodGoodEva).performClick();
        // Each filter must keep exactly its one evaluation: 好评 keeps 4.5, 中评 keeps 3.5 and 差评
        // keeps 2.5.
        assertTrue(AppTestSupport.waitFor(() -> List.of("4.5").equals(scores(shown)), 10000));
        shown.findViewById(R.id.rbMiddleGoodEva).performClick();
        assertTrue(AppTestSupport.waitFor(() -> List.of("3.5").equals(scores(shown)), 10000));
        shown.findViewById(R.id.rbMistakeGoodEva).performClick();
        assertTrue(AppTestSupport.waitFor(() -> List.of("2.5").equals(scores(shown)), 10000));

        GoodDetailActivity.startAction(PurchaseScreens.caller(), "9001", "");
        TextView first = AppTestSupport.next(10000).findViewById(R.id.tvGoodDetailEvaTitle);
        // The goods detail must preview 香气高扬 as its first evaluation.
        assertTrue(AppTestSupport.waitFor(() -> "香气高扬".contentEquals(first.getText()), 15000));
        GoodDetailActivity.startAction(PurchaseScreens.caller(), "9011", "");
        // Goods 9011 has no evaluations, so the detail's no-evaluation view must become shown.
        View none = AppTestSupport.next(10000).findViewById(R.id.tvGoodDetailNoEva);
        assertTrue(AppTestSupport.waitFor(none::isShown, 15000));
    }

    /** An evaluation of 狮峰龙井 (9001) with its stars and words. */
    private static void evaluation(String stars, String words) {
        // Scores are stored as strings such as "4.5", and the time as epoch seconds from the
        // backend's clock.
        JSONObject e = new JSONObject();
        e.put("geval_goodsid", "9001");
        e.put("geval_scores", stars);
        e.put("geval_content", words);
        e.put("geval_addtime", String.valueOf(teabackend.Db.now()));
        e.put("geval_frommemberid", "1001");
        e.put("geval_frommembername", "林清泉");
        // The row goes into a table that keepTables saved, so putTablesBack removes it after the
        // test.
        AppTestSupport.backend().db().table("mall_evaluations").add(e);
    }

    private static List<String> scores(GoodEvaActivity shown) {
        List<String> scores = new ArrayList<>();
        // Collects the scores in the list's current order, as strings, so they can be compared
        // with lists such as ["4.5"].
        for (Object e : ((BaseQuickAdapter<?, ?>) AppTestSupport.list(shown).getAdapter()).getData()) scores.add(((EvalListBean) e).geval_scores);
        return scores;
    }

    private static void shownWords(View v, List<String> words) {
        // A view that is not VISIBLE hides its whole subtree, so none of its words are collected.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shownWords(((ViewGroup) v).getChildAt(i), words);
        } else if (v instanceof TextView && v.hasOnClickListeners()) {
            words.add(((TextView) v).getText().toString());
        }
    }

    @Test
    public void anOrderRowShowsTheActionsOfItsStateOnly() {
        // Only visible, tappable words are collected, so these lists also prove that the other
        // actions are hidden.
        assertEquals(List.of("取消订单"), actions("2"));           // 待付款
        assertEquals(List.of("查看物流", "确认收货"), actions("1")); // 待收货
    }

    /** The tabs in the list's order, each a fifth of a 320dp-wide screen. */
    @Test
    public void theTabsFitANarrowScreenInOrder() {
        ViewGroup tabs = mall.getSupportFragmentManager().findFragmentByTag("PurchaseOrderFrag").requireView().findViewById(R.id.rgFragOrder);
        // 320dp converted to pixels through the display density.
        int w = (int) (320 * tabs.getResources().getDisplayMetrics().density);
        // Measured at exactly that width with no limit on height, the way a narrow screen would
        // lay it out.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        List<String> words = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            words.add(((TextView) tabs.getChildAt(i)).getText().toString());
            // Each tab must measure w / 5 to within one pixel; for example, 320 px at density 1
            // gives 64 per tab.
            assertEquals(w / 5, tabs.getChildAt(i).getMeasuredWidth(), 1);
        }
        assertEquals(List.of("全部", "待付款", "待发货", "待收货", "待评价"), words);
    }

    @Test
    public void aDeletedOrderShowsTheStandInsAnswer() {
        BaseQuickAdapter<?, ?> list = orders();
        assertTrue(AppTestSupport.waitFor(() -> rowOf(list, "1") >= 0, 15000));
        // The order is marked deleted only after it is listed, so the detail's fetch is what meets
        // the deletion.
        order("1").put("delete_state", "1");
        PurchaseScreens.tapRow(list, rowOf(list, "1"));
        AppTestSupport.next(10000);
        // The detail screen opens and then shows the backend's 订单不存在 answer as a toast.
        assertTrue(PurchaseScreens.toast("订单不存在"));
    }
}
