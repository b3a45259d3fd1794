/*
 * Serves the stock management screen: it pages through the shop's goods with a keyword and sort
 * order, and it downloads the stock table as an Excel file saved on the device. Both requests run
 * on the io scheduler and report on the Android main thread. The goods list goes as raw text to
 * onStockGoodSuc, and the download goes as a File to onInputExcelSuc.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.daltetix.chadaoforandroid.callback.IStockManCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.FileUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class StockManModel implements IModel {

    /**
     * keyword, sort and curpage are sent as given, and the page size is fixed at 15.
     */
    public void sendNetGoods(final String tag, String keyword, String sort, String curpage,
                             final IStockManCallback callback) {
        Map<String, String> data = new HashMap<>();
        data.put("keyword", keyword);
        data.put("sort", sort);
        data.put("curpage", curpage);
        RetrofitCreator.getNetCreator()
                .sendNetGoods(MmkvUtil.getKey(), MmkvUtil.getShopId(), data, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onStockGoodSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetLoadStockExcel(final String tag, final IStockManCallback callback) {
        // The third argument joins the shop id and the stored "shop_name" value with "|". Both
        // date arguments get the current date in DEFAULT_FORMAT, and "8" is sent as the last
        // argument.
        RetrofitCreator.getNetCreator().sendNetLoadStockExcel("https://api.shop.example/app/index.php?do=excel&of=excel"
                , MmkvUtil.getKey(), MmkvUtil.getShopId() + "|" + MmkvUtil.gainStr("shop_name")
                , TimeUtil.date2String(new Date(), TimeUtil.DEFAULT_FORMAT)
                , TimeUtil.date2String(new Date(), TimeUtil.DEFAULT_FORMAT), "8")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    // map runs on io because of the observeOn above it, so writing the file stays
                    // off the main thread.
                    @Override
                    public File apply(ResponseBody responseBody) {
                        // The file name is the fixed prefix, then the current date in
                        // DEFAULT_FORMAT_CHINA, then ".xls". The date is read again here when the
                        // file is written, not taken from the request.
                        return FileUtil.formInputStream("EXCEL", "\u5e93\u5b58\u8868"
                                + TimeUtil.date2String(new Date(), TimeUtil.DEFAULT_FORMAT_CHINA)
                                + ".xls", responseBody.byteStream());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<File>(tag, callback) {
                    @Override
                    protected void onSuccess(File file) {
                        try {
                            // Exceptions from onInputExcelSuc are caught and only printed.
                            callback.onInputExcelSuc(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
