// Stand-in backend (tests and local runs only): statistics routes, summed from the records.
package teabackend;

import com.alibaba.fastjson.JSONObject;
import java.util.List;

final class StatRoutes {
    private StatRoutes() {
    }

    /** Orders that count as revenue: completed (state 4) and not voided. */
    static boolean earned(Registry reg, JSONObject o) {
        return OrderRoutes.paid(o) && !OrderRoutes.voided(o);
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

        // the store's money flow by day, newest first, 15 days a page (ShopWaterBean): sales in, refunds out
        reg.on("shop_water&of=water_log", r -> {
            JSONObject shop = StartRoutes.ownShop(db, r.account(), r.shopId());
            String sid = shop.getString("shop_id");
            java.util.TreeMap<String, List<JSONObject>> days = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
            for (JSONObject o : db.rows("orders", o -> sid.equals(o.getString("shop_id")))) {
                if (!OrderRoutes.paid(o)) continue;
                days.computeIfAbsent(Db.date(o, "yyyy-MM-dd"), k -> new java.util.ArrayList<>()).add(water(o, false));
                if (OrderRoutes.voided(o)) {
                    JSONObject t = new JSONObject();
                    t.put("add_time", o.getString("refund_time"));
                    days.computeIfAbsent(Db.date(t, "yyyy-MM-dd"), k -> new java.util.ArrayList<>()).add(water(o, true));
                }
            }
            List<String> keys = new java.util.ArrayList<>(days.keySet());
            return Page.of(keys, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("order_buy", r.account().getString("manage"));
                com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
                for (String day : part) {
                    java.math.BigDecimal in = java.math.BigDecimal.ZERO;
                    java.math.BigDecimal out = java.math.BigDecimal.ZERO;
                    for (JSONObject w : days.get(day)) {
                        java.math.BigDecimal m = Db.money(w.getString("lg_money"));
                        if (m.signum() >= 0) in = in.add(m);
                        else out = out.add(m.negate());
                    }
                    JSONObject x = new JSONObject(true);
                    x.put("time", day);
                    x.put("total", OrderRoutes.money(in.subtract(out)));
                    x.put("lg_in", OrderRoutes.money(in));
                    x.put("lg_out", OrderRoutes.money(out));
                    List<JSONObject> items = days.get(day);
                    items.sort((a, b) -> b.getString("lg_add_time").compareTo(a.getString("lg_add_time")));
                    x.put("list", items);
                    list.add(x);
                }
                d.put("water_list", list);
                return d;
            });
        });

