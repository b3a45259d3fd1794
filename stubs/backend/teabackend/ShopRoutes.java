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
                JSONObject o = PurchaseRoutes.brand(reg, b);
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

        // sharing an order's performance among staff: together on/off, set1, set2 (datas.info)
        reg.on("shop&of=together_set_info", r -> {
            JSONObject st = StartRoutes.ownShop(db, r.account(), r.shopId());
            JSONObject info = new JSONObject(true);
            info.put("together", OrderRoutes.splitRule(st));
            info.put("set1", st.getString("together_set1") == null ? "1" : st.getString("together_set1"));
            info.put("set2", st.getString("together_set2") == null ? "1" : st.getString("together_set2"));
            JSONObject d = new JSONObject(true);
            d.put("info", info);
            return d;
        });
        reg.on("shop&of=together_set", r -> {
            JSONObject st = StartRoutes.ownShop(db, r.account(), r.shopId());
            st.put("together", r.need("together"));
            st.put("together_set1", r.get("set1"));
            st.put("together_set2", r.get("set2"));
            return Route.msg("保存成功");
        });

        // edit the company (company admins only)
        reg.on("company&of=edit_company", r -> {
            JSONObject acc = r.account();
            if (!"1".equals(acc.getString("manage"))) throw new Refusal("只有管理员可以修改公司信息");
            JSONObject c = db.need("companies", "c_id", acc.getString("c_id"), "请先创建公司");
            if (r.has("c_name")) c.put("c_name", r.get("c_name"));
            if (r.has("province_id")) c.put("province_id", r.get("province_id"));
            if (r.has("area_info")) c.put("area_info", r.get("area_info"));
            return Route.msg("保存成功");
        });

        // the caller's own profile (PersonInfoBean.info) and its edit
        reg.on("circle_my&of=info", r -> {
            JSONObject a = r.account();
            JSONObject info = new JSONObject(true);
            info.put("avatar", reg.url(a.getString("avatar")));
            info.put("member_id", a.getString("member_id"));
            info.put("own_id", a.getString("shoper_id"));
            info.put("phone", a.getString("phone"));
            info.put("job", a.getString("job") == null ? "" : a.getString("job"));
            info.put("sex", a.getString("sex") == null ? "" : a.getString("sex"));
            info.put("member_name", a.getString("truename"));
            info.put("birthday", a.getString("birthday") == null ? "" : a.getString("birthday"));
            info.put("entry_time", a.getString("entry_time") == null ? "" : a.getString("entry_time"));
            info.put("limits", "1".equals(a.getString("manage")) ? "管理员" : "员工");
            // one row per store that the account holds, with its job there (PersonJobBean)
            JSONArray list = new JSONArray();
            for (JSONObject shop : StartRoutes.shopsOf(db, a)) {
                JSONObject job = new JSONObject(true);
                job.put("shop_id", shop.getString("shop_id"));
                job.put("shop_name", shop.getString("shop_name"));
                job.put("job", info.getString("job"));
                list.add(job);
            }
            info.put("list", list);
            JSONObject d = new JSONObject(true);
            d.put("info", info);
            return d;
        });
        reg.on("shoper&of=shoper_editinfo", r -> {
            JSONObject a = r.account();
            String[][] map = {{"job", "job"}, {"entry_time", "entry_time"}, {"member_sex", "sex"}, {"member_avatar", "avatar"},
                    {"member_birthday", "birthday"}, {"member_areainfo", "address"}};
            for (String[] m : map) {
                if (r.params.containsKey(m[0])) a.put(m[1], r.get(m[0]));
            }
            return Route.msg("保存成功");
        });
        reg.on("circle_my&of=edit_info", r -> {
            r.account().put("truename", r.need("own_name"));
            return Route.msg("保存成功");
        });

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
