/*
 * export drives the export screen as a statistics screen opens it, with flag and type choosing the
 * report. It checks the form's order and optionally confirms today in each visible date picker. It
 * then chooses store 11 in the store dialog, confirms, and takes the written file's path from the
 * success screen's "extra" extra. Each test opens that .xls with POI's HSSFWorkbook and checks the
 * sheet name, captions and values. The debt test moves one order's time to today and restores it
 * in finally, because the backend row is shared.
 */
package com.daltetix.chadaoforandroid.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreChoiceLotDialog;
import com.daltetix.chadaoforandroid.ui.statistic.DeriveActivity;
import com.daltetix.chadaoforandroid.ui.statistic.ExcelSucActivity;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;

/** 导出 of the statistics screens: each report's sheet, for the store and period chosen on the export screen. */
@RunWith(RobolectricTestRunner.class)
public class ReportExportTest {

    /** The export screen as a statistics screen opens it; store 11 chosen, the dates picked when asked; the file it wrote. */
    private static File export(int flag, String type, boolean pickDates) throws Exception {
        // extra starts empty. The success screen's intent later carries the file path in it.
        DeriveActivity derive = AppTestSupport.open(DeriveActivity.class, new Intent().putExtra("flag", flag).putExtra("type", type).putExtra("extra", ""));
        // the form reads 开始时间, 结束时间, 选择门店, then 确认
        android.view.ViewGroup form = (android.view.ViewGroup) derive.findViewById(R.id.tvConfirmDerive).getParent();
        int[] order = {R.id.tvDeriveStartTime, R.id.llDeriveEndTime, R.id.llDeriveStore, R.id.tvConfirmDerive};
        // Each id in order must sit before the next one among the form's children.
        for (int i = 1; i < order.length; i++) assertTrue(form.indexOfChild(derive.findViewById(order[i - 1])) < form.indexOfChild(derive.findViewById(order[i])));
        if (pickDates) {
            for (int field : new int[]{R.id.tvDeriveStartTime, R.id.tvDeriveEndTime}) {
                // Date fields hidden for this report are skipped.
                if (!derive.findViewById(field).isShown()) continue;
                derive.findViewById(field).performClick();
                java.util.ArrayList<android.view.View> submit = new java.util.ArrayList<>();
                // The picker's confirm button is found by its 确认 text in the dialog's decor view,
                // and the first match is clicked.
                ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(submit, "确认", android.view.View.FIND_VIEWS_WITH_TEXT);
                submit.get(0).performClick(); // today
            }
        }
        derive.findViewById(R.id.tvDeriveChooseStore).performClick();
        assertTrue(AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof StoreChoiceLotDialog, 10000));
        Dialog stores = ShadowDialog.getLatestDialog();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) stores.findViewById(R.id.recyclerView)).getAdapter();
        int at = 0;
        while (!"11".equals(((StoreAllBean) rows.getItem(at)).shop_id)) at++;
        ((StoreChoiceLotDialog) stores).onItemClick(rows, null, at);
        stores.findViewById(R.id.tvDialogConfirmStore).performClick();
        derive.findViewById(R.id.tvConfirmDerive).performClick();
        // Writing the file can take longer, so this wait allows 20000.
        Activity done = AppTestSupport.next(20000);
        assertTrue(done instanceof ExcelSucActivity);
        return new File(done.getIntent().getStringExtra("extra"));
    }

    /** 利润统计 with its default period (the last month): a file of its own, each store's profit its takings less its costs. */
    @Test
    public void theProfitExportHoldsTheProfitOfTheStore() throws Exception {
        File file = export(0, "10", false);
        // The file name is the failure message, so a failed check shows what was written.
        assertTrue(file.getName(), file.isFile() && file.getName().startsWith("利润统计") && file.getName().endsWith(".xls"));
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file))) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals("利润统计", sheet.getSheetName());
            // Row 1 holds the captions, and column 6 is the profit column.
            assertEquals("利润", sheet.getRow(1).getCell(6).getStringCellValue());
            Row store = sheet.getRow(2);
            assertEquals("清泉茶业·西湖店", store.getCell(0).getStringCellValue());
            assertTrue(store.getCell(1).getNumericCellValue() > 0);
            double costs = 0;
            // Columns 2 to 5 are costs. Profit must equal takings in column 1 less their sum, so
            // takings of 1000 with costs of 300 give 700.
            for (int i = 2; i <= 5; i++) costs += store.getCell(i).getNumericCellValue();
            assertEquals(store.getCell(1).getNumericCellValue() - costs, store.getCell(6).getNumericCellValue(), 0.001);
        }
    }

    /** 欠账统计 of today: the store's bill on account (9103, 李茗, 396, put at 23:50 of the app's day) and its total. */
    @Test
    public void theDebtExportListsTheBillsOnAccountOfThePeriod() throws Exception {
        com.alibaba.fastjson.JSONObject bill = AppTestSupport.backend().db().find("orders", "order_id", "9103");
        // Sets add_time to epoch seconds for 23:50 today in the default zone, so a today-only
        // export includes bill 9103. put returns the old value for the restore.
        Object was = bill.put("add_time", String.valueOf(java.time.LocalDate.now().atTime(23, 50).atZone(java.time.ZoneId.systemDefault()).toEpochSecond()));
        File file;
        try {
            file = export(4, "11", true);
        } finally {
            bill.put("add_time", was);
        }
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file))) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals("欠账统计", sheet.getSheetName());
            // Row 2 is the first bill row. Column 2 holds the customer and column 3 the amount.
            assertEquals("李茗", sheet.getRow(2).getCell(2).getStringCellValue());
            assertEquals(396, sheet.getRow(2).getCell(3).getNumericCellValue(), 0.001);
            // The last row holds the total.
            assertEquals("合计", sheet.getRow(sheet.getLastRowNum()).getCell(0).getStringCellValue());
        }
    }

    /** 店铺对比 of this month: the sheet's columns carry the screen's captions. */
    @Test
    public void theStoreContrastExportUsesTheScreensCaptions() throws Exception {
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(export(1, "7", true)))) {
            // Row 1 holds the captions, and columns 5 and 6 must match the screen's wording.
            Row head = book.getSheetAt(0).getRow(1);
            assertEquals("卡次出货", head.getCell(5).getStringCellValue());
            assertEquals("零售出货", head.getCell(6).getStringCellValue());
        }
    }
}
