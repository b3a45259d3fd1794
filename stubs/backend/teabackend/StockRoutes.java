// Stand-in backend (tests and local runs only): stock routes (the store's stock list, goods
// chooser, in/out documents with their logs, alarm level, allots, checks, the stock tables).
package teabackend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Registers the stock routes on the Registry; each is a lambda that reads request fields, checks
 * them against the Db tables and answers with a JSONObject, a Page or a message. Every quantity
 * change goes through change, which rewrites the stock row, appends a stock_logs row and adds a
 * low-stock message when a decrease reaches the store's alarm level. In/out documents, allots and
 * checks save their own row first and then call change for each line. An allot takes stock from
 * the sender when it is made, then gives it to the receiver on allot_in or back to the sender on
 * del_allot, and its state field decides which of these is allowed.
 */
final class StockRoutes {
    /** stock_type values that add to the stock; the others take from it. */
    static final Set<String> IN = Set.of("buyin", "refund", "allotin", "otherin", "checkin");
    /** The names the screens show for the stock_type / lg_type codes. */
    private static final Map<String, String> NAMES = Map.ofEntries(Map.entry("buyin", "采购入库"), Map.entry("refund", "销售退货"),
            Map.entry("allotin", "调拨入库"), Map.entry("otherin", "其他入库"), Map.entry("checkin", "盘盈"), Map.entry("refund_buy", "采购退回"),
            Map.entry("giftout", "赠品出库"), Map.entry("buyout", "销售出库"), Map.entry("integralout", "积分兑换出库"),
            Map.entry("allotout", "调拨出库"), Map.entry("otherout", "其他出库"), Map.entry("checkout", "盘亏"));

