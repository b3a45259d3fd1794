// Stand-in backend (tests and local runs only): goods routes (company catalogue, goods groups,
// the store's goods on and off the shelf).
package teabackend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class GoodsRoutes {
    static final String UNGROUPED = "未分组";

    private GoodsRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // goods of the store (stock rows) by shelf state, class and keyword (GoodsManOBJ); each row's
        // goods_num is its count in gift ("goodsId|num,...", the gift screen's chosen gifts), else "0"
        reg.on("shop_goods&of=goods_list", r -> {
            String shop = r.shopId();
            String state = r.get("goods_state");
            List<JSONObject> stock = db.shopRows("stock", r).stream()
                    .filter(s -> state.isEmpty() || state.equals(s.getString("goods_state")))
                    .collect(Collectors.toList());
            List<JSONObject> goods = new ArrayList<>();
            for (JSONObject s : stock) {
                JSONObject g = db.find("goods", "cg_id", s.getString("cg_id"));
                if (g != null && inClass(g, r.get("class_id")) && matches(g, r.get("keyword"))) goods.add(g);
            }
            sort(goods, r.get("sort"), reg, shop);
            Page page = goodsPage(reg, r, goods, shop);
            Map<String, String> gifts = new HashMap<>();
            for (String part : r.get("gift").split(",")) {
                String[] p = part.split("\\|");
                if (p.length == 2) gifts.put(p[0], p[1]);
            }
            for (Object row : ((JSONObject) page.datas).getJSONArray("good_list")) {
                ((JSONObject) row).put("goods_num", gifts.getOrDefault(((JSONObject) row).getString("goods_id"), "0"));
            }
            return page;
        });

        // the company catalogue (shop_id 0 = whole company; a store's id = the goods off that store's shelf) (GoodsManOBJ)
        reg.on("company_goods&of=list", r -> {
            String shop = "0".equals(r.get("shop_id")) ? "" : r.get("shop_id");
            List<JSONObject> goods = db.companyRows("goods", r).stream()
                    .filter(g -> inClass(g, r.get("class_id")) && matches(g, r.get("keyword")))
                    .filter(g -> shop.isEmpty() || db.rows("stock", s -> shop.equals(s.getString("shop_id")) && g.getString("cg_id").equals(s.getString("cg_id"))
                            && "1".equals(s.getString("goods_state"))).isEmpty())
                    .collect(Collectors.toList());
            sort(goods, r.get("sort"), reg, shop);
            return goodsPage(reg, r, goods, shop);
        });

        // goods of one group (GoodGroupObj), "0" = not grouped
        reg.on("company_goods&of=cg_group_info", r -> {
            String cls = r.get("class_id");
            List<JSONObject> goods = db.companyRows("goods", r).stream()
                    .filter(g -> cls.equals(classOf(g)))
                    .collect(Collectors.toList());
            return Page.of(goods, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("goods_list", part.stream().map(g -> goodsRow(reg, g, r.shopId())).collect(Collectors.toList()));
                return d;
            });
        });

        // groups with their goods counts (GoodGroupBean; shop_goods&of=goods_class: GoodsClassOBJ with "all" first)
        reg.on("company_goods&of=cg_group", r -> {
            JSONObject d = new JSONObject(true);
            d.put("class_list", groups(db, r, true));
            return d;
        });
        reg.on("company_goods&of=class_list", r -> {
            JSONObject d = new JSONObject(true);
            d.put("class_list", groups(db, r, false));
            return d;
        });
        reg.on("shop_goods&of=goods_class", r -> {
            JSONArray list = new JSONArray();
            JSONObject all = new JSONObject(true);
            all.put("class_id", "0");
            all.put("name", "全部");
            list.add(all);
            list.addAll(groups(db, r, false));
            JSONObject d = new JSONObject(true);
            d.put("class_list", list);
            return d;
        });

        // add a group (class_name AES-encrypted)
        reg.on("company_goods&of=cg_group_add", r -> {
            String name = r.plain("class_name");
            if (name.isEmpty()) throw new Refusal("请输入分组名称");
            String cid = r.account().getString("c_id");
            if (!db.rows("goods_groups", g -> cid.equals(g.getString("c_id")) && name.equals(g.getString("name"))).isEmpty()) {
                throw new Refusal("分组已存在");
            }
            JSONObject g = new JSONObject(true);
            g.put("c_id", cid);
            g.put("name", name);
            g.put("sort", String.valueOf(db.companyRows("goods_groups", r).size() + 1));
            db.add("goods_groups", "class_id", g);
            JSONObject d = Route.msg("添加成功");
            d.put("class_id", g.getString("class_id"));
            d.put("name", name);
            return d;
        });

        // type 0 renames the group, any other type deletes it (its goods become ungrouped)
        reg.on("company_goods&of=cg_group_edit", r -> {
            JSONObject g = group(db, r, r.need("class_id"));
            if ("0".equals(r.get("type", "0"))) {
                g.put("name", r.need("class_name"));
                return Route.msg("修改成功");
            }
            for (JSONObject goods : db.rows("goods", x -> g.getString("class_id").equals(x.getString("class_id")))) goods.put("class_id", "0");
            db.delete("goods_groups", g);
            return Route.msg("删除成功");
        });

        // new order of the groups: sort = [{"class_id":..,"sort_id":..}]; "0" (未分组) has no group record
        reg.on("company_goods&of=cg_sort", r -> {
            for (Object o : JSON.parseArray(r.need("sort"))) {
                JSONObject s = (JSONObject) o;
                if (!"0".equals(s.getString("class_id"))) group(db, r, s.getString("class_id")).put("sort", s.getString("sort_id"));
            }
            return Route.msg("排序成功");
        });

        // move goods (cg_id: ids joined by ",") to a group (class_id)
        reg.on("company_goods&of=edit_cg", r -> {
            String cls = r.need("class_id");
            if (!"0".equals(cls)) group(db, r, cls);
            for (String id : r.need("cg_id").split(",")) {
                if (!id.isEmpty()) goods(db, r, id.trim()).put("class_id", cls);
            }
            return Route.msg("移动成功");
        });

        // one catalogue entry (EditComGoodInfoBean.goods_info); also the stock screen's goods detail
        reg.on("company_goods&of=cg_info", r -> {
            JSONObject g = goods(db, r, r.need("cg_id"));
            JSONObject d = new JSONObject(true);
            d.put("goods_info", detailRow(reg, g, r.shopId()));
            return d;
        });

        // edit a catalogue entry
        reg.on("company_goods&of=edit_cg_info", r -> {
            JSONObject g = goods(db, r, r.need("cg_id"));
            if (r.has("good_iname")) g.put("goods_name", r.get("good_iname"));
            if (r.has("price")) g.put("goods_price", r.get("price"));
            if (r.has("cost_price")) g.put("goods_costprice", r.get("cost_price"));
            if (r.params.containsKey("good_class_id")) g.put("class_id", r.get("good_class_id"));
            if (r.params.containsKey("goods_serial")) g.put("goods_serial", r.get("goods_serial"));
            g.put("goods_edittime", String.valueOf(Db.now()));
            return Route.msg("保存成功");
        });

        // delete a catalogue entry (cg_id AES-encrypted; refused while a store still holds stock of it)
        reg.on("company_goods&of=del_cg", r -> {
            JSONObject g = goods(db, r, r.plain("cg_id"));
            List<JSONObject> stock = db.rows("stock", s -> g.getString("cg_id").equals(s.getString("cg_id")));
            for (JSONObject s : stock) {
                if (Db.money(s.getString("goods_storage")).signum() > 0) throw new Refusal("该商品还有库存，不能删除");
            }
            db.table("stock").removeAll(stock);
            db.delete("goods", g);
            return Route.msg("删除成功");
        });

        // put goods on / off the store's shelf (cg_id AES-encrypted; ids joined by ",")
        reg.on("shop_goods&of=edit_cg_sx", r -> {
            String state = r.need("goods_state");
            for (String id : r.plain("cg_id").split(",")) {
                if (id.isEmpty()) continue;
                goods(db, r, id.trim());
                JSONObject s = stockRow(db, r.shopId(), id.trim());
                s.put("goods_state", state);
            }
            return Route.msg("1".equals(state) ? "上架成功" : "下架成功");
        });
    }

    private static Page goodsPage(Registry reg, Req r, List<JSONObject> goods, String shop) {
        return Page.of(goods, r, part -> {
            JSONObject d = new JSONObject(true);
            d.put("count", String.valueOf(goods.size()));
            BigDecimal money = BigDecimal.ZERO;
            for (JSONObject g : goods) {
                money = money.add(Db.money(g.getString("goods_costprice")).multiply(storage(reg.db, g.getString("cg_id"), shop)));
            }
            d.put("total_money", money.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            d.put("company_goods", reg.db.companyRows("goods", r).isEmpty() ? "0" : "1");
            d.put("manager", r.account().getString("manage"));
            d.put("good_list", part.stream().map(g -> goodsRow(reg, g, shop)).collect(Collectors.toList()));
            return d;
        });
    }

    /** A goods row as GoodsOBJ reads it; storage and state are the store's when shop is given. */
    static JSONObject goodsRow(Registry reg, JSONObject g, String shop) {
        JSONObject o = new JSONObject(true);
        String id = g.getString("cg_id");
        o.put("cg_id", id);
        o.put("goods_id", id);
        o.put("shop_goods_id", id);
        o.put("id", id);
        o.put("goods_commonid", id);
        o.put("goods_name", g.getString("goods_name"));
        o.put("good_name", g.getString("goods_name"));
        o.put("goods_serial", g.getString("goods_serial"));
        o.put("price", g.getString("goods_price"));
        o.put("goods_price", g.getString("goods_price"));
        o.put("goods_marketprice", g.getString("goods_marketprice"));
        o.put("goods_costprice", g.getString("goods_costprice"));
        String img = reg.url(g.getString("goods_image"));
        o.put("image", img);
        o.put("goods_image", img);
        o.put("goods_image_url", img);
        o.put("goods_storage", storage(reg.db, id, shop).toPlainString());
        o.put("goods_salenum", String.valueOf(salenum(reg, id, shop)));
        JSONObject s = shop.isEmpty() ? null : reg.db.rows("stock", x -> shop.equals(x.getString("shop_id")) && id.equals(x.getString("cg_id"))).stream().findFirst().orElse(null);
        o.put("goods_state", s == null ? g.getString("goods_state") : s.getString("goods_state"));
        o.put("shop_id", shop);
        o.put("class_id", classOf(g));
        o.put("is_library", "0");
        o.put("goods_share_url", "");
        return o;
    }

    /** A goods row as EditComGoodBean reads it. */
    static JSONObject detailRow(Registry reg, JSONObject g, String shop) {
        Db db = reg.db;
        JSONObject o = new JSONObject(true);
        String id = g.getString("cg_id");
        JSONObject s = db.find("shops", "shop_id", shop);
        JSONObject grp = db.find("goods_groups", "class_id", classOf(g));
        o.put("shop_id", shop);
        o.put("shop_name", s == null ? "" : s.getString("shop_name"));
        o.put("id", id);
        o.put("goods_id", id);
        o.put("good_iname", g.getString("goods_name"));
        o.put("good_name", g.getString("goods_name"));
        o.put("good_class_id", classOf(g));
        o.put("goods_class_name", grp == null ? UNGROUPED : grp.getString("name"));
        o.put("brand_name", g.getString("brand_name") == null ? "" : g.getString("brand_name"));
        o.put("goods_salenum", String.valueOf(salenum(reg, id, shop)));
        o.put("price", g.getString("goods_price"));
        o.put("cost_price", g.getString("goods_costprice"));
        o.put("goods_storage", storage(db, id, shop).toPlainString());
        o.put("goods_addtime", g.getString("goods_addtime") == null ? "" : g.getString("goods_addtime"));
        o.put("goods_edittime", g.getString("goods_edittime") == null ? "" : g.getString("goods_edittime"));
        o.put("goods_body_url", "");
        o.put("goods_state", g.getString("goods_state"));
        o.put("goods_serial", g.getString("goods_serial"));
        JSONArray images = new JSONArray();
        if (g.getString("goods_image") != null && !g.getString("goods_image").isEmpty()) images.add(reg.url(g.getString("goods_image")));
        o.put("image", images);
        JSONArray attrs = new JSONArray();
        if (g.getString("goods_unit") != null) {
            JSONObject a = new JSONObject(true);
            a.put("attr_name", "单位");
            a.put("sttr_info", g.getString("goods_unit"));
            attrs.add(a);
        }
        o.put("sttr_info", attrs);
        return o;
    }

    static String classOf(JSONObject g) {
        String c = g.getString("class_id");
        return c == null || c.isEmpty() ? "0" : c;
    }

    /** Class filter of the lists: empty or "0" = all classes. */
    private static boolean inClass(JSONObject g, String cls) {
        return cls == null || cls.isEmpty() || "0".equals(cls) || cls.equals(classOf(g));
    }

    static boolean matches(JSONObject g, String kw) {
        if (kw == null || kw.isEmpty()) return true;
        return String.valueOf(g.getString("goods_name")).contains(kw) || String.valueOf(g.getString("goods_serial")).contains(kw);
    }

    /** sort, as the 商品 headers send it: 1/2 = time added, 3/4 = units sold, 5/6 = stock; the lower code ascending, the higher descending; else catalogue order. */
    private static void sort(List<JSONObject> goods, String sort, Registry reg, String shop) {
        Comparator<JSONObject> c = null;
        if ("1".equals(sort) || "2".equals(sort)) c = Comparator.comparing(g -> String.valueOf(g.getString("goods_addtime")));
        if ("3".equals(sort) || "4".equals(sort)) c = Comparator.comparingLong(g -> salenum(reg, g.getString("cg_id"), shop));
        if ("5".equals(sort) || "6".equals(sort)) c = Comparator.comparing(g -> storage(reg.db, g.getString("cg_id"), shop));
        if (c != null) goods.sort("2".equals(sort) || "4".equals(sort) || "6".equals(sort) ? c.reversed() : c);
    }

    /** Stock of a goods in one store, or in all stores when shop is empty. */
    static BigDecimal storage(Db db, String cgId, String shop) {
        BigDecimal n = BigDecimal.ZERO;
        for (JSONObject s : db.rows("stock", x -> cgId.equals(x.getString("cg_id")) && (shop.isEmpty() || shop.equals(x.getString("shop_id"))))) {
            n = n.add(Db.money(s.getString("goods_storage")));
        }
        return n;
    }

    /** Units sold (earned orders) of a goods in one store, or in all stores when shop is empty. */
    static long salenum(Registry reg, String cgId, String shop) {
        long n = 0;
        for (JSONObject o : reg.db.rows("orders", x -> (shop.isEmpty() || shop.equals(x.getString("shop_id"))) && StatRoutes.earned(reg, x))) {
            JSONArray lines = o.getJSONArray("goods");
            if (lines == null) continue;
            for (Object l : lines) {
                JSONObject line = (JSONObject) l;
                if (cgId.equals(line.getString("cg_id"))) n += line.getLongValue("goods_num");
            }
        }
        return n;
    }

    private static JSONArray groups(Db db, Req r, boolean withUngrouped) {
        List<JSONObject> rows = db.companyRows("goods_groups", r);
        rows.sort(Comparator.comparingInt(g -> g.getIntValue("sort")));
        JSONArray list = new JSONArray();
        // 未分组 heads the list (移动到分组 drops the first entry, as 移出分组 stands for it)
        if (withUngrouped) list.add(groupRow(db, r, "0", UNGROUPED));
        for (JSONObject g : rows) list.add(groupRow(db, r, g.getString("class_id"), g.getString("name")));
        return list;
    }

    private static JSONObject groupRow(Db db, Req r, String id, String name) {
        JSONObject o = new JSONObject(true);
        o.put("class_id", id);
        o.put("name", name);
        o.put("count", String.valueOf(db.companyRows("goods", r).stream().filter(g -> id.equals(classOf(g))).count()));
        return o;
    }

    private static JSONObject group(Db db, Req r, String id) {
        JSONObject g = db.need("goods_groups", "class_id", id, "分组不存在");
        if (!r.account().getString("c_id").equals(g.getString("c_id"))) throw new Refusal("分组不存在");
        return g;
    }

    static JSONObject goods(Db db, Req r, String id) {
        JSONObject g = db.need("goods", "cg_id", id, "商品不存在");
        if (!r.account().getString("c_id").equals(g.getString("c_id"))) throw new Refusal("商品不存在");
        return g;
    }

    /** The store's stock row of a goods, created (empty, off the shelf) when missing. */
    static JSONObject stockRow(Db db, String shop, String cgId) {
        for (JSONObject s : db.rows("stock", x -> shop.equals(x.getString("shop_id")) && cgId.equals(x.getString("cg_id")))) return s;
        JSONObject s = new JSONObject(true);
        s.put("shop_id", shop);
        s.put("cg_id", cgId);
        s.put("goods_storage", "0");
        s.put("goods_state", "0");
        return db.add("stock", "stock_id", s);
    }
}
