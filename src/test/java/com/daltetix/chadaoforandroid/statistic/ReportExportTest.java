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
        DeriveActivity derive = AppTestSupport.open(DeriveActivity.class, new Intent().putExtra("flag", flag).putExtra("type", type).putExtra("extra", ""));
        if (pickDates) {
            for (int field : new int[]{R.id.tvDeriveStartTime, R.id.tvDeriveEndTime}) {
                derive.findViewById(field).performClick();
                java.util.ArrayList<android.view.View> submit = new java.util.ArrayList<>();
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
        Activity done = AppTestSupport.next(20000);
        assertTrue(done instanceof ExcelSucActivity);
        return new File(done.getIntent().getStringExtra("extra"));
    }

    /** 利润统计 with its default period (the last month): a file of its own, each store's profit its takings less its costs. */
    @Test
    public void theProfitExportHoldsTheProfitOfTheStore() throws Exception {
        File file = export(0, "10", false);
        assertTrue(file.getName(), file.isFile() && file.getName().startsWith("利润统计") && file.getName().endsWith(".xls"));
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file))) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals("利润统计", sheet.getSheetName());
            assertEquals("利润", sheet.getRow(1).getCell(6).getStringCellValue());
            Row store = sheet.getRow(2);
            assertEquals("清泉茶业·西湖店", store.getCell(0).getStringCellValue());
            assertTrue(store.getCell(1).getNumericCellValue() > 0);
            double costs = 0;
            for (int i = 2; i <= 5; i++) costs += store.getCell(i).getNumericCellValue();
            assertEquals(store.getCell(1).getNumericCellValue() - costs, store.getCell(6).getNumericCellValue(), 0.001);
        }
    }

    /** 欠账统计 of today: the store's bill on account (9103, 李茗, 396) and its total. */
    @Test
    public void theDebtExportListsTheBillsOnAccountOfThePeriod() throws Exception {
        File file = export(4, "11", true);
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file))) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals("欠账统计", sheet.getSheetName());
            assertEquals("李茗", sheet.getRow(2).getCell(2).getStringCellValue());
            assertEquals(396, sheet.getRow(2).getCell(3).getNumericCellValue(), 0.001);
            assertEquals("合计", sheet.getRow(sheet.getLastRowNum()).getCell(0).getStringCellValue());
        }
    }
}
