/*
 * Reads and saves the system price settings. sendNetSysPrice fetches the current settings and
 * sendNetSaveSysPrice sends an edited param string. Both call netStart with the key first, then
 * the model with this presenter as callback. The two callbacks pass the raw result to the view
 * only after checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.mine.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.ISystemPriceCallback;
import com.daltetix.chadaoforandroid.model.mine.good.SystemPriceModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.good.ISystemPriceView;

/**
 * description: 系统定价Presenter实现类
 */
public class SystemPricePresenter extends BasePresenter<ISystemPriceView, SystemPriceModel> implements ISystemPriceCallback {
    public SystemPricePresenter(Context mContext, ISystemPriceView view, SystemPriceModel model) {
        super(mContext, view, model);
    }

    /**
     * Only the key is sent; the settings come back unparsed through onSysPriceSuc.
     */
    public void sendNetSysPrice(String keyRoll) {
        netStart(keyRoll);
        if (model != null) {
            model.sendNetSystemPrice(keyRoll, this);
        }
    }

    @Override
    public void onSysPriceSuc(String result) {
        // The view does not get a parsed object; it receives the raw result string.
        if (checkResultState(result)) {
            view.onSysPriceSuccess(result);
        }
    }

    @Override
    public void onSavePriceInfoSuc(String result) {
        if (checkResultState(result)) {
            view.onSavePriceInfoSuccess(result);
        }
    }

    /**
     * param carries all settings as one string and reaches sendNetSaveSystemPrice unchanged.
     */
    public void sendNetSaveSysPrice(String keyRoll, String param) {
        netStart(keyRoll);
        if (model != null) {
            model.sendNetSaveSystemPrice(keyRoll, param, this);
        }
    }
}
