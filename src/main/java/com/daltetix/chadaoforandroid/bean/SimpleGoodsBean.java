/*
 * Compact goods record with seven string fields; goods_image may carry a path prefix, app/ in the
 * sample.
 */
package com.daltetix.chadaoforandroid.bean;

public class SimpleGoodsBean {

    /**
     * goods_salenum : 0
     * cg_id : 2
     * goods_image : app/0005_935b49e42e8c5e6deb90a51fa73eb069.jpg
     * goods_id : 644
     * goods_storage : 90
     * goods_name : 123
     * goods_price : 112.00
     */

    public String goods_salenum;
    public String cg_id;
    public String goods_image;
    public String goods_id;
    public String goods_storage;
    public String goods_name;
    public String goods_price;
}
