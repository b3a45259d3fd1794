/*
 * Starts a receipt print on a background task when the selected Bluetooth device is connected, and
 * otherwise opens the print settings screen. The task picks a PrintUtil routine by type and
 * reports the outcome as a toast. The last started task is kept in a static field so onCancel can
 * stop it.
 */
package com.daltetix.chadaoforandroid.bluetooth;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.daltetix.chadaoforandroid.ui.print.PrintSetActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

public class PrintAsyncUtils {

  // 构造任务
  private static PrintAsyncTask task;

  public static void printReceipt(Context context, final String type,final String content) {
    // Any other kind of context does nothing: no print and no settings screen.
    if (context instanceof AppCompatActivity) {
      BluetoothInfo bi = BluetoothHelper.getInstance().getInfo();
      if (bi != null && bi.isConn){
        String shopName = MmkvUtil.gainStr("shop_name");
        // doInBackground receives the content as params[0] and the stored shop name as params[1].
        task = (PrintAsyncTask) new PrintAsyncTask(type).execute(content,shopName);
      }else {
        PrintSetActivity.startAction(context,1);
      }
    }
  }

  public static void onCancel() {
    if (task != null && !task.isCancelled()) task.cancel(true);
  }

  public static final class PrintAsyncTask extends AsyncTask<String, Void, Integer> {

    private final String type;

    public PrintAsyncTask(String type) {
      this.type = type;
    }

    @Override
    protected Integer doInBackground(String... params) {
      // Relies on the device found in printReceipt still being selected; getInfo returns null if
      // the list was cleared or the index changed, and that counts as a failed print.
      BluetoothInfo info = BluetoothHelper.getInstance().getInfo();
      if (info == null) return 0;
      BluetoothSocket socket = info.socket;
      // Types 0 and 1 share one routine; any other type returns 0 and shows the failure toast.
      switch (type) {
        case "0":
        case "1":
          return PrintUtil.printTest(socket,params[0],params[1]);
        case "2":
          return PrintUtil.printBalanceTest(socket,params[0],params[1]);
      }
      return 0;
    }

    @Override
    protected void onPostExecute(Integer integer) {
      super.onPostExecute(integer);
      // Only a zero result counts as failure; any other value is reported as success.
      if (integer == 0){
        XToastUtils.error("打印失败!");
      }else {
        XToastUtils.success("打印成功!");
      }
    }
  }

  private static ProgressDialog mProgressDialog;
}
