/*
 * Holds one account entry with a selection flag and passes it between Android components as a
 * Parcelable, using the write order that the Parcel constructor reads back.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class FastAcListObj implements Parcelable {

    public String accountid;
    public String name;
    /**
     * The fastjson annotation maps the JSON key ROW_NUMBER onto this field.
     */
    @JSONField(name = "ROW_NUMBER")
    public String row_number;
    public String shopid;

    public boolean isSel;


    public FastAcListObj() {
    }

    /**
     * Reads accountid, name, shopid, row_number, then isSel. shopid comes before row_number here,
     * unlike the declaration order, and writeToParcel must keep the same sequence.
     */
    protected FastAcListObj(Parcel in) {
        accountid = in.readString();
        name = in.readString();
        shopid = in.readString();
        row_number = in.readString();
        // isSel travels as one byte: writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        isSel = in.readByte() != 0;
    }

    public static final Creator<FastAcListObj> CREATOR = new Creator<FastAcListObj>() {
        @Override
        public FastAcListObj createFromParcel(Parcel in) {
            return new FastAcListObj(in);
        }

        @Override
        public FastAcListObj[] newArray(int size) {
            return new FastAcListObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(accountid);
        parcel.writeString(name);
        parcel.writeString(shopid);
        parcel.writeString(row_number);
        parcel.writeByte((byte) (isSel ? 1 : 0));
    }
}
