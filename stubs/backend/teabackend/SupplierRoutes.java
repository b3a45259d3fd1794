// Stand-in backend (tests and local runs only): supplier routes of the purchasing mall: supplier
// list, supplier page, the supplier's goods (sold to the store at their cost price), follow/unfollow.
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.List;
import java.util.stream.Collectors;

final class SupplierRoutes {
    private SupplierRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // the purchasing mall's home: the purchase rules and the suppliers' goods, paged (PurchaseHomeBean)
        reg.on("index_order&of=index", r -> {
            JSONObject acc = r.account();
            JSONObject c = db.find("companies", "c_id", acc.getString("c_id"));
            List<JSONObject> goods = db.rows("goods", g -> g.getString("supplier_id") != null
                    && db.find("suppliers", "store_id", g.getString("supplier_id")) != null
                    && acc.getString("c_id").equals(db.find("suppliers", "store_id", g.getString("supplier_id")).getString("c_id")));
            return Page.of(goods, r, part -> {
                JSONObject rule = new JSONObject(true);
                rule.put("c_pending_state", c == null ? "0" : c.getString("c_state"));
                rule.put("c_id", acc.getString("c_id"));
                rule.put("shop_auth", "1");
                rule.put("shop_order_goods", "1");
                JSONArray items = new JSONArray();
                for (JSONObject g : part) {
                    JSONObject x = new JSONObject(true);
                    x.put("title", g.getString("goods_name"));
                    x.put("goods_name", g.getString("goods_name"));
                    x.put("goods_id", g.getString("cg_id"));
                    x.put("image", reg.url(g.getString("goods_image")));
                    x.put("price", g.getString("goods_costprice"));
                    x.put("type", "goods");
                    x.put("data", g.getString("cg_id"));
                    x.put("address", "");
                    x.put("stat", "1");
                    items.add(x);
                }
                JSONObject module = new JSONObject(true);
                module.put("itemType", "GoodsList");
                module.put("module", "GoodsList");
                module.put("itemContentList", items);
                JSONArray index = new JSONArray();
                index.add(module);
                JSONObject d = new JSONObject(true);
                d.put("rule", rule);
                d.put("index_order", index);
                return d;
            });
        });

        // suppliers by keyword and area (SupplierDataBean)
        reg.on("store_list&of=index", r -> {
            String kw = r.get("keyword");
            String area = r.get("area_info");
            List<JSONObject> rows = db.companyRows("suppliers", r).stream()
                    .filter(s -> kw.isEmpty() || s.getString("store_name").contains(kw))
                    .filter(s -> area.isEmpty() || String.valueOf(s.getString("address")).contains(area))
                    .collect(Collectors.toList());
            return Page.of(rows, r, part -> {
                JSONObject d = new JSONObject(true);
                JSONArray list = new JSONArray();
                for (JSONObject s : part) {
                    List<JSONObject> goods = goodsOf(db, s);
                    JSONObject o = new JSONObject(true);
                    o.put("store_id", s.getString("store_id"));
                    o.put("store_name", s.getString("store_name"));
                    o.put("store_avatar", reg.url(s.getString("store_logo")));
                    o.put("store_logo", reg.url(s.getString("store_logo")));
                    o.put("goods_count", String.valueOf(goods.size()));
                    o.put("area_info", s.getString("address"));
                    o.put("num_sales_jq", "0");
                    o.put("store_zy", s.getString("store_zy") == null ? "" : s.getString("store_zy"));
                    o.put("is_me", "0");
                    o.put("store_credit_average", 5);
                    o.put("store_credit_percent", 100);
                    JSONArray sample = new JSONArray();
                    for (JSONObject g : goods.subList(0, Math.min(3, goods.size()))) {
                        JSONObject x = new JSONObject(true);
                        x.put("goods_id", g.getString("cg_id"));
                        x.put("goods_commonid", g.getString("cg_id"));
                        x.put("goods_price", g.getString("goods_costprice"));
                        x.put("goods_image", reg.url(g.getString("goods_image")));
                        x.put("goods_name", g.getString("goods_name"));
                        sample.add(x);
                    }
                    o.put("search_list_goods", sample);
                    list.add(o);
                }
                d.put("store_list", list);
                return d;
            });
        });

