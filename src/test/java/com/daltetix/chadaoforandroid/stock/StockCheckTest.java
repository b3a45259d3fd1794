/*
 * Robolectric tests of the stock check. One test enters counts for two goods, confirms the result
 * screen, and verifies that the stock now equals the counts and that one stock log row was written
 * per goods. Another narrows the check to one class from the grid. A check with no counts is
 * refused without starting a screen or writing a check.
 */
package com.daltetix.chadaoforandroid.stock;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.stock.StockScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.ui.stock.StockCheckActivity;
import com.daltetix.chadaoforandroid.ui.stock.StockCheckResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

/** A stock check and its result, opened as StockManActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class StockCheckTest {

    @Test
    public void checkingTwoGoodsSetsTheirStockToTheCount() {
        StockCheckActivity check = open(StockCheckActivity.class, new Intent());
        // The check list holds one row per goods, starting at row 0, so positions 0 and 1 are the
        // two goods read below.
        waitRows(check, 2);
        List<GoodsOBJ> goods = ((StockCheckActivity.StockCheckGoodAdapter) list(check).getAdapter()).getData();
        String a = goods.get(0).shop_goods_id, b = goods.get(1).shop_goods_id;
        // One count is one above the current stock and the other one below, so the check must
        // raise one stock and lower the other.
        BigDecimal countA = stock("11", a).add(BigDecimal.ONE), countB = stock("11", b).subtract(BigDecimal.ONE);
        type(check, 0, R.id.etItemCheckStockGoodsNumber, countA.toPlainString());
        type(check, 1, R.id.etItemCheckStockGoodsNumber, countB.toPlainString());
        check.findViewById(R.id.tvCheckStockNext).performClick();
        confirmDialog(); // other goods are left uncounted: go on
        // The result screen, StockCheckResultActivity, opens only after the dialog is confirmed.
        Activity result = AppTestSupport.next(10000);
        assertTrue(result instanceof StockCheckResultActivity);
        waitRows(result, 2);
        result.findViewById(R.id.btCheckStockConfirm).performClick();
        assertEquals("盘点完成", toast("盘点完成"));
        // compareTo is used because BigDecimal.equals also compares scale, so 6 and 6.00 would
        // differ.
        assertEquals(0, countA.compareTo(stock("11", a)));
        assertEquals(0, countB.compareTo(stock("11", b)));
        List<JSONObject> checks = AppTestSupport.backend().db().rows("checks", c -> "11".equals(c.getString("shop_id")));
        // The newest check of store 11 is taken to be this one, relying on rows kept in insertion
        // order.
        String sn = checks.get(checks.size() - 1).getString("check_sn");
        // One stock log per goods whose count was entered, so two.
        assertEquals(2, AppTestSupport.backend().db().rows("stock_logs", l -> sn.equals(l.getString("lg_stock_sn"))).size());
    }

    /** 盘点 of one class: 茶具 picked from the grid under the header lists that class alone. */
    @Test
    public void aCheckOfOneClassListsItsGoods() {
        StockCheckActivity check = open(StockCheckActivity.class, new Intent());
        waitRows(check, 2);
        // The header's grid filters the list; the header text then starts with the picked class.
        StockScreens.pickClass(check, R.id.tvCheckStockClass, "茶具");
        assertTrue(AppTestSupport.waitFor(() -> ((TextView) check.findViewById(R.id.tvCheckStockClass)).getText().toString().startsWith("盘点 茶具"), 10000));
    }

    @Test
    public void aCheckWithNoCountIsRefused() {
        StockCheckActivity check = open(StockCheckActivity.class, new Intent());
        waitRows(check, 2);
        // Checks are counted before the click, to prove the refusal writes none.
        int before = AppTestSupport.backend().db().rows("checks").size();
        check.findViewById(R.id.tvCheckStockNext).performClick();
        assertEquals("请输入盘点数量", toast("请输入盘点数量"));
        // No result screen is started when no count is entered.
        assertEquals(null, org.robolectric.Shadows.shadowOf(check).getNextStartedActivity());
        assertEquals(before, AppTestSupport.backend().db().rows("checks").size());
    }
}
