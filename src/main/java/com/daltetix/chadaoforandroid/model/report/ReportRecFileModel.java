/*
 * Downloads a report file for one record and hands it to the caller as a File. FileUtil writes the
 * response stream out on an io thread, and only the resulting File crosses to the main thread for
 * the callback.
 */
package com.daltetix.chadaoforandroid.model.report;

import com.daltetix.chadaoforandroid.callback.IReportFileCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.FileUtil;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

public class ReportRecFileModel<T extends IReportFileCallback> implements IModel {

    public void sendNetReportRecFile(String tag, String recId, T callback) {
        RetrofitCreator.getNetCreator()
                .sendNetReportRecFile("https://api.example/appv3/index.php?do=shop_order_pdf&of=shop_order_pdf",
                        MmkvUtil.getKey(), recId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(body -> FileUtil.formInputStream("PDF", (1 + Math.random()) * 1000 + ".pdf", body.byteStream()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<File>(tag, callback) {
                    @Override
                    protected void onSuccess(File file) {
                        try {
                            callback.onReportFileSuccess(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
