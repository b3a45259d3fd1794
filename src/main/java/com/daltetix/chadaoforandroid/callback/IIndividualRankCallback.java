/*
 * Adds two String-taking callbacks to ICallback's lifecycle methods.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IIndividualRankCallback extends ICallback {

    void onTimeSuc(String response);

    void onRankSuc(String response);
}
