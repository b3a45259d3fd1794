/*
 * Adds a String-result handler and a java.io.File handler to ICallback.
 */
package com.daltetix.chadaoforandroid.callback;

import java.io.File;

public interface IMemberManagerCallback extends ICallback {
    void onMemberListSuccess(String result);

    void onFileSuc(File file);
}
