/*
 * Extends IView with a single callback that receives a list of ShopStaffBean items.
 */
package com.daltetix.chadaoforandroid.view.mine.firm;

import com.daltetix.chadaoforandroid.bean.ShopStaffBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IStaffFirmManView extends IView {
    void onStaffManSuccess(List<ShopStaffBean> shopStaffBeans);
}
