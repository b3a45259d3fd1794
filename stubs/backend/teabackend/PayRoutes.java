// Stand-in backend (tests and local runs only): payment and partner services. Nothing here takes
// money: a payment (an order, or a store's account recharge by its pdr_sn) is unpaid until a test
// calls TeaBackend.setPaid(id); the partner
// (achievement sync, do=shop_mdb) answers as an account that is not bound until buttAdd binds it.
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.List;
import java.util.UUID;

final class PayRoutes {
    static final String NOT_BOUND = "账号未绑定";

    private PayRoutes() {
    }

    /** The binding whose token the request carries; "token 已过期!" (the app then asks to bind again) otherwise. */
    static JSONObject bound(Db db, Req r) {
        JSONObject b = db.find("mdb_bindings", "token", r.get("token"));
        if (b == null) throw new Refusal("token 已过期!");
        return b;
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // payment status poll: "success" only after a test's setPaid
        reg.on("shop_order&of=check_pay", r -> {
            String id = r.need("order_id");
            JSONObject o = db.need("orders", "order_id", id, "订单不存在");
            boolean paid = reg.backend.isPaid(id);
            if (paid && !OrderRoutes.paid(o) && !OrderRoutes.voided(o)) OrderRoutes.complete(reg, r, o);
            JSONObject d = new JSONObject(true);
            d.put("data", paid ? "success" : "wait");
            return d;
        });

        // account recharge (FinanceRecActivity -> RechargePayActivity): a new unpaid recharge of the store
        reg.on("shop_predeposit&of=recharge_add", r -> {
            JSONObject shop = StartRoutes.ownShop(db, r.account(), r.shopId());
            if (Db.money(r.get("pdr_amount")).signum() <= 0) throw new Refusal("请输入正确的充值金额");
            JSONObject row = new JSONObject(true);
            row.put("shop_id", shop.getString("shop_id"));
            row.put("pdr_sn", "PDR" + System.nanoTime());
            row.put("pdr_amount", OrderRoutes.money(Db.money(r.get("pdr_amount"))));
            row.put("shoper_id", r.account().getString("shoper_id"));
            row.put("add_time", String.valueOf(Db.now()));
            db.add("recharges", "pdr_id", row);
            JSONObject d = new JSONObject(true);
            d.put("pay_sn", row.getString("pdr_sn"));
            return d;
        });

        // the pay request for a recharge (wxpay_app: the WeChat PayReq fields; alipay_app: an order string);
        // it takes no money: the recharge stays unpaid until a test's setPaid(pdr_sn)
        reg.on("shop_predeposit&of=recharge_pay", r -> {
            JSONObject row = recharge(db, r, r.need("pdr_sn"));
            if (reg.backend.isPaid(row.getString("pdr_sn"))) throw new Refusal("该充值单已支付");
            String code = r.need("payment_code");
            if (!code.equals("wxpay_app") && !code.equals("alipay_app")) throw new Refusal("不支持的支付方式");
            row.put("payment_code", code);
            JSONObject d = new JSONObject(true);
            if (code.equals("wxpay_app")) {
                // The appid, partnerid, prepayid and sign are fixed text here, unlike a real
                // prepay answer, which WeChat Pay issues for the order and signs with the merchant
                // key.
                d.put("appid", "wx-stand-in");
                d.put("partnerid", "stand-in");
                d.put("prepayid", "prepay-" + row.getString("pdr_sn"));
                d.put("package", "Sign=WXPay");
                d.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                d.put("timestamp", String.valueOf(Db.now()));
                d.put("sign", "stand-in");
            } else {
                // Unlike the signed order string that Alipay app payment takes (app_id, method,
                // biz_content and sign among its fields), this string carries only out_trade_no
                // and total_amount.
                d.put("order_string", "out_trade_no=" + row.getString("pdr_sn") + "&total_amount=" + row.getString("pdr_amount"));
            }
            return d;
        });

        // the store's paid recharges of a month (time yyyy-MM), newest first (RechargeRecordBean)
        reg.on("shop_predeposit&of=recharge_list", r -> {
            StartRoutes.ownShop(db, r.account(), r.shopId());
            String month = r.get("time", java.time.YearMonth.now(Db.ZONE).toString());
            List<JSONObject> rows = paidRecharges(reg, r.shopId());
            rows.removeIf(x -> !Db.date(x, "yyyy-MM").equals(month));
            return Page.of(rows, r, part -> {
                JSONArray list = new JSONArray();
                for (JSONObject x : part) {
                    JSONObject o = new JSONObject(true);
                    o.put("pdr_id", x.getString("pdr_id"));
                    o.put("pdr_amount", x.getString("pdr_amount"));
                    o.put("pdr_payment_time", Db.date(x, "yyyy-MM-dd HH:mm"));
                    o.put("pdr_payment_name", payName(x.getString("payment_code")));
                    o.put("week", week(x));
                    list.add(o);
                }
                JSONObject d = new JSONObject(true);
                d.put("list", list);
                d.put("monarr", months());
                return d;
            });
        });

        // partner account info: the account's binding, empty fields while it is not bound
        reg.on("shop_mdb&of=buttInfo", r -> {
            JSONObject b = db.find("mdb_bindings", "shoper_id", r.account().getString("shoper_id"));
            JSONObject d = new JSONObject(true);
            d.put("shopCode", b == null ? "" : b.getString("shopCode"));
            d.put("userName", b == null ? "" : b.getString("userName"));
            d.put("shopName", b == null ? "" : b.getString("shopName"));
            return d;
        });

        // binding the partner account: signs in with the partner's store code, user and password
        // (records mdb_accounts); a new binding replaces the old one and gets a new token
        reg.on("shop_mdb&of=buttAdd", r -> {
            String code = r.need("shopCode");
            String user = r.need("userName");
            String pwd = r.need("password");
            JSONObject acc = db.rows("mdb_accounts", a -> code.equals(a.getString("shopCode"))
                    && user.equals(a.getString("userName")) && pwd.equals(a.getString("password")))
                    .stream().findFirst().orElseThrow(() -> new Refusal("门店宝账号或密码错误"));
            String shoperId = r.account().getString("shoper_id");
            JSONObject old = db.find("mdb_bindings", "shoper_id", shoperId);
            if (old != null) db.table("mdb_bindings").remove(old);
            JSONObject b = new JSONObject(true);
            b.put("shoper_id", shoperId);
            b.put("shopCode", code);
            b.put("userName", user);
            b.put("shopName", acc.getString("shopName"));
            b.put("token", "mdb-" + UUID.randomUUID());
            db.table("mdb_bindings").add(b);
            JSONObject data = new JSONObject(true);
            data.put("token", b.getString("token"));
            JSONObject d = new JSONObject(true);
            d.put("data", data);
            return d;
        });

        // the partner's own login (not called by the app): refused, no account is bound there
        reg.open("/api/YJB/mobileLogin", r -> {
            throw new Refusal(NOT_BOUND);
        });

    }

