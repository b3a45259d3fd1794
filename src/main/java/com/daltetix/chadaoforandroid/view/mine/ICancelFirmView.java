/*
 * Declares IView callbacks that each receive a string result, for the phone step, for verification
 * and for dismissing the firm.
 */
package com.daltetix.chadaoforandroid.view.mine;

import com.daltetix.chadaoforandroid.view.IView;

public interface ICancelFirmView extends IView {
    void onPhoneSuccess(String result);

    void onVerifySuccess(String result);

    void onDismissFirmSuccess(String result);
}
