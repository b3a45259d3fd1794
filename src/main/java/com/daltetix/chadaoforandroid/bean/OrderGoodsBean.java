/*
 * Describes one line item of an order and can travel between Android components as a Parcel. The
 * parcel order is not the declaration order: after shop_id it goes refund_num, gc_id,
 * goods_image_url, and then the three deliver fields. writeToParcel and the protected constructor
 * follow that same sequence, and that sequence is the only order that matters; a change on one
 * side alone shifts every later string into the wrong field.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderGoodsBean implements Parcelable {


    /**
     * rec_id : 601154
     * order_id : 289751
     * goods_id : 120902
     * goods_name : TCL 55A950U 55英寸4K超高清Mini LED超薄坚韧全面屏液晶电视
     * goods_price : 98.00
     * goods_num : 1
     * goods_image :
     * store_id : 361878
     * buyer_id : 1335736
     * goods_type : 1
     * promotions_id : 0
     * commis_rate : 2
     * gc_id : 1
     * goods_url :
     * image_url :
     * image_60_url :
     * goods_pay_price : 98.00
     * goods_type_cn : 默认
     */

    public String rec_id;
    public String order_id;
    public String goods_id;
    public String goods_name;
    public String goods_price;
    public String goods_num;
    public String goods_image;
    public String goods_image_url;
    public String store_id;
    public String shop_id;
    public String gc_id;
    public String refund_num;
    public String deliver_num;
    public String owe_deliver_num;
    public String deliver;

    /**
     * Leaves every field null.
     */
    public OrderGoodsBean() {
    }

    /**
     * Reads all fifteen strings back in the exact sequence writeToParcel uses.
     */
    protected OrderGoodsBean(Parcel in) {
        rec_id = in.readString();
        order_id = in.readString();
        goods_id = in.readString();
        goods_name = in.readString();
        goods_price = in.readString();
        goods_num = in.readString();
        goods_image = in.readString();
        store_id = in.readString();
        shop_id = in.readString();
        // refund_num comes before gc_id here and on the write side, unlike in the field
        // declarations.
        refund_num = in.readString();
        gc_id = in.readString();
        goods_image_url = in.readString();
        deliver_num = in.readString();
        owe_deliver_num = in.readString();
        deliver = in.readString();
    }

    /**
     * Rebuilds beans for Android; each parcel goes through the protected constructor.
     */
    public static final Creator<OrderGoodsBean> CREATOR = new Creator<OrderGoodsBean>() {
        @Override
        public OrderGoodsBean createFromParcel(Parcel in) {
            return new OrderGoodsBean(in);
        }

        @Override
        public OrderGoodsBean[] newArray(int size) {
            return new OrderGoodsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rec_id);
        dest.writeString(order_id);
        dest.writeString(goods_id);
        dest.writeString(goods_name);
        dest.writeString(goods_price);
        dest.writeString(goods_num);
        dest.writeString(goods_image);
        dest.writeString(store_id);
        dest.writeString(shop_id);
        dest.writeString(refund_num);
        dest.writeString(gc_id);
        dest.writeString(goods_image_url);
        dest.writeString(deliver_num);
        dest.writeString(owe_deliver_num);
        dest.writeString(deliver);
    }
}
