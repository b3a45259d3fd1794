package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GoodsDetailOBJ {

    /**
     * lg_id : 51
     * lg_goods_id : 135794
     * lg_goods_name : 烟斗
     * lg_goods_serial : 0
     * lg_goods_storage : 234
     * lg_member_id : 285
     * lg_type : 1
     * lg_add_time : 1548653284
     * lg_shop_id : 100
     * lg_old_storage : 2222
     * lg_remark : 收货增加
     * lg_stock_sn : 100201901281613
     */

    public List<GoodsDetailListBean> list;
}
