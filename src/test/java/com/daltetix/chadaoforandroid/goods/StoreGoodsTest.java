package com.daltetix.chadaoforandroid.goods;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.main.good.GoodsManActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store's goods, opened from the home tab's 商品 (flag 0): the goods on the shelf, each offered for taking off. */
@RunWith(RobolectricTestRunner.class)
public class StoreGoodsTest {

    @Test
    public void theShelfTabOpensFirstAndOffersOnlyTakingOff() {
        GoodsManActivity man = open(GoodsManActivity.class, new Intent().putExtra("flag", 0));
        assertTrue(((RadioButton) man.findViewById(R.id.rbGoodsManagerUp)).isChecked());
        waitRows(man, 1);
        View goods = row(man, 0);
        assertEquals(View.VISIBLE, goods.findViewById(R.id.tvpGoodsManagerDown).getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.tvpGoodsManagerUp).getVisibility());
    }
}
