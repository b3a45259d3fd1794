// Stand-in backend (tests and local runs only): staff routes (staff list and search, profile,
// add, edit, remove, activation reminder).
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.List;
import java.util.stream.Collectors;

final class StaffRoutes {
    /** Profile fields the staff screens post and read. */
    private static final String[] PROFILE = {"job", "entry_time", "sex", "birthday", "address", "nation", "height", "weixin", "qq",
            "alipay", "bank", "bankname", "idcard", "idaddress", "idoff", "married", "political", "urgname", "urgphone", "degree",
            "finishschool", "finishtime", "major", "intro"};

    private StaffRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // staff of the store, by keyword (StaffIndexBean)
        reg.on("shoper&of=shoper_list", r -> {
            String shop = r.shopId();
            JSONObject s = StartRoutes.ownShop(db, r.account(), shop);
            String kw = r.get("keyword");
            List<JSONObject> rows = staffOf(db, shop).stream()
                    .filter(a -> kw.isEmpty() || String.valueOf(a.getString("truename")).contains(kw) || String.valueOf(a.getString("phone")).contains(kw))
                    .collect(Collectors.toList());
            return Page.of(rows, r, part -> {
                JSONObject info = new JSONObject(true);
                info.put("count", String.valueOf(rows.size()));
                info.put("shop_name", s.getString("shop_name"));
                JSONObject d = new JSONObject(true);
                d.put("shop_info", info);
                d.put("shoper_list", part.stream().map(a -> row(reg, a, s)).collect(Collectors.toList()));
                return d;
            });
        });

        // one staff member's profile; without shoper_id the caller's own under shoper_info (phone for password reset)
        reg.on("shoper&of=shoper_info", r -> {
            JSONObject a = r.has("shoper_id") ? staff(db, r) : r.account();
            JSONObject d = new JSONObject(true);
            d.put("shoper_id", a.getString("shoper_id"));
            d.put("realname", a.getString("truename"));
            d.put("mobile", a.getString("phone"));
            d.put("phone", a.getString("phone"));
            for (String f : PROFILE) d.put(f, a.getString(f) == null ? "" : a.getString(f));
            d.put("shop_id", a.getString("shop_id"));
            return r.has("shoper_id") ? d : new JSONObject(java.util.Map.of("shoper_info", d));
        });

        // add a staff member to a store (they sign in with a captcha on their phone)
        reg.on("shoper&of=shoper_add", r -> {
            String shop = r.get("shop_id", r.account().getString("shop_id"));
            JSONObject s = StartRoutes.ownShop(db, r.account(), shop);
            String phone = r.need("phone");
            if (r.need("realname").isEmpty()) throw new Refusal("请输入姓名");
            if (db.find("shopers", "phone", phone) != null) throw new Refusal("该手机号已是员工");
            JSONObject a = new JSONObject(true);
            a.put("phone", phone);
            a.put("truename", r.get("realname"));
            a.put("password", "");
            a.put("key", StartRoutes.newKey());
            a.put("c_id", s.getString("c_id"));
            a.put("shop_id", shop);
            a.put("default_shop", shop);
            JSONArray shops = new JSONArray();
            shops.add(shop);
            a.put("shops", shops);
            a.put("manage", "0");
            a.put("is_shoper", "0");
            a.put("is_active", "0");
            a.put("avatar", "");
            for (String f : PROFILE) a.put(f, r.get(f));
            db.add("shopers", "shoper_id", a);
            a.put("member_id", a.getString("shoper_id"));
            return Route.msg("添加成功");
        });

        reg.on("shoper&of=edit_shoper", r -> {
            JSONObject a = staff(db, r);
            if (r.has("realname")) a.put("truename", r.get("realname"));
            if (r.has("phone")) a.put("phone", r.get("phone"));
            Db.edit(a, r, PROFILE);
            // a store picked on the form that the staff member is not in yet: they move there from their store
            JSONArray shops = a.getJSONArray("shops");
            if (r.has("shop_id") && !shops.contains(r.get("shop_id"))) {
                String to = StartRoutes.ownShop(db, r.account(), r.get("shop_id")).getString("shop_id");
                shops.remove(a.getString("shop_id"));
                shops.add(to);
                if (a.getString("shop_id").equals(a.getString("default_shop"))) a.put("default_shop", to);
                a.put("shop_id", to);
            }
            return Route.msg("保存成功");
        });

        // remove a staff member from the store (never the caller)
        reg.on("shoper&of=del_shoper", r -> {
            JSONObject a = staff(db, r);
            if (a == r.account()) throw new Refusal("不能删除自己");
            a.getJSONArray("shops").remove(r.shopId());
            if (a.getJSONArray("shops").isEmpty()) db.delete("shopers", a);
            return Route.msg("删除成功");
        });

        // remind a staff member who has not signed in yet
        reg.on("shoper&of=active", r -> {
            JSONObject a = staff(db, r);
            if ("1".equals(a.getString("is_active"))) throw new Refusal("该员工已激活");
            return Route.msg("已提醒");
        });
    }

    private static List<JSONObject> staffOf(Db db, String shop) {
        return db.rows("shopers", a -> a.getJSONArray("shops") != null && a.getJSONArray("shops").contains(shop));
    }

    private static JSONObject row(Registry reg, JSONObject a, JSONObject shop) {
        JSONObject o = new JSONObject(true);
        o.put("shoper_id", a.getString("shoper_id"));
        o.put("shoper_name", a.getString("truename"));
        o.put("realname", a.getString("truename"));
        o.put("member_id", a.getString("member_id"));
        o.put("shop_id", shop.getString("shop_id"));
        o.put("shop_name", shop.getString("shop_name"));
        o.put("phone", a.getString("phone"));
        o.put("job", a.getString("job") == null ? ("1".equals(a.getString("manage")) ? "店长" : "店员") : a.getString("job"));
        o.put("is_active", a.getString("is_active") == null ? "1" : a.getString("is_active"));
        o.put("avatar", reg.url(a.getString("avatar")));
        return o;
    }

    private static JSONObject staff(Db db, Req r) {
        JSONObject a = db.need("shopers", "shoper_id", r.need("shoper_id"), "员工不存在");
        if (!r.account().getString("c_id").equals(a.getString("c_id"))) throw new Refusal("员工不存在");
        return a;
    }
}
