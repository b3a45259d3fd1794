/*
 * Callbacks for a purchase cart screen; all four deliver their result as a plain String.
 */
package com.daltetix.chadaoforandroid.view.frag.purchase;

import com.daltetix.chadaoforandroid.view.IView;

public interface IPurchaseGoodCartView extends IView {
    void getShopCarInfoSuccess(String carData);
    void addOrSubtractGoodsSuccess(String o);
    void deleteGoodsSuccess(String o);
    void favoritesFocusGoodsSuccess(String o);
}
