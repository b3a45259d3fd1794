/*
 * Holds one member's record as public string fields and lets Android pass it between components as
 * a Parcel. writeToParcel writes the first twenty-four fields, sorser_id through sors_name, in
 * declaration order. The protected constructor reads them back in that same order, and CREATOR
 * calls it to rebuild the object. The two sequences have to stay in step: reordering or inserting
 * a field on one side alone shifts every later value into the wrong field on the other.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberInfoObj implements Parcelable {

    public String sorser_id;
    public String member_id;
    public String member_name;
    public String year;
    public String total_money;
    public String grade_id;
    public String balance;
    public String integral;
    public String add_time;
    public String remark;
    public String tag_id;
    public String tag_name;
    public String cards;
    public String card;
    public String phone;
    public String sex;
    public String birthday;
    public String address;
    public String weixin;
    public String qq;
    public String alipay;
    public String email;
    public String grade_name;
    public String sors_name;
    public String way;
    public String shoper_id;
    public String shoper_name;

    /**
     * Leaves every field null, for code that fills the fields directly.
     */
    public MemberInfoObj() {
    }

    protected MemberInfoObj(Parcel in) {
        sorser_id = in.readString();
        member_id = in.readString();
        member_name = in.readString();
        year = in.readString();
        total_money = in.readString();
        grade_id = in.readString();
        balance = in.readString();
        integral = in.readString();
        add_time = in.readString();
        remark = in.readString();
        tag_id = in.readString();
        tag_name = in.readString();
        cards = in.readString();
        card = in.readString();
        phone = in.readString();
        sex = in.readString();
        birthday = in.readString();
        address = in.readString();
        weixin = in.readString();
        qq = in.readString();
        alipay = in.readString();
        email = in.readString();
        grade_name = in.readString();
        sors_name = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances; createFromParcel hands the parcel
     * to the protected constructor.
     */
    public static final Creator<MemberInfoObj> CREATOR = new Creator<MemberInfoObj>() {
        @Override
        public MemberInfoObj createFromParcel(Parcel in) {
            return new MemberInfoObj(in);
        }

        @Override
        public MemberInfoObj[] newArray(int size) {
            return new MemberInfoObj[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    /**
     * A null field is written as a null string and comes back as null through readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sorser_id);
        dest.writeString(member_id);
        dest.writeString(member_name);
        dest.writeString(year);
        dest.writeString(total_money);
        dest.writeString(grade_id);
        dest.writeString(balance);
        dest.writeString(integral);
        dest.writeString(add_time);
        dest.writeString(remark);
        dest.writeString(tag_id);
        dest.writeString(tag_name);
        dest.writeString(cards);
        dest.writeString(card);
        dest.writeString(phone);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(address);
        dest.writeString(weixin);
        dest.writeString(qq);
        dest.writeString(alipay);
        dest.writeString(email);
        dest.writeString(grade_name);
        dest.writeString(sors_name);
    }
}
