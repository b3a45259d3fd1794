/*
 * Wraps four receipt-order requests: fetching details, cancelling, exporting a PDF and changing
 * state. Each sends the MMKV key, and all but the PDF export also send the shop id. Each runs on
 * an IO thread and delivers to its own IRecDetailCallback method on the main thread, with the tag
 * and callback also given to NetObserver.
 */
package com.daltetix.chadaoforandroid.model.bill.detail;

import com.daltetix.chadaoforandroid.callback.IRecDetailCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.FileUtil;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * <pre>
 *     desc   : 收货订单数据模块
 * </pre>
 */
public class RecDetailModel implements IModel {

    //获取收货订单详情
    public void sendNetRecDetail(String tag, String id, IRecDetailCallback callback) {
        // The reply body is read as text and passed on unparsed; exceptions from reading or from
        // the callback are only printed.
        RetrofitCreator.getNetCreator().sendNetRecOrder(MmkvUtil.getKey(), MmkvUtil.getShopId(), id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onRecOrderInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //取消订单
    public void sendNetCancelOrder(String tag, String id, IRecDetailCallback callback) {
        // Same flow as the detail request, reporting to onCancelOrderSuc.
        RetrofitCreator.getNetCreator().sendNetCancelOrder(MmkvUtil.getKey(), MmkvUtil.getShopId(), id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onCancelOrderSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取PDF
    public void sendNetReportRecFile(String tag, String id, IRecDetailCallback callback) {
        // The export address is fixed here instead of coming from a parameter; only the key and
        // order id are sent.
        final String url = "https://app.example/api/index.php?do=shop_order_pdf&of=shop_order_pdf";
        // FileUtil.formInputStream turns the body stream into a File while still on an IO thread,
        // and only that File moves to the main thread. The name is (1 + random) * 1000 followed by
        // ".pdf", a double between 1000 and 2000; for example, a random value of 0.25 gives
        // "1250.0.pdf".
        RetrofitCreator.getNetCreator().sendNetReportRecFile(url, MmkvUtil.getKey(), id)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(responseBody -> FileUtil.formInputStream("PDF",
                        (1 + Math.random()) * 1000 + ".pdf",
                        responseBody.byteStream()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<File>(tag, callback) {
                    @Override
                    protected void onSuccess(File pdf) {
                        try {
                            callback.onExportSuc(pdf);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //改变订单状态
    public void sendNetChangeRecOrder(String tag, Map<String, String> infoMap,
                                      IRecDetailCallback callback) {
        // infoMap carries the fields for the state change and is sent alongside the key and shop
        // id.
        RetrofitCreator.getNetCreator().sendNetChangeRecOrder(MmkvUtil.getKey(), MmkvUtil.getShopId(), infoMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // Only IOException is caught here, so an exception thrown by
                        // onOrderStateSuc is not handled inside onSuccess.
                        try {
                            callback.onOrderStateSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
