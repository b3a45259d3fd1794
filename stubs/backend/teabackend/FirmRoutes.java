// Stand-in backend (tests and local runs only): company administration of the staff part (company
// info, company personnel and their stores, creator change, store/company dissolving, account phone,
// certification, VIP grades and their purchase, cross-month merges, performance targets).
// A VIP purchase changes the grade only once a test has marked its vp_sn paid (TeaBackend.setPaid).
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

final class FirmRoutes {
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private FirmRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // the company (CompanyInfoActivity) with its point rules (MemberIntegralActivity): datas.data
        reg.on("company&of=company_info", r -> {
            JSONObject c = company(reg, r);
            JSONObject o = new JSONObject(true);
            o.put("c_id", c.getString("c_id"));
            o.put("c_name", c.getString("c_name"));
            o.put("area_info", c.getString("area_info"));
            o.put("province_id", c.getString("province_id"));
            JSONObject g = db.find("company_grades", "sg_id", c.getString("grade_id"));
            o.put("grade_name", g == null ? "免费版" : g.getString("sg_name"));
            o.put("add_time", c.getString("add_time"));
            o.put("setting", MemberRoutes.integralSetting(c));
            JSONObject d = new JSONObject(true);
            d.put("data", o);
            return d;
        });

        // company personnel (CompanyPerBean.list), 15 a page
        reg.on("companier&of=companier_list", r -> {
            String cId = r.account().getString("c_id");
            admin(db, cId);
            return Page.of(db.rows("companiers", p -> cId.equals(p.getString("c_id"))), r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("list", part.stream().map(p -> person(db, p, false)).collect(Collectors.toList()));
                return d;
            });
        });

        // one person with every store of the company marked chosen or not (CompanyStoreBean)
        reg.on("companier&of=companier_info", r -> person(db, companier(db, r), true));

        // the company's stores to choose from
        reg.on("companier&of=shop_list", r -> {
            JSONObject d = new JSONObject(true);
            d.put("shop_list", shops(db, r.account().getString("c_id"), List.of()));
            return d;
        });

        reg.on("companier&of=add_companier", r -> {
            String cId = r.account().getString("c_id");
            String phone = r.need("own_phone");
            if (!phone.matches("1\\d{10}")) throw new Refusal("请输入正确的手机号");
            if (!db.rows("companiers", p -> cId.equals(p.getString("c_id")) && phone.equals(p.getString("own_phone"))).isEmpty())
                throw new Refusal("该手机号已是企业人员");
            JSONObject p = new JSONObject(true);
            p.put("c_id", cId);
            p.put("own_name", r.need("own_name"));
            p.put("own_phone", phone);
            p.put("is_admin", "0");
            p.put("shop_ids", shopIds(db, cId, r.need("shop_ids")));
            p.put("add_time", LocalDateTime.now(Db.ZONE).format(DAY));
            db.add("companiers", "own_id", p);
            return Route.msg("添加成功");
        });

        reg.on("companier&of=edit_companier", r -> {
            JSONObject p = companier(db, r);
            if (r.has("own_name")) p.put("own_name", r.get("own_name"));
            p.put("shop_ids", shopIds(db, p.getString("c_id"), r.need("shop_ids")));
            return Route.msg("编辑成功");
        });

        reg.on("companier&of=del_companier", r -> {
            JSONObject p = companier(db, r);
            if ("1".equals(p.getString("is_admin"))) throw new Refusal("不能删除创建人");
            db.delete("companiers", p);
            return Route.msg("删除成功");
        });

        // the creator hands the company to a new phone (its captcha from shoper_login&of=get_captcha)
        reg.on("companier&of=change_creater", r -> {
            JSONObject admin = admin(db, r.account().getString("c_id"));
            if (!admin.getString("own_phone").equals(r.need("old_phone"))) throw new Refusal("原手机号不正确");
            String phone = r.need("new_phone");
            String issued = reg.backend.captcha(phone);
            if (issued == null || !issued.equals(r.plain("captcha"))) throw new Refusal("验证码不正确");
            if (db.find("shopers", "phone", phone) != null) throw new Refusal("该手机号已注册");
            JSONObject acc = db.find("shopers", "phone", admin.getString("own_phone"));
            if (acc != null) acc.put("phone", phone);
            admin.put("own_phone", phone);
            return Route.msg("更换成功");
        });

        // the creator's phone (the captcha of a dissolve goes there)
        reg.on("company&of=companier", r -> {
            JSONObject d = new JSONObject(true);
            d.put("own_phone", admin(db, r.account().getString("c_id")).getString("own_phone"));
            return d;
        });

        // the account's phone, its company, and whether it created it ("company": "1")
        reg.on("member&of=getPhone", r -> {
            JSONObject acc = r.account();
            JSONObject c = db.find("companies", "c_id", acc.getString("c_id"));
            JSONObject d = new JSONObject(true);
            d.put("phone", acc.getString("phone"));
            d.put("c_name", c == null ? "" : c.getString("c_name"));
            d.put("company", creator(db, acc) ? "1" : "0");
            return d;
        });

        // dissolve the company: its stores go, its accounts keep no company
        reg.on("company&of=del_company", r -> {
            String cId = r.account().getString("c_id");
            checkCaptcha(reg, admin(db, cId).getString("own_phone"), r.plain("captcha"));
            dissolve(db, cId);
            return Route.msg("解散成功");
        });

        // dissolve one store (captcha sent to the creator's phone)
        reg.on("shop&of=del", r -> {
            JSONObject s = StartRoutes.ownShop(db, r.account(), r.need("shop_id"));
            String id = s.getString("shop_id");
            checkCaptcha(reg, admin(db, s.getString("c_id")).getString("own_phone"), r.plain("captcha"));
            db.delete("shops", s);
            for (JSONObject a : db.rows("shopers", a -> a.getJSONArray("shops") != null && a.getJSONArray("shops").contains(id))) {
                a.getJSONArray("shops").remove(id);
                String next = a.getJSONArray("shops").isEmpty() ? "0" : a.getJSONArray("shops").getString(0);
                if (id.equals(a.getString("shop_id"))) a.put("shop_id", next);
                if (id.equals(a.getString("default_shop"))) a.put("default_shop", next);
            }
            return Route.msg("解散成功");
        });

        // certification papers and state
        reg.on("company&of=company_vip_info", r -> {
            JSONObject c = company(reg, r);
            JSONObject info = new JSONObject(true);
            info.put("c_License", reg.url(c.getString("c_License")));
            info.put("c_idcard1", reg.url(c.getString("c_idcard1")));
            info.put("under_reason", c.getString("under_reason") == null ? "" : c.getString("under_reason"));
            info.put("c_pending_state", c.getString("c_state"));
            JSONObject d = new JSONObject(true);
            d.put("info", info);
            return d;
        });

        // hand in the papers: the company is under review ("10") until the maker's staff decide
        reg.on("company&of=entity_auth", r -> {
            JSONObject c = company(reg, r);
            if (!r.has("c_License")) throw new Refusal("请上传营业执照");
            if (!r.has("c_idcard1")) throw new Refusal("请上传身份证");
            c.put("c_License", r.get("c_License"));
            c.put("c_idcard1", r.get("c_idcard1"));
            c.put("c_state", "10");
            c.put("under_reason", "");
            return Route.msg("提交成功");
        });

        // VIP grades with their benefits (VipAuthBean.grade_list)
        reg.on("company&of=company_grade_list", r -> {
            JSONObject d = new JSONObject(true);
            d.put("grade_list", db.rows("company_grades"));
            return d;
        });

        // the company's current grade (VipAuthSucBean.info); last "1" while a higher grade exists
        reg.on("company&of=company_grade_info", r -> {
            JSONObject c = company(reg, r);
            JSONObject g = db.need("company_grades", "sg_id", c.getString("grade_id"), "尚未开通VIP");
            JSONObject info = (JSONObject) g.clone();
            info.put("last", db.rows("company_grades", x -> price(x).compareTo(price(g)) > 0).isEmpty() ? "0" : "1");
            JSONObject d = new JSONObject(true);
            d.put("info", info);
            return d;
        });

        // a purchase of a grade: the price, or the difference to the current grade
        reg.on("company_auditpay&of=audit_add", r -> {
            JSONObject c = company(reg, r);
            JSONObject g = db.need("company_grades", "sg_id", r.need("sg_id"), "等级不存在");
            JSONObject now = db.find("company_grades", "sg_id", c.getString("grade_id"));
            BigDecimal amount = price(g).subtract(now == null ? BigDecimal.ZERO : price(now));
            if (amount.signum() <= 0) throw new Refusal("请选择更高的等级");
            JSONObject a = new JSONObject(true);
            a.put("vp_sn", "VP" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            a.put("c_id", c.getString("c_id"));
            a.put("sg_id", g.getString("sg_id"));
            a.put("vp_amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            a.put("state", "0");
            db.table("vip_audits").add(a);
            return a;
        });

        // payment parameters of a purchase (WeChat: PayReq fields); nothing is paid here
        reg.on("company_auditpay&of=auditpay", r -> {
            JSONObject a = db.need("vip_audits", "vp_sn", r.need("vp_sn"), "订单不存在");
            if (!"wxpay_app".equals(r.get("payment_code")) && !"alipay_app".equals(r.get("payment_code"))) throw new Refusal("请选择支付方式");
            // Both wxpay_app and alipay_app get the same WeChat PayReq fields. The appid and
            // partnerid are fixed words, the prepayid is the purchase's own vp_sn, and the sign is
            // the word "unsigned". WeChat Pay itself issues the prepay id from an order placed
            // with it and checks a signature computed over these fields, so WeChat cannot carry
            // out a payment from this answer.
            JSONObject d = new JSONObject(true);
            d.put("appid", "wx-stand-in");
            d.put("partnerid", "stand-in");
            d.put("prepayid", a.getString("vp_sn"));
            d.put("package", "Sign=WXPay");
            d.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            d.put("timestamp", String.valueOf(Db.now()));
            d.put("sign", "unsigned");
            return d;
        });

        // the company's stores with their staff counts (StaffManagerBean.shop_list)
        reg.on("company&of=c_shoper_list", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject s : StartRoutes.shopsOf(db, r.account())) {
                JSONObject o = new JSONObject(true);
                o.put("shop_id", s.getString("shop_id"));
                o.put("shop_name", s.getString("shop_name"));
                o.put("count", db.rows("shopers", a -> a.getJSONArray("shops") != null && a.getJSONArray("shops").contains(s.getString("shop_id"))).size());
                list.add(o);
            }
            JSONObject d = new JSONObject(true);
            d.put("shop_list", list);
            return d;
        });

        // cross-month merges of the company (AcrossMonthBean.merge_list)
        reg.on("company&of=mergeList", r -> {
            String cId = r.account().getString("c_id");
            JSONObject d = new JSONObject(true);
            d.put("merge_list", db.rows("merges", m -> cId.equals(m.getString("c_id"))));
            return d;
        });

        reg.on("company&of=add_merge", r -> {
            String from = r.need("start_time");
            String to = r.need("end_time");
            if (from.compareTo(to) > 0) throw new Refusal("开始时间不能晚于结束时间");
            JSONObject m = new JSONObject(true);
            m.put("c_id", r.account().getString("c_id"));
            m.put("time1", from);
            m.put("time2", to);
            m.put("start_time", from);
            m.put("is_delete", "1");
            db.add("merges", "merge_id", m);
            return Route.msg("添加成功");
        });

        reg.on("company&of=del_merge", r -> {
            JSONObject m = db.need("merges", "merge_id", r.need("merge_id"), "记录不存在");
            if (!r.account().getString("c_id").equals(m.getString("c_id"))) throw new Refusal("记录不存在");
            db.delete("merges", m);
            return Route.msg("删除成功");
        });

        // the store's target for a period (time of time_list or yyyy-MM)
        reg.on("shop&of=deeds", r -> {
            JSONObject s = StartRoutes.ownShop(db, r.account(), r.shopId());
            target(db, "", s.getString("shop_id"), month(r.need("time"))).put("deeds", amount(r));
            JSONObject d = new JSONObject(true);
            d.put("data", "设置成功");
            return d;
        });

        // a staff member's target for the period; answers the sum of the staff targets
        reg.on("shoper_deeds&of=setting_deeds", r -> {
            String shop = StartRoutes.ownShop(db, r.account(), r.shopId()).getString("shop_id");
            String month = month(r.need("time"));
            target(db, r.need("shoper_id"), shop, month).put("deeds", amount(r));
            JSONObject d = new JSONObject(true);
            d.put("data", "设置成功");
            d.put("sum", staffSum(db, shop, month));
            return d;
        });

        // the store's target and its staff's (PerformanceBean), from the statistics' deeds list
        reg.on("shoper_deeds&of=shoper_deeds_list", r -> {
            JSONObject d = (JSONObject) reg.route("shoper_deeds&of=deeds_list").answer(r);
            JSONObject s = StartRoutes.ownShop(db, r.account(), r.shopId());
            String time = r.get("month_time", LocalDateTime.now(Db.ZONE).format(MONTH));
            String month = month(time);
            JSONObject info = d.getJSONObject("shop_info");
            BigDecimal target = Db.money(target(db, "", s.getString("shop_id"), month).getString("deeds"));
            BigDecimal done = Db.money(info.getString("finish_deeds"));
            info.put("shop_name", s.getString("shop_name"));
            info.put("shop_logo", "");
            info.put("time", month);
            info.put("shoper_deeds_money", staffSum(db, s.getString("shop_id"), month));
            info.put("deeds_money", target.setScale(2, RoundingMode.HALF_UP).toPlainString());
            info.put("finish_rate", target.signum() == 0 ? "0.00" : done.multiply(BigDecimal.valueOf(100)).divide(target, 2, RoundingMode.HALF_UP).toPlainString());
            return d;
        });
    }

    /** The caller's company, its grade raised by each purchase a test has marked paid. */
    private static JSONObject company(Registry reg, Req r) {
        JSONObject c = reg.db.need("companies", "c_id", r.account().getString("c_id"), "请先创建公司");
        for (JSONObject a : reg.db.rows("vip_audits", a -> c.getString("c_id").equals(a.getString("c_id")) && "0".equals(a.getString("state")))) {
            if (!reg.backend.isPaid(a.getString("vp_sn"))) continue;
            a.put("state", "1");
            c.put("grade_id", a.getIntValue("sg_id"));
        }
        return c;
    }

    /** Dissolves the company: its stores and personnel go, its accounts keep no company. */
    static void dissolve(Db db, String cId) {
        db.table("shops").removeAll(db.rows("shops", s -> cId.equals(s.getString("c_id"))));
        db.table("companiers").removeAll(db.rows("companiers", p -> cId.equals(p.getString("c_id"))));
        db.delete("companies", db.need("companies", "c_id", cId, "企业不存在"));
        for (JSONObject a : db.rows("shopers", a -> cId.equals(a.getString("c_id")))) {
            a.put("c_id", "0");
            a.put("shop_id", "0");
            a.put("default_shop", "0");
            a.put("shops", new JSONArray());
        }
    }

    /** Whether the account created its company. */
    static boolean creator(Db db, JSONObject acc) {
        JSONObject c = db.find("companies", "c_id", acc.getString("c_id"));
        return c != null && acc.getString("phone").equals(admin(db, c.getString("c_id")).getString("own_phone"));
    }

    /** The company's creator among its personnel; a company made after start gets its manager as creator. */
    private static JSONObject admin(Db db, String cId) {
        JSONObject p = db.rows("companiers", x -> cId.equals(x.getString("c_id")) && "1".equals(x.getString("is_admin"))).stream()
                .findFirst().orElse(null);
        if (p != null) return p;
        JSONObject acc = db.rows("shopers", a -> cId.equals(a.getString("c_id")) && "1".equals(a.getString("manage"))).stream()
                .findFirst().orElseThrow(() -> new Refusal("企业不存在"));
        p = new JSONObject(true);
        p.put("c_id", cId);
        p.put("own_name", acc.getString("truename"));
        p.put("own_phone", acc.getString("phone"));
        p.put("is_admin", "1");
        p.put("shop_ids", new JSONArray());
        p.put("add_time", LocalDateTime.now(Db.ZONE).format(DAY));
        return db.add("companiers", "own_id", p);
    }

    private static JSONObject companier(Db db, Req r) {
        JSONObject p = db.need("companiers", "own_id", r.need("own_id"), "人员不存在");
        if (!r.account().getString("c_id").equals(p.getString("c_id"))) throw new Refusal("人员不存在");
        return p;
    }

    private static JSONObject person(Db db, JSONObject p, boolean allShops) {
        JSONObject o = Db.without(p, "shop_ids");
        List<String> ids = "1".equals(p.getString("is_admin"))
                ? db.rows("shops", s -> p.getString("c_id").equals(s.getString("c_id"))).stream().map(s -> s.getString("shop_id")).collect(Collectors.toList())
                : p.getJSONArray("shop_ids").toJavaList(String.class);
        JSONArray shops = shops(db, p.getString("c_id"), ids);
        if (!allShops) shops.removeIf(s -> !"1".equals(((JSONObject) s).getString("is_choose")));
        o.put("shop_list", shops);
        o.put("is_active", db.find("shopers", "phone", p.getString("own_phone")) == null ? "1" : "2");
        return o;
    }

    private static JSONArray shops(Db db, String cId, List<String> chosen) {
        JSONArray list = new JSONArray();
        for (JSONObject s : db.rows("shops", s -> cId.equals(s.getString("c_id")))) {
            JSONObject o = new JSONObject(true);
            o.put("shop_id", s.getString("shop_id"));
            o.put("shop_name", s.getString("shop_name"));
            o.put("is_choose", chosen.contains(s.getString("shop_id")) ? "1" : "0");
            list.add(o);
        }
        return list;
    }

    /** The posted comma-separated store ids, each a store of the company. */
    private static JSONArray shopIds(Db db, String cId, String posted) {
        JSONArray ids = new JSONArray();
        for (String id : Arrays.asList(posted.split(","))) {
            JSONObject s = db.find("shops", "shop_id", id.trim());
            if (s == null || !cId.equals(s.getString("c_id"))) throw new Refusal("店铺不存在");
            ids.add(id.trim());
        }
        return ids;
    }

    private static void checkCaptcha(Registry reg, String phone, String code) {
        String issued = reg.backend.captcha(phone);
        if (issued == null || !issued.equals(code)) throw new Refusal("验证码不正确");
    }

    private static BigDecimal price(JSONObject grade) {
        return Db.money(grade.getString("sg_price"));
    }

    private static String month(String time) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(StatisticRoutes.range(time)[0]), Db.ZONE).format(MONTH);
    }

    private static String amount(Req r) {
        BigDecimal v = Db.money(r.need("deeds"));
        if (v.signum() <= 0) throw new Refusal("请输入正确的目标金额");
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A target row of stat_deeds (shoper_id "" for the store's own), made when missing. */
    private static JSONObject target(Db db, String shoperId, String shop, String month) {
        JSONObject t = db.rows("stat_deeds", x -> shoperId.equals(x.getString("shoper_id")) && shop.equals(x.getString("shop_id"))
                && month.equals(x.getString("month"))).stream().findFirst().orElse(null);
        if (t == null) {
            t = new JSONObject(true);
            t.put("shoper_id", shoperId);
            t.put("shop_id", shop);
            t.put("month", month);
            t.put("deeds", "0.00");
            db.table("stat_deeds").add(t);
        }
        return t;
    }

    private static String staffSum(Db db, String shop, String month) {
        return Db.sum(db.rows("stat_deeds", x -> !"".equals(x.getString("shoper_id")) && shop.equals(x.getString("shop_id"))
                && month.equals(x.getString("month"))), "deeds");
    }
}
