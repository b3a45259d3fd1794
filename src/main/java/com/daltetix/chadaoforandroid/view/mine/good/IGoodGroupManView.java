/*
 * Extends IView with three callbacks: the first receives a CommonResponse of GoodGroupObj, and the
 * other two each receive a String.
 */
package com.daltetix.chadaoforandroid.view.mine.good;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodGroupObj;
import com.daltetix.chadaoforandroid.view.IView;

public interface IGoodGroupManView extends IView {
    void onGoodsSuccess(CommonResponse<GoodGroupObj> commonResponse);
    void onAddGoodGroupSuccess(String result);
    void onMoveGoodSuccess(String result);
}
