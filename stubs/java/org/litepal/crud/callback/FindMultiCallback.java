// Stand-in for LitePal (org.litepal), written from the app's calls: receives, on the main thread,
// the rows an async query found.
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback<T> {
    void onFinish(List<T> list);
}
