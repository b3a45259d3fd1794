// Stand-in backend (tests and local runs only): the store's account: binding a bank card, the
// withdrawal records and the income/expense ledger. No money moves here: the ledger starts from the
// account's opening balance (its mall_wallets row) and is made of the store's recharges that a test
// marked paid, its completed scan payments, its withdrawals on record and each payment its mall orders
// took from the balance.
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class AccountRoutes {
    private static final String[][] CASH_STATES = {{"", "全部"}, {"0", "审核中"}, {"1", "已到账"}, {"2", "已拒绝"}};
    private static final String[][] LOG_TYPES = {{"", "全部"}, {"recharge", "充值"}, {"shouyin_pay", "收银收款"}, {"cash", "提现"}, {"order_pay", "采购付款"}};

    private AccountRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // bind a bank card to the store: bank_type 1 person (card = ID number), 2 company
        reg.on("shop_finance&of=binding_bank", r -> {
            JSONObject s = StartRoutes.ownShop(db, r.account(), r.shopId());
            String type = r.need("bank_type");
            if (!type.equals("1") && !type.equals("2")) throw new Refusal("账户类型错误");
            String user = r.need("bank_user");
            String card = r.need("card");
            String bank = r.need("bank_name");
            String no = r.need("bank_card").replace(" ", "");
            if (!no.matches("\\d{12,19}")) throw new Refusal("银行卡号不正确");
            if (type.equals("1") && !card.matches("\\d{17}[\\dXx]")) throw new Refusal("身份证号码不正确");
            s.put("bank_type", type);
            s.put("bank_user", user);
            s.put("bank_id_card", card);
            s.put("bank_name", bank);
            s.put("bank_no", no);
            // what shoper&of=shop_info (type bank) shows: the card's last four digits and the bank's picture
            s.put("bank_card", no.substring(no.length() - 4));
            s.put("bank_image", reg.url("upload/bank/" + s.getString("shop_id") + ".png"));
            JSONObject d = new JSONObject(true);
            d.put("data", "绑定成功");
            return d;
        });

        // withdrawal records of a month (time yyyy-MM), by state (DepositRecordBean)
        reg.on("shop_finance&of=pdcash_list", r -> {
            StartRoutes.ownShop(db, r.account(), r.shopId());
            String month = r.get("time", java.time.YearMonth.now(Db.ZONE).toString());
            String state = r.get("state");
            List<JSONObject> rows = db.shopRows("withdrawals", r);
            rows.removeIf(w -> !Db.date(w, "yyyy-MM").equals(month) || !state.isEmpty() && !state.equals(w.getString("state")));
            rows.sort((a, b) -> Long.compare(Db.time(b), Db.time(a)));
            return Page.of(rows, r, part -> {
                JSONArray list = new JSONArray();
                for (JSONObject w : part) {
                    JSONObject o = new JSONObject(true);
                    o.put("pdc_id", w.getString("pdc_id"));
                    o.put("pdc_amount", w.getString("amount"));
                    o.put("name", "提现到" + w.getString("bank_name"));
                    o.put("week", PayRoutes.week(w));
                    o.put("time", Db.date(w, "yyyy-MM-dd HH:mm"));
                    o.put("pdc_payment_text", name(CASH_STATES, w.getString("state")));
                    list.add(o);
                }
                JSONObject d = new JSONObject(true);
                // withdrawing is not offered (the app then says so)
                d.put("isButton", "0");
                d.put("list", list);
                d.put("monarr", PayRoutes.months());
                d.put("state", states(CASH_STATES));
                return d;
            });
        });

        // the account's income and expenses of a month (time yyyy-MM), by type (IncomeExpensesBean),
        // each with the balance after it
        reg.on("shop_finance&of=shouzhi", r -> {
            JSONObject shop = StartRoutes.ownShop(db, r.account(), r.shopId());
            List<JSONObject> all = ledger(reg, shop.getString("shop_id"));
            String month = r.get("time", java.time.YearMonth.now(Db.ZONE).toString());
            String type = r.get("state");
            List<JSONObject> rows = new ArrayList<>();
            BigDecimal in = BigDecimal.ZERO;
            BigDecimal out = BigDecimal.ZERO;
            for (JSONObject e : all) {
                if (!Db.date(e, "yyyy-MM").equals(month) || !type.isEmpty() && !type.equals(e.getString("lg_type"))) continue;
                BigDecimal m = Db.money(e.getString("lg_av_amount"));
                if (m.signum() >= 0) in = in.add(m);
                else out = out.add(m.negate());
                rows.add(0, e);
            }
            BigDecimal sumIn = in;
            BigDecimal sumOut = out;
            return Page.of(rows, r, part -> {
                JSONArray list = new JSONArray();
                for (JSONObject e : part) list.add(Db.without(e, "add_time"));
                JSONObject d = new JSONObject(true);
                d.put("lg_in", OrderRoutes.money(sumIn));
                d.put("lg_out", OrderRoutes.money(sumOut));
                d.put("monarr", PayRoutes.months());
                d.put("pd_log_list", list);
                d.put("state", states(LOG_TYPES));
                return d;
            });
        });

        // one recharge (ExpensesDetailActivity): a paid recharge of the store, with the balance after it
        reg.on("shop_predeposit&of=recharge_info", r -> {
            String shopId = r.shopId();
            StartRoutes.ownShop(db, r.account(), shopId);
            JSONObject x = db.find("recharges", "pdr_id", r.need("pdr_id"));
            if (x == null || !shopId.equals(x.getString("shop_id")) || !reg.backend.isPaid(x.getString("pdr_sn"))) throw new Refusal("充值记录不存在");
            JSONObject info = new JSONObject(true);
            info.put("pdr_sn", x.getString("pdr_sn"));
            info.put("pdr_amount", x.getString("pdr_amount"));
            info.put("pdr_shoper_name", shoperName(db, x.getString("shoper_id")));
            info.put("pdr_remnant", remnant(reg, shopId, "recharge", x.getString("pdr_id")));
            info.put("pdr_payment_name", PayRoutes.payName(x.getString("payment_code")));
            info.put("pdr_payment_time", Db.date(x, "yyyy-MM-dd HH:mm:ss"));
            JSONObject d = new JSONObject(true);
            d.put("info", info);
            return d;
        });

        // one withdrawal (DepositDetailActivity)
        reg.on("shop_finance&of=pdcash_info", r -> {
            String shopId = r.shopId();
            StartRoutes.ownShop(db, r.account(), shopId);
            JSONObject w = db.find("withdrawals", "pdc_id", r.need("pdc_id"));
            if (w == null || !shopId.equals(w.getString("shop_id"))) throw new Refusal("提现记录不存在");
            JSONObject info = new JSONObject(true);
            info.put("pdc_sn", "PDC" + Db.date(w, "yyyyMMdd") + w.getString("pdc_id"));
            info.put("pdc_amount", w.getString("amount"));
            info.put("pdc_shoper_name", shoperName(db, w.getString("shoper_id")));
            info.put("pdc_remnant", remnant(reg, shopId, "cash", w.getString("pdc_id")));
            info.put("pdc_payment_state", name(CASH_STATES, w.getString("state")));
            info.put("pdc_payment_to", w.getString("bank_name"));
            info.put("pdc_add_time", Db.date(w, "yyyy-MM-dd HH:mm:ss"));
            JSONObject d = new JSONObject(true);
            d.put("info", info);
            return d;
        });
    }

    private static String shoperName(Db db, String shoperId) {
        JSONObject a = db.find("shopers", "shoper_id", shoperId);
        return a == null ? "" : a.getString("truename");
    }

    /** The balance after the ledger entry of that type and id ("" when it has none, e.g. a refused withdrawal). */
    private static String remnant(Registry reg, String shopId, String type, String id) {
        for (JSONObject e : ledger(reg, shopId)) {
            if (type.equals(e.getString("lg_type")) && id.equals(e.getString("lg_pdr_pdc_order_id"))) return e.getString("lg_remnant");
        }
        return "";
    }

    /** The store's account balance: where its ledger ends (the one balance 财务管理 and the mall's balance pay use). */
    static BigDecimal balance(Registry reg, String shopId) {
        List<JSONObject> es = ledger(reg, shopId);
        return es.isEmpty() ? opening(reg, shopId) : Db.money(es.get(es.size() - 1).getString("lg_remnant"));
    }

    /** The balance the account had before its records (opening_balance of the store's mall_wallets row). */
    private static BigDecimal opening(Registry reg, String shopId) {
        JSONObject w = reg.db.find("mall_wallets", "shop_id", shopId);
        return w == null ? BigDecimal.ZERO : Db.money(w.getString("opening_balance"));
    }

    /** The store's ledger, oldest first, with the running balance (from the opening balance) in lg_remnant. */
    private static List<JSONObject> ledger(Registry reg, String shopId) {
        List<JSONObject> es = new ArrayList<>();
        for (JSONObject x : PayRoutes.paidRecharges(reg, shopId)) {
            es.add(entry(shopId, x, "recharge", x.getString("pdr_amount"), "预存款充值，充值单号：" + x.getString("pdr_sn"), x.getString("pdr_id")));
        }
        for (JSONObject o : reg.db.rows("orders", o -> shopId.equals(o.getString("shop_id")) && StatRoutes.earned(reg, o)
                && ("alipay".equals(o.getString("payment_code")) || "wxpay".equals(o.getString("payment_code"))))) {
            es.add(entry(shopId, o, "shouyin_pay", o.getString("order_amount"), "收银收款，订单号：" + o.getString("order_sn"), o.getString("order_id")));
        }
        for (JSONObject w : reg.db.rows("withdrawals", w -> shopId.equals(w.getString("shop_id")) && !"2".equals(w.getString("state")))) {
            es.add(entry(shopId, w, "cash", Db.money(w.getString("amount")).negate().toPlainString(), "提现到" + w.getString("bank_name"), w.getString("pdc_id")));
        }
        for (JSONObject o : reg.db.rows("mall_orders", o -> shopId.equals(o.getString("shop_id")) && o.containsKey("balance_pays"))) {
            // each payment from the balance at its own time (a seeded one without its time: the order's)
            for (Object p : o.getJSONArray("balance_pays")) {
                JSONObject at = new JSONObject();
                at.put("add_time", o.getString("add_time"));
                at.putAll((JSONObject) p);
                es.add(entry(shopId, at, "order_pay", Db.money(at.getString("amount")).negate().toPlainString(), "采购订单付款，订单号：" + o.getString("order_sn"), o.getString("order_id")));
            }
        }
        es.sort((a, b) -> Long.compare(Db.time(a), Db.time(b)));
        BigDecimal left = opening(reg, shopId);
        for (JSONObject e : es) {
            left = left.add(Db.money(e.getString("lg_av_amount")));
            e.put("lg_remnant", OrderRoutes.money(left));
        }
        return es;
    }

    private static JSONObject entry(String shopId, JSONObject src, String type, String amount, String desc, String id) {
        JSONObject e = new JSONObject(true);
        e.put("add_time", src.getString("add_time"));
        e.put("lg_shop_id", shopId);
        e.put("lg_type", type);
        e.put("lg_av_amount", OrderRoutes.money(Db.money(amount)));
        e.put("lg_freeze_amount", "0.00");
        e.put("lg_add_time", Db.date(src, "yyyy-MM-dd HH:mm:ss"));
        e.put("lg_desc", desc);
        e.put("lg_pdr_pdc_order_id", id);
        e.put("order_type", type);
        e.put("pay_type", type.equals("recharge") ? PayRoutes.payName(src.getString("payment_code")) : "");
        return e;
    }

    private static JSONArray states(String[][] names) {
        JSONArray a = new JSONArray();
        for (String[] n : names) {
            JSONObject o = new JSONObject(true);
            o.put("type_id", n[0]);
            o.put("type_name", n[1]);
            a.add(o);
        }
        return a;
    }

    private static String name(String[][] names, String id) {
        for (String[] n : names) {
            if (n[0].equals(id)) return n[1];
        }
        return "";
    }
}
