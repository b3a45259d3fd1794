// Stand-in backend (tests and local runs only): cashier routes (goods for the till, cart,
// checkout, order state changes, payment steps, order records and details, refunds).
// Scan payments (alipay/wxpay) stay unpaid until a test calls TeaBackend.setPaid(orderId); cash,
// card-terminal, own-QR and stored-value payments are the shop's own bookkeeping and complete at once.
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class OrderRoutes {
    /** state: 1 = waiting for payment, 2 = on account (挂账), 3 = on account and paid later (入账), 4 = completed. */
    static final int OPEN = 1;
    static final int DEBT = 2;
    static final int ENTERED = 3;
    static final int DONE = 4;

    private OrderRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // goods for the till by group (BillIndexInfoBean): on-shelf stock rows of the store
        reg.on("shop_goods&of=shop_goods_list", r -> {
            String shop = r.shopId();
            StartRoutes.ownShop(db, r.account(), shop);
            JSONObject d = new JSONObject(true);
            d.put("company_goods", db.companyRows("goods", r).isEmpty() ? "0" : "1");
            d.put("manager", r.account().getString("manage"));
            d.put("time", Db.now());
            JSONArray names = new JSONArray();
            JSONArray groups = new JSONArray();
            List<JSONObject> grs = db.companyRows("goods_groups", r);
            grs.sort((a, b) -> a.getIntValue("sort") - b.getIntValue("sort"));
            JSONObject none = new JSONObject(true);
            none.put("class_id", "0");
            none.put("name", GoodsRoutes.UNGROUPED);
            grs.add(none);
            for (JSONObject g : grs) {
                JSONArray goods = new JSONArray();
                for (JSONObject s : db.shopRows("stock", r)) {
                    JSONObject cg = db.find("goods", "cg_id", s.getString("cg_id"));
                    if (cg == null || !"1".equals(s.getString("goods_state")) || !g.getString("class_id").equals(GoodsRoutes.classOf(cg))) continue;
                    JSONObject o = new JSONObject(true);
                    o.put("goods_id", cg.getString("cg_id"));
                    o.put("cg_id", cg.getString("cg_id"));
                    o.put("shop_goods_id", cg.getString("cg_id"));
                    o.put("good_name", cg.getString("goods_name"));
                    o.put("good_class_id", GoodsRoutes.classOf(cg));
                    o.put("image", reg.url(cg.getString("goods_image")));
                    o.put("price", cg.getString("goods_price"));
                    o.put("group_name", g.getString("name"));
                    o.put("goods_storage", s.getString("goods_storage"));
                    o.put("good_num", "");
                    goods.add(o);
                }
                if (goods.isEmpty()) continue;
                names.add(g.getString("name"));
                JSONObject o = new JSONObject(true);
                o.put("name", g.getString("name"));
                o.put("id", g.getString("class_id"));
                o.put("class_id", g.getString("class_id"));
                o.put("goods", goods);
                groups.add(o);
            }
            d.put("class_list", names);
            d.put("store_list", groups);
            return d;
        });

        // add to the cart: common = "goodsId|num,...", bundling = "blId|num,..." (packages)
        reg.on("shopping&of=cart_add", r -> {
            String shop = r.shopId();
            StartRoutes.ownShop(db, r.account(), shop);
            if (r.params.containsKey("gift")) {
                // gifts: "goodsId|num,..." replaces the cart's gift lines
                db.table("carts").removeAll(db.rows("carts", c -> mine(r, c) && gift(c)));
                for (String part : r.get("gift").split(",")) {
                    String[] p = part.split("\\|");
                    if (p.length < 2 || p[0].isEmpty() || Db.money(p[1]).signum() <= 0) continue;
                    GoodsRoutes.goods(db, r, p[0]);
                    JSONObject c = new JSONObject(true);
                    c.put("shop_id", shop);
                    c.put("shoper_id", r.account().getString("shoper_id"));
                    c.put("cg_id", p[0]);
                    c.put("goods_num", Db.money(p[1]).stripTrailingZeros().toPlainString());
                    c.put("gift", "1");
                    db.add("carts", "cart_id", c);
                }
                return Route.msg("赠品已保存");
            }
            int added = 0;
            for (String part : r.get("common").split(",")) {
                String[] p = part.split("\\|");
                if (p.length < 2 || p[0].isEmpty()) continue;
                GoodsRoutes.goods(db, r, p[0]);
                BigDecimal n = Db.money(p[1]);
                if (n.signum() <= 0) continue;
                JSONObject c = cartRow(db, r, p[0]);
                c.put("goods_num", Db.money(c.getString("goods_num")).add(n).stripTrailingZeros().toPlainString());
                added++;
            }
            if (added == 0 && r.get("bundling").replace(",", "").isEmpty()) throw new Refusal("请选择商品");
            if (!r.get("bundling").replace(",", "").isEmpty()) throw new Refusal("套餐活动未开放");
            return Route.msg("已加入购物车");
        });

        // the cart of this till (GoodCarDataObj)
        reg.on("shopping&of=cart_list", r -> cart(reg, r));

        // change a cart line: cart_id = "cartId,num" (num 0 removes the line)
        reg.on("shopping&of=cart_edit", r -> {
            String[] p = r.need("cart_id").split(",");
            JSONObject c = db.need("carts", "cart_id", p[0], "购物车商品不存在");
            if (!mine(r, c)) throw new Refusal("购物车商品不存在");
            BigDecimal n = p.length > 1 ? Db.money(p[1]) : BigDecimal.ZERO;
            if (n.signum() <= 0) db.table("carts").remove(c);
            else c.put("goods_num", n.stripTrailingZeros().toPlainString());
            return cart(reg, r);
        });

        reg.on("shopping&of=cart_clear", r -> {
            db.table("carts").removeAll(db.rows("carts", c -> mine(r, c)));
            return Route.msg("已清空");
        });

        // checkout of the cart: the order is created (waiting for payment) and the cart emptied
        reg.on("shopping&of=buy_step1", r -> {
            List<JSONObject> lines = db.rows("carts", c -> mine(r, c));
            if (lines.isEmpty()) throw new Refusal("购物车为空");
            JSONArray goods = new JSONArray();
            JSONArray gifts = new JSONArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JSONObject c : lines) {
                JSONObject g = db.find("goods", "cg_id", c.getString("cg_id"));
                if (g == null) continue;
                JSONObject l = new JSONObject(true);
                l.put("cg_id", g.getString("cg_id"));
                l.put("goods_name", g.getString("goods_name"));
                l.put("goods_num", c.getString("goods_num"));
                l.put("goods_price", g.getString("goods_price"));
                if (gift(c)) {
                    gifts.add(l);
                    continue;
                }
                goods.add(l);
                total = total.add(Db.money(g.getString("goods_price")).multiply(Db.money(c.getString("goods_num"))));
            }
            JSONObject o = newOrder(db, r, total, "1", r.get("remark"));
            o.put("goods", goods);
            o.put("gift", gifts);
            db.table("carts").removeAll(lines);
            return checkout(reg, r, o);
        });

        // an order for an amount typed at the till (no goods)
        reg.on("shop_buy&of=buy_step1", r -> {
            BigDecimal amount = Db.money(r.need("order_amount"));
            if (amount.signum() <= 0) throw new Refusal("请输入金额");
            JSONObject o = newOrder(db, r, amount, "2", r.get("remark"));
            o.put("goods", new JSONArray());
            return checkout(reg, r, o);
        });

        // an order on account (or waiting) to be paid now
        reg.on("shopping&of=debt_info", r -> {
            JSONObject o = order(db, r);
            if (paid(o) || "1".equals(o.getString("refund_state"))) throw new Refusal("订单已结账");
            JSONObject d = checkout(reg, r, o);
            d.put("order_info", info(reg, o));
            return d;
        });

        // put a waiting order on account
        reg.on("shopping&of=order_debt", r -> {
            JSONObject o = order(db, r);
            if (o.getIntValue("state") != OPEN) throw new Refusal("订单状态不能挂账");
            o.put("state", DEBT);
            return Route.msg("挂账成功");
        });

        // change an open order: state_type = payment_code | order_price | order_remark | order_user | order_integral | order_part | order_cancel (voids it)
        reg.on("shop_order&of=change_state", r -> {
            JSONObject o = order(db, r);
            if (paid(o) || "1".equals(o.getString("refund_state"))) throw new Refusal("订单已完成，不能修改");
            BigDecimal goodsAmount = Db.money(o.getString("goods_amount"));
            switch (r.need("state_type")) {
                case "payment_code" -> o.put("payment_code", r.need("pay_code"));
                case "order_remark" -> o.put("remark", r.get("remark"));
                case "order_part" -> split(db, o, r.get("part"));
                case "order_cancel" -> {
                    o.put("refund_state", "1");
                    o.put("refund_time", String.valueOf(Db.now()));
                }
                case "order_price" -> {
                    if (r.has("order_amount")) {
                        BigDecimal amount = Db.money(r.get("order_amount"));
                        o.put("order_amount", money(amount));
                        o.put("shop_dis", goodsAmount.signum() == 0 ? "10" : amount.multiply(BigDecimal.TEN).divide(goodsAmount, 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
                    } else {
                        BigDecimal dis = Db.money(r.need("shop_dis"));
                        o.put("shop_dis", dis.stripTrailingZeros().toPlainString());
                        o.put("order_amount", money(goodsAmount.multiply(dis).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP)));
                    }
                }
                case "order_user" -> {
                    JSONObject m = MemberRoutes.member(db, r);
                    o.put("sorser_id", m.getString("sorser_id"));
                    o.put("member_name", m.getString("member_name"));
                    JSONObject g = db.find("grades", "grade_id", m.getString("grade_id"));
                    BigDecimal dis = g == null ? BigDecimal.TEN : Db.money(g.getString("grade_dis"));
                    if (dis.signum() <= 0) dis = BigDecimal.TEN;
                    o.put("shop_dis", dis.stripTrailingZeros().toPlainString());
                    o.put("order_amount", money(goodsAmount.multiply(dis).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP)));
                    // the former member's points leave the bill with them
                    o.put("integral", "0");
                    o.put("integral_amount", "0.00");
                    if (r.params.containsKey("part")) split(db, o, r.get("part"));
                }
                case "order_integral" -> {
                    JSONObject m = db.need("members", "member_id", r.need("sorser_id"), "会员不存在");
                    int points = r.num("integral", 0);
                    if (points < 0 || points > Db.money(m.getString("integral")).intValue()) throw new Refusal("积分不足");
                    if (!"1".equals(rule(db, o, "buy").getString("use")) || Db.money(integralScale(db, o)).signum() <= 0) throw new Refusal("未开启积分抵现");
                    BigDecimal off = BigDecimal.valueOf(points).divide(Db.money(integralScale(db, o)), 2, RoundingMode.DOWN);
                    BigDecimal before = Db.money(o.getString("order_amount")).add(Db.money(o.getString("integral_amount")));
                    if (off.compareTo(before) > 0) throw new Refusal("抵扣金额超过订单金额");
                    o.put("integral", String.valueOf(points));
                    o.put("integral_amount", money(off));
                    o.put("order_amount", money(before.subtract(off)));
                }
                default -> throw new Refusal("不支持的修改: " + r.get("state_type"));
            }
            JSONObject d = Route.msg("修改成功");
            d.put("order_amount", o.getString("order_amount"));
            d.put("shop_dis", o.getString("shop_dis"));
            d.put("integral_amount", o.getString("integral_amount"));
            return d;
        });

        // pay an order by its payment_code
        reg.on("shop_order&of=order_pay_step", r -> {
            JSONObject o = order(db, r);
            if (paid(o)) throw new Refusal("订单已支付");
            if ("1".equals(o.getString("refund_state"))) throw new Refusal("订单已作废");
            String code = String.valueOf(o.getString("payment_code"));
            boolean scanned = r.has("auth_code");
            JSONObject d = new JSONObject(true);
            switch (code) {
                case "alipay" -> {
                    JSONObject a = new JSONObject(true);
                    if (scanned) {
                        a.put("code", "10003");
                        a.put("msg", "Business Failed");
                        a.put("sub_msg", "等待用户付款");
                        d.put("alipay_trade_pay_response", a);
                    } else {
                        a.put("code", "10000");
                        a.put("msg", "Success");
                        a.put("qr_code", reg.backend.baseUrl() + "pay/alipay/" + o.getString("order_id"));
                        d.put("alipay_trade_precreate_response", a);
                    }
                }
                case "wxpay" -> {
                    if (scanned) d.put("err_code_des", "需要用户输入支付密码");
                    else d.put("code_url", reg.backend.baseUrl() + "pay/wxpay/" + o.getString("order_id"));
                }
                case "money", "pos", "ialipay", "iwxpay", "bank", "card" -> {
                    complete(reg, r, o);
                    d.put("data", "支付成功");
                }
                default -> throw new Refusal("请选择支付方式");
            }
            return d;
        });

        // the store's orders of a month (time "yyyy-MM..."), type 1 all, 2 on account, 3 settled, 4 split, 5 void
        reg.on("shop_order&of=shop_order_list", r -> {
            String month = r.get("time").length() >= 7 ? r.get("time").substring(0, 7) : "";
            String type = r.get("type", "1");
            List<JSONObject> rows = MsgRoutes.newestFirst(db.shopRows("orders", r).stream()
                    .filter(o -> month.isEmpty() || Db.date(o, "yyyy-MM").equals(month))
                    .filter(o -> switch (type) {
                        case "2" -> o.getIntValue("state") == DEBT && !voided(o);
                        case "3" -> paid(o) && !voided(o);
                        case "4" -> !"0".equals(together(o));
                        case "5" -> voided(o);
                        default -> true;
                    })
                    .collect(Collectors.toList()));
            return Page.of(rows, r, part -> {
                JSONObject d = new JSONObject(true);
                JSONArray list = new JSONArray();
                for (JSONObject o : part) {
                    JSONObject x = new JSONObject(true);
                    x.put("week", Instant.ofEpochSecond(Db.time(o)).atZone(Db.ZONE).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA));
                    x.put("add_time", Db.date(o, "yyyy-MM-dd HH:mm"));
                    x.put("order_state", String.valueOf(o.getIntValue("state")));
                    x.put("order_id", o.getString("order_id"));
                    x.put("order_amount", o.getString("order_amount"));
                    x.put("payment_code", o.getString("payment_code"));
                    x.put("order_type", o.getString("order_type"));
                    x.put("order_name", orderName(o));
                    x.put("refund_state", voided(o) ? "1" : "0");
                    x.put("together", together(o));
                    x.put("state", o.getIntValue("state"));
                    list.add(x);
                }
                d.put("order_group_list", list);
                JSONArray months = new JSONArray();
                LocalDate m = LocalDate.now(Db.ZONE).withDayOfMonth(1);
                for (int i = 0; i < 12; i++) months.add(m.minusMonths(i).toString().substring(0, 7));
                d.put("monarr", months);
                return d;
            });
        });

        // one order (ReceptionDetailBean)
        reg.on("shop_order&of=shop_order_detail", r -> {
            JSONObject o = order(db, r);
            JSONObject d = new JSONObject(true);
            d.put("order_info", info(reg, o));
            JSONObject event = new JSONObject(true);
            event.put("bundling", new JSONArray());
            event.put("mansong", new JSONArray());
            event.put("manzeng", new JSONArray());
            d.put("event", event);
            JSONArray goods = new JSONArray();
            for (Object x : o.getJSONArray("goods") == null ? new JSONArray() : o.getJSONArray("goods")) {
                JSONObject l = (JSONObject) x;
                JSONObject g = db.find("goods", "cg_id", l.getString("cg_id"));
                JSONObject row = new JSONObject(true);
                row.put("goods_name", l.getString("goods_name"));
                row.put("good_name", l.getString("goods_name"));
                row.put("goods_image", g == null ? "" : reg.url(g.getString("goods_image")));
                row.put("goods_price", l.getString("goods_price"));
                row.put("goods_num", l.getString("goods_num"));
                row.put("goods_pay_price", money(Db.money(l.getString("goods_price")).multiply(Db.money(l.getString("goods_num")))));
                row.put("goods_storage", g == null ? "0" : GoodsRoutes.storage(db, g.getString("cg_id"), o.getString("shop_id")).toPlainString());
                row.put("type", 0);
                goods.add(row);
            }
            d.put("goods_list", goods);
            d.put("gift", o.getJSONArray("gift") == null ? new JSONArray() : o.getJSONArray("gift"));
            JSONObject shop = db.find("shops", "shop_id", o.getString("shop_id"));
            d.put("sudaId", shop == null || shop.getString("suda_id") == null ? "" : shop.getString("suda_id"));
            return d;
        });

        // void an order; a completed one is refunded (stock and stored value given back, a top-up's stored value taken back)
        reg.on("shop_order&of=refund", r -> {
            // a hand-made stored-value deduction (a card_logs row) is voided by giving its money back
            JSONObject deduction = db.find("card_logs", "lg_order_id", r.need("order_id"));
            if (deduction != null && r.shopId().equals(deduction.getString("lg_shop_id"))) {
                if (voided(deduction)) throw new Refusal("订单已作废");
                JSONObject m = db.find("members", "sorser_id", deduction.getString("lg_sorser_id"));
                m.put("balance", money(Db.money(m.getString("balance")).subtract(Db.money(deduction.getString("lg_moneys")))));
                deduction.put("refund_state", "1");
                deduction.put("refund_time", String.valueOf(Db.now()));
                return Route.msg("退单成功");
            }
            JSONObject o = order(db, r);
            if (voided(o)) throw new Refusal("订单已作废");
            if (paid(o)) {
                JSONObject m = db.find("members", "sorser_id", o.getString("sorser_id"));
                // a voided top-up takes back the stored value that it added, and is refused once that has been spent
                boolean topUp = "3".equals(o.getString("order_type"));
                BigDecimal stored = Db.money(o.getString("order_amount")).add(Db.money(o.getString("order_give")));
                if (topUp && m != null && Db.money(m.getString("balance")).compareTo(stored) < 0) throw new Refusal("储值余额不足");
                for (JSONObject l : stockLines(o)) {
                    StockRoutes.change(reg, r, o.getString("shop_id"), l.getString("cg_id"), Db.money(l.getString("goods_num")), "refund", o.getString("order_sn"), "退单");
                }
                if (m != null && ("bank".equals(o.getString("payment_code")) || "card".equals(o.getString("payment_code")))) {
                    m.put("balance", money(Db.money(m.getString("balance")).add(Db.money(o.getString("order_amount")))));
                }
                if (topUp && m != null) m.put("balance", money(Db.money(m.getString("balance")).subtract(stored)));
            }
            o.put("refund_state", "1");
            o.put("refund_time", String.valueOf(Db.now()));
            return Route.msg("退单成功");
        });
    }

    /** Marks an order paid and completed (refused with 库存不足 when its lines need more than the store holds): stock leaves the store, stored value is taken for card payments. */
    static void complete(Registry reg, Req r, JSONObject o) {
        Db db = reg.db;
        String code = String.valueOf(o.getString("payment_code"));
        boolean topUp = "3".equals(o.getString("order_type"));
        if (topUp && (code.equals("bank") || code.equals("card"))) throw new Refusal("储值不能用储值卡支付");
        if (topUp) {
            // a recharge (shop_buy&of=card_pay): the amount paid and the gift go to the member's stored value; the order keeps the balance after it
            JSONObject m = db.find("members", "sorser_id", o.getString("sorser_id"));
            if (m == null) throw new Refusal("会员不存在");
            m.put("balance", money(Db.money(m.getString("balance")).add(Db.money(o.getString("order_amount"))).add(Db.money(o.getString("order_give")))));
            o.put("card_balance", m.getString("balance"));
            // 充值送积分: a paid top-up earns points by the rules in force, as a paid bill does
            if ("1".equals(rule(db, o, "card_int").getString("use"))) {
                int earned = earned(db, o);
                m.put("integral", String.valueOf(Db.money(m.getString("integral")).intValue() + earned));
                MemberLogRoutes.integral(db, r, m, earned, o.getString("order_id"), "充值获取积分");
            }
            o.put("state", o.getIntValue("state") == DEBT ? ENTERED : DONE);
            o.put("payment_time", String.valueOf(Db.now()));
            return;
        }
        // the goods sold and given together may not need more of a goods than the store holds
        Map<String, BigDecimal> need = new HashMap<>();
        for (JSONObject l : stockLines(o)) need.merge(l.getString("cg_id"), Db.money(l.getString("goods_num")), BigDecimal::add);
        for (Map.Entry<String, BigDecimal> e : need.entrySet()) {
            if (GoodsRoutes.storage(db, e.getKey(), o.getString("shop_id")).compareTo(e.getValue()) < 0) throw new Refusal("库存不足");
        }
        if (code.equals("bank") || code.equals("card")) {
            JSONObject m = db.find("members", "sorser_id", o.getString("sorser_id"));
            if (m == null) throw new Refusal("请选择会员");
            BigDecimal left = Db.money(m.getString("balance")).subtract(Db.money(o.getString("order_amount")));
            if (left.signum() < 0) throw new Refusal("储值余额不足");
            m.put("balance", money(left));
        }
        for (JSONObject l : stockLines(o)) {
            StockRoutes.change(reg, r, o.getString("shop_id"), l.getString("cg_id"), Db.money(l.getString("goods_num")).negate(), "buyout", o.getString("order_sn"), "销售出库");
        }
        JSONObject m = db.find("members", "sorser_id", o.getString("sorser_id"));
        if (m != null) {
            int used = Db.money(o.getString("integral")).intValue();
            int earned = earned(db, o);
            m.put("integral", String.valueOf(Math.max(0, Db.money(m.getString("integral")).intValue() - used + earned)));
            MemberLogRoutes.integral(db, r, m, -used, o.getString("order_id"), "积分抵现");
            MemberLogRoutes.integral(db, r, m, earned, o.getString("order_id"), "收银获取积分");
        }
        // a bill on account paid later is 入账; one paid at the till is completed
        o.put("state", o.getIntValue("state") == DEBT ? ENTERED : DONE);
        o.put("payment_time", String.valueOf(Db.now()));
        if (m != null) MemberRoutes.upgrade(reg, m);
    }

    /** The bill's lines that leave stock when it is paid and come back when it is voided: the goods sold and the gifts. */
    private static List<JSONObject> stockLines(JSONObject o) {
        List<JSONObject> lines = new ArrayList<>();
        for (String list : new String[]{"goods", "gift"}) {
            for (Object x : o.getJSONArray(list) == null ? new JSONArray() : o.getJSONArray(list)) lines.add((JSONObject) x);
        }
        return lines;
    }

    static JSONObject newOrder(Db db, Req r, BigDecimal amount, String type, String remark) {
        String shop = r.shopId();
        JSONObject s = StartRoutes.ownShop(db, r.account(), shop);
        JSONObject o = new JSONObject(true);
        o.put("order_sn", java.time.LocalDateTime.now(Db.ZONE).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (db.rows("orders").size() + 1));
        o.put("c_id", s.getString("c_id"));
        o.put("shop_id", shop);
        o.put("sorser_id", "0");
        o.put("member_name", "散客");
        o.put("shoper_id", r.account().getString("shoper_id"));
        o.put("goods_amount", money(amount));
        o.put("order_amount", money(amount));
        o.put("shop_dis", "10");
        o.put("state", OPEN);
        o.put("refund_state", "0");
        o.put("payment_code", "money");
        o.put("order_type", type);
        o.put("remark", remark);
        o.put("integral", "0");
        o.put("integral_amount", "0.00");
        o.put("together", "");
        o.put("add_time", String.valueOf(Db.now()));
        return db.add("orders", "order_id", o);
    }

    /** The checkout answer read by SquareAccActivity and its helpers. */
    static JSONObject checkout(Registry reg, Req r, JSONObject o) {
        JSONObject s = reg.db.find("shops", "shop_id", o.getString("shop_id"));
        JSONObject d = new JSONObject(true);
        d.put("order_id", o.getString("order_id"));
        d.put("order_sn", o.getString("order_sn"));
        d.put("payment_code", o.getString("payment_code"));
        d.put("together_set", splitRule(s));
        d.put("integral_set", rule(reg.db, o, "buy").getString("use"));
        d.put("integral_scale", integralScale(reg.db, o));
        d.put("shop_order_total", o.getString("order_amount"));
        d.put("remark", o.getString("remark") == null ? "" : o.getString("remark"));
        JSONObject pay = s == null ? null : s.getJSONObject("pay_set");
        if (pay == null) {
            pay = new JSONObject(true);
            for (String k : new String[]{"pos", "money", "wxpay", "alipay", "card", "alicode_set", "wxcode_set"}) pay.put(k, "1");
            pay.put("alipay_code", "");
            pay.put("wxpay_code", "");
        }
        JSONObject p = Db.without(pay);
        p.put("alipay_code", reg.url(pay.getString("alipay_code")));
        p.put("wxpay_code", reg.url(pay.getString("wxpay_code")));
        d.put("pay_set", p);
        return d;
    }

    /** StateAccInfo of an order. */
    private static JSONObject info(Registry reg, JSONObject o) {
        Db db = reg.db;
        JSONObject s = db.find("shops", "shop_id", o.getString("shop_id"));
        JSONObject staff = db.find("shopers", "shoper_id", o.getString("shoper_id"));
        JSONObject d = new JSONObject(true);
        d.put("state", o.getIntValue("state"));
        d.put("order_id", o.getString("order_id"));
        d.put("order_sn", o.getString("order_sn"));
        d.put("pay_sn", o.getString("order_sn"));
        d.put("order_type", o.getString("order_type"));
        d.put("shop_id", o.getString("shop_id"));
        d.put("shop_name", s == null ? "" : s.getString("shop_name"));
        d.put("shoper_id", o.getString("shoper_id"));
        d.put("shoper_name", staff == null ? "" : staff.getString("truename"));
        d.put("payment_shoper", staff == null ? "" : staff.getString("truename"));
        d.put("is_admin", isAdmin(reg, o));
        d.put("sorser_id", o.getString("sorser_id"));
        d.put("sorser_name", o.getString("member_name"));
        JSONObject m = db.find("members", "sorser_id", o.getString("sorser_id"));
        d.put("card", m == null ? "" : m.getString("card"));
        d.put("goods_amount", o.getString("goods_amount"));
        d.put("goods_total", o.getString("goods_amount"));
        d.put("order_amount", o.getString("order_amount"));
        d.put("shop_dis", o.getString("shop_dis") == null ? "10" : o.getString("shop_dis"));
        d.put("integral", o.getString("integral") == null ? "0" : o.getString("integral"));
        d.put("integral_amount", o.getString("integral_amount") == null ? "0.00" : o.getString("integral_amount"));
        d.put("payment_code", o.getString("payment_code"));
        d.put("payment_name", payName(o.getString("payment_code")));
        d.put("add_time", Db.date(o, "yyyy-MM-dd HH:mm:ss"));
        d.put("payment_time", o.getString("payment_time") == null ? "" : fmt(o.getString("payment_time")));
        d.put("refund_state", voided(o) ? "1" : "0");
        d.put("refund_time", o.getString("refund_time") == null ? "" : fmt(o.getString("refund_time")));
        d.put("remark", o.getString("remark") == null ? "" : o.getString("remark"));
        d.put("suda_type", o.getString("suda_type") == null ? "0" : o.getString("suda_type"));
        d.put("together", parts(o));
        return d;
    }

    private static String isAdmin(Registry reg, JSONObject o) {
        JSONObject acc = reg.db.find("shopers", "shoper_id", o.getString("shoper_id"));
        return acc == null ? "0" : acc.getString("manage");
    }

    private static JSONObject order(Db db, Req r) {
        JSONObject o = db.need("orders", "order_id", r.need("order_id"), "订单不存在");
        if (!r.shopId().equals(o.getString("shop_id"))) throw new Refusal("订单不存在");
        return o;
    }

    private static JSONObject cart(Registry reg, Req r) {
        Db db = reg.db;
        List<JSONObject> lines = db.rows("carts", c -> mine(r, c));
        JSONObject s = db.find("shops", "shop_id", r.shopId());
        JSONArray common = new JSONArray();
        JSONArray gift = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal count = BigDecimal.ZERO;
        for (JSONObject c : lines) {
            JSONObject g = db.find("goods", "cg_id", c.getString("cg_id"));
            if (g == null) continue;
            JSONObject o = new JSONObject(true);
            o.put("cart_id", c.getString("cart_id"));
            o.put("c_id", g.getString("c_id"));
            o.put("cg_id", g.getString("cg_id"));
            o.put("goods_id", g.getString("cg_id"));
            o.put("shop_id", c.getString("shop_id"));
            o.put("shop_name", s == null ? "" : s.getString("shop_name"));
            o.put("shoper_id", c.getString("shoper_id"));
            o.put("goods_name", g.getString("goods_name"));
            o.put("goods_price", g.getString("goods_price"));
            o.put("goods_num", c.getString("goods_num"));
            o.put("goods_image", reg.url(g.getString("goods_image")));
            o.put("type", 0);
            if (gift(c)) {
                gift.add(o);
                continue;
            }
            common.add(o);
            count = count.add(Db.money(c.getString("goods_num")));
            total = total.add(Db.money(g.getString("goods_price")).multiply(Db.money(c.getString("goods_num"))));
        }
        JSONObject d = new JSONObject(true);
        d.put("goods_num", count.stripTrailingZeros().toPlainString());
        d.put("cart_all_price", money(total));
        d.put("common", common);
        d.put("gift", gift);
        d.put("bl_list", new JSONArray());
        return d;
    }

    private static JSONObject cartRow(Db db, Req r, String cgId) {
        for (JSONObject c : db.rows("carts", c -> mine(r, c) && !gift(c) && cgId.equals(c.getString("cg_id")))) return c;
        JSONObject c = new JSONObject(true);
        c.put("shop_id", r.shopId());
        c.put("shoper_id", r.account().getString("shoper_id"));
        c.put("cg_id", cgId);
        c.put("goods_num", "0");
        return db.add("carts", "cart_id", c);
    }

    private static boolean mine(Req r, JSONObject c) {
        return r.shopId().equals(c.getString("shop_id")) && r.account().getString("shoper_id").equals(c.getString("shoper_id"));
    }

    private static boolean gift(JSONObject cartLine) {
        return "1".equals(cartLine.getString("gift"));
    }

    /** Paid: completed at the till, or on account and paid later. */
    static boolean paid(JSONObject o) {
        return o.getIntValue("state") == DONE || o.getIntValue("state") == ENTERED;
    }

    /** The staff the bill's performance is split among (the app's part list as sent), "0" when it is not split. */
    static String together(JSONObject o) {
        String t = o.getString("together");
        return t == null || t.isEmpty() || "[]".equals(t) ? "0" : t;
    }

    /** The store's split rule: "0" off, "1" 按比例分成 (set1 to the bill's opener, set2 to the rest), "2" 自由分成. */
    static String splitRule(JSONObject shop) {
        return shop == null || shop.getString("together") == null ? "1" : shop.getString("together");
    }

    /** Keeps the bill's split as sent; under 按比例分成 the staff picked share the store's set2 tenths evenly. */
    private static void split(Db db, JSONObject o, String part) {
        JSONObject shop = db.find("shops", "shop_id", o.getString("shop_id"));
        o.put("together", part);
        if (!"1".equals(splitRule(shop)) || "0".equals(together(o))) return;
        JSONArray a = com.alibaba.fastjson.JSON.parseArray(part);
        BigDecimal each = Db.money(shop == null || shop.getString("together_set2") == null ? "1" : shop.getString("together_set2"))
                .divide(BigDecimal.valueOf(a.size()), 2, RoundingMode.HALF_UP);
        for (Object x : a) ((JSONObject) x).put("scale", each.stripTrailingZeros().toPlainString());
        o.put("together", a.toJSONString());
    }

    /** The split (sorser_id, sorser_name, scale in tenths of the bill), each with its share of the bill as price. */
    static JSONArray parts(JSONObject o) {
        JSONArray a = "0".equals(together(o)) ? new JSONArray() : com.alibaba.fastjson.JSON.parseArray(together(o));
        for (Object x : a) {
            JSONObject p = (JSONObject) x;
            p.put("price", money(Db.money(o.getString("order_amount")).multiply(Db.money(p.getString("scale"))).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP)));
        }
        return a;
    }

    static boolean voided(JSONObject o) {
        return "1".equals(o.getString("refund_state"));
    }

    /** Points worth one yuan: the company's 积分抵现 rule. */
    private static String integralScale(Db db, JSONObject o) {
        return rule(db, o, "buy").getString("integral");
    }

    /** One of the point rules of the order's company (integral_setting: full, expense, card_int, buy). */
    private static JSONObject rule(Db db, JSONObject o, String type) {
        JSONObject c = db.find("companies", "c_id", o.getString("c_id"));
        for (Object x : MemberRoutes.integralSetting(c == null ? new JSONObject() : c)) {
            if (type.equals(((JSONObject) x).getString("type"))) return (JSONObject) x;
        }
        return new JSONObject();
    }

    /** Points a paid bill earns: 消费送积分 one per its money (yuan), 满送积分 its give once the bill reaches its money. */
    private static int earned(Db db, JSONObject o) {
        BigDecimal amount = Db.money(o.getString("order_amount"));
        JSONObject expense = rule(db, o, "expense"), full = rule(db, o, "full");
        int n = 0;
        if ("1".equals(expense.getString("use")) && Db.money(expense.getString("money")).signum() > 0) {
            n += amount.divideToIntegralValue(Db.money(expense.getString("money"))).intValue();
        }
        if ("1".equals(full.getString("use")) && Db.money(full.getString("money")).signum() > 0 && amount.compareTo(Db.money(full.getString("money"))) >= 0) {
            n += Db.money(full.getString("give")).intValue();
        }
        return n;
    }

    private static String orderName(JSONObject o) {
        JSONArray g = o.getJSONArray("goods");
        if (g == null || g.isEmpty()) return String.valueOf(o.getString("remark") == null || o.getString("remark").isEmpty() ? "自定义收款" : o.getString("remark"));
        String first = g.getJSONObject(0).getString("goods_name");
        return g.size() > 1 ? first + " 等" + g.size() + "件" : first;
    }

    static String payName(String code) {
        return switch (String.valueOf(code)) {
            case "alipay", "ialipay" -> "支付宝";
            case "wxpay", "iwxpay" -> "微信";
            case "pos" -> "刷卡";
            case "money" -> "现金";
            case "bank", "card" -> "储值卡";
            default -> "";
        };
    }

    private static String fmt(String epoch) {
        JSONObject t = new JSONObject();
        t.put("add_time", epoch);
        return Db.date(t, "yyyy-MM-dd HH:mm:ss");
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
