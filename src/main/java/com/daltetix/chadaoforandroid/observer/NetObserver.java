/*
 * Adapts an RxJava Observer to an ICallback: each stream event is forwarded to the callback, and
 * subclasses receive only non-null values through onSuccess. onSubscribe hands the disposable to
 * the callback under TAG before onStart is reported.
 */
package com.daltetix.chadaoforandroid.observer;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.callback.ICallback;
import com.daltetix.chadaoforandroid.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class NetObserver<T> implements Observer<T> {

    private final ICallback callback;
    private final String TAG;

    public NetObserver(String TAG, ICallback callback) {
        this.TAG = TAG;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        callback.addDisposable(TAG, d);
        callback.onStart();
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }

    @Override
    public void onNext(T t) {
        // A null value is reported as a failure with the empty-message string and never reaches
        // onSuccess.
        if (t==null) callback.onFail(Utils.getStr(R.string.empty_msg));
        else onSuccess(t);
    }

    @Override
    public void onComplete() {
        callback.onComplete();
    }

    protected abstract void onSuccess(T baseData);
}
