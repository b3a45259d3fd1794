/*
 * Single callback that hands express detail to the implementer as an ExpressDetailBean.
 */
package com.daltetix.chadaoforandroid.view.purchase.order;

import com.daltetix.chadaoforandroid.bean.ExpressDetailBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface ILookExpressView extends IView {

    void onExpressSuc(ExpressDetailBean expressDetailBean);

}
