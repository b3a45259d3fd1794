/*
 * Single callback that receives search results as a plain list of strings.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IPurchaseGoodSearchView extends IView {

    void onSearchResultSuccess(List<String> dataList);

}
