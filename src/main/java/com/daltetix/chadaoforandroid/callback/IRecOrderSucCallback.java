/*
 * Adds a String-result handler to IReportFileCallback's File-based handler.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IRecOrderSucCallback extends IReportFileCallback {

    void onRecInfoSuc(String result);
}
