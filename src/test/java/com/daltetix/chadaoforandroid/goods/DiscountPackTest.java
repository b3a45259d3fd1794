/*
 * Robolectric tests for adding a discount package from the marketing home. add() taps the add
 * button on MarketIndexActivity, fills in the name, quota 3, price 520 and a date range, and
 * returns the MarketStateActivity. Goods are then chosen on DisPackChoiceGoodsActivity, and its
 * result is handed back with result(). The tests check the saved bundlings record and the home's
 * count, that a goods priced on a later page keeps its price when the goods are chosen again, and
 * that a package without a name is not sent.
 */
package com.daltetix.chadaoforandroid.goods;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.goods.GoodsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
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

import teabackend.Db;

/** A discount package of two goods, added from the marketing home. */
@RunWith(RobolectricTestRunner.class)
public class DiscountPackTest {

    private MarketIndexActivity index() {
        MarketIndexActivity index = open(MarketIndexActivity.class, new Intent());
        waitRows(index, 1);
        return index;
    }

    private MarketStateActivity add(MarketIndexActivity index, String name) {
        index.findViewById(R.id.tvMarketAddBundling).performClick();
        MarketStateActivity state = next(MarketStateActivity.class);
        ((EditText) state.findViewById(R.id.etAddDiscountPackageName)).setText(name);
        ((EditText) state.findViewById(R.id.etAddDiscountPackageQuota)).setText("3");
        ((EditText) state.findViewById(R.id.etAddDiscountPackageGoodsPrice)).setText("520");
        // The start is tomorrow and the end adds 30 more days, so it falls 31 days from today.
        // Each date goes straight to onTimeSelect after its field is tapped.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        state.findViewById(R.id.tvAddDiscountPackageStartTime).performClick();
        state.onTimeSelect(c.getTime(), null);
        c.add(Calendar.DATE, 30);
        state.findViewById(R.id.tvAddDiscountPackageEndTime).performClick();
        state.onTimeSelect(c.getTime(), null);
        return state;
    }

    @Test
    public void aPackageOfTwoGoodsIsAddedAndListed() {
        MarketIndexActivity index = index();
        int before = rows(index);
        // nanoTime keeps the name unique, since the saved record is found by name in a table other
        // tests also add to.
        String name = "春茶礼盒 " + System.nanoTime();
        MarketStateActivity state = add(index, name);

        state.findViewById(R.id.tvAddDiscountPackageChooseGoods).performClick();
        DisPackChoiceGoodsActivity choice = next(DisPackChoiceGoodsActivity.class);
        waitRows(choice, 2);
        row(choice, 0).performClick();
        row(choice, 1).performClick();
        assertEquals("已选择2件商品", ((TextView) choice.findViewById(R.id.tvGoodsNumber)).getText().toString());
        choice.findViewById(R.id.tvConfirmChooseGoods).performClick();
        assertTrue(choice.isFinishing());
        result(state, choice);
        // The state screen shows the count it received from the choice screen.
        assertEquals("套餐商品：  2件商品", ((TextView) state.findViewById(R.id.tvAddDiscountPackageGoodsNumber)).getText().toString());

        state.findViewById(R.id.tvAddDiscountPackageFinish).performClick();
        assertTrue(AppTestSupport.waitFor(state::isFinishing, 20000));
        List<JSONObject> saved = records("bundlings", b -> name.equals(b.getString("bl_name")));
        assertEquals(1, saved.size());
        assertEquals(2, saved.get(0).getJSONArray("goods_ids").size());
        // The 520 typed is stored with two places.
        assertEquals("520.00", saved.get(0).getString("bl_discount_price"));

        result(index, state);
        // After receiving the state screen's result, the home reloads, and both its row count and
        // its counter grow by one.
        assertTrue(AppTestSupport.waitFor(() -> rows(index) == before + 1, 20000));
        assertEquals(String.valueOf(before + 1), ((TextView) index.findViewById(R.id.tvMarketBundlingCount)).getText().toString());
    }

