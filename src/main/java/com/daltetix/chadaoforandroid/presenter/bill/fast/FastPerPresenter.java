/*
 * Loads a paged, keyword-filtered list for the fast-arrival flow. sendNetTrader calls netStart
 * with the tag and passes page and key_word to the model's sendNetFastPer, with this presenter as
 * callback. onFastPerSuc turns an accepted response into a list of FastArrPerInfoBean for the
 * view.
 */
package com.daltetix.chadaoforandroid.presenter.bill.fast;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.FastArrPerInfoBean;
import com.daltetix.chadaoforandroid.callback.IFastPerCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.bill.fast.FastPerModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.bill.fast.IFastPerView;

public class FastPerPresenter extends BasePresenter<IFastPerView, FastPerModel>
implements IFastPerCallback {
    public FastPerPresenter(Context context, IFastPerView view, FastPerModel model) {
        super(context, view, model);
    }

    public void sendNetTrader(String tag, int page, String key_word) {
        netStart(tag);
        if (model != null) {
            model.sendNetFastPer(tag, page, key_word, this);
        }
    }

    @Override
    public void onFastPerSuc(String res) {
        // An error response is shown as a failure and never parsed as the list.
        if (checkResultState(res)) {
            // The list comes from fromJsonArray on the whole response string, not from a datas
            // field of an object bean.
            view.onFastPerSuccess(JsonParseHelper.fromJsonArray(res, FastArrPerInfoBean.class));
        }

    }
}
