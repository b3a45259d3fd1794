/*
 * Creates a company from a name, contact mobile and address together with the stored session key,
 * and hands the server's reply text to ICreateCompanyCallback.onSuccess on the Android main
 * thread; the request itself runs on the IO scheduler.
 */
package com.daltetix.chadaoforandroid.model.company;

import com.daltetix.chadaoforandroid.callback.ICreateCompanyCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

//创建公司
public class CreateCompanyModel implements IModel {

    //创建公司，并获取数据
    public void sendNetCreateCompany(String tag, String companyName, String contactMobile, String address, ICreateCompanyCallback callback) {
        RetrofitCreator.getNetCreator().sendNetCreateCompany(MmkvUtil.getKey(), companyName, contactMobile, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // If reading the body throws IOException it is printed and onSuccess is
                        // not called; other exceptions thrown by the callback are not caught here.
                        try {
                            callback.onSuccess(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
