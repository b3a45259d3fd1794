/*
 * Stock management result: the item count, total stock money and quantity, the querying user and
 * the list of goods records. The sample block above shows the JSON shape it is read from.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GoodsManOBJ {

    /**
     * count : 15871
     * total_money : 2413500398
     * company_goods : 2271869
     * manager :
     * good_list : [{"store_id":"1","goods_id":"10000001","goods_commonid":"","gc_id":"1","gc_name":"","goods_name":"华为年终特惠活动啊","goods_price":"400.00","goods_storage_alarm":"0","goods_image":"","goods_state":"0","goods_verify":"1","goods_storage":"80","goods_click":"0","goods_addtime":"1530066040","goods_edittime":"1533119474","goods_selltime":"0","goods_specname":"a:1:{s:1:\"2\";s:4:\"颜色\";}","goods_spec":"a:1:{i:0;s:0:\"\";}","plateid_top":"2","plateid_bottom":"","bl_id":"","brand_id":"","is_virtual":"","virtual_days":"","virtual_invalid_refund":"","is_fcode":"","is_presell":"","have_gift":"0","is_chain":"0","code":"mt001","discount_price":"","discount_number":"","discount_start_time":"","discount_end_time":"","discount":"","give_integral":"1","cat_id":"0","max_buy":"","goods_box":"","personal_effect":"1"}]
     */

    public String count;        //条目总数

    /**
     * Kept as a string; the sample value 2413500398 exceeds the int maximum of 2147483647, so
     * parse it as a long or a decimal.
     */
    public String total_money;        //库存总金额

    public String company_goods;        //库存总数量

    public String manager;        //执行查询的用户

    public List<GoodsOBJ> good_list;        //记录集合

    /**
     * Builds a one-line summary; good_list prints through each GoodsOBJ's own toString, or as null
     * when the list is absent.
     */
    @Override
    public String toString() {
        return "GoodsManOBJ{" +
                "count='" + count + '\'' +
                ", total_money='" + total_money + '\'' +
                ", company_goods='" + company_goods + '\'' +
                ", manager='" + manager + '\'' +
                ", good_list=" + good_list +
                '}';
    }
}
