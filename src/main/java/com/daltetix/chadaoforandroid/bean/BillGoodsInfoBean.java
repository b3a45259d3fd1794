/*
 * Holds one goods entry as public string fields and passes it between Android components as a
 * Parcelable. writeToParcel writes the fourteen strings in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BillGoodsInfoBean implements Parcelable {
    public String goods_id;
    public String cg_id;
    public String bl_id;
    public String good_name;
    public String good_class_id;
    public String shop_goods_id;
    public String image;
    public String price;
    public String group_name;
    public String bl_quota;
    public String goods_storage;

    /**
     * goods_num and num start as "0" only for beans built by the no-arg constructor; good_num has
     * no default and stays null until set.
     */
    public String goods_num = "0";
    public String num = "0";
    public String good_num;

    public BillGoodsInfoBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. Adding, dropping or moving a field on
     * only one side shifts every later string into the wrong field.
     */
    protected BillGoodsInfoBean(Parcel in) {
        goods_id = in.readString();
        cg_id = in.readString();
        bl_id = in.readString();
        good_name = in.readString();
        good_class_id = in.readString();
        shop_goods_id = in.readString();
        image = in.readString();
        price = in.readString();
        group_name = in.readString();
        bl_quota = in.readString();
        goods_storage = in.readString();
        goods_num = in.readString();
        num = in.readString();
        good_num = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this static field to rebuild single instances and arrays.
     */
    public static final Creator<BillGoodsInfoBean> CREATOR = new Creator<BillGoodsInfoBean>() {
        @Override
        public BillGoodsInfoBean createFromParcel(Parcel in) {
            return new BillGoodsInfoBean(in);
        }

        @Override
        public BillGoodsInfoBean[] newArray(int size) {
            return new BillGoodsInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(goods_id);
        parcel.writeString(cg_id);
        parcel.writeString(bl_id);
        parcel.writeString(good_name);
        parcel.writeString(good_class_id);
        parcel.writeString(shop_goods_id);
        parcel.writeString(image);
        parcel.writeString(price);
        parcel.writeString(group_name);
        parcel.writeString(bl_quota);
        parcel.writeString(goods_storage);
        parcel.writeString(goods_num);
        parcel.writeString(num);
        parcel.writeString(good_num);
    }
}
