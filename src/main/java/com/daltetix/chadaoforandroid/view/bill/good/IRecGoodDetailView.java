/*
 * Extends the base callbacks with a parsed goods info hook and a raw-string hook for changing a
 * cart item's quantity.
 */
package com.daltetix.chadaoforandroid.view.bill.good;

import com.daltetix.chadaoforandroid.bean.RecGoodInfoObj;
import com.daltetix.chadaoforandroid.view.IView;

public interface IRecGoodDetailView extends IView {

    /**
     * 获取商品信息
     */
    void onGoodInfoSuccess(RecGoodInfoObj data);

    /**
     * 购物车改数量
     */
    void onChangeNumSuccess(String data);
}
