/*
 * Reads the shop's linked account details and submits new account credentials, reporting the raw
 * response text to an ISyncAchieveBindCallback. Both calls build an android.util.ArrayMap of form
 * values and post it with a fixed index.php route through sendNetPostUrl. They run on the io
 * scheduler and deliver on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main.achieve;

import android.util.ArrayMap;

import com.daltetix.chadaoforandroid.callback.ISyncAchieveBindCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class SyncAchieveBindModel implements IModel {
  public void sendNetAchieveAccInfo(String TAG, ISyncAchieveBindCallback callback) {
    // ArrayMap suits the few entries each request carries: two here and five in the bind call.
    Map<String, String> map = new ArrayMap<>();
    map.put("key", MmkvUtil.getKey());
    map.put("shop_id", MmkvUtil.getShopId());
    RetrofitCreator.getNetCreator().sendNetPostUrl("index.php?do=shop_mdb&of=buttInfo", map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              callback.onAccSuc(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }

  public void sendNetBindAchieve(String TAG, String shopNum, String num, String pwd, ISyncAchieveBindCallback callback) {
    Map<String, String> map = new ArrayMap<>();
    map.put("key", MmkvUtil.getKey());
    // This call identifies the shop by the stored shoper id, not by the shop id used in
    // sendNetAchieveAccInfo.
    map.put("shoper_id", MmkvUtil.getShoperId());
    map.put("shopCode", shopNum);
    map.put("userName", num);
    // The password goes into the map exactly as the caller passed it.
    map.put("password", pwd);
    RetrofitCreator.getNetCreator().sendNetPostUrl("index.php?do=shop_mdb&of=buttAdd", map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              // Results go to onSubmitAccSuc, kept apart from onAccSuc, so the screen can tell a
              // submit from a lookup.
              callback.onSubmitAccSuc(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }
}
