// Stand-in for LitePal (org.litepal), written from the app's calls: runs a query on a worker
// thread once listen() is called and hands the rows to the callback on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;
import java.util.concurrent.Callable;

public class FindMultiExecutor<T> {
    private final Callable<List<T>> mQuery;

    public FindMultiExecutor(Callable<List<T>> query) {
        mQuery = query;
    }

    public void listen(final FindMultiCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final List<T> list;
            synchronized (LitePalSupport.class) {
                try {
                    list = mQuery.call();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            if (callback != null) main.post(() -> callback.onFinish(list));
        }).start();
    }
}
