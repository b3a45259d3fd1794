/*
 * Base lifecycle contract: start, completion, Throwable error and String failure hooks, plus
 * methods handing RxJava Disposables to the implementer.
 */
package com.daltetix.chadaoforandroid.callback;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;

public interface ICallback {

    void onStart();

    void onComplete();

    void onError(Throwable e);

    void onFail(String msg);

    void addDisposable(Object tag, Disposable disposable);

    void addDisposables(LinkedHashMap<Object, Disposable> disposables);
}
