package com.daltetix.chadaoforandroid.stock;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.stock.StockScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.stock.NewInOutStockActivity;
import com.daltetix.chadaoforandroid.ui.stock.StockWarnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** The store's stock warning level, opened from StockManActivity's menu, and the warning it raises. */
@RunWith(RobolectricTestRunner.class)
public class StockWarnTest {

    /**
     * The value StockWarnActivity loads and saves: the alarm field of shop 11's row.
     */
    private String alarm() {
        return AppTestSupport.backend().db().find("shops", "shop_id", "11").getString("alarm");
    }

    @Test
    public void theWarningLevelIsShownAndSaved() {
        StockWarnActivity warn = open(StockWarnActivity.class, new Intent());
        EditText level = warn.findViewById(R.id.etStockGoodsWarning);
        String shown = alarm();
        // The field fills after an asynchronous load, so the test waits up to 20 s for it to show
        // the stored value.
        assertTrue(AppTestSupport.waitFor(() -> shown.equals(level.getText().toString()), 20000));
        level.setText("8");
        clickRight(warn);
        assertEquals("保存成功", toast("保存成功"));
        assertEquals("8", alarm());
        assertTrue(warn.isFinishing());
    }

    @Test
    public void aStockOutToTheStoresLevelRaisesAWarning() {
        // flag 2 opens the document as a stock-out.
        NewInOutStockActivity out = open(NewInOutStockActivity.class, new Intent().putExtra("flag", 2));
        String id = choose(out, 1)[0];
        // The level is set one below the current stock: with 10 in stock the level is 9, and
        // taking out 1 leaves exactly 9, reaching the level.
        BigDecimal left = stock("11", id).subtract(BigDecimal.ONE);
        String before = alarm();
        StockWarnActivity warn = open(StockWarnActivity.class, new Intent());
        EditText level = warn.findViewById(R.id.etStockGoodsWarning);
        // Waits for the loaded value first; otherwise the late load could overwrite the level
        // typed next.
        AppTestSupport.waitFor(() -> level.getText().length() > 0, 20000);
        level.setText(left.toPlainString());
        clickRight(warn);
        assertEquals("保存成功", toast("保存成功"));

        // Messages are counted before the stock-out, so the check is relative to any rows earlier
        // tests left.
        int warnings = AppTestSupport.backend().db().rows("messages", m -> id.equals(m.getString("goods_id"))).size();
        type(out, 1, R.id.etInputGoodsNumber, "1");
        clickRight(out);
        assertEquals("出库成功", toast("出库成功"));
        assertEquals(left, stock("11", id));
        assertEquals(warnings + 1, AppTestSupport.backend().db().rows("messages", m -> id.equals(m.getString("goods_id"))).size());
        AppTestSupport.backend().db().find("shops", "shop_id", "11").put("alarm", before);
    }

    @Test
    public void anEmptyLevelIsRefused() {
        StockWarnActivity warn = open(StockWarnActivity.class, new Intent());
        EditText level = warn.findViewById(R.id.etStockGoodsWarning);
        // The old level is read only after the screen has loaded it.
        AppTestSupport.waitFor(() -> level.getText().length() > 0, 20000);
        String before = alarm();
        level.setText("");
        clickRight(warn);
        assertEquals("请输入预警数量", toast("请输入预警数量"));
        // A refused save must leave the stored alarm untouched.
        assertEquals(before, alarm());
    }
}
