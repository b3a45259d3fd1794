/*
 * Robolectric tests of the check table screen. A test downloads the table into the app's files,
 * fills in two counts with POI, and feeds the bytes back through a faked document picker. It then
 * expects the parsed counts in the static StockCheckActivity.S_EXCEL_INFO. Because that field is
 * static, openExport clears it first, so each test sees only what its own upload sets.
 */
package com.daltetix.chadaoforandroid.stock;

import static com.daltetix.chadaoforandroid.AppTestSupport.*;
import static com.daltetix.chadaoforandroid.stock.StockScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.AppTestSupport;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.ui.stock.StockCheckActivity;
import com.daltetix.chadaoforandroid.ui.stock.StockExportActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/** The check table: downloaded into the app's own files, filled in, and read back for the check (opened from StockCheckActivity). */
@RunWith(RobolectricTestRunner.class)
public class StockExportTest {

    /**
     * S_EXCEL_INFO stays set between tests unless cleared here, so both the null check and the
     * wait for a value depend on this reset.
     */
    private StockExportActivity openExport() {
        StockCheckActivity.S_EXCEL_INFO = null;
        StockExportActivity export = open(StockExportActivity.class, new Intent());
        TextView time = export.findViewById(R.id.tv_last_upload_time);
        // The last-upload-time label is filled once the screen has loaded, so waiting for it comes
        // before any click.
        assertTrue(AppTestSupport.waitFor(() -> time.getText().toString().startsWith("上次上传时间："), 20000));
        return export;
    }

    /**
     * Stands in for a user picking a file: the content resolver serves the given bytes for the
     * URI, and the picker's result is delivered with that URI.
     */
    private void pick(Activity export, byte[] file) {
        Uri uri = Uri.parse("content://picked/table.xlsx");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(file));
        Intent[] picker = new Intent[1];
        // the file picker (the download before it started the send-file screen)
        assertTrue(AppTestSupport.waitFor(() -> (picker[0] = Shadows.shadowOf(export).getNextStartedActivity()) != null
                && Intent.ACTION_OPEN_DOCUMENT.equals(picker[0].getAction()), 20000));
        Shadows.shadowOf(export).receiveResult(picker[0], Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void theDownloadedTableFilledInForTwoGoodsComesBackToTheCheck() throws Exception {
        StockExportActivity export = openExport();
        export.findViewById(R.id.tv_download_table).performClick();
        assertEquals("下载成功", toast("下载成功"));
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("excel");
        String name = MmkvUtil.gainStr("shop_name") + "-库存盘点表.xlsx"; // as the screen names it
        File table = new File(dir, name);
        // The table is looked for in the external files directory first, then under the internal
        // files directory, both in an excel folder.
        if (!table.exists()) table = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "excel"), name);
        assertTrue(table.exists());
        byte[] filled;
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(table))) {
            Sheet sheet = book.getSheetAt(0);
            // Row 1 is the header row, and column 4 takes the counted stock; a blank cell leaves
            // that goods' stock unchanged.
            assertEquals("盘点库存（不填即为不变库存）", sheet.getRow(1).getCell(4).getStringCellValue());
            assertTrue(sheet.getPhysicalNumberOfRows() >= 4);
            // Rows 2 and 3 are the first two goods; they get "9" and "10" (i + 7 for i = 2 and 3),
            // written as text cells.
            for (int i = 2; i <= 3; i++) sheet.getRow(i).createCell(4).setCellValue(String.valueOf(i + 7));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            book.write(out);
            filled = out.toByteArray();
        }
        export.findViewById(R.id.tv_upload_table).performClick();
        pick(export, filled);
        // Parsing happens off the click, so the static field is polled for up to 20 seconds.
        assertTrue(AppTestSupport.waitFor(() -> StockCheckActivity.S_EXCEL_INFO != null, 20000));
        // Only the two filled rows count, since empty cells leave the stock unchanged.
        assertEquals(2, StockCheckActivity.S_EXCEL_INFO.infoMap.size());
        assertTrue(StockCheckActivity.S_EXCEL_INFO.infoMap.containsValue("9"));
        assertTrue(StockCheckActivity.S_EXCEL_INFO.infoMap.containsValue("10"));
        // The screen ends with RESULT_CODE for the check screen that started it.
        assertEquals(StockExportActivity.RESULT_CODE, Shadows.shadowOf(export).getResultCode());
    }

    @Test
    public void aFileThatIsNoTableIsRefused() {
        StockExportActivity export = openExport();
        export.findViewById(R.id.tv_upload_table).performClick();
        // These bytes are not a workbook, so parsing fails and shows the failure toast.
        pick(export, "not a table".getBytes());
        assertEquals("表格解析失败", toast("表格解析失败"));
        // A failed parse leaves the cleared static field null.
        assertNull(StockCheckActivity.S_EXCEL_INFO);
    }
}
