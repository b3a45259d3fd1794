// Stand-in backend (tests and local runs only): statistics and reports (revenue, store comparison,
// goods and staff analyses), summed from the order records for the stores and time asked.
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

final class StatisticRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private StatisticRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // the stores an export may cover: the same answer as company&of=manage (ShopRoutes)
        reg.on("excel&of=shop_list", r -> reg.route("company&of=manage").answer(r));

        // revenue home: this month's income, order count and average
        reg.on("stat&of=earning_index", r -> {
            List<JSONObject> orders = orders(reg, r, Db.monthStart(), Long.MAX_VALUE);
            JSONObject d = new JSONObject(true);
            d.put("month", Db.sum(orders, "order_amount"));
            d.put("count", String.valueOf(orders.size()));
            d.put("avg", avg(Db.sum(orders, "order_amount"), orders.size()));
            return d;
        });

        // revenue (a staff member's with shoper_id) by month, newest first
        Route months = r -> grouped(orders(reg, r, 0, Long.MAX_VALUE), MONTH);
        reg.on("stat&of=earning_month", months);
        reg.on("stat&of=deeds_month", months);

        // revenue by day of the month asked (time = yyyy-MM), newest first
        Route days = r -> {
            YearMonth m = YearMonth.parse(r.need("time"), MONTH);
            return grouped(orders(reg, r, start(m.atDay(1)), start(m.plusMonths(1).atDay(1))), DAY);
        };
        reg.on("stat&of=earning_day", days);
        reg.on("stat&of=deeds_day", days);

        // the orders of one day (time = yyyy-MM-dd), newest first, a page at a time
        reg.on("stat&of=earning_list", r -> dayOrders(reg, r, "list"));
        reg.on("stat&of=deeds_list", r -> dayOrders(reg, r, "order_list"));

        // orders on account (state DEBT, not voided) of the stores: all of them, and those of the month asked (time = yyyy-MM)
        reg.on("stat&of=debt", r -> {
            List<String> ids = ids(shops(reg, r));
            List<JSONObject> all = db.rows("orders", o -> ids.contains(o.getString("shop_id"))
                    && o.getIntValue("state") == OrderRoutes.DEBT && !OrderRoutes.voided(o));
            long[] span = range(r.get("time", YearMonth.now(Db.ZONE).format(MONTH)));
            List<JSONObject> month = all.stream().filter(o -> Db.time(o) >= span[0] && Db.time(o) < span[1])
                    .sorted(Comparator.comparingLong(Db::time).reversed()).collect(Collectors.toList());
            JSONArray list = new JSONArray();
            for (JSONObject o : month) {
                LocalDateTime t = at(Db.time(o));
                JSONObject a = new JSONObject(true);
                a.put("order_id", o.getString("order_id"));
                a.put("order_type", o.getString("order_type") == null ? "1" : o.getString("order_type"));
                a.put("order_name", o.getString("member_name"));
                a.put("add_time", t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                a.put("week", WEEK[t.getDayOfWeek().getValue() - 1]);
                a.put("order_amount", o.getString("order_amount"));
                a.put("refund_state", o.getString("refund_state") == null ? "0" : o.getString("refund_state"));
                a.put("together", OrderRoutes.together(o));
                a.put("state", OrderRoutes.DEBT);
                list.add(a);
            }
            JSONObject d = new JSONObject(true);
            d.put("all_total", Db.sum(all, "order_amount"));
            d.put("this_total", Db.sum(month, "order_amount"));
            d.put("count", String.valueOf(month.size()));
            d.put("list", list);
            return d;
        });

        // the stores' marketing events of a kind: 1 discount packages (bundlings), 2 full-reduction,
        // 3 gifts (no records of these two kinds); state 0 not started, 1 running, 2 ended;
        // sales = paid orders since the start holding every goods of the package
        reg.on("stat&of=event", r -> {
            List<String> ids = ids(shops(reg, r));
            List<JSONObject> events = new ArrayList<>();
            if ("1".equals(r.get("type", "1"))) {
                for (JSONObject b : db.rows("bundlings", b -> ids.contains(b.getString("shop_id")))) {
                    long from = MarketRoutes.day(b.getString("bl_starttime"));
                    JSONArray goods = b.getJSONArray("goods_ids");
                    long sales = db.rows("orders", o -> b.getString("shop_id").equals(o.getString("shop_id")) && StatRoutes.earned(reg, o)
                            && Db.time(o) >= from && o.getJSONArray("goods") != null && goods != null
                            && o.getJSONArray("goods").stream().map(l -> ((JSONObject) l).getString("cg_id")).collect(Collectors.toSet())
                            .containsAll(goods.toJavaList(String.class))).size();
                    JSONObject e = new JSONObject(true);
                    e.put("event_id", b.getString("bl_id"));
                    e.put("event_name", b.getString("bl_name"));
                    e.put("event_state", MarketRoutes.running(b) ? "1" : "1".equals(b.getString("bl_state")) && Db.now() < from ? "0" : "2");
                    e.put("event_sales", String.valueOf(sales));
                    events.add(e);
                }
            }
            return Page.of(events, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("event_list", part);
                return d;
            });
        });

        // purchase orders of the stores (mall_orders, cancelled and deleted ones left out): in all, last
        // month, this month, and by month from add_time_from to add_time_to (yyyy-MM, both included)
        reg.on("stat&of=order", r -> {
            List<String> ids = ids(shops(reg, r));
            List<JSONObject> orders = db.rows("mall_orders", o -> ids.contains(o.getString("shop_id"))
                    && o.getIntValue("order_state") != PurchaseRoutes.CANCELLED && !"1".equals(o.getString("delete_state")));
            YearMonth now = YearMonth.now(Db.ZONE);
            YearMonth from = YearMonth.parse(r.get("add_time_from", now.format(MONTH)).substring(0, 7), MONTH);
            YearMonth to = YearMonth.parse(r.get("add_time_to", now.format(MONTH)).substring(0, 7), MONTH);
            if (from.isAfter(to)) throw new Refusal("开始时间不能晚于结束时间");
            JSONArray list = new JSONArray();
            for (YearMonth m = to; !m.isBefore(from); m = m.minusMonths(1)) {
                List<JSONObject> in = within(orders, m);
                if (in.isEmpty()) continue;
                JSONObject o = new JSONObject(true);
                o.put("year", String.valueOf(m.getYear()));
                o.put("month", String.valueOf(m.getMonthValue()));
                o.put("count", String.valueOf(in.size()));
                o.put("amount", Db.sum(in, "order_amount"));
                list.add(o);
            }
            JSONObject d = new JSONObject(true);
            d.put("all", Db.sum(orders, "order_amount"));
            d.put("up", Db.sum(within(orders, now.minusMonths(1)), "order_amount"));
            d.put("now", Db.sum(within(orders, now), "order_amount"));
            d.put("list", list);
            return d;
        });

        // the periods a report may be asked for (time1/time2: epoch seconds, end exclusive)
        reg.on("shop&of=time_list", r -> {
            JSONObject d = new JSONObject(true);
            d.put("time", periods());
            return d;
        });

        // store comparison: every store of the account over a period (time1 of time_list) or a month (yyyy-MM)
        reg.on("stat&of=compare", r -> {
            String time = r.need("time");
            long from = range(time)[0];
            long to = range(time)[1];
            String name = rangeName(time);
            List<JSONObject> shops = StartRoutes.shopsOf(db, r.account());
            BigDecimal all = Db.money(Db.sum(earned(reg, shops, from, to), "order_amount"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject s : shops) {
                List<JSONObject> orders = earned(reg, List.of(s), from, to);
                String amounts = Db.sum(orders, "order_amount");
                List<JSONObject> card = orders.stream().filter(o -> "card".equals(o.getString("payment_code"))).collect(Collectors.toList());
                List<JSONObject> retail = orders.stream().filter(o -> !"card".equals(o.getString("payment_code"))).collect(Collectors.toList());
                JSONObject c = new JSONObject(true);
                c.put("shop_id", s.getString("shop_id"));
                c.put("shop_name", s.getString("shop_name"));
                c.put("amounts", amounts);
                c.put("goods_amount", Db.sum(orders, "goods_amount"));
                c.put("count", String.valueOf(orders.size()));
                c.put("avg", avg(amounts, orders.size()));
                c.put("rate", all.signum() == 0 ? "0.00%" : Db.money(amounts).multiply(BigDecimal.valueOf(100)).divide(all, 2, RoundingMode.HALF_UP) + "%");
                c.put("deeds", deeds(db, "", s.getString("shop_id"), Instant.ofEpochSecond(from).atZone(Db.ZONE).format(MONTH)));
                c.put("cardOrder", Db.sum(card, "order_amount"));
                c.put("retailOrder", Db.sum(retail, "order_amount"));
                c.put("balance_amount", Db.sum(db.rows("members", m -> s.getString("shop_id").equals(m.getString("shop_id"))), "balance"));
                list.add(c);
            }
            list.sort(Comparator.comparing((JSONObject c) -> Db.money(c.getString("amounts"))).reversed());
            JSONObject d = new JSONObject(true);
            d.put("time_name", name);
            d.put("shop_list", list);
            return d;
        });

        // the account's own performance in a month (month_time = yyyy-MM): target, done, today, rank, orders
        reg.on("shoper&of=shoper_account", r -> {
            JSONObject acc = r.account();
            String shop = StartRoutes.ownShop(db, acc, r.shopId()).getString("shop_id");
            String month = r.get("month_time", LocalDate.now(Db.ZONE).format(MONTH));
            long[] span = range(month);
            List<JSONObject> all = earned(reg, List.of(db.find("shops", "shop_id", shop)), span[0], span[1]);
            List<JSONObject> mine = all.stream().filter(o -> acc.getString("shoper_id").equals(o.getString("shoper_id"))).collect(Collectors.toList());
            Map<String, BigDecimal> byStaff = new TreeMap<>();
            for (JSONObject o : all) byStaff.merge(o.getString("shoper_id"), Db.money(o.getString("order_amount")), BigDecimal::add);
            BigDecimal done = Db.money(Db.sum(mine, "order_amount"));
            long ahead = byStaff.values().stream().filter(v -> v.compareTo(done) > 0).count();
            String deeds = deeds(db, acc.getString("shoper_id"), shop, month);
            BigDecimal left = Db.money(deeds).subtract(done);
            long today = Db.todayStart();
            mine.sort(Comparator.comparingLong(Db::time).reversed());
            JSONObject d = new JSONObject(true);
            d.put("deeds", deeds);
            d.put("month_money", done.setScale(2, RoundingMode.HALF_UP).toPlainString());
            d.put("no_month_money", (left.signum() > 0 ? left : BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString());
            d.put("today_money", Db.sum(mine.stream().filter(o -> Db.time(o) >= today).collect(Collectors.toList()), "order_amount"));
            d.put("deeds_sort", "第" + (ahead + 1) + "名");
            d.put("order_lists", mine.stream().map(StatisticRoutes::orderRow).collect(Collectors.toList()));
            JSONArray monarr = new JSONArray();
            YearMonth now = YearMonth.now(Db.ZONE);
            for (int i = 0; i < 12; i++) monarr.add(now.minusMonths(i).format(MONTH));
            d.put("monarr", monarr);
            return d;
        });

        // sets the account's target for this month in the store (deeds: an amount above zero)
        reg.on("shoper&of=shoper_deeds", r -> {
            String shop = StartRoutes.ownShop(db, r.account(), r.shopId()).getString("shop_id");
            BigDecimal amount = Db.money(r.need("deeds"));
            if (amount.signum() <= 0) throw new Refusal("请输入正确的目标金额");
            String month = LocalDate.now(Db.ZONE).format(MONTH);
            String who = r.account().getString("shoper_id");
            JSONObject t = db.rows("stat_deeds", x -> who.equals(x.getString("shoper_id")) && shop.equals(x.getString("shop_id"))
                    && month.equals(x.getString("month"))).stream().findFirst().orElse(null);
            if (t == null) {
                t = new JSONObject(true);
                t.put("shoper_id", who);
                t.put("shop_id", shop);
                t.put("month", month);
                db.table("stat_deeds").add(t);
            }
            t.put("deeds", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            JSONObject d = new JSONObject(true);
            d.put("deeds", t.getString("deeds"));
            return d;
        });

        // the store's staff against their targets over a period (month_time), by amount (sort 2) or rate (sort 4)
        reg.on("shoper_deeds&of=deeds_list", r -> {
            JSONObject shop = StartRoutes.ownShop(db, r.account(), r.shopId());
            String time = r.get("month_time", LocalDate.now(Db.ZONE).format(MONTH));
            long[] span = range(time);
            String month = at(span[0]).format(MONTH);
            List<JSONObject> orders = earned(reg, List.of(shop), span[0], span[1]);
            List<JSONObject> list = new ArrayList<>();
            BigDecimal doneAll = BigDecimal.ZERO;
            BigDecimal deedsAll = BigDecimal.ZERO;
            for (JSONObject p : db.rows("shopers", p -> p.getJSONArray("shops") != null && p.getJSONArray("shops").contains(shop.getString("shop_id")))) {
                String id = p.getString("shoper_id");
                BigDecimal done = Db.money(Db.sum(orders.stream().filter(o -> id.equals(o.getString("shoper_id"))).collect(Collectors.toList()), "order_amount"));
                BigDecimal deeds = Db.money(deeds(db, id, shop.getString("shop_id"), month));
                doneAll = doneAll.add(done);
                deedsAll = deedsAll.add(deeds);
                JSONObject o = new JSONObject(true);
                o.put("shoper_id", id);
                o.put("shop_id", shop.getString("shop_id"));
                o.put("shop_name", shop.getString("shop_name"));
                o.put("realname", p.getString("truename"));
                o.put("shoper_name", p.getString("truename"));
                o.put("avatar", reg.url(p.getString("avatar")));
                o.put("finish_deeds", done.setScale(2, RoundingMode.HALF_UP).toPlainString());
                o.put("deeds_money", deeds.setScale(2, RoundingMode.HALF_UP).toPlainString());
                o.put("finish_rate", rate(done, deeds));
                o.put("deeds_time", month);
                list.add(o);
            }
            String by = "4".equals(r.get("sort")) ? "finish_rate" : "finish_deeds";
            list.sort(Comparator.comparing((JSONObject o) -> Db.money(o.getString(by))).reversed());
            JSONObject info = new JSONObject(true);
            info.put("realname", shop.getString("shop_name"));
            info.put("finish_deeds", doneAll.setScale(2, RoundingMode.HALF_UP).toPlainString());
            info.put("deeds_money", deedsAll.setScale(2, RoundingMode.HALF_UP).toPlainString());
            info.put("finish_rate", rate(doneAll, deedsAll));
            info.put("time", rangeName(time));
            JSONObject d = new JSONObject(true);
            d.put("shop_info", info);
            d.put("deeds_list", list);
            return d;
        });

        // stored value of the stores' members: balances (sort 1 high first, 2 low first) or this
        // month's recharges (sort 4 high first, 3 low first), from the members and their top-ups
        reg.on("stat&of=card", r -> {
            List<String> ids = ids(shops(reg, r));
            List<JSONObject> recharges = recharges(reg, ids, Db.monthStart(), Long.MAX_VALUE);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : db.rows("members", m -> ids.contains(m.getString("shop_id")))) {
                JSONObject o = new JSONObject(true);
                o.put("id", m.getString("sorser_id"));
                o.put("member_name", m.getString("member_name"));
                o.put("balance", Db.sum(List.of(m), "balance"));
                o.put("total", Db.sum(recharges.stream().filter(l -> m.getString("sorser_id").equals(l.getString("sorser_id"))).collect(Collectors.toList()), "order_amount"));
                rows.add(o);
            }
            String sort = r.get("sort", "1");
            Comparator<JSONObject> by = Comparator.comparing((JSONObject o) -> Db.money(o.getString("1".equals(sort) || "2".equals(sort) ? "balance" : "total")));
            rows.sort("1".equals(sort) || "4".equals(sort) ? by.reversed() : by);
            JSONObject stat = new JSONObject(true);
            stat.put("moneys", Db.sum(rows, "balance"));
            stat.put("count", String.valueOf(recharges.stream().map(l -> l.getString("sorser_id")).distinct().count()));
            stat.put("month_balance", Db.sum(recharges, "order_amount"));
            stat.put("avg", avg(Db.sum(rows, "balance"), rows.size()));
            return Page.of(rows, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("stat", stat);
                d.put("sors_member_list", part);
                return d;
            });
        });

        // profit of a month (time = yyyy-MM): takings less the goods' cost and the costs entered
        reg.on("stat&of=gain", r -> {
            String month = r.need("time");
            long[] span = range(month);
            List<JSONObject> orders = orders(reg, r, span[0], span[1]);
            java.util.Set<String> noCost = new java.util.HashSet<>();
            BigDecimal cost = cost(db, orders, noCost);
            List<String> ids = ids(shops(reg, r));
            List<JSONObject> costs = db.rows("stat_costs", c -> ids.contains(c.getString("shop_id")) && month.equals(c.getString("time")));
            BigDecimal pay = Db.money(Db.sum(orders, "order_amount"));
            BigDecimal gain = pay.subtract(cost).subtract(Db.money(Db.sum(costs, "salary")))
                    .subtract(Db.money(Db.sum(costs, "property"))).subtract(Db.money(Db.sum(costs, "other")));
            JSONObject d = new JSONObject(true);
            d.put("pay_price", pay.setScale(2, RoundingMode.HALF_UP).toPlainString());
            d.put("cost_price", cost.setScale(2, RoundingMode.HALF_UP).toPlainString());
            d.put("salary", Db.sum(costs, "salary"));
            d.put("property", Db.sum(costs, "property"));
            d.put("other", Db.sum(costs, "other"));
            d.put("gain", gain.setScale(2, RoundingMode.HALF_UP).toPlainString());
            d.put("count", String.valueOf(noCost.size()));
            return d;
        });

        // a store's costs of a month: salary, property (water, power, rent) and other
        reg.on("shop_stock&of=add_cost", r -> {
            String shop = StartRoutes.ownShop(db, r.account(), r.need("shop_id")).getString("shop_id");
            String month = YearMonth.parse(r.need("time"), MONTH).format(MONTH);
            for (String f : new String[]{"salary", "property", "other"}) {
                if (Db.money(r.get(f)).signum() < 0) throw new Refusal("金额不能为负数");
            }
            JSONObject c = db.rows("stat_costs", x -> shop.equals(x.getString("shop_id")) && month.equals(x.getString("time")))
                    .stream().findFirst().orElse(null);
            if (c == null) {
                c = new JSONObject(true);
                c.put("shop_id", shop);
                c.put("time", month);
                db.table("stat_costs").add(c);
            }
            for (String f : new String[]{"salary", "property", "other"}) c.put(f, Db.money(r.get(f)).setScale(2, RoundingMode.HALF_UP).toPlainString());
            JSONObject d = new JSONObject(true);
            d.put("msg", "保存成功");
            return d;
        });

        // members of the stores: counts, card holders, this month's new members and buyers, sums
        reg.on("stat&of=sorser", r -> {
            List<String> ids = ids(shops(reg, r));
            long month = Db.monthStart();
            List<JSONObject> members = db.rows("members", m -> ids.contains(m.getString("shop_id")));
            List<JSONObject> bought = orders(reg, r, month, Long.MAX_VALUE);
            java.util.Set<String> buyers = bought.stream().map(o -> o.getString("sorser_id")).collect(Collectors.toSet());
            List<JSONObject> fresh = members.stream().filter(m -> Db.time(m) >= month).collect(Collectors.toList());
            long card = members.stream().filter(m -> "1".equals(m.getString("is_card"))).count();
            JSONObject d = new JSONObject(true);
            d.put("user_count", String.valueOf(members.size()));
            d.put("cur", String.valueOf(fresh.size()));
            d.put("cur_expend", String.valueOf(members.stream().filter(m -> buyers.contains(m.getString("sorser_id"))).count()));
            d.put("cur_no", String.valueOf(members.stream().filter(m -> !buyers.contains(m.getString("sorser_id"))).count()));
            d.put("cur_no_expend", String.valueOf(fresh.stream().filter(m -> !buyers.contains(m.getString("sorser_id"))).count()));
            d.put("yseCard", String.valueOf(card));
            d.put("noCard", String.valueOf(members.size() - card));
            d.put("integral", Db.money(Db.sum(members, "integral")).setScale(0, RoundingMode.HALF_UP).toPlainString());
            d.put("expend", Db.sum(bought.stream().filter(o -> !"0".equals(o.getString("sorser_id"))).collect(Collectors.toList()), "order_amount"));
            d.put("balance", Db.sum(members, "balance"));
            d.put("cur_recharge", Db.sum(recharges(reg, ids, month, Long.MAX_VALUE), "order_amount"));
            return d;
        });

        // stock of the stores: pieces held, kinds held and their worth at cost
        reg.on("stat&of=stock_index", r -> {
            List<JSONObject> held = held(reg, r);
            JSONObject d = new JSONObject(true);
            d.put("this_storage", Db.money(Db.sum(held, "goods_storage")).setScale(0, RoundingMode.HALF_UP).toPlainString());
            d.put("storage_count", String.valueOf(held.stream().filter(g -> Db.money(g.getString("goods_storage")).signum() > 0).count()));
            d.put("worth", Db.sum(held, "storage_worth"));
            return d;
        });

        // goods by the worth of their stock, highest first
        reg.on("stat&of=stock_rank", r -> {
            List<JSONObject> held = held(reg, r);
            held.sort(Comparator.comparing((JSONObject g) -> Db.money(g.getString("storage_worth"))).reversed());
            return Page.of(held, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("goods_list", part);
                return d;
            });
        });

        // goods sold in a month (time = yyyy-MM) against their stock: days the stock lasts at that pace
        reg.on("stat&of=stock_turnover", r -> {
            YearMonth m = YearMonth.parse(r.get("time", YearMonth.now(Db.ZONE).format(MONTH)), MONTH);
            Map<String, JSONObject> sold = sold(orders(reg, r, start(m.atDay(1)), start(m.plusMonths(1).atDay(1))));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : held(reg, r)) {
                JSONObject s = sold.get(g.getString("cg_id"));
                BigDecimal num = s == null ? BigDecimal.ZERO : Db.money(s.getString("goods_salenum"));
                JSONObject o = new JSONObject(true);
                o.put("cg_id", g.getString("cg_id"));
                o.put("goods_id", g.getString("cg_id"));
                o.put("goods_name", g.getString("goods_name"));
                o.put("good_name", g.getString("goods_name"));
                o.put("goods_image", g.getString("goods_image"));
                o.put("total", num.setScale(0, RoundingMode.HALF_UP).toPlainString());
                o.put("day", num.signum() == 0 ? "0" : Db.money(g.getString("goods_storage")).multiply(BigDecimal.valueOf(m.lengthOfMonth()))
                        .divide(num, 0, RoundingMode.HALF_UP).toPlainString());
                rows.add(o);
            }
            rows.sort(Comparator.comparing((JSONObject o) -> Db.money(o.getString("day"))).reversed());
            JSONArray monarr = new JSONArray();
            YearMonth now = YearMonth.now(Db.ZONE);
            for (int i = 0; i < 12; i++) monarr.add(now.minusMonths(i).format(MONTH));
            JSONObject d = new JSONObject(true);
            d.put("monarr", monarr);
            d.put("goods_list", rows);
            return d;
        });

        // members of the stores over a month (time = yyyy-MM): all, new (type 4) or buyers (type 5),
        // by recharge (sort 1/2), spending (3/4) or orders (5/6), high or low first
        reg.on("stat&of=sorser_list", r -> {
            long[] span = range(r.get("time", YearMonth.now(Db.ZONE).format(MONTH)));
            List<String> ids = ids(shops(reg, r));
            List<JSONObject> orders = orders(reg, r, span[0], span[1]);
            List<JSONObject> topUps = recharges(reg, ids, span[0], span[1]);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : db.rows("members", m -> ids.contains(m.getString("shop_id")))) {
                String id = m.getString("sorser_id");
                List<JSONObject> mine = orders.stream().filter(o -> id.equals(o.getString("sorser_id"))).collect(Collectors.toList());
                if ("4".equals(r.get("type")) && (Db.time(m) < span[0] || Db.time(m) >= span[1])) continue;
                if ("5".equals(r.get("type")) && mine.isEmpty()) continue;
                JSONObject o = new JSONObject(true);
                o.put("sorser_id", id);
                o.put("member_name", m.getString("member_name"));
                o.put("mycard", Db.sum(topUps.stream().filter(l -> id.equals(l.getString("sorser_id"))).collect(Collectors.toList()), "order_amount"));
                o.put("expense", Db.sum(mine, "order_amount"));
                o.put("amount", o.getString("expense"));
                o.put("num", String.valueOf(mine.size()));
                o.put("balance", Db.sum(List.of(m), "balance"));
                o.put("integral", m.getString("integral"));
                rows.add(o);
            }
            int sort = r.num("sort", 1);
            String key = sort <= 2 ? "mycard" : sort <= 4 ? "expense" : "num";
            Comparator<JSONObject> by = Comparator.comparing((JSONObject o) -> Db.money(o.getString(key)));
            rows.sort(sort % 2 == 1 ? by.reversed() : by);
            return Page.of(rows, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("user_count", String.valueOf(rows.size()));
                d.put("balance", Db.sum(rows, "balance"));
                d.put("amount", Db.sum(rows, "expense"));
                d.put("sorser_list", part);
                return d;
            });
        });

        // one member's orders in a month (time = yyyy-MM)
        reg.on("stat&of=sorser_expend", r -> {
            JSONObject m = db.need("members", "sorser_id", r.need("sorser_id"), "会员不存在");
            long[] span = range(r.get("time", YearMonth.now(Db.ZONE).format(MONTH)));
            List<JSONObject> mine = orders(reg, r, span[0], span[1]);
            mine.removeIf(o -> !m.getString("sorser_id").equals(o.getString("sorser_id")));
            mine.sort(Comparator.comparingLong(Db::time).reversed());
            return Page.of(mine, r, part -> {
                JSONObject info = new JSONObject(true);
                info.put("member_name", m.getString("member_name"));
                info.put("phone", m.getString("phone"));
                info.put("balance", Db.sum(List.of(m), "balance"));
                info.put("avatar", reg.url(m.getString("avatar")));
                info.put("card", m.getString("card"));
                info.put("all_amount", Db.sum(mine, "order_amount"));
                info.put("order_list", part.stream().map(StatisticRoutes::orderRow).collect(Collectors.toList()));
                JSONObject d = new JSONObject(true);
                d.put("sorser_info", info);
                return d;
            });
        });

        // one goods' sales in a month (time = yyyy-MM): totals and each sale
        reg.on("stat&of=goods_single", r -> {
            JSONObject g = db.need("goods", "cg_id", r.need("cg_id"), "商品不存在");
            long[] span = range(r.get("time", YearMonth.now(Db.ZONE).format(MONTH)));
            List<JSONObject> orders = orders(reg, r, span[0], span[1]);
            orders.sort(Comparator.comparingLong(Db::time).reversed());
            List<JSONObject> sales = new ArrayList<>();
            BigDecimal num = BigDecimal.ZERO;
            BigDecimal money = BigDecimal.ZERO;
            for (JSONObject o : orders) {
                JSONArray lines = o.getJSONArray("goods");
                if (lines == null) continue;
                for (Object x : lines) {
                    JSONObject l = (JSONObject) x;
                    if (!g.getString("cg_id").equals(l.getString("cg_id"))) continue;
                    BigDecimal n = Db.money(l.getString("goods_num"));
                    BigDecimal pay = n.multiply(Db.money(l.getString("goods_price"))).setScale(2, RoundingMode.HALF_UP);
                    num = num.add(n);
                    money = money.add(pay);
                    LocalDateTime t = at(Db.time(o));
                    JSONObject a = new JSONObject(true);
                    a.put("order_id", o.getString("order_id"));
                    a.put("sorser_name", o.getString("member_name"));
                    a.put("goods_num", n.stripTrailingZeros().toPlainString());
                    a.put("goods_pay_price", pay.toPlainString());
                    a.put("goods_type", "0");
                    a.put("day", t.format(DateTimeFormatter.ofPattern("MM-dd")));
                    a.put("time", t.format(HOUR));
                    a.put("payment_time", t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                    sales.add(a);
                }
            }
            String salenum = num.stripTrailingZeros().toPlainString();
            String prices = money.setScale(2, RoundingMode.HALF_UP).toPlainString();
            return Page.of(sales, r, part -> {
                JSONObject info = new JSONObject(true);
                info.put("good_name", g.getString("goods_name"));
                info.put("goods_image", reg.url(g.getString("goods_image")));
                info.put("goods_salenum", salenum);
                info.put("goods_prices", prices);
                info.put("goods_list", part);
                JSONObject d = new JSONObject(true);
                d.put("goods_info", info);
                return d;
            });
        });

        // goods sold from start to end (yyyy-MM-dd), by keyword and group (class_id), by number
        // (sort 1 high first, 2 low first) or by sales (3, 4)
        reg.on("stat&of=search_list", r -> {
            LocalDate from = LocalDate.parse(r.need("start"), DAY);
            LocalDate to = LocalDate.parse(r.need("end"), DAY);
            if (from.isAfter(to)) throw new Refusal("开始时间不能晚于结束时间");
            Map<String, JSONObject> sold = sold(orders(reg, r, start(from), start(to.plusDays(1))));
            String keyword = r.get("keyword");
            String cls = r.get("class_id");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject s : sold.values()) {
                JSONObject g = db.find("goods", "cg_id", s.getString("cg_id"));
                if (g == null || !g.getString("goods_name").contains(keyword)
                        || !(cls.isEmpty() || "0".equals(cls) || cls.equals(g.getString("class_id")))) continue;
                JSONObject o = new JSONObject(true);
                o.put("cg_id", s.getString("cg_id"));
                o.put("goods_id", s.getString("cg_id"));
                o.put("good_name", g.getString("goods_name"));
                o.put("image", reg.url(g.getString("goods_image")));
                o.put("goods_sales", s.getString("goods_salenum"));
                o.put("goods_saleroom", s.getString("goods_price"));
                rows.add(o);
            }
            int sort = r.num("sort", 1);
            Comparator<JSONObject> by = Comparator.comparing((JSONObject o) -> Db.money(o.getString(sort <= 2 ? "goods_sales" : "goods_saleroom")));
            rows.sort(sort % 2 == 1 ? by.reversed() : by);
            String sum = Db.money(Db.sum(rows, "goods_sales")).setScale(0, RoundingMode.HALF_UP).toPlainString();
            String amount = Db.sum(rows, "goods_saleroom");
            return Page.of(rows, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("count", String.valueOf(rows.size()));
                d.put("sum", sum);
                d.put("goods_amount", amount);
                d.put("goods_list", part);
                return d;
            });
        });

        // chosen goods (cg_id = ids joined by ',') sold from start to end by each staff member or each
        // store: order_sum pieces and order_price sales, by number (sort 1/2) or sales (3/4)
        reg.on("compare&of=cShoperList", r -> compareGoods(reg, r, "shoper_id"));
        reg.on("compare&of=cShopList", r -> compareGoods(reg, r, "shop_id"));

        // goods sold from start to end by the chosen staff members (type 1, shoper_id = ids) or
        // stores (type 2, shop_id = ids), by number (sort 1/2) or sales (3/4)
        reg.on("compare&of=cGoodsList", r -> {
            boolean byStaff = !"2".equals(r.get("type"));
            List<String> chosen = List.of((byStaff ? r.get("shoper_id") : r.get("shop_id")).split(","));
            List<String> own = ids(StartRoutes.shopsOf(db, r.account()));
            long[] span = days(r);
            List<JSONObject> orders = earned(reg, StartRoutes.shopsOf(db, r.account()), span[0], span[1]);
            orders.removeIf(o -> !chosen.contains(o.getString(byStaff ? "shoper_id" : "shop_id")) || !own.contains(o.getString("shop_id")));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : sold(orders).values()) {
                fillGoods(reg, g);
                JSONObject o = new JSONObject(true);
                o.put("cg_id", g.getString("cg_id"));
                o.put("goods_id", g.getString("cg_id"));
                o.put("good_name", g.getString("goods_name"));
                o.put("goods_name", g.getString("goods_name"));
                o.put("goods_image", g.getString("goods_image"));
                o.put("goods_num", g.getString("goods_salenum"));
                o.put("goods_pay_price", g.getString("goods_price"));
                rows.add(o);
            }
            sortBy(rows, r.num("sort", 1), "goods_num", "goods_pay_price");
            String num = Db.money(Db.sum(rows, "goods_num")).setScale(0, RoundingMode.HALF_UP).toPlainString();
            String price = Db.sum(rows, "goods_pay_price");
            return Page.of(rows, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("goods_num", num);
                d.put("order_price", price);
                d.put("list", part);
                return d;
            });
        });

        // goods sold in a month (time = yyyy-MM), by number (type 1) or by sales (type 2)
        reg.on("stat&of=goods_rank", r -> {
            YearMonth m = YearMonth.parse(r.need("time"), MONTH);
            boolean byMoney = "2".equals(r.get("type"));
            Map<String, JSONObject> sold = sold(orders(reg, r, start(m.atDay(1)), start(m.plusMonths(1).atDay(1))));
            List<JSONObject> rows = new ArrayList<>(sold.values());
            String key = byMoney ? "goods_price" : "goods_salenum";
            rows.sort(Comparator.comparing((JSONObject g) -> Db.money(g.getString(key))).reversed());
            for (JSONObject g : rows) fillGoods(reg, g);
            String count = byMoney ? Db.sum(rows, "goods_price")
                    : Db.money(Db.sum(rows, "goods_salenum")).setScale(0, RoundingMode.HALF_UP).toPlainString();
            return goodsPage(rows, r, count);
        });

        // goods of the company not sold in the month, with the stock the stores hold
        reg.on("stat&of=poor_rank", r -> {
            YearMonth m = YearMonth.parse(r.need("time"), MONTH);
            List<String> shopIds = shops(reg, r).stream().map(s -> s.getString("shop_id")).collect(Collectors.toList());
            Map<String, JSONObject> sold = sold(orders(reg, r, start(m.atDay(1)), start(m.plusMonths(1).atDay(1))));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : db.companyRows("goods", r)) {
                if (sold.containsKey(g.getString("cg_id"))) continue;
                JSONObject o = new JSONObject(true);
                o.put("cg_id", g.getString("cg_id"));
                o.put("goods_salenum", "0");
                o.put("goods_storage", Db.money(Db.sum(db.rows("stock", s -> g.getString("cg_id").equals(s.getString("cg_id"))
                        && shopIds.contains(s.getString("shop_id"))), "goods_storage")).setScale(0, RoundingMode.HALF_UP).toPlainString());
                fillGoods(reg, o);
                rows.add(o);
            }
            rows.sort(Comparator.comparing((JSONObject g) -> Db.money(g.getString("goods_storage"))).reversed());
            return goodsPage(rows, r, String.valueOf(rows.size()));
        });

        // staff performance over a day (time = yyyy-MM-dd), a month (yyyy-MM) or a year (yyyy)
        reg.on("stat&of=shoper_index", r -> {
            long[] span = range(r.need("time"));
            long from = span[0];
            long to = span[1];
            List<JSONObject> orders = orders(reg, r, from, to);
            Map<String, List<JSONObject>> byStaff = orders.stream().collect(Collectors.groupingBy(o -> o.getString("shoper_id"), LinkedHashMap::new, Collectors.toList()));
            List<JSONObject> staff = new ArrayList<>();
            for (Map.Entry<String, List<JSONObject>> e : byStaff.entrySet()) {
                JSONObject who = db.find("shopers", "shoper_id", e.getKey());
                JSONObject s = new JSONObject(true);
                s.put("shoper_id", e.getKey());
                s.put("realname", who == null ? "" : who.getString("truename"));
                s.put("count", String.valueOf(e.getValue().size()));
                s.put("amount", Db.sum(e.getValue(), "order_amount"));
                staff.add(s);
            }
            staff.sort(Comparator.comparing((JSONObject s) -> Db.money(s.getString("amount"))).reversed());
            JSONObject shop = new JSONObject(true);
            shop.put("count", String.valueOf(orders.size()));
            shop.put("amount", Db.sum(orders, "order_amount"));
            return Page.of(staff, r, rows -> {
                JSONObject d = new JSONObject(true);
                d.put("shop", shop);
                d.put("sorser_info", rows);
                return d;
            });
        });
    }

    private static Page dayOrders(Registry reg, Req r, String key) {
        LocalDate day = LocalDate.parse(r.need("time"), DAY);
        List<JSONObject> orders = orders(reg, r, start(day), start(day.plusDays(1)));
        orders.sort(Comparator.comparingLong(Db::time).reversed());
        return Page.of(orders, r, rows -> {
            JSONArray list = new JSONArray();
            for (JSONObject o : rows) list.add(orderRow(o));
            JSONObject d = new JSONObject(true);
            d.put(key, list);
            return d;
        });
    }

    /** The stores asked for: shop_id "0" (or none) means every store of the account. */
    static List<JSONObject> shops(Registry reg, Req r) {
        String id = r.get("shop_id");
        if (id.isEmpty() || "0".equals(id)) return StartRoutes.shopsOf(reg.db, r.account());
        return List.of(StartRoutes.ownShop(reg.db, r.account(), id));
    }

    /** [from, to) of the request's start and end days (yyyy-MM-dd, both included). */
    private static long[] days(Req r) {
        LocalDate from = LocalDate.parse(r.need("start"), DAY);
        LocalDate to = LocalDate.parse(r.need("end"), DAY);
        if (from.isAfter(to)) throw new Refusal("开始时间不能晚于结束时间");
        return new long[]{start(from), start(to.plusDays(1))};
    }

    /** Sorts by the number (sort 1 high first, 2 low first) or the money field (3, 4). */
    private static void sortBy(List<JSONObject> rows, int sort, String number, String money) {
        Comparator<JSONObject> by = Comparator.comparing((JSONObject o) -> Db.money(o.getString(sort <= 2 ? number : money)));
        rows.sort(sort % 2 == 1 ? by.reversed() : by);
    }

    /** The chosen goods sold by each staff member or store (by = shoper_id or shop_id) of the account's stores. */
    private static Page compareGoods(Registry reg, Req r, String by) {
        List<String> goods = List.of(r.need("cg_id").split(","));
        long[] span = days(r);
        List<JSONObject> orders = earned(reg, StartRoutes.shopsOf(reg.db, r.account()), span[0], span[1]);
        Map<String, BigDecimal[]> sums = new LinkedHashMap<>();
        for (JSONObject o : orders) {
            JSONArray lines = o.getJSONArray("goods");
            if (lines == null) continue;
            for (Object x : lines) {
                JSONObject l = (JSONObject) x;
                if (!goods.contains(l.getString("cg_id"))) continue;
                BigDecimal n = Db.money(l.getString("goods_num"));
                BigDecimal[] t = sums.computeIfAbsent(o.getString(by), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                t[0] = t[0].add(n);
                t[1] = t[1].add(n.multiply(Db.money(l.getString("goods_price"))));
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal[]> e : sums.entrySet()) {
            JSONObject o = new JSONObject(true);
            if ("shop_id".equals(by)) {
                JSONObject s = reg.db.find("shops", "shop_id", e.getKey());
                o.put("shop_id", e.getKey());
                o.put("shop_name", s == null ? "" : s.getString("shop_name"));
            } else {
                JSONObject p = reg.db.find("shopers", "shoper_id", e.getKey());
                o.put("shoper_id", e.getKey());
                o.put("shoper_name", p == null ? "" : p.getString("truename"));
            }
            o.put("order_sum", e.getValue()[0].setScale(0, RoundingMode.HALF_UP).toPlainString());
            o.put("order_price", e.getValue()[1].setScale(2, RoundingMode.HALF_UP).toPlainString());
            rows.add(o);
        }
        sortBy(rows, r.num("sort", 1), "order_sum", "order_price");
        String sum = Db.money(Db.sum(rows, "order_sum")).setScale(0, RoundingMode.HALF_UP).toPlainString();
        String price = Db.sum(rows, "order_price");
        return Page.of(rows, r, part -> {
            JSONObject d = new JSONObject(true);
            d.put("order_sum", sum);
            d.put("order_price", price);
            d.put("list", part);
            return d;
        });
    }

    private static List<JSONObject> within(List<JSONObject> rows, YearMonth m) {
        long from = start(m.atDay(1));
        long to = start(m.plusMonths(1).atDay(1));
        return rows.stream().filter(o -> Db.time(o) >= from && Db.time(o) < to).collect(Collectors.toList());
    }

    static List<String> ids(List<JSONObject> shops) {
        return shops.stream().map(x -> x.getString("shop_id")).collect(Collectors.toList());
    }

    /** The stores' stock by goods: goods_storage and storage_worth (at cost). */
    private static List<JSONObject> held(Registry reg, Req r) {
        List<String> ids = ids(shops(reg, r));
        Map<String, BigDecimal> pieces = new LinkedHashMap<>();
        for (JSONObject s : reg.db.rows("stock", s -> ids.contains(s.getString("shop_id")))) {
            pieces.merge(s.getString("cg_id"), Db.money(s.getString("goods_storage")), BigDecimal::add);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : pieces.entrySet()) {
            JSONObject g = reg.db.find("goods", "cg_id", e.getKey());
            if (g == null) continue;
            JSONObject o = new JSONObject(true);
            o.put("cg_id", e.getKey());
            o.put("goods_id", e.getKey());
            o.put("goods_name", g.getString("goods_name"));
            o.put("good_name", g.getString("goods_name"));
            o.put("goods_image", reg.url(g.getString("goods_image")));
            o.put("goods_storage", e.getValue().setScale(0, RoundingMode.HALF_UP).toPlainString());
            o.put("storage_worth", e.getValue().multiply(Db.money(g.getString("goods_costprice"))).setScale(2, RoundingMode.HALF_UP).toPlainString());
            rows.add(o);
        }
        return rows;
    }

    /** Revenue orders of the stores asked for (of one staff member with shoper_id), added in [from, to). */
    static List<JSONObject> orders(Registry reg, Req r, long from, long to) {
        List<JSONObject> orders = earned(reg, shops(reg, r), from, to);
        if (r.has("shoper_id")) orders.removeIf(o -> !r.get("shoper_id").equals(o.getString("shoper_id")));
        return orders;
    }

    /** Paid sales orders of the stores added in [from, to): stored-value recharges (order_type 3) are no sales. */
    static List<JSONObject> earned(Registry reg, List<JSONObject> shops, long from, long to) {
        List<String> ids = shops.stream().map(s -> s.getString("shop_id")).collect(Collectors.toList());
        return reg.db.rows("orders", o -> ids.contains(o.getString("shop_id")) && StatRoutes.earned(reg, o)
                && !"3".equals(o.getString("order_type")) && Db.time(o) >= from && Db.time(o) < to);
    }

    /** What the orders' goods cost (their cost price by number); goods without a cost price are added to noCost. */
    static BigDecimal cost(Db db, List<JSONObject> orders, java.util.Set<String> noCost) {
        BigDecimal cost = BigDecimal.ZERO;
        for (JSONObject o : orders) {
            JSONArray lines = o.getJSONArray("goods");
            if (lines == null) continue;
            for (Object x : lines) {
                JSONObject l = (JSONObject) x;
                JSONObject g = db.find("goods", "cg_id", l.getString("cg_id"));
                BigDecimal c = g == null ? BigDecimal.ZERO : Db.money(g.getString("goods_costprice"));
                if (c.signum() == 0) noCost.add(l.getString("cg_id"));
                cost = cost.add(c.multiply(Db.money(l.getString("goods_num"))));
            }
        }
        return cost;
    }

    /** The stores' paid stored-value top-ups (order_type 3) added in [from, to); each counts what was paid in (order_amount). */
    static List<JSONObject> recharges(Registry reg, List<String> ids, long from, long to) {
        return reg.db.rows("orders", o -> ids.contains(o.getString("shop_id")) && StatRoutes.earned(reg, o)
                && "3".equals(o.getString("order_type")) && Db.time(o) >= from && Db.time(o) < to);
    }

    /** {sum, list:[{time, total, times}]} grouped by the pattern's period, newest first. */
    private static JSONObject grouped(List<JSONObject> orders, DateTimeFormatter by) {
        Map<String, List<JSONObject>> groups = new TreeMap<>(Comparator.reverseOrder());
        for (JSONObject o : orders) groups.computeIfAbsent(at(Db.time(o)).format(by), k -> new ArrayList<>()).add(o);
        JSONArray list = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> e : groups.entrySet()) {
            JSONObject g = new JSONObject(true);
            g.put("time", e.getKey());
            g.put("total", Db.sum(e.getValue(), "order_amount"));
            g.put("times", e.getKey());
            list.add(g);
        }
        JSONObject d = new JSONObject(true);
        d.put("sum", Db.sum(orders, "order_amount"));
        d.put("list", list);
        return d;
    }

    /** Goods lines of the orders summed by goods: goods_salenum (number) and goods_price (sales). */
    static Map<String, JSONObject> sold(List<JSONObject> orders) {
        Map<String, JSONObject> sold = new LinkedHashMap<>();
        for (JSONObject o : orders) {
            JSONArray lines = o.getJSONArray("goods");
            if (lines == null) continue;
            for (Object x : lines) {
                JSONObject l = (JSONObject) x;
                JSONObject g = sold.computeIfAbsent(l.getString("cg_id"), id -> {
                    JSONObject n = new JSONObject(true);
                    n.put("cg_id", id);
                    n.put("goods_salenum", "0");
                    n.put("goods_price", "0.00");
                    return n;
                });
                BigDecimal num = Db.money(l.getString("goods_num"));
                g.put("goods_salenum", Db.money(g.getString("goods_salenum")).add(num).setScale(0, RoundingMode.HALF_UP).toPlainString());
                g.put("goods_price", Db.money(g.getString("goods_price")).add(num.multiply(Db.money(l.getString("goods_price")))).setScale(2, RoundingMode.HALF_UP).toPlainString());
            }
        }
        return sold;
    }

    static void fillGoods(Registry reg, JSONObject g) {
        JSONObject goods = reg.db.find("goods", "cg_id", g.getString("cg_id"));
        g.put("goods_id", g.getString("cg_id"));
        g.put("goods_name", goods == null ? "" : goods.getString("goods_name"));
        g.put("goods_image", goods == null ? "" : reg.url(goods.getString("goods_image")));
    }

    private static Page goodsPage(List<JSONObject> rows, Req r, String count) {
        return Page.of(rows, r, page -> {
            JSONObject d = new JSONObject(true);
            d.put("count", count);
            d.put("goods_list", page);
            return d;
        });
    }

    /** [from, to) of a period of time_list (its time1), a year (yyyy), a month (yyyy-MM) or a day (yyyy-MM-dd). */
    static long[] range(String time) {
        if (time.matches("\\d{9,}")) {
            JSONObject p = period(time);
            return new long[]{p.getLongValue("time1"), p.getLongValue("time2")};
        }
        if (time.matches("\\d{4}")) {
            LocalDate y = LocalDate.of(Integer.parseInt(time), 1, 1);
            return new long[]{start(y), start(y.plusYears(1))};
        }
        if (time.length() == 10) {
            LocalDate day = LocalDate.parse(time, DAY);
            return new long[]{start(day), start(day.plusDays(1))};
        }
        YearMonth m = YearMonth.parse(time, MONTH);
        return new long[]{start(m.atDay(1)), start(m.plusMonths(1).atDay(1))};
    }

    static String rangeName(String time) {
        return time.matches("\\d{9,}") ? period(time).getString("time_name") : time;
    }

    private static JSONObject period(String time1) {
        return periods().stream().map(o -> (JSONObject) o).filter(o -> time1.equals(o.getString("time1")))
                .findFirst().orElseThrow(() -> new Refusal("时间段不存在"));
    }

    /** Today, this week, this month, last month and this year. */
    private static JSONArray periods() {
        LocalDate today = LocalDate.now(Db.ZONE);
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        LocalDate month = today.withDayOfMonth(1);
        JSONArray list = new JSONArray();
        list.add(period("今天", today, today.plusDays(1)));
        list.add(period("本周", monday, monday.plusWeeks(1)));
        list.add(period("本月", month, month.plusMonths(1)));
        list.add(period("上月", month.minusMonths(1), month));
        list.add(period("本年", today.withDayOfYear(1), today.withDayOfYear(1).plusYears(1)));
        return list;
    }

    private static JSONObject period(String name, LocalDate from, LocalDate to) {
        JSONObject p = new JSONObject(true);
        p.put("start_time", from.format(DAY));
        p.put("end_time", to.minusDays(1).format(DAY));
        p.put("time_name", name);
        p.put("time1", String.valueOf(start(from)));
        p.put("time2", String.valueOf(start(to)));
        return p;
    }

    private static long start(LocalDate day) {
        return day.atStartOfDay(Db.ZONE).toEpochSecond();
    }

    private static LocalDateTime at(long epoch) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(epoch), Db.ZONE);
    }

    /** A staff member's target for the month in the store ("0.00" when none is set). */
    private static String deeds(Db db, String shoperId, String shop, String month) {
        return db.rows("stat_deeds", x -> shoperId.equals(x.getString("shoper_id")) && shop.equals(x.getString("shop_id"))
                && month.equals(x.getString("month"))).stream().map(x -> x.getString("deeds")).findFirst().orElse("0.00");
    }

    /** Done against the target in percent, a plain number (the app adds the "%"). */
    private static String rate(BigDecimal done, BigDecimal target) {
        return target.signum() == 0 ? "0.00" : done.multiply(BigDecimal.valueOf(100)).divide(target, 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An order as IndividualArrBean. */
    static JSONObject orderRow(JSONObject o) {
        LocalDateTime t = at(Db.time(o));
        JSONObject a = new JSONObject(true);
        a.put("order_id", o.getString("order_id"));
        a.put("order_type", "0");
        a.put("name", o.getString("member_name"));
        a.put("week", WEEK[t.getDayOfWeek().getValue() - 1]);
        a.put("payment_time", t.format(HOUR));
        a.put("order_amount", o.getString("order_amount"));
        a.put("payment_code", o.getString("payment_code"));
        a.put("order_state", o.getString("order_state"));
        a.put("refund_state", "0");
        a.put("part", OrderRoutes.together(o));
        a.put("together", OrderRoutes.together(o));
        a.put("state", o.getIntValue("state"));
        return a;
    }

    private static String avg(String sum, int count) {
        return count == 0 ? "0.00" : Db.money(sum).divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP).toPlainString();
    }
}
