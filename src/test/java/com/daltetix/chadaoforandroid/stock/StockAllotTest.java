/*
 * Robolectric tests of stock allots between the signed-in store "11" and store "12", using helpers
 * from AppTestSupport and StockScreens. storeAndTwoGoods walks the same chain of screens a user
 * does: the store search, the result list, and the goods choice. At each step it hands the picked
 * activity's result intent back to the screen that started it. The tests then read stock figures
 * from the backend's data before and after each step. One test changes the saved shop id to act as
 * the receiving store, then sets it back.
 */
package com.daltetix.chadaoforandroid.stock;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.stock.StockScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.AllotListBean;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.ui.stock.AllotDetailActivity;
import com.daltetix.chadaoforandroid.ui.stock.BoardSetActivity;
import com.daltetix.chadaoforandroid.ui.stock.ShopSearchActivity;
import com.daltetix.chadaoforandroid.ui.stock.ShopSearchResultActivity;
import com.daltetix.chadaoforandroid.ui.stock.StockAllotActivity;
import com.daltetix.chadaoforandroid.ui.stock.StockAllotNewActivity;
import com.daltetix.chadaoforandroid.ui.stock.StockChoiceGoodActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

/** An allot of two goods from the first store to the second, the second store taking them, and the allot list's board. */
@RunWith(RobolectricTestRunner.class)
public class StockAllotTest {

