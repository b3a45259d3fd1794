// Stand-in backend (tests and local runs only): a supplier's page in the purchasing mall, from
// the mall's records (suppliers, mall_goods, favorites) that PurchaseRoutes keeps.
package teabackend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.stream.Collectors;

final class SupplierRoutes {
    private SupplierRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // a supplier's page (SupplierDetailBean): followers, whether the store follows it, whether the
        // shop is its member (is_use: its application taken in, entry_type "1"), its goods
        reg.on("store&of=index", r -> {
            JSONObject s = db.need("suppliers", "store_id", r.need("store_id"), "供应商不存在");
            String id = s.getString("store_id");
            JSONObject d = new JSONObject(true);
            d.put("store_id", id);
            d.put("store_name", s.getString("store_name"));
            d.put("store_avatar", reg.url(s.getString("store_logo")));
            d.put("mb_title_img", "");
            d.put("u_id", id);
            d.put("u_name", s.getString("contact"));
            d.put("store_collect", String.valueOf(db.rows("favorites", f -> "store".equals(f.getString("fav_type")) && id.equals(f.getString("fav_id"))).size()));
            d.put("is_favorites", PurchaseRoutes.fav(db, r, "store", id) != null ? "1" : "0");
            d.put("is_use", PurchaseRoutes.member(db, r, id) ? "1" : "0");
            d.put("voucher_list", new JSONArray());
            d.put("goods_class_list", new JSONArray());
            d.put("mb_sliders", new JSONArray());
            d.put("goods_list", db.rows("mall_goods", g -> id.equals(g.getString("store_id"))).stream().map(g -> {
                JSONObject x = new JSONObject(true);
                x.put("goods_id", g.getString("goods_id"));
                x.put("goods_commonid", g.getString("goods_commonid"));
                x.put("goods_name", g.getString("goods_name"));
                x.put("price", g.getString("goods_price"));
                x.put("goods_image", reg.url(g.getString("goods_image")));
                x.put("address", s.getString("address"));
                x.put("stat", "1");
                return x;
            }).collect(Collectors.toList()));
            return d;
        });
    }
}
