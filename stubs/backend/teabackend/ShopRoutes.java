// Stand-in backend (tests and local runs only): store and company info routes (basic info, brands
// and classes of a store, store lists of the company, areas).
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.List;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // the store's basic info (InfoActivity, AutoAddStockActivity, PermComposActivity read fields of it)
        reg.on("shoper&of=shop_info", r -> {
            JSONObject s = StartRoutes.ownShop(db, r.account(), r.shopId());
            JSONObject d = Db.without(s, "mdb");
            for (String f : new String[]{"sc_id", "sc_name", "brand_ids", "brand_names", "shop_time", "is_in", "performance_set", "alarm"}) {
                if (!d.containsKey(f)) d.put(f, "");
            }
            d.put("phone", r.account().getString("phone"));
            d.put("truename", r.account().getString("truename"));
            return d;
        });

        // edit the store: every posted field (shop_name, company_phone, province_id, area_info, shop_label, is_in, performance_set ...)
        reg.on("shop&of=edit_shop", r -> {
            JSONObject s = StartRoutes.ownShop(db, r.account(), r.shopId());
            for (String f : r.params.keySet()) {
                if (!f.equals("key") && !f.equals("shop_id") && !f.equals("c_id")) s.put(f, r.get(f));
            }
            return Route.msg("保存成功");
        });

        // rename a store (store management)
        reg.on("company&of=edit_shop", r -> {
            JSONObject s = StartRoutes.ownShop(db, r.account(), r.shopId());
            s.put("shop_name", r.need("shop_name"));
            return Route.msg("修改成功");
        });

        // all store classes and brands (BaseInfoGcOrBrandDatasBean), the store's own ones marked
        reg.on("shop&of=notice_list", r -> {
            JSONObject s = StartRoutes.ownShop(db, r.account(), r.shopId());
            List<String> gc = List.of(String.valueOf(s.getString("sc_id")).split(","));
            List<String> br = List.of(String.valueOf(s.getString("brand_ids")).split(","));
            JSONArray gcList = new JSONArray();
            for (JSONObject g : db.rows("shop_classes")) {
                JSONObject o = Db.without(g);
                o.put("is_gc", gc.contains(g.getString("gc_id")) ? "1" : "0");
                gcList.add(o);
            }
            JSONArray brandList = new JSONArray();
            for (JSONObject b : db.rows("brands")) {
                JSONObject o = Db.without(b);
                o.put("brand_pic_url", reg.url(b.getString("brand_pic_url")));
                o.put("is_brand", br.contains(b.getString("brand_id")) ? "1" : "0");
                brandList.add(o);
            }
            JSONObject d = new JSONObject(true);
            d.put("gc_list", gcList);
            d.put("brand_list", brandList);
            return d;
        });

        reg.on("shop&of=notice_brand_edit", r -> {
            JSONObject s = StartRoutes.ownShop(db, r.account(), r.shopId());
            s.put("brand_ids", r.get("brand_ids"));
            s.put("brand_names", r.get("brand_names"));
            return Route.msg("保存成功");
        });

        reg.on("shop&of=notice_gc_edit", r -> {
            JSONObject s = StartRoutes.ownShop(db, r.account(), r.shopId());
            s.put("sc_id", r.get("sc_id"));
            s.put("sc_name", r.get("sc_name"));
            return Route.msg("保存成功");
        });

        // the company with its stores (CompanyManagerObj), used by every store picker
        Route manage = r -> {
            JSONObject acc = r.account();
            JSONObject c = db.need("companies", "c_id", acc.getString("c_id"), "请先创建公司");
            JSONObject d = new JSONObject(true);
            d.put("c_name", c.getString("c_name"));
            d.put("grade_id", c.getIntValue("grade_id"));
            d.put("c_pending_state", c.getString("c_state"));
            d.put("shop_list", storeRows(db, acc, null));
            return d;
        };
        reg.on("company&of=manage", manage);
        reg.on("stat&of=shop_list", manage);

        // the other stores of the company (allot targets), as a list of StoreAllBean
        reg.on("company&of=shops_list", r -> storeRows(db, r.account(), r.shopId()));

        // areas below area_id (0 or empty = provinces)
        reg.open("area&of=area_lists", r -> {
            String parent = r.get("area_id", "0");
            JSONObject d = new JSONObject(true);
            d.put("area_list", db.rows("areas", a -> parent.equals(a.getString("area_parent_id"))));
            return d;
        });
    }

    /** StoreAllBean rows of the account's stores, leaving out one store id (or none). */
    static JSONArray storeRows(Db db, JSONObject acc, String except) {
        JSONArray list = new JSONArray();
        for (JSONObject s : StartRoutes.shopsOf(db, acc)) {
            if (s.getString("shop_id").equals(except)) continue;
            JSONObject o = new JSONObject(true);
            o.put("shop_id", s.getString("shop_id"));
            o.put("shop_name", s.getString("shop_name"));
            o.put("c_id", s.getString("c_id"));
            o.put("member_id", acc.getString("member_id"));
            o.put("member_name", acc.getString("truename"));
            o.put("grade_id", s.getString("grade_id"));
            o.put("is_default", s.getString("shop_id").equals(acc.getString("default_shop")) ? "1" : "0");
            list.add(o);
        }
        return list;
    }
}
