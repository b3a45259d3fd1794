/*
 * One order row for the individual performance views. It can be passed between components as a
 * Parcel.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IndividualArrBean implements Parcelable {

    /**
     * week : 3
     * payment_time : 2019-01-16
     * order_type : online,offline
     * order_id : 单号:20181115671271806178
     * order_amount : 0
     * refund_state : 2
     * order_state : 点单中
     * refund_amount : -177.2
     * payment_code : 微信支付
     * name :
     * part : 6
     * together : 1
     * state : 3
     */
    public String week;
    public String payment_time;
    public String order_type;
    public String order_id;
    public String order_amount;
    public String refund_state;
    public String order_state;
    public String refund_amount;
    public String payment_code;
    public String name;
    public String part;
    public String together;
    /**
     * The only field that is not a string. It is carried as an int and is written and read last in
     * the Parcel.
     */
    public int state;


    /**
     * Needed by the JSON mapping and by code that builds rows by hand; it leaves every field at
     * its default.
     */
    public IndividualArrBean() {
    }

    /**
     * Reads the twelve strings and then the int, in the same order writeToParcel writes them. A
     * mismatch shifts every later value into the wrong field.
     */
    protected IndividualArrBean(Parcel in) {
        week = in.readString();
        payment_time = in.readString();
        order_type = in.readString();
        order_id = in.readString();
        order_amount = in.readString();
        refund_state = in.readString();
        order_state = in.readString();
        refund_amount = in.readString();
        payment_code = in.readString();
        name = in.readString();
        part = in.readString();
        together = in.readString();
        state = in.readInt();
    }

    /**
     * Defines the Parcel layout: the twelve string fields in declaration order, then state as an
     * int. The flags argument does not affect the output.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(week);
        dest.writeString(payment_time);
        dest.writeString(order_type);
        dest.writeString(order_id);
        dest.writeString(order_amount);
        dest.writeString(refund_state);
        dest.writeString(order_state);
        dest.writeString(refund_amount);
        dest.writeString(payment_code);
        dest.writeString(name);
        dest.writeString(part);
        dest.writeString(together);
        dest.writeInt(state);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when it rebuilds IndividualArrBean instances or arrays from
     * a Parcel.
     */
    public static final Creator<IndividualArrBean> CREATOR = new Creator<IndividualArrBean>() {
        @Override
        public IndividualArrBean createFromParcel(Parcel in) {
            return new IndividualArrBean(in);
        }

        @Override
        public IndividualArrBean[] newArray(int size) {
            return new IndividualArrBean[size];
        }
    };
}
