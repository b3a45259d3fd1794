/*
 * One record in RecRecordDataBean.order_group_list, with ten string fields plus an int state. It
 * implements Parcelable so it can be written into a Parcel and rebuilt through CREATOR and the
 * Parcel constructor.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecRecordInfoObj implements Parcelable {

    /**
     * week : 二
     * add_time : 12:14
     * order_state : 0
     * order_id : 1269513
     * order_amount : 99.00
     * payment_code : alipay
     * order_type : reception
     * order_name : 我的前台订单
     * refund_state : 0
     * together : 1
     */

    public String week;
    public String add_time;
    public String order_state;
    public String order_id;
    public String order_amount;
    public String payment_code;
    public String order_type;
    public String order_name;
    public String refund_state;
    public String together;

    //额外增加
    public int state;


    public RecRecordInfoObj() {
    }

    /**
     * Reads ten strings and then the int, in the same order writeToParcel writes them. state comes
     * last on both sides, so moving it on one side only would misread every field after the
     * change.
     */
    protected RecRecordInfoObj(Parcel in) {
        week = in.readString();
        add_time = in.readString();
        order_state = in.readString();
        order_id = in.readString();
        order_amount = in.readString();
        payment_code = in.readString();
        order_type = in.readString();
        order_name = in.readString();
        refund_state = in.readString();
        together = in.readString();
        state = in.readInt();
    }

    /**
     * Android finds this static field by name when unparceling; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<RecRecordInfoObj> CREATOR = new Creator<RecRecordInfoObj>() {
        @Override
        public RecRecordInfoObj createFromParcel(Parcel in) {
            return new RecRecordInfoObj(in);
        }

        @Override
        public RecRecordInfoObj[] newArray(int size) {
            return new RecRecordInfoObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten strings and then state as an int; a new field must go in the same position
     * here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(week);
        dest.writeString(add_time);
        dest.writeString(order_state);
        dest.writeString(order_id);
        dest.writeString(order_amount);
        dest.writeString(payment_code);
        dest.writeString(order_type);
        dest.writeString(order_name);
        dest.writeString(refund_state);
        dest.writeString(together);
        dest.writeInt(state);
    }
}
