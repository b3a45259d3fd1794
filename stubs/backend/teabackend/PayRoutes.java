// Stand-in backend (tests and local runs only): payment and partner services. Nothing here takes
// money: a payment is unpaid until a test calls TeaBackend.setPaid(orderId); the partner
// (achievement sync, do=shop_mdb) answers as an account that is not bound.
package teabackend;

import com.alibaba.fastjson.JSONObject;

final class PayRoutes {
    static final String NOT_BOUND = "账号未绑定";

    private PayRoutes() {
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

        // partner account info: empty (not bound)
        reg.on("shop_mdb&of=buttInfo", r -> {
            JSONObject d = new JSONObject(true);
            d.put("shopCode", "");
            d.put("userName", "");
            d.put("shopName", "");
            return d;
        });

        // binding the partner account, and the partner's own login: refused, the account is not bound
        reg.on("shop_mdb&of=buttAdd", r -> {
            throw new Refusal(NOT_BOUND);
        });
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
