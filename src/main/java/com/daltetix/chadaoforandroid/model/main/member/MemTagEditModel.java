/*
 * Backs editing of one member tag: it loads a tag's details, saves edited tag fields, and deletes
 * a tag. All three methods send MmkvUtil.getKey() and MmkvUtil.getShopId() along with their own
 * argument, and run the request on an IO thread. Each passes the response body as text to its own
 * IMemTagEditCallback method on the main thread. They keep no state, so a save or delete sent
 * while a load is still in flight is not ordered against it.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IMemTagEditCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 会员 标签 编辑 数据
 */
public class MemTagEditModel implements IModel
{
    /**
     * 请求 标签信息
     *
     * @param tag    tag
     * @param tagId id
     */
    public void sendNetTagInfo(final String tag, String tagId, final IMemTagEditCallback callback)
    {
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetTagInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), tagId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            // onMemTagInfoSuc receives the raw body text; any parsing happens in
                            // the callback, and a read failure is only printed.
                            callback.onMemTagInfoSuc(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 保存 标签 编辑内容
     * @param tag tag
     * @param params params
     * @param callback callback
     */
    public void sendNetSaveEditTag(final String tag, Map<String, String> params, final IMemTagEditCallback callback)
    {
        // The whole edit arrives as one params map and is sent as it is. This method has no tag id
        // argument, so that map is the only per-call data sent.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetSaveEditTag(MmkvUtil.getKey(), MmkvUtil.getShopId(), params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            // onEditSuc gets the save response as text; a failed read is printed
                            // and the callback is skipped.
                            callback.onEditSuc(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 删除 标签
     * @param tag tag
     * @param tagId tagId
     * @param callback callback
     */
    public void sendNetDelTag(final String tag, String tagId, final IMemTagEditCallback callback)
    {
        // Deleting takes only tagId. Nothing here asks for confirmation or checks the id, so an
        // empty id is sent as it is.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetDelTag(MmkvUtil.getKey(), MmkvUtil.getShopId(), tagId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            // onDelTagSuc is called with the raw delete response once the body has
                            // been read.
                            callback.onDelTagSuc(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
