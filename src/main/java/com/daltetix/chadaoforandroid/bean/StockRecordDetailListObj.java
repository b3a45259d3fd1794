/*
 * One stock-movement record that can be passed between Android components as a Parcelable. Unlike
 * the field declaration order, both writeToParcel and the Parcel constructor put lg_now_storage,
 * lg_old_storage, lg_goods_storage, lg_type and lg_add_time after the first four fields; what
 * matters is that the two sequences match each other.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类说明: 库存流水list
 */

public class StockRecordDetailListObj implements Parcelable {
    public String lg_id;
    public String lg_goods_id;
    public String lg_goods_name;
    public String goods_image;
    public String lg_old_storage;
    public String lg_now_storage;
    public String lg_type;
    public String lg_add_time;
    public String lg_goods_storage;

    public StockRecordDetailListObj() {
    }

    /**
     * Reads nine strings in the same sequence writeToParcel writes them; since all are the same
     * type, swapping two lines would put one value silently into the other's field.
     */
    protected StockRecordDetailListObj(Parcel in) {
        lg_id = in.readString();
        lg_goods_id = in.readString();
        lg_goods_name = in.readString();
        goods_image = in.readString();
        lg_now_storage = in.readString();
        lg_old_storage = in.readString();
        lg_goods_storage = in.readString();
        lg_type = in.readString();
        lg_add_time = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances from a Parcel.
     */
    public static final Creator<StockRecordDetailListObj> CREATOR = new Creator<StockRecordDetailListObj>() {
        @Override
        public StockRecordDetailListObj createFromParcel(Parcel in) {
            return new StockRecordDetailListObj(in);
        }

        @Override
        public StockRecordDetailListObj[] newArray(int size) {
            return new StockRecordDetailListObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lg_id);
        dest.writeString(lg_goods_id);
        dest.writeString(lg_goods_name);
        dest.writeString(goods_image);
        dest.writeString(lg_now_storage);
        dest.writeString(lg_old_storage);
        dest.writeString(lg_goods_storage);
        dest.writeString(lg_type);
        dest.writeString(lg_add_time);
    }
}
