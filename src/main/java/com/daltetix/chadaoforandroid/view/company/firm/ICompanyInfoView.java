/*
 * Extends the base callbacks with raw-string hooks for loading and saving firm information.
 */
package com.daltetix.chadaoforandroid.view.company.firm;

import com.daltetix.chadaoforandroid.view.IView;

public interface ICompanyInfoView extends IView{
    void onFirmInfoSuccess(String data);

    void onSaveFirmInfoSuccess(String data);
}
