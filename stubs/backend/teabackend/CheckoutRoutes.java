// Stand-in backend (tests and local runs only): checkout routes (cashier goods, cart, orders, pay
// steps, bill records) and the fast-arrival (速达) import routes, computed from the records.
// Scan payments (alipay_saoma / wx_saoma / *_tiaoma) stay unpaid: the app then polls check_pay,
// which answers "success" only after a test's TeaBackend.setPaid.
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class CheckoutRoutes {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private CheckoutRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // cashier goods: the shop's listed stock grouped by goods group
        reg.on("shop_goods&of=shop_goods_list", r -> {
            String shop = r.shopId();
            JSONArray groups = new JSONArray();
            List<String> names = new ArrayList<>();
            for (JSONObject g : db.rows("goods_groups")) {
                JSONArray goods = new JSONArray();
                for (JSONObject s : db.rows("stock", x -> shop.equals(x.getString("shop_id")) && "1".equals(x.getString("goods_state")))) {
                    JSONObject cg = db.find("goods", "cg_id", s.getString("cg_id"));
                    if (cg == null || !g.getString("class_id").equals(cg.getString("class_id"))) continue;
                    JSONObject o = new JSONObject(true);
                    o.put("goods_id", cg.getString("cg_id"));
                    o.put("cg_id", cg.getString("cg_id"));
                    o.put("shop_goods_id", s.getString("stock_id"));
                    o.put("good_name", cg.getString("goods_name"));
                    o.put("image", reg.url(cg.getString("goods_image")));
                    o.put("price", cg.getString("goods_price"));
                    o.put("goods_storage", s.getString("goods_storage"));
                    o.put("goods_num", "0");
                    o.put("num", "0");
                    o.put("good_num", "");
                    o.put("bl_quota", "");
                    goods.add(o);
                }
                JSONObject grp = new JSONObject(true);
                grp.put("name", g.getString("name"));
                grp.put("id", g.getString("class_id"));
                grp.put("class_id", g.getString("class_id"));
                grp.put("goods", goods);
                groups.add(grp);
                names.add(g.getString("name"));
            }
            JSONObject d = new JSONObject(true);
            d.put("company_goods", db.companyRows("goods", r).isEmpty() ? "0" : "1");
            d.put("manager", r.account().getString("manage"));
            d.put("time", Db.now());
            d.put("class_list", names);
            d.put("store_list", groups);
            return d;
        });

        // cart: "common" and "gift" are "id|num," lists that replace those parts of the caller's cart
        reg.on("shopping&of=cart_add", r -> {
            if (!r.has("common") && !r.has("bundling") && !r.has("gift")) throw new Refusal("请选择商品");
            if (r.has("bundling")) {
                for (String[] p : pairs(r.get("bundling"))) db.need("bundlings", "bl_id", p[0], "套餐不存在");
            }
            List<JSONObject> add = new ArrayList<>();
            for (String[] p : pairs(r.get("common"))) {
                JSONObject s = db.need("stock", "stock_id", p[0], "商品不存在");
                if (Db.money(p[1]).compareTo(Db.money(s.getString("goods_storage"))) > 0) throw new Refusal("库存不足");
                add.add(cartRow(r, "common", s.getString("cg_id"), p[1]));
            }
            for (String[] p : pairs(r.get("gift"))) {
                db.need("goods", "cg_id", p[0], "商品不存在");
                add.add(cartRow(r, "gift", p[0], p[1]));
            }
            String kind = r.has("gift") ? "gift" : "common";
            db.table("carts").removeAll(cart(db, r, kind));
            for (JSONObject row : add) db.add("carts", "cart_id", row);
            return ok("加入成功");
        });

        reg.on("shopping&of=cart_list", r -> {
            JSONArray common = new JSONArray();
            JSONArray gift = new JSONArray();
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal count = BigDecimal.ZERO;
            for (JSONObject c : cart(db, r, null)) {
                JSONObject o = cartGoods(reg, c);
                if ("gift".equals(c.getString("kind"))) {
                    gift.add(o);
                } else {
                    common.add(o);
                    total = total.add(Db.money(o.getString("goods_price")).multiply(Db.money(o.getString("goods_num"))));
                    count = count.add(Db.money(o.getString("goods_num")));
                }
            }
            JSONObject d = new JSONObject(true);
            d.put("goods_num", count.stripTrailingZeros().toPlainString());
            d.put("cart_all_price", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
            d.put("common", common);
            d.put("gift", gift);
            d.put("bl_list", new JSONArray());
            return d;
        });

        reg.on("shopping&of=cart_clear", r -> {
            db.table("carts").removeAll(cart(db, r, null));
            return ok("清除成功");
        });

        // the app sends the cart id in "type" and the new number in "cart_id"
        reg.on("shopping&of=cart_edit", r -> {
            JSONObject c = db.need("carts", "cart_id", r.get("type"), "购物车商品不存在");
            if (Db.money(r.get("cart_id")).signum() <= 0) {
                db.table("carts").remove(c);
            } else {
                c.put("goods_num", r.get("cart_id"));
            }
            return ok("修改成功");
        });

        reg.on("shop_goods&of=info", r -> {
            JSONObject cg = db.need("goods", "cg_id", r.need("goods_id"), "商品不存在");
            JSONObject s = db.rows("stock", x -> r.shopId().equals(x.getString("shop_id")) && cg.getString("cg_id").equals(x.getString("cg_id")))
                    .stream().findFirst().orElse(null);
            JSONObject info = Db.without(cg);
            info.put("goods_id", cg.getString("cg_id"));
            info.put("goods_image", reg.url(cg.getString("goods_image")));
            info.put("goods_storage", s == null ? "0" : s.getString("goods_storage"));
            JSONObject d = new JSONObject(true);
            d.put("goods_info", info);
            return d;
        });

        reg.on("marketing&of=bundling_info", r -> Db.without(db.need("bundlings", "bl_id", r.need("bl_id"), "套餐不存在")));

        // an order from the cart (the cart is emptied), or a custom amount without goods
        reg.on("shopping&of=buy_step1", r -> {
            List<JSONObject> items = cart(db, r, null);
            if (items.isEmpty()) throw new Refusal("购物车为空");
            JSONArray goods = new JSONArray();
            JSONArray gift = new JSONArray();
            for (JSONObject c : items) ("gift".equals(c.getString("kind")) ? gift : goods).add(cartGoods(reg, c));
            BigDecimal amount = BigDecimal.ZERO;
            for (Object o : goods) amount = amount.add(Db.money(((JSONObject) o).getString("goods_price")).multiply(Db.money(((JSONObject) o).getString("goods_num"))));
            JSONObject order = newOrder(db, r, amount, "");
            order.put("goods", goods);
            order.put("gift", gift);
            db.table("carts").removeAll(items);
            return stepAnswer(db, order);
        });

        reg.on("shop_buy&of=buy_step1", r -> {
            BigDecimal amount = Db.money(r.get("order_amount"));
            if (amount.signum() <= 0) throw new Refusal("请输入正确的金额");
            return stepAnswer(db, newOrder(db, r, amount, r.get("remark")));
        });

        // a pending (debt) order opened for settling
        reg.on("shopping&of=debt_info", r -> {
            JSONObject o = order(db, r);
            JSONObject d = stepAnswer(db, o);
            d.put("order_info", info(db, o));
            return d;
        });

        reg.on("shopping&of=order_debt", r -> {
            JSONObject o = order(db, r);
            if (!"10".equals(o.getString("order_state"))) throw new Refusal("订单状态错误");
            o.put("debt", "1");
            return ok("挂账成功");
        });

        // member, price, discount, points, remark, staff, pay way, cancel
        reg.on("shop_order&of=change_state", r -> {
            JSONObject o = order(db, r);
            if (!"10".equals(o.getString("order_state"))) throw new Refusal("订单已结束");
            switch (r.get("state_type")) {
                case "order_user":
                    JSONObject m = db.need("members", "sorser_id", r.need("sorser_id"), "会员不存在");
                    JSONObject grade = db.find("grades", "grade_id", m.getString("grade_id"));
                    o.put("sorser_id", m.getString("sorser_id"));
                    o.put("member_name", m.getString("member_name"));
                    o.put("shop_dis", grade == null ? "10" : grade.getString("grade_dis"));
                    price(o);
                    break;
                case "order_price":
                    if (r.has("shop_dis")) {
                        BigDecimal dis = Db.money(r.get("shop_dis"));
                        if (dis.signum() <= 0 || dis.compareTo(BigDecimal.TEN) > 0) throw new Refusal("折扣应在0到10之间");
                        o.put("shop_dis", r.get("shop_dis"));
                        price(o);
                    } else {
                        BigDecimal amount = Db.money(r.get("order_amount"));
                        if (amount.signum() < 0) throw new Refusal("请输入正确的金额");
                        o.put("order_amount", money(amount));
                        BigDecimal goods = Db.money(o.getString("goods_amount"));
                        o.put("shop_dis", goods.signum() == 0 ? "10" : amount.multiply(BigDecimal.TEN).divide(goods, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
                    }
                    break;
                case "order_integral":
                    JSONObject mem = db.need("members", "member_id", r.need("sorser_id"), "会员不存在");
                    int points = r.num("integral", -1);
                    if (points < 0 || points > mem.getIntValue("integral")) throw new Refusal("积分不足");
                    o.put("integral", String.valueOf(points));
                    o.put("integral_amount", money(BigDecimal.valueOf(points).divide(BigDecimal.valueOf(SCALE), 2, RoundingMode.DOWN)));
                    price(o);
                    break;
                case "order_remark":
                    o.put("remark", r.get("remark"));
                    break;
                case "order_part":
                    o.put("part", r.get("part"));
                    break;
                case "payment_code":
                    o.put("payment_code", r.need("pay_code"));
                    break;
                case "order_cancel":
                    o.put("order_state", "0");
                    break;
                default:
                    throw new Refusal("未知的操作");
            }
            JSONObject d = new JSONObject(true);
            d.put("order_amount", o.getString("order_amount"));
            d.put("shop_dis", o.getString("shop_dis"));
            d.put("integral_amount", o.getString("integral_amount"));
            return d;
        });

        // paying: scan pay answers the way a payment service would before the customer pays
        reg.on("shop_order&of=order_pay_step", r -> {
            JSONObject o = order(db, r);
            if (!"10".equals(o.getString("order_state"))) throw new Refusal("订单已结束");
            String code = r.get("pay_code");
            JSONObject d = new JSONObject(true);
            switch (code) {
                case "alipay_saoma": {
                    JSONObject p = new JSONObject(true);
                    p.put("code", "10000");
                    p.put("qr_code", reg.backend.baseUrl() + "pay/" + o.getString("order_id"));
                    d.put("alipay_trade_precreate_response", p);
                    return d;
                }
                case "wx_saoma":
                    d.put("code_url", reg.backend.baseUrl() + "pay/" + o.getString("order_id"));
                    return d;
                case "alipay_tiaoma": {
                    JSONObject p = new JSONObject(true);
                    p.put("code", "10003");
                    p.put("msg", "等待用户付款");
                    d.put("alipay_trade_pay_response", p);
                    return d;
                }
                case "wx_tiaoma":
                    d.put("err_code_des", "需要用户输入支付密码");
                    return d;
                default:
                    break;
            }
            // recorded by the cashier: cash, card terminal, own QR codes, stored value
            String way = o.getString("payment_code");
            if ("bank".equals(way)) {
                JSONObject m = db.need("members", "sorser_id", o.getString("sorser_id"), "请选择会员");
                BigDecimal left = Db.money(m.getString("balance")).subtract(Db.money(o.getString("order_amount")));
                if (left.signum() < 0) throw new Refusal("储值卡余额不足");
                m.put("balance", money(left));
            }
            if (Db.money(o.getString("integral")).signum() > 0) {
                JSONObject m = db.find("members", "sorser_id", o.getString("sorser_id"));
                if (m != null) m.put("integral", String.valueOf(m.getIntValue("integral") - o.getIntValue("integral")));
            }
            for (Object g : o.getJSONArray("goods") == null ? new JSONArray() : o.getJSONArray("goods")) {
                JSONObject gj = (JSONObject) g;
                for (JSONObject s : db.rows("stock", x -> o.getString("shop_id").equals(x.getString("shop_id")) && gj.getString("cg_id").equals(x.getString("cg_id")))) {
                    s.put("goods_storage", Db.money(s.getString("goods_storage")).subtract(Db.money(gj.getString("goods_num"))).stripTrailingZeros().toPlainString());
                }
            }
            o.put("order_state", "40");
            o.put("payment_time", r.has("time") ? r.get("time") : Db.date(o, "yyyy-MM-dd HH:mm:ss"));
            o.put("payment_shoper", r.account().getString("truename"));
            d.put("data", "支付成功");
            return d;
        });

        reg.on("shop_order&of=shop_order_detail", r -> {
            JSONObject o = order(db, r);
            JSONObject d = new JSONObject(true);
            d.put("order_info", info(db, o));
            d.put("goods_list", o.getJSONArray("goods") == null ? new JSONArray() : o.getJSONArray("goods"));
            d.put("gift", o.getJSONArray("gift") == null ? new JSONArray() : o.getJSONArray("gift"));
            JSONObject shop = db.find("shops", "shop_id", o.getString("shop_id"));
            d.put("sudaId", shop == null ? "" : shop.getString("suda_id"));
            return d;
        });

        reg.on("shop_order&of=refund", r -> {
            JSONObject o = order(db, r);
            if ("1".equals(o.getString("refund_state"))) throw new Refusal("订单已退款");
            o.put("refund_state", "1");
            o.put("refund_time", nowText("yyyy-MM-dd HH:mm:ss"));
            return ok("退款成功");
        });

        // bill records of a month ("yyyy-MM"): type 1 all, 2 debts, 3 settled, 4 split, 5 cancelled
        reg.on("shop_order&of=shop_order_list", r -> {
            String month = r.get("time", nowText("yyyy-MM"));
            String type = r.get("type", "1");
            List<JSONObject> mine = db.shopRows("orders", r);
            mine.sort((a, b) -> Long.compare(Db.time(b), Db.time(a)));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : mine) {
                int st = state(o);
                boolean in = Db.date(o, "yyyy-MM").equals(month) && switch (type) {
                    case "2" -> st == 2;
                    case "3" -> st == 3;
                    case "4" -> !"0".equals(o.getString("together") == null ? "0" : o.getString("together"));
                    case "5" -> st == 0;
                    default -> true;
                };
                if (!in) continue;
                JSONObject x = new JSONObject(true);
                x.put("order_id", o.getString("order_id"));
                x.put("order_name", o.getString("member_name"));
                x.put("week", WEEK[java.time.Instant.ofEpochSecond(Db.time(o)).atZone(Db.ZONE).getDayOfWeek().getValue() - 1]);
                x.put("add_time", Db.date(o, "MM-dd HH:mm"));
                x.put("order_amount", o.getString("order_amount"));
                x.put("order_state", o.getString("order_state"));
                x.put("payment_code", o.getString("payment_code"));
                x.put("order_type", "1");
                x.put("refund_state", o.getString("refund_state") == null ? "0" : o.getString("refund_state"));
                x.put("together", "0");
                x.put("state", st);
                rows.add(x);
            }
            List<String> months = months(db.shopRows("orders", r));
            return Page.of(rows, r, l -> {
                JSONObject d = new JSONObject(true);
                d.put("order_group_list", l);
                d.put("monarr", months);
                return d;
            });
        });

        // takings of a month by pay way
        reg.on("shop_stat&of=pay_order_stat", r -> {
            String month = r.get("time", nowText("yyyy-MM"));
            List<JSONObject> paid = db.shopRows("orders", r).stream()
                    .filter(o -> state(o) == 3 && Db.date(o, "yyyy-MM").equals(month)).collect(Collectors.toList());
            String total = Db.sum(paid, "order_amount");
            JSONArray stat = new JSONArray();
            for (String way : paid.stream().map(o -> o.getString("payment_code")).collect(Collectors.toCollection(LinkedHashSet::new))) {
                List<JSONObject> of = paid.stream().filter(o -> way.equals(o.getString("payment_code"))).collect(Collectors.toList());
                JSONObject s = new JSONObject(true);
                s.put("payment_code", way);
                s.put("payment_name", payName(way));
                s.put("pay_code_amounts", Db.sum(of, "order_amount"));
                s.put("scale", Db.money(total).signum() == 0 ? "0" : Db.money(Db.sum(of, "order_amount")).multiply(BigDecimal.valueOf(100)).divide(Db.money(total), 2, RoundingMode.HALF_UP).toPlainString());
                stat.add(s);
            }
            JSONObject d = new JSONObject(true);
            d.put("total", total);
            d.put("monarr", months(db.shopRows("orders", r)));
            d.put("order_stat", stat);
            d.put("order_type", new JSONArray());
            d.put("class_stat", new JSONArray());
            return d;
        });

        // fast arrival (速达): the order as the partner system would take it, its traders, imports
        reg.on("butt_suda&of=oneStep", r -> {
            JSONObject o = order(db, r);
            if (state(o) != 3) throw new Refusal("订单未结账");
            JSONObject d = new JSONObject(true);
            d.put("billcode", o.getString("order_sn"));
            d.put("billdate", Db.date(o, "yyyy-MM-dd"));
            d.put("opid", o.getString("shoper_id"));
            d.put("opname", o.getString("payment_shoper"));
            d.put("amount", o.getString("order_amount"));
            JSONObject pay = new JSONObject(true);
            pay.put("payname", payName(o.getString("payment_code")));
            pay.put("typename", o.getString("member_name"));
            JSONObject m = db.find("members", "sorser_id", o.getString("sorser_id"));
            pay.put("checkno", m == null ? "" : m.getString("card"));
            pay.put("payRemark", "");
            pay.put("amount", o.getString("order_amount"));
            d.put("pay", pay);
            JSONArray goods = new JSONArray();
            for (Object g : o.getJSONArray("goods") == null ? new JSONArray() : o.getJSONArray("goods")) {
                JSONObject gj = (JSONObject) g;
                JSONObject cg = db.find("goods", "cg_id", gj.getString("cg_id"));
                JSONObject x = new JSONObject(true);
                x.put("goodsid", gj.getString("cg_id"));
                x.put("goods_serial", cg == null ? "" : cg.getString("goods_serial"));
                x.put("goods_name", gj.getString("goods_name"));
                x.put("goods_num", gj.getString("goods_num"));
                x.put("goods_price", gj.getString("goods_price"));
                x.put("goods_image", reg.url(cg == null ? "" : cg.getString("goods_image")));
                x.put("islargess", "0");
                x.put("suda_goods", "0");
                goods.add(x);
            }
            d.put("suda_goods", "0");
            d.put("event", "0");
            d.put("remark", o.getString("remark"));
            d.put("shop_dis", o.getString("shop_dis") == null ? "10" : o.getString("shop_dis"));
            d.put("payList", db.rows("suda_paymethods"));
            d.put("goods_list", goods);
            d.put("acList", db.rows("suda_accounts"));
            return d;
        });

        reg.on("butt_suda&of=getTraderList", r -> {
            String kw = r.get("keyword");
            List<JSONObject> rows = db.rows("suda_traders", t -> kw.isEmpty() || t.getString("name").contains(kw));
            return Page.of(rows, r);
        });

        reg.on("butt_suda&of=add", r -> {
            JSONObject o = order(db, r);
            if (db.find("suda_orders", "order_id", o.getString("order_id")) != null) throw new Refusal("订单已导入速达");
            JSONObject way = db.need("suda_paymethods", "paymethodid", r.need("paymethodid"), "请选择收款方式");
            boolean back = "2".equals(r.get("type"));
            if (back) db.need("suda_traders", "traderid", r.need("traderid"), "请选择往来单位");
            JSONObject s = new JSONObject(true);
            s.put("order_id", o.getString("order_id"));
            s.put("type", back ? "2" : "1");
            s.put("billcode", "SD" + o.getString("order_sn"));
            s.put("paymentname", way.getString("name"));
            s.put("totalMoney", r.get("totalMoney"));
            s.put("prices", r.get("prices"));
            s.put("traderid", r.get("traderid"));
            s.put("accountid", r.get("accountid"));
            s.put("remark", r.get("remark"));
            s.put("add_time", String.valueOf(Db.now()));
            db.add("suda_orders", "billid", s);
            o.put("suda_type", s.getString("type"));
            return ok("导入成功");
        });

        reg.on("butt_suda&of=getSudaOrder", r -> {
            JSONObject o = order(db, r);
            JSONObject s = db.need("suda_orders", "order_id", o.getString("order_id"), "订单未导入速达");
            JSONObject trader = db.find("suda_traders", "traderid", s.getString("traderid"));
            JSONObject sale = new JSONObject(true);
            sale.put("billid", s.getString("billid"));
            sale.put("billcode", s.getString("billcode"));
            sale.put("billdate", Db.date(s, "yyyy-MM-dd"));
            sale.put("opname", o.getString("payment_shoper"));
            sale.put("checkorname", o.getString("payment_shoper"));
            sale.put("paymentname", s.getString("paymentname"));
            sale.put("tradername", trader == null ? "" : trader.getString("name"));
            sale.put("totalMoney", s.getString("totalMoney"));
            sale.put("payamt", s.getString("totalMoney"));
            sale.put("disc", o.getString("shop_dis") == null ? "10" : o.getString("shop_dis"));
            sale.put("billstate", "1");
            sale.put("remark", s.getString("remark"));
            JSONArray detail = new JSONArray();
            for (String[] p : pairs(s.getString("prices"))) {
                JSONObject cg = db.find("goods", "cg_id", p[0]);
                JSONObject x = new JSONObject(true);
                x.put("billid", s.getString("billid"));
                x.put("goodsid", p[0]);
                x.put("name", cg == null ? "" : cg.getString("goods_name"));
                x.put("code", cg == null ? "" : cg.getString("goods_serial"));
                x.put("price", p[1]);
                for (Object g : o.getJSONArray("goods") == null ? new JSONArray() : o.getJSONArray("goods")) {
                    if (p[0].equals(((JSONObject) g).getString("cg_id"))) x.put("quantity", ((JSONObject) g).getString("goods_num"));
                }
                x.put("islargess", "0");
                x.put("goods_image", reg.url(cg == null ? "" : cg.getString("goods_image")));
                detail.add(x);
            }
            JSONObject d = new JSONObject(true);
            d.put("sale", sale);
            d.put("detail", detail);
            return d;
        });
    }

    /** Points worth one yuan. */
    private static final int SCALE = 100;

    /** "a|b,c|d," as pairs; empty entries skipped, a missing number refused. */
    private static List<String[]> pairs(String s) {
        List<String[]> out = new ArrayList<>();
        if (s == null) return out;
        for (String part : s.split(",")) {
            if (part.trim().isEmpty()) continue;
            String[] p = part.split("\\|");
            if (p.length != 2 || Db.money(p[1]).signum() <= 0) throw new Refusal("商品数量错误");
            out.add(new String[]{p[0].trim(), p[1].trim()});
        }
        return out;
    }

    private static JSONObject cartRow(Req r, String kind, String cgId, String num) {
        JSONObject c = new JSONObject(true);
        c.put("shop_id", r.shopId());
        c.put("shoper_id", r.account().getString("shoper_id"));
        c.put("kind", kind);
        c.put("cg_id", cgId);
        c.put("goods_num", num);
        return c;
    }

    /** The caller's cart at the shop (kind null = all of it). */
    private static List<JSONObject> cart(Db db, Req r, String kind) {
        String shoper = r.account().getString("shoper_id");
        return db.rows("carts", c -> r.shopId().equals(c.getString("shop_id")) && shoper.equals(c.getString("shoper_id"))
                && (kind == null || kind.equals(c.getString("kind"))));
    }

    private static JSONObject cartGoods(Registry reg, JSONObject c) {
        JSONObject cg = reg.db.find("goods", "cg_id", c.getString("cg_id"));
        JSONObject o = new JSONObject(true);
        o.put("cart_id", c.getString("cart_id"));
        o.put("shop_id", c.getString("shop_id"));
        o.put("cg_id", c.getString("cg_id"));
        o.put("goods_id", c.getString("cg_id"));
        o.put("goods_name", cg == null ? "" : cg.getString("goods_name"));
        o.put("goods_price", cg == null ? "0" : cg.getString("goods_price"));
        o.put("goods_image", reg.url(cg == null ? "" : cg.getString("goods_image")));
        o.put("goods_num", c.getString("goods_num"));
        return o;
    }

    private static JSONObject newOrder(Db db, Req r, BigDecimal amount, String remark) {
        JSONObject acc = r.account();
        JSONObject o = new JSONObject(true);
        o.put("c_id", acc.getString("c_id"));
        o.put("shop_id", r.shopId());
        o.put("sorser_id", "0");
        o.put("member_name", "散客");
        o.put("shoper_id", acc.getString("shoper_id"));
        o.put("goods_amount", money(amount));
        o.put("order_amount", money(amount));
        o.put("shop_dis", "10");
        o.put("integral", "0");
        o.put("integral_amount", "0.00");
        o.put("order_state", "10");
        o.put("payment_code", "money");
        o.put("refund_state", "0");
        o.put("remark", remark);
        o.put("add_time", String.valueOf(Db.now()));
        db.add("orders", "order_id", o);
        o.put("order_sn", Db.date(o, "yyyyMMdd") + o.getString("order_id"));
        return o;
    }

    /** What buy_step1 and debt_info answer: the order and the shop's pay settings. */
    private static JSONObject stepAnswer(Db db, JSONObject o) {
        JSONObject d = new JSONObject(true);
        d.put("order_id", o.getString("order_id"));
        d.put("payment_code", o.getString("payment_code"));
        d.put("together_set", "1");
        d.put("integral_set", "1");
        d.put("integral_scale", String.valueOf(SCALE));
        d.put("shop_order_total", o.getString("order_amount"));
        d.put("remark", o.getString("remark"));
        JSONObject set = new JSONObject(true);
        for (String k : new String[]{"pos", "money", "wxpay", "alipay", "card"}) set.put(k, "1");
        set.put("alicode_set", "1");
        set.put("alipay_code", "");
        set.put("wxcode_set", "1");
        set.put("wxpay_code", "");
        d.put("pay_set", set);
        return d;
    }

    /** order_info of a detail answer. */
    private static JSONObject info(Db db, JSONObject o) {
        JSONObject i = Db.without(o, "goods", "gift", "c_id", "debt", "part");
        i.put("state", state(o));
        i.put("add_time", Db.date(o, "yyyy-MM-dd HH:mm:ss"));
        i.put("sorser_name", o.getString("member_name"));
        i.put("payment_name", payName(o.getString("payment_code")));
        JSONObject shop = db.find("shops", "shop_id", o.getString("shop_id"));
        i.put("shop_name", shop == null ? "" : shop.getString("shop_name"));
        JSONObject shoper = db.find("shopers", "shoper_id", o.getString("shoper_id"));
        i.put("shoper_name", shoper == null ? "" : shoper.getString("truename"));
        i.put("is_admin", shoper == null ? "0" : shoper.getString("manage"));
        i.put("refund_state", o.getString("refund_state") == null ? "0" : o.getString("refund_state"));
        i.put("suda_type", o.getString("suda_type") == null ? "0" : o.getString("suda_type"));
        i.put("together", new JSONArray());
        return i;
    }

    private static JSONObject order(Db db, Req r) {
        JSONObject o = db.need("orders", "order_id", r.need("order_id"), "订单不存在");
        if (!r.shopId().equals(o.getString("shop_id"))) throw new Refusal("订单不存在");
        return o;
    }

    /** 0 cancelled, 2 open (debt), 3 settled. */
    private static int state(JSONObject o) {
        int s = o.getIntValue("order_state");
        return s == 0 ? 0 : s >= 20 ? 3 : 2;
    }

    /** order_amount = goods_amount × discount / 10 − points amount. */
    private static void price(JSONObject o) {
        BigDecimal v = Db.money(o.getString("goods_amount")).multiply(Db.money(o.getString("shop_dis"))).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP)
                .subtract(Db.money(o.getString("integral_amount")));
        o.put("order_amount", money(v.max(BigDecimal.ZERO)));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String payName(String code) {
        switch (String.valueOf(code)) {
            case "alipay": case "ialipay": return "支付宝";
            case "wxpay": case "iwxpay": return "微信";
            case "pos": return "刷卡";
            case "money": return "现金";
            case "bank": case "card": return "储值卡";
            default: return "其他";
        }
    }

    private static List<String> months(List<JSONObject> orders) {
        Set<String> m = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        m.add(nowText("yyyy-MM"));
        for (JSONObject o : orders) m.add(Db.date(o, "yyyy-MM"));
        return new ArrayList<>(m);
    }

    private static String nowText(String pattern) {
        JSONObject t = new JSONObject();
        t.put("add_time", String.valueOf(Db.now()));
        return Db.date(t, pattern);
    }

    private static JSONObject ok(String message) {
        JSONObject d = new JSONObject(true);
        d.put("data", message);
        return d;
    }
}
