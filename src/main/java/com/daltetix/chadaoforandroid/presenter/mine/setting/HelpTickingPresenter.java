/*
 * Fetches help-page data for a firm and gives the parsed result to the view. sendNetInfo calls
 * netStart and then asks the model to send the request, passing this presenter as the callback.
 * The model later calls onInfoSuc with the raw reply string. That string is parsed into a
 * HelpTickingBean only after checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.mine.setting;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.HelpTickingBean;
import com.daltetix.chadaoforandroid.callback.IHelpTickingCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.mine.setting.HelpTickingModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.setting.IHelpTickingView;

public class HelpTickingPresenter extends BasePresenter<IHelpTickingView, HelpTickingModel>
        implements IHelpTickingCallback {
    public HelpTickingPresenter(Context context, IHelpTickingView iView, HelpTickingModel model) {
        super(context, iView, model);
    }


    /******************************模型处理***********************************/

    //获取页面基本信息
    public void sendNetInfo(String firmId) {
        // netStart runs before the null check, so it still runs when model is null and no request
        // is sent.
        netStart(firmId);
        if (model != null) {
            model.sendNetInfo(firmId, this);
        }
    }

    @Override
    public void onInfoSuc(String msg) {
        if (checkResultState(msg)) {
            // Only the bean's datas field reaches the view; the rest of the parsed bean is
            // dropped.
            view.onInfoSuccess(JsonParseHelper.fromJsonObject(msg, HelpTickingBean.class).datas);
        }
    }
}
