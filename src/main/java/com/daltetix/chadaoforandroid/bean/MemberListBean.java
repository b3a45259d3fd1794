/*
 * Represents one entry in a member list that serves both as a multi-type adapter item and as a
 * Parcel payload. getItemType returns type, so the adapter picks the layout from that field. The
 * parcel carries every field, and the protected constructor must read them in exactly the order
 * writeToParcel writes them, including type_name before type at the end.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MemberListBean implements MultiItemEntity, Parcelable {

    /**
     * shop_id : 361878
     * member_id : 301946
     * member_name :
     * avatar :
     * integral : 3
     * balance : 0.00
     * grade_name :
     * cards : 0
     * card : 0
     */

    public String sorser_id;
    public String member_id;
    public String member_name;
    public String avatar;
    public String integral;
    public String grade_name;
    public String cards;
    public String card;
    public String phone;
    public String id;
    public String balance;
    public String shop_id;


    //判断是否选中
    public boolean isSel;
    public String tag_name;
    public String is_card;

    public int type; //0二级列表 1一级列表
    public String type_name;

    /**
     * Leaves the strings null, isSel false and type 0.
     */
    public MemberListBean() {
    }

    protected MemberListBean(Parcel in) {
        sorser_id = in.readString();
        member_id = in.readString();
        member_name = in.readString();
        avatar = in.readString();
        integral = in.readString();
        grade_name = in.readString();
        cards = in.readString();
        card = in.readString();
        phone = in.readString();
        id = in.readString();
        balance = in.readString();
        shop_id = in.readString();
        // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        isSel = in.readByte() != 0;
        tag_name = in.readString();
        is_card = in.readString();
        // type_name is read before type because writeToParcel writes them in that order; swapping
        // either side would misread both.
        type_name = in.readString();
        type = in.readInt();
    }

    /**
     * Used by Android to rebuild items; each call builds a fresh bean through the Parcel
     * constructor.
     */
    public static final Creator<MemberListBean> CREATOR = new Creator<MemberListBean>() {
        @Override
        public MemberListBean createFromParcel(Parcel in) {
            return new MemberListBean(in);
        }

        @Override
        public MemberListBean[] newArray(int size) {
            return new MemberListBean[size];
        }
    };

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sorser_id);
        dest.writeString(member_id);
        dest.writeString(member_name);
        dest.writeString(avatar);
        dest.writeString(integral);
        dest.writeString(grade_name);
        dest.writeString(cards);
        dest.writeString(card);
        dest.writeString(phone);
        dest.writeString(id);
        dest.writeString(balance);
        dest.writeString(shop_id);
        dest.writeByte((byte) (isSel ? 1 : 0));
        dest.writeString(tag_name);
        dest.writeString(is_card);
        dest.writeString(type_name);
        dest.writeInt(type);
    }
}
