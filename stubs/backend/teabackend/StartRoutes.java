// Stand-in backend (tests and local runs only): routes of the start chain (splash, login, captcha,
// register, password, company/store creation, store list and switching, home tabs, version).
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.security.SecureRandom;
import java.util.List;

final class StartRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private StartRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // splash image: the newest advert
        reg.open("articles&of=adv", r -> {
            List<JSONObject> adv = db.rows("adverts");
            JSONObject d = new JSONObject(true);
            d.put("image", adv.isEmpty() ? "" : reg.url(adv.get(0).getString("image")));
            return d;
        });

        reg.open("version&of=andriod_version", r -> db.obj("version"));

        // captcha: phone arrives AES-encrypted; the code is kept for the (plain) phone
        reg.open("shoper_login&of=get_captcha", r -> {
            String phone = r.plain("phone");
            if (phone.isEmpty()) throw new Refusal("请输入手机号");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            reg.backend.putCaptcha(phone, code);
            JSONObject d = new JSONObject(true);
            d.put("msg", "验证码已发送");
            d.put("data", "验证码已发送");
            d.put("captcha", code);
            return d;
        });

        // password login: user_name AES-encrypted, password as given
        reg.open("shoper_login&of=login", r -> {
            JSONObject acc = db.find("shopers", "phone", r.plain("user_name"));
            if (acc == null || r.get("password").isEmpty() || !r.get("password").equals(acc.getString("password"))) throw new Refusal("账号或密码不正确");
            return account(db, acc);
        });

        // captcha login: phone AES-encrypted, captcha as given
        reg.open("shoper_login&of=fastlogin", r -> {
            String phone = r.plain("phone");
            checkCaptcha(reg, phone, r.plain("captcha"));
            JSONObject acc = db.find("shopers", "phone", phone);
            if (acc == null) throw new Refusal("该手机号未注册");
            acc.put("is_active", "1");
            return account(db, acc);
        });

        // register: phone and captcha AES-encrypted; the new account has no company yet (c_id 0)
        reg.open("shoper_login&of=register_step1", r -> {
            String phone = r.plain("phone");
            checkCaptcha(reg, phone, r.plain("captcha"));
            if (db.find("shopers", "phone", phone) != null) throw new Refusal("该手机号已注册");
            if (r.get("password").length() < 6) throw new Refusal("密码长度为6-20位");
            JSONObject acc = new JSONObject(true);
            acc.put("phone", phone);
            acc.put("password", r.get("password"));
            acc.put("truename", r.get("truename"));
            acc.put("key", newKey());
            acc.put("c_id", "0");
            acc.put("shop_id", "0");
            acc.put("shops", new JSONArray());
            acc.put("manage", "1");
            acc.put("is_shoper", "1");
            acc.put("avatar", "");
            db.add("shopers", "shoper_id", acc);
            acc.put("member_id", acc.getString("shoper_id"));
            return account(db, acc);
        });

        // reset password (PwdChangeModel: phone AES-encrypted, then captcha, then the new password)
        reg.open("shoper_login&of=find_password", r -> {
            String phone = r.plain("phone");
            checkCaptcha(reg, phone, r.plain("captcha"));
            JSONObject acc = db.need("shopers", "phone", phone, "该手机号未注册");
            if (r.get("password").length() < 6) throw new Refusal("密码长度为6-20位");
            acc.put("password", r.get("password"));
            JSONObject d = new JSONObject(true);
            d.put("msg", "密码已修改");
            return d;
        });

        // close the caller's account (captcha sent to its phone as given); its key stops working; the creator's company and its stores close with it
        reg.on("member&of=out", r -> {
            JSONObject acc = r.account();
            checkCaptcha(reg, acc.getString("phone"), r.plain("captcha"));
            if (FirmRoutes.creator(db, acc)) FirmRoutes.dissolve(db, acc.getString("c_id"));
            db.delete("shopers", acc);
            return Route.msg("账号已注销");
        });

        // create a company for an account without one
        reg.on("company&of=add", r -> {
            JSONObject c = new JSONObject(true);
            c.put("c_name", r.need("c_name"));
            c.put("area_info", r.get("area_info"));
            c.put("province_id", r.get("province_id"));
            c.put("c_state", "1");
            c.put("grade_id", 0);
            db.add("companies", "c_id", c);
            r.account().put("c_id", c.getString("c_id"));
            JSONObject d = new JSONObject(true);
            d.put("c_id", c.getString("c_id"));
            return d;
        });

        reg.on("shop_add&of=shop_class_list", r -> {
            JSONObject d = new JSONObject(true);
            d.put("sc_list", db.rows("shop_classes"));
            return d;
        });

        reg.on("shop_add&of=brand_list", r -> {
            String gc = r.get("gc_id");
            JSONObject d = new JSONObject(true);
            d.put("brand_list", db.rows("brands", b -> gc.isEmpty() || gc.equals(b.getString("class_id"))).stream()
                    .map(b -> PurchaseRoutes.brand(reg, b)).collect(java.util.stream.Collectors.toList()));
            return d;
        });

        // create a store in the caller's company; it becomes the account's current store
        reg.on("shop_add&of=add_shop", r -> {
            JSONObject acc = r.account();
            String cid = r.get("c_id", acc.getString("c_id"));
            if ("0".equals(cid) || db.find("companies", "c_id", cid) == null) throw new Refusal("请先创建公司");
            JSONObject s = new JSONObject(true);
            r.need("shop_name");
            s.put("shop_name", r.plain("shop_name")); // the app sends the name AES-encrypted
            s.put("c_id", cid);
            for (String f : new String[]{"sc_id", "sc_name", "brand_ids", "brand_names", "company_phone", "shop_address", "area_info", "province_id"}) {
                s.put(f, r.get(f));
            }
            s.put("grade_id", "0");
            s.put("type_id", "1");
            s.put("shop_pending_state", "1");
            db.add("shops", "shop_id", s);
            shopsOf(db, acc);
            acc.getJSONArray("shops").add(s.getString("shop_id"));
            if ("0".equals(acc.getString("shop_id"))) acc.put("shop_id", s.getString("shop_id"));
            JSONObject d = new JSONObject(true);
            d.put("key", acc.getString("key"));
            d.put("shop_id", s.getString("shop_id"));
            return d;
        });

        // the companies of the account with their stores (store pickers)
        reg.on("company&of=shop_list", r -> {
            JSONObject acc = r.account();
            JSONArray out = new JSONArray();
            JSONObject c = db.find("companies", "c_id", acc.getString("c_id"));
            if (c != null) {
                JSONObject co = new JSONObject(true);
                co.put("c_id", c.getString("c_id"));
                co.put("c_name", c.getString("c_name"));
                co.put("c_state", c.getString("c_state"));
                co.put("grade_id", c.getIntValue("grade_id"));
                JSONArray list = new JSONArray();
                for (JSONObject s : shopsOf(db, acc)) list.add(shopRow(acc, s));
                // no store yet: one row with is_shop "0", on which SelectComAdapter offers store creation
                if (list.isEmpty()) list.add(new JSONObject(java.util.Map.of("c_id", c.getString("c_id"), "is_shop", "0")));
                co.put("shop_list", list);
                out.add(co);
            }
            return out;
        });

        // switch the current store (shopid = the target)
        reg.on("shop&of=switch", r -> {
            JSONObject s = ownShop(db, r.account(), r.need("shopid"));
            r.account().put("shop_id", s.getString("shop_id"));
            JSONObject d = new JSONObject(true);
            d.put("shop_id", s.getString("shop_id"));
            d.put("shop_name", s.getString("shop_name"));
            d.put("c_id", s.getString("c_id"));
            return d;
        });

        // make a store the default one (the one login opens)
        reg.on("shoper&of=shop_default", r -> {
            JSONObject s = ownShop(db, r.account(), r.need("shopid"));
            r.account().put("default_shop", s.getString("shop_id"));
            r.account().put("shop_id", s.getString("shop_id"));
            JSONObject d = new JSONObject(true);
            d.put("shop_id", s.getString("shop_id"));
            d.put("msg", "设置成功");
            return d;
        });

        // home tab (StoreHomeBean)
        reg.on("shoper&of=index", r -> {
            JSONObject acc = r.account();
            JSONObject s = ownShop(db, acc, r.shopId());
            JSONObject c = db.find("companies", "c_id", s.getString("c_id"));
            JSONObject d = new JSONObject(true);
            d.put("no_msg", db.rows("messages", m -> s.getString("shop_id").equals(m.getString("shop_id")) && !"0".equals(m.getString("is_read"))).size());
            d.put("member_id", acc.getString("member_id"));
            d.put("is_shoper", acc.getString("is_shoper"));
            d.put("shoper_id", acc.getString("shoper_id"));
            d.put("shop_name", s.getString("shop_name"));
            d.put("company_name", c == null ? "" : c.getString("c_name"));
            d.put("MDBID", s.getString("mdb") == null ? "0" : s.getString("mdb"));
            JSONArray verify = new JSONArray();
            for (JSONObject e : db.rows("home_entries")) {
                JSONObject v = new JSONObject(true);
                v.put("count", e.getIntValue("count"));
                v.put("names", e.getString("names"));
                v.put("authid", e.getString("authid"));
                v.put("img_url", reg.url(e.getString("img_url")));
                v.put("res_url", e.getIntValue("res_url"));
                verify.add(v);
            }
            d.put("verify", verify);
            return d;
        });

        // mine tab
        reg.on("company&of=my", r -> {
            JSONObject acc = r.account();
            JSONObject c = db.find("companies", "c_id", acc.getString("c_id"));
            JSONObject d = new JSONObject(true);
            d.put("manage", acc.getString("manage"));
            d.put("c_name", c == null ? "" : c.getString("c_name"));
            d.put("c_id", acc.getString("c_id"));
            d.put("truename", acc.getString("truename"));
            d.put("phone", acc.getString("phone"));
            d.put("avatar", reg.url(acc.getString("avatar")));
            d.put("cost_set", c == null ? "0" : c.getString("cost_set"));
            return d;
        });
    }

    /** The login answer read by json.AccountDataManager: key, shop_id, c_id, member_id; an account without a key gets one. */
    static JSONObject account(Db db, JSONObject acc) {
        if (acc.getString("key") == null || acc.getString("key").isEmpty()) acc.put("key", newKey());
        String shop = acc.getString("default_shop");
        if (shop == null || shop.isEmpty()) shop = acc.getString("shop_id");
        acc.put("shop_id", shop);
        JSONObject d = new JSONObject(true);
        d.put("key", acc.getString("key"));
        d.put("shop_id", shop);
        d.put("c_id", acc.getString("c_id"));
        d.put("member_id", acc.getString("member_id"));
        d.put("shoper_id", acc.getString("shoper_id"));
        d.put("truename", acc.getString("truename"));
        JSONObject s = db.find("shops", "shop_id", shop);
        d.put("shop_name", s == null ? "" : s.getString("shop_name"));
        return d;
    }

    private static void checkCaptcha(Registry reg, String phone, String code) {
        String issued = reg.backend.captcha(phone);
        if (issued == null || !issued.equals(code)) throw new Refusal("验证码不正确");
    }

    static List<JSONObject> shopsOf(Db db, JSONObject acc) {
        JSONArray ids = acc.getJSONArray("shops");
        if (ids == null) {
            ids = new JSONArray();
            acc.put("shops", ids);
        }
        JSONArray own = ids;
        return db.rows("shops", s -> own.contains(s.getString("shop_id")));
    }

    /** A store the account may enter; refuses otherwise. */
    static JSONObject ownShop(Db db, JSONObject acc, String shopId) {
        for (JSONObject s : shopsOf(db, acc)) {
            if (s.getString("shop_id").equals(shopId)) return s;
        }
        throw new Refusal("门店不存在或无权访问");
    }

    private static JSONObject shopRow(JSONObject acc, JSONObject s) {
        JSONObject o = new JSONObject(true);
        o.put("shop_id", s.getString("shop_id"));
        o.put("shop_name", s.getString("shop_name"));
        o.put("member_id", acc.getString("member_id"));
        o.put("member_name", acc.getString("truename"));
        o.put("grade_id", s.getString("grade_id"));
        o.put("c_id", s.getString("c_id"));
        o.put("is_shop", "1");
        o.put("is_default", s.getString("shop_id").equals(acc.getString("default_shop")) ? "1" : "0");
        o.put("type_id", s.getString("type_id"));
        o.put("shop_pending_state", s.getString("shop_pending_state"));
        return o;
    }

    static String newKey() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
