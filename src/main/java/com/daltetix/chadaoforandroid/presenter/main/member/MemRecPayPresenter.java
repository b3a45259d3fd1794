/*
 * Handles member recharge payment: changing the order state, requesting a pay code and polling for
 * the pay result. The state change and pay-code requests run under netStart, and their responses
 * pass through checkResult. The polling path instead cancels earlier work under the same tag and
 * hides loading before asking again. Its result reaches the view without checkResult.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.IMemRecPayCallback;
import com.daltetix.chadaoforandroid.model.main.member.MemRecPayModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IMemRecPayView;

import java.util.Map;

public class MemRecPayPresenter extends BasePresenter<IMemRecPayView, MemRecPayModel> implements IMemRecPayCallback {
    public MemRecPayPresenter(Context context, IMemRecPayView iView, MemRecPayModel memRecPayModel) {
        super(context, iView, memRecPayModel);
    }

    public void sendNetChangeState(String tag, Map<String, String> map) {
        netStart(tag);
        if (model != null) {
            model.sendNetChangeState(tag, map, this);
        }
    }

    /**
     * Each poll first cancels whatever is registered under tag, so a new poll replaces the earlier
     * one for that tag; loading is hidden rather than shown, and netStart is not called.
     */
    public void sendNetLooper(String tag, String orderId) {
        //结束一个消息
        cancelDisposable(tag);
        if (view != null) {
            view.hideLoading();
        }
        //开启一个消息
        if (model != null) {
            model.sendNetLopper(tag, orderId, this);
        }
    }

    public void sendNetPayCode(String tag, Map<String, String> map) {
        netStart(tag);
        if (model != null) {
            model.sendNetPayCode(tag, map, this);
        }
    }

    @Override
    public void onChangeStateSuc(String result) {
        if (view != null && checkResult(result)) {
            view.onChangeStateSuccess(result);
        }
    }

    @Override
    public void onOrderPaySuc(String result) {
        if (view != null && checkResult(result)) {
            view.onOrderPaySuccess(result);
        }
    }

    @Override
    public void onLoopPayResultSuc(String result) {
        // The poll result is not checked here, so the view must read the pay state from the raw
        // string itself.
        if (view != null) {
            view.onLoopPayResultSuccess(result);
        }
    }
}
