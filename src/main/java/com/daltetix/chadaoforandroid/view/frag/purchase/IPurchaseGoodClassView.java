/*
 * Single callback that hands a goods-classification screen its ClassifyBean page data.
 */
package com.daltetix.chadaoforandroid.view.frag.purchase;

import com.daltetix.chadaoforandroid.bean.ClassifyBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IPurchaseGoodClassView extends IView {

    void onPageInfoSuccess(ClassifyBean beans);

}
