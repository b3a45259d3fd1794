// Stand-in backend (tests and local runs only): payment and partner services. Nothing here takes
// money: a payment is unpaid until a test calls TeaBackend.setPaid(orderId); the partner
// (achievement sync, do=shop_mdb) answers as an account that is not bound until buttAdd binds it.
package teabackend;

import com.alibaba.fastjson.JSONObject;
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
            if (paid && o.getIntValue("state") != OrderRoutes.DONE && !OrderRoutes.voided(o)) OrderRoutes.complete(reg, r, o);
            JSONObject d = new JSONObject(true);
            d.put("data", paid ? "success" : "wait");
            return d;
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

        // automatic sync is off for an account that is not bound
        reg.on("shop_mdb&of=isAuto", r -> {
            JSONObject d = new JSONObject(true);
            d.put("is_auto", "0");
            return d;
        });

        // everything that would read from or write to the partner refuses the same way
        for (String of : new String[]{"setAuto", "mdbType", "order_list", "shouYin", "allot_list", "allotAdd", "stock_list", "stock_add", "check_list", "checkAdd"}) {
            reg.on("shop_mdb&of=" + of, r -> {
                throw new Refusal(NOT_BOUND);
            });
        }
    }
}
