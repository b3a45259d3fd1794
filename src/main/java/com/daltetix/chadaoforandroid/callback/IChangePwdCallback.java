/*
 * Adds one String-taking success method to the ICallback contract.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IChangePwdCallback extends ICallback{
    void onSuccessChangePwd(String response);
}
