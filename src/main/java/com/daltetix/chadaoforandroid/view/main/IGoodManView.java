/*
 * Callbacks for goods management that receive a list of ClassGroupList groups and a goods page
 * wrapped in CommonResponse. IStoreGoodManView extends this interface.
 */
package com.daltetix.chadaoforandroid.view.main;

import com.daltetix.chadaoforandroid.bean.ClassGroupList;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IGoodManView extends IView {
    void onGoodClassSuccess(List<ClassGroupList> groups);

    void onGoodSuccess(CommonResponse<GoodsManOBJ> manOBJ);
}
