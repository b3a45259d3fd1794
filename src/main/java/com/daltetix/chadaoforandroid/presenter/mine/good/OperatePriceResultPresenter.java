/*
 * Submits a cost price change. sendNet calls netStart with the key and then
 * model.sendNetChangeCostPrice with the keyword string. The model answers through onSubmitSuc,
 * which passes the raw result to the view only after checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.mine.good;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IOperatePriceResultCallback;
import com.daltetix.chadaoforandroid.model.mine.good.OperatePriceResultModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.good.IOperatePriceResultView;

/**
 * description: 修改成本价结果Presenter实现类
 */
public class OperatePriceResultPresenter extends BasePresenter<IOperatePriceResultView, OperatePriceResultModel> implements IOperatePriceResultCallback {
    public OperatePriceResultPresenter(Context mContext, IOperatePriceResultView view, OperatePriceResultModel model) {
        super(mContext, view, model);
    }

    /**
     * keyword is the whole payload of the change request and is passed unchanged.
     */
    public void sendNet(String key, String keyword) {
        netStart(key);
        if (model != null) {
            model.sendNetChangeCostPrice(key, keyword, this);
        }
    }

    @Override
    public void onSubmitSuc(String result) {
        // The view receives nothing when checkResultState rejects the result.
        if (checkResultState(result)) {
            view.onSubmitSuccess(result);
        }
    }
}
