// Stand-in backend (tests and local runs only): the report exports (excel&of=excel). Each report type
// answers an xls sheet with the figures its statistics screen shows, for the stores (shop_id
// "id|name,...") and the period (start and end, as the export screen sends them) asked for.
package teabackend;

import com.alibaba.fastjson.JSONObject;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

final class ExportRoutes {
    private ExportRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;
        reg.on("excel&of=excel", r -> {
            String type = r.need("type");
            List<JSONObject> shops = new ArrayList<>();
            for (String part : r.get("shop_id").split(",")) {
                String id = part.split("\\|")[0].trim();
                if (!id.isEmpty()) shops.add(StartRoutes.ownShop(db, r.account(), id));
            }
            // the stock table (库存管理): the first store's
            if ("8".equals(type) && !shops.isEmpty()) return StockRoutes.table(reg, shops.get(0), new HSSFWorkbook(), false);
            if (type.startsWith("9")) shops = StartRoutes.shopsOf(db, r.account());
            if (shops.isEmpty()) throw new Refusal("请选择店铺！");
            long from = at(r.need("start"), false);
            long to = at(r.need("end"), true);
            String period = " " + r.get("start") + " 至 " + r.get("end");
            String title = " " + shops.stream().map(s -> s.getString("shop_name")).collect(Collectors.joining("、")) + period;
            List<String> ids = StatisticRoutes.ids(shops);
            List<JSONObject> orders = StatisticRoutes.earned(reg, shops, from, to);
            List<List<Object>> rows = new ArrayList<>();
            switch (type) {
                case "1": // 营收对账: each paid bill
                    orders.sort(Comparator.comparingLong(Db::time));
                    for (JSONObject o : orders) {
                        rows.add(line(Db.date(o, "yyyy-MM-dd HH:mm"), shopName(db, o), o.getString("member_name"), OrderRoutes.payName(o.getString("payment_code")), money(o, "order_amount")));
                    }
                    rows.add(line("合计", "", orders.size() + "单", "", Db.money(Db.sum(orders, "order_amount"))));
                    return sheet("营收对账", title, List.of("时间", "门店", "账单", "收款方式", "金额"), rows);
                case "2": { // 店铺流水: by day and store, takings in and refunds out
                    Map<String, BigDecimal[]> days = new TreeMap<>(Comparator.reverseOrder());
                    for (JSONObject o : db.rows("orders", o -> ids.contains(o.getString("shop_id")) && OrderRoutes.paid(o))) {
                        BigDecimal v = Db.money(o.getString("order_amount"));
                        if (Db.time(o) >= from && Db.time(o) < to) days.merge(Db.date(o, "yyyy-MM-dd") + "|" + shopName(db, o), new BigDecimal[]{v, BigDecimal.ZERO}, ExportRoutes::plus);
                        long back = OrderRoutes.voided(o) ? Db.money(o.getString("refund_time")).longValue() : -1;
                        if (back >= from && back < to) days.merge(Db.date(new JSONObject(Map.of("add_time", String.valueOf(back))), "yyyy-MM-dd") + "|" + shopName(db, o),
                                new BigDecimal[]{BigDecimal.ZERO, v}, ExportRoutes::plus);
                    }
                    for (Map.Entry<String, BigDecimal[]> e : days.entrySet()) {
                        String[] k = e.getKey().split("\\|");
                        rows.add(line(k[0], k[1], e.getValue()[0], e.getValue()[1], e.getValue()[0].subtract(e.getValue()[1])));
                    }
                    return sheet("店铺流水", title, List.of("日期", "门店", "收入", "支出", "合计"), rows);
                }
                case "3": { // 商品分析: goods sold, by number
                    List<JSONObject> sold = new ArrayList<>(StatisticRoutes.sold(orders).values());
                    sold.sort(Comparator.comparing((JSONObject g) -> Db.money(g.getString("goods_salenum"))).reversed());
                    for (JSONObject g : sold) {
                        StatisticRoutes.fillGoods(reg, g);
                        rows.add(line(g.getString("goods_name"), Db.money(g.getString("goods_salenum")), money(g, "goods_price")));
                    }
                    rows.add(line("合计", Db.money(Db.sum(sold, "goods_salenum")), Db.money(Db.sum(sold, "goods_price"))));
                    return sheet("商品分析", title, List.of("商品", "销量", "销售额"), rows);
                }
                case "4": { // 订货统计: the stores' purchase orders by month
                    Map<String, List<JSONObject>> months = new TreeMap<>(Comparator.reverseOrder());
                    for (JSONObject o : db.rows("mall_orders", o -> ids.contains(o.getString("shop_id")) && o.getIntValue("order_state") != PurchaseRoutes.CANCELLED
                            && !"1".equals(o.getString("delete_state")) && Db.time(o) >= from && Db.time(o) < to)) {
                        months.computeIfAbsent(Db.date(o, "yyyy-MM"), k -> new ArrayList<>()).add(o);
                    }
                    List<JSONObject> all = new ArrayList<>();
                    for (Map.Entry<String, List<JSONObject>> e : months.entrySet()) {
                        all.addAll(e.getValue());
                        rows.add(line(e.getKey(), e.getValue().size(), Db.money(Db.sum(e.getValue(), "order_amount"))));
                    }
                    rows.add(line("合计", all.size(), Db.money(Db.sum(all, "order_amount"))));
                    return sheet("订货统计", title, List.of("月份", "订货单数", "订货金额"), rows);
                }
                case "5": { // 会员统计: the stores' members, their top-ups and spending in the period
                    List<JSONObject> topUps = StatisticRoutes.recharges(reg, ids, from, to);
                    for (JSONObject m : db.rows("members", m -> ids.contains(m.getString("shop_id")))) {
                        String id = m.getString("sorser_id");
                        List<JSONObject> mine = orders.stream().filter(o -> id.equals(o.getString("sorser_id"))).collect(Collectors.toList());
                        rows.add(line(m.getString("member_name"), m.getString("card"),
                                Db.money(Db.sum(topUps.stream().filter(o -> id.equals(o.getString("sorser_id"))).collect(Collectors.toList()), "order_amount")),
                                Db.money(Db.sum(mine, "order_amount")), mine.size(), money(m, "balance"), m.getString("integral")));
                    }
                    rows.sort(Comparator.comparing((List<Object> x) -> (BigDecimal) x.get(3)).reversed());
                    return sheet("会员统计", title, List.of("会员", "卡号", "充值", "消费", "消费次数", "余额", "积分"), rows);
                }
                case "6": { // 员工统计: each staff member's bills and takings
                    Map<String, List<JSONObject>> byStaff = orders.stream().collect(Collectors.groupingBy(o -> o.getString("shoper_id")));
                    for (Map.Entry<String, List<JSONObject>> e : byStaff.entrySet()) {
                        JSONObject who = db.find("shopers", "shoper_id", e.getKey());
                        rows.add(line(who == null ? "" : who.getString("truename"), e.getValue().size(), Db.money(Db.sum(e.getValue(), "order_amount"))));
                    }
                    rows.sort(Comparator.comparing((List<Object> x) -> (BigDecimal) x.get(2)).reversed());
                    rows.add(line("合计", orders.size(), Db.money(Db.sum(orders, "order_amount"))));
                    return sheet("员工统计", title, List.of("员工", "单数", "业绩"), rows);
                }
                case "7": { // 店铺对比: each store's takings, bills, average, share, card and retail takings
                    BigDecimal all = Db.money(Db.sum(orders, "order_amount"));
                    for (JSONObject s : shops) {
                        List<JSONObject> of = orders.stream().filter(o -> s.getString("shop_id").equals(o.getString("shop_id"))).collect(Collectors.toList());
                        BigDecimal sum = Db.money(Db.sum(of, "order_amount"));
                        rows.add(line(s.getString("shop_name"), sum, of.size(),
                                of.isEmpty() ? BigDecimal.ZERO : sum.divide(BigDecimal.valueOf(of.size()), 2, RoundingMode.HALF_UP),
                                (all.signum() == 0 ? BigDecimal.ZERO : sum.multiply(BigDecimal.valueOf(100)).divide(all, 2, RoundingMode.HALF_UP)) + "%",
                                Db.money(Db.sum(of.stream().filter(o -> "card".equals(o.getString("payment_code"))).collect(Collectors.toList()), "order_amount")),
                                Db.money(Db.sum(of.stream().filter(o -> !"card".equals(o.getString("payment_code"))).collect(Collectors.toList()), "order_amount"))));
                    }
                    return sheet("店铺对比", title, List.of("店铺", "营业额", "成交数量", "单笔均价", "业绩占比", "卡次出货", "零售出货"), rows);
                }
                case "9", "9.1", "9.2": { // 会员账单: one member's top-ups and/or bills
                    JSONObject m = MemberRoutes.member(db, r);
                    List<JSONObject> bills = db.rows("orders", o -> m.getString("sorser_id").equals(o.getString("sorser_id")) && StatRoutes.earned(reg, o)
                            && Db.time(o) >= from && Db.time(o) < to && ("9".equals(type) || "9.1".equals(type) == "3".equals(o.getString("order_type"))));
                    bills.sort(Comparator.comparingLong(Db::time));
                    for (JSONObject o : bills) {
                        rows.add(line(Db.date(o, "yyyy-MM-dd HH:mm"), shopName(db, o), "3".equals(o.getString("order_type")) ? "充值" : "消费",
                                OrderRoutes.payName(o.getString("payment_code")), money(o, "order_amount")));
                    }
                    rows.add(line("合计", "", bills.size() + "笔", "", Db.money(Db.sum(bills, "order_amount"))));
                    return sheet("会员账单", " " + m.getString("member_name") + period, List.of("时间", "门店", "类型", "收款方式", "金额"), rows);
                }
                case "10": { // 利润统计: each store's takings less the goods' cost and the costs entered for the months
                    String first = Db.date(new JSONObject(Map.of("add_time", String.valueOf(from))), "yyyy-MM");
                    String last = Db.date(new JSONObject(Map.of("add_time", String.valueOf(to - 1))), "yyyy-MM");
                    List<BigDecimal> total = new ArrayList<>(List.of(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO));
                    for (JSONObject s : shops) {
                        List<JSONObject> of = orders.stream().filter(o -> s.getString("shop_id").equals(o.getString("shop_id"))).collect(Collectors.toList());
                        List<JSONObject> costs = db.rows("stat_costs", c -> s.getString("shop_id").equals(c.getString("shop_id"))
                                && c.getString("time").compareTo(first) >= 0 && c.getString("time").compareTo(last) <= 0);
                        List<BigDecimal> row = new ArrayList<>(List.of(Db.money(Db.sum(of, "order_amount")), StatisticRoutes.cost(db, of, new HashSet<>()).setScale(2, RoundingMode.HALF_UP),
                                Db.money(Db.sum(costs, "salary")), Db.money(Db.sum(costs, "property")), Db.money(Db.sum(costs, "other"))));
                        row.add(row.get(0).subtract(row.get(1)).subtract(row.get(2)).subtract(row.get(3)).subtract(row.get(4)));
                        for (int i = 0; i < row.size(); i++) total.set(i, total.get(i).add(row.get(i)));
                        List<Object> cells = new ArrayList<>(List.of(s.getString("shop_name")));
                        cells.addAll(row);
                        rows.add(cells);
                    }
                    List<Object> sum = new ArrayList<>(List.of("合计"));
                    sum.addAll(total);
                    rows.add(sum);
                    return sheet("利润统计", title, List.of("门店", "营收", "商品成本", "工资", "物业", "其他", "利润"), rows);
                }
                case "11": { // 欠账统计: the bills on account
                    List<JSONObject> debts = db.rows("orders", o -> ids.contains(o.getString("shop_id")) && o.getIntValue("state") == OrderRoutes.DEBT
                            && !OrderRoutes.voided(o) && Db.time(o) >= from && Db.time(o) < to);
                    debts.sort(Comparator.comparingLong(Db::time));
                    for (JSONObject o : debts) rows.add(line(Db.date(o, "yyyy-MM-dd HH:mm"), shopName(db, o), o.getString("member_name"), money(o, "order_amount")));
                    rows.add(line("合计", "", debts.size() + "单", Db.money(Db.sum(debts, "order_amount"))));
                    return sheet("欠账统计", title, List.of("时间", "门店", "会员", "欠款"), rows);
                }
                default:
                    throw new Refusal("不支持的报表");
            }
        });
    }

    /** Epoch seconds of a start (or the end of an end, exclusive) given as yyyy-MM, yyyy-MM-dd or yyyy-MM-dd HH:mm. */
    private static long at(String t, boolean end) {
        try {
            t = t.trim();
            if (t.length() == 7) return (end ? YearMonth.parse(t).plusMonths(1) : YearMonth.parse(t)).atDay(1).atStartOfDay(Db.ZONE).toEpochSecond();
            if (t.length() == 10) return (end ? LocalDate.parse(t).plusDays(1) : LocalDate.parse(t)).atStartOfDay(Db.ZONE).toEpochSecond();
            LocalDateTime d = LocalDateTime.parse(t, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            return (end ? d.plusMinutes(1) : d).atZone(Db.ZONE).toEpochSecond();
        } catch (DateTimeParseException e) {
            throw new Refusal("请选择时间");
        }
    }

    private static BigDecimal[] plus(BigDecimal[] a, BigDecimal[] b) {
        return new BigDecimal[]{a[0].add(b[0]), a[1].add(b[1])};
    }

    private static List<Object> line(Object... cells) {
        return java.util.Arrays.asList(cells);
    }

    private static BigDecimal money(JSONObject row, String field) {
        return Db.money(row.getString(field)).setScale(2, RoundingMode.HALF_UP);
    }

    private static String shopName(Db db, JSONObject row) {
        JSONObject s = db.find("shops", "shop_id", row.getString("shop_id"));
        return s == null ? "" : s.getString("shop_name");
    }

    /** A workbook of one sheet: the title row, the header row, then the rows (numbers as numbers). */
    private static byte[] sheet(String name, String title, List<String> head, List<List<Object>> rows) {
        try (Workbook wb = new HSSFWorkbook()) {
            Sheet sheet = wb.createSheet(name);
            sheet.createRow(0).createCell(0).setCellValue(name + title);
            Row h = sheet.createRow(1);
            for (int i = 0; i < head.size(); i++) h.createCell(i).setCellValue(head.get(i));
            int n = 2;
            for (List<Object> line : rows) {
                Row row = sheet.createRow(n++);
                for (int i = 0; i < line.size(); i++) {
                    Object v = line.get(i);
                    if (v instanceof BigDecimal) row.createCell(i).setCellValue(((BigDecimal) v).setScale(2, RoundingMode.HALF_UP).doubleValue());
                    else if (v instanceof Integer) row.createCell(i).setCellValue((Integer) v);
                    else row.createCell(i).setCellValue(v == null ? "" : v.toString());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            wb.write(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
