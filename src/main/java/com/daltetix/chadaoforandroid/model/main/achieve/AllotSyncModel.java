/*
 * Loads allot records page by page and sends sync or not-sync requests for one record, reporting
 * the raw response text to an ISyncCallback. Each call builds a fresh map with the stored key. The
 * list and not-sync maps also carry the stored shop id, while the sync map carries the stored
 * token instead. Work runs on the io scheduler and results come back on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main.achieve;

import com.daltetix.chadaoforandroid.callback.ISyncCallback;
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

public class AllotSyncModel implements IModel {
  public void sendNetAllotInfo(String TAG, int curPage, String tag, ISyncCallback callback) {
    Map<String, String> map = new HashMap<>();
    map.put("key", MmkvUtil.getKey());
    map.put("shop_id", MmkvUtil.getShopId());
    // For curPage 3 and tag "2", the map holds curpage "3", type "2" and page "15", next to the
    // stored key and shop id.
    map.put("curpage", String.valueOf(curPage));
    map.put("type", tag);
    map.put("page", String.valueOf(15));
    // The list goes through sendNetGetUrl with the allot_list route. Results go to onPageInfoSuc,
    // the same method BaseSyncAchieveModel uses for its lists.
    RetrofitCreator.getNetCreator().sendNetGetUrl("index.php?do=shop_mdb&of=allot_list", map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              callback.onPageInfoSuc(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }

  public void sendNetSyncOrder(String TAG, String orderId, ISyncCallback callback) {
    Map<String, String> map = new HashMap<>();
    map.put("key", MmkvUtil.getKey());
    map.put("token", MmkvUtil.getToken());
    // The orderId argument is sent under "allot_id", so callers pass an allot record id here.
    map.put("allot_id", orderId);
    RetrofitCreator.getNetCreator().sendNetSyncOrder("index.php?do=shop_mdb&of=allotAdd", map)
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

  public void sendNetNotSyncOrder(String TAG, String type, String orderId, ISyncCallback callback) {
    Map<String, String> map = new HashMap<>();
    map.put("key", MmkvUtil.getKey());
    map.put("shop_id", MmkvUtil.getShopId());
    map.put("type", type);
    // type and orderId are sent as given; only the map is passed, so the route comes from
    // sendNetNotSyncOrder itself.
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
