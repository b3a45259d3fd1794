/*
 * Sends pet card recharge and spend requests. sendNetRec and sendNetReduce take the same four
 * values (pet id, amount, payment and remarks). They differ only in the endpoint and in which
 * IPetCardRecCallback method receives the response text. Both run on an IO thread and deliver on
 * the main thread; PetCardRecPresenter calls them and implements that callback.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IPetCardRecCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 宠物卡充值/消费 数据
 */
public class PetCardRecModel implements IModel
{
    /**
     * 充值
     *
     * @param tag     tag
     * @param pet_id  宠物 id
     * @param amount  数量
     * @param payment 支付方式
     * @param remarks 备注
     * @param callback callback
     */
    public void sendNetRec(final String tag, String pet_id, String amount, String payment, String remarks, final IPetCardRecCallback callback)
    {
        // amount arrives as a String and is sent unchanged. This method does not parse it, so
        // zero, negative or malformed amounts are not rejected here.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().
                sendNetRec(MmkvUtil.getKey(), MmkvUtil.getShopId(), pet_id, amount, payment, remarks);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            // onRecSuc gets the recharge response text; a failed read is printed
                            // and the callback is skipped.
                            callback.onRecSuc(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 消费
     * @param tag tag
     * @param petId pet_id
     * @param amount amount
     * @param payment payment
     * @param remarks remarks
     * @param callback callback
     */
    public void sendNetReduce(final String tag, final String petId,final String amount, final String payment, final String remarks, final IPetCardRecCallback callback)
    {
        // Same argument order as sendNetRec; only the endpoint differs.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetReduce(MmkvUtil.getKey(), MmkvUtil.getShopId(), petId, amount, payment, remarks);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            // onReduceSuc gets the spend response text; a failed read is printed
                            // and the callback is skipped.
                            callback.onReduceSuc(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
