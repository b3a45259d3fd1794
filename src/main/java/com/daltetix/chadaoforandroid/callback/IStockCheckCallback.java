/*
 * Extends ICallback with two String-result handlers and one that receives an ArrayList of
 * StockRecordDetailListObj.
 */
package com.daltetix.chadaoforandroid.callback;

import com.daltetix.chadaoforandroid.bean.StockRecordDetailListObj;

import java.util.ArrayList;

public interface IStockCheckCallback extends ICallback {

    void onGoodTypeSuc(String result);

    void onGoodSuc(String result);

    void onCheckDataSuc(ArrayList<StockRecordDetailListObj> result);
}
