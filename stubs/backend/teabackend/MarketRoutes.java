// Stand-in backend (tests and local runs only): marketing routes (discount packages).
package teabackend;

import com.alibaba.fastjson.JSONObject;
import java.util.List;

final class MarketRoutes {
    private MarketRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // marketing index: the store's discount packages and how many run now
        reg.on("marketing&of=index", r -> {
            List<JSONObject> all = db.shopRows("bundlings", r);
            long now = Db.now();
            long running = all.stream().filter(b -> "1".equals(b.getString("bl_state"))
                    && Db.money(b.getString("bl_starttime")).longValue() <= now
                    && Db.money(b.getString("bl_endtime")).longValue() >= now).count();
            JSONObject d = new JSONObject(true);
            d.put("bundling_count", String.valueOf(all.size()));
            d.put("bundling_running", String.valueOf(running));
            d.put("bundling_list", all);
            return d;
        });
    }
}
