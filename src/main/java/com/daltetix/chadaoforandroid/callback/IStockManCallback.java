/*
 * Adds to ICallback one hook taking a String and one taking a File.
 */
package com.daltetix.chadaoforandroid.callback;

import java.io.File;

public interface IStockManCallback extends ICallback {
    void onStockGoodSuc(String json);

    void onInputExcelSuc(File file);
}
