/*
 * Extends ICallback with three methods, each taking a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IGoodGroupManCallback extends ICallback {
    void onGoodsSuc(String response);

    void onAddGoodGroupSuc(String response);

    void onMoveGoodSuc(String response);
}
