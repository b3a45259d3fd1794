/*
 * Fetches one page of income and expense records for the current shop, filtered by time and state.
 * The raw response body is returned as text through IIncomeAndExpensesCallback.onExpensesSuc on
 * the main thread.
 */
package com.daltetix.chadaoforandroid.model.finance;

import com.daltetix.chadaoforandroid.callback.IIncomeAndExpensesCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class ExpensesModel implements IModel {
    public void sendNetFinanceRecInfo(String tag, String curPage, String time, String state, IIncomeAndExpensesCallback callback){
        Map<String,String> map = new HashMap<>();
        map.put("curpage",curPage);
        // The map keys match DepositRecModel's: curpage from the caller, a fixed page of "15", and
        // time and state passed as given.
        map.put("page",String.valueOf(15));
        map.put("time",time);
        map.put("state",state);
        Observable<ResponseBody> observable = RetrofitCreator.getNetCreator()
                .sendNetFinanceRecInfo(MmkvUtil.getKey(),MmkvUtil.getShopId(),map);
        // Subscribing starts the request; io does the network work and main-thread observation
        // lets the callback update the UI directly.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,callback){
                    @Override
                    protected void onSuccess(ResponseBody bodyString) {
                        // The catch covers Exception, so exceptions thrown by onExpensesSuc are
                        // swallowed here along with read failures.
                        try {
                            callback.onExpensesSuc(bodyString.string());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
