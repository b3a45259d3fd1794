/*
 * Submits a bank account binding for the current shop. The five caller-supplied fields go into a
 * form map and are sent with MmkvUtil.getKey() and MmkvUtil.getShopId(). The raw response text is
 * then handed to IBankAccCallback.onPostBankInfoSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.finance;

import com.daltetix.chadaoforandroid.callback.IBankAccCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class BankAccModel implements IModel {
    /**
     * 发送网络请求绑定银行账户
     */
    public void sendNetBundlingBank(String tag,String bankType,String bankUser,String card,String bankName,
                                    String bankCard,IBankAccCallback callback){
        // A new map is built on every call, so nothing carries over between submissions; each
        // argument sits under its server field name, for example bankUser under bank_user.
        Map<String,String> map = new HashMap<>();
        map.put("bank_type",bankType);
        map.put("bank_user",bankUser);
        map.put("card",card);
        map.put("bank_name",bankName);
        map.put("bank_card",bankCard);
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetBundlingBank(
                MmkvUtil.getKey(),MmkvUtil.getShopId(),map);
        // The request runs on the RxJava io scheduler and the result is observed on the Android
        // main thread, so the callback may touch views; events other than success go to
        // NetObserver, which receives the same tag and callback.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){

                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        // string() reads the body as text; any exception, from that read or from
                        // inside the callback, is printed and swallowed, so a failed read ends
                        // with no success call.
                        try {
                            callback.onPostBankInfoSuc(bodyString.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