    @Test
    public void goodsFromTheSecondPageKeepTheirPriceWhenTheGoodsAreChosenAgain() {
        Db db = AppTestSupport.backend().db();
        // The goods and stock tables are copied and put back in finally, so the added goods do not
        // leak into other tests.
        JSONArray goods = (JSONArray) db.table("goods").clone();
        JSONArray stock = (JSONArray) db.table("stock").clone();
        try {
            // twelve more goods held by the store, the last of them on the second page
            for (int i = 1; i <= 12; i++) {
                // Ids 901 to 912 are copies of goods 305, and only 912 is priced 150.00, the rest
                // 38.00. A stock row with shop "11" and state "1" is added for each.
                JSONObject g = (JSONObject) db.find("goods", "cg_id", "305").clone();
                g.put("cg_id", String.valueOf(900 + i));
                g.put("goods_price", i == 12 ? "150.00" : "38.00");
                db.table("goods").add(g);
                JSONObject held = new JSONObject();
                held.put("shop_id", "11");
                held.put("cg_id", String.valueOf(900 + i));
                held.put("goods_state", "1");
                db.table("stock").add(held);
            }
            MarketStateActivity state = add(index(), "二页套餐 " + System.nanoTime());
            TextView total = state.findViewById(R.id.tvAddDiscountPackageGoodsTitlePrice);
            state.findViewById(R.id.tvAddDiscountPackageChooseGoods).performClick();
            DisPackChoiceGoodsActivity choice = next(DisPackChoiceGoodsActivity.class);
            // The first page holds 15 rows, so 912 is not yet loaded.
            assertTrue(AppTestSupport.waitFor(() -> choice.getAdapter() != null && choice.getAdapter().getData().size() == 15, 20000));
            // The rest is loaded page by page: loadMoreToLoading fires the adapter's load-more
            // listener, and each pass waits for the row count to grow.
            while (choice.hasMore) {
                int loaded = choice.getAdapter().getData().size();
                choice.getAdapter().getLoadMoreModule().loadMoreToLoading();
                assertTrue(AppTestSupport.waitFor(() -> choice.getAdapter().getData().size() > loaded, 20000));
            }
            // Finds 912's position in the fully loaded list.
            int last = 0;
            while (!"912".equals(choice.getAdapter().getData().get(last).goods_id)) last++;
            row(choice, 0).performClick();
            row(choice, last).performClick();
            choice.findViewById(R.id.tvConfirmChooseGoods).performClick();
            result(state, choice);
            String both = total.getText().toString();
            // The total for the two picks must contain 830.
            assertTrue(both, both.contains("830"));

            // chosen again, confirmed before the second page is shown: its price still counts
            state.findViewById(R.id.tvAddDiscountPackageChooseGoods).performClick();
            // The second choice screen is seeded with both ids, and 912's price stays null until
            // its page loads.
            DisPackChoiceGoodsActivity again = next(DisPackChoiceGoodsActivity.class);
            assertTrue(AppTestSupport.waitFor(() -> again.getAdapter() != null && again.getAdapter().getData().size() == 15, 20000));
            // Confirming with only the first page loaded fetches the next page before finishing,
            // hence the wait for isFinishing.
            again.findViewById(R.id.tvConfirmChooseGoods).performClick();
            assertTrue(AppTestSupport.waitFor(again::isFinishing, 20000));
            result(state, again);
            // The total is the same as after the first choice.
            assertEquals(both, total.getText().toString());
        } finally {
            db.table("goods").clear();
            db.table("goods").addAll(goods);
            db.table("stock").clear();
            db.table("stock").addAll(stock);
        }
    }

    @Test
    public void aPackageWithoutNameIsNotSent() {
        MarketIndexActivity index = index();
        int before = records("bundlings", b -> true).size();
        MarketStateActivity state = add(index, "");
        state.findViewById(R.id.tvAddDiscountPackageFinish).performClick();
        assertEquals("请输入活动名称", toast("请输入活动名称"));
        // This only lets 300 ms pass, so a request sent by mistake would have time to land before
        // the count is checked.
        AppTestSupport.waitFor(() -> false, 300);
        assertEquals(before, records("bundlings", b -> true).size());
        assertTrue(!state.isFinishing());
    }
}
