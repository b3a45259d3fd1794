// Stand-in backend (tests and local runs only): the purchase mall (suppliers' goods, cart, orders,
// addresses, pay steps) and the circle (posts, supplier news, comments, likes). Orders are paid
// only from the store's account balance (AccountRoutes) with its pay password, or when a test calls
// TeaBackend.setPaid(pay_sn); WeChat/Alipay answers carry the pay parameters and leave them unpaid.
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PurchaseRoutes {
    private PurchaseRoutes() {
    }

    static final int CANCELLED = 0, NEW = 10, PAID = 20, SENT = 30, DONE = 40;

    static String stateDesc(int state) {
        switch (state) {
            case NEW: return "待付款";
            case PAID: return "待发货";
            case SENT: return "待收货";
            case DONE: return "交易完成";
            default: return "已取消";
        }
    }

    /** A brand as the screens take it: its picture (brand_pic of the records) as brand_pic and brand_pic_url, both URLs. */
    static JSONObject brand(Registry reg, JSONObject b) {
        JSONObject o = Db.without(b);
        o.put("brand_pic", reg.url(b.getString("brand_pic")));
        o.put("brand_pic_url", o.getString("brand_pic"));
        return o;
    }

    /** Brands in groups by brand_initial, A to Z. */
    static JSONArray byInitial(Registry reg, List<JSONObject> brands) {
        Map<String, JSONArray> groups = new java.util.TreeMap<>();
        for (JSONObject b : brands) groups.computeIfAbsent(b.getString("brand_initial"), k -> new JSONArray()).add(brand(reg, b));
        return new JSONArray(new ArrayList<>(groups.values()));
    }

    /** "a|2,b|3," as id to count, in order. */
    static Map<String, Integer> pairs(String s) {
        Map<String, Integer> out = new LinkedHashMap<>();
        for (String p : s.split(",")) {
            String[] kv = p.trim().split("\\|");
            if (kv[0].isEmpty()) continue;
            int n;
            try {
                n = kv.length > 1 ? Integer.parseInt(kv[1].trim()) : 1;
            } catch (NumberFormatException e) {
                throw new Refusal("商品数量有误");
            }
            if (n <= 0) throw new Refusal("商品数量有误");
            out.merge(kv[0].trim(), n, Integer::sum);
        }
        if (out.isEmpty()) throw new Refusal("请选择商品");
        return out;
    }

    /** One section of the mall's home (PurchaseHomeDetailBean): its type and its entries. */
    static JSONObject section(String type, JSONArray entries) {
        JSONObject sec = new JSONObject(true);
        sec.put("itemType", type);
        sec.put("module", type);
        sec.put("itemContentList", entries);
        return sec;
    }

    static JSONObject data(Object v) {
        JSONObject d = new JSONObject(true);
        d.put("data", v);
        return d;
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // ---- suppliers and their goods ----

        // a supplier's goods (or all goods): store, store class, keyword; sorted by type/order
        reg.on("store&of=goods_list", r -> Page.of(goods(db, r, r.get("store_id")), r, l -> goodsList(reg, db, r, l)));
        reg.on("goods&of=goods_online_list", r -> Page.of(goods(db, r, ""), r, l -> goodsList(reg, db, r, l)));

        // the mall's home: the company's certification (only a certified company may order); on the
        // first page the banner, the notices, the icon row (供应商, then the top goods classes) and
        // the brand entry (mall_home, articles, mall_classes); the goods, newest first, a page at a time
        reg.on("index_order&of=index", r -> {
            JSONObject c = db.find("companies", "c_id", r.account().getString("c_id"));
            String state = c == null ? "0" : c.getString("c_state");
            List<JSONObject> rows = db.rows("mall_goods");
            rows.sort(Comparator.comparing((JSONObject g) -> g.getString("goods_addtime")).reversed());
            return Page.of(rows, r, l -> {
                JSONObject rule = new JSONObject(true);
                rule.put("c_id", r.account().getString("c_id"));
                rule.put("c_pending_state", state);
                rule.put("shop_auth", "1".equals(state) ? "1" : "0");
                rule.put("shop_order_goods", "1");
                JSONArray sections = new JSONArray();
                if (r.num("curpage", 1) <= 1) {
                    JSONObject home = db.obj("mall_home");
                    JSONArray banners = new JSONArray();
                    for (Object x : home.getJSONArray("banners")) {
                        JSONObject o = Db.without((JSONObject) x);
                        o.put("image", reg.url(o.getString("image")));
                        banners.add(o);
                    }
                    sections.add(section("topBanner", banners));
                    JSONArray notices = new JSONArray();
                    for (JSONObject a : MsgRoutes.newestFirst(db.rows("articles"))) {
                        JSONObject o = new JSONObject(true);
                        o.put("article_id", a.getString("article_id"));
                        o.put("article_title", a.getString("article_title"));
                        o.put("title", a.getString("article_title"));
                        o.put("article_url", "/mobile/templates/shop/wap/index.html?article_id=" + a.getString("article_id"));
                        notices.add(o);
                    }
                    sections.add(section("bulletin", notices));
                    JSONArray icons = new JSONArray();
                    JSONObject sup = new JSONObject(true);
                    sup.put("name", "供应商");
                    sup.put("image", reg.url(home.getString("supplier_icon")));
                    icons.add(sup);
                    for (JSONObject gc : db.rows("mall_classes", x -> "0".equals(x.getString("gc_parent_id")))) {
                        JSONObject o = new JSONObject(true);
                        o.put("name", gc.getString("gc_name"));
                        o.put("gc_id", gc.getString("gc_id"));
                        o.put("image", reg.url(gc.getString("gc_image")));
                        icons.add(o);
                    }
                    sections.add(section("iconList", icons));
                    JSONObject brands = new JSONObject(true);
                    brands.put("title", "品牌");
                    brands.put("image", reg.url(home.getString("brand_image")));
                    sections.add(section("AdvList", new JSONArray(List.of(brands))));
                }
                sections.add(section("GoodsList", goodsList(reg, db, r, l).getJSONArray("goods_list")));
                JSONObject d = new JSONObject(true);
                d.put("rule", rule);
                d.put("index_order", sections);
                return d;
            });
        });

        // the supplier list with a few of each one's goods
        reg.on("store_list&of=index", r -> {
            String kw = r.get("keyword");
            List<JSONObject> stores = db.rows("suppliers", s -> s.containsKey("store_avatar")
                    && (kw.isEmpty() || s.getString("store_name").contains(kw)));
            return Page.of(stores, r, l -> {
                JSONArray list = new JSONArray();
                for (JSONObject s : l) {
                    JSONObject o = new JSONObject(true);
                    o.put("store_id", s.getString("store_id"));
                    o.put("store_name", s.getString("store_name"));
                    o.put("store_avatar", reg.url(s.getString("store_avatar")));
                    o.put("store_logo", reg.url(s.getString("store_avatar")));
                    o.put("area_info", s.getString("address"));
                    List<JSONObject> g = db.rows("mall_goods", x -> s.getString("store_id").equals(x.getString("store_id")));
                    o.put("goods_count", String.valueOf(g.size()));
                    o.put("num_sales_jq", String.valueOf(g.stream().mapToInt(x -> x.getIntValue("goods_salenum")).sum()));
                    o.put("is_me", fav(db, r, "store", s.getString("store_id")) == null ? "0" : "1");
                    JSONArray sg = new JSONArray();
                    for (JSONObject x : g.subList(0, Math.min(3, g.size()))) {
                        JSONObject y = new JSONObject(true);
                        for (String f : new String[]{"goods_id", "goods_commonid", "goods_price", "goods_name"}) y.put(f, x.getString(f));
                        y.put("goods_image", reg.url(x.getString("goods_image")));
                        sg.add(y);
                    }
                    o.put("search_list_goods", sg);
                    list.add(o);
                }
                JSONObject d = new JSONObject(true);
                d.put("store_list", list);
                return d;
            });
        });

        // the goods of one common id as the add-to-cart popup shows them
        reg.on("index_order_goods&of=click_buy", r -> {
            JSONObject g = db.need("mall_goods", "goods_commonid", r.need("goods_commonid"), "商品不存在");
            JSONObject b = new JSONObject(true);
            b.put("goods_name", g.getString("goods_name"));
            b.put("price", g.getString("goods_price"));
            b.put("marketprice", g.getString("goods_marketprice"));
            b.put("start_num", g.getString("start_num"));
            b.put("goods_attr", g.getString("goods_spec"));
            b.put("stat", stat(db, r, g.getString("store_id")));
            JSONArray list = new JSONArray();
            for (JSONObject x : db.rows("mall_goods", x -> g.getString("goods_commonid").equals(x.getString("goods_commonid")))) {
                JSONObject o = new JSONObject(true);
                for (String f : new String[]{"goods_id", "goods_spec", "goods_price", "store_id", "start_num", "start_price", "start_num1", "start_price1", "goods_storage"}) o.put(f, x.getString(f));
                o.put("goods_promotion_type", "0");
                list.add(o);
            }
            b.put("list", list);
            JSONObject d = new JSONObject(true);
            d.put("goods_list", b);
            return d;
        });

        // goods detail: priced as the add-to-cart popup prices it, shipped free from the supplier's address
        reg.on("goods_info&of=goods_detail", r -> {
            JSONObject g = db.need("mall_goods", "goods_id", r.need("goods_id"), "商品不存在");
            JSONObject s = db.need("suppliers", "store_id", g.getString("store_id"), "店铺不存在");
            JSONObject info = Db.without(g);
            info.put("stat", stat(db, r, g.getString("store_id")));
            info.put("price", g.getString("goods_price"));
            info.put("marketprice", g.getString("goods_marketprice"));
            info.put("freight", "0.00");
            info.put("area_info", s.getString("address"));
            info.put("goods_image", reg.url(g.getString("goods_image")));
            info.put("is_favorites", fav(db, r, "goods", g.getString("goods_id")) == null ? "0" : "1");
            info.put("goods_body_url", "");
            JSONObject store = new JSONObject(true);
            store.put("store_id", s.getString("store_id"));
            store.put("store_name", s.getString("store_name"));
            store.put("u_id", s.getString("store_id"));
            store.put("u_name", s.getString("contact"));
            store.put("avatar", reg.url(s.getString("store_avatar")));
            JSONObject d = new JSONObject(true);
            d.put("good_info", info);
            d.put("store_info", store);
            d.put("goods_image", reg.url(g.getString("goods_image")));
            d.put("sttr_info", new JSONArray());
            List<JSONObject> evals = db.rows("mall_evaluations", e -> g.getString("goods_id").equals(e.getString("geval_goodsid")));
            d.put("eval_list", evals.isEmpty() ? "该商品暂无评论" : evaluations(reg, evals));
            return d;
        });

        // collecting goods and suppliers
        reg.on("favorites&of=favorites_add_good", r -> favAdd(db, r, "goods", r.need("goods_id")));
        reg.on("favorites&of=favorites_del", r -> favDel(db, r, "goods", r.need("goods_id")));
        reg.on("favorites&of=favorites_add_store", r -> favAdd(db, r, "store", r.need("store_id")));
        reg.on("favorites&of=favorites_store_del", r -> favDel(db, r, "store", r.need("store_id")));

        // the goods classes (top level with their children), the suppliers and the brands
        reg.on("goods_class&of=get_choose", r -> {
            JSONArray classes = new JSONArray();
            for (JSONObject c : db.rows("mall_classes", c -> "0".equals(c.getString("gc_parent_id")))) {
                JSONObject o = new JSONObject(true);
                o.put("gc_id", c.getString("gc_id"));
                o.put("gc_name", c.getString("gc_name"));
                o.put("child", db.rows("mall_classes", x -> c.getString("gc_id").equals(x.getString("gc_parent_id"))));
                classes.add(o);
            }
            JSONArray stores = new JSONArray();
            for (JSONObject s : db.rows("suppliers", s -> s.containsKey("store_avatar"))) {
                JSONObject o = new JSONObject(true);
                o.put("store_id", s.getString("store_id"));
                o.put("store_name", s.getString("store_name"));
                o.put("store_avatar", reg.url(s.getString("store_avatar")));
                stores.add(o);
            }
            JSONObject d = new JSONObject(true);
            d.put("class_list", classes);
            d.put("store_list", stores);
            d.put("brand", db.rows("brands").stream().map(b -> brand(reg, b)).collect(java.util.stream.Collectors.toList()));
            return d;
        });

        // a class's sub-classes, and the goods of a class and its sub-classes
        reg.on("category&of=index", r -> {
            String gc = r.need("gc_id");
            JSONObject d = new JSONObject(true);
            d.put("class_list", db.rows("mall_classes", c -> gc.equals(c.getString("gc_parent_id"))));
            return d;
        });
        reg.on("category&of=onlyforyou", r -> {
            String gc = r.need("gc_id");
            List<JSONObject> rows = db.rows("mall_goods", g -> gc.equals(g.getString("gc_id"))
                    || db.rows("mall_classes", c -> gc.equals(c.getString("gc_parent_id")) && c.getString("gc_id").equals(g.getString("gc_id"))).size() > 0);
            return Page.of(rows, r, l -> goodsList(reg, db, r, l));
        });

        // a supplier's own goods classes
        reg.on("store&of=store_goods_class", r -> {
            String store = r.need("store_id");
            JSONArray list = new JSONArray();
            for (JSONObject c : db.rows("mall_store_classes", c -> store.equals(c.getString("store_id")))) {
                JSONObject o = Db.without(c);
                o.put("children", new JSONArray());
                list.add(o);
            }
            JSONObject d = new JSONObject(true);
            d.put("goods_class_list", list);
            return d;
        });

        // a supplier's goods by the day they came in, newest first
        reg.on("store&of=new_goods_list", r -> {
            String store = r.need("store_id");
            Map<String, List<JSONObject>> byDay = new LinkedHashMap<>();
            List<JSONObject> rows = db.rows("mall_goods", g -> store.equals(g.getString("store_id")));
            rows.sort(Comparator.comparing((JSONObject g) -> g.getString("goods_addtime")).reversed());
            for (JSONObject g : rows) byDay.computeIfAbsent(g.getString("goods_addtime").substring(0, 10), k -> new ArrayList<>()).add(g);
            return Page.of(new ArrayList<>(byDay.entrySet()), r, l -> {
                JSONArray list = new JSONArray();
                for (Map.Entry<String, List<JSONObject>> e : l) {
                    JSONObject o = new JSONObject(true);
                    o.put("time", e.getKey());
                    o.put("goods_list", goodsList(reg, db, r, e.getValue()).getJSONArray("goods_list"));
                    list.add(o);
                }
                JSONObject d = new JSONObject(true);
                d.put("goods_list", list);
                return d;
            });
        });

        // the mall's brands: the store's own (常用), teaware (class 2) and tea (class 1), each in groups by initial
        reg.on("brand&of=brand_list", r -> {
            List<String> own = List.of(String.valueOf(StartRoutes.ownShop(db, r.account(), r.shopId()).getString("brand_ids")).split(","));
            JSONObject d = new JSONObject(true);
            d.put("often_list", byInitial(reg, db.rows("brands", b -> own.contains(b.getString("brand_id")))));
            d.put("teaware_list", byInitial(reg, db.rows("brands", b -> "2".equals(b.getString("class_id")))));
            d.put("tea_list", byInitial(reg, db.rows("brands", b -> "1".equals(b.getString("class_id")))));
            return d;
        });

        // goods names for the search box
        reg.on("goods&of=search_list", r -> {
            String kw = r.get("keyword");
            JSONArray names = new JSONArray();
            for (JSONObject g : db.rows("mall_goods", g -> g.getString("goods_name").contains(kw))) names.add(g.getString("goods_name"));
            JSONObject d = new JSONObject(true);
            d.put("goods_name", names);
            return d;
        });

        // collected goods and suppliers
        reg.on("favorites&of=favorites_list", r -> Page.of(db.rows("favorites", f -> r.shopId().equals(f.getString("shop_id"))
                && "goods".equals(f.getString("fav_type"))), r, l -> {
            JSONArray list = new JSONArray();
            for (JSONObject f : l) {
                JSONObject g = db.find("mall_goods", "goods_id", f.getString("fav_id"));
                if (g == null) continue;
                JSONObject o = goodsList(reg, db, r, List.of(g)).getJSONArray("goods_list").getJSONObject(0);
                o.put("goods_price", g.getString("goods_price"));
                o.put("goods_storage", g.getString("goods_storage"));
                o.put("store_id", g.getString("store_id"));
                JSONObject s = db.find("suppliers", "store_id", g.getString("store_id"));
                o.put("store_name", s == null ? "" : s.getString("store_name"));
                list.add(o);
            }
            JSONObject d = new JSONObject(true);
            d.put("favorites_list", list);
            return d;
        }));
        reg.on("favorites&of=fslist", r -> Page.of(db.rows("favorites", f -> r.shopId().equals(f.getString("shop_id"))
                && "store".equals(f.getString("fav_type"))), r, l -> {
            JSONArray list = new JSONArray();
            for (JSONObject f : l) {
                JSONObject s = db.find("suppliers", "store_id", f.getString("fav_id"));
                if (s == null) continue;
                JSONObject o = new JSONObject(true);
                o.put("fav_id", f.getString("favorites_id"));
                o.put("store_id", s.getString("store_id"));
                o.put("store_name", s.getString("store_name"));
                o.put("store_avatar", reg.url(s.getString("store_avatar")));
                o.put("store_credit", s.getString("store_credit"));
                o.put("store_rate", s.getString("store_rate"));
                o.put("store_collect", String.valueOf(db.rows("favorites", x -> "store".equals(x.getString("fav_type")) && s.getString("store_id").equals(x.getString("fav_id"))).size()));
                list.add(o);
            }
            JSONObject d = new JSONObject(true);
            d.put("favorites_list", list);
            return d;
        }));

        // messages: the latest order change, the latest notice; the order changes and notices one by one
        reg.on("shop_message&of=index", r -> {
            List<JSONObject> msgs = orderMessages(reg, db, r);
            JSONObject d = new JSONObject(true);
            if (!msgs.isEmpty()) {
                JSONObject m = new JSONObject(true);
                m.put("title", msgs.get(0).getString("message_title"));
                m.put("body", msgs.get(0).getString("message_body"));
                m.put("time", msgs.get(0).getString("message_time"));
                m.put("newnum", String.valueOf(msgs.size()));
                d.put("order_message", m);
            }
            List<JSONObject> notices = db.rows("articles");
            if (!notices.isEmpty()) {
                JSONObject n = new JSONObject(true);
                n.put("title", notices.get(0).getString("article_title"));
                n.put("body", notices.get(0).getString("article_content"));
                n.put("time", Db.date(notices.get(0), "yyyy-MM-dd HH:mm"));
                d.put("proclamation", n);
            }
            d.put("store_list", new JSONArray());
            return d;
        });
        reg.on("shop_message&of=ordermsg", r -> Page.of(orderMessages(reg, db, r), r, l -> {
            JSONObject d = new JSONObject(true);
            d.put("message_array", l);
            return d;
        }));
        reg.on("shop_message&of=noticemsg", r -> Page.of(db.rows("articles"), r, l -> {
            JSONArray list = new JSONArray();
            for (JSONObject a : l) {
                JSONObject m = new JSONObject(true);
                m.put("message_id", a.getString("article_id"));
                m.put("message_title", a.getString("article_title"));
                m.put("message_body", a.getString("article_content"));
                m.put("message_time", Db.date(a, "yyyy-MM-dd HH:mm"));
                m.put("message_type", "1");
                list.add(m);
            }
            JSONObject d = new JSONObject(true);
            d.put("message_array", list);
            return d;
        }));

        // paid orders by month (add_time_from/add_time_to as yyyy-MM or yyyy-MM-dd, both included, either may be empty)
        reg.on("stat&of=order_count", r -> {
            String from = r.get("add_time_from"), to = r.get("add_time_to");
            Map<String, BigDecimal[]> byMonth = new LinkedHashMap<>();
            List<JSONObject> rows = db.rows("mall_orders", o -> r.shopId().equals(o.getString("shop_id")));
            rows.sort(Comparator.comparingLong(Db::time));
            for (JSONObject o : rows) {
                int st = state(reg, o);
                String day = Db.date(o, "yyyy-MM-dd");
                if (st < PAID || (!from.isEmpty() && day.substring(0, Math.min(10, from.length())).compareTo(from) < 0)
                        || (!to.isEmpty() && day.substring(0, Math.min(10, to.length())).compareTo(to) > 0)) continue;
                BigDecimal[] m = byMonth.computeIfAbsent(day.substring(0, 7), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                m[0] = m[0].add(BigDecimal.ONE);
                m[1] = m[1].add(Db.money(o.getString("order_amount")));
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, BigDecimal[]> e : byMonth.entrySet()) {
                JSONObject q = new JSONObject(true);
                q.put("year", e.getKey().substring(0, 4));
                q.put("month", e.getKey().substring(5));
                q.put("count", e.getValue()[0].toPlainString());
                q.put("amount", e.getValue()[1].setScale(2).toPlainString());
                list.add(q);
            }
            return list;
        });

        // ---- cart ----

        // cart="goods_id|count,..." (AES-encrypted by the app): counts add up on goods already in the cart
        reg.on("shop_cart&of=cart_add", r -> {
            r.need("cart");
            for (Map.Entry<String, Integer> e : pairs(r.plain("cart")).entrySet()) {
                db.need("mall_goods", "goods_id", e.getKey(), "商品不存在");
                JSONObject c = db.rows("mall_cart", x -> r.shopId().equals(x.getString("shop_id"))
                        && e.getKey().equals(x.getString("goods_id"))).stream().findFirst().orElse(null);
                if (c != null) {
                    c.put("goods_num", String.valueOf(c.getIntValue("goods_num") + e.getValue()));
                } else {
                    c = new JSONObject(true);
                    c.put("shop_id", r.shopId());
                    c.put("goods_id", e.getKey());
                    c.put("goods_num", String.valueOf(e.getValue()));
                    db.add("mall_cart", "cart_id", c);
                }
            }
            return data("1");
        });

        // the cart by supplier
        reg.on("shop_cart&of=cart_list", r -> {
            Map<String, JSONObject> byStore = new LinkedHashMap<>();
            for (JSONObject c : db.shopRows("mall_cart", r)) {
                JSONObject g = db.find("mall_goods", "goods_id", c.getString("goods_id"));
                if (g == null) continue;
                JSONObject s = db.find("suppliers", "store_id", g.getString("store_id"));
                JSONObject grp = byStore.computeIfAbsent(g.getString("store_id"), k -> {
                    JSONObject o = new JSONObject(true);
                    o.put("store_id", k);
                    o.put("store_name", s == null ? "" : s.getString("store_name"));
                    o.put("store_avatar", s == null ? "" : reg.url(s.getString("store_avatar")));
                    o.put("is_mansong", "0");
                    o.put("is_voucher", "0");
                    o.put("goods", new JSONArray());
                    return o;
                });
                grp.getJSONArray("goods").add(cartGoods(reg, c, g, grp.getString("store_name"), member(db, r, g.getString("store_id"))));
            }
            JSONObject d = new JSONObject(true);
            d.put("cart_list", new JSONArray(new ArrayList<>(byStore.values())));
            d.put("lose", new JSONArray());
            return d;
        });

        reg.on("shop_cart&of=cart_goods_edit", r -> {
            JSONObject c = cart(db, r, r.need("cart_id"));
            int n = r.num("goods_num", -1);
            if (n < 0) throw new Refusal("商品数量有误");
            if (n == 0) db.table("mall_cart").remove(c);
            else c.put("goods_num", String.valueOf(n));
            return data("1");
        });

        reg.on("shop_cart&of=cart_del", r -> {
            for (String id : r.need("cart_id").split(",")) {
                if (!id.trim().isEmpty()) db.table("mall_cart").remove(cart(db, r, id.trim()));
            }
            return data("1");
        });

        // ---- buying ----

        // step 1: what will be ordered (ifcart=1: cart_id|count; else goods_id|count), the address
        reg.on("shop_buy&of=shop_buy_step1", r -> {
            Map<String, JSONObject> groups = buyGroups(reg, db, r);
            BigDecimal total = BigDecimal.ZERO;
            for (JSONObject grp : groups.values()) total = total.add(new BigDecimal(grp.getString("store_goods_total")));
            JSONObject addr = r.has("address_id") ? address(db, r, r.get("address_id"))
                    : db.shopRows("mall_addresses", r).stream().filter(a -> "1".equals(a.getString("is_default"))).findFirst()
                    .orElse(db.shopRows("mall_addresses", r).stream().findFirst().orElse(null));
            JSONObject d = new JSONObject(true);
            d.put("address_info", addr);
            JSONObject api = new JSONObject(true);
            api.put("offpay_hash", "");
            api.put("offpay_hash_batch", "");
            d.put("address_api", api);
            d.put("vat_hash", "");
            d.put("freight_hash", "");
            d.put("order_amount", total.setScale(2).toPlainString());
            // the invoice the shop chose last (shop_invoice&of=invoice_add; a personal one has no title: 个人), else none
            List<JSONObject> invs = db.shopRows("mall_invoices", r);
            JSONObject chosen = invs.isEmpty() ? null : invs.get(invs.size() - 1);
            JSONObject inv = new JSONObject(true);
            inv.put("content", chosen == null ? "不需要发票" : (chosen.getString("inv_title").isEmpty() ? "个人" : chosen.getString("inv_title"))
                    + "  " + chosen.getString("inv_content"));
            inv.put("inv_id", chosen == null ? "" : chosen.getString("inv_id"));
            d.put("inv_info", inv);
            d.put("store_cart_list", new JSONArray(new ArrayList<>(groups.values())));
            return d;
        });

        // step 2: one order per supplier under one pay_sn, each keeping the chosen invoice (invoice_id
        // of shop_invoice&of=invoice_add; empty for none); the bought rows leave the cart
        reg.on("shop_buy&of=shop_buy_step2", r -> {
            JSONObject addr = address(db, r, r.has("address_id") ? r.get("address_id") : null);
            Map<String, JSONObject> groups = buyGroups(reg, db, r);
            Map<String, String> messages = new LinkedHashMap<>();
            for (String p : r.get("pay_message").split(",")) {
                String[] kv = p.split("\\|", 2);
                if (kv.length == 2) messages.put(kv[0], kv[1]);
            }
            String paySn = String.valueOf(System.nanoTime());
            for (JSONObject grp : groups.values()) {
                JSONObject o = new JSONObject(true);
                o.put("order_sn", paySn + grp.getString("store_id"));
                o.put("pay_sn", paySn);
                o.put("shop_id", r.shopId());
                o.put("store_id", grp.getString("store_id"));
                o.put("store_name", grp.getString("store_name"));
                o.put("order_state", NEW);
                o.put("evaluation_state", "0");
                o.put("delete_state", "0");
                o.put("add_time", String.valueOf(Db.now()));
                o.put("goods_amount", grp.getString("store_goods_total"));
                o.put("shipping_fee", "0.00");
                o.put("order_amount", grp.getString("store_goods_total"));
                o.put("reciver_name", addr.getString("true_name"));
                o.put("reciver_phone", addr.getString("mob_phone"));
                o.put("reciver_addr", addr.getString("area_info") + addr.getString("address"));
                o.put("order_message", messages.getOrDefault(grp.getString("store_id"), ""));
                o.put("invoice_id", r.get("invoice_id"));
                JSONArray goods = new JSONArray();
                for (Object x : grp.getJSONArray("goods_list")) {
                    JSONObject g = (JSONObject) x;
                    JSONObject og = new JSONObject(true);
                    for (String f : new String[]{"goods_id", "goods_name", "goods_price", "goods_num", "goods_image", "store_id", "gc_id"}) og.put(f, g.getString(f));
                    goods.add(og);
                    if ("1".equals(r.get("ifcart"))) db.table("mall_cart").remove(db.find("mall_cart", "cart_id", g.getString("cart_id")));
                }
                o.put("goods", goods);
                db.add("mall_orders", "order_id", o);
            }
            JSONObject d = new JSONObject(true);
            d.put("pay_sn", paySn);
            return d;
        });

        // what is to be paid under a pay_sn (or one order_sn), and the store's account balance
        reg.on("shop_buy&of=pay_info", r -> {
            List<JSONObject> orders = unpaid(reg, db, r);
            JSONObject w = wallet(db, r);
            BigDecimal due = BigDecimal.ZERO;
            for (JSONObject o : orders) due = due.add(Db.money(o.getString("order_amount"))).subtract(Db.money(o.getString("balance_paid")));
            JSONObject p = new JSONObject(true);
            p.put("pay_sn", r.get("pay_sn"));
            p.put("pay_amount", due.setScale(2).toPlainString());
            p.put("shop_balance", OrderRoutes.money(AccountRoutes.balance(reg, r.shopId())));
            p.put("shop_paypwd", !w.getString("paypwd").isEmpty());
            JSONObject d = new JSONObject(true);
            d.put("pay_info", p);
            return d;
        });

        // pay: balanpay_app pays from the account balance with the pay password (the ledger then lists
        // the payment as order_pay); wxpay_app/alipay_app answer the parameters the WeChat/Alipay SDK
        // takes, and the orders stay unpaid
        reg.on("shop_payment&of=pay", r -> {
            List<JSONObject> orders = unpaid(reg, db, r);
            if (orders.isEmpty()) throw new Refusal("订单已支付或不存在");
            String code = r.need("payment_code");
            if ("balanpay_app".equals(code)) {
                checkPwd(db, r);
                BigDecimal due = BigDecimal.ZERO;
                for (JSONObject o : orders) due = due.add(Db.money(o.getString("order_amount"))).subtract(Db.money(o.getString("balance_paid")));
                if (AccountRoutes.balance(reg, r.shopId()).compareTo(due) < 0) throw new Refusal("余额不足");
                for (JSONObject o : orders) {
                    balancePaid(o, Db.money(o.getString("order_amount")).subtract(Db.money(o.getString("balance_paid"))));
                    o.put("order_state", PAID);
                    o.put("payment_code", code);
                    o.put("payment_time", String.valueOf(Db.now()));
                }
                return data("支付成功");
            }
            if ("wxpay_app".equals(code)) {
                JSONObject d = new JSONObject(true);
                // The prepayid and the "unsigned" sign are made up here, unlike WeChat Pay, which
                // issues the prepay id for the order and signs these fields with the merchant key.
                d.put("appid", "wx-stand-in");
                d.put("partnerid", "stand-in");
                d.put("prepayid", "prepay-" + r.get("pay_sn"));
                d.put("package", "Sign=WXPay");
                d.put("noncestr", Long.toHexString(System.nanoTime()));
                d.put("timestamp", String.valueOf(Db.now()));
                d.put("sign", "unsigned");
                return d;
            }
            // Unlike the signed order string that the Alipay app SDK takes, the data here is only
            // the pay_sn in key=value form, with no app_id, biz_content or sign.
            if ("alipay_app".equals(code)) return data("pay_sn=" + r.get("pay_sn"));
            throw new Refusal("请选择支付方式");
        });

        // the whole balance goes towards the orders; the rest is paid another way
        reg.on("shop_payment&of=balance_pay", r -> {
            List<JSONObject> orders = unpaid(reg, db, r);
            if (orders.isEmpty()) throw new Refusal("订单已支付或不存在");
            checkPwd(db, r);
            BigDecimal left = AccountRoutes.balance(reg, r.shopId()).max(BigDecimal.ZERO);
            for (JSONObject o : orders) {
                BigDecimal due = Db.money(o.getString("order_amount")).subtract(Db.money(o.getString("balance_paid")));
                BigDecimal take = left.min(due);
                o.put("balance_paid", Db.money(o.getString("balance_paid")).add(take).setScale(2).toPlainString());
                balancePaid(o, take);
                left = left.subtract(take);
            }
            return data("余额已抵扣");
        });

        // ---- orders ----

        reg.on("store_order&of=orders", r -> {
            String st = r.get("state_type");
            String kw = r.get("keyword");
            List<JSONObject> rows = db.rows("mall_orders", o -> r.shopId().equals(o.getString("shop_id"))
                    && !"1".equals(o.getString("delete_state")));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : rows) {
                int s = state(reg, o);
                boolean in = st.isEmpty() || ("state_new".equals(st) && s == NEW) || ("state_send".equals(st) && s == PAID)
                        || ("state_receive".equals(st) && s == SENT)
                        || ("state_evaluate".equals(st) && s == DONE && "0".equals(o.getString("evaluation_state")));
                if (in && (kw.isEmpty() || o.getString("order_sn").contains(kw) || o.toJSONString().contains(kw))) out.add(o);
            }
            out.sort(Comparator.comparingLong(Db::time).reversed());
            return Page.of(out, r, l -> {
                JSONArray list = new JSONArray();
                for (JSONObject o : l) {
                    JSONObject b = orderHead(reg, o);
                    b.put("extend_order_goods", orderGoods(reg, o));
                    list.add(b);
                }
                JSONObject d = new JSONObject(true);
                d.put("order_list", list);
                return d;
            });
        });

        reg.on("store_order&of=order_info", r -> {
            JSONObject o = order(db, r);
            JSONObject b = orderHead(reg, o);
            b.put("order_state", state(reg, o));
            b.put("goods_amount", o.getString("goods_amount"));
            b.put("real_pay_amount", o.getString("order_amount"));
            b.put("reciver_name", o.getString("reciver_name"));
            b.put("reciver_phone", o.getString("reciver_phone"));
            b.put("reciver_addr", o.getString("reciver_addr"));
            b.put("order_message", o.getString("order_message"));
            b.put("shipping_code", o.getString("shipping_code"));
            JSONObject s = db.find("suppliers", "store_id", o.getString("store_id"));
            b.put("u_id", o.getString("store_id"));
            b.put("u_name", s == null ? "" : s.getString("contact"));
            b.put("payment", payName(o.getString("payment_code")));
            // the kept invoice: its title (a personal one has none: 个人) and its content
            JSONObject inv = db.find("mall_invoices", "inv_id", o.getString("invoice_id"));
            b.put("invoice", inv == null ? "" : inv.getString("inv_title").isEmpty() ? "个人" : inv.getString("inv_title"));
            b.put("name", inv == null ? "" : inv.getString("inv_content"));
            // times as text, empty for a step not yet reached
            int st = state(reg, o);
            String[][] times = {{"add_time", "0"}, {"payment_time", String.valueOf(PAID)}, {"shipping_time", String.valueOf(SENT)}, {"finnshed_time", "99"}};
            for (String[] t : times) b.put(t[0], o.getString(t[0]) == null && st < Integer.parseInt(t[1]) ? "" : stepTime(o, t[0]));
            JSONObject common = new JSONObject(true);
            common.put("order_id", o.getString("order_id"));
            common.put("store_id", o.getString("store_id"));
            common.put("promotion_info", "");
            b.put("extend_order_common", common);
            if (o.containsKey("shipping_code")) {
                JSONObject express = new JSONObject(true);
                express.put("e_code", o.getString("shipping_code"));
                express.put("e_name", o.getString("e_name"));
                express.put("e_url", "");
                b.put("express_info", express);
            }
            b.put("goods_list", orderGoods(reg, o));
            b.put("goods_image", b.getJSONArray("goods_list").getJSONObject(0).getString("goods_image"));
            b.put("goods_count", o.getJSONArray("goods").size());
            b.put("zengpin_list", new JSONArray());
            b.put("deliver", new JSONArray());
            JSONObject d = new JSONObject(true);
            d.put("order_info", b);
            return d;
        });

        reg.on("store_order&of=order_cancel", r -> {
            JSONObject o = order(db, r);
            if (state(reg, o) != NEW) throw new Refusal("只有待付款的订单可以取消");
            o.put("order_state", CANCELLED);
            return data("1");
        });

        reg.on("store_order&of=order_del", r -> {
            JSONObject o = order(db, r);
            int s = state(reg, o);
            if (s != CANCELLED && s != DONE) throw new Refusal("该订单不能删除");
            o.put("delete_state", "1");
            return data("1");
        });

        reg.on("store_order&of=order_receive", r -> {
            JSONObject o = order(db, r);
            if (state(reg, o) != SENT) throw new Refusal("该订单不能确认收货");
            o.put("order_state", DONE);
            o.put("finnshed_time", String.valueOf(Db.now()));
            return data("1");
        });

        // evaluating a finished order: goods = [{rec_id, comment, score}], once per order
        reg.on("shop_evaluate&of=save", r -> {
            JSONObject o = order(db, r);
            if (state(reg, o) != DONE) throw new Refusal("订单未完成，不能评价");
            if (!"0".equals(o.getString("evaluation_state"))) throw new Refusal("该订单已评价");
            JSONArray goods = com.alibaba.fastjson.JSON.parseArray(r.need("goods"));
            JSONArray recs = orderGoods(reg, o);
            for (Object x : goods) {
                JSONObject e = (JSONObject) x;
                JSONObject g = recs.stream().map(y -> (JSONObject) y).filter(y -> y.getString("rec_id").equals(e.getString("rec_id")))
                        .findFirst().orElseThrow(() -> new Refusal("订单中没有该商品"));
                JSONObject ev = new JSONObject(true);
                ev.put("shop_id", r.shopId());
                ev.put("geval_orderid", o.getString("order_id"));
                ev.put("geval_orderno", o.getString("order_sn"));
                ev.put("geval_ordergoodsid", g.getString("rec_id"));
                ev.put("geval_goodsid", g.getString("goods_id"));
                ev.put("geval_goodsname", g.getString("goods_name"));
                ev.put("geval_goodsprice", g.getString("goods_price"));
                ev.put("geval_goodsimage", g.getString("goods_image"));
                ev.put("geval_scores", e.getString("score") == null ? "5" : e.getString("score"));
                ev.put("geval_content", e.getString("comment") == null ? "" : e.getString("comment"));
                ev.put("geval_isanonymous", r.get("anony", "0"));
                ev.put("geval_addtime", String.valueOf(Db.now()));
                ev.put("geval_storeid", o.getString("store_id"));
                ev.put("geval_storename", o.getString("store_name"));
                ev.put("geval_frommemberid", r.account().getString("member_id"));
                ev.put("geval_frommembername", r.account().getString("truename"));
                ev.put("geval_state", "0");
                db.add("mall_evaluations", "geval_id", ev);
            }
            o.put("evaluation_state", "1");
            return data("1");
        });

        // the shop's own evaluations, and one goods' evaluations
        reg.on("shop_evaluate&of=list", r -> {
            List<JSONObject> rows = db.shopRows("mall_evaluations", r);
            return Page.of(rows, r, l -> {
                JSONObject d = new JSONObject(true);
                d.put("count", String.valueOf(rows.size()));
                d.put("goodsevallist", l);
                return d;
            });
        });
        // type: 1 好评 (4–5 stars), 2 中评 (3–3.5), 3 差评 (below 3), empty = all
        reg.on("goods&of=goods_evaluate", r -> {
            String id = r.need("goods_id");
            String type = r.get("type");
            return Page.of(db.rows("mall_evaluations", e -> id.equals(e.getString("geval_goodsid")) && (type.isEmpty() || type.equals(kind(e)))), r, l -> {
                JSONObject d = new JSONObject(true);
                d.put("goods_eval_list", evaluations(reg, l));
                return d;
            });
        });

        // the express trace of an order that has been shipped
        reg.on("store_order&of=get_current_deliver", r -> {
            JSONObject o = order(db, r);
            if (state(reg, o) < SENT || !o.containsKey("shipping_code")) throw new Refusal("该订单还没有发货");
            boolean received = state(reg, o) == DONE;
            JSONObject d = new JSONObject(true);
            d.put("state", received ? "已签收" : "运输中");
            d.put("e_code", o.getString("shipping_code"));
            d.put("context", o.getString("e_name"));
            // newest first
            JSONArray list = new JSONArray();
            if (received) list.add(new JSONObject(Map.of("time", stepTime(o, "finnshed_time"), "context", o.getString("reciver_name") + " 已签收")));
            list.add(new JSONObject(Map.of("time", stepTime(o, "shipping_time"),
                    "context", o.getString("store_name") + " 已发货，" + o.getString("e_name") + " " + o.getString("shipping_code"))));
            d.put("list", list);
            return d;
        });

        // an order's refund, when it has one
        reg.on("store_order&of=refund_info", r -> {
            JSONObject o = order(db, r);
            JSONObject f = db.find("mall_refunds", "order_id", o.getString("order_id"));
            if (f == null) throw new Refusal("该订单没有退款记录");
            return Db.without(f, "order_id");
        });

        // invoice contents, and a new invoice title for the order being placed
        reg.on("shop_invoice&of=invoice_content_list", r -> {
            JSONObject d = new JSONObject(true);
            d.put("invoice_content_list", List.of("明细", "茶叶", "茶具", "办公用品"));
            return d;
        });
        reg.on("shop_invoice&of=invoice_add", r -> {
            String title = r.get("inv_title").trim();
            // a personal invoice (inv_title_select "person") comes with an empty title, a company one names it
            if (title.isEmpty() && !"person".equals(r.get("inv_title_select"))) throw new Refusal("请输入发票抬头");
            JSONObject inv = new JSONObject(true);
            inv.put("shop_id", r.shopId());
            inv.put("inv_title", title);
            inv.put("inv_content", r.get("inv_content"));
            inv.put("inv_title_select", r.get("inv_title_select"));
            db.add("mall_invoices", "inv_id", inv);
            return inv;
        });

        // the areas the suppliers are in
        reg.on("store_list&of=store_addres_list", r -> {
            JSONArray areas = new JSONArray();
            for (JSONObject s : db.rows("suppliers", s -> s.containsKey("store_avatar"))) {
                String city = s.getString("address").replaceAll("^(.+?[市]).*$", "$1");
                if (!areas.contains(city)) areas.add(city);
            }
            JSONObject d = new JSONObject(true);
            d.put("addres_list", areas);
            return d;
        });

        // letters between the shop and a supplier (u_id = the supplier's store id)
        reg.on("chat&of=get_chat_list", r -> {
            String uid = r.need("u_id");
            List<JSONObject> rows = db.rows("mall_letters", m -> r.shopId().equals(m.getString("shop_id")) && uid.equals(m.getString("u_id")));
            return Page.of(rows, r, l -> {
                JSONObject d = new JSONObject(true);
                d.put("list", l);
                return d;
            });
        });
        reg.on("chat&of=send_msg", r -> {
            String uid = r.need("u_id");
            String text = r.get("t_msg").trim();
            if (text.isEmpty()) throw new Refusal("请输入消息内容");
            JSONObject m = new JSONObject(true);
            m.put("shop_id", r.account().getString("shop_id"));
            m.put("u_id", uid);
            m.put("f_id", r.account().getString("member_id"));
            m.put("f_name", r.account().getString("truename"));
            m.put("f_avatar", reg.url(r.account().getString("avatar")));
            m.put("t_msg", text);
            m.put("add_time", String.valueOf(Db.now()));
            m.put("time", Db.date(m, "yyyy-MM-dd HH:mm"));
            m.put("type", 1);
            db.add("mall_letters", "m_id", m);
            JSONObject d = new JSONObject(true);
            d.put("msg", m);
            return d;
        });

        // membership of a supplier: the shop's application (entry_type "2" while it waits, "1" once taken in,
        // another when refused) and its buying there
        reg.on("store_shop&of=enroll_info", r -> {
            JSONObject st = db.need("suppliers", "store_id", r.need("store_id"), "店铺不存在");
            String id = st.getString("store_id");
            JSONObject e = enrollment(db, r, id);
            List<JSONObject> orders = db.rows("mall_orders", o -> r.shopId().equals(o.getString("shop_id")) && id.equals(o.getString("store_id"))
                    && state(reg, o) >= PAID);
            JSONObject info = new JSONObject(true);
            info.put("store_id", id);
            info.put("store_name", st.getString("store_name"));
            info.put("store_avatar", reg.url(st.getString("store_avatar")));
            info.put("setting", "成为本店会员后按会员等级价订货");
            info.put("entry_type", e == null ? "" : e.getString("entry_type"));
            info.put("entry_shop_reason", e == null ? "" : e.getString("reason"));
            info.put("entry_shop_time", e == null ? "" : Db.date(e, "yyyy-MM-dd HH:mm"));
            info.put("store_turn_reason", e == null ? "" : e.getString("turn_reason"));
            info.put("store_check_time", e == null ? "" : e.getString("check_time"));
            info.put("title", "您是" + st.getString("store_name") + "的会员");
            info.put("order_sum", String.valueOf(orders.size()));
            info.put("order_count", String.valueOf(orders.stream().mapToInt(o -> o.getJSONArray("goods").size()).sum()));
            info.put("total_money", Db.sum(orders, "order_amount"));
            // the supplier's grades, lowest first (money: what a shop has ordered there to reach it); the shop's is the last reached
            List<JSONObject> grades = db.rows("mall_grades", g -> id.equals(g.getString("store_id")));
            String grade = "";
            for (JSONObject g : grades) {
                if (Db.money(g.getString("money")).compareTo(Db.money(info.getString("total_money"))) <= 0) grade = g.getString("grade_name");
            }
            info.put("grade_name", grade);
            info.put("grade_list", grades);
            JSONObject d = new JSONObject(true);
            d.put("info", info);
            return d;
        });
        reg.on("store_shop&of=enroll_save", r -> {
            String id = db.need("suppliers", "store_id", r.need("store_id"), "店铺不存在").getString("store_id");
            String reason = r.get("reason").trim();
            if (reason.isEmpty()) throw new Refusal("请输入申请理由");
            JSONObject e = enrollment(db, r, id);
            if (e != null && "2".equals(e.getString("entry_type"))) throw new Refusal("申请正在审核中");
            if (e != null) db.table("mall_enrollments").remove(e);
            e = new JSONObject(true);
            e.put("shop_id", r.shopId());
            e.put("store_id", id);
            e.put("reason", reason);
            e.put("entry_type", "2");
            e.put("add_time", String.valueOf(Db.now()));
            db.table("mall_enrollments").add(e);
            return data("1");
        });

        // ---- addresses ----

        reg.on("shop_address&of=address_list", r -> {
            JSONObject d = new JSONObject(true);
            d.put("address_list", db.shopRows("mall_addresses", r));
            return d;
        });
        reg.on("shop_address&of=address_add", r -> {
            JSONObject a = new JSONObject(true);
            a.put("shop_id", r.shopId());
            a.put("member_id", r.account().getString("member_id"));
            fillAddress(db, r, a);
            db.add("mall_addresses", "address_id", a);
            return data("1");
        });
        reg.on("shop_address&of=address_edit", r -> {
            fillAddress(db, r, address(db, r, r.need("address_id")));
            return data("1");
        });
        reg.on("shop_address&of=address_del", r -> {
            db.table("mall_addresses").remove(address(db, r, r.need("address_id")));
            return data("1");
        });

        // ---- circle ----

        // the caller's circle card
        reg.on("circle_my&of=index", r -> {
            String mid = r.account().getString("member_id");
            JSONObject m = db.need("circle_members", "member_id", mid, "未开通商圈");
            JSONObject c = Db.without(m);
            c.put("avatar", reg.url(m.getString("avatar")));
            c.put("theme_count", String.valueOf(db.rows("circle_themes", t -> mid.equals(t.getString("member_id"))).size()));
            JSONObject d = new JSONObject(true);
            d.put("data", c);
            return d;
        });

        // friends' posts (circle_id "friends") and the matter posts (the others) with the banner
        reg.on("circle_my&of=myfriend_theme", r -> themes(reg, db, r, true));
        reg.on("circle&of=matter", r -> themes(reg, db, r, false));
        reg.on("circle&of=circle_hot", r -> {
            JSONObject d = new JSONObject(true);
            d.put("list", db.rows("circles"));
            return d;
        });
        reg.on("circle_theme&of=theme_share", r -> {
            JSONObject t = theme(db, r);
            t.put("theme_sharecount", String.valueOf(t.getIntValue("theme_sharecount") + 1));
            return data("1");
        });
        reg.on("circle_theme&of=theme_likeyes", r -> like(db, theme(db, r), "theme_likecount", "theme_likers", r, true));
        reg.on("circle_theme&of=theme_likeno", r -> like(db, theme(db, r), "theme_likecount", "theme_likers", r, false));

        // a supplier's news (sid = store id; type 1 news with goods), of the kind sent (new, promotion, recommend, hotsell; empty for all)
        reg.on("store_snshome&of=index", r -> {
            String sid = r.get("sid"), kind = r.get("type");
            List<JSONObject> rows = db.rows("store_traces", t -> (sid.isEmpty() || sid.equals(t.getString("strace_storeid")))
                    && (kind.isEmpty() || kind.equals(t.getString("strace_kind"))));
            return Page.of(rows, r, l -> {
                JSONArray list = new JSONArray();
                for (JSONObject t : l) {
                    JSONObject o = Db.without(t, "likers");
                    o.put("is_praise", liked(t, "likers", r) ? "1" : "0");
                    o.put("strace_storelogo", reg.url(t.getString("strace_storelogo")));
                    o.put("comment_count", String.valueOf(db.rows("trace_comments", c -> t.getString("strace_id").equals(c.getString("strace_id"))).size()));
                    JSONObject g = db.find("mall_goods", "goods_id", t.getString("goods_id"));
                    o.put("is_strace_goodsdata", g == null ? "0" : "1");
                    if (g != null) {
                        JSONObject gd = new JSONObject(true);
                        for (String f : new String[]{"goods_id", "store_id", "goods_name", "goods_price"}) gd.put(f, g.getString(f));
                        gd.put("goods_image", reg.url(g.getString("goods_image")));
                        gd.put("is_favorites", fav(db, r, "goods", g.getString("goods_id")) == null ? "0" : "1");
                        o.put("strace_goodsdata", gd);
                    }
                    list.add(o);
                }
                JSONObject d = new JSONObject(true);
                d.put("goods_list", list);
                return d;
            });
        });
        reg.on("store_snshome&of=addfavour", r -> like(db, trace(db, r.need("sid")), "strace_cool", "likers", r, true));
        reg.on("store_snshome&of=delfavour", r -> like(db, trace(db, r.need("sid")), "strace_cool", "likers", r, false));

        reg.on("store_snshome&of=commentlist", r -> {
            String id = r.need("strace_id");
            List<JSONObject> rows = db.rows("trace_comments", c -> id.equals(c.getString("strace_id")));
            return Page.of(rows, r, l -> {
                JSONObject d = new JSONObject(true);
                d.put("count", String.valueOf(rows.size()));
                JSONArray list = new JSONArray();
                JSONObject t = trace(db, id);
                for (JSONObject c : l) {
                    JSONObject o = Db.without(c);
                    // the app likes a comment through its post (addfavour with the post's id), so each shows the post's like
                    o.put("is_praise", liked(t, "likers", r) ? "1" : "0");
                    o.put("scomm_memberavatar", reg.url(c.getString("scomm_memberavatar")));
                    o.put("scomm_time", Db.date(new JSONObject(Map.of("add_time", c.getString("scomm_time"))), "yyyy-MM-dd HH:mm"));
                    list.add(o);
                }
                d.put("commentlist", list);
                return d;
            });
        });
        reg.on("store_snshome&of=addcomment", r -> {
            JSONObject t = trace(db, r.need("strace_id"));
            String content = r.get("content").trim();
            if (content.isEmpty()) throw new Refusal("请输入评论内容");
            JSONObject m = db.find("circle_members", "member_id", r.account().getString("member_id"));
            JSONObject c = new JSONObject(true);
            c.put("strace_id", t.getString("strace_id"));
            c.put("scomm_content", content);
            c.put("scomm_memberid", r.account().getString("member_id"));
            c.put("scomm_membername", m == null ? r.account().getString("truename") : m.getString("nickname"));
            c.put("scomm_memberavatar", m == null ? r.account().getString("avatar") : m.getString("avatar"));
            c.put("scomm_shopid", r.shopId());
            c.put("scomm_time", String.valueOf(Db.now()));
            c.put("scomm_state", "0");
            c.put("floor", db.rows("trace_comments", x -> t.getString("strace_id").equals(x.getString("strace_id"))).size() + 1);
            db.add("trace_comments", "scomm_id", c);
            t.put("strace_comment", String.valueOf(t.getIntValue("strace_comment") + 1));
            return data("1");
        });
    }

    // ---- helpers ----

    static List<JSONObject> goods(Db db, Req r, String store) {
        String stc = r.get("stc_id");
        String kw = r.get("keyword");
        String brand = r.get("brand_id");
        List<JSONObject> rows = db.rows("mall_goods", g -> (store.isEmpty() || store.equals(g.getString("store_id")))
                && (stc.isEmpty() || stc.equals(g.getString("stc_id")) || stc.equals(g.getString("gc_id")))
                && (brand.isEmpty() || brand.equals(g.getString("brand_id")))
                && (kw.isEmpty() || g.getString("goods_name").contains(kw)));
        Comparator<JSONObject> by;
        switch (r.get("type")) {
            case "2": by = Comparator.comparing(g -> Db.money(g.getString("goods_price"))); break;
            case "3": by = Comparator.comparingInt(g -> -g.getIntValue("goods_salenum")); break;
            case "4": by = Comparator.comparingInt(g -> -db.rows("favorites", f -> g.getString("goods_id").equals(f.getString("fav_id"))).size()); break;
            case "5": by = Comparator.comparingInt(g -> -g.getIntValue("goods_click")); break;
            default: by = Comparator.comparing((JSONObject g) -> g.getString("goods_addtime")).reversed();
        }
        if ("2".equals(r.get("type")) && "0".equals(r.get("order"))) by = by.reversed();
        rows.sort(by);
        return rows;
    }

    static JSONObject goodsList(Registry reg, Db db, Req r, List<JSONObject> l) {
        JSONArray list = new JSONArray();
        for (JSONObject g : l) {
            JSONObject o = new JSONObject(true);
            for (String f : new String[]{"goods_id", "goods_commonid", "goods_name", "goods_marketprice", "goods_salenum"}) o.put(f, g.getString(f));
            o.put("price", g.getString("goods_price"));
            o.put("marketprice", g.getString("goods_marketprice"));
            o.put("salenum", g.getString("goods_salenum"));
            o.put("goods_image", reg.url(g.getString("goods_image")));
            JSONObject s = db.find("suppliers", "store_id", g.getString("store_id"));
            o.put("address", s == null ? "" : s.getString("address"));
            JSONObject f = fav(db, r, "goods", g.getString("goods_id"));
            o.put("fav_id", f == null ? "" : f.getString("favorites_id"));
            o.put("stat", stat(db, r, g.getString("store_id")));
            o.put("have_gift", "0");
            list.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("goods_list", list);
        return d;
    }

    static JSONObject fav(Db db, Req r, String type, String id) {
        return db.rows("favorites", f -> r.shopId().equals(f.getString("shop_id")) && type.equals(f.getString("fav_type"))
                && id.equals(f.getString("fav_id"))).stream().findFirst().orElse(null);
    }

    static JSONObject favAdd(Db db, Req r, String type, String id) {
        if (db.find("goods".equals(type) ? "mall_goods" : "suppliers", type.equals("goods") ? "goods_id" : "store_id", id) == null) {
            throw new Refusal("goods".equals(type) ? "商品不存在" : "店铺不存在");
        }
        if (fav(db, r, type, id) == null) {
            JSONObject f = new JSONObject(true);
            f.put("shop_id", r.shopId());
            f.put("fav_type", type);
            f.put("fav_id", id);
            f.put("add_time", String.valueOf(Db.now()));
            db.add("favorites", "favorites_id", f);
        }
        return data("收藏成功");
    }

    /** Removes one or more (comma-separated) collected goods or suppliers. */
    static JSONObject favDel(Db db, Req r, String type, String ids) {
        for (String id : ids.split(",")) {
            JSONObject f = fav(db, r, type, id.trim());
            if (f == null) throw new Refusal("尚未收藏");
            db.table("favorites").remove(f);
        }
        return data("取消收藏成功");
    }

    /** The shop is the supplier's member: its application there was taken in. */
    static boolean member(Db db, Req r, String storeId) {
        JSONObject e = enrollment(db, r, storeId);
        return e != null && "1".equals(e.getString("entry_type"));
    }

    /** The pricing terms the goods screens compare. */
    static String stat(Db db, Req r, String storeId) {
        return member(db, r, storeId) ? "我是他的会员,按等级定价" : "我不是他的会员,按量定价";
    }

    /** One piece's price when n are bought: a member's grade price, else the quantity tier reached (retail below the first). */
    static BigDecimal unitPrice(JSONObject g, int n, boolean member) {
        if (member) return Db.money(g.getString("goods_price"));
        if (Db.money(g.getString("start_num1")).signum() > 0 && n >= g.getIntValue("start_num1")) return Db.money(g.getString("start_price1"));
        if (Db.money(g.getString("start_num")).signum() > 0 && n >= g.getIntValue("start_num")) return Db.money(g.getString("start_price"));
        return Db.money(g.getString("goods_marketprice"));
    }

    static JSONObject enrollment(Db db, Req r, String storeId) {
        return db.rows("mall_enrollments", e -> r.shopId().equals(e.getString("shop_id")) && storeId.equals(e.getString("store_id")))
                .stream().findFirst().orElse(null);
    }

    static JSONObject cart(Db db, Req r, String id) {
        JSONObject c = db.find("mall_cart", "cart_id", id);
        if (c == null || !r.shopId().equals(c.getString("shop_id"))) throw new Refusal("购物车中没有该商品");
        return c;
    }

    static JSONObject cartGoods(Registry reg, JSONObject c, JSONObject g, String storeName, boolean member) {
        JSONObject o = new JSONObject(true);
        o.put("cart_id", c.getString("cart_id"));
        o.put("shop_id", c.getString("shop_id"));
        o.put("store_id", g.getString("store_id"));
        o.put("store_name", storeName);
        for (String f : new String[]{"goods_id", "goods_name", "goods_price", "goods_commonid", "gc_id", "goods_storage"}) o.put(f, g.getString(f));
        o.put("goods_num", c.getString("goods_num"));
        o.put("goods_image", reg.url(g.getString("goods_image")));
        o.put("goods_image_url", reg.url(g.getString("goods_image")));
        // a member pays its grade price; another shop the quantity tier it reaches, retail below the first
        o.put("stat", member ? "is_vip" : "no_vip");
        if (!member) o.put("goods_price", g.getString("goods_marketprice"));
        o.put("b_num", g.getString("start_num"));
        o.put("b_price", member ? g.getString("goods_price") : g.getString("start_price"));
        o.put("b_num1", g.getString("start_num1"));
        o.put("b_price1", g.getString("start_price1"));
        o.put("have_gift", "0");
        o.put("upper_limit", "0");
        return o;
    }

    /** The goods of a buy request grouped by supplier, with their totals. */
    static Map<String, JSONObject> buyGroups(Registry reg, Db db, Req r) {
        boolean fromCart = "1".equals(r.get("ifcart"));
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : pairs(r.need("cart_id")).entrySet()) {
            JSONObject c = fromCart ? cart(db, r, e.getKey()) : null;
            JSONObject g = db.need("mall_goods", "goods_id", fromCart ? c.getString("goods_id") : e.getKey(), "商品不存在");
            if (e.getValue() > g.getIntValue("goods_storage")) throw new Refusal(g.getString("goods_name") + " 库存不足");
            JSONObject s = db.need("suppliers", "store_id", g.getString("store_id"), "店铺不存在");
            JSONObject grp = groups.computeIfAbsent(s.getString("store_id"), k -> {
                JSONObject o = new JSONObject(true);
                o.put("store_id", k);
                o.put("store_name", s.getString("store_name"));
                o.put("store_freight", "0.00");
                o.put("is_mansong", "0");
                o.put("is_voucher", "0");
                o.put("store_goods_total", "0.00");
                o.put("goods_list", new JSONArray());
                return o;
            });
            JSONObject o = cartGoods(reg, fromCart ? c : new JSONObject(), g, s.getString("store_name"), member(db, r, s.getString("store_id")));
            o.put("cart_id", e.getKey());
            o.put("goods_num", String.valueOf(e.getValue()));
            BigDecimal unit = unitPrice(g, e.getValue(), member(db, r, s.getString("store_id")));
            o.put("goods_price", OrderRoutes.money(unit));
            BigDecimal sum = unit.multiply(BigDecimal.valueOf(e.getValue()));
            o.put("goods_total", sum.setScale(2).toPlainString());
            o.put("storage_state", true);
            o.put("state", true);
            grp.getJSONArray("goods_list").add(o);
            grp.put("store_goods_total", Db.money(grp.getString("store_goods_total")).add(sum).setScale(2).toPlainString());
        }
        return groups;
    }

    static JSONObject address(Db db, Req r, String id) {
        if (id == null || id.isEmpty()) throw new Refusal("请选择收货地址");
        JSONObject a = db.find("mall_addresses", "address_id", id);
        if (a == null || !r.shopId().equals(a.getString("shop_id"))) throw new Refusal("收货地址不存在");
        return a;
    }

    static void fillAddress(Db db, Req r, JSONObject a) {
        if (r.get("true_name").trim().isEmpty()) throw new Refusal("请输入收货人姓名");
        if (!r.get("mob_phone").matches("1\\d{10}")) throw new Refusal("请输入正确的手机号");
        if (r.get("address").trim().isEmpty()) throw new Refusal("请输入详细地址");
        for (String f : new String[]{"true_name", "mob_phone", "area_id", "city_id", "area_info", "address"}) a.put(f, r.get(f));
        boolean def = "1".equals(r.get("is_default")) || db.shopRows("mall_addresses", r).stream().noneMatch(x -> x != a);
        if (def) for (JSONObject x : db.shopRows("mall_addresses", r)) x.put("is_default", "0");
        a.put("is_default", def ? "1" : "0");
    }

    static JSONObject wallet(Db db, Req r) {
        JSONObject w = db.find("mall_wallets", "shop_id", r.shopId());
        if (w == null) {
            w = new JSONObject(true);
            w.put("shop_id", r.shopId());
            w.put("opening_balance", "0.00");
            w.put("paypwd", "");
            db.table("mall_wallets").add(w);
        }
        return w;
    }

    /** Books a payment from the account balance on the order (balance_pays), with its time: the ledger lists each one. */
    static void balancePaid(JSONObject o, BigDecimal amount) {
        if (amount.signum() == 0) return;
        JSONObject p = new JSONObject(true);
        p.put("amount", amount.setScale(2).toPlainString());
        p.put("add_time", String.valueOf(Db.now()));
        if (!o.containsKey("balance_pays")) o.put("balance_pays", new JSONArray());
        o.getJSONArray("balance_pays").add(p);
    }

    static JSONObject checkPwd(Db db, Req r) {
        JSONObject w = wallet(db, r);
        if (w.getString("paypwd").isEmpty()) throw new Refusal("请先设置支付密码");
        if (!w.getString("paypwd").equals(r.get("password"))) throw new Refusal("请输入正确的支付密码");
        return w;
    }

    /** The orders still to pay under the request's pay_sn (and order_sn when given). */
    static List<JSONObject> unpaid(Registry reg, Db db, Req r) {
        String paySn = r.need("pay_sn");
        String orderSn = r.get("order_sn");
        List<JSONObject> rows = db.rows("mall_orders", o -> paySn.equals(o.getString("pay_sn")) && r.shopId().equals(o.getString("shop_id"))
                && (orderSn.isEmpty() || orderSn.equals(o.getString("order_sn"))));
        if (rows.isEmpty()) throw new Refusal("订单不存在");
        rows.removeIf(o -> state(reg, o) != NEW);
        return rows;
    }

    /** The order's state; an unpaid order whose pay_sn a test marked paid becomes paid. */
    static int state(Registry reg, JSONObject o) {
        if (o.getIntValue("order_state") == NEW && reg.backend.isPaid(o.getString("pay_sn"))) o.put("order_state", PAID);
        return o.getIntValue("order_state");
    }

    static JSONObject order(Db db, Req r) {
        JSONObject o = db.find("mall_orders", "order_id", r.need("order_id"));
        if (o == null || !r.shopId().equals(o.getString("shop_id")) || "1".equals(o.getString("delete_state"))) throw new Refusal("订单不存在");
        return o;
    }

    /** An order's step time as text; a seeded order that went past the step without its own time takes the order's. */
    private static String stepTime(JSONObject o, String field) {
        String v = o.getString(field) == null ? o.getString("add_time") : o.getString(field);
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(java.time.Instant.ofEpochSecond(Long.parseLong(v)).atZone(Db.ZONE));
    }

    static String payName(String code) {
        if ("balanpay_app".equals(code)) return "余额支付";
        if ("wxpay_app".equals(code)) return "微信支付";
        if ("alipay_app".equals(code)) return "支付宝";
        return "";
    }

    /** One message per order of the shop, for its present state, newest first. */
    static List<JSONObject> orderMessages(Registry reg, Db db, Req r) {
        List<JSONObject> rows = db.rows("mall_orders", o -> r.shopId().equals(o.getString("shop_id")) && !"1".equals(o.getString("delete_state")));
        rows.sort(Comparator.comparingLong(Db::time).reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : rows) {
            JSONObject m = new JSONObject(true);
            m.put("message_id", o.getString("order_id"));
            m.put("message_type", "2");
            m.put("message_title", "订单" + stateDesc(state(reg, o)));
            m.put("message_body", "订单 " + o.getString("order_sn") + "（" + o.getString("store_name") + "）" + stateDesc(state(reg, o)));
            m.put("order_id", o.getString("order_id"));
            m.put("order_sn", o.getString("order_sn"));
            m.put("store_id", o.getString("store_id"));
            m.put("message_time", Db.date(o, "yyyy-MM-dd HH:mm"));
            JSONArray goods = o.getJSONArray("goods");
            m.put("image_url", goods.isEmpty() ? "" : reg.url(goods.getJSONObject(0).getString("goods_image")));
            out.add(m);
        }
        return out;
    }

    static JSONObject orderHead(Registry reg, JSONObject o) {
        JSONObject b = new JSONObject(true);
        for (String f : new String[]{"order_id", "order_sn", "pay_sn", "store_id", "store_name", "shop_id", "add_time",
                "shipping_fee", "order_amount", "evaluation_state", "payment_code", "payment_time"}) b.put(f, o.getString(f));
        b.put("pay_amount", Db.money(o.getString("order_amount")).subtract(Db.money(o.getString("balance_paid"))).setScale(2).toPlainString());
        b.put("goods_count", String.valueOf(o.getJSONArray("goods").stream().mapToInt(x -> ((JSONObject) x).getIntValue("goods_num")).sum()));
        b.put("state_desc", stateDesc(state(reg, o)));
        b.put("refund_state", "0");
        return b;
    }

    static JSONArray orderGoods(Registry reg, JSONObject o) {
        JSONArray out = new JSONArray();
        int i = 0;
        for (Object x : o.getJSONArray("goods")) {
            JSONObject g = Db.without((JSONObject) x);
            g.put("rec_id", o.getString("order_id") + "-" + (++i));
            g.put("order_id", o.getString("order_id"));
            g.put("goods_image", reg.url(g.getString("goods_image")));
            g.put("goods_image_url", g.getString("goods_image"));
            g.put("image_url", g.getString("goods_image"));
            g.put("goods_pay_price", Db.money(g.getString("goods_price")).multiply(new BigDecimal(g.getString("goods_num"))).setScale(2).toPlainString());
            // a sent (or received) order went out whole in one shipment
            if (state(reg, o) >= SENT) g.put("deliver_goods_num", g.getString("goods_num"));
            out.add(g);
        }
        return out;
    }

    static Page themes(Registry reg, Db db, Req r, boolean friends) {
        List<JSONObject> rows = db.rows("circle_themes", t -> friends == "friends".equals(t.getString("circle_id")));
        rows.sort(Comparator.comparing((JSONObject t) -> t.getString("theme_addtime")).reversed());
        return Page.of(rows, r, l -> {
            JSONArray list = new JSONArray();
            for (JSONObject t : l) {
                JSONObject o = Db.without(t, "theme_likers");
                o.put("theme_like", liked(t, "theme_likers", r) ? "1" : "0");
                o.put("avatar", reg.url(t.getString("avatar")));
                list.add(o);
            }
            JSONObject d = new JSONObject(true);
            d.put("list", list);
            d.put("loginpic", db.rows("circle_banners"));
            return d;
        });
    }

    static JSONObject theme(Db db, Req r) {
        return db.need("circle_themes", "theme_id", r.need("theme_id"), "话题不存在");
    }

    static JSONObject trace(Db db, String id) {
        return db.need("store_traces", "strace_id", id, "动态不存在");
    }

    static boolean liked(JSONObject row, String field, Req r) {
        JSONArray a = row.getJSONArray(field);
        return a != null && a.contains(r.shopId());
    }

    /** Adds (or removes) the caller's like once, and keeps the count field in step. */
    static JSONObject like(Db db, JSONObject row, String count, String field, Req r, boolean yes) {
        JSONArray a = row.getJSONArray(field);
        if (a == null) {
            a = new JSONArray();
            row.put(field, a);
        }
        if (yes == a.contains(r.shopId())) throw new Refusal(yes ? "已经赞过了" : "还没有赞过");
        if (yes) a.add(r.shopId());
        else a.remove(r.shopId());
        row.put(count, String.valueOf(Math.max(0, row.getIntValue(count) + (yes ? 1 : -1))));
        return data("1");
    }

    /** The evaluation rows of the goods' list and of its detail's preview (EvalListBean). */
    private static JSONArray evaluations(Registry reg, List<JSONObject> evals) {
        JSONArray list = new JSONArray();
        for (JSONObject e : evals) {
            JSONObject o = new JSONObject(true);
            for (String f : new String[]{"geval_scores", "geval_content", "geval_frommemberid", "geval_frommembername", "geval_state"}) o.put(f, e.getString(f));
            boolean anonymous = "1".equals(e.getString("geval_isanonymous"));
            if (anonymous) o.put("geval_frommembername", "匿名");
            o.put("geval_addtime_date", Db.date(new JSONObject(Map.of("add_time", e.getString("geval_addtime"))), "yyyy-MM-dd"));
            JSONObject who = reg.db.find("shopers", "member_id", e.getString("geval_frommemberid"));
            o.put("member_avatar", anonymous || who == null ? "" : reg.url(who.getString("avatar")));
            list.add(o);
        }
        return list;
    }

    /** An evaluation's kind by its stars, halves included: "1" 好评 (4–5), "2" 中评 (3–3.5), "3" 差评 (below 3). */
    private static String kind(JSONObject e) {
        double stars = e.getDoubleValue("geval_scores");
        return stars >= 4 ? "1" : stars >= 3 ? "2" : "3";
    }
}
