// Stand-in for LitePal (org.litepal), written from the app's calls: the base of stored beans;
// save() inserts the bean (or updates it once saved), update(id) overwrites the row with that id.
package org.litepal.crud;

import android.content.ContentValues;

public class LitePalSupport {
    /** The row id once saved, 0 before. */
    protected long baseObjId;

    public boolean save() {
        synchronized (LitePalSupport.class) {
            String table = DataHandler.table(getClass());
            ContentValues values = DataHandler.values(this);
            if (baseObjId > 0 && DataHandler.db(getClass()).update(table, values, "id = ?",
                    new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = DataHandler.db(getClass()).insert(table, null, values);
            if (id == -1) return false;
            DataHandler.setId(this, id);
            return true;
        }
    }

    public int update(long id) {
        synchronized (LitePalSupport.class) {
            // Writes every field, defaults and nulls included; the library's update(id) skips
            // fields still at their default values.
            return DataHandler.db(getClass()).update(DataHandler.table(getClass()), DataHandler.values(this),
                    "id = ?", new String[]{String.valueOf(id)});
        }
    }
}
