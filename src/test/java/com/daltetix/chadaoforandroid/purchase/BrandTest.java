package com.daltetix.chadaoforandroid.purchase;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RadioButton;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.purchase.BrandActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mall's brands (PurchaseHomeFragment -> BrandActivity): the store's own first, then each kind by its tab. */
@RunWith(RobolectricTestRunner.class)
public class BrandTest {

    @Test
    public void eachTabListsItsBrandsUnderTheirInitials() {
        BrandActivity brands = AppTestSupport.open(BrandActivity.class, new Intent());
        AppTestSupport.waitRows(brands, 2);
        assertEquals("Q", brands.getAdapter().getItem(0).brand_initial);
        assertEquals("清泉", brands.getAdapter().getItem(1).brand_name);

        ((RadioButton) brands.findViewById(R.id.rbTeaSetBrand)).setChecked(true);
        assertEquals(2, brands.getAdapter().getItemCount());
        assertEquals("陶然", brands.getAdapter().getItem(1).brand_name);
    }
}
