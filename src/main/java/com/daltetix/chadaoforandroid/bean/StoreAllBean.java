/*
 * One shop the user can switch to, passed between Android components as a Parcelable.
 * writeToParcel writes six strings then isChoose as a byte, and the Parcel constructor, reached
 * through CREATOR, reads them back in that order.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 切换店铺 所有店铺
 */

public class StoreAllBean implements Parcelable {
    public String shop_id;
    public String shop_name;
    public String member_id;
    public String member_name;
    public String grade_id;
    public String is_default;
    /**
     * Local choice flag; it is parceled too, as one byte, 1 for true and 0 for false.
     */
    public boolean isChoose;

    public StoreAllBean() {
    }

    /**
     * Reads in writeToParcel's order; a byte of 0 yields false and anything else true.
     */
    protected StoreAllBean(Parcel in) {
        this.shop_id = in.readString();
        this.shop_name = in.readString();
        this.member_id = in.readString();
        this.member_name = in.readString();
        this.grade_id = in.readString();
        this.is_default = in.readString();
        this.isChoose = in.readByte() != 0;
    }
    public static final Creator<StoreAllBean> CREATOR = new Creator<StoreAllBean>() {
        @Override
        public StoreAllBean createFromParcel(Parcel in) {
            return new StoreAllBean(in);
        }
        @Override
        public StoreAllBean[] newArray(int size) {
            return new StoreAllBean[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shop_id);
        dest.writeString(this.shop_name);
        dest.writeString(this.member_id);
        dest.writeString(this.member_name);
        dest.writeString(this.grade_id);
        dest.writeString(this.is_default);
        dest.writeByte((byte) (this.isChoose ? 1 : 0));
    }
}
