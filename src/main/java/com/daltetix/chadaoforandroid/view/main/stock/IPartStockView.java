/*
 * Declares one IView callback that receives part-stock data as a CommonResponse of StockPartBean,
 * which the implementer unwraps itself.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.StockPartBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IPartStockView extends IView {
    void onPartStockSuccess(CommonResponse<StockPartBean> partStockObjCommonResponse);
}
