/*
 * Extends IView with three callbacks: one takes a list of AcrossMonthResultBean, and the other two
 * each take a String.
 */
package com.daltetix.chadaoforandroid.view.mine.firm;

import com.daltetix.chadaoforandroid.bean.AcrossMonthResultBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IAcrossMonthView extends IView{
    void onAcrossMonthInfoSuccess(List<AcrossMonthResultBean> acrossMonthResultBeans );
    void onDelMonthSuccess(String result);
    void onSaveAcrossSuccess(String result);
}
