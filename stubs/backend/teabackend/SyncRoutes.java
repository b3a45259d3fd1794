// Stand-in backend (tests and local runs only): achievement sync to the partner (do=shop_mdb):
// the cashier orders to sync, syncing one (needs the token of a bound partner account, see
// PayRoutes) or setting it not to sync, and the auto-sync setting. Sync states live in mdb_syncs.
package teabackend;

import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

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

    static void register(Registry reg) {
        Db db = reg.db;

        // the store's paid cashier orders in one sync state (type), newest first
        reg.on("shop_mdb&of=order_list", r -> {
            String type = r.get("type", NOT_SYNCED);
            String shop = StartRoutes.ownShop(db, r.account(), r.shopId()).getString("shop_id");
            List<JSONObject> orders = db.rows("orders", o -> shop.equals(o.getString("shop_id")) && StatRoutes.earned(reg, o)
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
            r.account().put("mdb_auto", state);
            JSONObject d = new JSONObject(true);
            d.put("is_auto", state);
            return d;
        });
    }
}
