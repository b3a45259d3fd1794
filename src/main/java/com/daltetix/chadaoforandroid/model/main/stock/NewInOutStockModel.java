/*
 * Offers two requests: a lookup by sn, and an export over a start–end range with type, shop and
 * search filters. Both run on the IO scheduler and report on the main thread through
 * INewInOutStockCallback.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.INewInOutStockCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class NewInOutStockModel implements IModel {

    public void sendNetStockSn(String tag, String sn, INewInOutStockCallback callback) {
        RetrofitCreator.getNetCreator().sendNetStockSn(MmkvUtil.getKey(), MmkvUtil.getShopId(), sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onOrderSnSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetExportStock(String tag, String start, String end, String type, String shopId, String search, INewInOutStockCallback callback) {
        // Two shop ids travel together: the stored one from MmkvUtil.getShopId() and the caller's
        // shopId filter, and the two may differ. The final argument is always an empty string, so
        // callers cannot set it.
        RetrofitCreator.getNetCreator().sendNetExportStock(MmkvUtil.getKey(), MmkvUtil.getShopId(), start, end, type, shopId, search, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // Catching Exception covers both body read errors and anything thrown by
                        // onExportOrderSuc. In either case the trace is printed and the error goes
                        // no further.
                        try {
                            callback.onExportOrderSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
