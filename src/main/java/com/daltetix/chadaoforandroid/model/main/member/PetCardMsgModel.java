/*
 * Loads pet card data and saves pet information. sendNetPetCardInfo needs only the values from
 * MmkvUtil, while sendNetSaveInfo adds a detail string and a file string. Each request runs on an
 * IO thread and hands the response text to its own IPetCardMsgCallback method on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IPetCardMsgCallback;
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
 * 宠物信息 数据
 */
public class PetCardMsgModel implements IModel
{

    /**
     * 请求 宠物卡数据
     *
     * @param tag    tag
     * @param callback callback
     */
    public void sendNetPetCardInfo(final String tag, final IPetCardMsgCallback callback)
    {
        // No pet or member id is sent; the request depends only on the key and shop id read at
        // call time.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetPetCardInfo(MmkvUtil.getKey(), MmkvUtil.getShopId());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            callback.onPetCardInfoSuc(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 保存宠物信息
     * @param tag tag
     * @param detail detail
     * @param file file
     * @param callback callback
     */
    public void sendNetSaveInfo(final String tag,String detail,String file, final IPetCardMsgCallback callback)
    {
        // file is a String, not a File, so its contents are sent as text alongside detail; no file
        // body is built here.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetSaveInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), detail, file);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            // onSavePetInfoSuc receives the save response as text; a read error is
                            // only printed.
                            callback.onSavePetInfoSuc(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
