/*
 * Loads the shop's bank card information with a single request built only from the stored session
 * values and a fixed string. The response text is passed to
 * IFinanceBankCardInfoCallback.onBankInfoSuc.
 */
package com.daltetix.chadaoforandroid.model.finance;

import com.daltetix.chadaoforandroid.callback.IFinanceBankCardInfoCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class FinanceBankCardInfoModel implements IModel {
    public void sendNetGetBankInfo(String tag,IFinanceBankCardInfoCallback callback){
        // The third argument is always the literal "bank"; the caller supplies no query values,
        // only the tag and callback.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator()
                .sendNetGetBankInfo(MmkvUtil.getKey(),MmkvUtil.getShopId(),"bank");
        // Work runs on io and the result is delivered on the main thread; non-success handling is
        // left to NetObserver.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){

                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        // When string() fails, the stack trace is printed and onBankInfoSuc is
                        // never called.
                        try {
                            callback.onBankInfoSuc(bodyString.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
