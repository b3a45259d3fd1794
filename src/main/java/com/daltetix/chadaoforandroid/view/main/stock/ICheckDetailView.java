/*
 * Declares one IView callback that receives stock record detail still wrapped in a CommonResponse,
 * so the implementer unwraps StockRecordDetailObj itself.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.StockRecordDetailObj;
import com.daltetix.chadaoforandroid.view.IView;

public interface ICheckDetailView extends IView {
    void onRecDetailSuccess(CommonResponse<StockRecordDetailObj> recordDetailObjCommonResponse);
}
