/*
 * Supports password recovery with two requests: one asks the server for a verification code, and
 * the other looks up phone information for a shop. Both run on an RxJava I/O thread and pass the
 * response text, on the main thread, to separate IFindPwdCallback methods.
 */
package com.daltetix.chadaoforandroid.model.login;

import com.daltetix.chadaoforandroid.callback.IFindPwdCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.AESUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class FindPwdModel implements IModel {
    public void sendNetGetVerifyFindPwd(String tag, String password, String phone, IFindPwdCallback callback) {
        // The value passed as password is AES-encrypted through the shared AESUtils instance
        // before sending, while phone goes out as given. This is the same loginGetVerify endpoint
        // that LoginModel.sendNetGetVerifyLogin uses.
        RetrofitCreator.getNetCreator().loginGetVerify(AESUtils.getInstance().encrypt(password), phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            callback.onSuccessGetVerify(info.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetGetPhoneInfo(String tag, String phone, String shopId, IFindPwdCallback callback) {
        RetrofitCreator.getNetCreator().getPhone(phone,shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            // If string() throws IOException, only the stack trace is printed and
                            // onSuccessPhone is never reached.
                            callback.onSuccessPhone(info.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
