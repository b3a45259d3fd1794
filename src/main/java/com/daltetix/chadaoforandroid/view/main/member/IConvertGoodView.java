/*
 * Single callback delivering a goods page as a CommonResponse of GoodsManOBJ, the same payload
 * that IGoodManView.onGoodSuccess receives.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.view.IView;

public interface IConvertGoodView extends IView {
    void onGoodSuccess(CommonResponse<GoodsManOBJ> manOBJ);

}
