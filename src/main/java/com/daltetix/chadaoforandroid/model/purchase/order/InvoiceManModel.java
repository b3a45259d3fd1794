/*
 * Fetches and saves a shop's invoice settings. sendNetGetInvoiceDetail asks for the current
 * details using only the stored key and shop id. sendNetGetInvoiceContent posts a new content,
 * title and title choice. Both deliver the response text to an IInvoiceManCallback on the main
 * thread.
 */
package com.daltetix.chadaoforandroid.model.purchase.order;

import com.daltetix.chadaoforandroid.callback.IInvoiceManCallback;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.observer.NetObserver;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class InvoiceManModel implements IModel{
    /**
     * Takes no request data from the caller; the key and shop id are read from MmkvUtil at call
     * time and passed as separate arguments.
     */
    public void sendNetGetInvoiceDetail(String tag,IInvoiceManCallback mCallback){
        RetrofitCreator.getNetCreator()
                .sendNetGetInvoiceDetail(MmkvUtil.getKey(), MmkvUtil.getShopId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag,mCallback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        // Only IOException from reading the body is caught, so an exception thrown
                        // inside onInvoiceSuc is not handled here.
                        try {
                            mCallback.onInvoiceSuc(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void sendNetGetInvoiceContent(String tag,String invContent, String invTitle,
                                         String invTitleSelect, IInvoiceManCallback mCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("key", MmkvUtil.getKey());
        map.put("shop_id", MmkvUtil.getShopId());
        // The three invoice fields are put in the map exactly as given; because HashMap accepts
        // nulls, a null argument is stored as a null value.
        map.put("inv_content", invContent);
        map.put("inv_title", invTitle);
        map.put("inv_title_select", invTitleSelect);
        // Posted to the invoice_add endpoint through the same generic sendNetPostUrl call used for
        // other form posts.
        RetrofitCreator.getNetCreator()
                .sendNetPostUrl("index.php?do=shop_invoice&of=invoice_add", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ResponseBody>(tag, mCallback) {
                    @Override
                    protected void onSuccess(ResponseBody t) {
                        try {
                            // On an IOException while reading, only the trace is printed and
                            // onSaveInvoiceInfoSuc is not called.
                            mCallback.onSaveInvoiceInfoSuc(t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
