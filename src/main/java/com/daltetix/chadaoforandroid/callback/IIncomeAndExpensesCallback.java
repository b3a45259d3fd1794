/*
 * ICallback plus a single method receiving a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IIncomeAndExpensesCallback extends ICallback {

    void onExpensesSuc(String response);
}
