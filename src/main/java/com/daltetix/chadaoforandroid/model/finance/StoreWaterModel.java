/*
 * Issues two independent requests that report through IStoreWaterCallback: company information by
 * companyId, and a 15-entry page of store records. Both send MmkvUtil.getKey() but not the shop
 * id. Each delivers raw response text on the main thread.
 */
package com.daltetix.chadaoforandroid.model.finance;

import com.daltetix.chadaoforandroid.callback.IStoreWaterCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class StoreWaterModel implements IModel {

    public void sendNetCompanyInfo(String tag, String companyId, IStoreWaterCallback callback){
        // The companyId from the caller stands in the shop id's usual place; the result arrives
        // through onStoresSuc.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetCompanyInfo(MmkvUtil.getKey(),companyId);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        // Only IOException is caught here, so an exception thrown inside
                        // onStoresSuc is not swallowed and propagates out of onSuccess.
                        try {
                            callback.onStoresSuc(bodyString.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    public void sendNetStoreWaterInfo(String tag, String curPage, int type, IStoreWaterCallback callback){
        // Sends the key, curPage, the int type and a fixed page size of 15, with no shop id.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetStoreWaterInfo(MmkvUtil.getKey(),curPage,type,15);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        // As above, only a failed body read is caught and printed; exceptions from
                        // onStoreWaterSuc propagate.
                        try {
                            callback.onStoreWaterSuc(bodyString.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
