/*
 * Adds a single String-taking success callback to the ICallback contract.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IAchieveResultCallback extends ICallback {
    /**
     * 业绩详情
     *
     * @param response
     */
    void onAchieveSuc(String response);
}
