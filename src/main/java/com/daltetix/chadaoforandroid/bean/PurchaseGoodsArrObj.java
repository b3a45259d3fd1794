/*
 * Holds one goods record as nine public string fields and implements Parcelable, so it can be
 * written into a Parcel and rebuilt from one. writeToParcel flattens the fields in a fixed order,
 * and CREATOR rebuilds the object through the protected Parcel constructor.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseGoodsArrObj implements Parcelable {

    /**
     * cg_id : 1
     * goods_serial : GCHANDAP0621242147
     * goods_price : 0.01
     * cost_price : 0.01
     * good_class_id : 1
     * goods_storage : 9994
     * goods_name :
     * change_cost_price :
     */

    public String cg_id;
    public String goods_serial;
    public String goods_price;
    public String cost_price;
    public String goods_image;
    public String good_class_id;
    public String goods_storage;
    public String goods_name;
    public String change_cost_price;

    public PurchaseGoodsArrObj() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Parcel values carry no
     * names, so changing the order on one side only would put each later value into the wrong
     * field.
     */
    protected PurchaseGoodsArrObj(Parcel in) {
        cg_id = in.readString();
        goods_serial = in.readString();
        goods_price = in.readString();
        cost_price = in.readString();
        goods_image = in.readString();
        good_class_id = in.readString();
        goods_storage = in.readString();
        goods_name = in.readString();
        change_cost_price = in.readString();
    }

    /**
     * Android finds this static field by name when unparceling; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<PurchaseGoodsArrObj> CREATOR = new Creator<PurchaseGoodsArrObj>() {
        @Override
        public PurchaseGoodsArrObj createFromParcel(Parcel in) {
            return new PurchaseGoodsArrObj(in);
        }

        @Override
        public PurchaseGoodsArrObj[] newArray(int size) {
            return new PurchaseGoodsArrObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cg_id);
        dest.writeString(goods_serial);
        dest.writeString(goods_price);
        dest.writeString(cost_price);
        dest.writeString(goods_image);
        dest.writeString(good_class_id);
        dest.writeString(goods_storage);
        dest.writeString(goods_name);
        dest.writeString(change_cost_price);
    }
}
