/*
 * Looks up an order by its number for the recharge success page. sendNetOrderInfo sends orderNum
 * with MmkvUtil.getKey() and MmkvUtil.getShopId() on an IO thread, and hands the response text to
 * IRecPaySucCallback.onOrderInfoSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IRecPaySucCallback;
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
 * 会员 充值 支付成功 页 数据
 */
public class RecPaySucModel implements IModel
{
    /**
     * 根据 订单号 查询订单信息
     * @param tag tag
     * @param orderNum orderNum
     * @param callback callback
     */
    public void sendNetOrderInfo(final String tag, String orderNum, final IRecPaySucCallback callback)
    {
        // orderNum is forwarded as received. Each call subscribes once, with no repeat, unlike the
        // payment-result loop in MemRecPayModel.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetOrderInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), orderNum);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            // A read failure is printed and onOrderInfoSuc is not called.
                            callback.onOrderInfoSuc(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
