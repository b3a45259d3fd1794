/*
 * Covers the goods library. It imports two library goods, which arrive without a purchase price,
 * and turns on the system price switch. That screen must report how many of company 1's goods
 * still lack a price and mark the company's cost_set. It then enters prices for the two goods on
 * the purchase price screen and expects them stored with two decimals. Two further tests search
 * the library from the import screen and refuse a second import of the same good.
 */
package com.daltetix.chadaoforandroid.goods;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.goods.GoodsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.PurchaseGoodsArrObj;
import com.daltetix.chadaoforandroid.ui.me.ComGoodManActivity;
import com.daltetix.chadaoforandroid.ui.mine.good.LeadInGoodSearchActivity;
import com.daltetix.chadaoforandroid.ui.mine.good.LeadInGoodsActivity;
import com.daltetix.chadaoforandroid.ui.mine.good.OperateSysPriceActivity;
import com.daltetix.chadaoforandroid.ui.mine.good.SystemPriceActivity;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

/**
 * Goods imported from the library come without a purchase price: the system price switch counts
 * them, and their purchase prices are then added.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasePriceTest {

    /**
     * Opens the import screen from goods management and waits for its first library row.
     */
    private LeadInGoodsActivity leadIn(ComGoodManActivity man) {
        man.findViewById(R.id.tvGoodsManagerLead).performClick();
        LeadInGoodsActivity lead = next(LeadInGoodsActivity.class);
        waitRows(lead, 1);
        return lead;
    }

    private void importRow(LeadInGoodsActivity lead, int position) {
        // Resets toasts so each import's 导入成功 is read fresh rather than left over from the
        // previous row.
        ShadowToast.reset();
        row(lead, position).findViewById(R.id.tvAdapterLeadIn).performClick();
    }

    private static JSONObject imported(String libId) {
        // Returns the first backend goods record imported from that library id, or null when none
        // exists yet.
        List<JSONObject> g = records("goods", x -> libId.equals(x.getString("lib_goods_id")));
        return g.isEmpty() ? null : g.get(0);
    }

    @Test
    public void twoImportedGoodsGetTheirPurchasePrices() {
        ComGoodManActivity man = open(ComGoodManActivity.class, new Intent());
        LeadInGoodsActivity lead = leadIn(man);
        waitRows(lead, 2);
        importRow(lead, 0);
        assertEquals("导入成功", toast("导入成功"));
        importRow(lead, 1);
        assertEquals("导入成功", toast("导入成功"));
        JSONObject a = imported("9001"), b = imported("9002");
        assertTrue(a != null && b != null);
        // An imported good carries an empty purchase price, not a number.
        assertEquals("", a.getString("goods_costprice"));
        lead.finish();
        // Closing the import screen sets result code 4.
        assertEquals(4, Shadows.shadowOf(lead).getResultCode());

        // the system price switch on: the screen answers how many goods still lack a purchase price
        SystemPriceActivity.startActionForResult(man);
        SystemPriceActivity sys = next(SystemPriceActivity.class);
        SwitchButton sb = sys.findViewById(R.id.sbSystemPriceSwitch);
        sb.setChecked(true);
        clickRight(sys);
        assertTrue(AppTestSupport.waitFor(sys::isFinishing, 20000));
        assertEquals(SystemPriceActivity.RESULT_SYS_PRICE, Shadows.shadowOf(sys).getResultCode());
        // Counts company 1's goods whose purchase price is null, empty or not positive. A missing
        // or empty price is read as "0", so "" gives signum 0 and counts, while "300" does not.
        // The screen's count extra must match this figure.
        long unpriced = records("goods", x -> "1".equals(x.getString("c_id"))
                && new BigDecimal(x.getString("goods_costprice") == null || x.getString("goods_costprice").isEmpty() ? "0" : x.getString("goods_costprice")).signum() <= 0).size();
        assertEquals(String.valueOf(unpriced), Shadows.shadowOf(sys).getResultIntent().getStringExtra("count"));
        // Turning the switch on records cost_set 1 on company 1.
        assertEquals("1", records("companies", x -> "1".equals(x.getString("c_id"))).get(0).getString("cost_set"));

        // purchase prices for the two, as the count's dialog leads on to
        OperateSysPriceActivity op = open(OperateSysPriceActivity.class, new Intent().putExtra("flag", 1));
        waitRows(op, 2);
        List<PurchaseGoodsArrObj> rows = ((OperateSysPriceActivity.GoodsAdapter) list(op).getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            String id = rows.get(i).cg_id;
            // Prices only the two imported goods, matched by cg_id: 300 for 9001 and 150 for 9002.
            // Rows for any other good are skipped.
            String price = id.equals(a.getString("cg_id")) ? "300" : id.equals(b.getString("cg_id")) ? "150" : null;
            if (price == null) continue;
            EditText e = row(op, i).findViewById(R.id.etItemPurchasePriceGoods);
            e.requestFocus();
            e.setText(price);
        }
        op.findViewById(R.id.tvConfirmAddPurchasePrice).performClick();
        Dialog d = dialog();
        // goods left without a price (imported elsewhere) are asked about first
        if ("还有商品未添加进货价，是否提交？".equals(((TextView) d.findViewById(R.id.txt_msg)).getText().toString())) {
            d.findViewById(R.id.btn_pos).performClick();
            d = dialog();
        }
        d.findViewById(R.id.btn_pos).performClick();
        assertEquals("进货价添加成功！", toast("进货价添加成功！"));
        // The prices 300 and 150 come back as 300.00 and 150.00.
        assertEquals("300.00", imported("9001").getString("goods_costprice"));
        assertEquals("150.00", imported("9002").getString("goods_costprice"));
    }

    @Test
    public void theSearchButtonSearchesTheLibrary() {
        AppTestSupport.allowConfig();   // the search history is kept in LitePal
        LeadInGoodsActivity lead = leadIn(open(ComGoodManActivity.class, new Intent()));
        clickRight(lead);
        LeadInGoodSearchActivity search = next(LeadInGoodSearchActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("狮峰");
        // The search adapter is awaited, but the wait's result is not asserted.
        waitFor(() -> search.getAdapter() != null, 5000);
        search.findViewById(R.id.tvFilter).performClick();
        assertTrue(search.isFinishing());
        // The search screen's result is handed back to the import screen, which must then list
        // only the one matching good.
        result(lead, search);
        assertTrue(AppTestSupport.waitFor(() -> ((LeadInGoodsActivity.LeadInGoodAdapter) list(lead).getAdapter()).getData().size() == 1
                && "狮峰龙井 特级 500g".equals(((TextView) row(lead, 0).findViewById(R.id.tvAdapterLeadInName)).getText().toString()), 20000));
    }

    @Test
    public void aGoodImportedTwiceIsRefused() {
        ComGoodManActivity man = open(ComGoodManActivity.class, new Intent());
        LeadInGoodsActivity lead = leadIn(man);
        // the second class: one library goods
        ListView classes = lead.findViewById(R.id.lvLeadInClass);
        // Picks the second class by position 1; that class holds a single library good.
        classes.performItemClick(null, 1, 0);
        assertTrue(AppTestSupport.waitFor(() -> ((LeadInGoodsActivity.LeadInGoodAdapter) list(lead).getAdapter()).getData().size() == 1
                && "龙井茶末 1kg".equals(((TextView) row(lead, 0).findViewById(R.id.tvAdapterLeadInName)).getText().toString()), 20000));
        importRow(lead, 0);
        // Waits until the first import reaches the backend, so the second tap meets an existing
        // record.
        AppTestSupport.waitFor(() -> imported("9003") != null, 20000);
        importRow(lead, 0);
        assertEquals("该商品已导入", toast("该商品已导入"));
        // The refusal must leave exactly one record for library id 9003.
        assertEquals(1, records("goods", x -> "9003".equals(x.getString("lib_goods_id"))).size());
    }
}
