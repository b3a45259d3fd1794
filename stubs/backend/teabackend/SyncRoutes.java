// Stand-in backend (tests and local runs only): achievement sync to the partner (do=shop_mdb):
// the cashier orders, stock in/out documents, checks and allots to sync, syncing one (needs the
// token of a bound partner account, see PayRoutes) or setting it not to sync, and the auto-sync
// setting. Sync states live in mdb_syncs.
package teabackend;

import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

final class SyncRoutes {
    /** Record kinds of mdbType: 1 stock in/out, 2 check, 3 allot, 4 cashier order. */
    static final String ORDER = "4";
    /** Sync states: 2 not synced (the default), 1 synced, 3 set not to sync. */
    static final String NOT_SYNCED = "2";

    private SyncRoutes() {
    }

    static String state(Db db, String kind, String id) {
        JSONObject s = find(db, kind, id);
        return s == null ? NOT_SYNCED : s.getString("state");
    }

    private static JSONObject find(Db db, String kind, String id) {
        return db.rows("mdb_syncs", s -> kind.equals(s.getString("kind")) && id.equals(s.getString("id")))
                .stream().findFirst().orElse(null);
    }

    private static JSONObject mark(Db db, String kind, String id, String state) {
        JSONObject s = find(db, kind, id);
        if (s == null) {
            s = new JSONObject(true);
            s.put("kind", kind);
            s.put("id", id);
            db.table("mdb_syncs").add(s);
        }
        s.put("state", state);
        return s;
    }

    private static String time(JSONObject row) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(Db.time(row)), Db.ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** The records in one sync state, newest first, a page of {list: [as]}. */
    private static Page page(Db db, Req r, List<JSONObject> rows, String kind, String idField, String state,
                             Function<JSONObject, JSONObject> as) {
        List<JSONObject> in = rows.stream().filter(x -> state.equals(state(db, kind, x.getString(idField))))
                .sorted(Comparator.comparingLong(Db::time).reversed()).collect(Collectors.toList());
        return Page.of(in, r, part -> {
            JSONObject d = new JSONObject(true);
            d.put("list", part.stream().map(as).collect(Collectors.toList()));
            return d;
        });
    }

    /** Syncs a record not synced yet; the partner's number is the prefix and the record's number. */
    private static JSONObject sync(Db db, String kind, JSONObject row, String idField, String sn) {
        if (!NOT_SYNCED.equals(state(db, kind, row.getString(idField)))) throw new Refusal("单据已同步");
        // No request reaches the partner in this stub: the record is only marked synced in
        // mdb_syncs, and its partner number is made from its own number, though the route exists
        // to hand the record to the bound partner account.
        mark(db, kind, row.getString(idField), "1").put("yjbid", "YJB" + row.getString(sn));
        JSONObject d = new JSONObject(true);
        d.put("msg", "同步成功");
        return d;
    }

