/*
 * Adds one String-result handler to whatever IStoresCallback already requires of implementers.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMemberAnalyseCallback extends IStoresCallback {
    void onMemberAnalyseInfoSuc(String result);
}
