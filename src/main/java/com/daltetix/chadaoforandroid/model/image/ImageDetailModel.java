/*
 * Downloads an image by URL, saves its bytes to the device album, and then reports on the main
 * thread whether the save succeeded.
 */
package com.daltetix.chadaoforandroid.model.image;

import com.daltetix.chadaoforandroid.callback.IImageDetailCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.FileUtil;
import com.daltetix.chadaoforandroid.utils.MIMETypeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class ImageDetailModel implements IModel {
    public void downLoadImage(String tag, String url, IImageDetailCallback callback) {
        RetrofitCreator.getNetCreator().downLoadImage(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(ob -> {
                    // The file suffix and the MIME type both come from the URL string, not from
                    // the response headers.
                    String format = FileUtil.getSuffix(url);
                    return FileUtil.writeInputStreamToAlbum(ob.byteStream(), format, MIMETypeUtils.getMIMEType(url));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<Boolean>(tag, callback) {
                    @Override
                    protected void onSuccess(Boolean info) {
                        try {
                            // info is the Boolean returned by writeInputStreamToAlbum.
                            callback.onImageSuc(info);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
