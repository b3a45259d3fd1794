/*
 * One gift attached to a cart goods item: gift and goods ids, name, count, amount, stock and image
 * name.
 */
package com.daltetix.chadaoforandroid.bean;

public class GoodsCarGiftBean {
    /**
     * 开始
     * "gift_id": "1",
     * "gift_goodsid": "128894",
     * "gift_goodsname": "极速发货专用--请勿下单003",
     * "gift_num": 2,
     * "gift_amount": "0.00",
     * "goods_commonid": "161796",
     * "goods_storage": "100",
     * "gift_goodsimage": "22884_05167010653664061.jpg"
     * 结束
     */
    public String gift_id;
    public String gift_goodsid;
    public String gift_goodsname;
    /**
     * This is an int while the other fields are strings, because the sample JSON above sends
     * gift_num as a number.
     */
    public int gift_num;
    public String gift_amount;
    public String goods_commonid;
    public String goods_storage;
    public String gift_goodsimage;
    public String goods_id;
}
