/*
 * Delivery address record that Android components can pass to each other as a Parcelable. It holds
 * twelve string fields plus the isOpen flag, and the Parcel constructor and writeToParcel must
 * handle them in the same order.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressInfoBean implements Parcelable {
    /**
     * 地址信息
     * address_id : 地址id
     * member_id : 会员id
     * shop_id : 店铺id
     * true_name : 真实名称
     * area_info : 区级地址
     * address : 详细地址
     * tel_phone : 固定电话
     * mob_phone : 移动电话
     * is_default : 是否默认值
     * dlyp_id : 自提点id
     */

    public String address_id;
    public String member_id;
    public String shop_id;
    public String true_name;
    public String area_id;
    public String city_id;
    public String area_info;
    public String address;
    public String tel_phone;
    public String mob_phone;
    public String is_default;
    public String dlyp_id;

    public boolean isOpen;

    public AddressInfoBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
     * spot in both methods, or every later value shifts into the wrong field.
     */
    protected AddressInfoBean(Parcel in) {
        address_id = in.readString();
        member_id = in.readString();
        shop_id = in.readString();
        true_name = in.readString();
        area_id = in.readString();
        city_id = in.readString();
        area_info = in.readString();
        address = in.readString();
        tel_phone = in.readString();
        mob_phone = in.readString();
        is_default = in.readString();
        dlyp_id = in.readString();
        // isOpen travels as one byte, written as 1 or 0, and any nonzero byte is read as true.
        isOpen = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address_id);
        dest.writeString(member_id);
        dest.writeString(shop_id);
        dest.writeString(true_name);
        dest.writeString(area_id);
        dest.writeString(city_id);
        dest.writeString(area_info);
        dest.writeString(address);
        dest.writeString(tel_phone);
        dest.writeString(mob_phone);
        dest.writeString(is_default);
        dest.writeString(dlyp_id);
        dest.writeByte((byte) (isOpen ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Static factory that the Parcelable mechanism requires, used to rebuild instances from a
     * Parcel and to allocate typed arrays of them.
     */
    public static final Creator<AddressInfoBean> CREATOR = new Creator<AddressInfoBean>() {
        @Override
        public AddressInfoBean createFromParcel(Parcel in) {
            return new AddressInfoBean(in);
        }

        @Override
        public AddressInfoBean[] newArray(int size) {
            return new AddressInfoBean[size];
        }
    };

}
