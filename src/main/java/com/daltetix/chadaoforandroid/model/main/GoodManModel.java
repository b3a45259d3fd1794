/*
 * Fetches a company's goods list and the goods category list for a screen that implements
 * IGoodManCallback. The public goods method turns its string arguments into a parameter map and
 * hands it to a protected overload, which sends that map with the stored key. The category method
 * sends only the key. Each request runs on the io scheduler and reports back on the Android main
 * thread, where the raw response text goes to the callback.
 */
package com.daltetix.chadaoforandroid.model.main;

import com.daltetix.chadaoforandroid.callback.IGoodManCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class GoodManModel<T extends IGoodManCallback> implements IModel {
  public void sendNetCompanyGoods(String TAG, String shopStatus, String curPage, String goodTag, String goodSearch, int shopType, T callback) {
    Map<String, String> map = new HashMap<>();
    // shopStatus is sent under "keyword" and goodTag under "class_id", so callers must pass them
    // in this argument order.
    map.put("curpage", curPage);
    map.put("keyword", shopStatus);
    map.put("class_id", goodTag);
    // When shopType is 1, the request carries shop_id "0" and no sort entry. When shopType is 2 or
    // any other value, it carries the stored shop id and goodSearch as "sort".
    if (shopType == 1) {
      map.put("shop_id", "0");
    } else {
      map.put("shop_id", MmkvUtil.getShopId());
      map.put("sort", goodSearch);
    }
    this.sendNetCompanyGoods(TAG, map, callback);
  }

  /**
   * Protected, so a subclass can send its own prebuilt map through the same request and callback
   * path.
   */
  protected void sendNetCompanyGoods(String TAG, Map<String, String> map, T callback) {
    RetrofitCreator.getNetCreator().sendNetCompanyGoods(MmkvUtil.getKey(), map, 15)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              // string() reads the whole body; on IOException the trace is printed and onGoodSuc
              // is not called.
              callback.onGoodSuc(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }

  public void sendNetGoodType(String TAG, T callback) {
    RetrofitCreator.getNetCreator().sendNetGoodType(MmkvUtil.getKey())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              callback.onGoodClassSuc(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }
}
