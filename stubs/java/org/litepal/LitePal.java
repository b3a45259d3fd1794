// Stand-in for LitePal (org.litepal), written from the app's calls: storage of the app's beans in
// android.database.sqlite ("litepal.db"), a table per bean class; values go in as SQL parameters.
package org.litepal;

import android.content.Context;

import org.litepal.crud.DataHandler;
import org.litepal.crud.LitePalSupport;

import java.util.Arrays;
import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        DataHandler.init(context);
    }

    /** Orders by the given columns, e.g. "id desc". */
    public static FluentQuery order(String column) {
        FluentQuery query = new FluentQuery();
        query.mOrderBy = column;
        return query;
    }

    /** The row with this id, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        synchronized (LitePalSupport.class) {
            List<T> list = DataHandler.query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null);
            return list.isEmpty() ? null : list.get(0);
        }
    }

    /** Deletes the rows matching conditions[0] with conditions[1..] as its parameters, or all rows. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        synchronized (LitePalSupport.class) {
            String where = conditions.length > 0 ? conditions[0] : null;
            String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
            return DataHandler.db(modelClass).delete(DataHandler.table(modelClass), where, args);
        }
    }
}
