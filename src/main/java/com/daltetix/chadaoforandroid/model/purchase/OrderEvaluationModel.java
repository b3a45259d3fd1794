/*
 * Posts an order evaluation as one form to the shop_evaluate save path on an io thread. The raw
 * reply goes to IOrderEvaluationCallback.onSubmitEvaSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.IOrderEvaluationCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class OrderEvaluationModel implements IModel {

    /**
     * jsonData is put under goods unchanged, and nothing here parses or checks it. checkValue goes
     * under anony and satisfaction under store_servicecredit, both as the caller's strings.
     */
    public void sendNetUploadOrderEva(String tag, String orderId, String jsonData, String checkValue,
                                      String satisfaction, IOrderEvaluationCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", MmkvUtil.getKey());
        params.put("shop_id", MmkvUtil.getShopId());
        params.put("order_id", orderId);
        params.put("goods", jsonData);
        params.put("anony", checkValue);
        params.put("store_servicecredit", satisfaction);
        RetrofitCreator.getNetCreator()
                .sendNetPostUrl("index.php?do=shop_evaluate&of=save", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onSubmitEvaSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Read or callback failures are logged too, but onSubmitEvaSuc is
                            // skipped, so the caller receives no reply.
                            LogUtil.loge(e);
                        }

                    }
                });
    }

}
