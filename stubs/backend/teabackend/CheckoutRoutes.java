// Stand-in backend (tests and local runs only): the checkout routes OrderRoutes leaves out (goods
// detail at the till, package detail, takings by pay way) and the fast-arrival (速达) routes: the
// settled order as the partner system takes it, its traders and pay ways, imports and their detail.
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
    private CheckoutRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // the order's report file (the detail screens save it as a PDF and share it): one page
        // with the order number, its goods count and amounts
        reg.on("shop_order_pdf&of=shop_order_pdf", r -> {
            JSONObject o = db.need("orders", "order_id", r.need("order_id"), "订单不存在");
            List<String> lines = new ArrayList<>();
            lines.add("Order " + o.getString("order_sn"));
            lines.add("Goods " + Db.money(o.getString("goods_amount")).toPlainString());
            lines.add("Amount " + Db.money(o.getString("order_amount")).toPlainString());
            JSONArray goods = o.getJSONArray("goods");
            lines.add("Items " + (goods == null ? 0 : goods.size()));
            return pdf(lines);
        });

        // one goods line of the till (RecGoodInfoObj)
        reg.on("shop_goods&of=info", r -> {
            JSONObject cg = db.need("goods", "cg_id", r.need("goods_id"), "商品不存在");
            JSONObject group = db.find("goods_groups", "class_id", cg.getString("class_id"));
            JSONObject shop = db.find("shops", "shop_id", r.shopId());
            JSONObject info = Db.without(cg, "goods_image");
            info.put("goods_id", cg.getString("cg_id"));
            info.put("good_name", cg.getString("goods_name"));
            info.put("price", cg.getString("goods_price"));
            info.put("good_class_id", cg.getString("class_id"));
            info.put("goods_class_name", group == null ? "" : group.getString("name"));
            info.put("shop_name", shop == null ? "" : shop.getString("shop_name"));
            info.put("goods_storage", GoodsRoutes.storage(db, cg.getString("cg_id"), r.shopId()).toPlainString());
            JSONArray images = new JSONArray();
            images.add(reg.url(cg.getString("goods_image")));
            info.put("goods_image", images);
            info.put("image", images);
            JSONObject d = new JSONObject(true);
            d.put("goods_info", info);
            return d;
        });

        // a package (bundlings records)
        reg.on("marketing&of=bundling_info", r -> {
            JSONObject d = new JSONObject(true);
            d.put("b_info", MarketRoutes.row(reg, db.need("bundlings", "bl_id", r.need("bl_id"), "套餐不存在")));
            return d;
        });

        // takings of a month by pay way
        reg.on("shop_stat&of=pay_order_stat", r -> {
            String month = r.get("time", nowText("yyyy-MM"));
            List<JSONObject> paid = db.shopRows("orders", r).stream()
                    .filter(o -> settled(o) && Db.date(o, "yyyy-MM").equals(month)).collect(Collectors.toList());
            String total = Db.sum(paid, "order_amount");
            JSONArray stat = new JSONArray();
            for (String way : paid.stream().map(o -> o.getString("payment_code")).collect(Collectors.toCollection(LinkedHashSet::new))) {
                List<JSONObject> of = paid.stream().filter(o -> way.equals(o.getString("payment_code"))).collect(Collectors.toList());
                JSONObject s = new JSONObject(true);
                s.put("payment_code", way);
                s.put("payment_name", OrderRoutes.payName(way));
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
            if (!settled(o)) throw new Refusal("订单未结账");
            JSONObject d = new JSONObject(true);
            d.put("billcode", o.getString("order_sn"));
            d.put("billdate", Db.date(o, "yyyy-MM-dd"));
            d.put("opid", o.getString("shoper_id"));
            d.put("opname", staffName(db, o));
            d.put("amount", o.getString("order_amount"));
            JSONObject pay = new JSONObject(true);
            pay.put("payname", OrderRoutes.payName(o.getString("payment_code")));
            pay.put("typename", o.getString("member_name"));
            JSONObject m = db.find("members", "sorser_id", o.getString("sorser_id"));
            pay.put("checkno", m == null ? "" : m.getString("card"));
            pay.put("payRemark", "");
            pay.put("amount", o.getString("order_amount"));
            d.put("pay", pay);
            JSONArray goods = new JSONArray();
            for (String list : new String[]{"goods", "gift"}) {
                for (Object g : o.getJSONArray(list) == null ? new JSONArray() : o.getJSONArray(list)) {
                    JSONObject gj = (JSONObject) g;
                    JSONObject cg = db.find("goods", "cg_id", gj.getString("cg_id"));
                    JSONObject x = new JSONObject(true);
                    x.put("goodsid", gj.getString("cg_id"));
                    x.put("goods_serial", cg == null ? "" : cg.getString("goods_serial"));
                    x.put("goods_name", gj.getString("goods_name"));
                    x.put("goods_num", gj.getString("goods_num"));
                    x.put("goods_price", gj.getString("goods_price"));
                    x.put("goods_image", reg.url(cg == null ? "" : cg.getString("goods_image")));
                    // the bill's gifts come as gift rows ("1")
                    x.put("islargess", "gift".equals(list) ? "1" : "0");
                    x.put("suda_goods", matched(cg));
                    goods.add(x);
                }
            }
            // "1" when some goods is not matched
            d.put("suda_goods", goods.stream().anyMatch(g -> "0".equals(((JSONObject) g).getString("suda_goods"))) ? "1" : "0");
            d.put("event", "0");
            d.put("remark", o.getString("remark"));
            d.put("shop_dis", o.getString("shop_dis") == null ? "10" : o.getString("shop_dis"));
            d.put("payList", db.rows("suda_paymethods"));
            d.put("goods_list", goods);
            d.put("acList", db.rows("suda_accounts"));
            return d;
        });

        // the app (FastPerModel) sends the page number as page and the page size as curpage
        reg.on("butt_suda&of=getTraderList", r -> {
            String kw = r.get("keyword");
            List<JSONObject> rows = db.rows("suda_traders", t -> kw.isEmpty() || t.getString("name").contains(kw));
            String no = r.get("page");
            r.params.put("page", r.get("curpage"));
            r.params.put("curpage", no);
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
            s.put("paymethodid", way.getString("paymethodid"));
            s.put("paymentname", way.getString("name"));
            s.put("totalMoney", r.get("totalMoney"));
            s.put("payamt", r.get(back ? "moneys" : "money")); // the amount paid (back stage: moneys)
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
            sale.put("opname", staffName(db, o));
            sale.put("checkorname", staffName(db, o));
            sale.put("paymentname", s.getString("paymentname"));
            sale.put("tradername", trader == null ? "" : trader.getString("name"));
            sale.put("totalMoney", s.getString("totalMoney"));
            sale.put("payamt", s.getString("payamt"));
            JSONObject account = db.find("suda_accounts", "accountid", s.getString("accountid"));
            sale.put("accountname", account == null ? "" : account.getString("name"));
            JSONObject m = db.find("members", "sorser_id", o.getString("sorser_id"));
            sale.put("cardname", m == null ? "" : m.getString("member_name"));
            sale.put("cardcode", m == null ? "" : m.getString("card"));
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
            // the bill's gifts, at no price
            for (Object g : o.getJSONArray("gift") == null ? new JSONArray() : o.getJSONArray("gift")) {
                JSONObject cg = db.find("goods", "cg_id", ((JSONObject) g).getString("cg_id"));
                JSONObject x = new JSONObject(true);
                x.put("billid", s.getString("billid"));
                x.put("goodsid", ((JSONObject) g).getString("cg_id"));
                x.put("name", ((JSONObject) g).getString("goods_name"));
                x.put("code", cg == null ? "" : cg.getString("goods_serial"));
                x.put("price", "0.00");
                x.put("quantity", ((JSONObject) g).getString("goods_num"));
                x.put("islargess", "1");
                x.put("goods_image", reg.url(cg == null ? "" : cg.getString("goods_image")));
                detail.add(x);
            }
            JSONObject d = new JSONObject(true);
            d.put("sale", sale);
            d.put("detail", detail);
            return d;
        });
    }

    /** "a|b,c|d," as pairs; empty entries skipped, a malformed one refused. */
    private static List<String[]> pairs(String s) {
        List<String[]> out = new ArrayList<>();
        if (s == null) return out;
        for (String part : s.split(",")) {
            if (part.trim().isEmpty()) continue;
            String[] p = part.split("\\|");
            if (p.length != 2) throw new Refusal("商品价格错误");
            out.add(new String[]{p[0].trim(), p[1].trim()});
        }
        return out;
    }

    private static JSONObject order(Db db, Req r) {
        JSONObject o = db.need("orders", "order_id", r.need("order_id"), "订单不存在");
        if (!r.shopId().equals(o.getString("shop_id"))) throw new Refusal("订单不存在");
        return o;
    }

    /** Matched when the goods has the code the partner system knows it by: "1", else "0". */
    private static String matched(JSONObject cg) {
        return cg == null || cg.getString("goods_serial") == null || cg.getString("goods_serial").isEmpty() ? "0" : "1";
    }

    /** Settled and not voided (OrderRoutes' states). */
    private static boolean settled(JSONObject o) {
        return OrderRoutes.paid(o) && !OrderRoutes.voided(o);
    }

    private static List<String> months(List<JSONObject> orders) {
        Set<String> m = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        m.add(nowText("yyyy-MM"));
        for (JSONObject o : orders) m.add(Db.date(o, "yyyy-MM"));
        return new ArrayList<>(m);
    }

    private static String staffName(Db db, JSONObject o) {
        JSONObject staff = db.find("shopers", "shoper_id", o.getString("shoper_id"));
        return staff == null ? "" : staff.getString("truename");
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

    /** A one-page PDF of ASCII text lines (Helvetica), with its cross-reference table. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
