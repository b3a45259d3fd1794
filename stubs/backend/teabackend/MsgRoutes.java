// Stand-in backend (tests and local runs only): message centre routes (system messages, notices).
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
                    o.put("article_time", String.valueOf(Db.time(a)));
                    o.put("is_read", a.getJSONArray("read_by") != null && a.getJSONArray("read_by").contains(r.account().getString("shoper_id")) ? "1" : "0");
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
                db.need("messages", "sm_id", id, "消息不存在").put("is_read", "1");
            }
            return counters(db, r);
        });
    }

    /** Unread counters: no_msg (system messages of the store), no_count (notices). */
    private static JSONObject counters(Db db, Req r) {
        String me = r.account().getString("shoper_id");
        JSONObject d = new JSONObject(true);
        d.put("no_msg", db.shopRows("messages", r).stream().filter(m -> !"1".equals(m.getString("is_read"))).count());
        d.put("no_count", db.rows("articles", a -> a.getJSONArray("read_by") == null || !a.getJSONArray("read_by").contains(me)).size());
        return d;
    }

    static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort((a, b) -> Long.compare(Db.time(b), Db.time(a)));
        return rows;
    }
}
