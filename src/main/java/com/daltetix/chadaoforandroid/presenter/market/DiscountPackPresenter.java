/*
 * Drives a discount-package screen with two requests: sendNetInfo fetches packages for one market
 * id, and sendNetDelList sends a delete request with an ids string. Each request passes this
 * presenter to the model as its callback. onDisPackInfoSuc parses its reply into
 * DiscountPackageBean, while onDelDisPackSuc hands the raw string to the view. Each reply reaches
 * the view only after checkResultState accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.market;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.DiscountPackageBean;
import com.daltetix.chadaoforandroid.callback.IDiscountPackCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.market.DiscountPackModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.market.IDiscountPackView;

/**
 * @Description  优惠套餐页面逻辑处理
 */

public class DiscountPackPresenter extends BasePresenter<IDiscountPackView, DiscountPackModel> implements IDiscountPackCallback {
    public DiscountPackPresenter(Context context, IDiscountPackView discountPackView, DiscountPackModel model) {
        super(context, discountPackView, model);
    }

    public void sendNetInfo(String token, int market_id){
        netStart(token);
        if(model != null){
            model.sendNetDisPack(token, market_id,this);
        }
    }

    @Override
    public void onDisPackInfoSuc(String result) {
        if(checkResultState(result)){
            view.onDisPackInfoSuccess(JsonParseHelper.fromJsonObject(result, DiscountPackageBean.class));
        }
    }

    @Override
    public void onDelDisPackSuc(String result) {
        // Without braces the if still governs only the next statement, so the delete result is
        // forwarded only when the check passes.
        if (checkResultState(result))
        view.onDelDisPackSuccess(result);
    }

    /**
     * Same order as sendNetInfo: netStart first, then the model request if a model was supplied;
     * ids is passed on as one unparsed string.
     */
    public void sendNetDelList(String token, String ids) {
        netStart(token);
        if (model != null)
        model.sendNetDelDisPack(token, ids,this);
    }
}
