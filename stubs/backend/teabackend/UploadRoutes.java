// Stand-in backend (tests and local runs only): image uploads (multipart). Files are kept in
// memory and served back at their file_url.
package teabackend;

import com.alibaba.fastjson.JSONObject;

final class UploadRoutes {
    private UploadRoutes() {
    }

    static void register(Registry reg) {
        Db db = reg.db;

        // member photo: the member with that card gets it
        reg.on("shop_image&of=sorser", r -> {
            JSONObject d = store(reg, r, "member");
            String card = r.get("card");
            if (!card.isEmpty()) {
                for (JSONObject m : db.rows("members", m -> card.equals(m.getString("card")))) m.put("avatar", d.getString("file_name"));
                // a member being added uploads before saving: shop_vip_add2 takes it by the card number ("cards")
                db.obj("pending_avatars").put(card, d.getString("file_name"));
            }
            return d;
        });

        // company certificate / staff photo
        reg.on("shop_image&of=oss", r -> store(reg, r, "oss"));

        // the shop's own pay QR code image (pay_set alipay_code / wxpay_code when saved)
        reg.on("shop_image&of=pay_code", r -> store(reg, r, "paycode"));

        // goods picture
        reg.on("shop_goods_add&of=file_upload", r -> store(reg, r, "goods"));
    }

    /** Keeps the first file part; answers file_name (relative), file_url and pic (absolute). */
    private static JSONObject store(Registry reg, Req r, String dir) {
        if (r.files.isEmpty()) throw new Refusal("请选择图片");
        byte[] bytes = r.files.values().iterator().next();
        String name = "upload/" + dir + "/" + r.account().getString("shoper_id") + "_" + System.nanoTime() + ".png";
        reg.backend.putUpload(name, bytes);
        JSONObject d = new JSONObject(true);
        d.put("file_name", name);
        d.put("file_url", reg.url(name));
        d.put("pic", reg.url(name));
        d.put("data", "上传成功");
        return d;
    }
}
