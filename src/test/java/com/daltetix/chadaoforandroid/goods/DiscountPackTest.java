/*
 * Adds a discount package from the marketing home and checks that an unnamed package is refused.
 * The add screen is filled in by a shared helper, and two goods are chosen on the choice screen.
 * That screen's result is handed back to the add screen. Saving must then store exactly one
 * bundlings record with both goods and the price, and the result passed back to the home must
 * raise its row count and count label by one. The unnamed case must leave the backend count
 * unchanged and keep the screen open.
 */
package com.daltetix.chadaoforandroid.goods;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.goods.GoodsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.market.DisPackChoiceGoodsActivity;
import com.daltetix.chadaoforandroid.ui.market.MarketIndexActivity;
import com.daltetix.chadaoforandroid.ui.market.MarketStateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

/** A discount package of two goods, added from the marketing home. */
@RunWith(RobolectricTestRunner.class)
public class DiscountPackTest {

    private MarketIndexActivity index() {
        MarketIndexActivity index = open(MarketIndexActivity.class, new Intent());
        waitRows(index, 1);
        return index;
    }

    /**
     * Fills name, quota 3 and price 520, then sets both dates by tapping each time field and
     * passing a date straight to onTimeSelect rather than going through a picker dialog.
     */
    private MarketStateActivity add(MarketIndexActivity index, String name) {
        index.findViewById(R.id.tvMarketAddBundling).performClick();
        MarketStateActivity state = next(MarketStateActivity.class);
        ((EditText) state.findViewById(R.id.etAddDiscountPackageName)).setText(name);
        ((EditText) state.findViewById(R.id.etAddDiscountPackageQuota)).setText("3");
        ((EditText) state.findViewById(R.id.etAddDiscountPackageGoodsPrice)).setText("520");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        state.findViewById(R.id.tvAddDiscountPackageStartTime).performClick();
        state.onTimeSelect(c.getTime(), null);
        // The calendar already stands one day ahead, so the end date falls 31 days from today,
        // which is 30 days after the start.
        c.add(Calendar.DATE, 30);
        state.findViewById(R.id.tvAddDiscountPackageEndTime).performClick();
        state.onTimeSelect(c.getTime(), null);
        return state;
    }

    @Test
    public void aPackageOfTwoGoodsIsAddedAndListed() {
        MarketIndexActivity index = index();
        int before = rows(index);
        // The nanoTime suffix makes the name unique, so the later lookup by bl_name can match only
        // this package.
        String name = "春茶礼盒 " + System.nanoTime();
        MarketStateActivity state = add(index, name);

        state.findViewById(R.id.tvAddDiscountPackageChooseGoods).performClick();
        DisPackChoiceGoodsActivity choice = next(DisPackChoiceGoodsActivity.class);
        waitRows(choice, 2);
        row(choice, 0).performClick();
        row(choice, 1).performClick();
        // The counter label confirms that both taps registered as selections before the choice is
        // confirmed.
        assertEquals("已选择2件商品", ((TextView) choice.findViewById(R.id.tvGoodsNumber)).getText().toString());
        choice.findViewById(R.id.tvConfirmChooseGoods).performClick();
        assertTrue(choice.isFinishing());
        // The choice screen has only set its result; result() delivers it to the add screen so the
        // goods count label updates.
        result(state, choice);
        assertEquals("套餐商品：  2件商品", ((TextView) state.findViewById(R.id.tvAddDiscountPackageGoodsNumber)).getText().toString());

        state.findViewById(R.id.tvAddDiscountPackageFinish).performClick();
        assertTrue(AppTestSupport.waitFor(state::isFinishing, 20000));
        List<JSONObject> saved = records("bundlings", b -> name.equals(b.getString("bl_name")));
        assertEquals(1, saved.size());
        assertEquals(2, saved.get(0).getJSONArray("goods_ids").size());
        // The price typed as 520 is stored with two decimals.
        assertEquals("520.00", saved.get(0).getString("bl_discount_price"));

        // The add screen's result is handed to the home so it reloads its list; the row count and
        // the count label must both reach the earlier count plus one.
        result(index, state);
        assertTrue(AppTestSupport.waitFor(() -> rows(index) == before + 1, 20000));
        assertEquals(String.valueOf(before + 1), ((TextView) index.findViewById(R.id.tvMarketBundlingCount)).getText().toString());
    }

    @Test
    public void aPackageWithoutNameIsNotSent() {
        MarketIndexActivity index = index();
        // Counts all bundlings records, so any record created by the refused save would show up in
        // the comparison.
        int before = records("bundlings", b -> true).size();
        MarketStateActivity state = add(index, "");
        state.findViewById(R.id.tvAddDiscountPackageFinish).performClick();
        assertEquals("请输入活动名称", toast("请输入活动名称"));
        // A poll that never succeeds only waits 300 ms, giving any stray request time to land
        // before the count is compared again.
        AppTestSupport.waitFor(() -> false, 300);
        assertEquals(before, records("bundlings", b -> true).size());
        assertTrue(!state.isFinishing());
    }
}
