/*
 * Fetches paged goods lists and goods categories for the stock check screen, and turns the counted
 * quantities a user entered into check-result rows. Each network method builds a request, runs it
 * on the io scheduler, delivers on the Android main thread and passes the raw response text to the
 * matching IStockCheckCallback method; NetObserver also receives the tag and the callback.
 * getCheckData makes no request: it filters and converts a list of GoodsOBJ off the main thread,
 * collects the rows in a list local to that call and passes the list to the callback once the
 * stream completes.
 */
package com.daltetix.chadaoforandroid.model.main.stock;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.bean.StockRecordDetailListObj;
import com.daltetix.chadaoforandroid.callback.IStockCheckCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class StockCheckModel implements IModel {

    /**
     * Passes a fixed page size of 15 and otherwise behaves like the five-argument overload.
     */
    public void sendNetGoods(final String tag, String classId, String curpage, final IStockCheckCallback callback) {
        sendNetGoods(tag, classId, curpage, 15, callback);
    }

    public void sendNetGoods(final String tag, String classId, String curpage, int pageSize, final IStockCheckCallback callback) {
        Map<String, String> data = new HashMap<>();
        data.put("keyword", "");
        data.put("curpage", curpage);
        data.put("goods_state", "1");
        // The sort value depends only on whether classId is empty: an empty or null id sends "7",
        // and any other id sends "5".
        data.put("sort", StringUtils.isEmpty(classId) ? "7" : "5");
        data.put("class_id", classId);
        // The session key and shop id are read from MmkvUtil when the request is built, so they
        // must already be stored before this runs.
        RetrofitCreator.getNetCreator()
                .sendNetStockCheck(MmkvUtil.getKey(), MmkvUtil.getShopId(), data, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body; if it throws IOException, only the
                            // stack trace is printed and onGoodSuc is not called.
                            callback.onGoodSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests the goods categories with only the session key and passes the raw text to
     * onGoodTypeSuc.
     */
    public void sendNetGoodType(String tag, final IStockCheckCallback callback) {
        RetrofitCreator.getNetCreator()
                .sendNetGoodType(MmkvUtil.getKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, callback) {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        try {
                            callback.onGoodTypeSuc(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * lGoodsCheckList is read as given; an empty list, or one where no item passes the filter,
     * still reaches onCheckDataSuc with an empty list.
     */
    public void getCheckData(final String tag, List<GoodsOBJ> lGoodsCheckList, final IStockCheckCallback callback) {
        // Rows are added only from onSuccess on the main thread and read once in onComplete, and
        // each call creates its own list, so separate calls do not mix rows.
        final ArrayList<StockRecordDetailListObj> checkList = new ArrayList<>();
        // subscribeOn below runs the filter and map on a new thread, and observeOn hands each row
        // back on the main thread.
        Observable.fromIterable(lGoodsCheckList)
                // keep only goods whose counted number was entered and differs from the stored one
                .filter(new Predicate<GoodsOBJ>() {
                    @Override
                    public boolean test(GoodsOBJ obj) {
                        return !Utils.equals(obj.edit_number, obj.goods_storage) && !Utils.isEmpty(obj.edit_number);
                    }
                })
                .map(new Function<GoodsOBJ, StockRecordDetailListObj>() {
                    @Override
                    public StockRecordDetailListObj apply(GoodsOBJ obj) {
                        StockRecordDetailListObj temp = new StockRecordDetailListObj();
                        temp.lg_goods_name = obj.good_name;
                        temp.lg_goods_id = obj.shop_goods_id;

                        temp.lg_now_storage = obj.edit_number;
                        temp.lg_old_storage = obj.goods_storage;
                        temp.goods_image = obj.image;
                        // The sign of this value picks the row type. For example, a result of -2.0
                        // gives the first label, with lg_goods_storage set to
                        // NumberUtil.replaceZero("-2.0"). A result of 3.0 gives the second label,
                        // with a "+" before the replaceZero text.
                        float tem = NumberUtil.subDecimal(obj.edit_number, obj.goods_storage, 1).floatValue();

                        String goodNum = NumberUtil.replaceZero(String.valueOf(tem));
                        // When the value is exactly 0, neither branch runs, and lg_type and
                        // lg_goods_storage keep their default values.
                        if (tem < 0) {
                            temp.lg_type = "\u76d8\u4e8f";
                            temp.lg_goods_storage = goodNum;
                        } else if (tem > 0) {
                            temp.lg_type = "\u76d8\u76c8";
                            temp.lg_goods_storage = "+" + goodNum;
                        }
                        return temp;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<StockRecordDetailListObj>(tag, callback) {
                    @Override
                    protected void onSuccess(StockRecordDetailListObj obj) {
                        checkList.add(obj);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // super.onComplete() runs first; the rows are then handed over in the same
                        // order as their goods in the input list.
                        callback.onCheckDataSuc(checkList);
                    }
                });
    }
}
