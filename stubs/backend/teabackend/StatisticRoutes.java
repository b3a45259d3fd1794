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

        // revenue home: this month's income, order count and average
        reg.on("stat&of=earning_index", r -> {
            List<JSONObject> orders = orders(reg, r, Db.monthStart(), Long.MAX_VALUE);
            JSONObject d = new JSONObject(true);
            d.put("month", Db.sum(orders, "order_amount"));
            d.put("count", String.valueOf(orders.size()));
            d.put("avg", avg(Db.sum(orders, "order_amount"), orders.size()));
            return d;
        });

        // revenue by month, newest first
        reg.on("stat&of=earning_month", r -> grouped(orders(reg, r, 0, Long.MAX_VALUE), MONTH));

        // revenue by day of the month asked (time = yyyy-MM), newest first
        reg.on("stat&of=earning_day", r -> {
            YearMonth m = YearMonth.parse(r.need("time"), MONTH);
            return grouped(orders(reg, r, start(m.atDay(1)), start(m.plusMonths(1).atDay(1))), DAY);
        });

        // the orders of one day (time = yyyy-MM-dd), newest first, a page at a time
        reg.on("stat&of=earning_list", r -> {
            LocalDate day = LocalDate.parse(r.need("time"), DAY);
            List<JSONObject> orders = orders(reg, r, start(day), start(day.plusDays(1)));
            orders.sort(Comparator.comparingLong(Db::time).reversed());
            return Page.of(orders, r, rows -> {
                JSONArray list = new JSONArray();
                for (JSONObject o : rows) {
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
                    list.add(a);
                }
                JSONObject d = new JSONObject(true);
                d.put("list", list);
                return d;
            });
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
            long from;
            long to;
            String name = time;
            if (time.matches("\\d{9,}")) {
                JSONObject p = periods().stream().map(o -> (JSONObject) o)
                        .filter(o -> time.equals(o.getString("time1"))).findFirst()
                        .orElseThrow(() -> new Refusal("时间段不存在"));
                from = p.getLongValue("time1");
                to = p.getLongValue("time2");
                name = p.getString("time_name");
            } else {
                YearMonth m = YearMonth.parse(time, MONTH);
                from = start(m.atDay(1));
                to = start(m.plusMonths(1).atDay(1));
            }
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
                c.put("deeds", s.getString("deeds") == null ? "0.00" : s.getString("deeds"));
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

        // staff performance over a month (type 1, time yyyy-MM) or a day (type 2, time yyyy-MM-dd)
        reg.on("stat&of=shoper_index", r -> {
            long from;
            long to;
            if ("2".equals(r.get("type"))) {
                LocalDate day = LocalDate.parse(r.need("time"), DAY);
                from = start(day);
                to = start(day.plusDays(1));
            } else {
                YearMonth m = YearMonth.parse(r.need("time"), MONTH);
                from = start(m.atDay(1));
                to = start(m.plusMonths(1).atDay(1));
            }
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

    /** The stores asked for: shop_id "0" (or none) means every store of the account. */
    static List<JSONObject> shops(Registry reg, Req r) {
        String id = r.get("shop_id");
        if (id.isEmpty() || "0".equals(id)) return StartRoutes.shopsOf(reg.db, r.account());
        return List.of(StartRoutes.ownShop(reg.db, r.account(), id));
    }

    /** Revenue orders of the stores asked for, added in [from, to). */
    static List<JSONObject> orders(Registry reg, Req r, long from, long to) {
        return earned(reg, shops(reg, r), from, to);
    }

    private static List<JSONObject> earned(Registry reg, List<JSONObject> shops, long from, long to) {
        List<String> ids = shops.stream().map(s -> s.getString("shop_id")).collect(Collectors.toList());
        return reg.db.rows("orders", o -> ids.contains(o.getString("shop_id")) && StatRoutes.earned(reg, o)
                && Db.time(o) >= from && Db.time(o) < to);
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
    private static Map<String, JSONObject> sold(List<JSONObject> orders) {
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

    private static void fillGoods(Registry reg, JSONObject g) {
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

    private static String avg(String sum, int count) {
        return count == 0 ? "0.00" : Db.money(sum).divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP).toPlainString();
    }
}
