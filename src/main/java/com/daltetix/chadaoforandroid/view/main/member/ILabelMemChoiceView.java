/*
 * Single callback delivering member choices for a tag as a CommonResponse of
 * ShopTagChooseDatasBean.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.ShopTagChooseDatasBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface ILabelMemChoiceView extends IView {
    void onMemInfoSuccess(CommonResponse<ShopTagChooseDatasBean> memDataObj);
}
