/*
 * Reads a member's points information and submits a change to the points. sendNetIntegralInfo
 * loads the data for one memberId, and sendNetChangeIntegral posts the change with all its values
 * as strings. Each request runs on an IO thread, and its response text goes to its own
 * IModifyIntegralCallback method on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IModifyIntegralCallback;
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
 * 修改积分 数据
 */
public class ModifyIntegralModel implements IModel
{
    /**
     * 请求 积分信息
     *
     * @param tag      tag
     * @param memberId 会员 id
     */
    public void sendNetIntegralInfo(final String tag, String memberId, final IModifyIntegralCallback callback)
    {
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetIntegralInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), memberId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            // onIntegralInfoSuc receives the info response text; a failed body
                            // read is only printed.
                            callback.onIntegralInfoSuc(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * @param tag      tag
     * @param memberId 会员 id
     * @param remark   备注
     * @param points   积分 number
     * @param type     赠送 类型
     * @param validity 有效期
     */
    public void sendNetChangeIntegral(final String tag, String memberId, String points,
                                      String remark, String type, String validity, final IModifyIntegralCallback callback)
    {
        // All five values are strings, passed in parameter order without any checks. Their format
        // for points, type and validity is whatever the caller built.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().
                sendNetChangeIntegral(MmkvUtil.getKey(), MmkvUtil.getShopId(), memberId, points, remark, type, validity);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            // onChangeIntegralNumSuc receives the change response text; a failed
                            // body read is printed and the callback is skipped.
                            callback.onChangeIntegralNumSuc(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
