/*
 * Extends the base callbacks with three success hooks: history categories as a plain list of
 * ClassGroupList, history goods wrapped in a CommonResponse, and the raw-string result of adding
 * to the cart.
 */
package com.daltetix.chadaoforandroid.view.bill.good;

import com.daltetix.chadaoforandroid.bean.ClassGroupList;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IRecGiftView extends IView {


    /**
     * 商品历史分类
     */
    void onGoodTypeSuccess(List<ClassGroupList> goodInfoObj);
    /**
     * 商品历史
     */
    void onGoodsSuccess(CommonResponse<GoodsManOBJ> data);


    /**
     * 加入购物车
     */
    void onSaveCartSuccess(String data);
}
