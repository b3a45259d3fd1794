/*
 * Robolectric tests of the stock list and the screens opened from it. The list loads sorted by
 * stock, most first, and each tap on the sort header reloads it in the other order. A row's detail
 * icon opens its stock records. These are narrowed to incoming records through the board screen,
 * whose result is handed back with RESULT_CODE, and the count is compared with the matching rows
 * in the backend's stock_logs table. A record's document number opens that document.
 */
package com.daltetix.chadaoforandroid.stock;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.stock.StockScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.GoodsDetailListBean;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.ui.stock.BoardSetActivity;
import com.daltetix.chadaoforandroid.ui.stock.InOutStockDetailActivity;
import com.daltetix.chadaoforandroid.ui.stock.StockManActivity;
import com.daltetix.chadaoforandroid.ui.stock.StockOrderSnDetailActivity;
import com.daltetix.chadaoforandroid.widget.textview.SortText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

/** The stock list (库存管理) with its stock-count sort, and a goods' stock records opened from a row, with their documents. */
@RunWith(RobolectricTestRunner.class)
public class StockManTest {
    /** The stand-in's lg_type codes of records that add to the stock. */
    private static final Set<String> IN = Set.of("buyin", "refund", "allotin", "otherin", "checkin");

    /**
     * Returns the adapter's current list; clickSort and the board checks rely on a reload
     * replacing this list object.
     */
    private static List<GoodsOBJ> goods(StockManActivity man) {
        return man.getAdapter().getData();
    }

    /** Whether the rows' stock runs down (sign 1) or up (sign -1). */
    private static boolean sorted(List<GoodsOBJ> rows, int sign) {
        // Multiplying compareTo by sign turns one check into both orders, and equal neighbours
        // always pass. For example, [5, 3, 3] passes with sign 1, and fails with -1 because 5 then
        // compares as less than 3.
        for (int i = 1; i < rows.size(); i++) {
            if (sign * new BigDecimal(rows.get(i - 1).goods_storage).compareTo(new BigDecimal(rows.get(i).goods_storage)) < 0) return false;
        }
        return true;
    }

    private static void clickSort(StockManActivity man) {
        List<GoodsOBJ> shown = goods(man);
        man.findViewById(R.id.tvStockNumberSort).performClick();
        // Waits for a new list object, since the sort is done by reloading, not by reordering in
        // place.
        assertTrue("reloaded", AppTestSupport.waitFor(() -> goods(man) != shown, 20000));
    }

    @Test
    public void theStockCountSortsMostThenLeastFirst() {
        StockManActivity man = open(StockManActivity.class, new Intent());
        waitRows(man, 4);
        assertTrue(sorted(goods(man), 1));
        // 总库存: the pieces the store holds
        BigDecimal pieces = BigDecimal.ZERO;
        // Adds up the stock of every loaded row, so it equals the total only while all goods fit
        // in the loaded list.
        for (GoodsOBJ g : goods(man)) pieces = pieces.add(new BigDecimal(g.goods_storage));
        // stripTrailingZeros drops a decimal tail such as 12.00, so the label shows 12.
        assertEquals("总库存\n" + pieces.stripTrailingZeros().toPlainString() + "件", ((TextView) man.findViewById(R.id.tvStockNumber)).getText().toString());
        // the header's arrow shows the list's order (2, descending); each tap turns both
        assertEquals(2, ((SortText) man.findViewById(R.id.tvStockNumberSort)).getState());
        clickSort(man);
        assertTrue(sorted(goods(man), -1));
        clickSort(man);
        assertTrue(sorted(goods(man), 1));
    }

    @Test
    public void theBoardsAllInListsInRecordsAndAnInDocumentOpensAsIn() {
        StockManActivity man = open(StockManActivity.class, new Intent());
        waitRows(man, 1);
        row(man, 0).findViewById(R.id.ivItemStockGoodsDetail).performClick();
        InOutStockDetailActivity records = (InOutStockDetailActivity) AppTestSupport.next(5000);
        // The id of the goods whose records were opened, used to filter stock_logs below.
        String id = goods(man).get(0).goods_id;
        waitRows(records, 1);

        List<GoodsDetailListBean> all = records.getAdapter().getData();
        records.findViewById(R.id.tvBoardSetting).performClick();
        Activity board = AppTestSupport.next(5000);
        // The board opens on its all-incoming setting, so searching without a change applies that
        // filter.
        assertEquals("全部入库", ((TextView) board.findViewById(R.id.tvBoardSetAllType)).getText().toString());
        board.findViewById(R.id.tvBoardSetSearch).performClick();
        result(records, board, BoardSetActivity.RESULT_CODE, Shadows.shadowOf(board).getResultIntent());
        assertTrue(AppTestSupport.waitFor(() -> records.getAdapter().getData() != all, 20000));
        List<GoodsDetailListBean> in = records.getAdapter().getData();
        // Only records of store 11 for this goods whose lg_type is in IN are counted; the screen
        // must show exactly that many.
        assertEquals(AppTestSupport.backend().db().rows("stock_logs", l -> "11".equals(l.getString("shop_id"))
                && id.equals(l.getString("lg_goods_id")) && IN.contains(l.getString("lg_type"))).size(), in.size());

        int buyin = 0;
        while (!"采购入库".equals(in.get(buyin).lg_type)) buyin++;
        row(records, buyin).findViewById(R.id.tvItemStockDetailOrderSn).performClick();
        Activity doc = AppTestSupport.next(5000);
        waitRows(doc, 1);
        assertEquals("入库类型：采购入库", ((TextView) row(doc, 0).findViewById(R.id.headTvStockSnType)).getText().toString());
    }

    @Test
    public void aChecksNumberInTheRecordsOpensItsGoods() {
        StockManActivity man = open(StockManActivity.class, new Intent());
        waitRows(man, 4);
        int pot = 0;
        while (!"304".equals(goods(man).get(pot).goods_id)) pot++; // 紫砂西施壶, counted in check PD202612090001
        row(man, pot).findViewById(R.id.ivItemStockGoodsDetail).performClick();
        InOutStockDetailActivity records = (InOutStockDetailActivity) AppTestSupport.next(5000);
        waitRows(records, 1);
        int check = 0;
        while (!records.getAdapter().getData().get(check).lg_stock_sn.startsWith("PD")) check++;
        row(records, check).findViewById(R.id.tvItemStockDetailOrderSn).performClick();
        StockOrderSnDetailActivity doc = (StockOrderSnDetailActivity) AppTestSupport.next(5000);
        // The check document lists at least two goods, and the pot is one of them.
        waitRows(doc, 2);
        assertTrue(doc.getAdapter().getData().stream().anyMatch(g -> "紫砂西施壶".equals(g.goods_name)));
    }
}
