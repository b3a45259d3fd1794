/*
 * Fetches a single deposit record or a single expense record by id for the current shop. Both
 * requests use the stored session key and shop id, run on the IO scheduler and deliver the
 * response text on the Android main thread to the same IDepositDetailCallback method.
 */
package com.daltetix.chadaoforandroid.model.detail;

import com.daltetix.chadaoforandroid.callback.IDepositDetailCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

//押金信息
public class SimpleDetailModel implements IModel {

    //押金信息请求
    public void sendNetDepositRecordDetail(String tag, String depositId, IDepositDetailCallback callback) {
        // depositId is sent unchanged after the key and shop id.
        RetrofitCreator.getNetCreator().sendNetDepositRecordDetail(MmkvUtil.getKey(), MmkvUtil.getShopId(), depositId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        // Any Exception, including one thrown by onDepositInfoSuc, is printed and
                        // swallowed rather than propagated.
                        try {
                            callback.onDepositInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //支出信息请求
    public void sendNetExpensesRecordDetail(String tag, String expensesId, IDepositDetailCallback callback){
        // The expense reply also arrives at onDepositInfoSuc, so a caller that issues both
        // requests with one callback cannot tell the replies apart by method.
        RetrofitCreator.getNetCreator().sendNetExpensesRecordDetail(MmkvUtil.getKey(), MmkvUtil.getShopId(), expensesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onDepositInfoSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
