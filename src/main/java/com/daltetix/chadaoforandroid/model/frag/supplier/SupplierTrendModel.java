/*
 * Wraps five store requests: a paged trends list for a supplier, adding and removing a favour on a
 * supplier, and adding and removing a goods item from favourites. Each method builds a form map
 * with the stored shop id and sends it through the RetrofitCreator client on an I/O thread. On the
 * main thread it passes the body text to a matching ISupplierTrendCallback method. The paged list
 * sends the key as a separate argument, while the four POST methods put it into the map as "key".
 * Nothing is kept between calls, so they are independent.
 */
package com.daltetix.chadaoforandroid.model.frag.supplier;

import com.daltetix.chadaoforandroid.callback.ISupplierTrendCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class SupplierTrendModel implements IModel {

    /**
     * Unlike the other methods, this one lets the caller pick "type", which is passed through
     * unchanged.
     */
    public void sendNetGetTrendsInfo(String tag, String suppId,String type, int page, ISupplierTrendCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("sid", suppId);
        map.put("type", type);
        map.put("curpage", String.valueOf(page));
        RetrofitCreator.getNetCreator()
                .sendNetMoreInfoInfo("index.php?do=store_snshome&of=index",MmkvUtil.getKey(),map,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            // If reading the body or the callback throws, the exception is only
                            // printed, so the caller gets no trends result for that page.
                            callback.getShopTrendsInfoSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Adds a favour for the supplier id, with type fixed at "1"; the response text goes to
     * getConfirmLikeSuc.
     */
    public void sendNetConfirmHelp(String tag, String suppId, ISupplierTrendCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        // The key goes into the posted form fields here, since sendNetPostUrl takes only the path
        // and the map.
        map.put("key",MmkvUtil.getKey());
        map.put("sid",suppId);
        map.put("type","1");
        RetrofitCreator.getNetCreator().sendNetPostUrl("index.php?do=store_snshome&of=addfavour",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            callback.getConfirmLikeSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mirrors sendNetConfirmHelp with the same fields but posts to the delfavour endpoint; the
     * result goes to getCancelLikeSuc.
     */
    public void sendNetCancelHelp(String tag, String suppId, ISupplierTrendCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("key",MmkvUtil.getKey());
        map.put("sid",suppId);
        map.put("type","1");
        RetrofitCreator.getNetCreator().sendNetPostUrl("index.php?do=store_snshome&of=delfavour",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            callback.getCancelLikeSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Adds a goods item to favourites by goods id; unlike the supplier favour calls, no type field
     * is sent.
     */
    public void sendNetConfirmHouse(String tag, String goodId, ISupplierTrendCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("key",MmkvUtil.getKey());
        map.put("goods_id",goodId);
        RetrofitCreator.getNetCreator().sendNetPostUrl("index.php?do=favorites&of=favorites_add_good",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            callback.getConfirmHouseSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Removes the goods item using the same fields as sendNetConfirmHouse; the reply goes to
     * getCancelHouseSuc.
     */
    public void sendNetCancelHouse(String tag, String goodId, ISupplierTrendCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", MmkvUtil.getShopId());
        map.put("key",MmkvUtil.getKey());
        map.put("goods_id",goodId);
        RetrofitCreator.getNetCreator().sendNetPostUrl("index.php?do=favorites&of=favorites_del",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){
                    @Override
                    protected void onSuccess(ResponseBody info) {
                        try {
                            callback.getCancelHouseSuc(info.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
