/*
 * One generic callback, onResult, that reports its outcome as a string.
 */
package com.daltetix.chadaoforandroid.view.purchase.order;

import com.daltetix.chadaoforandroid.view.IView;

public interface IOrderReturnView extends IView {

    void onResult(String msg);

}
