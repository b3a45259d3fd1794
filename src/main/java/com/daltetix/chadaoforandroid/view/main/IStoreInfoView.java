/*
 * Callbacks for store info editing: base info arrives as a String, brand and type data as a nested
 * BaseInfoGcOrBrand bean, and three save results as Strings.
 */
package com.daltetix.chadaoforandroid.view.main;

import com.daltetix.chadaoforandroid.bean.BaseInfoGcOrBrand;
import com.daltetix.chadaoforandroid.view.IView;

public interface IStoreInfoView extends IView {

    void getStoreInfoSuccess(String basicInfo);

    void getBrandTypeSuccess(BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean datasBean);

    void saveTypeSuccess(String o);

    void saveBrandSuccess(String o);

    void saveInfoSuccess(String o);
}
