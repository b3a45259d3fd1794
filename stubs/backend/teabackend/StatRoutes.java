// Stand-in backend (tests and local runs only): statistics routes, summed from the records.
package teabackend;

import com.alibaba.fastjson.JSONObject;
import java.util.List;

final class StatRoutes {
    private StatRoutes() {
    }

    /** Orders that count as revenue: completed (state 4) and not voided. */
    static boolean earned(Registry reg, JSONObject o) {
        return o.getIntValue("state") == OrderRoutes.DONE && !OrderRoutes.voided(o);
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // statistics tab: today's and this month's revenue of the store, the company's stored value and members
        reg.on("stat&of=index", r -> {
            JSONObject acc = r.account();
            JSONObject shop = StartRoutes.ownShop(db, acc, r.shopId());
            List<JSONObject> orders = db.rows("orders", o -> shop.getString("shop_id").equals(o.getString("shop_id")) && earned(reg, o));
            long today = Db.todayStart();
            long month = Db.monthStart();
            List<JSONObject> members = db.rows("members", m -> shop.getString("c_id").equals(m.getString("c_id")));
            JSONObject d = new JSONObject(true);
            d.put("compare", "1".equals(acc.getString("manage")) ? "1" : "0");
            d.put("order_buy", "1".equals(acc.getString("manage")) ? "1" : "0");
            d.put("deeds", "1");
            d.put("avatar", reg.url(acc.getString("avatar")));
            d.put("today", Db.sum(filter(orders, today), "order_amount"));
            d.put("month", Db.sum(filter(orders, month), "order_amount"));
            d.put("total", Db.sum(members, "balance"));
            d.put("count", String.valueOf(members.size()));
            return d;
        });
    }

    static List<JSONObject> filter(List<JSONObject> orders, long from) {
        return orders.stream().filter(o -> Db.time(o) >= from).collect(java.util.stream.Collectors.toList());
    }
}
