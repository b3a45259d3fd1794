/*
 * Loads system messages and notices page by page for the current shop, and marks a message as
 * read. Each raw response is reported to an IMsgManagerCallback. The two list calls read both the
 * key and the shop id from MmkvUtil, while the read call takes the shop id from its caller. Every
 * call subscribes on the io scheduler and observes on the main thread, so the callback methods run
 * on the UI thread.
 */
package com.daltetix.chadaoforandroid.model.main;

import com.daltetix.chadaoforandroid.callback.IMsgManagerCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class MsgManagerModel implements IModel {
  public void sendNetMsg(String TAG, int curPage, IMsgManagerCallback callback) {
    // curPage is passed through unchanged, and the constant 15 is sent as the last argument, as in
    // the notice request.
    RetrofitCreator.getNetCreator().sendNetMsg(MmkvUtil.getKey(), MmkvUtil.getShopId(), curPage, 15)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              // ResponseBody.string() consumes the body, so it is read once here; an IOException
              // is printed and onSysMsgSuc is skipped.
              callback.onSysMsgSuc(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }


  public void sendNetNotice(String TAG, int curPage, IMsgManagerCallback callback) {
    RetrofitCreator.getNetCreator().sendNetNotice(MmkvUtil.getKey(), MmkvUtil.getShopId(), curPage, 15)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              // Notices report to onNoticeSuc, separate from onSysMsgSuc, so the callback can tell
              // the two lists apart.
              callback.onNoticeSuc(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }

  /**
   * Unlike the list calls, the shop id comes from the caller, so it can differ from the one stored
   * in MmkvUtil.
   */
  public void sendNetRead(String TAG, String shopId, String msgId, IMsgManagerCallback callback) {
    RetrofitCreator.getNetCreator().sendNetReadMsg(MmkvUtil.getKey(), shopId, msgId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetObserver<ResponseBody>(TAG, callback) {
          @Override
          protected void onSuccess(ResponseBody data) {
            try {
              callback.onSetReadSuc(data.string());
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
  }
}
