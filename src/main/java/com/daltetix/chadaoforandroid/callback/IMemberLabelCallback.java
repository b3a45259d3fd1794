/*
 * Extends ICallback with one handler that receives a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMemberLabelCallback extends ICallback {
    void onMemberLabelSuc(String result);
}
