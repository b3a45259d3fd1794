/*
 * Loads and edits the current shop's profile: its details, its brand and type lists, new brands
 * and types, and the saved store info. Each of the five calls sends the key and shop id stored in
 * MmkvUtil plus its own arguments. Each runs on the io scheduler and reports the raw response text
 * to a matching IStoreInfoCallback method on the main thread. The calls share no state and none
 * depends on another having run first.
 */
package com.daltetix.chadaoforandroid.model.main;

import com.daltetix.chadaoforandroid.callback.IStoreInfoCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class StoreInfoModel implements IModel {

  public void sendNetStoreInfo(String TAG, IStoreInfoCallback callback) {
    RetrofitCreator.getNetCreator().sendNetStoreInfo(MmkvUtil.getKey(), MmkvUtil.getShopId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              // string() reads the whole body; on IOException the trace is printed and
              // getStoreInfo is not called, so the screen gets no result for this request.
              callback.getStoreInfo(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }

  public void sendNetBrandType(String TAG, IStoreInfoCallback callback) {
    RetrofitCreator.getNetCreator().sendNetBrandType(MmkvUtil.getKey(), MmkvUtil.getShopId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              // Brand and type lists arrive together in one response through BrandTypeSuccess.
              callback.BrandTypeSuccess(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }

  /**
   * id and name pass through unchanged. The result arrives at saveBrand, not at the
   * BrandTypeSuccess list callback.
   */
  public void sendNetSaveBrand(String TAG, String id, String name, IStoreInfoCallback callback) {
    RetrofitCreator.getNetCreator().sendNetSaveBrand(MmkvUtil.getKey(), MmkvUtil.getShopId(), id, name)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              callback.saveBrand(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }

  /**
   * Same shape as sendNetSaveBrand, but it goes through sendNetSaveType and reports to saveType.
   */
  public void sendNetSaveType(String TAG, String id, String name, IStoreInfoCallback callback) {
    RetrofitCreator.getNetCreator().sendNetSaveType(MmkvUtil.getKey(), MmkvUtil.getShopId(), id, name)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              callback.saveType(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }

  public void sendNetSaveStoreInfo(String TAG, String storeName, String address, String court, String brand, IStoreInfoCallback callback) {
    // The final argument is fixed to an empty string, so callers of this method cannot set it.
    RetrofitCreator.getNetCreator().sendNetSaveStoreInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), storeName, address, court, brand, "")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              callback.saveInfo(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }
}
