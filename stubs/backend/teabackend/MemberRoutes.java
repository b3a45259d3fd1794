// Stand-in backend (tests and local runs only): member routes (lists, search, add, detail, edit,
// delete, grades, tags, sources; points, stored value, records, tag members, integral and message settings).
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

final class MemberRoutes {
    /** Fields of a member row the app may post (add and edit). */
    private static final String[] FIELDS = {"card", "member_name", "phone", "shoper_id", "way", "remark", "grade_id",
            "notes", "tag_id", "sex", "birthday", "address", "weixin", "qq", "alipay", "email"};

    private MemberRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // members of the store / of the company: is_card ("0" no card, "1" card) and keyword filter, paged
        reg.on("shop_vip&of=shop_vip_list", r -> memberPage(reg, r, db.shopRows("members", r)));
        reg.on("company&of=c_vip_list", r -> memberPage(reg, r, db.companyRows("members", r)));

        // search the company's members: those with a stored-value card (yesArray) and those without (noArray)
        reg.on("shop_vip&of=search_vip_list", r -> {
            String kw = r.get("keyword");
            List<JSONObject> hits = db.companyRows("members", r).stream().filter(m -> matches(m, kw)).collect(Collectors.toList());
            JSONObject d = new JSONObject(true);
            d.put("yesArray", rows(reg, hits.stream().filter(m -> "1".equals(m.getString("is_card"))).collect(Collectors.toList())));
            d.put("noArray", rows(reg, hits.stream().filter(m -> !"1".equals(m.getString("is_card"))).collect(Collectors.toList())));
            return d;
        });

        // before adding: the next card number, today's date, the store's grades and tags (MemAddOBJ)
        reg.on("shop_vip&of=shop_vip_add1", r -> {
            JSONObject d = new JSONObject(true);
            d.put("cards", nextCard(db, r.shopId()));
            d.put("add_time", java.time.LocalDate.now(Db.ZONE).toString());
            d.put("new_list", grades(db, r.shopId()));
            JSONArray tags = new JSONArray();
            for (JSONObject t : db.shopRows("tags", r)) tags.add(tagRow(t, ""));
            d.put("tags_list", tags);
            return d;
        });

        // add a member
        reg.on("shop_vip&of=shop_vip_add2", r -> {
            String shop = r.shopId();
            JSONObject s = StartRoutes.ownShop(db, r.account(), shop);
            if (r.need("member_name").isEmpty()) throw new Refusal("请输入会员姓名");
            String phone = r.get("phone");
            if (!phone.isEmpty() && !db.rows("members", m -> phone.equals(m.getString("phone")) && s.getString("c_id").equals(m.getString("c_id"))).isEmpty()) {
                throw new Refusal("该手机号已是会员");
            }
            JSONObject m = new JSONObject(true);
            m.put("c_id", s.getString("c_id"));
            m.put("shop_id", shop);
            for (String f : FIELDS) m.put(f, r.get(f));
            if (m.getString("card").isEmpty()) m.put("card", r.get("cards"));
            m.put("cards", m.getString("card").isEmpty() ? "0" : "1");
            m.put("is_card", m.getString("card").isEmpty() ? "0" : "1");
            m.put("integral", String.valueOf(Math.max(0, r.num("integral", 0))));
            m.put("balance", "0.00");
            Object pic = db.obj("pending_avatars").remove(r.get("cards"));
            m.put("avatar", pic == null ? "" : pic.toString());
            m.put("add_time", String.valueOf(Db.now()));
            db.add("members", "sorser_id", m);
            m.put("member_id", m.getString("sorser_id"));
            JSONObject d = Route.msg("添加成功");
            d.put("sorser_id", m.getString("sorser_id"));
            return d;
        });

