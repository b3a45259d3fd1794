/*
 * Holds a region id, the province, city and district codes, and their names. It moves between
 * Android components as a Parcelable: writeToParcel writes the seven strings in a fixed order, and
 * the Parcel constructor reads them back in that order.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class City implements Parcelable {
    public String regionId;//0;
    public String provinceCode;//1
    public String cityCode;//2
    public String districtCode;//3
    public String province;//广东省
    public String city;//广州市
    public String district;//天河区

    public City() {
    }

    /**
     * Must read in the same order writeToParcel writes. A mismatch silently swaps values between
     * fields, because every field is a string.
     */
    protected City(Parcel in) {
        regionId = in.readString();
        provinceCode = in.readString();
        cityCode = in.readString();
        districtCode = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(regionId);
        parcel.writeString(provinceCode);
        parcel.writeString(cityCode);
        parcel.writeString(districtCode);
        parcel.writeString(province);
        parcel.writeString(city);
        parcel.writeString(district);

    }
}
