/*
 * Extends ICallback with two handlers, each given a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMemberSpeciallyCallback extends ICallback {

    void onMemberInfoSuc(String result);

    void onSubmitSuc(String result);
}
