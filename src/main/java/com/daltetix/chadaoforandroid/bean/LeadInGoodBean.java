/*
 * Goods import listing. Of the keys in the sample response, only goods_list has a field here.
 * total, page_total, class_list and gcinfo have no field, so this class does not keep them. Each
 * entry becomes a full GoodsOBJ, so extra goods keys in the response, such as gc_id_1, are dropped
 * unless GoodsOBJ declares them.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class LeadInGoodBean {

    /**
     * total : 1
     * page_total : 1
     * goods_list : [{"goods_id":"134097","goods_commonid":"117755","gc_id_1":"1201","gc_id_2":"1359","gc_id_3":"1360","goods_name":"韩佳人（己方呢）面花- 花开季","goods_serial":"222","goods_storage":"6","goods_type":"1","goods_image":"6_05785315033903140.jpg","price":"1.50","goods_selltime":"1522051589","store_id":"6","store_name":"测试 数量","color_id":"29007","store_state":"1","store_close_info":"","shop_goods_id":"647","goods_marketprice":"0","shop_id":"2","gc_tel":"0"}]
     * class_list : [{"a_c":["3","韩佳人","4","面包"],"text":"1本周新入库商品","textid":"1","gc_id":"3","gc_name":"韩佳人"}]
     * gcinfo : {"gc_id":"0","pic":"","brand_name":"","brand_id":"0","brand_pic":"","new":"","min_t":"0","max_t":"0","spurl":""}
     */


    public List<GoodsOBJ> goods_list;

}
