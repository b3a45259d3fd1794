/*
 * Extends ICallback with two handlers, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMemberDetailCallback extends ICallback {

    void onMemDetailSuc(String result);

    void onDelMemberSuc(String result);
}
