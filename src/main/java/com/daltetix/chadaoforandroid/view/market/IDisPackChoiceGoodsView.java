/*
 * Declares one IView callback that receives goods as a CommonResponse of GoodsManOBJ, the same
 * payload type several stock views use.
 */
package com.daltetix.chadaoforandroid.view.market;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.view.IView;

public interface IDisPackChoiceGoodsView extends IView {
    void onGoodsSuccess(CommonResponse<GoodsManOBJ> list);
}
