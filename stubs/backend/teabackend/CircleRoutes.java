// Stand-in backend (tests and local runs only): circle (商圈) routes behind the third main tab:
// friends' posts, all posts with banners, hot posts, share / like / unlike.
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.List;
import java.util.stream.Collectors;

final class CircleRoutes {
    private CircleRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // posts of the caller's friends (CircleCommentBean)
        reg.on("circle_my&of=myfriend_theme", r -> {
            JSONArray friends = r.account().getJSONArray("friends");
            List<JSONObject> rows = MsgRoutes.newestFirst(db.rows("circle_themes", t -> friends != null && friends.contains(t.getString("member_id"))));
            return themes(reg, r, rows, false);
        });

        // all posts, with the banner (CircleCommentBean)
        reg.on("circle&of=matter", r -> themes(reg, r, MsgRoutes.newestFirst(db.rows("circle_themes")), true));

        // most liked posts and the circles (HotCircleBean)
        reg.on("circle&of=circle_hot", r -> {
            List<JSONObject> rows = db.rows("circle_themes");
            rows.sort((a, b) -> b.getIntValue("theme_likecount") - a.getIntValue("theme_likecount"));
            return Page.of(rows, r, part -> {
                JSONObject d = new JSONObject(true);
                d.put("list", part.stream().map(t -> row(reg, r, t)).collect(Collectors.toList()));
                d.put("circle", db.rows("circles"));
                return d;
            });
        });

        // share count up; like; unlike (each post liked once per account)
        reg.on("circle_theme&of=theme_share", r -> {
            JSONObject t = theme(db, r);
            t.put("theme_sharecount", String.valueOf(t.getIntValue("theme_sharecount") + 1));
            return counts(t);
        });
        reg.on("circle_theme&of=theme_likeyes", r -> {
            JSONObject t = theme(db, r);
            JSONArray by = likedBy(t);
            String me = r.account().getString("member_id");
            if (by.contains(me)) throw new Refusal("已经赞过了");
            by.add(me);
            t.put("theme_likecount", String.valueOf(by.size()));
            return counts(t);
        });
        reg.on("circle_theme&of=theme_likeno", r -> {
            JSONObject t = theme(db, r);
            JSONArray by = likedBy(t);
            by.remove(r.account().getString("member_id"));
            t.put("theme_likecount", String.valueOf(by.size()));
            return counts(t);
        });
    }

    private static Page themes(Registry reg, Req r, List<JSONObject> rows, boolean banner) {
        JSONObject acc = r.account();
        return Page.of(rows, r, part -> {
            JSONObject d = new JSONObject(true);
            d.put("avatar", reg.url(acc.getString("avatar")));
            d.put("member_name", acc.getString("truename"));
            d.put("fans_count", "0");
            JSONArray friends = acc.getJSONArray("friends");
            d.put("friend_count", String.valueOf(friends == null ? 0 : friends.size()));
            d.put("levelname", "");
            d.put("state", "1");
            JSONArray pics = new JSONArray();
            if (banner) {
                for (JSONObject a : reg.db.rows("adverts")) {
                    JSONObject b = new JSONObject(true);
                    b.put("pic", reg.url(a.getString("image")));
                    b.put("url", a.getString("url") == null ? "" : a.getString("url"));
                    pics.add(b);
                }
            }
            d.put("loginpic", pics);
            d.put("list", part.stream().map(t -> row(reg, r, t)).collect(Collectors.toList()));
            return d;
        });
    }

    private static JSONObject row(Registry reg, Req r, JSONObject t) {
        JSONObject o = Db.without(t, "add_time", "liked_by");
        o.put("avatar", reg.url(t.getString("avatar")));
        o.put("theme_addtime", Db.date(t, "yyyy-MM-dd HH:mm"));
        JSONArray images = new JSONArray();
        JSONArray src = t.getJSONArray("goods_images");
        if (src != null) for (Object i : src) images.add(reg.url(String.valueOf(i)));
        o.put("goods_images", images);
        o.put("goods_imagess", images);
        o.put("goods_images_width", 64);
        o.put("goods_images_height", 64);
        o.put("theme_like", likedBy(t).contains(r.account().getString("member_id")) ? "1" : "0");
        o.put("theme_likecount", String.valueOf(likedBy(t).size()));
        return o;
    }

    private static JSONObject counts(JSONObject t) {
        JSONObject d = Route.msg("操作成功");
        d.put("theme_likecount", String.valueOf(likedBy(t).size()));
        d.put("theme_sharecount", t.getString("theme_sharecount"));
        return d;
    }

    private static JSONArray likedBy(JSONObject t) {
        JSONArray by = t.getJSONArray("liked_by");
        if (by == null) {
            by = new JSONArray();
            t.put("liked_by", by);
        }
        return by;
    }

    private static JSONObject theme(Db db, Req r) {
        JSONObject t = db.need("circle_themes", "theme_id", r.need("theme_id"), "动态不存在");
        if (r.has("circle_id") && !r.get("circle_id").equals(t.getString("circle_id"))) throw new Refusal("动态不存在");
        return t;
    }
}
