/*
 * Tests the supplier side of the mall. It covers following a supplier and finding it among the
 * followed suppliers, and collecting goods from the goods detail and finding them listed with
 * their ship-from address. It also covers the 上新 and 动态 tabs of a supplier's page, and the 会员
 * screen for a supplier the shop has not joined and for one it belongs to. Every test calls
 * PurchaseScreens.keepTables before it changes anything, directly or through a helper, and
 * tearDown always restores the tables afterwards.
 */
package com.daltetix.chadaoforandroid.purchase;

import static com.daltetix.chadaoforandroid.AppTestSupport.next;
import static com.daltetix.chadaoforandroid.AppTestSupport.open;
import static com.daltetix.chadaoforandroid.AppTestSupport.row;
import static com.daltetix.chadaoforandroid.AppTestSupport.waitFor;
import static com.daltetix.chadaoforandroid.AppTestSupport.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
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

/**
 * Following a supplier from the mall's supplier list, the followed suppliers (我的 → 关注的供应商),
 * a supplier's 上新 tab, collected goods (我的 → 收藏), and applying to be a supplier's member from
 * its page (会员).
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierFollowTest {

    @After
    public void tearDown() {
        // Restores the tables that each test saved as it began.
        PurchaseScreens.putTablesBack();
    }

    /** The first supplier's follow button, on the supplier list as the mall's home opens it. */
    private static TextView followButton() {
        // Each call opens a new list screen, so the button shows the follow state the backend
        // holds at that moment.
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
        // A fresh list is opened to prove the follow was stored, not just drawn on the tapped
        // button.
        assertEquals("已关注", followButton().getText().toString());

        CollectSupplierActivity followed = open(CollectSupplierActivity.class, new Intent());
        waitRows(followed, 1);
        // The followed supplier's row shows its rating as 好评率 followed by a percentage.
        assertEquals("好评率：98%", ((TextView) row(followed, 0).findViewById(R.id.tvAdapterFocusSupplierGrade)).getText().toString());
    }

    /** The goods' detail shows its member price, retail price and where it ships from; collected, it is listed with that address. */
    @Test
    public void aCollectedGoodShowsItsSuppliersAddress() {
        AppTestSupport.backend();
        AppTestSupport.signIn();
        PurchaseScreens.keepTables();
        GoodDetailActivity.startAction(PurchaseScreens.caller(), "9001", "");
        Activity detail = AppTestSupport.next(10000);
        TextView price = detail.findViewById(R.id.tvMemberPriceState);
        // The goods load after the screen opens, so the price is waited for and the other fields
        // are read once it has arrived.
        assertTrue(waitFor(() -> "520.00".contentEquals(price.getText()), 15000));
        assertEquals("零售价：680.00", ((TextView) detail.findViewById(R.id.tvMarketPrice)).getText().toString());
        assertEquals("发货地 杭州市西湖区龙井村", ((TextView) detail.findViewById(R.id.tvPurchaseGoodAddress)).getText().toString());
        // one price shows: the tiers or the member price, as the goods' terms say
        assertTrue(detail.findViewById(R.id.tvMeasurePriceOne).isShown() != detail.findViewById(R.id.tvMemberPriceState).isShown());
        // 供应商 … 购买 form one bar below the goods
        View bar = (View) detail.findViewById(R.id.tvGoodDetailBuy).getParent();
        // The buy and supplier views share one parent bar, and the pager comes before that bar in
        // the screen's child order.
        assertEquals(bar, detail.findViewById(R.id.tvGoodDetailSupplier).getParent());
        ViewGroup screen = (ViewGroup) bar.getParent();
        assertTrue(screen.indexOfChild(detail.findViewById(R.id.viewPager)) < screen.indexOfChild(bar));
        detail.findViewById(R.id.tvGoodDetailCollect).performClick();
        assertTrue(PurchaseScreens.toast("收藏成功！"));

        CollectGoodActivity collected = open(CollectGoodActivity.class, new Intent());
        waitRows(collected, 1);
        TextView address = row(collected, 0).findViewById(R.id.tvAdapterCollectGoodAddress);
        assertEquals(View.VISIBLE, address.getVisibility());
        assertEquals("杭州市西湖区龙井村", address.getText().toString());
    }

    /** A tab of 龙井村茶农合作社's page (501), as the mall opens it. */
    private static Fragment supplierTab(int index) {
        // Signs in and saves the tables before the page opens, so whatever a tab test changes is
        // put back by tearDown.
        AppTestSupport.backend();
        AppTestSupport.signIn();
        PurchaseScreens.keepTables();
        SupplierDetailActivity.startAction(PurchaseScreens.caller(), "501");
        SupplierDetailActivity detail = (SupplierDetailActivity) AppTestSupport.next(10000);
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // Selecting the page makes the pager create that tab's fragment.
        pager.setCurrentItem(index);
        // A FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>; index
        // 2 gives the tag ending in :2.
        Fragment tab = detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + index);
        // Waits only for the tab's view to hold its list, since the list's data may still be
        // loading.
        assertTrue(AppTestSupport.waitFor(() -> tab.requireView().findViewById(R.id.recyclerView) != null, 15000));
        return tab;
    }

    @Test
    public void aSuppliersNewGoodsShowUnderTheDayTheyCameIn() {
        Fragment tab = supplierTab(2);
        BaseQuickAdapter<?, ?> list = PurchaseScreens.listOf(tab.requireView(), R.id.recyclerView, 2);
        // the newest day's header, then its goods, laid out as on screen
        AppTestSupport.layOut(tab.requireActivity());
        RecyclerView rv = list.getRecyclerView();
        // The first position after the headers is the newest day's header, and the next position
        // is its first goods.
        View day = rv.findViewHolderForAdapterPosition(list.getHeaderLayoutCount()).itemView;
        View good = rv.findViewHolderForAdapterPosition(list.getHeaderLayoutCount() + 1).itemView;
        assertEquals("2026-11-20", ((TextView) day.findViewById(R.id.tvAdapterNewGoodsTime)).getText().toString());
        assertEquals("明前龙井 一级 250g", ((TextView) good.findViewById(R.id.tvAdapterNewGoodName)).getText().toString());
    }

    /** The 动态 tab's filters keep the posts of their kind: the supplier's one post is a new arrival, none is a best seller. */
    @Test
    public void aSuppliersNewsKeepsThePostsOfTheKindPicked() {
        View tab = supplierTab(3).requireView();
        RecyclerView posts = tab.findViewById(R.id.recyclerView);
        PurchaseScreens.listOf(tab, R.id.recyclerView, 1);
        tab.findViewById(R.id.rbShopDetailTrendsHot).performClick();
        // The best-seller filter must empty the list. The new-arrival filter then brings back the
        // one post.
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().isEmpty(), 15000));
        tab.findViewById(R.id.rbShopDetailNewTrends).performClick();
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().size() == 1, 15000));
    }

    /** A supplier's page as the mall opens it, and its 会员 button tapped. */
    private static Activity memberScreen(String storeId, String storeName) {
        AppTestSupport.backend();
        AppTestSupport.signIn();
        // Does not call keepTables; the tests that use this helper call it first.
        SupplierDetailActivity.startAction(PurchaseScreens.caller(), storeId);
        Activity supplier = next(10000);
        TextView name = supplier.findViewById(R.id.tvShopDetailName);
        // Waits for the supplier's name before tapping 会员, so the page has loaded its store.
        assertTrue(waitFor(() -> storeName.equals(name.getText().toString()), 15000));
        supplier.findViewById(R.id.tvShopDetailMember).performClick();
        return next(10000);
    }

    /** A supplier's 会员 button: a shop not yet its member sends an application and sees it waiting. */
    @Test
    public void aMemberApplicationToASupplierIsSentAndShownWaiting() {
        PurchaseScreens.keepTables();
        Activity member = memberScreen("502", "宜兴紫砂陶器厂");
        // The views are null-checked while the membership state loads, until the application form
        // is shown.
        assertTrue(waitFor(() -> member.findViewById(R.id.llSubmitApply) != null
                && member.findViewById(R.id.llSubmitApply).getVisibility() == View.VISIBLE, 15000));
        assertEquals("宜兴紫砂陶器厂", ((TextView) member.findViewById(R.id.tvMemberSpeciallyName)).getText().toString());
        // Not yet a member: the waiting view stays hidden while the form shows.
        assertEquals(View.GONE, member.findViewById(R.id.llSubmitApplyIng).getVisibility());

        ((EditText) member.findViewById(R.id.etSubmitReason)).setText("长期订货");
        member.findViewById(R.id.tvSubmitApply).performClick();
        // Sending the application swaps the form for the waiting view, which repeats the reason
        // given.
        assertTrue(waitFor(() -> member.findViewById(R.id.llSubmitApplyIng).getVisibility() == View.VISIBLE, 15000));
        assertEquals(View.GONE, member.findViewById(R.id.llSubmitApply).getVisibility());
        assertEquals("申请理由：长期订货", ((TextView) member.findViewById(R.id.tvSubmitApplyReasonIng)).getText().toString());
        // The application stored for store 502 must have entry_type "2". get() throws if the
        // shop's enrollments hold no row for that store.
        assertEquals("2", PurchaseScreens.rows("mall_enrollments").stream().filter(e -> "502".equals(e.getString("store_id"))).findFirst().get().getString("entry_type"));
    }

    /** A shop the supplier has taken in sees its membership, its grade by what it ordered there (520.00) and, on a tap, the grades. */
    @Test
    public void aSupplierMemberSeesItsMembership() {
        PurchaseScreens.keepTables();
        Activity member = memberScreen("501", "龙井村茶农合作社"); // the data file's shop is its member

        assertTrue(waitFor(() -> member.findViewById(R.id.tvMemberSpeciallySuccess) != null, 15000));
        assertEquals("您是龙井村茶农合作社的会员", ((TextView) member.findViewById(R.id.tvMemberSpeciallySuccess)).getText().toString());
        assertEquals("银卡会员", ((TextView) member.findViewById(R.id.tvMemberSuccessGrade)).getText().toString());
        // The member view's nested ListView holds three rows.
        assertEquals(3, ((ListView) member.findViewById(R.id.nestMemberSuccessListView)).getAdapter().getCount());
        View grades = member.findViewById(R.id.llLookMemberExplainDetail);
        // The grades explanation starts hidden, and a tap on llLookMemberExplain shows it.
        assertEquals(View.GONE, grades.getVisibility());
        member.findViewById(R.id.llLookMemberExplain).performClick();
        assertEquals(View.VISIBLE, grades.getVisibility());
    }
}
