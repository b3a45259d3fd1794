/*
 * Builds receipt text from a JSON server answer; send then wraps it in ESC/POS commands and writes
 * it to the socket's output stream in one go. The commands are reset, centred shop name,
 * left-aligned body, and feed and cut. printTest lays out an order's header fields and goods
 * lines, while printBalanceTest prints whatever string fields the datas object holds. text() turns
 * a null field into empty text, so missing values print as blanks.
 */
package com.daltetix.chadaoforandroid.bluetooth;

import android.bluetooth.BluetoothSocket;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.bean.RecDetailGoodBean;
import com.daltetix.chadaoforandroid.bean.StateAccInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Prints receipts on an ESC/POS printer through a connected Bluetooth socket. Each method returns
 * 1 when the receipt was sent and 0 when it could not be (no socket, unreadable content, I/O error).
 */
public class PrintUtil {

    /**
     * ESC @ resets the printer to its default settings before each receipt.
     */
    private static final byte[] INIT = {0x1B, 0x40};
    /**
     * ESC a 1 centres the following text; LEFT (ESC a 0) switches back to left alignment.
     */
    private static final byte[] CENTER = {0x1B, 0x61, 0x01};
    private static final byte[] LEFT = {0x1B, 0x61, 0x00};
    /**
     * Three line feeds, then GS V 66 0, which feeds the paper and cuts it.
     */
    private static final byte[] FEED_CUT = {0x0A, 0x0A, 0x0A, 0x1D, 0x56, 0x42, 0x00};
    /**
     * A separator of 32 dashes plus a newline.
     */
    private static final String LINE = "--------------------------------\n";

    /** An order's receipt from the order-detail answer (GoodsDetailBean). */
    public static Integer printTest(BluetoothSocket socket, String content, String shopName) {
        GoodsDetailBean bean;
        try {
            bean = JSON.parseObject(content, GoodsDetailBean.class);
        } catch (Exception e) {
            return 0;
        }
        // A parse error or any missing level (bean, datas, order_info) gives 0 before anything is
        // sent.
        if (bean == null || bean.datas == null || bean.datas.order_info == null) return 0;
        StateAccInfo info = bean.datas.order_info;
        StringBuilder body = new StringBuilder();
        body.append("单号：").append(text(info.order_sn)).append('\n');
        body.append("收银员：").append(text(info.shoper_name)).append('\n');
        body.append("会员：").append(text(info.sorser_name)).append('\n');
        body.append(LINE);
        // A null goods list is allowed and just leaves the block between the two separators empty.
        if (bean.datas.goods_list != null) {
            for (RecDetailGoodBean good : bean.datas.goods_list) {
                body.append(text(good.goods_name)).append('\n');
                // Each good takes two lines, e.g. a name, then "  x2  ￥15.00" for goods_num 2 and
                // goods_price 15.00.
                body.append("  x").append(text(good.goods_num)).append("  ￥").append(text(good.goods_price)).append('\n');
            }
        }
        body.append(LINE);
        body.append("合计：￥").append(text(info.order_amount)).append('\n');
        body.append("支付方式：").append(text(info.payment_name)).append('\n');
        return send(socket, shopName, body.toString());
    }

    /** A stored-value receipt: the answer's datas, one "key：value" line each. */
    public static Integer printBalanceTest(BluetoothSocket socket, String content, String shopName) {
        JSONObject datas;
        try {
            datas = JSON.parseObject(content).getJSONObject("datas");
        } catch (Exception e) {
            return 0;
        }
        if (datas == null) return 0;
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> entry : datas.entrySet()) {
            // Only string values are printed; numbers, booleans, nested objects and arrays in
            // datas are skipped.
            if (entry.getValue() instanceof String) {
                body.append(entry.getKey()).append("：").append(entry.getValue()).append('\n');
            }
        }
        return send(socket, shopName, body.toString());
    }

    private static Integer send(BluetoothSocket socket, String shopName, String body) {
        // A null socket returns 0 before any bytes are built.
        if (socket == null) return 0;
        // All text goes out as GBK bytes, and the commands are inserted between the pieces as raw
        // bytes.
        Charset gbk = Charset.forName("GBK");
        // The whole receipt is built in memory first, so a failure before the write sends nothing
        // to the printer.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            bytes.write(INIT);
            bytes.write(CENTER);
            bytes.write((text(shopName) + "\n\n").getBytes(gbk));
            bytes.write(LEFT);
            bytes.write(body.getBytes(gbk));
            bytes.write(FEED_CUT);
            OutputStream out = socket.getOutputStream();
            out.write(bytes.toByteArray());
            out.flush();
            // 1 only means the bytes were written and flushed to the socket stream, not that the
            // printer finished.
            return 1;
        } catch (IOException e) {
            return 0;
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
