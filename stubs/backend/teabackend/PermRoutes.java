// Stand-in backend (tests and local runs only): permission routes (which staff hold which rights
// of the store) and the store owner's captcha check before sensitive screens.
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.List;

final class PermRoutes {
    private PermRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // staff of the store holding rights (PermManBean)
        reg.on("shoper_purview&of=s_super", r -> {
            StartRoutes.ownShop(db, r.account(), r.shopId());
            JSONArray list = new JSONArray();
            for (JSONObject a : staffOf(db, r.shopId())) {
                if (limits(a).isEmpty()) continue;
                JSONObject o = person(a);
                o.put("member_id", a.getString("member_id"));
                o.put("shoper_name", a.getString("truename"));
                o.put("job", a.getString("job") == null ? "" : a.getString("job"));
                o.put("shoper_limits", names(db, limits(a)));
                list.add(o);
            }
            JSONObject d = new JSONObject(true);
            d.put("shoper_list", list);
            return d;
        });

        // one staff member's rights, the staff to choose from and all rights (PermLimitBean.info)
        reg.on("shoper_purview&of=s_super_info", r -> {
            StartRoutes.ownShop(db, r.account(), r.shopId());
            JSONObject a = r.has("shoper_id") && !"0".equals(r.get("shoper_id")) ? staff(db, r) : null;
            JSONObject info = new JSONObject(true);
            info.put("shoper_id", a == null ? "" : a.getString("shoper_id"));
            info.put("realname", a == null ? "" : a.getString("truename"));
            JSONArray choices = new JSONArray();
            for (JSONObject s : staffOf(db, r.shopId())) {
                if (!"1".equals(s.getString("manage"))) choices.add(person(s));
            }
            info.put("shoper_list", choices);
            List<String> own = a == null ? List.of() : limits(a);
            info.put("shoper_limits", names(db, own));
            JSONArray all = new JSONArray();
            for (JSONObject l : db.rows("limits")) {
                JSONObject o = new JSONObject(true);
                o.put("limits_id", l.getString("limits_id"));
                o.put("limits_name", l.getString("limits_name"));
                o.put("images", reg.url(l.getString("images")));
                o.put("in", own.contains(l.getString("limits_id")) ? "1" : "0");
                all.add(o);
            }
            info.put("limits", all);
            JSONObject d = new JSONObject(true);
            d.put("info", info);
            return d;
        });

        // set a staff member's rights: limits = "id,id," (empty takes all away)
        reg.on("shoper_purview&of=edit_s_super", r -> {
            StartRoutes.ownShop(db, r.account(), r.shopId());
            JSONObject a = staff(db, r);
            if ("1".equals(a.getString("manage"))) throw new Refusal("不能修改管理员的权限");
            JSONArray ids = new JSONArray();
            for (String id : r.get("limits").split(",")) {
                if (id.isEmpty()) continue;
                db.need("limits", "limits_id", id.trim(), "权限不存在");
                ids.add(id.trim());
            }
            a.put("limits", ids);
            return Route.msg(ids.isEmpty() ? "已取消权限" : "保存成功");
        });

        // the store owner's phone, for the captcha check
        reg.on("shoper_purview&of=supera_info", r -> {
            JSONObject owner = owner(db, r);
            JSONObject info = person(owner);
            JSONObject d = new JSONObject(true);
            d.put("shoper_info", info);
            return d;
        });

        // captcha to the owner's phone (phone AES-encrypted); read back by a test through TeaBackend.captcha(phone)
        reg.on("shoper_purview&of=get_captcha", r -> {
            String phone = r.plain("phone");
            if (!phone.equals(owner(db, r).getString("phone"))) throw new Refusal("手机号不正确");
            reg.backend.putCaptcha(phone, String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000)));
            return Route.msg("验证码已发送");
        });

        // check the captcha (phone as given, captcha AES-encrypted)
        reg.on("shoper_purview&of=check_captcha", r -> {
            String phone = r.plain("phone");
            String issued = reg.backend.captcha(phone);
            if (issued == null || !issued.equals(r.plain("captcha"))) throw new Refusal("验证码不正确");
            return Route.msg("验证成功");
        });
    }

    private static JSONObject person(JSONObject a) {
        JSONObject o = new JSONObject(true);
        o.put("shoper_id", a.getString("shoper_id"));
        o.put("realname", a.getString("truename"));
        o.put("phone", a.getString("phone"));
        return o;
    }

    private static List<JSONObject> staffOf(Db db, String shop) {
        return db.rows("shopers", a -> a.getJSONArray("shops") != null && a.getJSONArray("shops").contains(shop));
    }

    /** The store's manager (the company admin who holds it). */
    private static JSONObject owner(Db db, Req r) {
        for (JSONObject a : staffOf(db, r.shopId())) {
            if ("1".equals(a.getString("manage"))) return a;
        }
        throw new Refusal("门店没有管理员");
    }

    private static List<String> limits(JSONObject a) {
        JSONArray l = a.getJSONArray("limits");
        return l == null ? List.of() : l.toJavaList(String.class);
    }

    private static JSONArray names(Db db, List<String> ids) {
        JSONArray out = new JSONArray();
        for (String id : ids) {
            JSONObject l = db.find("limits", "limits_id", id);
            if (l != null) out.add(l.getString("limits_name"));
        }
        return out;
    }

    private static JSONObject staff(Db db, Req r) {
        JSONObject a = db.need("shopers", "shoper_id", r.need("shoper_id"), "员工不存在");
        if (a.getJSONArray("shops") == null || !a.getJSONArray("shops").contains(r.shopId())) throw new Refusal("员工不存在");
        return a;
    }
}
