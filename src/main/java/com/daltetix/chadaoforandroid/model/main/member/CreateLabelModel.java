/*
 * Saves a member label in one request. The caller's map plus the stored key and shop id are sent
 * on the RxJava IO scheduler, and the raw reply reaches ICreateLabelCallback.onSaveLabelSuc on the
 * Android main thread.
 */
package com.daltetix.chadaoforandroid.model.main.member;

import com.daltetix.chadaoforandroid.callback.ICreateLabelCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class CreateLabelModel implements IModel{

    /**
     * 新增或修改标签
     *
     * @param tag    标签
     * @param map    传递的数据
     */
    public void sendNetSaveTag(String tag, Map<String, String> map, ICreateLabelCallback callback) {
        // The same call is used both to create and to edit a label, so any difference between the
        // two has to come from the map. This method adds only the stored key and shop id.
        RetrofitCreator.getNetCreator().sendNetSaveTag(
                        MmkvUtil.getKey(), MmkvUtil.getShopId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onSaveLabelSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
