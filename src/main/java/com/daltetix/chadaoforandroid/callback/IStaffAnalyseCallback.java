/*
 * Extends IStoresCallback with one handler that receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IStaffAnalyseCallback extends IStoresCallback {

    void onStaffAnalyseSuc(String result);
}
