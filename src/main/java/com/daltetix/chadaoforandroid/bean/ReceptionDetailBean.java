/*
 * goods_list and gift share the RecDetailGoodBean row type; sudaId is an extra string beside them.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class ReceptionDetailBean {
    public StateAccInfo order_info;//订单信息
    public RecDetailArrBean event;//活动信息
    public List<RecDetailGoodBean> goods_list;//商品信息
    public List<RecDetailGoodBean> gift;//赠品信息
    public String sudaId;
}
