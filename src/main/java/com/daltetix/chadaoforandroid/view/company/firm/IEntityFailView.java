/*
 * Extends the base callbacks with one raw-string hook for entity info results.
 */
package com.daltetix.chadaoforandroid.view.company.firm;

import com.daltetix.chadaoforandroid.view.IView;

public interface IEntityFailView extends IView {
    void onEntityInfoSuccess(String data);
}
