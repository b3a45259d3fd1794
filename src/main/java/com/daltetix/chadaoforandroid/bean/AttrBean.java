/*
 * Name and value pair for a goods attribute, made Parcelable so it can travel between Android
 * components.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AttrBean implements Parcelable {
    public String attr_name;//属性名
    public String sttr_info;//属性值

    public AttrBean() {
    }

    /**
     * Reads attr_name then sttr_info, the order writeToParcel writes them. Reordering either
     * method alone would swap the two values.
     */
    protected AttrBean(Parcel in) {
        attr_name = in.readString();
        sttr_info = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attr_name);
        dest.writeString(sttr_info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AttrBean> CREATOR = new Creator<AttrBean>() {
        @Override
        public AttrBean createFromParcel(Parcel in) {
            return new AttrBean(in);
        }

        @Override
        public AttrBean[] newArray(int size) {
            return new AttrBean[size];
        }
    };
}
