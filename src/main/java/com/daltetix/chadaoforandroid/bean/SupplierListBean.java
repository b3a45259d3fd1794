/*
 * One supplier store with its summary strings and a preview list of SupplierGoodsBean goods;
 * store_credit_average and store_credit_percent are ints, so they cannot hold fractional scores.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 文件名: SupplierListBean
 * 类说明: 品宝特产-店铺数据
 */

public class SupplierListBean {
    public String store_id;
    public String store_avatar;
    public String store_logo;
    public String store_name;
    public String goods_count;//商品数
    public String area_info;
    public String num_sales_jq;//销量
    public String store_zy;
    public String is_me;//1自己,品宝标识
    public int store_credit_average;//评分
    public int store_credit_percent;//评价

    public List<SupplierGoodsBean> search_list_goods;
}
