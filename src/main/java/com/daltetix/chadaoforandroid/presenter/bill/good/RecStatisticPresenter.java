/*
 * Loads receive statistics for a time range. sendNet calls netStart(tag) and passes time_state to
 * the model. onRecInfoSuccess logs the raw response; then, if the view is set and checkResult
 * accepts it, it parses the response into CashStatisticBean and gives the view only datas.
 */
package com.daltetix.chadaoforandroid.presenter.bill.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.CashStatisticBean;
import com.daltetix.chadaoforandroid.callback.IRecStatisticCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.bill.good.RecStatisticModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.view.bill.good.IRecStatisticView;

public class RecStatisticPresenter extends BasePresenter<IRecStatisticView, RecStatisticModel>
    implements IRecStatisticCallback {
    public RecStatisticPresenter(Context context, IRecStatisticView view, RecStatisticModel model) {
        super(context, view, model);
    }

    public void sendNet(String tag, String time_state) {
        netStart(tag);
        if (model != null){
            model.sendNetRecInfo(tag, time_state, this);
        }
    }

    @Override
    public void onRecInfoSuccess(String res) {
        // The log call runs before the check, so rejected responses are logged too.
        LogUtil.logi("统计", res);
        if (view != null && checkResult(res)){
            view.onRecInfoSuccess(JsonParseHelper.fromJsonObject(res, CashStatisticBean.class).datas);
        }
    }
}
