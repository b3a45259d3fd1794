/*
 * Sends a points conversion for one member and goods item, then forwards the raw response string
 * to the view once checkResult accepts it.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IIntegralConvertCallback;
import com.daltetix.chadaoforandroid.model.main.member.IntegralConvertModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IIntegralConvertView;

public class IntegralConvertPresenter extends BasePresenter<IIntegralConvertView, IntegralConvertModel> implements IIntegralConvertCallback {

    public IntegralConvertPresenter(Context context, IIntegralConvertView iView, IntegralConvertModel integralConvertModel) {
        super(context, iView, integralConvertModel);
    }

    public void sendNet(String tag, String shop_id, String member_id, String goods_id, String goods_num) {
        netStart(tag);
        if (model != null) {
            // goods_num is a String that goes to the model unchanged, so any check on the number
            // belongs to the caller.
            model.sendNetConvert(tag, shop_id, member_id, goods_id, goods_num, this);
        }
    }

    @Override
    public void onConvertSuc(String result) {
        if (view != null && checkResult(result)) {
            // No parsing happens here; the view receives the response text as is.
            view.onConvertSuccess(result);
        }
    }
}
