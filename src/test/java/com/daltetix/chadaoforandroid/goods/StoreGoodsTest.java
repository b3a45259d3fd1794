/*
 * Opens the store's goods screen, picking the tab with the flag extra, and checks its tabs against
 * the backend. The shelf tab must offer only the take-off action on its rows. The off-shelf tab
 * must list no good that shop 11 has on its shelf. On the shelf tab, the 时间 and 库存 headers must
 * sort the list by added time and by stock, ascending first and descending after a second tap. The
 * sorted helper decides the direction from neighbouring keys plus a first-versus-last check.
 */
package com.daltetix.chadaoforandroid.goods;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.ui.main.good.GoodsManActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/** The store's goods, opened from the home tab's 商品: the goods on the shelf (flag 0), each offered for taking off, and those off it (flag 1). */
@RunWith(RobolectricTestRunner.class)
public class StoreGoodsTest {

    @Test
    public void theShelfTabOpensFirstAndOffersOnlyTakingOff() {
        // Flag 0 must open on the shelf tab with its radio button checked.
        GoodsManActivity man = open(GoodsManActivity.class, new Intent().putExtra("flag", 0));
        assertTrue(((RadioButton) man.findViewById(R.id.rbGoodsManagerUp)).isChecked());
        waitRows(man, 1);
        View goods = row(man, 0);
        // A shelf row shows the take-off action and hides the put-on one.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.tvpGoodsManagerDown).getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.tvpGoodsManagerUp).getVisibility());
    }

    @Test
    public void theOffShelfTabListsOnlyGoodsOffTheStoresShelf() {
        GoodsManActivity man = open(GoodsManActivity.class, new Intent().putExtra("flag", 1));
        waitRows(man, 1);
        // Collects the cg_ids that shop 11 has on its shelf (goods_state 1); the listed goods'
        // goods_id is compared against these.
        Set<String> onShelf = AppTestSupport.backend().db().rows("stock", s -> "11".equals(s.getString("shop_id")) && "1".equals(s.getString("goods_state")))
                .stream().map(s -> s.getString("cg_id")).collect(Collectors.toSet());
        // Good 305 has no stock row in the store and must still appear as off the shelf.
        assertTrue(man.getAdapter().getData().stream().anyMatch(g -> "305".equals(g.goods_id))); // 竹制茶则: not in the store
        assertTrue(man.getAdapter().getData().stream().noneMatch(g -> onShelf.contains(g.goods_id)));
    }

    /** 时间 and 库存 sort the shelf by the time the goods were added and by the store's stock: the upper arrow ascending, a second tap descending. */
    @Test
    public void theSortHeadersOrderTheShelfByTheirKeyBothWays() {
        GoodsManActivity man = open(GoodsManActivity.class, new Intent().putExtra("flag", 0));
        waitRows(man, 2);
        // The added time is read from the backend goods record found by cg_id and compared as a
        // string. Stock is compared numerically as a BigDecimal.
        Function<GoodsOBJ, String> added = g -> backend().db().find("goods", "cg_id", g.goods_id).getString("goods_addtime");
        Function<GoodsOBJ, BigDecimal> stock = g -> new BigDecimal(g.goods_storage);
        // Before any tap, the shelf is already ascending by added time.
        assertTrue(sorted(man, added, 1));
        man.findViewById(R.id.tvGoodsManagerTime).performClick();
        assertTrue(waitFor(() -> sorted(man, added, -1), 20000));
        man.findViewById(R.id.tvGoodsManagerInventory).performClick();
        assertTrue(waitFor(() -> sorted(man, stock, 1), 20000));
        man.findViewById(R.id.tvGoodsManagerInventory).performClick();
        assertTrue(waitFor(() -> sorted(man, stock, -1), 20000));
    }

    /** Whether the listed goods run by the key one way (1 up, -1 down), first and last apart. */
    private static <K extends Comparable<K>> boolean sorted(GoodsManActivity man, Function<GoodsOBJ, K> key, int way) {
        // For way 1, any neighbour pair that steps down fails, while equal neighbours are allowed.
        // The final check requires the first key to differ from the last in the right direction,
        // so an all-equal list passes neither way. For example, 1,2,2,5 with way 1 has no downward
        // step, and 1 compared with 5 gives -1, which equals -way, so it passes. An empty list
        // throws, which is why at least two rows are awaited.
        List<K> keys = man.getAdapter().getData().stream().map(key).collect(Collectors.toList());
        for (int i = 1; i < keys.size(); i++) {
            if (Integer.signum(keys.get(i).compareTo(keys.get(i - 1))) == -way) return false;
        }
        return Integer.signum(keys.get(0).compareTo(keys.get(keys.size() - 1))) == -way;
    }
}
