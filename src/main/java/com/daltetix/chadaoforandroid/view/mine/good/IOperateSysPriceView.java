/*
 * Extends IView with three callbacks that receive a list of ClassGroupList, a CommonResponse
 * wrapping PurchaseGoodObj, and a String respectively.
 */
package com.daltetix.chadaoforandroid.view.mine.good;

import com.daltetix.chadaoforandroid.bean.ClassGroupList;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.PurchaseGoodObj;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IOperateSysPriceView extends IView {
    void onGoodsClassSuccess(List<ClassGroupList> groupLists);
    void onGoodsSuccess(CommonResponse<PurchaseGoodObj> commonResponse);
    void onSubmitPriceSuccess(String result);
}
