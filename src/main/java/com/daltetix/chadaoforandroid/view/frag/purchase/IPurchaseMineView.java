/*
 * Single callback delivering a balance check result as a String.
 */
package com.daltetix.chadaoforandroid.view.frag.purchase;

import com.daltetix.chadaoforandroid.view.IView;

public interface IPurchaseMineView extends IView {
    void onCheckMoneySuccess(String balanceDatas);
}
