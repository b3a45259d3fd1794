/*
 * Sends list, sync and not-sync requests whose route and parameters come from a ParamsBean
 * prepared by the caller, so one class can serve several record kinds. All three run on the io
 * scheduler and report the raw response text to an ISyncCallback on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main.achieve;

import com.daltetix.chadaoforandroid.bean.ParamsBean;
import com.daltetix.chadaoforandroid.callback.ISyncCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class BaseSyncAchieveModel implements IModel {
  public void sendNetArr(String TAG, ParamsBean bean, ISyncCallback callback) {
    // bean is read at once on the caller's thread, so a null bean throws NullPointerException
    // before any request is made.
    RetrofitCreator.getNetCreator().sendNetGetUrl(bean.url, bean.params)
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

  public void sendNetSync(String TAG, ParamsBean bean, ISyncCallback callback) {
    // Sync goes through sendNetPostUrl, while the list goes through sendNetGetUrl, using the same
    // bean fields.
    RetrofitCreator.getNetCreator().sendNetPostUrl(bean.url, bean.params)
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

  public void sendNetNotSync(String TAG, ParamsBean bean, ISyncCallback callback) {
    // Only bean.params is used; bean.url is ignored, because sendNetNotSyncOrder takes no route
    // argument.
    RetrofitCreator.getNetCreator().sendNetNotSyncOrder(bean.params)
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
