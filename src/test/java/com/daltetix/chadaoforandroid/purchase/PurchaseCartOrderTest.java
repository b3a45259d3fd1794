/*
 * Walks goods from a supplier's list through the cart, the pay screen and the submitted order,
 * checking both the screens and the backend's mall_cart, mall_orders and mall_invoices rows. setUp
 * keeps the tables aside, empties the cart, stores supplier 501 and opens its goods list in the
 * goods field. openPopup and popupRow then reach a goods popup's first row, so the tests can press
 * + and add to the cart. Totals are matched as substrings on screens and as two-decimal strings on
 * stored orders.
 */
package com.daltetix.chadaoforandroid.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.PurchaseGoodsCarAdapter;
import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodGroomBean;
import com.daltetix.chadaoforandroid.ui.purchase.GoodDetailActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseGoodCarActivity;
import com.daltetix.chadaoforandroid.ui.purchase.SupplierGoodListActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.InvoiceManagerActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.OrderSubmitSuccessActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.PurchaseOrderDetailActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.PurchaseOrderPayActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A supplier's goods into the cart, the cart into an order, the order to the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCartOrderTest {
    /**
     * openPopup builds its bare view on this activity; a test that opens another list reassigns
     * it.
     */
    private SupplierGoodListActivity goods;

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
        PurchaseScreens.keepTables();
        // Emptied after keepTables, so every test starts with no cart rows and the isEmpty and
        // count checks hold.
        AppTestSupport.backend().db().table("mall_cart").clear();
        // SupplierDetailActivity keeps the supplier it shows here before listing its goods
        MmkvUtil.saveStr("store_id", "501");
        SupplierGoodListActivity.startAction(PurchaseScreens.caller(), "", "");
        goods = (SupplierGoodListActivity) AppTestSupport.next(10000);
    }

    @After
    public void tearDown() {
        PurchaseScreens.putTablesBack();
    }

    /** The add-to-cart icon of a row opens the goods' popup; + twice, then "加入购物车". */
    private PopupWindow openPopup(BaseQuickAdapter<?, ?> list, int position) {
        // Calls the adapter's child-click listener directly with a bare View and the position, as
        // a tap on the row's cart icon would, so no layout is needed first.
        list.getOnItemChildClickListener().onItemChildClick(list, new View(goods), position);
        // A one-element array lets the lambda store the popup it finds, since a lambda may capture
        // only effectively final locals.
        PopupWindow[] popup = new PopupWindow[1];
        // Polls until the newest popup is showing and its own list has a row.
        assertTrue(AppTestSupport.waitFor(() -> (popup[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && popup[0].isShowing() && PurchaseScreens.listOf(popup[0].getContentView(), R.id.recyclerView, 1) != null, 15000));
        return popup[0];
    }

    private View popupRow(PopupWindow popup) {
        View root = popup.getContentView();
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // lay the popup out as a 480x800 screen would
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(1).itemView; // row 0 is the goods header
    }

    @Test
    public void twoGoodsGoThroughCartIntoAnUnpaidOrder() {
        BaseQuickAdapter<?, ?> list = PurchaseScreens.listOf(goods, R.id.recyclerView, 3);
        List<String> names = new ArrayList<>();
        for (int pos = 0; pos < 2; pos++) {
            // Positions 0 and 1 of the supplier's list; id and name are read before the popup
            // opens.
            String goodsId = ((PurchaseClassGoodGroomBean) list.getData().get(pos)).goods_id;
            names.add(((PurchaseClassGoodGroomBean) list.getData().get(pos)).goods_name);
            PopupWindow popup = openPopup(list, pos);
            View row = popupRow(popup);
            // The popup's count starts at 0, as aZeroCountIsNotAddedToTheCart shows, so two
            // presses make 2, the goods_num the cart row is awaited with.
            row.findViewById(R.id.ivAdapterPopupAdd).performClick();
            row.findViewById(R.id.ivAdapterPopupAdd).performClick();
            popup.getContentView().findViewById(R.id.tvPopupAddCar).performClick();
            assertTrue(AppTestSupport.waitFor(() -> PurchaseScreens.rows("mall_cart").stream()
                    .anyMatch(c -> goodsId.equals(c.getString("goods_id")) && "2".equals(c.getString("goods_num"))), 15000));
            // Dismissed so the next openPopup does not take this one, still showing, as the latest
            // popup.
            popup.dismiss();
        }

        PurchaseGoodCarActivity.startAction(goods);
        Activity cart = AppTestSupport.next(10000);
        // Both the pay button's visibility and the list adapter are waited for, since the cart
        // loads asynchronously.
        assertTrue(AppTestSupport.waitFor(() -> ((TextView) cart.findViewById(R.id.tvGoodsCarGoPay)).isShown()
                && ((android.widget.ExpandableListView) cart.findViewById(R.id.expandableGoodsCar)).getExpandableListAdapter() != null, 15000));
        // laid out, a goods row shows its name, count, check box and ± buttons
        AppTestSupport.layOut(cart);
        assertTrue(!cart.findViewById(R.id.tvAddGoodsCar).isShown());
        // findViewById returns the first goods row only; either name may come first, hence
        // contains.
        assertTrue(names.contains(((TextView) cart.findViewById(R.id.tvAddChildGoodsName)).getText().toString()));
        assertEquals("2", ((TextView) cart.findViewById(R.id.etAddChildGoodsNumber)).getText().toString());
        assertTrue(cart.findViewById(R.id.cbAddChildGoods).isShown() && cart.findViewById(R.id.ivAddChildGoodsAdd).isShown()
                && cart.findViewById(R.id.ivAddChildGoodsDes).isShown());
        // a tap on the count asks for it by name
        cart.findViewById(R.id.etAddChildGoodsNumber).performClick();
        // The count tap opens a dialog; after its title is checked it is dismissed so the next
        // clicks reach the activity.
        assertEquals("请输入商品数量", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvGoodNumberTitle)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // Select-all ticks both goods, so unticking one below leaves exactly one ticked.
        cart.findViewById(R.id.checkAllGoodsCar).performClick();
        // unticking one goods leaves the other ticked; ticking it again ticks all
        PurchaseGoodsCarAdapter chosen = (PurchaseGoodsCarAdapter) ((android.widget.ExpandableListView) cart.findViewById(R.id.expandableGoodsCar)).getExpandableListAdapter();
        AppTestSupport.layOut(cart);
        cart.findViewById(R.id.cbAddChildGoods).performClick();
        // Both goods are children of group 0, one store; unticking child 0 leaves child 1 ticked
        // and clears select-all.
        assertTrue(!chosen.getChild(0, 0).childChooseBloo && chosen.getChild(0, 1).childChooseBloo);
        assertTrue(!((CheckBox) cart.findViewById(R.id.checkAllGoodsCar)).isChecked());
        AppTestSupport.layOut(cart);
        cart.findViewById(R.id.cbAddChildGoods).performClick();
        assertTrue(((CheckBox) cart.findViewById(R.id.checkAllGoodsCar)).isChecked());
        // With both ticked again, going to pay carries both goods to the pay screen.
        cart.findViewById(R.id.tvGoodsCarGoPay).performClick();

        PurchaseOrderPayActivity pay = (PurchaseOrderPayActivity) AppTestSupport.next(10000);
        TextView price = pay.findViewById(R.id.tvPurchaseOrderPayPrice);
        // 1560 is the total for both goods at two pieces each.
        assertTrue(AppTestSupport.waitFor(() -> price.getText().toString().contains("1560"), 15000));
        AppTestSupport.layOut(pay);
        assertTrue(names.contains(((TextView) pay.findViewById(R.id.tvOrderChildAdapterGoodsName)).getText().toString()));
        // the store's freight, message and total stand under its last goods only
        ViewGroup payRows = pay.findViewById(R.id.orderPayExpandable);
        List<View> freight = new ArrayList<>();
        // Each child row of the pay list is searched for the freight view; rows without one are
        // skipped.
        for (int i = 0; i < payRows.getChildCount(); i++) {
            View f = payRows.getChildAt(i).findViewById(R.id.tvOrderPayChildLogisticsMoney);
            if (f != null) freight.add(f);
        }
        assertEquals(2, freight.size());
        // Two goods rows of one store: only the second, the store's last, shows the freight.
        assertTrue(!freight.get(0).isShown() && freight.get(1).isShown());
        pay.findViewById(R.id.tvPurchaseOrderPayGoPay).performClick();

        OrderSubmitSuccessActivity submitted = (OrderSubmitSuccessActivity) AppTestSupport.next(15000);
        assertNotNull(submitted);
        TextView money = submitted.findViewById(R.id.tvOrderInfoMoney);
        assertTrue(AppTestSupport.waitFor(() -> money.getText().toString().contains("1560"), 15000));
        List<JSONObject> orders = PurchaseScreens.rows("mall_orders");
        // The newest order is the last row; its amount is stored with two decimals and it holds
        // both goods.
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals("1560.00", order.getString("order_amount"));
        assertEquals(2, order.getJSONArray("goods").size());
        // Submitting the order empties the cart.
        assertTrue(PurchaseScreens.rows("mall_cart").isEmpty());

        // WeChat pay: no WeChat app answers here, so the order stays unpaid
        ((CheckBox) submitted.findViewById(R.id.rbConfirmOrderPayWX)).setChecked(true);
        submitted.findViewById(R.id.tvOrderConfirmPay).performClick();
        assertTrue(PurchaseScreens.toast("支付失败！"));
        // The order still reads order_state 10 after the failed pay.
        assertEquals(10, order.getIntValue("order_state"));
    }

    /**
     * The pay screen's invoice choice: "need an invoice" keeps the content shown, one the invoice route offers;
     * a company invoice and a personal one (sent with no title) are both saved. The order placed with the
     * company one keeps it through an address pick, and its detail shows it.
     */
    @Test
    public void aNeededInvoiceIsSavedWithTheContentShownAndKeptOnTheOrder() {
        // a direct buy's pay screen, as the goods popup starts it
        PurchaseOrderPayActivity.startAction(goods, "9001|1,", 0);
        PurchaseOrderPayActivity pay = (PurchaseOrderPayActivity) AppTestSupport.next(10000);
        // One piece at 520 is the expected price.
        assertTrue(AppTestSupport.waitFor(() -> ((TextView) pay.findViewById(R.id.tvPurchaseOrderPayPrice)).getText().toString().contains("520"), 15000));
        pay.findViewById(R.id.tvOrderPayChooseInvoice).performClick();
        InvoiceManagerActivity invoice = (InvoiceManagerActivity) AppTestSupport.next(10000);
        // The company choice stays hidden until the need-an-invoice option is picked.
        assertTrue(!invoice.findViewById(R.id.rbInvoiceClassifyCompany).isShown());
        invoice.findViewById(R.id.rbInvoiceNeedYes).performClick();
        invoice.findViewById(R.id.rbInvoiceClassifyCompany).performClick();
        ((TextView) invoice.findViewById(R.id.etInvoiceLookUp)).setText("杭州茶道有限公司");
        // No content is picked, so the one saved is the content shown by default.
        invoice.findViewById(R.id.tvChooseInvoice).performClick();
        assertTrue(AppTestSupport.waitFor(invoice::isFinishing, 15000));
        // The result intent carries the content under INV_CONTENT, and the mall_invoices row holds
        // the same.
        assertEquals("明细", Shadows.shadowOf(invoice).getResultIntent().getStringExtra(InvoiceManagerActivity.INV_CONTENT));
        List<JSONObject> saved = PurchaseScreens.rows("mall_invoices");
        assertEquals("明细", saved.get(saved.size() - 1).getString("inv_content"));

        // Handing the invoice screen's result to the pay screen, as the system would on return, is
        // what puts the invoice on it.
        Shadows.shadowOf(pay).receiveResult(invoice.getIntent(), Shadows.shadowOf(invoice).getResultCode(), Shadows.shadowOf(invoice).getResultIntent());
        // another address picked reloads the screen; the invoice stays
        JSONObject other = JSONObject.parseObject(PurchaseScreens.rows("mall_addresses").get(0).toJSONString());
        other.put("address", "梅家坞1号");
        AppTestSupport.backend().db().add("mall_addresses", "address_id", other);
        pay.findViewById(R.id.rlOrderPayAddressDetail).performClick();
        // Result code 2 with the address id in an id extra is fed to the pay screen as the
        // picker's answer; the picker itself is not driven.
        Shadows.shadowOf(pay).receiveResult(AppTestSupport.next(10000).getIntent(), 2, new Intent().putExtra("id", other.getString("address_id")));
        assertTrue(AppTestSupport.waitFor(() -> ((TextView) pay.findViewById(R.id.tvOrderPayAddressDetail)).getText().toString().contains("梅家坞"), 15000));
        // Title and content joined by two spaces, unchanged by the reload.
        assertEquals("杭州茶道有限公司  明细", ((TextView) pay.findViewById(R.id.tvOrderPayChooseInvoice)).getText().toString());
        pay.findViewById(R.id.tvPurchaseOrderPayGoPay).performClick();
        assertTrue(AppTestSupport.next(15000) instanceof OrderSubmitSuccessActivity);
        List<JSONObject> orders = PurchaseScreens.rows("mall_orders");
        // Opens the detail for the order just placed, the last row of mall_orders.
        PurchaseOrderDetailActivity.startActionForResult(pay, orders.get(orders.size() - 1).getString("order_id"));
        PurchaseOrderDetailActivity detail = (PurchaseOrderDetailActivity) AppTestSupport.next(10000);
        // The header view may not exist until the detail has loaded, so null is allowed while
        // polling; title and content appear on separate lines.
        assertTrue(AppTestSupport.waitFor(() -> {
            TextView t = detail.findViewById(R.id.tvHeadInvoiceInfo);
            return t != null && t.getVisibility() == View.VISIBLE && t.getText().toString().equals("发票信息\n发票抬头：杭州茶道有限公司\n发票内容：明细");
        }, 15000));

        // A fresh invoice screen with an empty intent; personal is picked and no title is typed.
        InvoiceManagerActivity personal = AppTestSupport.open(InvoiceManagerActivity.class, new Intent());
        personal.findViewById(R.id.rbInvoiceNeedYes).performClick();
        personal.findViewById(R.id.rbInvoiceClassifySelf).performClick();
        personal.findViewById(R.id.tvChooseInvoice).performClick();
        assertTrue(AppTestSupport.waitFor(personal::isFinishing, 15000));
        saved = PurchaseScreens.rows("mall_invoices");
        // The personal invoice is saved with inv_title_select person even though no title was
        // sent.
        assertEquals("person", saved.get(saved.size() - 1).getString("inv_title_select"));
    }

    /**
     * A supplier the shop is no member of (502) prices by quantity: the goods' detail shows its tiers, the
     * popup refuses a count below the first, and the cart and the order price 3 pieces at the first tier.
     */
    @Test
    public void aNonMembersGoodsArePricedByTheTierReached() {
        GoodDetailActivity.startAction(PurchaseScreens.caller(), "9011", "");
        Activity detail = AppTestSupport.next(10000);
        TextView first = detail.findViewById(R.id.tvMeasurePriceOne);
        // Goods 9011's detail lists its tiers: 520.00 from 2 pieces, 480.00 from 6, and 560.00 in
        // the third price view.
        assertTrue(AppTestSupport.waitFor(() -> "520.00".contentEquals(first.getText()), 15000));
        assertEquals("2件起", ((TextView) detail.findViewById(R.id.tvMeasureStateOne)).getText().toString());
        assertEquals("480.00", ((TextView) detail.findViewById(R.id.tvMeasurePriceTwo)).getText().toString());
        assertEquals("6件起", ((TextView) detail.findViewById(R.id.tvMeasureStateTwo)).getText().toString());
        assertEquals("560.00", ((TextView) detail.findViewById(R.id.tvMeasurePriceThree)).getText().toString());

        // Supplier 502 is stored before its list opens, as setUp does for 501.
        MmkvUtil.saveStr("store_id", "502");
        SupplierGoodListActivity.startAction(PurchaseScreens.caller(), "", "");
        SupplierGoodListActivity pots = (SupplierGoodListActivity) AppTestSupport.next(10000);
        // Reassigned so openPopup builds its view on the list now on screen.
        goods = pots;
        PopupWindow popup = openPopup(PurchaseScreens.listOf(pots, R.id.recyclerView, 1), 0);
        View row = popupRow(popup);
        row.findViewById(R.id.ivAdapterPopupAdd).performClick();
        popup.getContentView().findViewById(R.id.tvPopupAddCar).performClick();
        // One press gives a count of 1, below the 2-piece minimum, so the add is refused and the
        // cart stays empty.
        assertTrue(PurchaseScreens.toast("未达到起批量，不能购买！"));
        assertTrue(PurchaseScreens.rows("mall_cart").isEmpty());
        // Two more presses make 3, which reaches the first tier but not the 6-piece one.
        row.findViewById(R.id.ivAdapterPopupAdd).performClick();
        row.findViewById(R.id.ivAdapterPopupAdd).performClick();
        popup.getContentView().findViewById(R.id.tvPopupAddCar).performClick();
        assertTrue(AppTestSupport.waitFor(() -> PurchaseScreens.rows("mall_cart").stream().anyMatch(c -> "3".equals(c.getString("goods_num"))), 15000));
        popup.dismiss();

        PurchaseGoodCarActivity.startAction(pots);
        Activity cart = AppTestSupport.next(10000);
        assertTrue(AppTestSupport.waitFor(() -> ((android.widget.ExpandableListView) cart.findViewById(R.id.expandableGoodsCar)).getExpandableListAdapter() != null, 15000));
        AppTestSupport.layOut(cart);
        // Strips everything but digits and dots, then a zero fraction, so 520.00 becomes 520.
        assertEquals("520", ((TextView) cart.findViewById(R.id.tvAddChildPrice)).getText().toString().replaceAll("[^\\d.]", "").replaceAll("\\.0+$", ""));
        cart.findViewById(R.id.checkAllGoodsCar).performClick();
        cart.findViewById(R.id.tvGoodsCarGoPay).performClick();
        PurchaseOrderPayActivity pay = (PurchaseOrderPayActivity) AppTestSupport.next(10000);
        // 3 pieces at 520 make 1560.
        assertTrue(AppTestSupport.waitFor(() -> ((TextView) pay.findViewById(R.id.tvPurchaseOrderPayPrice)).getText().toString().contains("1560"), 15000));
        pay.findViewById(R.id.tvPurchaseOrderPayGoPay).performClick();
        assertTrue(AppTestSupport.next(15000) instanceof OrderSubmitSuccessActivity);
        List<JSONObject> orders = PurchaseScreens.rows("mall_orders");
        // Stored with two decimals: 1560.00.
        assertEquals("1560.00", orders.get(orders.size() - 1).getString("order_amount"));
    }

    @Test
    public void aZeroCountIsNotAddedToTheCart() {
        // No + press leaves the count at 0, which is refused with a toast and stores nothing.
        PopupWindow popup = openPopup(PurchaseScreens.listOf(goods, R.id.recyclerView, 1), 0);
        popup.getContentView().findViewById(R.id.tvPopupAddCar).performClick();
        assertTrue(PurchaseScreens.toast("请输入要购买的商品数量！"));
        assertTrue(PurchaseScreens.rows("mall_cart").isEmpty());
    }
}
