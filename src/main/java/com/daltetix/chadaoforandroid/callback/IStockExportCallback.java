/*
 * Extends ICallback with four success hooks: two take a String, one a File, one an ExcelInfo.
 */
package com.daltetix.chadaoforandroid.callback;

import com.daltetix.chadaoforandroid.bean.ExcelInfo;
import java.io.File;

public interface IStockExportCallback extends ICallback {
    void onTimeSuc(String json);

    void onFileSuc(File resource);

    void onReadExcelResult(ExcelInfo info);

    void onGoodSuc(String json);
}
