/*
 * Adds one String-taking callback to ICallback's members.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IIntegralRecordCallback extends ICallback {

    void onIntegralRecordSuc(String response);
}
