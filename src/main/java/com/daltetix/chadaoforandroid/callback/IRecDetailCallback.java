/*
 * Builds on IRecOrderInfoCallback, adding a String handler and a File handler.
 */
package com.daltetix.chadaoforandroid.callback;

import java.io.File;

public interface IRecDetailCallback extends IRecOrderInfoCallback {

    void onCancelOrderSuc(String result);

    void onExportSuc(File file);
}
