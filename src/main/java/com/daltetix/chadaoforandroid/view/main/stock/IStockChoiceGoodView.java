/*
 * Declares IView callbacks that receive goods type groups as ClassGroupList entries and goods as a
 * CommonResponse of GoodsManOBJ; IStockCheckView has the same pair, but names its goods callback
 * onGoodSuccess.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.bean.ClassGroupList;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IStockChoiceGoodView extends IView {
    void onGoodTypeSuccess(List<ClassGroupList> groupLists);

    void onGoodsSuccess(CommonResponse<GoodsManOBJ> list);
}