        // member detail (MemberDetailObj)
        reg.on("shop_vip&of=shop_vip_info", r -> {
            JSONObject m = member(db, r);
            // the member's bills; stored-value top-ups (order_type 3) are no spending
            List<JSONObject> orders = bills(db, m);
            JSONObject info = row(reg, m);
            info.put("total_money", spent(reg, m).toPlainString());
            info.put("add_time", Db.date(m, "yyyy-MM-dd"));
            info.put("year", birthYearAge(m.getString("birthday")));
            JSONObject shop = db.find("shops", "shop_id", m.getString("shop_id"));
            info.put("sors_name", shop == null ? "" : shop.getString("shop_name"));
            JSONObject staff = db.find("shopers", "shoper_id", m.getString("shoper_id"));
            info.put("shoper_name", staff == null ? "" : staff.getString("truename"));
            info.put("tag_name", tagNames(db, m.getString("tag_id")));
            JSONObject d = new JSONObject(true);
            d.put("send_order", String.valueOf(orders.stream().filter(o -> !OrderRoutes.paid(o) && !OrderRoutes.voided(o)).count()));
            d.put("finish_order", String.valueOf(orders.stream().filter(o -> StatRoutes.earned(reg, o)).count()));
            d.put("sors_member_info", info);
            d.put("shop_member_grade", grades(db, m.getString("shop_id")));
            return d;
        });

        reg.on("shop_vip&of=shop_vip_edit", r -> {
            JSONObject m = member(db, r);
            for (String f : FIELDS) {
                if (r.params.containsKey(f)) m.put(f, r.get(f));
            }
            // the head office may move the member to another store of the account
            if (r.has("shop_id")) m.put("shop_id", StartRoutes.ownShop(db, r.account(), r.get("shop_id")).getString("shop_id"));
            m.put("is_card", m.getString("card") == null || m.getString("card").isEmpty() ? "0" : "1");
            return Route.msg("修改成功");
        });

        reg.on("shop_vip&of=shop_vip_del", r -> {
            db.table("members").remove(member(db, r));
            return Route.msg("删除成功");
        });

        // where members come from
        reg.on("shop_vip&of=getWay", r -> {
            JSONObject d = new JSONObject(true);
            d.put("way", db.obj("settings").getJSONArray("member_ways") == null ? new JSONArray() : db.obj("settings").getJSONArray("member_ways"));
            return d;
        });

        // grades of the store (GradeInfoBean); grade_name arrives AES-encrypted on add/edit
        reg.on("shop_vip_grade&of=shop_vip_grade_list", r -> {
            JSONArray list = new JSONArray();
            JSONObject s = db.find("shops", "shop_id", r.shopId());
            for (JSONObject g : db.shopRows("grades", r)) {
                JSONObject o = Db.without(g);
                o.put("shop_name", s == null ? "" : s.getString("shop_name"));
                list.add(o);
            }
            JSONObject d = new JSONObject(true);
            d.put("grade_list", list);
            return d;
        });
        reg.on("shop_vip_grade&of=shop_vip_grade_add", r -> {
            StartRoutes.ownShop(db, r.account(), r.shopId());
            JSONObject g = new JSONObject(true);
            g.put("shop_id", r.shopId());
            g.put("grade_name", r.plain("grade_name"));
            g.put("grade_dis", r.get("grade_dis"));
            g.put("spending", r.get("spending"));
            g.put("sort", String.valueOf(db.shopRows("grades", r).size() + 1));
            db.add("grades", "grade_id", g);
            JSONObject d = Route.msg("添加成功");
            d.put("grade_id", g.getString("grade_id"));
            return d;
        });
        reg.on("shop_vip_grade&of=shop_vip_grade_edit", r -> {
            JSONObject g = grade(db, r);
            if (r.has("grade_name")) g.put("grade_name", r.plain("grade_name"));
            if (r.params.containsKey("grade_dis")) g.put("grade_dis", r.get("grade_dis"));
            if (r.params.containsKey("spending")) g.put("spending", r.get("spending"));
            return Route.msg("修改成功");
        });
        reg.on("shop_vip_grade&of=shop_vip_grade_del", r -> {
            JSONObject g = grade(db, r);
            if (!db.rows("members", m -> g.getString("grade_id").equals(m.getString("grade_id"))).isEmpty()) {
                throw new Refusal("该等级下还有会员，不能删除");
            }
            db.table("grades").remove(g);
            return Route.msg("删除成功");
        });

