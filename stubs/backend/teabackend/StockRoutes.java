// Stand-in backend (tests and local runs only): stock routes (the store's stock list, goods
// chooser, in/out documents with their logs, alarm level).
package teabackend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class StockRoutes {
    /** stock_type values that add to the stock; the others take from it. */
    static final Set<String> IN = Set.of("buyin", "refund", "allotin", "otherin", "checkin");

    private StockRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // goods the store holds, with their stock (GoodsManOBJ)
        Route held = r -> {
            String shop = r.shopId();
            String state = r.get("goods_state");
            List<JSONObject> goods = db.shopRows("stock", r).stream()
                    .filter(s -> state.isEmpty() || state.equals(s.getString("goods_state")))
                    .map(s -> db.find("goods", "cg_id", s.getString("cg_id")))
                    .filter(g -> g != null && GoodsRoutes.matches(g, r.get("keyword"))
                            && (r.get("class_id").isEmpty() || "0".equals(r.get("class_id")) || r.get("class_id").equals(GoodsRoutes.classOf(g))))
                    .collect(Collectors.toList());
            if ("2".equals(r.get("sort"))) goods.sort((a, b) -> GoodsRoutes.storage(db, b.getString("cg_id"), shop).compareTo(GoodsRoutes.storage(db, a.getString("cg_id"), shop)));
            return Page.of(goods, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("count", String.valueOf(goods.size()));
                BigDecimal money = BigDecimal.ZERO;
                for (JSONObject g : goods) money = money.add(Db.money(g.getString("goods_costprice")).multiply(GoodsRoutes.storage(db, g.getString("cg_id"), shop)));
                d.put("total_money", money.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
                d.put("company_goods", db.companyRows("goods", r).isEmpty() ? "0" : "1");
                d.put("manager", r.account().getString("manage"));
                JSONArray list = new JSONArray();
                for (JSONObject g : part) {
                    JSONObject o = GoodsRoutes.goodsRow(reg, g, shop);
                    o.put("shop_goods_id", g.getString("cg_id"));
                    o.put("good_class_id", GoodsRoutes.classOf(g));
                    list.add(o);
                }
                d.put("good_list", list);
                return d;
            });
        };
        reg.on("shop_stock&of=goods_list", held);
        reg.on("shop_stock&of=shop_goods_list", held);

        // a new document number and time for an in ("in") or out ("out") document
        reg.on("shop_stock&of=stock_num", r -> {
            String prefix = "in".equals(r.get("type")) ? "RK" : "CK";
            String day = LocalDate.now(Db.ZONE).toString().replace("-", "");
            JSONObject d = new JSONObject(true);
            d.put("stock_sn", prefix + day + String.format("%04d", db.rows("stock_docs").size() + 1));
            d.put("time", java.time.LocalDateTime.now(Db.ZONE).withNano(0).toString().replace('T', ' '));
            return d;
        });

        // save an in/out document: stock_goods = [{"goods_id":..,"goods_storage": quantity}]
        reg.on("shop_stock&of=stock_add", r -> {
            String shop = r.shopId();
            StartRoutes.ownShop(db, r.account(), shop);
            String type = r.need("stock_type").trim();
            String sn = r.need("stock_sn");
            if (db.find("stock_docs", "stock_sn", sn) != null) throw new Refusal("单号已存在");
            JSONArray lines = JSON.parseArray(r.need("stock_goods"));
            if (lines.isEmpty()) throw new Refusal("请选择商品");
            boolean in = IN.contains(type);
            for (Object o : lines) {
                JSONObject l = (JSONObject) o;
                GoodsRoutes.goods(db, r, l.getString("goods_id"));
                BigDecimal n = Db.money(l.getString("goods_storage"));
                if (n.signum() <= 0) throw new Refusal("数量必须大于0");
                if (!in && GoodsRoutes.storage(db, l.getString("goods_id"), shop).compareTo(n) < 0) throw new Refusal("库存不足");
            }
            JSONObject doc = new JSONObject(true);
            doc.put("stock_sn", sn);
            doc.put("shop_id", shop);
            doc.put("stock_type", type);
            doc.put("stock_managers", r.get("stock_managers"));
            doc.put("stock_member_id", r.account().getString("member_id"));
            doc.put("stock_member_name", r.account().getString("truename"));
            doc.put("stock_remark", r.get("stock_remark"));
            doc.put("add_time", String.valueOf(Db.now()));
            doc.put("goods", lines);
            db.add("stock_docs", "stock_id", doc);
            for (Object o : lines) {
                JSONObject l = (JSONObject) o;
                BigDecimal n = Db.money(l.getString("goods_storage"));
                change(reg, r, shop, l.getString("goods_id"), in ? n : n.negate(), type, sn, r.get("stock_remark"));
            }
            return Route.msg("保存成功");
        });

        // in/out documents of the store: type filter, start/end dates (yyyy-MM-dd), newest first (StockPartBean)
        reg.on("shop_stock&of=stock_list", r -> {
            String type = r.get("type").trim();
            List<JSONObject> docs = MsgRoutes.newestFirst(between(db.shopRows("stock_docs", r), r).stream()
                    .filter(d -> type.isEmpty() || "all".equals(type) || "0".equals(type) || type.equals(d.getString("stock_type"))
                            || "in".equals(type) && IN.contains(d.getString("stock_type")) || "out".equals(type) && !IN.contains(d.getString("stock_type")))
                    .collect(Collectors.toList()));
            return Page.of(docs, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("list", part.stream().map(StockRoutes::docHead).collect(Collectors.toList()));
                return d;
            });
        });

        // one document with its goods (StockSnDetailBean)
        reg.on("shop_stock&of=stock_info", r -> {
            JSONObject doc = db.need("stock_docs", "stock_sn", r.need("stock_sn"), "单据不存在");
            if (!r.shopId().equals(doc.getString("shop_id"))) throw new Refusal("单据不存在");
            JSONObject d = docHead(doc);
            d.put("stock_shop_id", doc.getString("shop_id"));
            d.put("stock_member_id", doc.getString("stock_member_id"));
            d.put("stock_remark", doc.getString("stock_remark"));
            JSONArray list = new JSONArray();
            for (Object o : doc.getJSONArray("goods")) {
                JSONObject l = (JSONObject) o;
                JSONObject g = db.find("goods", "cg_id", l.getString("goods_id"));
                JSONObject row = new JSONObject(true);
                row.put("goods_id", l.getString("goods_id"));
                row.put("goods_name", g == null ? "" : g.getString("goods_name"));
                row.put("goods_image", g == null ? "" : reg.url(g.getString("goods_image")));
                row.put("goods_storage", l.getString("goods_storage"));
                row.put("remark", doc.getString("stock_remark"));
                row.put("goods_serial", g == null ? "" : g.getString("goods_serial"));
                list.add(row);
            }
            d.put("list", list);
            return d;
        });

        // stock movements of the store (of one goods when goods_id is given) (GoodsDetailOBJ)
        reg.on("shop_stock&of=stock_log", r -> {
            String goods = r.get("goods_id");
            String type = r.get("type").trim();
            List<JSONObject> logs = MsgRoutes.newestFirst(between(db.shopRows("stock_logs", r), r).stream()
                    .filter(l -> goods.isEmpty() || goods.equals(l.getString("lg_goods_id")))
                    .filter(l -> type.isEmpty() || "all".equals(type) || "0".equals(type) || type.equals(l.getString("lg_type")))
                    .collect(Collectors.toList()));
            return Page.of(logs, r, part -> {
                JSONObject d = new JSONObject(true);
                JSONArray list = new JSONArray();
                for (JSONObject l : part) {
                    JSONObject o = Db.without(l, "add_time", "shop_id");
                    o.put("lg_shop_id", l.getString("shop_id"));
                    o.put("lg_add_time", Db.date(l, "yyyy-MM-dd HH:mm:ss"));
                    list.add(o);
                }
                d.put("list", list);
                return d;
            });
        });

        // the store's alarm level (read back through shoper&of=shop_info: alarm)
        reg.on("shop&of=shop_alarm", r -> {
            JSONObject s = StartRoutes.ownShop(db, r.account(), r.shopId());
            if (r.num("alarm", -1) < 0) throw new Refusal("请输入预警数量");
            s.put("alarm", String.valueOf(r.num("alarm", 0)));
            return Route.msg("设置成功");
        });
    }

    /** Changes the store's stock of a goods, logs it, and posts an alarm message when it falls to the alarm level. */
    static void change(Registry reg, Req r, String shop, String cgId, BigDecimal delta, String type, String sn, String remark) {
        Db db = reg.db;
        JSONObject s = GoodsRoutes.stockRow(db, shop, cgId);
        BigDecimal old = Db.money(s.getString("goods_storage"));
        BigDecimal now = old.add(delta);
        s.put("goods_storage", now.stripTrailingZeros().toPlainString());
        JSONObject g = db.find("goods", "cg_id", cgId);
        JSONObject log = new JSONObject(true);
        log.put("shop_id", shop);
        log.put("lg_goods_id", cgId);
        log.put("lg_goods_name", g == null ? "" : g.getString("goods_name"));
        log.put("lg_goods_serial", g == null ? "" : g.getString("goods_serial"));
        log.put("lg_goods_storage", delta.abs().stripTrailingZeros().toPlainString());
        log.put("lg_member_id", r.account().getString("member_id"));
        log.put("lg_member_name", r.account().getString("truename"));
        log.put("lg_type", type);
        log.put("add_time", String.valueOf(Db.now()));
        log.put("lg_old_storage", old.stripTrailingZeros().toPlainString());
        log.put("lg_now_storage", now.stripTrailingZeros().toPlainString());
        log.put("lg_remark", remark);
        log.put("lg_stock_sn", sn);
        db.add("stock_logs", "lg_id", log);
        JSONObject shopRow = db.find("shops", "shop_id", shop);
        BigDecimal alarm = Db.money(s.getString("goods_alarm")).signum() > 0 ? Db.money(s.getString("goods_alarm"))
                : Db.money(shopRow == null ? null : shopRow.getString("alarm"));
        if (delta.signum() < 0 && now.compareTo(alarm) <= 0 && old.compareTo(alarm) > 0 && g != null) {
            JSONObject m = new JSONObject(true);
            m.put("shop_id", shop);
            m.put("type", "0");
            m.put("smt_code", "goods_storage_alarm");
            m.put("title", "库存预警");
            m.put("sm_content", g.getString("goods_name") + " 库存低于预警值");
            m.put("goods_id", cgId);
            m.put("goods_name", g.getString("goods_name"));
            m.put("goods_storage", now.stripTrailingZeros().toPlainString());
            m.put("goods_image", g.getString("goods_image"));
            m.put("is_read", "0");
            m.put("add_time", String.valueOf(Db.now()));
            db.add("messages", "sm_id", m);
        }
    }

    private static JSONObject docHead(JSONObject doc) {
        JSONObject o = new JSONObject(true);
        o.put("stock_id", doc.getString("stock_id"));
        o.put("stock_sn", doc.getString("stock_sn"));
        o.put("stock_type", doc.getString("stock_type"));
        o.put("stock_managers", doc.getString("stock_managers"));
        o.put("stock_member_name", doc.getString("stock_member_name"));
        o.put("stock_add_time", Db.date(doc, "yyyy-MM-dd HH:mm:ss"));
        return o;
    }

    /** Rows whose add_time lies in start..end (dates yyyy-MM-dd, either may be empty). */
    static List<JSONObject> between(List<JSONObject> rows, Req r) {
        long from = day(r.get("start"), 0);
        long to = day(r.get("end"), 1);
        return rows.stream().filter(x -> Db.time(x) >= from && (to == 0 || Db.time(x) < to)).collect(Collectors.toList());
    }

    private static long day(String text, int plus) {
        try {
            return LocalDate.parse(text.trim().substring(0, 10)).plusDays(plus).atStartOfDay(Db.ZONE).toEpochSecond();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
