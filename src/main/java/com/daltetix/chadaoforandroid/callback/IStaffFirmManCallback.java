/*
 * Extends ICallback with one handler that receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStaffFirmManCallback extends ICallback {
    void onStaffManSuc(String result);
}
