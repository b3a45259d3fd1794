/*
 * Searches members by keyword and delivers the matches through
 * IMemberManagerCallback.onMemberListSuccess. That is the same method the member list requests in
 * MemberManModel use, so one callback can show both. The request runs on an IO thread and the body
 * text is delivered on the main thread.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IMemberManagerCallback;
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
 * 会员 关键字 搜索 数据
 */
public class MemberSearchModel implements IModel
{
    /**
     * 请求
     *
     * @param tag    tag
     * @param search 关键字
     */
    public void sendNetSearchResult(final String tag, final String search, final IMemberManagerCallback callback)
    {
        // Unlike the other requests in these files, only MmkvUtil.getKey() and the search text are
        // sent; no shop id goes with it.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetMemberSearchResult(
                MmkvUtil.getKey(), search);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            // The body text is passed on unparsed; a read failure is printed and
                            // no list callback follows.
                            callback.onMemberListSuccess(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
