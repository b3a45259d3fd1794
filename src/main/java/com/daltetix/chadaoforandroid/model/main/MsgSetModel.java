/*
 * Reads and saves the message settings of the shop whose id is stored in MmkvUtil, and reports the
 * raw response text to an IMsgSetInfoCallback. Both calls send the stored key and shop id, run on
 * the io scheduler and deliver on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main;

import com.daltetix.chadaoforandroid.callback.IMsgSetInfoCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class MsgSetModel implements IModel {
  public void sendNetMsgSetInfo(String TAG, IMsgSetInfoCallback callback) {
    RetrofitCreator.getNetCreator().sendNetMsgInfo(MmkvUtil.getKey(), MmkvUtil.getShopId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              // A failure while reading the body is only printed, so onMsgSetInfoSuc never fires
              // for that response.
              callback.onMsgSetInfoSuc(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }

  /**
   * jsonStr is forwarded exactly as given; nothing here builds or checks it.
   */
  public void sendNetSaveMsgSetInfo(String TAG, String jsonStr, IMsgSetInfoCallback callback) {
    RetrofitCreator.getNetCreator().sendNetSaveMsgInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), jsonStr)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              // The save result arrives at onSaveMsgSetInfoSuc, a different method from the one
              // that receives the loaded settings.
              callback.onSaveMsgSetInfoSuc(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }
}
