/*
 * Matches the goods detail contract for set meals: a parsed meal cart hook plus the same
 * raw-string onChangeNumSuccess quantity hook.
 */
package com.daltetix.chadaoforandroid.view.bill.good;

import com.daltetix.chadaoforandroid.bean.RecMealInfoObj;
import com.daltetix.chadaoforandroid.view.IView;

public interface IRecMealView extends IView {

    /**
     * 套餐购物车
     */
    void onMealInfoSuccess(RecMealInfoObj data);

    /**
     * 修改数量
     */
    void onChangeNumSuccess(String data);

}
