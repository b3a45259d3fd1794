/*
 * Describes one staff member and can be passed between Android components as a Parcelable.
 * writeToParcel writes ten strings and then isSel as a byte, and the Parcel constructor reached
 * through CREATOR reads them back in the same sequence; any added field must go at the same
 * position in both.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 授权列表 店员结果
 */

public class StaffListBean implements Parcelable {

    public String shoper_id;
    public String shoper_name;
    public String member_id;
    public String shop_name;
    public String realname;
    public String phone;
    public String job;
    public String is_active;
    public String avatar;
    public String shop_id;
    /**
     * Local selection flag; it is parceled too, so the selection travels along when the object is
     * put into an Intent or Bundle.
     */
    public boolean isSel;

    public StaffListBean() {
    }

    /**
     * Reads fields in writeToParcel's order; isSel is true for any nonzero byte.
     */
    protected StaffListBean(Parcel in) {
        this.shoper_id = in.readString();
        this.shoper_name = in.readString();
        this.member_id = in.readString();
        this.shop_name = in.readString();
        this.realname = in.readString();
        this.phone = in.readString();
        this.job = in.readString();
        this.is_active = in.readString();
        this.avatar = in.readString();
        this.shop_id = in.readString();
        this.isSel = in.readByte() != 0;
    }

    /**
     * Required by Parcelable; newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<StaffListBean> CREATOR = new Creator<StaffListBean>() {
        @Override
        public StaffListBean createFromParcel(Parcel in) {
            return new StaffListBean(in);
        }

        @Override
        public StaffListBean[] newArray(int size) {
            return new StaffListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shoper_id);
        dest.writeString(this.shoper_name);
        dest.writeString(this.member_id);
        dest.writeString(this.shop_name);
        dest.writeString(this.realname);
        dest.writeString(this.phone);
        dest.writeString(this.job);
        dest.writeString(this.is_active);
        dest.writeString(this.avatar);
        dest.writeString(this.shop_id);
        dest.writeByte((byte) (this.isSel ? 1 : 0));
    }
}
