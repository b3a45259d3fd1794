/*
 * Fetches market index data for a token and passes the reply to the view as an unparsed string
 * once checkResultState accepts it. The model reports back through onMarketSuc because the
 * presenter hands itself over as the callback.
 */
package com.daltetix.chadaoforandroid.presenter.market;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IMarketIndexCallback;
import com.daltetix.chadaoforandroid.model.market.MarketIndexModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.market.IMarketIndexView;

/**
 * @Description 市场信息界面逻辑处理
 */

public class MarketIndexPresenter extends BasePresenter<IMarketIndexView, MarketIndexModel> implements IMarketIndexCallback {
    public MarketIndexPresenter(Context context, IMarketIndexView marketIndexView, MarketIndexModel model) {
        super(context, marketIndexView, model);
    }

    /**
     * netStart is called before the null check, so it runs even when no model is set.
     */
    public void sendNet(String token){
        netStart(token);
        if(model != null){
            model.sendNetMarketIndex(token, this);
        }
    }

    @Override
    public void onMarketSuc(String result) {
        if(checkResultState(result)){
            view.onMarketSuccess(result);
        }
    }

}
