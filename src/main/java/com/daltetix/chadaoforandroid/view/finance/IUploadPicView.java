/*
 * Extends the base callbacks with one raw-string hook for a finished picture upload.
 */
package com.daltetix.chadaoforandroid.view.finance;

import com.daltetix.chadaoforandroid.view.IView;

public interface IUploadPicView extends IView {
    void onUploadSuccess(String data);
}
