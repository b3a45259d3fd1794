// Stand-in for LitePal (org.litepal), written from the app's calls: a query on a bean class's
// table, in the order given to LitePal.order.
package org.litepal;

import org.litepal.crud.DataHandler;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.List;

public class FluentQuery {
    String mOrderBy;

    FluentQuery() {
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataHandler.query(modelClass, null, null, mOrderBy);
    }

    public <T> FindMultiExecutor<T> findAsync(final Class<T> modelClass) {
        return new FindMultiExecutor<>(() -> find(modelClass));
    }
}
