/*
 * Extends the base callbacks with one hook that delivers company manager data already parsed into
 * a CompanyManagerObj.
 */
package com.daltetix.chadaoforandroid.view.company.firm;

import com.daltetix.chadaoforandroid.bean.CompanyManagerObj;
import com.daltetix.chadaoforandroid.view.IView;

public interface ICompanyManView extends IView {
    void onCompanyManSuccess(CompanyManagerObj info);
}
