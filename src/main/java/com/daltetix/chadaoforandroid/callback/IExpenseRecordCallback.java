/*
 * ICallback plus one method that takes a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IExpenseRecordCallback extends ICallback {

    void onExpenseSuc(String response);
}
