// Stand-in backend (tests and local runs only): stock transfers between the company's stores and
// stock taking. A transfer takes the goods out of the sending store at once and into the other
// store when it confirms receipt; a stock take books the differences it was given.
package teabackend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

final class AllotRoutes {
    private AllotRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // new transfer: to_shop_id, to_shop_name, to_c_id, remark, allot_goods = [{"goods_id":..,"goods_storage": quantity}]
        reg.on("shop_stock&of=allot", r -> {
            String from = r.shopId();
            StartRoutes.ownShop(db, r.account(), from);
            JSONObject to = db.need("shops", "shop_id", r.need("to_shop_id"), "门店不存在");
            if (to.getString("shop_id").equals(from) || !to.getString("c_id").equals(r.account().getString("c_id"))) throw new Refusal("请选择公司的其他门店");
            JSONArray lines = JSON.parseArray(r.need("allot_goods"));
            if (lines.isEmpty()) throw new Refusal("请选择商品");
            for (Object o : lines) {
                JSONObject l = (JSONObject) o;
                GoodsRoutes.goods(db, r, l.getString("goods_id"));
                BigDecimal n = Db.money(l.getString("goods_storage"));
                if (n.signum() <= 0) throw new Refusal("数量必须大于0");
                if (GoodsRoutes.storage(db, l.getString("goods_id"), from).compareTo(n) < 0) throw new Refusal("库存不足");
            }
            JSONObject a = new JSONObject(true);
            a.put("allot_sn", "DB" + java.time.LocalDate.now(Db.ZONE).toString().replace("-", "") + String.format("%04d", db.rows("allots").size() + 1));
            a.put("from_shop_id", from);
            a.put("to_shop_id", to.getString("shop_id"));
            a.put("from_shoper_id", r.account().getString("shoper_id"));
            a.put("remark", r.get("remark"));
            a.put("state", "0");
            a.put("add_time", String.valueOf(Db.now()));
            a.put("goods", lines);
            db.add("allots", "allot_id", a);
            for (Object o : lines) {
                JSONObject l = (JSONObject) o;
                StockRoutes.change(reg, r, from, l.getString("goods_id"), Db.money(l.getString("goods_storage")).negate(), "allotout", a.getString("allot_sn"), r.get("remark"));
            }
            return Route.msg("调拨单已提交");
        });

