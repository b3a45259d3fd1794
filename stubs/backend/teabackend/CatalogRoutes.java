// Stand-in backend (tests and local runs only): the company goods catalogue's own routes (uploading
// and editing goods with pictures, purchase prices and the system price switch, import of goods
// from the platform library mall_goods).
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class CatalogRoutes {
    private CatalogRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // the groups a new goods may go in (UploadGoodGroupBean)
        reg.on("shop_goods_add&of=add_step_one", r -> {
            JSONObject d = new JSONObject(true);
            d.put("class_list", groups(db, r));
            return d;
        });

        // a new catalogue entry, on the store's shelf with no stock
        reg.on("shop_goods_add&of=save_goods", r -> {
            JSONObject g = new JSONObject(true);
            g.put("c_id", r.account().getString("c_id"));
            g.put("goods_state", "1");
            g.put("goods_addtime", java.time.LocalDateTime.now(Db.ZONE).withNano(0).toString().replace('T', ' '));
            fill(r, g);
            db.add("goods", "cg_id", g);
            GoodsRoutes.stockRow(db, r.shopId(), g.getString("cg_id")).put("goods_state", "1");
            return Route.msg("上架成功");
        });

        // an entry for editing (UploadGoodEditBean)
        reg.on("shop_goods_online&of=edit_goods", r -> {
            JSONObject g = GoodsRoutes.goods(db, r, r.need("cg_id"));
            JSONObject info = new JSONObject(true);
            String cls = GoodsRoutes.classOf(g);
            JSONObject grp = db.find("goods_groups", "class_id", cls);
            info.put("good_class_id", cls);
            info.put("good_class_name", grp == null ? GoodsRoutes.UNGROUPED : grp.getString("name"));
            info.put("goods_name", g.getString("goods_name"));
            info.put("goods_serial", g.getString("goods_serial"));
            info.put("goods_price", g.getString("goods_price"));
            info.put("cost_price", g.getString("goods_costprice"));
            info.put("goods_image", List.of(g.getString("goods_image")));
            JSONArray body = g.getJSONArray("goods_body");
            info.put("goods_body", body == null ? List.of(reg.url(g.getString("goods_image"))) : body);
            JSONObject d = new JSONObject(true);
            d.put("common_info", info);
            d.put("goods_class_list", groups(db, r));
            return d;
        });

        reg.on("shop_goods_online&of=edit_save_goods", r -> {
            fill(r, GoodsRoutes.goods(db, r, r.need("cg_id")));
            return Route.msg("修改成功");
        });

        // the company's switch for the system filling purchase prices; count = goods still without one
        reg.on("shop_stock&of=systemSet", r -> {
            String set = r.need("cost_set");
            JSONObject c = db.need("companies", "c_id", r.account().getString("c_id"), "公司不存在");
            c.put("cost_set", "1".equals(set) ? "1" : "0");
            JSONObject d = Route.msg("设置成功");
            d.put("count", String.valueOf(db.companyRows("goods", r).stream().filter(g -> !priced(g)).count()));
            return d;
        });

        // goods for purchase prices: type 1 = without one yet, 2 = with one (PurchaseGoodObj)
        reg.on("shop_stock&of=list", r -> {
            boolean adjust = "2".equals(r.get("type"));
            String cls = r.get("class_id");
            List<JSONObject> goods = db.companyRows("goods", r).stream()
                    .filter(g -> priced(g) == adjust && (cls.isEmpty() || "0".equals(cls) || cls.equals(GoodsRoutes.classOf(g))))
                    .collect(Collectors.toList());
            return Page.of(goods, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("count", String.valueOf(goods.size()));
                JSONArray list = new JSONArray();
                for (JSONObject g : part) {
                    JSONObject o = new JSONObject(true);
                    o.put("cg_id", g.getString("cg_id"));
                    o.put("goods_name", g.getString("goods_name"));
                    o.put("goods_serial", g.getString("goods_serial"));
                    o.put("goods_price", g.getString("goods_price"));
                    o.put("cost_price", priced(g) ? g.getString("goods_costprice") : "");
                    o.put("goods_image", reg.url(g.getString("goods_image")));
                    o.put("good_class_id", GoodsRoutes.classOf(g));
                    o.put("goods_storage", GoodsRoutes.storage(db, g.getString("cg_id"), r.shopId()).toPlainString());
                    list.add(o);
                }
                d.put("goods_list", list);
                return d;
            });
        });

        // cost = "cg_id|price,cg_id|price,": set once (add), or changed (edit)
        reg.on("shop_stock&of=set_prime_cost", r -> costs(db, r, false));
        reg.on("shop_stock&of=edit_prime_cost", r -> costs(db, r, true));

        // the platform library's classes (LeadingInGoodBean), asked without a key
        reg.open("goods_class&of=", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : db.rows("shop_classes")) {
                JSONObject o = new JSONObject(true);
                o.put("gc_id", c.getString("gc_id"));
                o.put("gc_name", c.getString("gc_name"));
                o.put("text", c.getString("gc_name"));
                o.put("textid", c.getString("gc_id"));
                o.put("a_c", new JSONArray());
                list.add(o);
            }
            JSONObject d = new JSONObject(true);
            d.put("class_list", list);
            return d;
        });

        // the platform library by class, brand and keyword; sort 2 = best selling, else newest (LeadInGoodBean)
        reg.on("goods&of=goods_list", r -> {
            String gc = r.get("gc_id"), brand = r.get("brand_id"), kw = r.get("keyword");
            List<JSONObject> goods = db.rows("mall_goods", g -> (gc.isEmpty() || "0".equals(gc) || gc.equals(g.getString("gc_id")))
                    && (brand.isEmpty() || "0".equals(brand) || brand.equals(g.getString("brand_id")))
                    && (kw.isEmpty() || g.getString("goods_name").contains(kw)));
            goods.sort("2".equals(r.get("sort"))
                    ? Comparator.comparingLong(g -> -g.getLongValue("goods_salenum"))
                    : Comparator.comparing((JSONObject g) -> g.getString("goods_addtime")).reversed());
            return Page.of(goods, r, part -> {
                JSONObject d = new JSONObject(true);
                JSONArray list = new JSONArray();
                for (JSONObject g : part) {
                    JSONObject o = new JSONObject(true);
                    o.put("goods_id", g.getString("goods_id"));
                    o.put("goods_commonid", g.getString("goods_commonid"));
                    o.put("goods_name", g.getString("goods_name"));
                    o.put("goods_image", reg.url(g.getString("goods_image")));
                    o.put("price", g.getString("goods_price"));
                    o.put("goods_storage", g.getString("goods_storage"));
                    o.put("goods_salenum", g.getString("goods_salenum"));
                    o.put("is_library", imported(db, r, g.getString("goods_id")) == null ? "0" : "1");
                    list.add(o);
                }
                d.put("goods_list", list);
                return d;
            });
        });

        // import a library goods into the catalogue (class_id = the library goods id), without a purchase price
        reg.on("company_goods&of=goods_in", r -> {
            JSONObject m = db.need("mall_goods", "goods_id", r.need("class_id"), "商品不存在");
            if (imported(db, r, m.getString("goods_id")) != null) throw new Refusal("该商品已导入");
            JSONObject g = new JSONObject(true);
            g.put("c_id", r.account().getString("c_id"));
            g.put("class_id", "0");
            g.put("goods_name", m.getString("goods_name"));
            g.put("goods_serial", "LIB" + m.getString("goods_id"));
            g.put("goods_price", m.getString("goods_marketprice"));
            g.put("goods_costprice", "");
            g.put("goods_marketprice", m.getString("goods_marketprice"));
            g.put("goods_image", m.getString("goods_image"));
            g.put("goods_state", "1");
            g.put("lib_goods_id", m.getString("goods_id"));
            g.put("goods_addtime", java.time.LocalDateTime.now(Db.ZONE).withNano(0).toString().replace('T', ' '));
            db.add("goods", "cg_id", g);
            GoodsRoutes.stockRow(db, r.shopId(), g.getString("cg_id")).put("goods_state", "1");
            return Route.msg("导入成功");
        });
    }

    /** The fields of save_goods / edit_save_goods: name, serial and price needed, a picture needed. */
    private static void fill(Req r, JSONObject g) {
        String name = r.need("g_name"), serial = r.need("g_serial");
        BigDecimal price = Db.money(r.need("g_price"));
        if (price.signum() <= 0) throw new Refusal("请输入正确的售价");
        if (!r.has("image_path")) throw new Refusal("请上传图片");
        g.put("goods_name", name);
        g.put("goods_serial", serial);
        g.put("goods_price", r.get("g_price"));
        g.put("goods_marketprice", r.get("g_price"));
        g.put("goods_costprice", r.get("cost_price"));
        g.put("goods_image", r.get("image_path"));
        g.put("goods_body", new JSONArray(Arrays.asList((Object[]) r.get("g_body").split("\\|"))));
        g.put("class_id", r.get("shop_goods_class_id", "0"));
        g.put("goods_edittime", String.valueOf(Db.now()));
    }

    private static Object costs(Db db, Req r, boolean edit) {
        int n = 0;
        for (String pair : r.need("cost").split(",")) {
            if (pair.isEmpty()) continue;
            String[] p = pair.split("\\|");
            JSONObject g = GoodsRoutes.goods(db, r, p[0].trim());
            BigDecimal cost = Db.money(p.length > 1 ? p[1] : "");
            if (cost.signum() <= 0) throw new Refusal("进货价不正确");
            if (!edit && priced(g)) throw new Refusal("进货价已添加，不能重复添加");
            g.put("goods_costprice", cost.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            n++;
        }
        if (n == 0) throw new Refusal("请填写进货价");
        return Route.msg(edit ? "调整成功" : "添加成功");
    }

    static boolean priced(JSONObject g) {
        return Db.money(g.getString("goods_costprice")).signum() > 0;
    }

    private static JSONObject imported(Db db, Req r, String libId) {
        return db.companyRows("goods", r).stream().filter(g -> libId.equals(g.getString("lib_goods_id"))).findFirst().orElse(null);
    }

    /** The company's goods groups as UploadGoodGroupInfoBean (id, name), ungrouped first. */
    private static JSONArray groups(Db db, Req r) {
        JSONArray list = new JSONArray();
        JSONObject none = new JSONObject(true);
        none.put("id", "0");
        none.put("name", GoodsRoutes.UNGROUPED);
        list.add(none);
        List<JSONObject> rows = db.companyRows("goods_groups", r);
        rows.sort(Comparator.comparingInt(g -> g.getIntValue("sort")));
        for (JSONObject g : rows) {
            JSONObject o = new JSONObject(true);
            o.put("id", g.getString("class_id"));
            o.put("name", g.getString("name"));
            o.put("sort", g.getString("sort"));
            o.put("shop_id", r.shopId());
            list.add(o);
        }
        return list;
    }
}
