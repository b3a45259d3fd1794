/*
 * Extends IStoresCallback with a single handler that receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMemberAnalyseInfoCallback extends IStoresCallback {
    void onMembersInfoSuc(String result);
}