    /** A recharge of the request's store, by its pdr_sn. */
    static JSONObject recharge(Db db, Req r, String sn) {
        JSONObject row = db.find("recharges", "pdr_sn", sn);
        if (row == null || !row.getString("shop_id").equals(r.shopId())) throw new Refusal("充值单不存在");
        return row;
    }

    /** The store's recharges that a test has marked paid, newest first. */
    static List<JSONObject> paidRecharges(Registry reg, String shopId) {
        List<JSONObject> rows = reg.db.rows("recharges", x -> shopId.equals(x.getString("shop_id")) && reg.backend.isPaid(x.getString("pdr_sn")));
        rows.sort((a, b) -> Long.compare(Db.time(b), Db.time(a)));
        return rows;
    }

    static String payName(String code) {
        return "alipay_app".equals(code) ? "支付宝" : "wxpay_app".equals(code) ? "微信支付" : "";
    }

    static String week(JSONObject row) {
        return "星期" + "一二三四五六日".charAt(java.time.Instant.ofEpochSecond(Db.time(row)).atZone(Db.ZONE).getDayOfWeek().getValue() - 1);
    }

    /** The last twelve months, newest first (yyyy-MM), for the month pickers. */
    static JSONArray months() {
        JSONArray a = new JSONArray();
        java.time.YearMonth m = java.time.YearMonth.now(Db.ZONE);
        for (int i = 0; i < 12; i++) a.add(m.minusMonths(i).toString());
        return a;
    }
}
