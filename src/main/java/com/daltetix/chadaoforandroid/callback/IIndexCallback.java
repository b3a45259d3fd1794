/*
 * Two callbacks take a String; the third receives an OkHttp ResponseBody instead.
 */
package com.daltetix.chadaoforandroid.callback;

import okhttp3.ResponseBody;

public interface IIndexCallback extends ICallback {

    void getIndexResult(String response);

    void onVersionSuc(String result);

    void onApkSuc(ResponseBody body);
}
