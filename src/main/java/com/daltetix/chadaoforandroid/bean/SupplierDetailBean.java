/*
 * Store detail payload: header strings for the store and its owner, plus four lists of nested
 * types for vouchers, goods classes, slider images and goods. Each nested class is a plain static
 * holder, so list entries can be built without an outer instance.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 文件名: SupplierDetailBean
 * 类说明: 品宝特产详情页
 */

public class SupplierDetailBean {

    public String u_name;
    public String store_collect;
    public String is_use;
    public String store_avatar;
    public String store_id;
    public String mb_title_img;
    public String u_id;
    public String store_name;
    public String is_favorites;

    public List<VoucherListBean> voucher_list;
    public List<GoodsClassListBean> goods_class_list;
    public List<MbSlidersBean> mb_sliders;
    public List<GoodsListBean> goods_list;

    /**
     * Voucher template; price, points, totals and limits are all strings and need parsing before
     * arithmetic.
     */
    public static class VoucherListBean {
        /**
         * voucher_t_total : 3
         * voucher_t_giveout : 3
         * voucher_t_eachlimit : 1
         * voucher_t_desc : 无使用效期
         * voucher_t_points : 1
         * voucher_t_title : 品宝券
         * voucher_t_price : 1
         * voucher_t_limit : 1
         */

        public String voucher_t_total;
        public String voucher_t_giveout;
        public String voucher_t_eachlimit;
        public String voucher_t_customimg;
        public String voucher_t_desc;
        public String voucher_t_points;
        public String voucher_t_title;
        public String voucher_t_price;
        public String voucher_t_limit;
    }

    /**
     * Goods class entry; every field, including stc_sort and stc_parent_id, is a string.
     */
    public static class GoodsClassListBean {
        /**
         * stc_state : 1
         * stc_sort : 1
         * stc_id : 1192
         * stc_parent_id : 0
         * store_id : 1395
         */

        public String stc_state;
        public String stc_sort;
        public String stc_name;
        public String stc_id;
        public String stc_parent_id;
        public String store_id;
    }

    /**
     * Slider entry; link and type are ints, while img is the only string.
     */
    public static class MbSlidersBean {
        /**
         * link : 0
         * type : 0
         */

        public int link;
        public int type;
        public String img;
    }

    /**
     * Goods entry; goods_id is kept as a string, which matters because the sample value has 18
     * digits and would overflow an int, though it fits in a long.
     */
    public static class GoodsListBean {
        /**
         * goods_id : 468954907857666308
         * address : 北京 北京
         * goods_name : 来一杯茶
         * price : 18.00
         * stat : 1
         * goods_commonid : 21648
         */

        public String goods_id;
        public String address;
        public String goods_name;
        public String price;
        public String stat;
        public String goods_image;
        public String goods_commonid;
    }
}
