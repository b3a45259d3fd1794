/*
 * Checks the purchase mall's brand screen and the mall home that leads to it. The brand tests open
 * BrandActivity directly and read its adapter, while the home test signs in, rebuilds the mall's
 * tabs and follows the home list's entries. Rows are read as views only after layOut, because a
 * RecyclerView creates no row views until it is laid out.
 */
package com.daltetix.chadaoforandroid.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.PurchaseHomeDetailBean;
import com.daltetix.chadaoforandroid.ui.procurement.ProcurementIndexActivity;
import com.daltetix.chadaoforandroid.ui.procurement.factory.ProcurementFactory;
import com.daltetix.chadaoforandroid.ui.purchase.BrandActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseGoodListActivity;
import com.daltetix.chadaoforandroid.ui.purchase.SupplierActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** The mall's brands (PurchaseHomeFragment -> BrandActivity): the store's own first, then each kind by its tab. */
@RunWith(RobolectricTestRunner.class)
public class BrandTest {

    @Test
    public void eachTabListsItsBrandsUnderTheirInitials() {
        BrandActivity brands = AppTestSupport.open(BrandActivity.class, new Intent());
        // Waits for the first two entries: position 0 is a letter row with initial Q, position 1
        // the first brand under it.
        AppTestSupport.waitRows(brands, 2);
        assertEquals("Q", brands.getAdapter().getItem(0).brand_initial);
        assertEquals("清泉", brands.getAdapter().getItem(1).brand_name);
        // a letter row shows its letter only, a brand cell its picture and name, four to a line
        AppTestSupport.layOut(brands);
        assertEquals(4, ((GridLayoutManager) AppTestSupport.list(brands).getLayoutManager()).getSpanCount());
        // Each row type inflates its own layout, so the other type's view is absent and
        // findViewById returns null.
        assertNull(AppTestSupport.row(brands, 0).findViewById(R.id.tvAdapterBrandName));
        assertNull(AppTestSupport.row(brands, 1).findViewById(R.id.tvAdapterInitial));

        ((RadioButton) brands.findViewById(R.id.rbTeaSetBrand)).setChecked(true);
        assertEquals(2, brands.getAdapter().getItemCount());
        assertEquals("陶然", brands.getAdapter().getItem(1).brand_name);
    }

    /** A brand's cell opens the goods list of that brand alone. */
    @Test
    public void aBrandOpensItsOwnGoods() {
        BrandActivity brands = AppTestSupport.open(BrandActivity.class, new Intent());
        AppTestSupport.waitRows(brands, 2);
        AppTestSupport.layOut(brands);
        AppTestSupport.row(brands, 1).performClick();
        PurchaseGoodListActivity goods = (PurchaseGoodListActivity) AppTestSupport.next(5000);
        // The goods list loads asynchronously, so the adapter is waited for; exactly one goods
        // name shows the list was limited to the brand clicked.
        assertTrue(AppTestSupport.waitFor(() -> goods.getAdapter() != null, 20000));
        assertEquals(List.of("狮峰龙井 特级 500g"), goods.getAdapter().getData().stream().map(g -> g.goods_name).collect(Collectors.toList()));
    }

    /** The mall's home shows the banner, the notices, the icon row (供应商, the goods classes) and the brand entry before the goods; 供应商 and the brand entry open their screens. */
    @Test
    public void theMallHomeShowsItsSectionsAndItsEntriesOpenTheirScreens() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
        ProcurementFactory.destroy(); // what leaving the mall does: its tabs are built anew
        ProcurementIndexActivity.startAction(PurchaseScreens.caller());
        ProcurementIndexActivity mall = (ProcurementIndexActivity) AppTestSupport.next(10000);
        // The home fragment is added after the activity starts, so its tag is polled before
        // requireView is called, which would throw without a view.
        AppTestSupport.waitFor(() -> mall.getSupportFragmentManager().findFragmentByTag("PurchaseHomeFragment") != null, 10000);
        View home = mall.getSupportFragmentManager().findFragmentByTag("PurchaseHomeFragment").requireView();
        BaseQuickAdapter<?, ?> list = PurchaseScreens.listOf(home, R.id.recyclerView, 7);
        List<PurchaseHomeDetailBean> rows = list.getData().stream().map(o -> (PurchaseHomeDetailBean) o).collect(Collectors.toList());
        // Only the first seven item types are fixed; rows after the GoodsList header are not
        // checked. Positions 2 to 4 are the three icon rows, exactly what subList(2, 5) takes
        // below.
        assertEquals(List.of("topBanner", "bulletin", "iconList", "iconList", "iconList", "AdvList", "GoodsList"),
                rows.stream().limit(7).map(b -> b.itemType).collect(Collectors.toList()));
        // The banner row holds two slides.
        assertEquals(2, rows.get(0).itemContentList.size());
        assertEquals("春茶预售开启", rows.get(1).itemContentList.get(0).title);
        assertEquals(List.of("供应商", "绿茶", "茶具"), rows.subList(2, 5).stream().map(b -> b.itemContentList.get(0).name).collect(Collectors.toList()));

        // findViewByPosition returns null for a position not yet laid out, hence layOut first;
        // position 2 is the 供应商 icon row.
        AppTestSupport.layOut(mall);
        RecyclerView rv = home.findViewById(R.id.recyclerView);
        rv.getLayoutManager().findViewByPosition(2).performClick();
        assertTrue(AppTestSupport.next(5000) instanceof SupplierActivity);
        // Laid out again after the first click started another screen; position 5 is the AdvList
        // row that serves as the brand entry.
        AppTestSupport.layOut(mall);
        rv.getLayoutManager().findViewByPosition(5).performClick();
        assertTrue(AppTestSupport.next(5000) instanceof BrandActivity);
    }
}