        // tags of the store with their member counts (ShopVipTagObj list)
        reg.on("shop_vip&of=shop_vip_tags", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject t : db.shopRows("tags", r)) {
                JSONObject o = new JSONObject(true);
                o.put("tag_id", t.getString("tag_id"));
                o.put("name", t.getString("name"));
                o.put("count", String.valueOf(db.shopRows("members", r).stream().filter(m -> hasTag(m, t.getString("tag_id"))).count()));
                o.put("sors_id", r.shopId());
                o.put("sors_name", "");
                o.put("is_store", "1");
                list.add(o);
            }
            return list;
        });

        // tags for one member: all tags of the store (in_tag marks the member's) and the member's own (TagListDataObj)
        reg.on("shop_vip&of=shop_vip_tag_list", r -> {
            JSONObject m = r.has("sorser_id") ? member(db, r) : null;
            String mine = m == null ? "" : String.valueOf(m.getString("tag_id"));
            JSONArray all = new JSONArray();
            JSONArray me = new JSONArray();
            for (JSONObject t : db.shopRows("tags", r)) {
                JSONObject o = tagRow(t, mine);
                all.add(o);
                if ("1".equals(o.getString("in_tag"))) me.add(o);
            }
            JSONObject d = new JSONObject(true);
            d.put("tags_list", all);
            d.put("me", me);
            return d;
        });

        registerRecords(reg);

        reg.on("shop_vip&of=shop_vip_del_tag", r -> {
            JSONObject t = db.need("tags", "tag_id", r.need("tag_id"), "标签不存在");
            if (!r.shopId().equals(t.getString("shop_id"))) throw new Refusal("标签不存在");
            db.table("tags").remove(t);
            return Route.msg("删除成功");
        });
    }

    /** Points, stored value, their records, members' orders, tag members and the settings screens. */
    private static void registerRecords(Registry reg) {
        Db db = reg.db;

        // one point record with the goods exchanged (IntelDetailDataObj)
        reg.on("shop_sorser&of=integral_exchange_info", r -> {
            JSONObject l = db.need("integral_logs", "lg_id", r.need("lg_id"), "记录不存在");
            if (!r.shopId().equals(l.getString("lg_shop_id"))) throw new Refusal("记录不存在");
            JSONObject d = Db.without(l, "add_time", "goods");
            d.put("lg_add_time", Db.date(l, "yyyy-MM-dd HH:mm:ss"));
            JSONArray goods = l.getJSONArray("goods") == null ? new JSONArray() : l.getJSONArray("goods");
            d.put("goods_count", String.valueOf(goods.size()));
            d.put("goods_list", goods);
            return d;
        });

        // exchange points for goods (goods_id: one id or ids joined by commas)
        reg.on("shop_sorser&of=integral_exchange", r -> {
            JSONObject m = member(db, r);
            int n = r.num("integral", 0);
            if (n <= 0) throw new Refusal("请输入积分数量");
            int now = Db.money(m.getString("integral")).intValue();
            if (n > now) throw new Refusal("积分不足");
            JSONArray goods = new JSONArray();
            for (String id : r.need("goods_id").split(",")) {
                if (id.isEmpty()) continue;
                JSONObject g = db.need("goods", "cg_id", id, "商品不存在");
                JSONObject o = new JSONObject(true);
                o.put("lg_goods_id", id);
                o.put("lg_goods_name", g.getString("goods_name"));
                o.put("lg_goods_image", reg.url(g.getString("goods_image")));
                goods.add(o);
            }
            m.put("integral", String.valueOf(now - n));
            MemberLogRoutes.integral(db, r, m, -n, "", "积分兑换");
            JSONObject l = (JSONObject) db.table("integral_logs").get(db.table("integral_logs").size() - 1);
            l.put("lg_remark", r.get("remark"));
            l.put("goods", goods);
            return Route.msg("兑换成功");
        });

        // one stored-value record: a top-up or card payment (by its order, or lg_id "<type><order_id>"), or a deduction
        reg.on("shop_sorser&of=card_log_info", r -> {
            String lgId = r.get("lg_id");
            String orderId = r.has("lg_order_id") ? r.get("lg_order_id") : lgId.replaceAll("^[a-z]+", "");
            JSONObject o = r.has("lg_order_id") || !lgId.equals(orderId) ? db.find("orders", "order_id", orderId) : null;
            JSONObject l = o == null ? db.find("card_logs", "lg_id", lgId) : null;
            if (o == null && l == null || o != null && !r.shopId().equals(o.getString("shop_id")) || l != null && !r.shopId().equals(l.getString("lg_shop_id"))) {
                throw new Refusal("记录不存在");
            }
            JSONObject m = db.find("members", "sorser_id", o != null ? o.getString("sorser_id") : l.getString("lg_sorser_id"));
            JSONObject staff = db.find("shopers", "shoper_id", o != null ? o.getString("shoper_id") : l.getString("lg_shoper_id"));
            BigDecimal give = o == null ? BigDecimal.ZERO : Db.money(o.getString("order_give"));
            JSONObject info = new JSONObject(true);
            info.put("lg_order_id", o == null ? l.getString("lg_order_id") : o.getString("order_id"));
            info.put("sorser_name", m == null ? "" : m.getString("member_name"));
            info.put("card", m == null ? "" : m.getString("card"));
            info.put("lg_money", o == null ? l.getString("lg_moneys") : o.getString("order_amount"));
            info.put("give", OrderRoutes.money(give));
            info.put("realname", staff == null ? "" : staff.getString("truename"));
            info.put("lg_type", o == null ? "储值扣款" : OrderRoutes.payName(o.getString("payment_code")));
            info.put("lg_total_money", o == null ? l.getString("lg_total_money") : o.getString("card_balance"));
            info.put("lg_remark", o == null ? l.getString("lg_desc") : o.getString("remark"));
            info.put("lg_add_time", Db.date(o != null ? o : l, "yyyy-MM-dd HH:mm:ss"));
            info.put("order_sn", o == null ? "" : o.getString("order_sn"));
            info.put("together", "");
            info.put("is_admin", staff == null ? "0" : staff.getString("manage"));
            JSONObject voidable = o != null ? o : l;
            info.put("refund_state", OrderRoutes.voided(voidable) ? "1" : "0");
            info.put("refund_time", voidable.getString("refund_time") == null ? "" : Db.date(new JSONObject(java.util.Map.of("add_time", voidable.getString("refund_time"))), "yyyy-MM-dd HH:mm:ss"));
            JSONObject d = new JSONObject(true);
            d.put("info", info);
            return d;
        });

        // top up a member's stored value: an order of type 3 (amount paid, order_give added on top when paid)
        reg.on("shop_buy&of=card_pay", r -> {
            JSONObject m = member(db, r);
            BigDecimal amount = Db.money(r.get("order_amount"));
            if (amount.signum() <= 0) throw new Refusal("请输入充值金额");
            JSONObject o = OrderRoutes.newOrder(db, r, amount, "3", r.get("remark"));
            o.put("goods", new JSONArray());
            o.put("sorser_id", m.getString("sorser_id"));
            o.put("member_name", m.getString("member_name"));
            o.put("order_give", OrderRoutes.money(Db.money(r.get("order_give"))));
            JSONObject d = OrderRoutes.checkout(reg, r, o);
            d.put("pay_sn", o.getString("order_sn"));
            return d;
        });

        // take money off a member's stored value by hand (a card_logs row, read by card_log and card_log_info)
        reg.on("shop_sorser&of=edit_sorser_card", r -> {
            JSONObject m = member(db, r);
            BigDecimal money = Db.money(r.get("money"));
            if (money.signum() <= 0) throw new Refusal("请输入扣款金额");
            BigDecimal left = Db.money(m.getString("balance")).subtract(money);
            if (left.signum() < 0) throw new Refusal("储值余额不足");
            m.put("balance", OrderRoutes.money(left));
            JSONObject l = new JSONObject(true);
            l.put("lg_sorser_id", m.getString("sorser_id"));
            l.put("lg_shop_id", r.shopId());
            l.put("lg_shoper_id", r.account().getString("shoper_id"));
            l.put("type", "rechargeout");
            l.put("lg_type", "out");
            l.put("lg_money", "-" + OrderRoutes.money(money));
            l.put("lg_moneys", "-" + OrderRoutes.money(money));
            l.put("lg_total_money", m.getString("balance"));
            l.put("lg_desc", r.get("remark").isEmpty() ? "储值扣款" : r.get("remark"));
            l.put("refund_state", "0");
            l.put("add_time", String.valueOf(Db.now()));
            db.add("card_logs", "lg_id", l);
            // the id that voids it (shop_order&of=refund), apart from the orders' ids
            l.put("lg_order_id", "card" + l.getString("lg_id"));
            return Route.msg("扣款成功");
        });

        // stored-value SMS switches of the store (PetCardMsgActivity)
        reg.on("shop&of=shop_msg_info", r -> {
            JSONObject st = StartRoutes.ownShop(db, r.account(), r.shopId());
            JSONObject data = new JSONObject(true);
            data.put("recharge", st.getString("sms_recharge") == null ? "0" : st.getString("sms_recharge"));
            data.put("expense", st.getString("sms_expense") == null ? "0" : st.getString("sms_expense"));
            JSONObject d = new JSONObject(true);
            d.put("data", data);
            return d;
        });
        reg.on("shop&of=shop_msg_set", r -> {
            JSONObject st = StartRoutes.ownShop(db, r.account(), r.shopId());
            st.put("sms_recharge", "1".equals(r.get("recharge")) ? "1" : "0");
            st.put("sms_expense", "1".equals(r.get("expense")) ? "1" : "0");
            return Route.msg("设置成功");
        });

        // the store's members with is_tag set for those carrying the tag (ShopTagChooseDatasBean)
        reg.on("shop_vip&of=shop_vip_tag_choose", r -> {
            String tag = r.get("tag_id");
            String kw = r.get("keyword");
            List<JSONObject> rows = db.shopRows("members", r).stream().filter(m -> matches(m, kw)).collect(Collectors.toList());
            return Page.of(rows, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("sors_member_list", tagMembers(reg, part, tag));
                return d;
            });
        });

        // create a tag with its members (sorser_ids ",4,8,")
        reg.on("shop_vip&of=shop_vip_add_tag", r -> {
            StartRoutes.ownShop(db, r.account(), r.shopId());
            String name = r.need("name");
            if (db.shopRows("tags", r).stream().anyMatch(t -> name.equals(t.getString("name")))) throw new Refusal("标签名称已存在");
            JSONObject t = new JSONObject(true);
            t.put("shop_id", r.shopId());
            db.add("tags", "tag_id", t);
            saveTag(db, r, t);
            JSONObject d = Route.msg("添加成功");
            d.put("tag_id", t.getString("tag_id"));
            return d;
        });

        reg.on("shop_vip&of=shop_vip_edit_tag", r -> {
            saveTag(db, r, tag(db, r));
            return Route.msg("修改成功");
        });

        // a tag with its conditions and members (MemTagInfoObj)
        reg.on("shop_vip&of=shop_vip_info_tag", r -> {
            JSONObject t = tag(db, r);
            JSONObject s = db.find("shops", "shop_id", t.getString("shop_id"));
            JSONObject info = new JSONObject(true);
            info.put("id", t.getString("tag_id"));
            info.put("name", t.getString("name"));
            for (String f : new String[]{"total", "order_sum", "integral"}) info.put(f, t.getString(f) == null ? "" : t.getString(f));
            info.put("auto_tags", "0");
            info.put("sors_id", t.getString("shop_id"));
            info.put("sors_name", s == null ? "" : s.getString("shop_name"));
            info.put("is_store", "1");
            JSONObject d = new JSONObject(true);
            d.put("tags_list", info);
            d.put("sors_lists", tagMembers(reg, db.shopRows("members", r).stream().filter(m -> hasTag(m, t.getString("tag_id"))).collect(Collectors.toList()), t.getString("tag_id")));
            return d;
        });

        // the company's point rules (read back by company&of=company_info as "setting")
        reg.on("company&of=integral_setting", r -> {
            JSONObject c = db.need("companies", "c_id", r.account().getString("c_id"), "企业不存在");
            if ("1".equals(r.get("use4")) && r.num("integral", 0) <= 0) throw new Refusal("请输入积分抵现比例");
            JSONArray set = new JSONArray();
            set.add(rule("full", r.get("single"), r.get("give"), "", r.get("use1")));
            set.add(rule("expense", r.get("money"), "", "", r.get("use2")));
            set.add(rule("card_int", "", "", "", r.get("use3")));
            set.add(rule("buy", "", "", r.get("integral"), r.get("use4")));
            c.put("integral_setting", set);
            return Route.msg("设置成功");
        });

        // staff who may share an order (PartPersonOBJ): the signed-in staff member heads it with the whole share (tenths),
        // the others are listed, isin marking those already on it; together is the store's front share (set1)
        reg.on("shop_order&of=part", r -> {
            JSONObject o = db.need("orders", "order_id", r.need("order_id"), "订单不存在");
            if (!r.shopId().equals(o.getString("shop_id"))) throw new Refusal("订单不存在");
            List<String> in = OrderRoutes.parts(o).stream().map(p -> ((JSONObject) p).getString("sorser_id")).collect(Collectors.toList());
            JSONArray list = new JSONArray();
            JSONObject me = null;
            for (JSONObject s : db.rows("shopers", s -> s.getJSONArray("shops") != null && s.getJSONArray("shops").contains(r.shopId()))) {
                JSONObject p = new JSONObject(true);
                p.put("shoper_id", s.getString("shoper_id"));
                p.put("member_id", s.getString("member_id"));
                p.put("realname", s.getString("truename"));
                p.put("avatar", reg.url(s.getString("avatar")));
                p.put("isin", in.contains(s.getString("shoper_id")) ? "1" : "0");
                if (!s.getString("shoper_id").equals(r.account().getString("shoper_id"))) list.add(p);
                else (me = p).put("scale", 10);
            }
            JSONObject shop = db.find("shops", "shop_id", r.shopId());
            JSONObject d = new JSONObject(true);
            d.put("together", shop == null || shop.getString("together_set1") == null ? "1" : shop.getString("together_set1"));
            d.put("shoper", me);
            d.put("shoper_list", list);
            return d;
        });
    }

    private static JSONObject tag(Db db, Req r) {
        JSONObject t = db.need("tags", "tag_id", r.need("tag_id"), "标签不存在");
        if (!r.shopId().equals(t.getString("shop_id"))) throw new Refusal("标签不存在");
        return t;
    }

    /** Name, conditions and members of a tag from the request; members leave or join the tag. */
    private static void saveTag(Db db, Req r, JSONObject t) {
        String name = r.need("name");
        List<String> ids = List.of(r.get("sorser_ids").split(","));
        if (ids.stream().allMatch(String::isEmpty)) throw new Refusal("标签下至少包含一个会员");
        t.put("name", name);
        for (String f : new String[]{"total", "order_sum", "integral"}) t.put(f, r.get(f));
        String id = t.getString("tag_id");
        for (JSONObject m : db.shopRows("members", r)) {
            List<String> tags = new java.util.ArrayList<>();
            for (String x : String.valueOf(m.getString("tag_id") == null ? "" : m.getString("tag_id")).split(",")) {
                if (!x.isEmpty() && !x.equals(id)) tags.add(x);
            }
            if (ids.contains(m.getString("sorser_id"))) tags.add(id);
            m.put("tag_id", String.join(",", tags));
        }
    }

    private static JSONArray tagMembers(Registry reg, List<JSONObject> members, String tagId) {
        JSONArray out = new JSONArray();
        for (JSONObject m : members) {
            JSONObject o = new JSONObject(true);
            o.put("sorser_id", m.getString("sorser_id"));
            o.put("member_id", m.getString("member_id"));
            o.put("member_name", m.getString("member_name"));
            o.put("avatar", reg.url(m.getString("avatar")));
            o.put("img_url", reg.url(m.getString("avatar")));
            o.put("is_tag", hasTag(m, tagId) ? "1" : "0");
            out.add(o);
        }
        return out;
    }

    static JSONArray integralSetting(JSONObject c) {
        JSONArray set = c.getJSONArray("integral_setting");
        if (set != null) return set;
        set = new JSONArray();
        set.add(rule("full", "100", "10", "", "0"));
        set.add(rule("expense", "1", "", "", "1"));
        set.add(rule("card_int", "", "", "", "0"));
        set.add(rule("buy", "", "", "100", "1"));
        return set;
    }

    private static JSONObject rule(String type, String money, String give, String integral, String use) {
        JSONObject o = new JSONObject(true);
        o.put("type", type);
        o.put("money", money);
        o.put("give", give);
        o.put("integral", integral);
        o.put("use", "1".equals(use) ? "1" : "0");
        return o;
    }

    private static Page memberPage(Registry reg, Req r, List<JSONObject> all) {
        String isCard = r.get("is_card");
        String kw = r.get("keyword");
        List<JSONObject> rows = all.stream()
                .filter(m -> isCard.isEmpty() || isCard.equals(m.getString("is_card")))
                .filter(m -> matches(m, kw))
                .collect(Collectors.toList());
        return Page.of(rows, r, part -> {
            JSONObject d = new JSONObject(true);
            d.put("count", String.valueOf(rows.size()));
            d.put("member_list", rows(reg, part));
            return d;
        });
    }

    static boolean matches(JSONObject m, String kw) {
        if (kw == null || kw.isEmpty()) return true;
        for (String f : new String[]{"member_name", "phone", "card"}) {
            String v = m.getString(f);
            if (v != null && v.contains(kw)) return true;
        }
        return false;
    }

    private static JSONArray rows(Registry reg, List<JSONObject> members) {
        JSONArray out = new JSONArray();
        for (JSONObject m : members) out.add(row(reg, m));
        return out;
    }

    /** A member as MemberListBean / MemberInfoObj read it (grade name from the grade record). */
    static JSONObject row(Registry reg, JSONObject m) {
        JSONObject o = Db.without(m, "c_id");
        JSONObject g = reg.db.find("grades", "grade_id", m.getString("grade_id"));
        o.put("grade_name", g == null ? "" : g.getString("grade_name"));
        o.put("avatar", reg.url(m.getString("avatar")));
        o.put("id", m.getString("sorser_id"));
        o.put("add_time", Db.date(m, "yyyy-MM-dd"));
        o.put("tag_name", tagNames(reg.db, m.getString("tag_id")));
        return o;
    }

    static JSONObject member(Db db, Req r) {
        JSONObject m = db.need("members", "sorser_id", r.need("sorser_id"), "会员不存在");
        String cid = r.account().getString("c_id");
        if (!cid.equals(m.getString("c_id"))) throw new Refusal("会员不存在");
        return m;
    }

    private static JSONObject grade(Db db, Req r) {
        JSONObject g = db.need("grades", "grade_id", r.need("grade_id"), "等级不存在");
        StartRoutes.ownShop(db, r.account(), g.getString("shop_id"));
        return g;
    }

    /** The member's bills: stored-value top-ups (order_type 3) are no spending. */
    private static List<JSONObject> bills(Db db, JSONObject m) {
        return db.rows("orders", o -> m.getString("sorser_id").equals(o.getString("sorser_id")) && !"3".equals(o.getString("order_type")));
    }

    /** 累计消费: what the member's paid bills that stand come to. */
    private static BigDecimal spent(Registry reg, JSONObject m) {
        return Db.money(Db.sum(bills(reg.db, m).stream().filter(o -> StatRoutes.earned(reg, o)).collect(Collectors.toList()), "order_amount"));
    }

    /** Moves the member up to the highest grade of their store whose 升级条件 (spending) their 累计消费 has reached; never down. */
    static void upgrade(Registry reg, JSONObject m) {
        BigDecimal spent = spent(reg, m);
        JSONObject now = reg.db.find("grades", "grade_id", m.getString("grade_id"));
        BigDecimal reached = now == null ? BigDecimal.ONE.negate() : Db.money(now.getString("spending"));
        for (JSONObject g : reg.db.rows("grades", g -> m.getString("shop_id").equals(g.getString("shop_id")))) {
            BigDecimal need = Db.money(g.getString("spending"));
            if (need.compareTo(spent) <= 0 && need.compareTo(reached) > 0) {
                m.put("grade_id", g.getString("grade_id"));
                reached = need;
            }
        }
    }

    /** MemberGradeObj rows of a store. */
    static JSONArray grades(Db db, String shopId) {
        JSONObject s = db.find("shops", "shop_id", shopId);
        JSONArray out = new JSONArray();
        for (JSONObject g : db.rows("grades", g -> shopId.equals(g.getString("shop_id")))) {
            JSONObject o = new JSONObject(true);
            o.put("grade_id", g.getString("grade_id"));
            o.put("grade_name", g.getString("grade_name"));
            o.put("sort", g.getString("sort"));
            o.put("integral", g.getString("spending"));
            o.put("shop_id", shopId);
            o.put("shop_name", s == null ? "" : s.getString("shop_name"));
            out.add(o);
        }
        return out;
    }

    private static String nextCard(Db db, String shopId) {
        long max = 0;
        for (JSONObject m : db.rows("members")) {
            try {
                max = Math.max(max, Long.parseLong(m.getString("card")));
            } catch (NumberFormatException | NullPointerException ignored) {
                // members without a card number
            }
        }
        return String.valueOf(max == 0 ? 88000001L : max + 1);
    }

    private static boolean hasTag(JSONObject m, String tagId) {
        String ids = m.getString("tag_id");
        return ids != null && List.of(ids.split(",")).contains(tagId);
    }

    private static JSONObject tagRow(JSONObject t, String memberTags) {
        JSONObject o = new JSONObject(true);
        o.put("tag_id", t.getString("tag_id"));
        o.put("name", t.getString("name"));
        o.put("in_tag", List.of(memberTags.split(",")).contains(t.getString("tag_id")) ? "1" : "0");
        return o;
    }

    private static String tagNames(Db db, String ids) {
        if (ids == null || ids.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (String id : ids.split(",")) {
            JSONObject t = db.find("tags", "tag_id", id);
            if (t != null) sb.append(sb.length() == 0 ? "" : ",").append(t.getString("name"));
        }
        return sb.toString();
    }

    private static String birthYearAge(String birthday) {
        try {
            return String.valueOf(java.time.Period.between(java.time.LocalDate.parse(birthday), java.time.LocalDate.now(Db.ZONE)).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
