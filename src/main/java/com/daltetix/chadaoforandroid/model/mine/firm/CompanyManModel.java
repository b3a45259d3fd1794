/*
 * Fetches the store information for the stored shop and passes the raw response text to
 * ICompanyManCallback.onCompanyManSuc on the main thread. Only one request is made, with the key
 * and shop id from MmkvUtil.
 */
package com.daltetix.chadaoforandroid.model.mine.firm;

import com.daltetix.chadaoforandroid.callback.ICompanyManCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class CompanyManModel implements IModel {

    /**
     * 发送网络 - 获取公司门店信息
     *
     * @param tag
     * @param callback
     */
    public void sendNetCompanyInfo(String tag, final ICompanyManCallback callback) {
        // The service method called is sendNetStockStore; its result still goes to
        // onCompanyManSuc.
        RetrofitCreator.getNetCreator().sendNetStockStore(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody value) {
                        try {
                            // If reading the body throws, the exception is printed and the
                            // callback gets nothing from this observer.
                            callback.onCompanyManSuc(value.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
