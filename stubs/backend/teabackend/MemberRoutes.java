// Stand-in backend (tests and local runs only): member routes (lists, search, add, detail, edit,
// delete, grades, tags, sources).
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

        // search the company's members: this store's (yesArray) and the other stores' (noArray)
        reg.on("shop_vip&of=search_vip_list", r -> {
            String kw = r.get("keyword");
            String shop = r.shopId();
            List<JSONObject> hits = db.companyRows("members", r).stream().filter(m -> matches(m, kw)).collect(Collectors.toList());
            JSONObject d = new JSONObject(true);
            d.put("yesArray", rows(reg, hits.stream().filter(m -> shop.equals(m.getString("shop_id"))).collect(Collectors.toList())));
            d.put("noArray", rows(reg, hits.stream().filter(m -> !shop.equals(m.getString("shop_id"))).collect(Collectors.toList())));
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
            m.put("avatar", "");
            m.put("add_time", String.valueOf(Db.now()));
            db.add("members", "sorser_id", m);
            m.put("member_id", m.getString("sorser_id"));
            JSONObject d = ShopRoutes.msg("添加成功");
            d.put("sorser_id", m.getString("sorser_id"));
            return d;
        });

        // member detail (MemberDetailObj)
        reg.on("shop_vip&of=shop_vip_info", r -> {
            JSONObject m = member(db, r);
            List<JSONObject> orders = db.rows("orders", o -> m.getString("sorser_id").equals(o.getString("sorser_id")));
            JSONObject info = row(reg, m);
            info.put("total_money", Db.sum(orders.stream().filter(o -> StatRoutes.earned(reg, o)).collect(Collectors.toList()), "order_amount"));
            info.put("add_time", Db.date(m, "yyyy-MM-dd"));
            info.put("year", birthYearAge(m.getString("birthday")));
            JSONObject shop = db.find("shops", "shop_id", m.getString("shop_id"));
            info.put("sors_name", shop == null ? "" : shop.getString("shop_name"));
            JSONObject staff = db.find("shopers", "shoper_id", m.getString("shoper_id"));
            info.put("shoper_name", staff == null ? "" : staff.getString("truename"));
            info.put("tag_name", tagNames(db, m.getString("tag_id")));
            JSONObject d = new JSONObject(true);
            d.put("send_order", String.valueOf(orders.stream().filter(o -> o.getIntValue("state") != OrderRoutes.DONE && !OrderRoutes.voided(o)).count()));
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
            m.put("is_card", m.getString("card") == null || m.getString("card").isEmpty() ? "0" : "1");
            return ShopRoutes.msg("修改成功");
        });

        reg.on("shop_vip&of=shop_vip_del", r -> {
            db.table("members").remove(member(db, r));
            return ShopRoutes.msg("删除成功");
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
            return ShopRoutes.msg("添加成功");
        });
        reg.on("shop_vip_grade&of=shop_vip_grade_edit", r -> {
            JSONObject g = grade(db, r);
            if (r.has("grade_name")) g.put("grade_name", r.plain("grade_name"));
            if (r.params.containsKey("grade_dis")) g.put("grade_dis", r.get("grade_dis"));
            if (r.params.containsKey("spending")) g.put("spending", r.get("spending"));
            return ShopRoutes.msg("修改成功");
        });
        reg.on("shop_vip_grade&of=shop_vip_grade_del", r -> {
            JSONObject g = grade(db, r);
            if (!db.rows("members", m -> g.getString("grade_id").equals(m.getString("grade_id"))).isEmpty()) {
                throw new Refusal("该等级下还有会员，不能删除");
            }
            db.table("grades").remove(g);
            return ShopRoutes.msg("删除成功");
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

        reg.on("shop_vip&of=shop_vip_del_tag", r -> {
            JSONObject t = db.need("tags", "tag_id", r.need("tag_id"), "标签不存在");
            if (!r.shopId().equals(t.getString("shop_id"))) throw new Refusal("标签不存在");
            db.table("tags").remove(t);
            return ShopRoutes.msg("删除成功");
        });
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
