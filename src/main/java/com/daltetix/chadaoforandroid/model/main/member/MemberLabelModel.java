/*
 * Loads the member label list. sendNetLabel sends only MmkvUtil.getKey() and MmkvUtil.getShopId(),
 * runs the request on an IO thread, and hands the response text to
 * IMemberLabelCallback.onMemberLabelSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IMemberLabelCallback;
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
 * 会员标签 - 数据
 */
public class MemberLabelModel implements IModel
{
    /**
     * 请求会员标签列表
     *
     * @param tag tag
     */
    public void sendNetLabel(final String tag, final IMemberLabelCallback callback)
    {
        // No member or page argument is sent, so every call makes the same request apart from the
        // key and shop id values read at that moment.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetLabel(MmkvUtil.getKey(), MmkvUtil.getShopId());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            // A failure while reading the body is only printed, and
                            // onMemberLabelSuc is then not called for this response.
                            callback.onMemberLabelSuc(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
