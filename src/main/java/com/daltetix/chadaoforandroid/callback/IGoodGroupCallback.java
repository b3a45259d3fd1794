/*
 * Four String-taking callbacks extending ICallback; implementers must define every one.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IGoodGroupCallback extends ICallback {
    void onGroupsSuc(String response);

    void onSortSuc(String response);

    void onEditGroupSuc(String response);

    void onNewGroupSuc(String response);
}