    /** Opens a new allot as StockAllotActivity does, picks the other store and two goods; returns their ids. */
    private String[] storeAndTwoGoods(StockAllotNewActivity allot) {
        // Before any goods are chosen the list holds two rows; row 1 holds the goods picker. Once
        // two goods are chosen there are three rows, and the goods sit at positions 1 and 2.
        waitRows(allot, 2);
        // the target store: own company's stores, via the store search
        allot.findViewById(R.id.tvAllotStockIn).performClick();
        // AppTestSupport.next returns the activity this click started, waiting up to 5 seconds for
        // it.
        Activity search = AppTestSupport.next(5000);
        assertTrue(search instanceof ShopSearchActivity);
        waitRows(search, 1);
        search.findViewById(R.id.tvSearchNowFirm).performClick();
        Activity stores = AppTestSupport.next(5000);
        assertTrue(stores instanceof ShopSearchResultActivity);
        waitRows(stores, 1);
        // The first result row is the other store; tvAddCompanyPer confirms it and sets the result
        // intent read on the next line.
        row(stores, 0).performClick();
        stores.findViewById(R.id.tvAddCompanyPer).performClick();
        Intent picked = org.robolectric.Shadows.shadowOf(stores).getResultIntent();
        // Results flow back one screen at a time, with result code 2: first from the result list
        // to the search screen, then from the search screen to the allot screen.
        result(search, stores, 2, picked);
        result(allot, search, 2, org.robolectric.Shadows.shadowOf(search).getResultIntent());
        // two goods of this store
        row(allot, 1).findViewById(R.id.tvItemStockSnGoodsName).performClick();
        Activity choice = AppTestSupport.next(5000);
        assertTrue(choice instanceof StockChoiceGoodActivity);
        waitRows(choice, 2);
        // its header counts the kinds of goods listed, not their pieces
        int kinds = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(choice).getAdapter()).getData().size();
        assertEquals("全部商品 (" + kinds + "种)", ((TextView) choice.findViewById(R.id.tvCheckGoodStockClass)).getText().toString());
        // the class grid under the header offers every class
        for (String name : new String[]{"茶具", "全部"}) {
            StockScreens.pickClass(choice, R.id.tvCheckGoodStockClass, name);
            assertTrue(AppTestSupport.waitFor(() -> ((TextView) choice.findViewById(R.id.tvCheckGoodStockClass)).getText().toString().startsWith(name), 10000));
        }
        waitRows(choice, 2);
        row(choice, 0).performClick();
        row(choice, 1).performClick();
        choice.findViewById(R.id.tvConfirmGoods).performClick();
        // The choice screen's result carries no data. The allot screen must take the picked goods
        // from elsewhere, since the rows grow from two to three.
        result(allot, choice, Activity.RESULT_OK, null);
        waitRows(allot, 3);
        List<GoodsOBJ> goods = ((StockAllotNewActivity.StockAllotOutAdapter) list(allot).getAdapter()).getData();
        // Ids are read from the adapter after the goods are added, so they match the rows the
        // counts are typed into.
        return new String[]{goods.get(0).shop_goods_id, goods.get(1).shop_goods_id};
    }

    @Test
    public void allotOfTwoGoodsMovesTheirStockWhenTaken() {
        StockAllotNewActivity allot = open(StockAllotNewActivity.class, new Intent());
        String[] ids = storeAndTwoGoods(allot);
        String a = ids[0], b = ids[1];
        // All four stock figures are read before the allot. The allot lowers the sender's stock at
        // once; the receiver's stock rises only when it takes the goods.
        BigDecimal outA = stock("11", a), outB = stock("11", b), inA = stock("12", a), inB = stock("12", b);
        // Row 1 gets 2 pieces of goods a and row 2 gets 1 piece of goods b, matching the
        // subtractions below.
        type(allot, 1, R.id.etInputGoodsNumber, "2");
        type(allot, 2, R.id.etInputGoodsNumber, "1");
        clickRight(allot);
        // Confirms the dialog that clickRight opens before the allot is sent.
        confirmDialog();
        assertEquals("调拨成功", toast("调拨成功"));
        assertEquals(outA.subtract(new BigDecimal(2)), stock("11", a));
        assertEquals(outB.subtract(BigDecimal.ONE), stock("11", b));
        List<JSONObject> allots = AppTestSupport.backend().db().rows("allots", x -> "12".equals(x.getString("to_shop_id")));
        // The last matching row is taken to be the allot just made; this relies on the table
        // listing rows in insertion order.
        String id = allots.get(allots.size() - 1).getString("allot_id");

        // the sending store sees it waiting, with no 确认收货 of its own
        AllotDetailActivity sent = org.robolectric.Robolectric.buildActivity(AllotDetailActivity.class,
                new Intent(allot, AllotDetailActivity.class).putExtra("allotId", id)).setup().get();
        waitRows(sent, 3);
        // The take button stays hidden for the store that sent the allot.
        assertEquals(View.GONE, sent.findViewById(R.id.tvStockDetailTakeGood).getVisibility());

        // the second store takes the goods, opened as StockAllotActivity opens a row
        MmkvUtil.saveStr("shopId", "12");
        // Cleared so that toast() finds the toast from taking the goods, not the earlier allot
        // toast.
        ShadowToast.reset();
        AllotDetailActivity detail = org.robolectric.Robolectric.buildActivity(AllotDetailActivity.class,
                new Intent(allot, AllotDetailActivity.class).putExtra("allotId", id)).setup().get();
        waitRows(detail, 3);
        detail.findViewById(R.id.tvStockDetailTakeGood).performClick();
        confirmDialog();
        assertEquals("确认收货成功", toast("确认收货成功"));
        assertEquals(inA.add(new BigDecimal(2)), stock("12", a));
        assertEquals(inB.add(BigDecimal.ONE), stock("12", b));
        // Sets the saved shop back to the sending store used everywhere else in these tests.
        MmkvUtil.saveStr("shopId", "11");
    }

    @Test
    public void anAllotOverTheStockIsRefused() {
        StockAllotNewActivity allot = open(StockAllotNewActivity.class, new Intent());
        String[] ids = storeAndTwoGoods(allot);
        // Goods b gets one piece more than its stock, while goods a gets a valid count of 1.
        BigDecimal a = stock("11", ids[0]), b = stock("11", ids[1]);
        type(allot, 1, R.id.etInputGoodsNumber, "1");
        type(allot, 2, R.id.etInputGoodsNumber, b.add(BigDecimal.ONE).toPlainString());
        clickRight(allot);
        confirmDialog();
        assertEquals("库存不足", toast("库存不足"));
        // Neither stock changes, so the valid first row is refused together with the excess one.
        assertEquals(a, stock("11", ids[0]));
        assertEquals(b, stock("11", ids[1]));
        // The screen stays open after a refused allot.
        assertTrue(!allot.isFinishing());
    }

    @Test
    public void theBoardNarrowsTheAllotsToTheSentOrTheReceived() {
        StockAllotActivity allots = open(StockAllotActivity.class, new Intent());
        waitRows(allots, 1);
        // There is already at least one incoming allot, so the incoming filter below has rows to
        // show.
        assertTrue(allots.getAdapter().getData().stream().anyMatch(a -> "调入".equals(a.type))); // DB202612120001 from 河坊街店
        // Each entry holds a spinner index, the label that index shows, and the allot type every
        // row must have after filtering.
        for (String[] pick : new String[][]{{"1", "调拨出库", "调出"}, {"3", "调拨入库", "调入"}}) {
            List<AllotListBean> all = allots.getAdapter().getData();
            allots.findViewById(R.id.tvAllotBoard).performClick();
            Activity board = AppTestSupport.next(5000);
            ((MaterialSpinner) board.findViewById(R.id.tvBoardSetAllType)).setSelectedIndex(Integer.parseInt(pick[0]));
            assertEquals(pick[1], ((TextView) board.findViewById(R.id.tvBoardSetAllType)).getText().toString());
            board.findViewById(R.id.tvBoardSetSearch).performClick();
            result(allots, board, BoardSetActivity.RESULT_CODE, org.robolectric.Shadows.shadowOf(board).getResultIntent());
            // Compares list references, not contents: a reload replaces the list even when it
            // holds the same rows.
            assertTrue(AppTestSupport.waitFor(() -> allots.getAdapter().getData() != all, 20000));
            assertTrue(allots.getAdapter().getData().stream().allMatch(a -> pick[2].equals(a.type)));
        }
        // The last filter was the incoming one, and a non-empty result shows it kept rows.
        assertTrue(!allots.getAdapter().getData().isEmpty());
    }

    @Test
    public void goodsCannotBeChosenBeforeTheStore() {
        StockAllotNewActivity allot = open(StockAllotNewActivity.class, new Intent());
        waitRows(allot, 2);
        // Allots are counted first, so the test can prove that the refused click stored nothing.
        int before = AppTestSupport.backend().db().rows("allots").size();
        row(allot, 1).findViewById(R.id.tvItemStockSnGoodsName).performClick();
        assertEquals("请选择要调拨的店铺！", toast("请选择要调拨的店铺！"));
        // No goods choice screen was started.
        assertEquals(null, org.robolectric.Shadows.shadowOf(allot).getNextStartedActivity());
        assertEquals(before, AppTestSupport.backend().db().rows("allots").size());
    }
}