    private StockRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // goods the store holds, with their stock (GoodsManOBJ); shop_id 0 = all the account's stores, stock summed;
        // count: the pieces in stock (库存管理 shows it as 总库存 N件) or the kinds of goods (the pickers' N种)
        java.util.function.Function<Boolean, Route> held = countPieces -> r -> {
            boolean all = "0".equals(r.shopId());
            String shop = all ? "" : r.shopId();
            List<String> shops = StartRoutes.shopsOf(db, r.account()).stream().map(x -> x.getString("shop_id")).collect(Collectors.toList());
            String state = r.get("goods_state");
            List<JSONObject> goods = db.rows("stock", s -> all ? shops.contains(s.getString("shop_id")) : shop.equals(s.getString("shop_id"))).stream()
                    .filter(s -> state.isEmpty() || state.equals(s.getString("goods_state")))
                    .map(s -> s.getString("cg_id")).distinct()
                    .map(id -> db.find("goods", "cg_id", id))
                    .filter(g -> g != null && GoodsRoutes.matches(g, r.get("keyword"))
                            && (r.get("class_id").isEmpty() || "0".equals(r.get("class_id")) || r.get("class_id").equals(GoodsRoutes.classOf(g))))
                    .collect(Collectors.toList());
            // sort 5 = least stock first, 6 = most stock first
            Comparator<JSONObject> byStock = Comparator.comparing(g -> GoodsRoutes.storage(db, g.getString("cg_id"), shop));
            if ("5".equals(r.get("sort"))) goods.sort(byStock);
            if ("6".equals(r.get("sort"))) goods.sort(byStock.reversed());
            return Page.of(goods, r, part -> {
                JSONObject d = new JSONObject(true);
                BigDecimal pieces = BigDecimal.ZERO;
                BigDecimal money = BigDecimal.ZERO;
                for (JSONObject g : goods) {
                    BigDecimal n = GoodsRoutes.storage(db, g.getString("cg_id"), shop);
                    pieces = pieces.add(n);
                    money = money.add(Db.money(g.getString("goods_costprice")).multiply(n));
                }
                d.put("count", countPieces ? pieces.stripTrailingZeros().toPlainString() : String.valueOf(goods.size()));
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
        reg.on("shop_stock&of=goods_list", held.apply(true));
        reg.on("shop_stock&of=shop_goods_list", held.apply(false));

        // a new document number and time for an in ("in") or out ("out") document; an in-document's number holds "IN"
        reg.on("shop_stock&of=stock_num", r -> {
            String prefix = "in".equals(r.get("type")) ? "IN" : "CK";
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

        // in/out documents of the store: state 1 = in, 2 = out; type filter, start/end dates (yyyy-MM-dd), newest first (StockPartBean)
        reg.on("shop_stock&of=stock_list", r -> {
            String type = r.get("type").trim();
            String state = r.get("state").trim();
            List<JSONObject> docs = MsgRoutes.newestFirst(between(db.shopRows("stock_docs", r), r).stream()
                    .filter(d -> !"1".equals(state) || IN.contains(d.getString("stock_type")))
                    .filter(d -> !"2".equals(state) || !IN.contains(d.getString("stock_type")))
                    .filter(d -> ofType(type, d.getString("stock_type")))
                    .collect(Collectors.toList()));
            return Page.of(docs, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("list", part.stream().map(StockRoutes::docHead).collect(Collectors.toList()));
                return d;
            });
        });

        // one document with its goods (StockSnDetailBean); a number with no document (a check PD…, an allot DB…) answers from the store's stock changes under it
        reg.on("shop_stock&of=stock_info", r -> {
            String sn = r.need("stock_sn");
            JSONObject doc = db.find("stock_docs", "stock_sn", sn);
            if (doc == null) doc = logDoc(db, r.shopId(), sn);
            if (doc == null || !r.shopId().equals(doc.getString("shop_id"))) throw new Refusal("单据不存在");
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
                    .filter(l -> ofType(type, l.getString("lg_type")))
                    .collect(Collectors.toList()));
            return Page.of(logs, r, part -> {
                JSONObject d = new JSONObject(true);
                JSONArray list = new JSONArray();
                for (JSONObject l : part) {
                    JSONObject o = Db.without(l, "add_time", "shop_id");
                    o.put("lg_shop_id", l.getString("shop_id"));
                    o.put("lg_add_time", Db.date(l, "yyyy-MM-dd HH:mm:ss"));
                    o.put("lg_type", NAMES.getOrDefault(l.getString("lg_type"), l.getString("lg_type")));
                    o.put("lg_goods_storage", (IN.contains(l.getString("lg_type")) ? "" : "-") + l.getString("lg_goods_storage"));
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

        // allots between stores (table "allots"): the stock leaves the sending store when the allot is made,
        // enters the receiving store when it takes the goods, and goes back when a waiting allot is deleted
        reg.on("shop_stock&of=allot", r -> {
            String shop = r.shopId();
            JSONObject from = StartRoutes.ownShop(db, r.account(), shop);
            JSONObject to = db.need("shops", "shop_id", r.need("to_shop_id"), "请选择要调拨的店铺");
            if (shop.equals(to.getString("shop_id"))) throw new Refusal("不能调拨给本店");
            JSONArray lines = JSON.parseArray(r.get("allot_goods", "[]"));
            if (lines.isEmpty()) throw new Refusal("请选择商品");
            for (Object o : lines) {
                JSONObject l = (JSONObject) o;
                GoodsRoutes.goods(db, r, l.getString("goods_id"));
                BigDecimal n = Db.money(l.getString("goods_storage"));
                if (n.signum() <= 0) throw new Refusal("调拨数量必须大于0");
                if (GoodsRoutes.storage(db, l.getString("goods_id"), shop).compareTo(n) < 0) throw new Refusal("库存不足");
            }
            JSONObject a = new JSONObject(true);
            a.put("allot_sn", "DB" + LocalDate.now(Db.ZONE).toString().replace("-", "") + String.format("%04d", db.rows("allots").size() + 1));
            a.put("from_shop_id", shop);
            a.put("from_shop_name", from.getString("shop_name"));
            a.put("to_shop_id", to.getString("shop_id"));
            a.put("to_shop_name", to.getString("shop_name"));
            a.put("from_shoper_name", r.account().getString("truename"));
            a.put("to_shoper_name", "");
            a.put("state", "0");
            a.put("remark", r.get("remark"));
            a.put("add_time", String.valueOf(Db.now()));
            a.put("goods", lines);
            db.add("allots", "allot_id", a);
            for (Object o : lines) {
                JSONObject l = (JSONObject) o;
                change(reg, r, shop, l.getString("goods_id"), Db.money(l.getString("goods_storage")).negate(), "allotout", a.getString("allot_sn"), a.getString("remark"));
            }
            return Route.msg("调拨成功");
        });

        // allots the store sent or receives, newest first: type "allout"/"allotout" = sent, "allin"/"allotin" = received, start/end dates (AllotBean)
        reg.on("shop_stock&of=allot_list", r -> {
            String shop = r.shopId();
            String type = r.get("type").trim();
            boolean received = "allin".equals(type) || "allotin".equals(type), sent = "allout".equals(type) || "allotout".equals(type);
            List<JSONObject> rows = MsgRoutes.newestFirst(between(db.rows("allots"), r).stream()
                    .filter(a -> (received ? "" : shop).equals(a.getString("from_shop_id"))
                            || (sent ? "" : shop).equals(a.getString("to_shop_id")))
                    .collect(Collectors.toList()));
            return Page.of(rows, r, part -> {
                JSONObject d = new JSONObject(true);
                JSONArray list = new JSONArray();
                for (JSONObject a : part) {
                    boolean out = shop.equals(a.getString("from_shop_id"));
                    JSONObject o = new JSONObject(true);
                    o.put("allot_id", a.getString("allot_id"));
                    o.put("allot_sn", a.getString("allot_sn"));
                    o.put("allot_from_shoper_name", a.getString("from_shoper_name"));
                    o.put("allot_to_shoper_name", a.getString("to_shoper_name"));
                    o.put("allot_state", "1".equals(a.getString("state")) ? "已收货" : out ? "待对方收货" : "待我收货");
                    o.put("allot_add_time", Db.date(a, "yyyy-MM-dd HH:mm:ss"));
                    o.put("type", out ? "调出" : "调入");
                    list.add(o);
                }
                d.put("list", list);
                return d;
            });
        });

        // one allot with its goods (AllotStockDetailBean)
        reg.on("shop_stock&of=allot_info", r -> {
            JSONObject a = allot(db, r);
            boolean done = "1".equals(a.getString("state"));
            JSONObject d = new JSONObject(true);
            d.put("allot_id", a.getString("allot_id"));
            d.put("allot_sn", a.getString("allot_sn"));
            d.put("allot_from_shop_name", a.getString("from_shop_name"));
            d.put("allot_to_shop_name", a.getString("to_shop_name"));
            d.put("allot_from_shoper_name", a.getString("from_shoper_name"));
            d.put("allot_desc", done ? "已收货" : r.shopId().equals(a.getString("to_shop_id")) ? "确认收货" : "等待对方收货");
            d.put("allot_remark", a.getString("remark"));
            d.put("allot_state", a.getString("state"));
            d.put("allot_add_time", Db.date(a, "yyyy-MM-dd HH:mm:ss"));
            JSONArray list = new JSONArray();
            for (Object o : a.getJSONArray("goods")) {
                JSONObject l = (JSONObject) o;
                JSONObject g = db.find("goods", "cg_id", l.getString("goods_id"));
                JSONObject row = new JSONObject(true);
                row.put("goods_name", g == null ? "" : g.getString("goods_name"));
                row.put("goods_serial", g == null ? "" : g.getString("goods_serial"));
                row.put("goods_storage", l.getString("goods_storage"));
                list.add(row);
            }
            d.put("goods_list", list);
            return d;
        });

        // the receiving store takes the goods of a waiting allot
        reg.on("shop_stock&of=allot_in", r -> {
            JSONObject a = allot(db, r);
            if (!r.shopId().equals(a.getString("to_shop_id"))) throw new Refusal("只有收货门店可以确认收货");
            if ("1".equals(a.getString("state"))) throw new Refusal("该调拨单已收货");
            a.put("state", "1");
            a.put("to_shoper_name", r.account().getString("truename"));
            for (Object o : a.getJSONArray("goods")) {
                JSONObject l = (JSONObject) o;
                change(reg, r, a.getString("to_shop_id"), l.getString("goods_id"), Db.money(l.getString("goods_storage")), "allotin", a.getString("allot_sn"), a.getString("remark"));
            }
            return Route.msg("收货成功");
        });

        // delete a waiting allot: its goods go back to the sending store
        reg.on("shop_stock&of=del_allot", r -> {
            JSONObject a = allot(db, r);
            if ("1".equals(a.getString("state"))) throw new Refusal("已收货的调拨单不能删除");
            db.delete("allots", "allot_id", a.getString("allot_id"));
            for (Object o : a.getJSONArray("goods")) {
                JSONObject l = (JSONObject) o;
                change(reg, r, a.getString("from_shop_id"), l.getString("goods_id"), Db.money(l.getString("goods_storage")), "allotin", a.getString("allot_sn"), "删除调拨单");
            }
            return Route.msg("删除成功");
        });

        // companies by name (ShopResultBean), then the stores of one (StoreInfoBean): the allot target search
        reg.on("company&of=list", r -> {
            String kw = r.get("keyword").trim();
            JSONObject d = new JSONObject(true);
            d.put("list", db.rows("companies", c -> c.getString("c_name").contains(kw)).stream().map(c -> {
                JSONObject o = new JSONObject(true);
                o.put("c_id", c.getString("c_id"));
                o.put("c_name", c.getString("c_name"));
                return o;
            }).collect(Collectors.toList()));
            return d;
        });
        reg.on("company&of=shopList", r -> {
            String cid = r.need("c_id");
            JSONObject d = new JSONObject(true);
            d.put("shop_list", db.rows("shops", s -> cid.equals(s.getString("c_id")) && !r.account().getString("shop_id").equals(s.getString("shop_id"))).stream().map(s -> {
                JSONObject o = new JSONObject(true);
                o.put("shop_id", s.getString("shop_id"));
                o.put("shop_name", s.getString("shop_name"));
                return o;
            }).collect(Collectors.toList()));
            return d;
        });

        // a stock check: stock_goods = [{"goods_id", "work": checkin|checkout, "goods_storage": difference}]
        reg.on("shop_stock&of=check", r -> {
            String shop = r.shopId();
            StartRoutes.ownShop(db, r.account(), shop);
            JSONArray lines = JSON.parseArray(r.get("stock_goods", "[]"));
            if (lines.isEmpty()) throw new Refusal("没有需要盘点的商品");
            for (Object o : lines) {
                JSONObject l = (JSONObject) o;
                GoodsRoutes.goods(db, r, l.getString("goods_id"));
                BigDecimal n = Db.money(l.getString("goods_storage"));
                if (n.signum() < 0) throw new Refusal("盘点数量有误");
                if ("checkout".equals(l.getString("work")) && GoodsRoutes.storage(db, l.getString("goods_id"), shop).compareTo(n) < 0) throw new Refusal("盘点数量有误");
            }
            JSONObject c = new JSONObject(true);
            c.put("check_sn", "PD" + LocalDate.now(Db.ZONE).toString().replace("-", "") + String.format("%04d", db.rows("checks").size() + 1));
            c.put("shop_id", shop);
            c.put("check_managers", r.account().getString("truename"));
            c.put("check_remark", r.get("remark"));
            c.put("is_excel", r.get("is_excel"));
            c.put("add_time", String.valueOf(Db.now()));
            db.add("checks", "check_id", c);
            for (Object o : lines) {
                JSONObject l = (JSONObject) o;
                BigDecimal n = Db.money(l.getString("goods_storage"));
                change(reg, r, shop, l.getString("goods_id"), "checkin".equals(l.getString("work")) ? n : n.negate(), "checkin".equals(l.getString("work")) ? "checkin" : "checkout", c.getString("check_sn"), c.getString("check_remark"));
            }
            return Route.msg("盘点成功");
        });

        // the store's checks, newest first (CheckStockRecordObj)
        reg.on("shop_stock&of=check_list", r -> Page.of(MsgRoutes.newestFirst(db.shopRows("checks", r)), r, part -> {
            JSONObject d = new JSONObject(true);
            d.put("list", part.stream().map(c -> {
                JSONObject o = new JSONObject(true);
                o.put("check_sn", c.getString("check_sn"));
                o.put("check_managers", c.getString("check_managers"));
                o.put("check_add_time", Db.date(c, "yyyy-MM-dd HH:mm:ss"));
                return o;
            }).collect(Collectors.toList()));
            return d;
        }));

        // the stock changes of one check (StockRecordDetailObj)
        reg.on("shop_stock&of=check_log", r -> {
            JSONObject c = db.need("checks", "check_sn", r.need("check_sn"), "盘点单不存在");
            if (!r.shopId().equals(c.getString("shop_id"))) throw new Refusal("盘点单不存在");
            List<JSONObject> logs = db.rows("stock_logs", l -> c.getString("check_sn").equals(l.getString("lg_stock_sn")));
            return Page.of(logs, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("check_remark", c.getString("check_remark"));
                JSONArray list = new JSONArray();
                for (JSONObject l : part) {
                    JSONObject g = db.find("goods", "cg_id", l.getString("lg_goods_id"));
                    JSONObject o = new JSONObject(true);
                    o.put("lg_id", l.getString("lg_id"));
                    o.put("lg_goods_id", l.getString("lg_goods_id"));
                    o.put("lg_goods_name", l.getString("lg_goods_name"));
                    o.put("goods_image", g == null ? "" : reg.url(g.getString("goods_image")));
                    o.put("lg_old_storage", l.getString("lg_old_storage"));
                    o.put("lg_now_storage", l.getString("lg_now_storage"));
                    o.put("lg_type", "checkin".equals(l.getString("lg_type")) ? "盘盈" : "盘亏");
                    o.put("lg_add_time", Db.date(l, "yyyy-MM-dd HH:mm:ss"));
                    o.put("lg_goods_storage", ("checkin".equals(l.getString("lg_type")) ? "+" : "-") + l.getString("lg_goods_storage"));
                    list.add(o);
                }
                d.put("list", list);
                return d;
            });
        });

        // time of the store's last check from an uploaded table ("" when none)
        reg.on("shop_stock&of=get_check_time", r -> {
            List<JSONObject> excel = MsgRoutes.newestFirst(db.rows("checks", c -> r.shopId().equals(c.getString("shop_id")) && "1".equals(c.getString("is_excel"))));
            JSONObject d = new JSONObject(true);
            d.put("time", excel.isEmpty() ? "" : Db.date(excel.get(0), "yyyy-MM-dd HH:mm:ss"));
            return d;
        });

        // the check table (xlsx): a title row, the header row, then one row per goods of the store
        reg.on("shop_stock&of=excel", r -> table(reg, StartRoutes.ownShop(db, r.account(), r.shopId()), new XSSFWorkbook(), true));
    }

    /** Changes the store's stock of a goods, logs it, and posts an alarm message when it falls to the store's alarm level. */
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
        BigDecimal alarm = Db.money(shopRow == null ? null : shopRow.getString("alarm"));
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
            m.put("is_read", "1");
            m.put("add_time", String.valueOf(Db.now()));
            db.add("messages", "sm_id", m);
        }
    }

    /** An allot the request's store sent or receives. */
    private static JSONObject allot(Db db, Req r) {
        JSONObject a = db.need("allots", "allot_id", r.need("allot_id"), "调拨单不存在");
        if (!r.shopId().equals(a.getString("from_shop_id")) && !r.shopId().equals(a.getString("to_shop_id"))) throw new Refusal("调拨单不存在");
        return a;
    }

    /** A table of the store's goods with their stock, as the bytes of the workbook. */
    static byte[] table(Registry reg, JSONObject shop, Workbook book, boolean check) {
        try (Workbook wb = book) {
            Sheet sheet = wb.createSheet("库存");
            String id = shop.getString("shop_id");
            sheet.createRow(0).createCell(0).setCellValue(shop.getString("shop_name") + (check ? " 库存盘点表" : " 库存表"));
            String[] head = {"商品ID", "商品名称", "商品货号", "当前库存", check ? "盘点库存（不填即为不变库存）" : "预警数量"};
            Row h = sheet.createRow(1);
            for (int i = 0; i < head.length; i++) h.createCell(i).setCellValue(head[i]);
            int n = 2;
            for (JSONObject s : reg.db.rows("stock", x -> id.equals(x.getString("shop_id")))) {
                JSONObject g = reg.db.find("goods", "cg_id", s.getString("cg_id"));
                if (g == null) continue;
                Row row = sheet.createRow(n++);
                row.createCell(0).setCellValue(Double.parseDouble(g.getString("cg_id")));
                row.createCell(1).setCellValue(g.getString("goods_name"));
                row.createCell(2).setCellValue(g.getString("goods_serial"));
                row.createCell(3).setCellValue(s.getString("goods_storage"));
                if (!check) row.createCell(4).setCellValue(shop.getString("alarm"));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            wb.write(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The store's stock changes under a number as a document (null when there are none). */
    private static JSONObject logDoc(Db db, String shop, String sn) {
        List<JSONObject> logs = db.rows("stock_logs", l -> shop.equals(l.getString("shop_id")) && sn.equals(l.getString("lg_stock_sn")));
        if (logs.isEmpty()) return null;
        JSONObject first = logs.get(0);
        JSONObject doc = new JSONObject(true);
        doc.put("stock_sn", sn);
        doc.put("shop_id", shop);
        doc.put("stock_type", logs.stream().map(l -> NAMES.getOrDefault(l.getString("lg_type"), l.getString("lg_type"))).distinct().collect(Collectors.joining("、")));
        doc.put("stock_managers", "");
        doc.put("stock_member_id", first.getString("lg_member_id"));
        doc.put("stock_member_name", first.getString("lg_member_name"));
        doc.put("stock_remark", first.getString("lg_remark"));
        doc.put("add_time", first.getString("add_time"));
        JSONArray goods = new JSONArray();
        for (JSONObject l : logs) {
            JSONObject line = new JSONObject(true);
            line.put("goods_id", l.getString("lg_goods_id"));
            line.put("goods_storage", l.getString("lg_goods_storage"));
            goods.add(line);
        }
        doc.put("goods", goods);
        return doc;
    }

    private static JSONObject docHead(JSONObject doc) {
        JSONObject o = new JSONObject(true);
        o.put("stock_id", doc.getString("stock_id"));
        o.put("stock_sn", doc.getString("stock_sn"));
        o.put("stock_type", NAMES.getOrDefault(doc.getString("stock_type"), doc.getString("stock_type")));
        o.put("stock_managers", doc.getString("stock_managers"));
        o.put("stock_member_name", doc.getString("stock_member_name"));
        o.put("stock_add_time", Db.date(doc, "yyyy-MM-dd HH:mm:ss"));
        return o;
    }

    /** Whether a stock_type / lg_type code passes the type filter: empty, "all" or "0" = all, "in"/"allin", "out"/"allout", else that code. */
    private static boolean ofType(String type, String code) {
        return type.isEmpty() || "all".equals(type) || "0".equals(type) || type.equals(code)
                || ("in".equals(type) || "allin".equals(type)) && IN.contains(code)
                || ("out".equals(type) || "allout".equals(type)) && !IN.contains(code);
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
