/*
 * Inherits the IReportFileView callbacks and adds one hook that receives reception info as a raw
 * string.
 */
package com.daltetix.chadaoforandroid.view.bill.good;

import com.daltetix.chadaoforandroid.view.report.IReportFileView;

public interface IRecOrderSucView extends IReportFileView{

    /**
     * 接待信息
     */
    void onRecInfoSuccess(String data);
}
