/*
 * Extends ICallback with a single String-taking method.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IFastForeStageDetailCallback extends ICallback {

    void onForeDetailSuc(String response);
}
