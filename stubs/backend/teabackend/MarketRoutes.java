// Stand-in backend (tests and local runs only): marketing routes (discount packages: a set of the
// store's goods sold together at one price, within a period, with a purchase limit).
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

final class MarketRoutes {
    private MarketRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // marketing index: the store's packages and how many run now
        reg.on("marketing&of=index", r -> {
            List<JSONObject> all = db.shopRows("bundlings", r);
            JSONObject d = new JSONObject(true);
            d.put("bundling_count", String.valueOf(all.size()));
            d.put("bundling_running", String.valueOf(all.stream().filter(MarketRoutes::running).count()));
            d.put("bundling_list", all.stream().map(b -> row(reg, b)).collect(Collectors.toList()));
            return d;
        });

        // the store's packages, paged (DiscountPackageBean)
        reg.on("marketing&of=bundling_list", r -> {
            List<JSONObject> all = db.shopRows("bundlings", r);
            return Page.of(all, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("bundling_list", part.stream().map(b -> row(reg, b)).collect(Collectors.toList()));
                return d;
            });
        });

        // add / edit: bl_name, goods_id ("id,id"), start_time, end_time, bl_price, quota
        reg.on("marketing&of=add_bundling", r -> {
            StartRoutes.ownShop(db, r.account(), r.shopId());
            JSONObject b = new JSONObject(true);
            b.put("shop_id", r.shopId());
            b.put("bl_state", "1");
            fill(db, r, b);
            db.add("bundlings", "bl_id", b);
            return Route.msg("添加成功");
        });
        reg.on("marketing&of=edit_bundling", r -> {
            fill(db, r, bundling(db, r));
            return Route.msg("修改成功");
        });

        // bl_id: one id or several joined by ',' (the package screen's chosen ones); all or none
        reg.on("marketing&of=bundling_del", r -> {
            List<JSONObject> gone = new java.util.ArrayList<>();
            for (String id : r.need("bl_id").split(",")) {
                if (!id.trim().isEmpty()) gone.add(bundling(db, r, id.trim()));
            }
            if (gone.isEmpty()) throw new Refusal("请选择要删除的套餐");
            gone.forEach(b -> db.delete("bundlings", b));
            return Route.msg("删除成功");
        });
    }

    private static void fill(Db db, Req r, JSONObject b) {
        String name = r.need("bl_name");
        JSONArray ids = new JSONArray();
        for (String id : r.need("goods_id").split(",")) {
            if (id.isEmpty()) continue;
            GoodsRoutes.goods(db, r, id.trim());
            ids.add(id.trim());
        }
        if (ids.size() < 2) throw new Refusal("套餐至少包含两件商品");
        BigDecimal price = Db.money(r.need("bl_price"));
        if (price.signum() <= 0) throw new Refusal("请输入套餐价格");
        long start = day(r.need("start_time"));
        long end = day(r.need("end_time"));
        if (start <= 0 || end < start) throw new Refusal("活动时间不正确");
        b.put("bl_name", name);
        b.put("goods_ids", ids);
        b.put("bl_discount_price", OrderRoutes.money(price));
        b.put("bl_quota", String.valueOf(Math.max(0, r.num("quota", 0))));
        b.put("bl_starttime", r.get("start_time"));
        b.put("bl_endtime", r.get("end_time"));
    }

    /** A package as DiscountPackageListOBJ reads it, with its goods and their sums. */
    static JSONObject row(Registry reg, JSONObject b) {
        JSONObject o = new JSONObject(true);
        o.put("bl_id", b.getString("bl_id"));
        o.put("bl_name", b.getString("bl_name"));
        o.put("bl_state", running(b) ? "1" : "0");
        o.put("bl_discount_price", b.getString("bl_discount_price"));
        o.put("bl_quota", b.getString("bl_quota"));
        o.put("bl_starttime", b.getString("bl_starttime"));
        o.put("bl_endtime", b.getString("bl_endtime"));
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal storage = null;
        JSONArray goods = new JSONArray();
        JSONArray images = new JSONArray();
        for (Object id : b.getJSONArray("goods_ids") == null ? new JSONArray() : b.getJSONArray("goods_ids")) {
            JSONObject g = reg.db.find("goods", "cg_id", String.valueOf(id));
            if (g == null) continue;
            JSONObject x = new JSONObject(true);
            x.put("goods_id", g.getString("cg_id"));
            x.put("goods_name", g.getString("goods_name"));
            x.put("goods_image", reg.url(g.getString("goods_image")));
            x.put("goods_price", g.getString("goods_price"));
            goods.add(x);
            images.add(reg.url(g.getString("goods_image")));
            sum = sum.add(Db.money(g.getString("goods_price")));
            BigDecimal st = GoodsRoutes.storage(reg.db, g.getString("cg_id"), b.getString("shop_id"));
            storage = storage == null || st.compareTo(storage) < 0 ? st : storage;
        }
        o.put("goods_prices", OrderRoutes.money(sum));
        o.put("goods_count", String.valueOf(goods.size()));
        o.put("goods_storage", storage == null ? "0" : storage.toPlainString());
        o.put("goods_list", goods);
        o.put("goods_image", images);
        return o;
    }

    /** On, and today lies within its start and end days. */
    static boolean running(JSONObject b) {
        long now = Db.now();
        return "1".equals(b.getString("bl_state")) && day(b.getString("bl_starttime")) <= now
                && day(b.getString("bl_endtime")) + 86400 > now;
    }

    /** A date (yyyy-MM-dd...) or epoch seconds, as epoch seconds of that day's start (0 when unreadable). */
    static long day(String v) {
        if (v == null) return 0;
        String t = v.trim();
        if (t.matches("\\d{9,}")) return Long.parseLong(t);
        try {
            return java.time.LocalDate.parse(t.substring(0, 10)).atStartOfDay(Db.ZONE).toEpochSecond();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JSONObject bundling(Db db, Req r) {
        return bundling(db, r, r.need("bl_id"));
    }

    private static JSONObject bundling(Db db, Req r, String id) {
        JSONObject b = db.need("bundlings", "bl_id", id, "套餐不存在");
        if (!r.shopId().equals(b.getString("shop_id"))) throw new Refusal("套餐不存在");
        return b;
    }
}
