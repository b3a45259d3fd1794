/*
 * Asks the splash model for an image by shop id and passes the JSON reply to the splash view once
 * the base presenter's checkResult accepts it. The presenter passes itself to the model as the
 * ISplashResult callback.
 */
package com.daltetix.chadaoforandroid.presenter.splash;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.ISplashResult;
import com.daltetix.chadaoforandroid.model.splash.SplashModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.splash.ISplashView;

public class SplashPresenter extends BasePresenter<ISplashView,SplashModel> implements ISplashResult {

    public SplashPresenter(Context context, ISplashView view, SplashModel model) {
        super(context, view, model);
    }

    public void sendNet(String shopId){
        // No netStart call comes before this request.
        model.getImage(shopId,this);
    }

    @Override
    public void onSuccess(String json) {
        // A reply that arrives after the view is gone, or that fails checkResult, is dropped
        // without notice.
        if (view!=null){
            if (checkResult(json)){
                view.onSuccess(json);
            }

        }
    }
}
