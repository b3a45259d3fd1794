package com.daltetix.chadaoforandroid.purchase;

import static com.daltetix.chadaoforandroid.AppTestSupport.open;
import static com.daltetix.chadaoforandroid.AppTestSupport.row;
import static com.daltetix.chadaoforandroid.AppTestSupport.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.purchase.CollectGoodActivity;
import com.daltetix.chadaoforandroid.ui.purchase.CollectSupplierActivity;
import com.daltetix.chadaoforandroid.ui.purchase.GoodDetailActivity;
import com.daltetix.chadaoforandroid.ui.purchase.SupplierActivity;
import com.daltetix.chadaoforandroid.ui.purchase.SupplierDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Following a supplier from the mall's supplier list, the followed suppliers (我的 → 关注的供应商), a supplier's 上新 tab, collected goods (我的 → 收藏). */
@RunWith(RobolectricTestRunner.class)
public class SupplierFollowTest {

    @After
    public void tearDown() {
        PurchaseScreens.putTablesBack();
    }

    /** The first supplier's follow button, on the supplier list as the mall's home opens it. */
    private static TextView followButton() {
        SupplierActivity list = open(SupplierActivity.class, new Intent().putExtra("keyword", ""));
        waitRows(list, 1);
        return row(list, 0).findViewById(R.id.tvAdapterSupplierStoreFocusState);
    }

    @Test
    public void aFollowedSupplierShowsFollowedAndIsListedWithItsRating() {
        PurchaseScreens.keepTables();
        TextView follow = followButton();
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertTrue(PurchaseScreens.toast("关注成功！"));
        assertEquals("已关注", followButton().getText().toString());

        CollectSupplierActivity followed = open(CollectSupplierActivity.class, new Intent());
        waitRows(followed, 1);
        assertEquals("好评率：98%", ((TextView) row(followed, 0).findViewById(R.id.tvAdapterFocusSupplierGrade)).getText().toString());
    }

    @Test
    public void aCollectedGoodShowsItsSuppliersAddress() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
        PurchaseScreens.keepTables();
        GoodDetailActivity.startAction(PurchaseScreens.caller(), "9001", "");
        AppTestSupport.next(10000).findViewById(R.id.tvGoodDetailCollect).performClick();
        assertTrue(PurchaseScreens.toast("收藏成功！"));

        CollectGoodActivity collected = open(CollectGoodActivity.class, new Intent());
        waitRows(collected, 1);
        TextView address = row(collected, 0).findViewById(R.id.tvAdapterCollectGoodAddress);
        assertEquals(View.VISIBLE, address.getVisibility());
        assertEquals("杭州市西湖区龙井村", address.getText().toString());
    }

    @Test
    public void aSuppliersNewGoodsShowUnderTheDayTheyCameIn() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
        PurchaseScreens.keepTables();
        SupplierDetailActivity.startAction(PurchaseScreens.caller(), "501");
        SupplierDetailActivity detail = (SupplierDetailActivity) AppTestSupport.next(10000);
        ViewPager pager = detail.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        Fragment tab = detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":2");
        assertTrue(AppTestSupport.waitFor(() -> tab.requireView().findViewById(R.id.recyclerView) != null, 15000));
        BaseQuickAdapter<?, ?> list = PurchaseScreens.listOf(tab.requireView(), R.id.recyclerView, 2);
        // the newest day's header, then its goods, laid out as on screen
        AppTestSupport.layOut(detail);
        RecyclerView rv = list.getRecyclerView();
        View day = rv.findViewHolderForAdapterPosition(list.getHeaderLayoutCount()).itemView;
        View good = rv.findViewHolderForAdapterPosition(list.getHeaderLayoutCount() + 1).itemView;
        assertEquals("2026-11-20", ((TextView) day.findViewById(R.id.tvAdapterNewGoodsTime)).getText().toString());
        assertEquals("明前龙井 一级 250g", ((TextView) good.findViewById(R.id.tvAdapterNewGoodName)).getText().toString());
    }
}
