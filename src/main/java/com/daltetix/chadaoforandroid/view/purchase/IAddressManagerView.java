/*
 * Declares one callback that receives a message string when an address change succeeds.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.view.IView;

public interface IAddressManagerView extends IView {

    void onAddressChangeSuccess(String msg);

}
