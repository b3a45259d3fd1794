/*
 * Extends the base callbacks with raw-string hooks for loading entity info, uploading a picture
 * and submitting the entity.
 */
package com.daltetix.chadaoforandroid.view.company.firm;

import com.daltetix.chadaoforandroid.view.IView;

public interface ICompanyEntityView extends IView {
    void onFirmEntitySuccess(String data);

    void onUploadPicSuccess(String data);

    void onSubmitEntitySuccess(String data);
}