        // a supplier's page (SupplierDetailBean)
        reg.on("store&of=index", r -> {
            JSONObject s = supplier(db, r);
            JSONObject d = new JSONObject(true);
            d.put("store_id", s.getString("store_id"));
            d.put("store_name", s.getString("store_name"));
            d.put("store_avatar", reg.url(s.getString("store_logo")));
            d.put("mb_title_img", "");
            d.put("u_id", s.getString("store_id"));
            d.put("u_name", s.getString("contact"));
            d.put("store_collect", String.valueOf(db.rows("shopers", a -> follows(a, s)).size()));
            d.put("is_favorites", follows(r.account(), s) ? "1" : "0");
            d.put("is_use", "1");
            d.put("voucher_list", new JSONArray());
            d.put("goods_class_list", new JSONArray());
            d.put("mb_sliders", new JSONArray());
            d.put("goods_list", goodsOf(db, s).stream().map(g -> goodsRow(reg, g)).collect(Collectors.toList()));
            return d;
        });

        // the supplier's goods by keyword (PurchaseClassGoodBean)
        reg.on("store&of=goods_list", r -> {
            JSONObject s = supplier(db, r);
            List<JSONObject> goods = goodsOf(db, s).stream().filter(g -> GoodsRoutes.matches(g, r.get("keyword"))).collect(Collectors.toList());
            return Page.of(goods, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("goods_list", part.stream().map(g -> goodsRow(reg, g)).collect(Collectors.toList()));
                return d;
            });
        });

        reg.on("favorites&of=favorites_add_store", r -> {
            JSONObject s = supplier(db, r);
            JSONArray fav = favs(r.account());
            if (fav.contains(s.getString("store_id"))) throw new Refusal("已关注");
            fav.add(s.getString("store_id"));
            return Route.msg("关注成功");
        });

        reg.on("favorites&of=favorites_store_del", r -> {
            JSONObject s = supplier(db, r);
            favs(r.account()).remove(s.getString("store_id"));
            return Route.msg("已取消关注");
        });
    }

    private static JSONObject goodsRow(Registry reg, JSONObject g) {
        JSONObject x = new JSONObject(true);
        x.put("goods_id", g.getString("cg_id"));
        x.put("goods_commonid", g.getString("cg_id"));
        x.put("goods_name", g.getString("goods_name"));
        x.put("price", g.getString("goods_costprice"));
        x.put("marketprice", g.getString("goods_marketprice"));
        x.put("goods_marketprice", g.getString("goods_marketprice"));
        x.put("goods_image", reg.url(g.getString("goods_image")));
        x.put("address", "");
        x.put("stat", "1");
        x.put("salenum", "0");
        x.put("goods_salenum", "0");
        x.put("fav_id", "");
        return x;
    }

    private static List<JSONObject> goodsOf(Db db, JSONObject s) {
        return db.rows("goods", g -> s.getString("store_id").equals(g.getString("supplier_id")));
    }

    private static JSONObject supplier(Db db, Req r) {
        JSONObject s = db.need("suppliers", "store_id", r.need("store_id"), "供应商不存在");
        if (!r.account().getString("c_id").equals(s.getString("c_id"))) throw new Refusal("供应商不存在");
        return s;
    }

    private static JSONArray favs(JSONObject acc) {
        JSONArray f = acc.getJSONArray("fav_stores");
        if (f == null) {
            f = new JSONArray();
            acc.put("fav_stores", f);
        }
        return f;
    }

    private static boolean follows(JSONObject acc, JSONObject s) {
        JSONArray f = acc.getJSONArray("fav_stores");
        return f != null && f.contains(s.getString("store_id"));
    }
}
