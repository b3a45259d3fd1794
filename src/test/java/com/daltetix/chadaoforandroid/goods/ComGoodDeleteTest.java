/*
 * Adds a good with a unique name straight into the backend's goods table and opens
 * ComGoodManActivity. It finds that good's row by the cg_id the insert returned, then deletes it
 * through the row's delete button and the confirm dialog. Finally it checks the success toast and
 * that no goods row with that cg_id is left.
 */
package com.daltetix.chadaoforandroid.goods;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.goods.GoodsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.ui.me.ComGoodManActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A catalogue good that no store holds, deleted from goods management. */
@RunWith(RobolectricTestRunner.class)
public class ComGoodDeleteTest {

    @Test
    public void aGoodWithoutStockIsDeleted() {
        // true keeps the keys in insertion order; the nanoTime suffix keeps the name unique
        // between runs.
        JSONObject g = new JSONObject(true);
        g.put("c_id", "1");
        g.put("goods_name", "竹制茶盘 " + System.nanoTime());
        g.put("goods_price", "88.00");
        // add returns the row with its assigned cg_id, which is the key for finding and checking
        // it.
        String id = backend().db().add("goods", "cg_id", g).getString("cg_id");
        ComGoodManActivity man = open(ComGoodManActivity.class, new Intent());
        waitRows(man, 1);
        List<GoodsOBJ> data = ((ComGoodManActivity.FirmGoodAdapter) list(man).getAdapter()).getData();
        int pos = 0;
        while (pos < data.size() && !id.equals(data.get(pos).cg_id)) pos++;
        assertTrue("listed", pos < data.size());

        row(man, pos).findViewById(R.id.tvfGoodsManDel).performClick();
        dialog().findViewById(R.id.btn_pos).performClick();
        // toast waits for the given message, and its result must equal the success message.
        assertEquals("商品删除成功！", toast("商品删除成功！"));
        // records returns the goods rows matching the predicate, which must be none once the
        // delete has gone through.
        assertEquals(0, records("goods", x -> id.equals(x.getString("cg_id"))).size());
    }
}
