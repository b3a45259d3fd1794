/*
 * View side of the goods popup: the raw add-to-cart reply and the parsed goods list.
 */
package com.daltetix.chadaoforandroid.popup.net.view;

import com.daltetix.chadaoforandroid.bean.AddShopGoodsListBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IGoodPopView extends IView {
  void onSuccess(String result);

  void onGoodInfoSuccess(AddShopGoodsListBean bean);
}
