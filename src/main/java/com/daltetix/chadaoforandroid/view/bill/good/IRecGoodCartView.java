/*
 * Extends the base callbacks with a hook that delivers parsed cart contents and a raw-string hook
 * for clearing the cart.
 */
package com.daltetix.chadaoforandroid.view.bill.good;

import com.daltetix.chadaoforandroid.bean.GoodCarDataObj;
import com.daltetix.chadaoforandroid.view.IView;

public interface IRecGoodCartView extends IView{

    /**
     * 购物车数据
     */
    void onCartGoodsSuccess(GoodCarDataObj data);

    /**
     * 清空购物车
     */
    void onClearCartSuccess(String data);

}
