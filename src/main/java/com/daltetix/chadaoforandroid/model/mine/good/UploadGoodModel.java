/*
 * Backs the goods upload screen: it fetches goods groups and one good's details, uploads selected
 * images, and creates or edits a good. The image upload turns the picked media into a stream of
 * files and sends one multipart request per file. It reports each response, then a final
 * completion, to the callback, and its subscription is registered with the callback under the tag
 * so it can be disposed with other work. The other requests share one pattern: build parameters
 * from the stored key, the shop id and the caller's values, run on the IO scheduler, and pass the
 * body text to the callback on the main thread.
 */
package com.daltetix.chadaoforandroid.model.mine.good;

import com.daltetix.chadaoforandroid.callback.IUploadGoodCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.request.RequestHelper;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.reactivestreams.Publisher;

public class UploadGoodModel implements IModel {

    public void sendNetGroupInfo(String tag, IUploadGoodCallback callback) {
        RetrofitCreator.getNetCreator().sendNetGroupInfo(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGoodGroupSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetGoodInfo(String tag, String goodId, IUploadGoodCallback callback) {
        // goodId is sent with the key and shop id, and the body text goes to onGoodInfoSuc.
        RetrofitCreator.getNetCreator().sendNetGoodInfo(MmkvUtil.getKey(), MmkvUtil.getShopId(), goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGoodInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 上传商品图片
     */
    public void sendNetUploadGoodPic(String tag, List<LocalMedia> selectList, IUploadGoodCallback callback) {
        // The Disposable returned by subscribe is handed to callback.addDisposable with the tag;
        // this method keeps no other reference that could cancel the uploads.
        callback.addDisposable(tag,
                Flowable.create((FlowableOnSubscribe<File>) emitter -> {
                    for (LocalMedia media : selectList) {
                        String path;
                        // Picks the latest version of each image. A cut but uncompressed image
                        // uses its cut path, any compressed image uses its compress path, and an
                        // untouched image uses its original path. For example, an image that was
                        // both cut and compressed takes the second branch and uploads the
                        // compressed file.
                        if (media.isCut() && !media.isCompressed()) {
                            //裁剪过
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            //压缩过,或者裁剪同时压缩过,以最终压缩过的图片为准
                            path = media.getCompressPath();
                        } else {
                            //原图
                            path = media.getPath();
                        }

                        // Media with an empty path is skipped without notice, so fewer uploads
                        // than selected items can happen. An empty list emits nothing and goes
                        // straight to completion.
                        if (!Utils.isEmpty(path)) {
                            emitter.onNext(new File(path));
                        }
                    }
                    // Completing after the loop lets flatMap finish once every started upload has
                    // ended, which then triggers onUploadAllPicCompleteSuc.
                    emitter.onComplete();
                }, BackpressureStrategy.BUFFER)
                        //flatMap处理Flowable<File>
                        .flatMap((Function<File, Publisher<?>>) file -> {
                            //请求形成的body
                            Map<String, String> params = new HashMap<>();
                            // The key and shop id are read again for each file, at the moment that
                            // file's request is built inside flatMap.
                            params.put("key", MmkvUtil.getKey());
                            params.put("shop_id", MmkvUtil.getShopId());

                            // Each request carries one file under the part name "file" together
                            // with the two form values.
                            List<MultipartBody.Part> part = RequestHelper.createBodyPart(params, "file", file);
                            // flatMap merges these upload streams, so responses can arrive in a
                            // different order from the selection.
                            return RetrofitCreator.getNetCreator().sendNetUploadGoodPic(part);
                        })
                        //以下控制Rxjava本身的对应处理
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            // Each result is cast to ResponseBody and read as text for
                            // onUploadPicSuc. Any exception here, or from an upload, goes to
                            // callback.onError, which ends the stream, so files still in progress
                            // are not reported and completion is not signalled.
                            callback.onUploadPicSuc(((ResponseBody) result).string());
                        }, callback::onError, callback::onUploadAllPicCompleteSuc));
    }

    public void sendNetUploadGood(String tag, String image_path,
                                  String goodName, String goodBody, String goodPrice,
                                  String costPrice, String goodSerial, String className, String classId,
                                  IUploadGoodCallback callback) {
        // The key and shop id go into the same map as the good's fields, so the whole request is
        // this one form map.
        HashMap<String, String> params = new HashMap<>();
        params.put("key", MmkvUtil.getKey());
        params.put("shop_id", MmkvUtil.getShopId());
        params.put("g_name", goodName);
        params.put("image_path", image_path);
        params.put("g_body", goodBody);
        params.put("g_price", goodPrice);
        params.put("cost_price", costPrice);
        params.put("g_serial", goodSerial);
        params.put("shop_goods_class_name", className);
        params.put("shop_goods_class_id", classId);
        RetrofitCreator.getNetCreator().sendNetUploadGood(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onSaveGoodSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 修改厂商商品
     */
    public void sendNetEditFirmGood(String tag, String cgId, String image_path,
                                    String goodName, String goodBody, String goodPrice,
                                    String costPrice, String goodSerial, String className, String classId,
                                    IUploadGoodCallback callback) {
        // Holds the same fields as sendNetUploadGood plus cgId under cg_id, and the response text
        // goes to onEditGoodInfoSuc instead of onSaveGoodSuc.
        HashMap<String, String> params = new HashMap<>();
        params.put("key", MmkvUtil.getKey());
        params.put("shop_id", MmkvUtil.getShopId());
        params.put("cg_id", cgId);
        params.put("g_name", goodName);
        params.put("image_path", image_path);
        params.put("g_body", goodBody);
        params.put("g_price", goodPrice);
        params.put("cost_price", costPrice);
        params.put("g_serial", goodSerial);
        params.put("shop_goods_class_name", className);
        params.put("shop_goods_class_id", classId);
        RetrofitCreator.getNetCreator().sendNetEditFirmGood(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onEditGoodInfoSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