    private static String yjb(Db db, String kind, String id) {
        JSONObject s = find(db, kind, id);
        return s == null || s.getString("yjbid") == null ? "" : s.getString("yjbid");
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // the store's stock documents, in (state 1) or out (state 2), in one sync state (type1)
        reg.on("shop_mdb&of=stock_list", r -> {
            boolean in = !"2".equals(r.get("state"));
            List<JSONObject> docs = db.shopRows("stock_docs", r).stream()
                    .filter(x -> StockRoutes.IN.contains(x.getString("stock_type")) == in).collect(Collectors.toList());
            return page(db, r, docs, "1", "stock_id", r.get("type1", NOT_SYNCED), x -> {
                JSONObject o = new JSONObject(true);
                o.put("stock_id", x.getString("stock_id"));
                o.put("stock_sn", x.getString("stock_sn"));
                o.put("stock_add_time", time(x));
                o.put("stock_type", x.getString("stock_type"));
                o.put("stock_member_name", x.getString("stock_member_name"));
                o.put("stock_managers", x.getString("stock_managers"));
                o.put("yjb_stockid", yjb(db, "1", x.getString("stock_id")));
                return o;
            });
        });
        reg.on("shop_mdb&of=stock_add", r -> {
            PayRoutes.bound(db, r);
            JSONObject doc = db.need("stock_docs", "stock_sn", r.need("stock_sn"), "单据不存在");
            return sync(db, "1", doc, "stock_id", "stock_sn");
        });

        // the store's stock checks in one sync state (type)
        reg.on("shop_mdb&of=check_list", r -> page(db, r, db.shopRows("checks", r), "2", "check_id", r.get("type", NOT_SYNCED), x -> {
            JSONObject o = new JSONObject(true);
            o.put("check_id", x.getString("check_id"));
            o.put("check_sn", x.getString("check_sn"));
            // the pieces counted: the stock each goods of the check was set to
            o.put("check_num", Db.money(Db.sum(db.rows("stock_logs", l -> x.getString("check_sn").equals(l.getString("lg_stock_sn"))), "lg_now_storage"))
                    .stripTrailingZeros().toPlainString());
            o.put("check_managers", x.getString("check_managers"));
            o.put("check_add_time", time(x));
            o.put("yjb_balid", yjb(db, "2", x.getString("check_id")));
            return o;
        }));
        reg.on("shop_mdb&of=checkAdd", r -> {
            PayRoutes.bound(db, r);
            JSONObject c = db.need("checks", "check_sn", r.need("check_sn"), "单据不存在");
            return sync(db, "2", c, "check_id", "check_sn");
        });

        // the allots the store sent or receives, in one sync state (type)
        reg.on("shop_mdb&of=allot_list", r -> {
            String shop = r.shopId();
            List<JSONObject> allots = db.rows("allots", a -> shop.equals(a.getString("from_shop_id")) || shop.equals(a.getString("to_shop_id")));
            return page(db, r, allots, "3", "allot_id", r.get("type", NOT_SYNCED), a -> {
                boolean out = shop.equals(a.getString("from_shop_id"));
                JSONObject o = new JSONObject(true);
                o.put("allot_id", a.getString("allot_id"));
                o.put("allot_sn", a.getString("allot_sn"));
                o.put("allot_from_shoper_name", a.getString("from_shoper_name"));
                o.put("allot_to_shoper_name", a.getString("to_shoper_name"));
                o.put("allot_state", "1".equals(a.getString("state")) ? "已收货" : out ? "待对方收货" : "待我收货");
                o.put("allot_add_time", time(a));
                o.put("type", out ? "调出" : "调入");
                o.put("yjb_allotid", yjb(db, "3", a.getString("allot_id")));
                return o;
            });
        });
        reg.on("shop_mdb&of=allotAdd", r -> {
            PayRoutes.bound(db, r);
            JSONObject a = db.need("allots", "allot_id", r.need("allot_id"), "单据不存在");
            return sync(db, "3", a, "allot_id", "allot_sn");
        });

        // the store's paid cashier orders (stored-value recharges, order_type 3, left out) in one sync state (type), newest first
        reg.on("shop_mdb&of=order_list", r -> {
            String type = r.get("type", NOT_SYNCED);
            String shop = StartRoutes.ownShop(db, r.account(), r.shopId()).getString("shop_id");
            List<JSONObject> orders = db.rows("orders", o -> shop.equals(o.getString("shop_id")) && StatRoutes.earned(reg, o) && !"3".equals(o.getString("order_type"))
                    && type.equals(state(db, ORDER, o.getString("order_id"))));
            orders.sort(Comparator.comparingLong(Db::time).reversed());
            return Page.of(orders, r, rows -> {
                List<JSONObject> list = new java.util.ArrayList<>();
                for (JSONObject o : rows) {
                    JSONObject s = find(db, ORDER, o.getString("order_id"));
                    LocalDateTime t = LocalDateTime.ofInstant(Instant.ofEpochSecond(Db.time(o)), Db.ZONE);
                    JSONObject a = new JSONObject(true);
                    a.put("order_id", o.getString("order_id"));
                    a.put("yjbid", s == null || s.getString("yjbid") == null ? "" : s.getString("yjbid"));
                    a.put("order_name", "收银单 " + o.getString("order_sn"));
                    a.put("add_time", t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                    a.put("order_amount", o.getString("order_amount"));
                    a.put("refund_state", "");
                    a.put("week", "");
                    list.add(a);
                }
                JSONObject d = new JSONObject(true);
                d.put("order_group_list", list);
                return d;
            });
        });

        // sync one cashier order to the bound partner account
        reg.on("shop_mdb&of=shouYin", r -> {
            PayRoutes.bound(db, r);
            JSONObject o = db.need("orders", "order_id", r.need("order_id"), "订单不存在");
            if (!StatRoutes.earned(reg, o)) throw new Refusal("订单未付款");
            if (!NOT_SYNCED.equals(state(db, ORDER, o.getString("order_id")))) throw new Refusal("订单已同步");
            // As in sync, this stub only records the order as synced and makes its partner number
            // from the order number; nothing is sent to the bound partner account.
            mark(db, ORDER, o.getString("order_id"), "1").put("yjbid", "YJB" + o.getString("order_sn"));
            JSONObject d = new JSONObject(true);
            d.put("msg", "同步成功");
            return d;
        });

        // set a record (type: its kind) not to sync
        reg.on("shop_mdb&of=mdbType", r -> {
            String kind = r.need("type");
            String id = r.need("orderId");
            if (ORDER.equals(kind)) db.need("orders", "order_id", id, "订单不存在");
            mark(db, kind, id, "3");
            JSONObject d = new JSONObject(true);
            d.put("msg", "设置成功");
            return d;
        });

        // auto sync: "1" on, "2" off (the default)
        reg.on("shop_mdb&of=isAuto", r -> {
            JSONObject d = new JSONObject(true);
            d.put("is_auto", r.account().getString("mdb_auto") == null ? "2" : r.account().getString("mdb_auto"));
            return d;
        });
        reg.on("shop_mdb&of=setAuto", r -> {
            String state = r.need("state");
            if (!"1".equals(state) && !"2".equals(state)) throw new Refusal("参数错误");
            // This stub only stores the setting on the account, so turning auto sync on never
            // syncs any record by itself here; records change state only through the sync and
            // mdbType routes.
            r.account().put("mdb_auto", state);
            JSONObject d = new JSONObject(true);
            d.put("is_auto", state);
            return d;
        });
    }
}
