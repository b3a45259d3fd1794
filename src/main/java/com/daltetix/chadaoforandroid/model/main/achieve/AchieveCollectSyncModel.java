/*
 * Lists collected orders page by page and asks the server to sync, or not sync, a single order.
 * The raw response text is reported to an IAchieveCollectSyncCallback. Each method builds a fresh
 * HashMap of form values that always includes the stored key, and hands it to RetrofitCreator.
 * Requests run on the io scheduler and results reach the callback on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main.achieve;

import com.daltetix.chadaoforandroid.callback.IAchieveCollectSyncCallback;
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

public class AchieveCollectSyncModel implements IModel {
  /**
   * For curPage 2 and tag "1", the map holds curpage "2", type "1" and page "15", plus the stored
   * key and shop id.
   */
  public void sendNetCollectOrders(String TAG, int curPage, String tag, IAchieveCollectSyncCallback callback) {
    Map<String, String> map = new HashMap<>();
    map.put("key", MmkvUtil.getKey());
    map.put("shop_id", MmkvUtil.getShopId());
    map.put("curpage", String.valueOf(curPage));
    map.put("type", tag);
    map.put("page", String.valueOf(15));
    // The route is a fixed index.php path selecting order_list; results go to onPageStateSuc.
    RetrofitCreator.getNetCreator().sendNetGetUrl("index.php?do=shop_mdb&of=order_list", map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              callback.onPageStateSuc(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }

  public void sendNetSyncOrder(String TAG, String orderId, IAchieveCollectSyncCallback callback) {
    Map<String, String> map = new HashMap<>();
    map.put("key", MmkvUtil.getKey());
    // This call carries the stored token and no shop id, unlike the list and not-sync calls.
    map.put("token", MmkvUtil.getToken());
    map.put("order_id", orderId);
    RetrofitCreator.getNetCreator().sendNetSyncOrder("index.php?do=shop_mdb&of=shouYin", map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              callback.onSyncSuc(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }

  public void sendNetNotSyncOrder(String TAG, String tag, String orderId, IAchieveCollectSyncCallback callback) {
    Map<String, String> map = new HashMap<>();
    map.put("key", MmkvUtil.getKey());
    map.put("shop_id", MmkvUtil.getShopId());
    map.put("type", tag);
    // The order is keyed "orderId" here, while the sync call uses "order_id". No route is passed,
    // so sendNetNotSyncOrder supplies its own.
    map.put("orderId", orderId);
    RetrofitCreator.getNetCreator().sendNetNotSyncOrder(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              callback.onNotSyncSuc(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }
}
