/*
 * Declares one IView callback that receives stock check records as a CommonResponse of
 * CheckStockRecordObj, passed to the implementer still wrapped.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.bean.CheckStockRecordObj;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.view.IView;

public interface IStockCheckRecView extends IView {
    void onStockCheckRecSuccess(CommonResponse<CheckStockRecordObj> beanCommonResponse);
}
