/*
 * Extends ICallback with one String hook and one hook handed a raw okhttp ResponseBody.
 */
package com.daltetix.chadaoforandroid.callback;

import okhttp3.ResponseBody;

public interface ISystemSettingCallback extends ICallback {
    void onVersionSuc(String ob);

    void onApkSuc(ResponseBody responseBody);
}
