/*
 * Supports exporting and importing stock data. It fetches an upload time, downloads a table from
 * the server into a local file, parses an Excel stream into ExcelInfo, and fetches the active
 * goods list in one request. Each method delivers to its own IStockExportCallback method on the
 * Android main thread, and the download and parsing keep their blocking work on the io scheduler.
 * The session key and shop id are read from MmkvUtil on each call.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.bean.ExcelInfo;
import com.daltetix.chadaoforandroid.callback.IStockExportCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.FileUtil;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class StockExportModel implements IModel {

    /**
     * Requests the upload time for the current shop and hands the raw text to onTimeSuc.
     */
    public void sendNetTime(final String tag, final IStockExportCallback callback) {
        RetrofitCreator.getNetCreator().sendNetUploadTime(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onTimeSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * excelName becomes the file name passed to FileUtil.formInputStream together with the "excel"
     * folder argument.
     */
    public void downloadExcelFile(final String tag, final String excelName, final IStockExportCallback callback) {
        RetrofitCreator.getNetCreator().sendNetDownloadTable(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) {
                        // If FileUtil throws here, RxJava sends the error to the observer's
                        // onError instead of onSuccess.
                        return FileUtil.formInputStream("excel", excelName, responseBody.byteStream());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<File>(tag, callback) {
                    @Override
                    protected void onSuccess(File file) {
                        try {
                            // Exceptions thrown inside onFileSuc are caught and only printed.
                            callback.onFileSuc(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * isType is passed to FileUtil.readExcel unchanged; this method does not use it for anything
     * else.
     */
    public void readExcel(final String tag, InputStream inputStream, final boolean isType, final IStockExportCallback callback) {
        // Observable.just wraps the one stream, so readExcel runs once, on the io thread that
        // subscribeOn selects below.
        Observable.just(inputStream)
                .map(new Function<InputStream, ExcelInfo>() {
                    @Override
                    public ExcelInfo apply(InputStream inputStream) {
                        return FileUtil.readExcel(inputStream, isType);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ExcelInfo>(tag, callback) {

                    @Override
                    protected void onSuccess(ExcelInfo excelInfo) {
                        callback.onReadExcelResult(excelInfo);
                    }

                });
    }

    /**
     * Asks for page 1 with Integer.MAX_VALUE as the page size, so the whole list can come back in
     * a single page.
     */
    public void sendNetGoods(final String tag, final IStockExportCallback callback) {
        Map<String, String> data = new HashMap<>();
        data.put("keyword", "");
        data.put("curpage", "1");
        data.put("goods_state", "1");
        // Uses the same fixed values as the stock check list when no class is chosen: sort "7" and
        // an empty class_id.
        data.put("sort", "7");
        data.put("class_id", "");
        RetrofitCreator.getNetCreator()
                .sendNetStockCheck(MmkvUtil.getKey(), MmkvUtil.getShopId(), data, Integer.MAX_VALUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGoodSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
