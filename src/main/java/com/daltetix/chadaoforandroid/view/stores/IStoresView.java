/*
 * Base for the store-based analysis views here; implementers receive the store list as
 * StoreAllBean items.
 */
package com.daltetix.chadaoforandroid.view.stores;

import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IStoresView extends IView {

    void onStoresSuccess(List<StoreAllBean> beanList);
}
