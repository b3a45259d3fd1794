/*
 * Callback contract extending IView that receives order query results as a list of OrderQueryBean
 * entries.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.bean.OrderQueryBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IOrderStaticView extends IView {

    void onOrderInfoSuccess(List<OrderQueryBean> orderQueryBeanList);

}
