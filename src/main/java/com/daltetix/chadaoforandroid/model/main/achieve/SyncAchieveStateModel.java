/*
 * Reads and saves an automatic sync state for the account holding the stored key, and reports the
 * raw response text to an IAutoStockCallback. Neither call sends a shop id. Both run on the io
 * scheduler and deliver on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main.achieve;

import com.daltetix.chadaoforandroid.callback.IAutoStockCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class SyncAchieveStateModel implements IModel {
  public void sendNetAutoStockState(String TAG, IAutoStockCallback callback) {
    RetrofitCreator.getNetCreator().sendNetAutoSyncState(MmkvUtil.getKey())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              callback.onAutoStockStateSuc(data.string());
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  public void sendNetSaveAutoState(String TAG, String state, IAutoStockCallback callback) {
    // state is forwarded unchanged; its accepted values are not checked here.
    RetrofitCreator.getNetCreator().sendNetSaveAutoSyncState(MmkvUtil.getKey(), state)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              callback.onSaveAutoStateSuc(data.string());
            } catch (Exception e) {
              // As in the read call, any exception from reading the body or from
              // onSaveAutoStateSuc is printed and dropped.
              e.printStackTrace();
            }
          }
        });
  }
}
