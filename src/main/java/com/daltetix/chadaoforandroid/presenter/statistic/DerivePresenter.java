/*
 * Starts an Excel file download for a date range and a set of shops, and hands the resulting File
 * to the view. The reply is a File rather than JSON, so no checkResultState step runs. A null
 * file, or a missing view, simply drops it.
 */
package com.daltetix.chadaoforandroid.presenter.statistic;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IDeriveCallback;
import com.daltetix.chadaoforandroid.model.statistic.DeriveModel;
import com.daltetix.chadaoforandroid.presenter.stores.BaseStoresPresenter;
import com.daltetix.chadaoforandroid.view.statistic.IDeriveView;

import java.io.File;

public class DerivePresenter extends BaseStoresPresenter<IDeriveView,DeriveModel> implements IDeriveCallback {
    public DerivePresenter(Context context, IDeriveView view, DeriveModel model) {
        super(context, view, model);
    }

    /**
     * All seven arguments go to the model in the same order, with this as the callback.
     */
    public void sendNetDownloadExcel(String shop_id,String key,String startDate,String endDate,String shopIds,String type,String stickTxt) {
        netStart(shop_id);
        if (model!=null){
            model.downloadExcelFile(shop_id,key,startDate,endDate,shopIds,type,stickTxt,this);
        }
    }

    @Override
    public void onFileSuc(File file) {
        if (file!=null&&view!=null){
            view.onFileSuccess(file);
        }
    }

    public void sendNetStores(String shop_id) {
        netStart(shop_id);
        if (model!=null){
            // The model method used here is sendNetStore, not sendNetStores.
            model.sendNetStore(shop_id,this);
        }
    }
}
