/*
 * Robolectric tests of the stock-in document screen, opened with flag 1 for stock-in. choose picks
 * two goods and returns their ids. Counts are typed into rows 1 and 2, then the document is saved
 * with the right-hand header button. Stock must rise by each count, and the screen must close. If
 * any chosen goods has no count, the whole document is refused.
 */
package com.daltetix.chadaoforandroid.stock;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.stock.StockScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.stock.NewInOutStockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** A stock-in document with two goods, opened as PartStockActivity opens it (flag 1 = in). */
@RunWith(RobolectricTestRunner.class)
public class StockInTest {

    @Test
    public void stockInOfTwoGoodsRaisesTheirStock() {
        NewInOutStockActivity in = open(NewInOutStockActivity.class, new Intent().putExtra("flag", 1));
        String[] ids = choose(in, 2);
        BigDecimal a = stock("11", ids[0]), b = stock("11", ids[1]);
        // each row opens with its colour bar, and its count box follows its goods
        ViewGroup r = (ViewGroup) row(in, 2);
        assertEquals(R.id.tvItemStockSnColor, r.getChildAt(0).getId());
        assertTrue(r.indexOfChild(r.findViewById(R.id.etInputGoodsNumber)) > r.indexOfChild(r.findViewById(R.id.tvItemStockSnGoodsName)));
        type(in, 1, R.id.etInputGoodsNumber, "5");
        type(in, 2, R.id.etInputGoodsNumber, "12");
        clickRight(in);
        // Unlike allots, stock-in needs no confirm dialog after the save button.
        assertEquals("入库成功", toast("入库成功"));
        assertEquals(a.add(new BigDecimal(5)), stock("11", ids[0]));
        assertEquals(b.add(new BigDecimal(12)), stock("11", ids[1]));
        // After a successful stock-in the screen closes.
        assertTrue(in.isFinishing());
    }

    @Test
    public void aGoodsWithoutQuantityIsRefused() {
        NewInOutStockActivity in = open(NewInOutStockActivity.class, new Intent().putExtra("flag", 1));
        String[] ids = choose(in, 2);
        BigDecimal a = stock("11", ids[0]);
        // Only the first goods gets a count; the second is left empty.
        type(in, 1, R.id.etInputGoodsNumber, "5");
        clickRight(in);
        assertEquals("请选择入库商品", toast("请选择入库商品"));
        // The first goods' stock is unchanged too, so nothing is stored when any row lacks a
        // count.
        assertEquals(a, stock("11", ids[0]));
        assertTrue(!in.isFinishing());
    }
}
