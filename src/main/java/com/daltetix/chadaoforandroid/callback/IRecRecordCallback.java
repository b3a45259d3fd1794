/*
 * Extends ICallback with one handler that receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IRecRecordCallback extends ICallback {

    void onRecRecordSuccess(String result);
}
