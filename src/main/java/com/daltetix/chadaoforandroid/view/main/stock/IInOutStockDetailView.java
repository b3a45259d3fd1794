/*
 * Declares one IView callback that receives stock detail data as a CommonResponse of
 * GoodsDetailOBJ, which the implementer unwraps itself.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsDetailOBJ;
import com.daltetix.chadaoforandroid.view.IView;

public interface IInOutStockDetailView extends IView {
    void onStockDetailSuccess(CommonResponse<GoodsDetailOBJ> list);
}
