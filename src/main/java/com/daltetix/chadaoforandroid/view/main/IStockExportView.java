/*
 * Callbacks for stock export: a goods list, a File, Excel contents read into ExcelInfo, and a time
 * String.
 */
package com.daltetix.chadaoforandroid.view.main;

import com.daltetix.chadaoforandroid.bean.ExcelInfo;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.view.IView;

import java.io.File;
import java.util.List;

public interface IStockExportView extends IView {

    void onGoodSuccess(List<GoodsOBJ> goodsOBJ);

    void onFileSuccess(File file);

    void onReadExcelResult(ExcelInfo infos);

    void onTimeSuc(String time);
}
