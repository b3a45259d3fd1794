/*
 * One goods group, holding its id, name and count, in a selectable list. It is Parcelable so it
 * can travel in Intents or Bundles, and writeToParcel and the reading constructor share one field
 * order.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodGroupListBean implements Parcelable {

    public String class_id;
    public String name;
    public String count;
    /**
     * Selection flag, stored in the parcel as one byte: 1 for true, 0 for false.
     */
    public boolean isSel;

    public GoodGroupListBean() {
    }

    /**
     * Reads class_id, name and count, then the flag byte, matching the order in writeToParcel; a
     * mismatch would swap values between fields.
     */
    protected GoodGroupListBean(Parcel in) {
        class_id = in.readString();
        name = in.readString();
        count = in.readString();
        isSel = in.readByte() != 0;
    }

    public static final Creator<GoodGroupListBean> CREATOR = new Creator<GoodGroupListBean>() {
        @Override
        public GoodGroupListBean createFromParcel(Parcel in) {
            return new GoodGroupListBean(in);
        }

        @Override
        public GoodGroupListBean[] newArray(int size) {
            return new GoodGroupListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(class_id);
        dest.writeString(name);
        dest.writeString(count);
        dest.writeByte((byte) (isSel ? 1 : 0));
    }
}
