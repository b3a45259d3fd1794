/*
 * Extends ICallback with two handlers, each receiving a String argument.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStaffManCallback extends ICallback {
    void onStaffsInfoSuc(String content);

    void onStaffActiveSuc(String result);
}