        // transfers out of and into the store (type "out" / "in" / all), start/end dates (AllotBean)
        reg.on("shop_stock&of=allot_list", r -> {
            String shop = r.shopId();
            String type = r.get("type");
            List<JSONObject> rows = MsgRoutes.newestFirst(StockRoutes.between(db.rows("allots", a -> shop.equals(a.getString("from_shop_id")) || shop.equals(a.getString("to_shop_id"))), r).stream()
                    .filter(a -> !"out".equals(type) || shop.equals(a.getString("from_shop_id")))
                    .filter(a -> !"in".equals(type) || shop.equals(a.getString("to_shop_id")))
                    .collect(Collectors.toList()));
            return Page.of(rows, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("list", part.stream().map(a -> {
                    JSONObject o = new JSONObject(true);
                    o.put("allot_id", a.getString("allot_id"));
                    o.put("allot_sn", a.getString("allot_sn"));
                    o.put("allot_from_shoper_name", name(db, a.getString("from_shoper_id")));
                    o.put("allot_to_shoper_name", name(db, a.getString("to_shoper_id")));
                    o.put("allot_state", state(a, shop));
                    o.put("allot_add_time", Db.date(a, "yyyy-MM-dd HH:mm"));
                    o.put("yjb_allotid", "");
                    o.put("type", shop.equals(a.getString("from_shop_id")) ? "调出" : "调入");
                    return o;
                }).collect(Collectors.toList()));
                return d;
            });
        });

        // one transfer (AllotStockDetailBean)
        reg.on("shop_stock&of=allot_info", r -> {
            JSONObject a = allot(db, r);
            JSONObject from = db.find("shops", "shop_id", a.getString("from_shop_id"));
            JSONObject to = db.find("shops", "shop_id", a.getString("to_shop_id"));
            JSONObject d = new JSONObject(true);
            d.put("allot_id", a.getString("allot_id"));
            d.put("allot_sn", a.getString("allot_sn"));
            d.put("allot_from_shop_name", from == null ? "" : from.getString("shop_name"));
            d.put("allot_to_shop_name", to == null ? "" : to.getString("shop_name"));
            d.put("allot_from_shoper_name", name(db, a.getString("from_shoper_id")));
            d.put("allot_desc", r.shopId().equals(a.getString("from_shop_id")) ? "调出" : "调入");
            d.put("allot_remark", a.getString("remark"));
            d.put("allot_state", state(a, r.shopId()));
            d.put("allot_add_time", Db.date(a, "yyyy-MM-dd HH:mm:ss"));
            JSONArray goods = new JSONArray();
            for (Object o : a.getJSONArray("goods")) {
                JSONObject l = (JSONObject) o;
                JSONObject g = db.find("goods", "cg_id", l.getString("goods_id"));
                JSONObject x = new JSONObject(true);
                x.put("goods_name", g == null ? "" : g.getString("goods_name"));
                x.put("goods_serial", g == null ? "" : g.getString("goods_serial"));
                x.put("goods_storage", l.getString("goods_storage"));
                goods.add(x);
            }
            d.put("goods_list", goods);
            return d;
        });

        // the receiving store takes the goods in
        reg.on("shop_stock&of=allot_in", r -> {
            JSONObject a = allot(db, r);
            if (!r.shopId().equals(a.getString("to_shop_id"))) throw new Refusal("只有收货门店可以收货");
            if (!"0".equals(a.getString("state"))) throw new Refusal("调拨单已处理");
            for (Object o : a.getJSONArray("goods")) {
                JSONObject l = (JSONObject) o;
                StockRoutes.change(reg, r, a.getString("to_shop_id"), l.getString("goods_id"), Db.money(l.getString("goods_storage")), "allotin", a.getString("allot_sn"), a.getString("remark"));
            }
            a.put("state", "1");
            a.put("to_shoper_id", r.account().getString("shoper_id"));
            return Route.msg("收货成功");
        });

        // the sending store withdraws an unreceived transfer; the goods come back
        reg.on("shop_stock&of=del_allot", r -> {
            JSONObject a = allot(db, r);
            if (!r.shopId().equals(a.getString("from_shop_id"))) throw new Refusal("只有调出门店可以删除");
            if (!"0".equals(a.getString("state"))) throw new Refusal("对方已收货，不能删除");
            for (Object o : a.getJSONArray("goods")) {
                JSONObject l = (JSONObject) o;
                StockRoutes.change(reg, r, a.getString("from_shop_id"), l.getString("goods_id"), Db.money(l.getString("goods_storage")), "allotin", a.getString("allot_sn"), "撤回调拨");
            }
            db.delete("allots", a);
            return Route.msg("删除成功");
        });

        // a stock take: stock_goods = [{"goods_id":..,"work":"checkin"(surplus)|"checkout"(loss),"goods_storage": difference}]
        reg.on("shop_stock&of=check", r -> {
            String shop = r.shopId();
            StartRoutes.ownShop(db, r.account(), shop);
            JSONArray lines = JSON.parseArray(r.need("stock_goods"));
            String sn = "PD" + java.time.LocalDateTime.now(Db.ZONE).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (db.rows("checks").size() + 1);
            for (Object o : lines) {
                JSONObject l = (JSONObject) o;
                GoodsRoutes.goods(db, r, l.getString("goods_id"));
                BigDecimal n = Db.money(l.getString("goods_storage")).abs();
                boolean surplus = "checkin".equals(l.getString("work"));
                if (!surplus && GoodsRoutes.storage(db, l.getString("goods_id"), shop).compareTo(n) < 0) throw new Refusal("盘亏数量超过库存");
            }
            JSONObject c = new JSONObject(true);
            c.put("check_sn", sn);
            c.put("shop_id", shop);
            c.put("check_managers", r.account().getString("truename"));
            c.put("check_remark", r.get("remark"));
            c.put("is_excel", r.get("is_excel"));
            c.put("add_time", String.valueOf(Db.now()));
            db.add("checks", "check_id", c);
            for (Object o : lines) {
                JSONObject l = (JSONObject) o;
                BigDecimal n = Db.money(l.getString("goods_storage")).abs();
                boolean surplus = "checkin".equals(l.getString("work"));
                StockRoutes.change(reg, r, shop, l.getString("goods_id"), surplus ? n : n.negate(), surplus ? "checkin" : "checkout", sn, r.get("remark"));
            }
            JSONObject d = Route.msg("盘点完成");
            d.put("check_sn", sn);
            return d;
        });

        // the store's stock takes (CheckStockRecordObj)
        reg.on("shop_stock&of=check_list", r -> {
            List<JSONObject> rows = MsgRoutes.newestFirst(db.shopRows("checks", r));
            return Page.of(rows, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("list", part.stream().map(c -> {
                    JSONObject o = new JSONObject(true);
                    o.put("check_sn", c.getString("check_sn"));
                    o.put("check_managers", c.getString("check_managers"));
                    o.put("check_add_time", Db.date(c, "yyyy-MM-dd HH:mm:ss"));
                    return o;
                }).collect(Collectors.toList()));
                return d;
            });
        });

        // one stock take's differences (StockRecordDetailObj)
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
                    boolean surplus = "checkin".equals(l.getString("lg_type"));
                    JSONObject o = new JSONObject(true);
                    o.put("lg_id", l.getString("lg_id"));
                    o.put("lg_goods_id", l.getString("lg_goods_id"));
                    o.put("lg_goods_name", l.getString("lg_goods_name"));
                    o.put("goods_image", g == null ? "" : reg.url(g.getString("goods_image")));
                    o.put("lg_old_storage", l.getString("lg_old_storage"));
                    o.put("lg_now_storage", l.getString("lg_now_storage"));
                    o.put("lg_type", surplus ? "盘盈" : "盘亏");
                    o.put("lg_add_time", Db.date(l, "yyyy-MM-dd HH:mm:ss"));
                    o.put("lg_goods_storage", (surplus ? "+" : "") + l.getString("lg_goods_storage"));
                    list.add(o);
                }
                d.put("list", list);
                return d;
            });
        });
    }

    /** The state as the store sees it. */
    private static String state(JSONObject a, String shop) {
        if ("1".equals(a.getString("state"))) return "已完成";
        return shop.equals(a.getString("from_shop_id")) ? "待对方收货" : "待我收货";
    }

    private static String name(Db db, String shoperId) {
        JSONObject s = shoperId == null ? null : db.find("shopers", "shoper_id", shoperId);
        return s == null ? "" : s.getString("truename");
    }

    private static JSONObject allot(Db db, Req r) {
        JSONObject a = db.need("allots", "allot_id", r.need("allot_id"), "调拨单不存在");
        if (!r.shopId().equals(a.getString("from_shop_id")) && !r.shopId().equals(a.getString("to_shop_id"))) throw new Refusal("调拨单不存在");
        return a;
    }
}
