/*
 * Extends IView with three callbacks: one receives a CommonResponse wrapping GoodsManOBJ, one a
 * String, and one a list of ClassGroupList.
 */
package com.daltetix.chadaoforandroid.view.mine.good;

import com.daltetix.chadaoforandroid.bean.ClassGroupList;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IComGoodManView extends IView {
    void onFirmGoodsSuccess(CommonResponse<GoodsManOBJ> response);
    void onDelGoodSuccess(String result);
    void onGoodClassSuccess(List<ClassGroupList> classGroupLists);
}
