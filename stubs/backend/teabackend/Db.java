// Stand-in backend (tests and local runs only): the records, held in memory.
package teabackend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Tables (JSON arrays of objects) and settings (JSON objects) loaded from the data file; every
 * route reads and changes them here. Helpers for finding, listing, adding, editing, deleting, summing.
 */
public final class Db {
    public static final ZoneId ZONE = ZoneId.systemDefault();
    private final JSONObject root;

    Db(JSONObject root) {
        this.root = root;
        // orders (and other dated rows) may give "days_ago"/"at" instead of add_time: made absolute here
        for (Object tableName : root.keySet().toArray()) {
            Object t = root.get(tableName);
            if (!(t instanceof JSONArray)) continue;
            for (Object o : (JSONArray) t) {
                if (!(o instanceof JSONObject)) continue;
                JSONObject row = (JSONObject) o;
                if (row.containsKey("days_ago")) {
                    LocalTime at = LocalTime.parse(row.getString("at") == null ? "10:00" : row.getString("at"));
                    long ts = LocalDate.now(ZONE).minusDays(row.getIntValue("days_ago")).atTime(at).atZone(ZONE).toEpochSecond();
                    row.remove("days_ago");
                    row.remove("at");
                    row.put("add_time", String.valueOf(ts));
                }
            }
        }
    }

    static Db load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new Db(JSON.parseObject(text, Feature.OrderedField));
    }

    /** A table; created empty when the data file has none. */
    public JSONArray table(String name) {
        JSONArray t = root.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            root.put(name, t);
        }
        return t;
    }

    /** A settings object (e.g. "version"); created empty when missing. */
    public JSONObject obj(String name) {
        JSONObject o = root.getJSONObject(name);
        if (o == null) {
            o = new JSONObject(true);
            root.put(name, o);
        }
        return o;
    }

    public List<JSONObject> rows(String table, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (p.test(row)) out.add(row);
        }
        return out;
    }

    public List<JSONObject> rows(String table) {
        return rows(table, r -> true);
    }

    /** Rows whose shop_id is the request's shop. */
    public List<JSONObject> shopRows(String table, Req r) {
        String shop = r.shopId();
        return rows(table, row -> shop.equals(row.getString("shop_id")));
    }

    /** Rows of the caller's company (c_id). */
    public List<JSONObject> companyRows(String table, Req r) {
        String cid = r.account() == null ? "" : r.account().getString("c_id");
        return rows(table, row -> cid.equals(row.getString("c_id")));
    }

    public JSONObject find(String table, String field, String value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (value != null && value.equals(row.getString(field))) return row;
        }
        return null;
    }

    /** Like find, but refuses with the message when there is no such row. */
    public JSONObject need(String table, String field, String value, String message) {
        JSONObject row = find(table, field, value);
        if (row == null) throw new Refusal(message);
        return row;
    }

    /** Appends the row with the next free numeric id in idField; returns it. */
    public JSONObject add(String table, String idField, JSONObject row) {
        long max = 0;
        for (Object o : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(((JSONObject) o).getString(idField)));
            } catch (NumberFormatException | NullPointerException ignored) {
                // a non-numeric id takes no part in numbering
            }
        }
        row.put(idField, String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    /** Copies the listed fields the request carries into the row; returns the row. */
    public static JSONObject edit(JSONObject row, Req r, String... fields) {
        for (String f : fields) {
            if (r.params.containsKey(f)) row.put(f, r.get(f));
        }
        return row;
    }

    /** Removes the row from the table. */
    public void delete(String table, JSONObject row) {
        table(table).remove(row);
    }

    /** Removes the row with that id; refuses when it does not exist. */
    public JSONObject delete(String table, String idField, String id) {
        JSONObject row = need(table, idField, id, "记录不存在");
        table(table).remove(row);
        return row;
    }

    /** Sum of a money field, two decimals. */
    public static String sum(List<JSONObject> rows, String field) {
        BigDecimal s = BigDecimal.ZERO;
        for (JSONObject row : rows) s = s.add(money(row.getString(field)));
        return s.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static BigDecimal money(String v) {
        try {
            return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Seconds since the epoch of a row's add_time (0 when absent). */
    public static long time(JSONObject row) {
        try {
            return Long.parseLong(row.getString("add_time"));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** Start of today (local to the shops) in epoch seconds. */
    public static long todayStart() {
        return LocalDate.now(ZONE).atStartOfDay(ZONE).toEpochSecond();
    }

    public static long monthStart() {
        return LocalDate.now(ZONE).withDayOfMonth(1).atStartOfDay(ZONE).toEpochSecond();
    }

    /** A row's add_time as local text, e.g. pattern "yyyy-MM-dd HH:mm:ss". */
    public static String date(JSONObject row, String pattern) {
        return java.time.format.DateTimeFormatter.ofPattern(pattern)
                .format(java.time.Instant.ofEpochSecond(time(row)).atZone(ZONE));
    }

    /** A copy of the row without the given fields (e.g. internal ones). */
    public static JSONObject without(JSONObject row, String... fields) {
        JSONObject o = new JSONObject(true);
        o.putAll(row);
        for (String f : fields) o.remove(f);
        return o;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
