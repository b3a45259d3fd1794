package com.daltetix.chadaoforandroid.bluetooth;

import com.daltetix.chadaoforandroid.bean.BlDetailBean;
import com.daltetix.chadaoforandroid.bean.RecDetailGoodBean;
import com.daltetix.chadaoforandroid.bean.StateAccInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Maps the full order-detail response: code plus datas with order info, promotion events, gifts
 * and goods; field names must match the JSON keys shown above.
 */
public class GoodsDetailBean implements Serializable {

    /**
     * {
     *     "code": 200,
     *     "datas": {
     *         "order_info": {
     *             "order_id": "60",
     *             "member_id": "5",
     *             "trade_no": "3298333498",
     *             "create_time": "1621083034",
     *             "delay_time": "0",
     *             "payment_name": "WxPayJsPay",
     *             "order_amount": "36.00",
     *             "evaluate_flag": "0",
     *             "manzeng_info": "\"满包邮满10免运费\"",
     *             "client_id": "13",
     *             "shipping_fee": "20.00",
     *             "goods_amount": "32.00",
     *             "member_indent": "0",
     *             "payment_time": "1621083034",
     *             "discount": "0.00",
     *             "pd_amount": "0.00",
     *             "goods_num": "6",
     *             "platform_cut": "15%",
     *             "order_state": "40",
     *             "reduced_amount": "0.00",
     *             "payment_code": "WxPayJsPay"
     *         },
     *         "gift": [],
     *         "event": {
     *             "mansong": [
     *                 {
     *                     "mansong_id": "2",
     *                     "mansong_name": "满包邮包邮",
     *                     "start_time": "1623382200",
     *                     "end_time": "1624160340",
     *                     "mansong_goods_name": "\"满包邮满10免运费\"",
     *                     "style_id": "5",
     *                     "first_desc": "满包邮",
     *                     "first_type": "freeshipping",
     *                     "first_price": "10.00",
     *                     "rule_id": "3",
     *                     "rule_goods_id": "0",
     *                     "rule_price": "10.00",
     *                     "rule_discount": "0.00",
     *                     "rule_mansong_goods_name": "满10元",
     *                     "rule_goods_num": null
     *                 }
     *             ],
     *             "manzeng": [],
     *             "bundling": []
     *         },
     *         "goods_list": [
     *             {
     *                 "goods_id": "159",
     *                 "goods_name": "衣服《12》",
     *                 "store_id": "6",
     *                 "goods_image": "6_05969225841099584_360.jpg",
     *                 "goods_price": "16.00",
     *                 "goods_type": "1",
     *                 "goods_class_id": "77",
     *                 "goods_costprice": "11.00",
     *                 "goods_freight": "10.00",
     *                 "goods_id_a": null,
     *                 "goods_name_a": null,
     *                 "goods_price_a": null,
     *                 "goods_img_a": null,
     *                 "goods_id_b": null,
     *                 "goods_name_b": null,
     *                 "goods_price_b": null,
     *                 "goods_img_b": null,
     *                 "goods_second_type": "0",
     *                 "goods_origin": "厂商直供",
     *                 "costprice": "11.00",
     *                 "real_discount": "0.00",
     *                 "ls": "546.00",
     *                 "lisrun": "51.25",
     *                 "nums": "6"
     *             }
     *         ]
     *     }
     * }
     */
    public int code;
    public StateAccGoodsDatas datas;

    /**
     * gift arrives as an empty array when there are no gifts, so the list can be empty rather than
     * null.
     */
    public static class StateAccGoodsDatas {

        public StateAccInfo order_info;
        public SAdetailEvent event;
        public List<RecDetailGoodBean> gift;
        public List<RecDetailGoodBean> goods_list;

        /**
         * Promotions grouped by kind; each of bundling, mansong and manzeng may be an empty array,
         * and all three share the BlDetailBean shape.
         */
        public static class SAdetailEvent {

            public List<BlDetailBean> bundling;
            public List<BlDetailBean> mansong;
            public List<BlDetailBean> manzeng;
        }
    }
}
