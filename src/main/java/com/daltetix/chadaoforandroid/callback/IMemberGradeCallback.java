/*
 * Four String-result handlers extend ICallback; implementers must define all four plus inherited
 * ones.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMemberGradeCallback extends ICallback {
    void onGradeInfoSuc(String result);

    void onSaveGradeSuc(String result);

    void onEditGradeSuc(String result);

    void onDelGradeSuc(String result);
}
