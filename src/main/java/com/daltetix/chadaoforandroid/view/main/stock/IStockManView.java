/*
 * Declares IView callbacks that receive goods stock as a CommonResponse of GoodsManOBJ and an
 * Excel file handed over as a java.io.File.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.view.IView;

import java.io.File;

public interface IStockManView extends IView {
    void onStockGoodSuccess(CommonResponse<GoodsManOBJ> list);

    void onInputExcelSuccess(File excel);
}
