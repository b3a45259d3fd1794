/*
 * Two String-result handlers over ICallback; IRecDetailCallback and ISquareAccCallback extend
 * this.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IRecOrderInfoCallback extends ICallback {

    void onRecOrderInfoSuc(String result);

    void onOrderStateSuc(String result);
}
