/*
 * Single callback reporting an integral conversion result as a String.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.view.IView;

public interface IIntegralConvertView extends IView {
    void onConvertSuccess(String o);
}
