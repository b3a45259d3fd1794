/*
 * Callback that reports download progress as an int and delivers the resulting File.
 */
package com.daltetix.chadaoforandroid.apk;

import java.io.File;

public interface DownLoadListener {

    void onResult(File file);

    void updatePublishProgress(int progress);

}
