/*
 * Wraps the two requests for changing a person's permissions: one requests a verification code for
 * an account, and one submits the change together with a code. Each method builds its call through
 * RetrofitCreator.getNetCreator() and runs it on the RxJava IO scheduler. It then switches to the
 * Android main thread and hands the response text to the matching IAuthorityPersonCallback method.
 * No state is kept between the two methods, so the code given to sendNetChangePerson comes only
 * from its caller.
 */
package com.daltetix.chadaoforandroid.model.mine.permission;

import com.daltetix.chadaoforandroid.callback.IAuthorityPersonCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.AESUtils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * <p>
 * describe: 权限变更，Model
 */
public class AuthorityPersonModel implements IModel {
    /**
     * <p>
     * describe: 发送验证码
     *
     * @param account  用户账号
     */
    public void sendNetVerifyCode(String tag, String account, String type, IAuthorityPersonCallback callback) {
        // The account is encrypted with the shared AESUtils instance before it is sent; type goes
        // out unchanged.
        RetrofitCreator.getNetCreator()
                .sendNetVerifyCode(AESUtils.getInstance().encrypt(account), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        // body.string() reads the whole body into one String and can throw
                        // IOException. Because Exception is caught, an exception thrown inside
                        // onVerifySuc is also printed here and goes no further.
                        try {
                            callback.onVerifySuc(body.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * <p>
     * describe: 权限变更
     *
     * @param changeIds 需要设置的店铺ID
     * @param userId    操作人ID
     * @param code      验证码
     */
    public void sendNetChangePerson(String tag, String changeIds, String userId, String code, IAuthorityPersonCallback callback) {
        // Unlike the code request, nothing is encrypted here; the value from MmkvUtil.getKey() is
        // sent first, followed by changeIds, userId and code as given.
        RetrofitCreator.getNetCreator()
                .sendNetChangePerson(MmkvUtil.getKey(), changeIds, userId, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback){
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        try {
                            callback.onChangePerSuc(body.string());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
}
