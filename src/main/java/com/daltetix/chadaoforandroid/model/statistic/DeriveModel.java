/*
 * Downloads an Excel export and fetches the store list, reporting both through an IDeriveCallback.
 * The export request is built from a form map and its body is written to a file on an io thread.
 * Only the resulting File reaches the main thread. The store list is delivered as raw response
 * text.
 */
package com.daltetix.chadaoforandroid.model.statistic;

import com.daltetix.chadaoforandroid.callback.IDeriveCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.stores.StoresModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.FileUtil;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class DeriveModel extends StoresModel<IDeriveCallback>{

    public void downloadExcelFile(String TAG, String shopId, String sorserId, String start, String end, String type, String fileName, IDeriveCallback callback) {
        // Each key is sent as a form field name, so spellings such as sorser_id must stay exactly
        // as written.
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", shopId);
        map.put("start", start);
        map.put("sorser_id", sorserId);
        map.put("end", end);
        map.put("type", type);

        RetrofitCreator.getNetCreator()
                .sendNetExcelFile("index.php?do=excel&of=excel", MmkvUtil.getKey(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(responseBody ->
                        FileUtil.formInputStream("excel", fileName, responseBody.byteStream())
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<File>(TAG,callback) {

                    @Override
                    protected void onSuccess(File file) {
                        try {
                            callback.onFileSuc(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Unlike downloadExcelFile, the shop comes from MmkvUtil.getShopId() rather than a parameter,
     * so this always queries the currently stored shop.
     */
    public void sendNetStore(String TAG, IDeriveCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetStore(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(TAG,callback) {

                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onStoresSuc(responseBody.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
