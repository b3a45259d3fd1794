/*
 * Base for presenters that sit between an IView and an IModel. It shows and hides the view's
 * loading state, filters server replies through checkResult, and keeps tagged Disposables so that
 * a repeated request with the same tag cancels the old subscription. Subclasses call netStart
 * before each request, receive model callbacks, and forward only checked results. onDestroy
 * disposes all stored subscriptions and drops the view, after which the view callbacks here return
 * early.
 */
package com.daltetix.chadaoforandroid.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.model.IModel;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.IView;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;

public abstract class BasePresenter<T extends IView, U extends IModel> {
    // LinkedHashMap 能够保证存取顺序一致
    private final LinkedHashMap<Object, Disposable> DISPOSABLE_MAP = new LinkedHashMap<>();
    private final Context mContext;
    /**
     * Not final: onDestroy sets it to null, so each use must check for null first.
     */
    protected T view;
    protected final U model;

    public void addDisposables(LinkedHashMap<Object, Disposable> map) {
        DISPOSABLE_MAP.putAll(map);
    }

    public void addDisposable(Object tag, Disposable disposable) {
        DISPOSABLE_MAP.put(tag, disposable);
    }

    public BasePresenter(Context context, T view, U model) {
        this.mContext = context;
        this.view = view;
        this.model = model;
    }

    public void onError(Throwable e) {
        if (view == null) return;
        view.hideLoading();
        view.onError(e);
    }

    public void onComplete() {
        if (view == null) return;
        view.hideLoading();
    }

    public void onFail(String err) {
        if (view == null) return;
        // onComplete hides loading before the failure message is shown.
        onComplete();
        view.onFail(err);
    }

    /**
     * Empty input fails with a fixed message; a body whose datas object holds an error key is
     * reported as a failure with datas.error.
     */
    protected boolean checkResult(String result) {
        boolean suc = false;
        // For {"datas":{"error":"no stock"}} this calls onFail("no stock") and returns false; a
        // body whose text merely contains "error" elsewhere still passes, since hasDatasError
        // looks only inside datas.
        if (Utils.isEmpty(result)) {
            onFail("响应数据为空！");
            suc = false;
        } else if (result.contains("error") && hasDatasError(result))
            onFail(JSON.parseObject(result).getJSONObject("datas").getString("error"));
        else suc = true;
        return suc;
    }

    private static boolean hasDatasError(String result) {
        JSONObject json = JSON.parseObject(result);
        // A missing datas key, or a datas value that is not a JSON object, counts as no error.
        Object datas = json == null ? null : json.get("datas");
        return datas instanceof JSONObject && ((JSONObject) datas).containsKey("error");
    }

    public void onStart() {

    }

    public void onDestroy() {
        disposableDestroy();
        view = null;
    }

    protected void netStart(String tag) {
        netStart(tag, true);
    }

    protected void netStart(String tag, boolean isShow) {
        // Passing isShow as false skips the loading indicator but still cancels the previous
        // subscription stored for tag.
        if (view != null && isShow)
            view.showLoading();
        cancelDisposable(tag);
    }

    /**
     * 取消一个观察者订阅
     *
     * @param tag 订阅标签
     */
    protected void cancelDisposable(Object tag) {
        Disposable d = DISPOSABLE_MAP.get(tag);
        if (d == null || d.isDisposed()) return;
        d.dispose();
    }

    private void disposableDestroy() {
        for (Object key : DISPOSABLE_MAP.keySet()) {
            Disposable disposable = DISPOSABLE_MAP.get(key);
            if (disposable == null) continue;
            if (!disposable.isDisposed()) disposable.dispose();
        }
    }

    protected boolean checkResultState(String result){
        return view==null?false:checkResult(result);
    }
}
