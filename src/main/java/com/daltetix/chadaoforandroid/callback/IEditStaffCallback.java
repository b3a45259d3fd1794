/*
 * Extends IStoresCallback with three methods, each receiving a String response.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IEditStaffCallback extends IStoresCallback {
    void onStaffInfoSuc(String response);

    void onDelStaffSuc(String response);

    void onSaveStaffInfoSuc(String response);
}
