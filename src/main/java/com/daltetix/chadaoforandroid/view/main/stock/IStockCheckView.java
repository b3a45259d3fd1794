/*
 * Declares IView callbacks for stock check data: goods type groups as ClassGroupList entries,
 * goods as a CommonResponse of GoodsManOBJ, and check detail rows.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.bean.ClassGroupList;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.bean.StockRecordDetailListObj;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.ArrayList;
import java.util.List;

public interface IStockCheckView extends IView {
    void onGoodTypeSuccess(List<ClassGroupList> groupLists);

    void onGoodSuccess(CommonResponse<GoodsManOBJ> list);

    /**
     * The parameter is a concrete ArrayList rather than a List, so callers must pass that exact
     * type.
     */
    void onCheckDataSuccess(ArrayList<StockRecordDetailListObj> list);
}
