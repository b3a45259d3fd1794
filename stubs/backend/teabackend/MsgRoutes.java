// Stand-in backend (tests and local runs only): message centre routes (system messages, notices,
// message settings), the help page and the article pages the app shows in its WebViews.
package teabackend;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

final class MsgRoutes {
    private MsgRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // system messages of the store, newest first (MessageManagerObj.msg_list)
        reg.on("shop_msg&of=msg_lists", r -> {
            List<JSONObject> rows = newestFirst(db.shopRows("messages", r));
            return Page.of(rows, r, part -> {
                JSONObject d = counters(db, r);
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject m : part) {
                    JSONObject o = Db.without(m, "shop_id", "add_time");
                    o.put("sm_addtime", Db.date(m, "yyyy-MM-dd HH:mm:ss"));
                    o.put("goods_image", reg.url(m.getString("goods_image")));
                    // a report message names its period (StoreDailyActivity's time): day for 12, month for 13
                    if ("12".equals(m.getString("type"))) o.put("pdc_pdr_id", Db.date(m, "yyyy-MM-dd"));
                    if ("13".equals(m.getString("type"))) o.put("pdc_pdr_id", Db.date(m, "yyyy-MM"));
                    list.add(o);
                }
                d.put("msg_list", list);
                return d;
            });
        });

        // platform notices (MessageManagerObj.article_list)
        reg.on("shop_msg&of=notice_list", r -> {
            List<JSONObject> rows = newestFirst(db.rows("articles"));
            return Page.of(rows, r, part -> {
                JSONObject d = counters(db, r);
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject a : part) {
                    JSONObject o = Db.without(a, "add_time", "read_by");
                    o.put("article_time", Db.date(a, "yyyy-MM-dd HH:mm"));
                    // the app marks a notice read with its sm_id; "0" = read, "1" = unread (as for messages)
                    o.put("sm_id", a.getString("article_id"));
                    o.put("is_read", a.getJSONArray("read_by") != null && a.getJSONArray("read_by").contains(r.account().getString("shoper_id")) ? "0" : "1");
                    o.put("article_url", "/mobile/templates/shop/wap/index.html?article_id=" + a.getString("article_id"));
                    list.add(o);
                }
                d.put("article_list", list);
                return d;
            });
        });

        // mark one read: type 1 = system message (sm_id), 2 = notice (article_id)
        reg.on("shop_msg&of=msg_info", r -> {
            String id = r.need("sm_id");
            if ("2".equals(r.get("type"))) {
                JSONObject a = db.need("articles", "article_id", id, "公告不存在");
                if (a.getJSONArray("read_by") == null) a.put("read_by", new com.alibaba.fastjson.JSONArray());
                String me = r.account().getString("shoper_id");
                if (!a.getJSONArray("read_by").contains(me)) a.getJSONArray("read_by").add(me);
            } else {
                db.need("messages", "sm_id", id, "消息不存在").put("is_read", "0");
            }
            return counters(db, r);
        });

        // message settings: the templates with this store's switches (MsgSetInfoObj.msg_tpl_list)
        reg.on("shop_msg&of=msg_set_tpl", r -> {
            String sid = r.shopId();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject t : db.rows("msg_tpls")) {
                JSONObject o = Db.without(t);
                for (JSONObject s : db.rows("msg_settings", x -> sid.equals(x.getString("shop_id")) && t.getString("smt_code").equals(x.getString("smt_code")))) {
                    o.put("sms_message_switch", s.getString("sms_message_switch"));
                    o.put("sms_short_switch", s.getString("sms_short_switch"));
                }
                list.add(o);
            }
            JSONObject d = new JSONObject(true);
            d.put("msg_tpl_list", list);
            return d;
        });

        // saves the switches: setting = JSON array of {smt_code, sms_message_switch, sms_short_switch}
        reg.on("shop_msg&of=setting", r -> {
            String sid = r.shopId();
            com.alibaba.fastjson.JSONArray rows;
            try {
                rows = com.alibaba.fastjson.JSON.parseArray(r.need("setting"));
            } catch (com.alibaba.fastjson.JSONException e) {
                throw new Refusal("设置格式错误");
            }
            for (Object o : rows) {
                JSONObject in = (JSONObject) o;
                String code = in.getString("smt_code");
                db.need("msg_tpls", "smt_code", code, "消息模板不存在");
                JSONObject s = db.rows("msg_settings", x -> sid.equals(x.getString("shop_id")) && code.equals(x.getString("smt_code"))).stream().findFirst().orElse(null);
                if (s == null) {
                    s = new JSONObject(true);
                    s.put("shop_id", sid);
                    s.put("smt_code", code);
                    db.table("msg_settings").add(s);
                }
                s.put("sms_message_switch", "0".equals(in.getString("sms_message_switch")) ? "0" : "1");
                s.put("sms_short_switch", "0".equals(in.getString("sms_short_switch")) ? "0" : "1");
            }
            return Route.msg("设置成功");
        });

        // help and feedback: contact and the common questions (HelpTickingBean)
        reg.on("shop&of=help", r -> {
            JSONObject d = new JSONObject(true);
            d.put("help", db.obj("help"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject a : db.rows("help_articles", a -> a.getString("article_sort") != null)) {
                JSONObject o = Db.without(a, "article_content");
                o.put("article_url", "/mobile/templates/shop/wap/index.html?article_id=" + a.getString("article_id"));
                list.add(o);
            }
            list.sort((a, b) -> Integer.compare(a.getIntValue("article_sort"), b.getIntValue("article_sort")));
            d.put("article_list", list);
            return d;
        });

        // the pages: a notice or help article by article_id (CommonWebActivity), a help article (HelpWebActivity),
        // the agreement or the privacy policy by type (OnlyWebActivity)
        reg.open("/mobile/templates/shop/wap/index.html", r -> page(article(db, r.get("article_id"))));
        reg.open("articles&of=article_body", r -> page(db.need("help_articles", "article_id", r.get("article_id"), "文章不存在")));
        reg.open("articles&of=body", r -> page(db.need("pages", "type", r.get("type"), "文章不存在")));
    }

    private static JSONObject article(Db db, String id) {
        JSONObject a = db.find("articles", "article_id", id);
        return a != null ? a : db.need("help_articles", "article_id", id, "文章不存在");
    }

    private static Route.Html page(JSONObject a) {
        return new Route.Html("<html><head><meta charset=\"utf-8\"><title>" + esc(a.getString("article_title")) + "</title></head><body><h3>"
                + esc(a.getString("article_title")) + "</h3><p>" + esc(a.getString("article_content")) + "</p></body></html>");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Unread counters: no_msg (system messages of the store), no_count (notices). */
    private static JSONObject counters(Db db, Req r) {
        String me = r.account().getString("shoper_id");
        JSONObject d = new JSONObject(true);
        d.put("no_msg", db.shopRows("messages", r).stream().filter(m -> !"0".equals(m.getString("is_read"))).count());
        d.put("no_count", db.rows("articles", a -> a.getJSONArray("read_by") == null || !a.getJSONArray("read_by").contains(me)).size());
        return d;
    }

    static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort((a, b) -> Long.compare(Db.time(b), Db.time(a)));
        return rows;
    }
}
