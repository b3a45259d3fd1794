/*
 * Inflates each layout listed in ORDER with the app theme and flattens its view tree into a list,
 * parents first and children in their order. It then checks that every listed view comes before
 * the next one in its row. A pass means the row's views stand top to bottom in the order that row
 * gives. walk builds the list and the test only reads it, so the two share no state beyond that
 * list. One layout, the order statistics screen, also has the captions of its two time pickers
 * checked against fixed text.
 */
package com.daltetix.chadaoforandroid.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens whose code binds tabs, sort keys, filters, a count, a date or a header before their list,
 * and actions after what they act on: each layout reads top to bottom in that order.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutOrderTest {
    /** Each layout, then its views in the order they stand. */
    private static final int[][] ORDER = {
            {R.layout.dialog_layout_pa, R.id.tv_pa_detail, R.id.tv_pa_cancel, R.id.tv_pa_confirm},
            {R.layout.pic_pop_layout, R.id.btnAlbum, R.id.btnPhotoAlbum, R.id.btnCancelAlbum},
            {R.layout.activity_stock_check_result, R.id.recyclerView, R.id.btCheckStockConfirm},
            {R.layout.activity_convert_good, R.id.cbAllGoods, R.id.recyclerView, R.id.tvGoodsNumber, R.id.tvConfirmChooseGoods},
            {R.layout.activity_operate_sys_price, R.id.tvFirmPriceGoodMan, R.id.recyclerView, R.id.tvConfirmAddPurchasePrice},
            {R.layout.activity_man_goods, R.id.rbGoodsManagerUp, R.id.rbGoodsManagerDown, R.id.tvGoodsManagerInventory,
                    R.id.tvGoodsManagerSalesVolume, R.id.tvGoodsManagerTime, R.id.tvGoodsManagerUpDownTotal, R.id.recyclerView},
            {R.layout.frag_purchase_order_layout, R.id.rgFragOrder, R.id.recyclerView},
            {R.layout.activity_favourable, R.id.rbPurchaseFavourableNoUse, R.id.rbPurchaseFavourableUse, R.id.rbPurchaseFavourableExpire, R.id.recyclerView},
            {R.layout.activity_achieve_collect_sync, R.id.rgSyncState, R.id.recyclerView},
            {R.layout.activity_individual_rank, R.id.tvDate, R.id.rgIndividualState, R.id.recyclerView},
            {R.layout.activity_market_action, R.id.tvAllStores, R.id.rgStateOne, R.id.recyclerView},
            {R.layout.activity_staff_analyse_index, R.id.tvAllStores, R.id.rgStateOne, R.id.tvChooseNowTime, R.id.recyclerView},
            {R.layout.activity_staff_analyse_result, R.id.tvHeadStaffDetailPet, R.id.rgStateOne, R.id.llChooseTime, R.id.recyclerView},
            {R.layout.activity_revenue_acc, R.id.tvAllStores, R.id.rgStateOne, R.id.llChooseTime, R.id.recyclerView},
            {R.layout.activity_good_analyse, R.id.tvAllStores, R.id.rgStateOne, R.id.tvChooseNowTime, R.id.recyclerView},
            {R.layout.activity_staff_man, R.id.tvStaffShopName, R.id.tvStaffCount, R.id.recyclerView, R.id.llStaffBottom},
            {R.layout.activity_staff_perform, R.id.tvPerformDate, R.id.tvStaffTarget, R.id.recyclerView},
            {R.layout.activity_order_statistic, R.id.tvOrderStartTime, R.id.tvOrderEndTime, R.id.tvOrderQuery, R.id.recyclerView},
            {R.layout.activity_purchase_eva_info, R.id.tvPurchaseEvaNumber, R.id.tvMeWriteEva, R.id.recyclerView},
            {R.layout.activity_member_more, R.id.tvMemberMoreTitle, R.id.etSearch, R.id.recyclerView},
            {R.layout.activity_firm_staff_man, R.id.tvSearch, R.id.recyclerView, R.id.tpSddStaff, R.id.tpCreateCompany, R.id.tpAcrossMonth},
            {R.layout.activity_firm_man_good, R.id.tvFirmGoodMan, R.id.recyclerView, R.id.tvGoodsManagerUpload, R.id.tvGoodsManagerLead, R.id.tvGoodsManagerGroup},
            {R.layout.activity_stock_allot, R.id.tvAllotBoard, R.id.recyclerView, R.id.tvAllotNewPage},
            {R.layout.activity_part_stock, R.id.tvPartBoard, R.id.recyclerView, R.id.tvPartNewPage},
            {R.layout.activity_stock_detail, R.id.tvBoardSetting, R.id.recyclerView},
            {R.layout.activity_pet_per, R.id.TvPartPersonName, R.id.tvPartBigPersonScale, R.id.tvPartRule, R.id.recyclerView},
            {R.layout.activity_part_front, R.id.tvPartFrontRule, R.id.recyclerView},
            {R.layout.activity_express_detail, R.id.tvExpressDetail, R.id.recyclerView},
            {R.layout.activity_stock_check_rec_detail, R.id.tvStockRecordRemark, R.id.recyclerView},
    };

    /** The views of a tree in the order they stand, parents before their children. */
    private static void walk(View v, List<View> out) {
        // Adding the view before visiting its children gives a pre-order list, so a view nested in
        // an earlier sibling still sits before every later sibling and its children.
        out.add(v);
        if (v instanceof ViewGroup) {
            // Recursion goes as deep as the tree; children are taken by index in the order the
            // group holds them.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void headersStandAboveTheirListsAndActionsAfterWhatTheyActOn() {
        // The theme wrapper lets attributes that the layouts take from R.style.AppTheme resolve
        // while they inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (int[] layout : ORDER) {
            // A null parent is enough here: the test reads only tree order, never sizes or layout
            // params.
            View root = inflater.inflate(layout[0], null);
            List<View> views = new ArrayList<>();
            walk(root, views);
            // The resource entry names make a failure message read as layout name and view names
            // rather than raw ids.
            String name = root.getResources().getResourceEntryName(layout[0]);
            // Index 0 holds the layout id, so pairs start at (1,2). For
            // activity_stock_check_result that is one pair, recyclerView before
            // btCheckStockConfirm. Because each adjacent pair must increase, the whole row is in
            // order.
            for (int i = 2; i < layout.length; i++) {
                // Positions come from indexOf in the pre-order list; a strict less-than means two
                // ids can't name the same view.
                assertTrue(name + ": " + root.getResources().getResourceEntryName(layout[i - 1]) + " stands before " + root.getResources().getResourceEntryName(layout[i]),
                        views.indexOf(root.findViewById(layout[i - 1])) < views.indexOf(root.findViewById(layout[i])));
            }
            // each time picker follows its caption
            if (layout[0] == R.layout.activity_order_statistic) {
                // Only the order statistics layout has its time pickers' captions checked, through
                // AppTestSupport.caption, against the start and end texts.
                assertEquals("开始时间", AppTestSupport.caption(root.findViewById(R.id.tvOrderStartTime)));
                assertEquals("结束时间", AppTestSupport.caption(root.findViewById(R.id.tvOrderEndTime)));
            }
        }
    }
}
