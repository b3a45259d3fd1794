/*
 * Extends IView with two callbacks, receiving a CompanyManagerObj and a String respectively.
 */
package com.daltetix.chadaoforandroid.view.mine.store;

import com.daltetix.chadaoforandroid.bean.CompanyManagerObj;
import com.daltetix.chadaoforandroid.view.IView;

public interface IStoreManView extends IView {
    void onStoresSuccess(CompanyManagerObj companyManagerObj);

    void onChangeStoreNameSuccess(String result);
}
