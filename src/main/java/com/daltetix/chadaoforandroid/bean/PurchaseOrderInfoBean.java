/*
 * Order data for a purchase: address hashes, freight and vat hashes, the order total, an
 * offline-pay switch, invoice info, and one StoreCartListBean per store. Each store nests its
 * goods lines, a voucher list, a single voucher in store_voucher_info and a single mansong rule
 * object. Money values are strings throughout, so totals must be parsed before any sum or
 * comparison.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 采购确认订单Bean
 */
public class PurchaseOrderInfoBean extends CommonOBJ {

    public AddressApi address_api;
    public AddressInfoBean address_info;
    public String freight_hash;
    public String vat_hash;
    public String order_amount;
    /**
     * ifshow_offpay is the only primitive at this level and holds false until set.
     */
    public boolean ifshow_offpay;
    public InvInfoBean inv_info;
    public List<StoreCartListBean> store_cart_list;

    /**
     * One store's block: goods_list holds its lines, store_voucher_list its vouchers, and
     * store_freight and store_goods_total stay strings.
     */
    public static class StoreCartListBean {

        public String store_id;
        public String store_name;
        public String store_goods_total;
        public String store_freight;
        /**
         * Despite the name, this is a single rule object, not a list.
         */
        public StoreMansongRuleListBean store_mansong_rule_list;
        public StoreVoucherBean store_voucher_info;
        public String brand_pic;
        public String is_mansong;
        public String is_voucher;
        /**
         * type is an int, so it holds 0 until set.
         */
        public int type;
        public List<StoreOrderGoodsListBean> goods_list;
        public List<StoreVoucherBean> store_voucher_list;
        /**
         * msg starts non-null, unlike every other field here, so it can be read or appended to
         * without a null check.
         */
        public String msg = "";

        /**
         * Every voucher value is a string, including price, limit and the three date fields, so
         * sorting or comparing them needs parsing first.
         */
        public static class StoreVoucherBean {
            //                "voucher_t_id": "1667",
            public String voucher_t_id;
            //                "voucher_code": "上以伽我吧比不未西快济都去就部日清",
            public String voucher_code;
            //                "voucher_state": "1",
            public String voucher_state;
            //                "voucher_price": "90.00",
            public String voucher_price;
            //                "voucher_limit": "4.00",
            public String voucher_limit;
            //                "voucher_active_date": "1605171301",
            public String voucher_active_date;
            //                "voucher_start_date": "1605171301",
            public String voucher_start_date;
            //                "voucher_end_date": "1605780347",
            public String voucher_end_date;
            //                "voucher_id": "6609",
            public String voucher_id;
            //                "voucher_type": "2",
            public String voucher_type;
            //                "voucher_title": "平台超级红包",
            public String voucher_title;
            //                "voucher_desc": "",
            public String voucher_desc;
            //                "voucher_owner_id": "56981",
            public String voucher_owner_id;
            public String voucher_owner_name;
            //                "voucher_owner_shop_id": "19842"
            public String voucher_owner_shop_id;

            public String voucher_store_id;
            public String desc;
            /**
             * isSel defaults to false on each new object and is the only boolean in the voucher.
             */
            public boolean isSel;
        }

        /**
         * One cart line. goods_num, goods_price and goods_total are strings, while state and
         * storage_state are booleans that hold false until set.
         */
        public static class StoreOrderGoodsListBean {
            public String cart_id;
            public String buyer_id;
            public String store_id;
            public String store_name;
            public String goods_id;
            public String goods_commonid;
            public String gc_id;
            public String goods_name;
            public String goods_price;
            public String goods_num;
            public String bl_id;
            public String have_gift;
            public String goods_image;
            public String transport_id;
            public String goods_freight;
            public String goods_vat;
            public String goods_storage_alarm;
            public String is_fcode;
            public String is_virtual;
            public String shop_id;
            public boolean state;
            public boolean storage_state;
            public String goods_total;

            //额外增加
            public String goods_storage;
            /**
             * The two price tiers, b_price and b_price1, pair with b_num and b_num1, all as
             * strings.
             */
            public String goods_image_url;
            public String stat;
            public String b_price;
            public String b_price1;
            public String b_num;
            public String b_num1;
            public String goods_promotion_price;
            public List<GoodsCarGiftBean> gift_list;
        }

        /**
         * A single mansong rule; price and discount are strings, and start_time and end_time are
         * kept unparsed.
         */
        public static class StoreMansongRuleListBean {
            public String mansong_id;
            public String mansong_name;
            public String rule_id;
            public String price;
            public String discount;
            public String mansong_goods_name;
            public String goods_id;
            public String start_time;
            public String end_time;
            public String title;
            public String name;
        }
    }

    /**
     * Two hash strings kept exactly as received; this class computes nothing from them.
     */
    public static class AddressApi {
        /**
         * offpay_hash : b51ff422174ca06f0747a6a8c4a74cf2
         * offpay_hash_batch : eaac533e849b98c926f52e2a5af04802
         */

        public String offpay_hash;
        public String offpay_hash_batch;
    }

    /**
     * Invoice data with string state and id; member_id is the only field the sample keys lack.
     */
    public static class InvInfoBean {
        /**
         * inv_state : 0
         * inv_id : 0
         * inv_title :
         * inv_content :
         * content : 不需要发票
         * shop_id : 19842
         */

        public String inv_state;
        public String inv_id;
        public String inv_title;
        public String inv_content;
        public String content;
        public String shop_id;

        //额外添加
        public String member_id;
    }
}
