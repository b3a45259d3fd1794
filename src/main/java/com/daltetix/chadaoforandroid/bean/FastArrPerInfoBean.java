/*
 * Represents one person found by a search. It is read from JSON by fastjson and passed between
 * Android components as a Parcelable. Equality and hashing use only the name, so two entries with
 * the same name count as one in sets and list lookups, whatever their traderid or shopid.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

/**
 * title: FastArrPerInfoBean
 * Description: 快速到货搜索人员信息Base
 */
public class FastArrPerInfoBean implements Parcelable {
    public String traderid;
    public String name;
    public String shopid;
    public Object departmentid;
    /**
     * fastjson fills this field from the uppercase JSON key ROW_NUMBER rather than from the
     * field's own name.
     */
    @JSONField(name = "ROW_NUMBER")
    public String row_number;
    /**
     * Selection flag for the list UI; in the parcel it is stored as one byte, 1 for true and 0 for
     * false.
     */
    public boolean isSel;


    public FastArrPerInfoBean() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; changing the order in
     * only one of the two methods shifts values into the wrong fields.
     */
    protected FastArrPerInfoBean(Parcel in) {
        traderid = in.readString();
        name = in.readString();
        shopid = in.readString();
        row_number = in.readString();
        isSel = in.readByte() != 0;
    }

    public static final Creator<FastArrPerInfoBean> CREATOR = new Creator<FastArrPerInfoBean>() {
        @Override
        public FastArrPerInfoBean createFromParcel(Parcel in) {
            return new FastArrPerInfoBean(in);
        }

        @Override
        public FastArrPerInfoBean[] newArray(int size) {
            return new FastArrPerInfoBean[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FastArrPerInfoBean fastArrPerInfoBean = (FastArrPerInfoBean) obj;
        return TextUtils.equals(name, fastArrPerInfoBean.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(traderid);
        dest.writeString(name);
        dest.writeString(shopid);
        dest.writeString(row_number);
        dest.writeByte((byte) (isSel ? 1 : 0));
    }
}