        // the store's daily / monthly report (StoreDailyActivity reads datas.info)
        reg.on("stat&of=shop_summary", r -> {
            JSONObject d = new JSONObject(true);
            d.put("info", summary(reg, r));
            return d;
        });
    }

    /** The store's report of one day (type 1, time yyyy-MM-dd) or month (type 2, time yyyy-MM). */
    private static JSONObject summary(Registry reg, Req r) {
        Db db = reg.db;
        JSONObject shop = StartRoutes.ownShop(db, r.account(), r.shopId());
        String sid = shop.getString("shop_id");
        boolean month = "2".equals(r.get("type"));
        String t = r.get("time").trim();
        java.time.LocalDate day;
        try {
            day = month ? java.time.LocalDate.parse(t.substring(0, 7) + "-01") : java.time.LocalDate.parse(t.substring(0, 10));
        } catch (RuntimeException e) {
            day = java.time.LocalDate.now(Db.ZONE);
            if (month) day = day.withDayOfMonth(1);
        }
        long from = day.atStartOfDay(Db.ZONE).toEpochSecond();
        long to = (month ? day.plusMonths(1) : day.plusDays(1)).atStartOfDay(Db.ZONE).toEpochSecond();
        java.util.function.Predicate<JSONObject> in = x -> Db.time(x) >= from && Db.time(x) < to;
        List<JSONObject> all = db.rows("orders", o -> sid.equals(o.getString("shop_id")) && in.test(o));
        List<JSONObject> earned = all.stream().filter(o -> earned(reg, o)).collect(java.util.stream.Collectors.toList());
        List<JSONObject> members = db.rows("members", m -> sid.equals(m.getString("shop_id")));
        List<JSONObject> logs = db.rows("stock_logs", l -> sid.equals(l.getString("shop_id")) && in.test(l));
        JSONObject d = new JSONObject(true);
        d.put("all", Db.sum(earned, "order_amount"));
        d.put("kaidan", String.valueOf(all.size()));
        d.put("shoukuan", Db.sum(earned, "order_amount"));
        List<JSONObject> topUps = earned.stream().filter(o -> "3".equals(o.getString("order_type"))).collect(java.util.stream.Collectors.toList());
        d.put("chuzhi", Db.sum(topUps, "order_amount"));
        java.util.Map<String, java.math.BigDecimal> byStaff = new java.util.TreeMap<>();
        for (JSONObject o : earned) byStaff.merge(String.valueOf(o.getString("shoper_id")), Db.money(o.getString("order_amount")), java.math.BigDecimal::add);
        String top = byStaff.entrySet().stream().max(java.util.Map.Entry.comparingByValue()).map(java.util.Map.Entry::getKey).orElse(null);
        JSONObject topStaff = top == null ? null : db.find("shopers", "shoper_id", top);
        d.put("guanjun", topStaff == null ? "" : topStaff.getString("truename"));
        d.put("guanjunyj", top == null ? "0.00" : OrderRoutes.money(byStaff.get(top)));
        List<JSONObject> fresh = members.stream().filter(in).collect(java.util.stream.Collectors.toList());
        java.util.Set<String> freshIds = fresh.stream().map(m -> m.getString("sorser_id")).collect(java.util.stream.Collectors.toSet());
        d.put("count", String.valueOf(members.size()));
        d.put("add_count", String.valueOf(fresh.size()));
        d.put("new_chuzhi", Db.sum(topUps.stream().filter(o -> freshIds.contains(o.getString("sorser_id"))).collect(java.util.stream.Collectors.toList()), "order_amount"));
        d.put("new_xiaofei", Db.sum(earned.stream().filter(o -> !"3".equals(o.getString("order_type"))).filter(o -> freshIds.contains(o.getString("sorser_id"))).collect(java.util.stream.Collectors.toList()), "order_amount"));
        d.put("old_count", String.valueOf(members.size() - fresh.size()));
        d.put("old_chuzhi", Db.sum(topUps.stream().filter(o -> !freshIds.contains(o.getString("sorser_id"))).collect(java.util.stream.Collectors.toList()), "order_amount"));
        d.put("old_xiaofei", Db.sum(earned.stream().filter(o -> !"3".equals(o.getString("order_type"))).filter(o -> !"0".equals(o.getString("sorser_id")) && !freshIds.contains(o.getString("sorser_id"))).collect(java.util.stream.Collectors.toList()), "order_amount"));
        java.util.Map<String, java.math.BigDecimal> byMember = new java.util.TreeMap<>();
        for (JSONObject o : topUps) byMember.merge(String.valueOf(o.getString("member_name")), Db.money(o.getString("order_amount")), java.math.BigDecimal::add);
        java.util.Optional<java.util.Map.Entry<String, java.math.BigDecimal>> topMember = byMember.entrySet().stream().max(java.util.Map.Entry.comparingByValue());
        d.put("chuzhigj", topMember.map(java.util.Map.Entry::getKey).orElse(""));
        d.put("gj_balance", topMember.map(e -> OrderRoutes.money(e.getValue())).orElse("0.00"));
        java.math.BigDecimal soldAmount = java.math.BigDecimal.ZERO;
        java.math.BigDecimal soldNum = java.math.BigDecimal.ZERO;
        java.util.Set<String> soldKinds = new java.util.HashSet<>();
        for (JSONObject o : earned) {
            for (Object x : o.getJSONArray("goods") == null ? new com.alibaba.fastjson.JSONArray() : o.getJSONArray("goods")) {
                JSONObject l = (JSONObject) x;
                soldAmount = soldAmount.add(Db.money(l.getString("goods_price")).multiply(Db.money(l.getString("goods_num"))));
                soldNum = soldNum.add(Db.money(l.getString("goods_num")));
                soldKinds.add(l.getString("cg_id"));
            }
        }
        java.util.Map<String, java.math.BigDecimal> qty = new java.util.HashMap<>();
        for (JSONObject l : logs) qty.merge(String.valueOf(l.getString("lg_type")).trim(), Db.money(l.getString("lg_goods_storage")), java.math.BigDecimal::add);
        java.util.function.Function<String[], String> types = ts -> String.valueOf(logs.stream()
                .filter(l -> java.util.Arrays.asList(ts).contains(String.valueOf(l.getString("lg_type")).trim())).map(l -> l.getString("lg_goods_id")).distinct().count());
        java.util.function.Function<String, String> n = k -> qty.getOrDefault(k, java.math.BigDecimal.ZERO).stripTrailingZeros().toPlainString();
        d.put("buyout_type", String.valueOf(soldKinds.size()));
        d.put("buyout_num", soldNum.stripTrailingZeros().toPlainString());
        d.put("buyout_amount", OrderRoutes.money(soldAmount));
        d.put("refund_num", n.apply("refund"));
        d.put("refund_amount", Db.sum(db.rows("orders", o -> sid.equals(o.getString("shop_id")) && OrderRoutes.voided(o)
                && Db.money(o.getString("refund_time")).longValue() >= from && Db.money(o.getString("refund_time")).longValue() < to), "order_amount"));
        d.put("giftout_num", n.apply("giftout"));
        d.put("integralout_num", n.apply("integralout"));
        d.put("buyin_type", types.apply(new String[]{"buyin"}));
        d.put("buyin_num", n.apply("buyin"));
        d.put("refund_buy_num", n.apply("refund_buy"));
        d.put("allot_type", types.apply(new String[]{"allotin", "allotout"}));
        d.put("allotout_num", n.apply("allotout"));
        d.put("allotin_num", n.apply("allotin"));
        d.put("check_type", types.apply(new String[]{"checkin", "checkout"}));
        d.put("checkin_num", n.apply("checkin"));
        d.put("checkout_num", n.apply("checkout"));
        d.put("other_type", types.apply(new String[]{"otherin", "otherout"}));
        d.put("otherin_num", n.apply("otherin"));
        d.put("otherout_num", n.apply("otherout"));
        d.put("order_amount", "0.00");
        d.put("goods_type", "0");
        d.put("goods_count", "0");
        d.put("orders", "0");
        d.put("ship_num", "0");
        d.put("ship_goods_type", "0");
        return d;
    }

    /** One money-flow entry of an order: its sale, or (refund) its refund. */
    private static JSONObject water(JSONObject o, boolean refund) {
        JSONObject w = new JSONObject(true);
        w.put("lg_id", (refund ? "r" : "s") + o.getString("order_id"));
        JSONObject t = new JSONObject();
        t.put("add_time", refund ? o.getString("refund_time") : o.getString("add_time"));
        w.put("lg_add_time", Db.date(t, "yyyy-MM-dd HH:mm:ss"));
        w.put("lg_money", (refund ? "-" : "") + o.getString("order_amount"));
        w.put("lg_shop_id", o.getString("shop_id"));
        w.put("lg_type", refund ? "退单退款" : "收银收款");
        w.put("order_type", o.getString("order_type"));
        w.put("type", refund ? "refund" : "order");
        w.put("lg_order_id", o.getString("order_id"));
        w.put("image", "");
        return w;
    }

    static List<JSONObject> filter(List<JSONObject> orders, long from) {
        return orders.stream().filter(o -> Db.time(o) >= from).collect(java.util.stream.Collectors.toList());
    }
}
