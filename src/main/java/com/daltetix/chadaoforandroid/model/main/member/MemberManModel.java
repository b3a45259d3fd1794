/*
 * Loads paged member lists and exports member data to a file. sendNetStoreMember and
 * sendNetCompanyMember differ only in the endpoint they call. Both send a keyword, a sort field
 * and a page number, and pass the list text to onMemberListSuccess. downloadExcelFile turns the
 * response into a File on an IO thread and only then switches to the main thread to hand it to
 * onFileSuc. No fields are kept, so paging state lives with the caller.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.IMemberManagerCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.FileUtil;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 会员管理
 */
public class MemberManModel implements IModel
{
    /**
     * 请求会员数据
     *
     * @param tag        tag
     * @param key        关键字
     * @param pageNumber 页码
     */
    public void sendNetStoreMember(final String tag, String key, String sortField,
                                   int pageNumber, final IMemberManagerCallback callback)
    {
        // The request always carries 15 after pageNumber, so callers choose the page but not that
        // value. pageNumber is passed as given, with no check for zero or negative values.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetStoreMember(MmkvUtil.getKey(), MmkvUtil.getShopId(),
                key, sortField, pageNumber, 15);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            callback.onMemberListSuccess(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 请求会员数据
     *
     * @param tag          tag
     * @param key          关键字
     * @param pageNumber   页码
     */
    public void sendNetCompanyMember(final String tag, String key, String sortField,
                                     int pageNumber, final IMemberManagerCallback callback)
    {
        // Uses the same arguments and the same 15 as sendNetStoreMember; only the endpoint
        // differs. The result lands in the same onMemberListSuccess, so the callback can't tell
        // from the call which list it got.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetCompanyMember(MmkvUtil.getKey(), MmkvUtil.getShopId(),
                key, sortField, pageNumber, 15);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback)
                {
                    @Override
                    protected void onSuccess(ResponseBody data)
                    {
                        try
                        {
                            callback.onMemberListSuccess(data.string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 请求 会员数据 Excel
     *
     * @param tag      tag
     * @param fileName 保存的文件名
     */
    public void downloadExcelFile(final String tag, final String fileName, final IMemberManagerCallback callback)
    {
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetMemberExcel(MmkvUtil.getKey(), MmkvUtil.getShopId());
        // The first observeOn keeps the map step on an IO thread, so the file work happens off the
        // main thread. The second observeOn moves only the finished File to the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>()
                {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception
                    {
                        // The body's byte stream goes to FileUtil.formInputStream together with
                        // "excel" and fileName, and the File it returns goes to the observer. An
                        // exception thrown here reaches the observer as an error instead of
                        // onSuccess.
                        return FileUtil.formInputStream("excel", fileName, responseBody.byteStream());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<File>(tag, callback)
                {
                    @Override
                    protected void onSuccess(File file)
                    {
                        try
                        {
                            // onFileSuc runs on the main thread with the File from the map step;
                            // any exception it throws is caught and printed here.
                            callback.onFileSuc(file);
                        } catch (Exception e)
                        {

                            e.printStackTrace();
                        }
                    }
                });
    }
}
