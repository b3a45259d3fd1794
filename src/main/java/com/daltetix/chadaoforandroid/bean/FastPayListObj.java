/*
 * One payment method in a selectable list, passed between Android components as a Parcelable. Its
 * four fields are written to the parcel and read back in one fixed order.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FastPayListObj implements Parcelable {
    public String paymethodid;
    public String name;
    public String isposmethod;
    /**
     * UI selection state, stored in the parcel as a single byte.
     */
    public boolean isSel;

    public FastPayListObj() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: paymethodid, name, isposmethod, then
     * the flag byte.
     */
    protected FastPayListObj(Parcel in) {
        paymethodid = in.readString();
        name = in.readString();
        isposmethod = in.readString();
        isSel = in.readByte() != 0;
    }

    public static final Creator<FastPayListObj> CREATOR = new Creator<FastPayListObj>() {
        @Override
        public FastPayListObj createFromParcel(Parcel in) {
            return new FastPayListObj(in);
        }

        @Override
        public FastPayListObj[] newArray(int size) {
            return new FastPayListObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymethodid);
        dest.writeString(name);
        dest.writeString(isposmethod);
        dest.writeByte((byte) (isSel ? 1 : 0));
    }
}
