// Stand-in backend (tests and local runs only): a member's records: stored-value log, spending,
// points log, orders on account, points changes by hand.
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class MemberLogRoutes {
    private MemberLogRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // stored value in (top-ups, refunds) and out (card payments, deductions) (BalanceRecordBean)
        reg.on("shop_sorser&of=card_log", r -> {
            JSONObject m = MemberRoutes.member(db, r);
            List<JSONObject> logs = MsgRoutes.newestFirst(cardLog(db, m));
            // 累计充值: the top-ups that stand, gifts included (a voided one is left out, as a voided bill is from 消费记录's total)
            String all = Db.sum(logs.stream().filter(l -> "rechargein".equals(l.getString("type")) && "0".equals(l.getString("refund_state"))).collect(Collectors.toList()), "lg_moneys");
            return Page.of(logs, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("avatar", reg.url(m.getString("avatar")));
                d.put("member_name", m.getString("member_name"));
                d.put("phone", m.getString("phone"));
                d.put("card", m.getString("card"));
                d.put("all", all);
                d.put("use_all", m.getString("balance"));
                d.put("list", part.stream().map(l -> {
                    JSONObject o = Db.without(l, "add_time");
                    o.put("lg_add_time", Db.date(l, "yyyy-MM-dd HH:mm:ss"));
                    return o;
                }).collect(Collectors.toList()));
                return d;
            });
        });

        // the member's completed orders (ExpenseRecordBean)
        reg.on("shop_sorser&of=cumulative", r -> orderPage(reg, r, MemberRoutes.member(db, r), o -> OrderRoutes.paid(o) && !"3".equals(o.getString("order_type"))));

        // the member's orders on account (BillsDueObj)
        reg.on("shop_sorser&of=debt", r -> orderPage(reg, r, MemberRoutes.member(db, r), o -> o.getIntValue("state") == OrderRoutes.DEBT && !OrderRoutes.voided(o)));

        // points earned and used (IntegralRecordBean)
        reg.on("shop_sorser&of=sorser_integral_log", r -> {
            JSONObject m = MemberRoutes.member(db, r);
            List<JSONObject> logs = MsgRoutes.newestFirst(db.rows("integral_logs", l -> m.getString("sorser_id").equals(l.getString("lg_sorser_id"))));
            long out = logs.stream().mapToLong(l -> Math.max(0, -Db.money(l.getString("lg_integral")).longValue())).sum();
            return Page.of(logs, r, part -> {
                JSONObject d = new JSONObject(true);
                // the screen shows use_all as 可用积分 (points left) and all as 消费积分 (points spent)
                d.put("all", String.valueOf(out));
                d.put("use_all", m.getString("integral") == null ? "0" : m.getString("integral"));
                d.put("list", part.stream().map(l -> {
                    JSONObject o = Db.without(l, "add_time");
                    o.put("lg_add_time", Db.date(l, "yyyy-MM-dd HH:mm:ss"));
                    return o;
                }).collect(Collectors.toList()));
                return d;
            });
        });

        // the member's points
        reg.on("shop_sorser&of=sorser_info", r -> {
            JSONObject m = MemberRoutes.member(db, r);
            JSONObject d = MemberRoutes.row(reg, m);
            d.put("integral", m.getString("integral") == null ? "0" : m.getString("integral"));
            return d;
        });

        // add (type 1) or take (type 0) points by hand
        reg.on("shop_sorser&of=edit_sorser_integral", r -> {
            JSONObject m = MemberRoutes.member(db, r);
            long n = Db.money(r.need("integral")).longValue();
            if (n <= 0) throw new Refusal("请输入积分");
            long now = Db.money(m.getString("integral")).longValue();
            long delta = "0".equals(r.get("type")) ? -n : n;
            if (now + delta < 0) throw new Refusal("积分不足");
            m.put("integral", String.valueOf(now + delta));
            integral(db, r, m, delta, "", "修改积分");
            // the reason typed on the screen (IntegralReviseActivity shows lg_remark; the records route by "修改积分")
            ((JSONObject) db.table("integral_logs").get(db.table("integral_logs").size() - 1)).put("lg_remark", r.get("remark"));
            return Route.msg("修改成功");
        });
    }

    /** Logs a change of a member's points. */
    static void integral(Db db, Req r, JSONObject m, long delta, String orderId, String desc) {
        if (delta == 0) return;
        JSONObject l = new JSONObject(true);
        l.put("lg_shop_id", m.getString("shop_id"));
        l.put("lg_shoper_id", r.account().getString("shoper_id"));
        l.put("lg_sorser_id", m.getString("sorser_id"));
        l.put("lg_order_id", orderId);
        l.put("lg_integral", String.valueOf(delta));
        l.put("lg_remark", desc);
        l.put("lg_desc", desc);
        l.put("add_time", String.valueOf(Db.now()));
        db.add("integral_logs", "lg_id", l);
    }

    /** Stored-value movements from the member's orders and the deductions by hand. */
    private static List<JSONObject> cardLog(Db db, JSONObject m) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : db.rows("orders", o -> m.getString("sorser_id").equals(o.getString("sorser_id")) && OrderRoutes.paid(o))) {
            boolean topUp = "3".equals(o.getString("order_type"));
            boolean card = "bank".equals(o.getString("payment_code")) || "card".equals(o.getString("payment_code"));
            if (!topUp && !card) continue;
            BigDecimal v = topUp ? Db.money(o.getString("order_amount")).add(Db.money(o.getString("order_give"))) : Db.money(o.getString("order_amount")).negate();
            out.add(log(o, m, v, topUp ? "rechargein" : "bank", topUp ? "储值充值" : "储值消费", Db.time(o)));
            if (OrderRoutes.voided(o)) {
                out.add(log(o, m, v.negate(), topUp ? "rechargeout" : "bankrefund", "退单", Db.money(o.getString("refund_time")).longValue()));
            }
        }
        for (JSONObject c : db.rows("card_logs", c -> m.getString("sorser_id").equals(c.getString("lg_sorser_id")))) out.add(Db.without(c));
        return out;
    }

    private static JSONObject log(JSONObject o, JSONObject m, BigDecimal v, String type, String desc, long time) {
        JSONObject l = new JSONObject(true);
        l.put("lg_id", type + o.getString("order_id"));
        l.put("lg_order_id", o.getString("order_id"));
        l.put("type", type);
        // the record screen opens card payments and their refunds ("bankout", "refund") on the order
        l.put("lg_type", type.equals("bank") ? "bankout" : type.equals("bankrefund") ? "refund" : desc);
        l.put("lg_money", (v.signum() > 0 ? "+" : "") + OrderRoutes.money(v));
        l.put("lg_moneys", OrderRoutes.money(v));
        l.put("lg_total_money", o.getString("order_amount"));
        l.put("lg_desc", o.getString("remark") == null || o.getString("remark").isEmpty() ? desc : o.getString("remark"));
        l.put("lg_shop_id", o.getString("shop_id"));
        l.put("refund_state", OrderRoutes.voided(o) ? "1" : "0");
        l.put("lg_shoper_id", o.getString("shoper_id"));
        l.put("lg_sorser_id", m.getString("sorser_id"));
        l.put("add_time", String.valueOf(time));
        return l;
    }

    private static Page orderPage(Registry reg, Req r, JSONObject m, java.util.function.Predicate<JSONObject> which) {
        List<JSONObject> orders = MsgRoutes.newestFirst(reg.db.rows("orders", o -> m.getString("sorser_id").equals(o.getString("sorser_id")) && which.test(o)));
        // a voided bill stays listed (marked) but is left out of the total and the count
        List<JSONObject> standing = orders.stream().filter(o -> !OrderRoutes.voided(o)).collect(Collectors.toList());
        String total = Db.sum(standing, "order_amount");
        return Page.of(orders, r, part -> {
            JSONObject d = new JSONObject(true);
            d.put("count", String.valueOf(standing.size()));
            d.put("total", total);
            JSONArray list = new JSONArray();
            for (JSONObject o : part) {
                JSONObject x = new JSONObject(true);
                x.put("order_id", o.getString("order_id"));
                x.put("order_sn", o.getString("order_sn"));
                x.put("order_amount", o.getString("order_amount"));
                x.put("order_type", o.getString("order_type"));
                x.put("add_time", Db.date(o, "yyyy-MM-dd HH:mm:ss"));
                x.put("refund_state", OrderRoutes.voided(o) ? "1" : "0");
                list.add(x);
            }
            d.put("list", list);
            return d;
        });
    }
}
