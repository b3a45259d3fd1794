// Stand-in backend (tests and local runs only): finance routes (the store's account balance,
// payment-way settings, pay password). No money moves here: the balance is where the store's
// ledger (AccountRoutes) ends, the one balance the mall's balance pay takes from.
package teabackend;

import com.alibaba.fastjson.JSONObject;

final class FinanceRoutes {
    private static final String[] PAY_SET = {"pos", "money", "card", "wxpay", "wxcode_set", "wxpay_code", "alipay", "alicode_set", "alipay_code"};

    private FinanceRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // the store's account (FinanceManActivity reads datas.info)
        reg.on("shop_finance&of=info", r -> {
            JSONObject s = StartRoutes.ownShop(db, r.account(), r.shopId());
            JSONObject info = new JSONObject(true);
            info.put("shop_balance", OrderRoutes.money(AccountRoutes.balance(reg, s.getString("shop_id"))));
            info.put("shop_name", s.getString("shop_name"));
            info.put("bangding", s.getString("bank_no") == null || s.getString("bank_no").isEmpty() ? "0" : "1");
            info.put("pay_pw", PurchaseRoutes.wallet(db, r).getString("paypwd").isEmpty() ? "0" : "1");
            JSONObject d = new JSONObject(true);
            d.put("info", info);
            return d;
        });

        // payment-way settings of the store (datas.info)
        reg.on("shop&of=shop_info", r -> {
            JSONObject s = StartRoutes.ownShop(db, r.account(), r.shopId());
            JSONObject pay = s.getJSONObject("pay_set") == null ? new JSONObject(true) : s.getJSONObject("pay_set");
            JSONObject info = new JSONObject(true);
            for (String f : PAY_SET) info.put(f, pay.getString(f) == null ? "" : pay.getString(f));
            info.put("wxpay_code", reg.url(info.getString("wxpay_code")));
            info.put("alipay_code", reg.url(info.getString("alipay_code")));
            info.put("shop_name", s.getString("shop_name"));
            JSONObject d = new JSONObject(true);
            d.put("info", info);
            return d;
        });

        reg.on("shop_finance&of=pay_set", r -> {
            JSONObject s = StartRoutes.ownShop(db, r.account(), r.shopId());
            JSONObject pay = s.getJSONObject("pay_set");
            if (pay == null) {
                pay = new JSONObject(true);
                s.put("pay_set", pay);
            }
            Db.edit(pay, r, PAY_SET);
            return Route.msg("保存成功");
        });

        // the pay password is the one the mall's balance pay checks (the shop's mall_wallets row)
        reg.on("shop_finance&of=edit_pay_password", r -> {
            StartRoutes.ownShop(db, r.account(), r.shopId());
            String pw = r.need("password");
            if (!pw.equals(r.get("again_password"))) throw new Refusal("两次输入的密码不一致");
            if (pw.length() != 6) throw new Refusal("支付密码为6位数字");
            PurchaseRoutes.wallet(db, r).put("paypwd", pw);
            return Route.msg("设置成功");
        });
    }
}
