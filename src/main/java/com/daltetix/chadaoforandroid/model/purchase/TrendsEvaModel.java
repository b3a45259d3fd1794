/*
 * Sends the four requests behind a trend's comments and likes: loading a page of comments, posting
 * a comment, and adding or removing a like. Each method builds its parameters from the caller's
 * arguments plus the shop id and key read from MmkvUtil. It runs the request on RxJava's IO
 * scheduler and hands the raw response text to one ITrendsEvaCallback method on the Android main
 * thread. The tag and callback are also given to each NetObserver, and the class keeps no state
 * between calls.
 */
package com.daltetix.chadaoforandroid.model.purchase;

import com.daltetix.chadaoforandroid.callback.ITrendsEvaCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class TrendsEvaModel implements IModel{
    /**
     * get trends evaluation info
     * @param straceId trendsId
     * @param curPage pageNum
     * @param callback ITrendsEvaCallback
     */
    public void sendNetGetTrendsEvaInfo(String tag, String straceId, int curPage, ITrendsEvaCallback callback){
        // The shop id is read from MmkvUtil on every call, so a changed stored shop id applies to
        // the next request without a new model.
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        // The map carries only strings, so the page number is sent as decimal text; for example
        // curPage 2 becomes "2".
        map.put("curpage", String.valueOf(curPage));
        map.put("strace_id", straceId);
        // Unlike the other three methods, this one passes the key as its own argument rather than
        // in the map, together with the fixed endpoint path and the literal 15.
        RetrofitCreator.getNetCreator()
                .sendNetMoreInfoInfo("index.php?do=store_snshome&of=commentlist", MmkvUtil.getKey(), map, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    // Because of observeOn above, this runs on the main thread, so the callback
                    // may touch views directly.
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        // ResponseBody.string() reads the whole body into memory and closes it, so
                        // the body can be read only once; it may throw IOException while reading.
                        try {
                            callback.onTrendsEvaSuc(t.string());
                        } catch (Exception e) {
                            // Any exception, including one thrown from inside onTrendsEvaSuc
                            // itself, is printed and logged here, and no other callback method is
                            // called from this block.
                            e.printStackTrace();
                            LogUtil.loge(e);
                        }
                    }
                });
    }

    /**
     * upload user`s evaluation
     * @param straceId trendId
     * @param msg evaluation info
     * @param callback ITrendsEvaCallback
     */
    public void upLoadEvaDetail(String tag, String straceId, String msg, ITrendsEvaCallback callback){
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        // Here the key goes inside the map next to the other fields, since sendNetPostUrl takes
        // only a path and a map.
        map.put("key", MmkvUtil.getKey());
        map.put("strace_id", straceId);
        // msg is sent unchanged as the content field, with no trimming or empty check here, so an
        // empty string is posted as is.
        map.put("content", msg);
        RetrofitCreator.getNetCreator().sendNetPostUrl("index.php?do=store_snshome&of=addcomment", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            // The server's reply text goes to onSendEvaSuc; the comment list is
                            // not reloaded by this method.
                            callback.onSendEvaSuc(t.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.loge(e);
                        }
                    }
                });
    }

    /**
     * confirm praise to trends
     * @param strace_id trends Id
     * @param strace_type trend type
     * @param callback ITrendsEvaCallback
     */
    public void sendNetConfirmPraise(String tag, String strace_id, String strace_type, ITrendsEvaCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("key", MmkvUtil.getKey());
        // The trend id is sent under the name sid here, whereas the comment requests use
        // strace_id; both like requests use sid and type.
        map.put("sid", strace_id);
        map.put("type", strace_type);
        // Adding and removing a like differ only in the endpoint's of value (addfavour versus
        // delfavour) and in which callback method receives the reply.
        RetrofitCreator.getNetCreator().sendNetPostUrl("index.php?do=store_snshome&of=addfavour", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            callback.onConfirmLikeSuc(t.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.loge(e);
                        }
                    }
                });
    }

    /**
     * cancel praise to trends
     * @param strace_id trendId
     * @param strace_type trend type
     * @param callback ITrendsEvaCallback
     */
    public void sendNetCancelPraise(String tag, String strace_id, String strace_type, ITrendsEvaCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("key", MmkvUtil.getKey());
        map.put("sid", strace_id);
        map.put("type", strace_type);
        RetrofitCreator.getNetCreator().sendNetPostUrl("index.php?do=store_snshome&of=delfavour", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            // The reply goes to onCancelLikeSuc rather than onConfirmLikeSuc, so
                            // the caller can tell the two like requests apart by the method
                            // invoked.
                            callback.onCancelLikeSuc(t.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.loge(e);
                        }
                    }
                });
    }
}
