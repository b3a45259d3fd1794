/*
 * Uploads a list of multipart parts as a payment method picture. The response text is returned
 * through IUploadPicCallback.onUploadSuc on the main thread.
 */
package com.daltetix.chadaoforandroid.model.finance;

import com.daltetix.chadaoforandroid.callback.IUploadPicCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class UploadPicModel implements IModel {
    public void sendNetUploadPic(String tag, List<MultipartBody.Part> parts,IUploadPicCallback callback){
        // The parts go out exactly as the caller built them, with no session key or shop id added
        // here, so the caller must include anything the upload needs.
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator().sendNetUploadPayWayPic(parts);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback) {
                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        // An IOException while reading the response is printed and onUploadSuc is
                        // skipped; other exceptions are not caught.
                        try {
                            callback.onUploadSuc(bodyString.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
