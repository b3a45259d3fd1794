/*
 * Extends ICallback with one handler receiving a java.io.File; IRecOrderSucCallback extends it.
 */
package com.daltetix.chadaoforandroid.callback;

import java.io.File;

public interface IReportFileCallback extends ICallback {

    void onReportFileSuccess(File file);
}
