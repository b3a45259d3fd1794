/*
 * A cart line that serves both as a multi-type list item and as a Parcelable. The type field does
 * double duty. getItemType returns it unchanged as the view type, and it is the last value written
 * to and read from the parcel.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodCarObj implements MultiItemEntity, Parcelable {
    public String cart_id;
    public String c_id;
    public String cg_id;
    public String shop_id;
    public String shop_name;
    public String shoper_id;
    public String goods_id;
    public String goods_name;
    public String goods_price;
    public String goods_num;
    public String goods_image;
    public String bl_id;        //若结算项中含有该字段,则表示该商品可以参加加价换购
    public String bl_name;      //加价换购活动的标题
    public String bl_price;       //活动价格

    //type的值为0或者1,为0的时候,不能参加加价换购,为1的时候,才能参加
    public int type;

    public GoodCarObj() {
    }

    /**
     * Reads the fourteen strings and then the int in exactly the order writeToParcel writes them.
     * Any new field must go in the same position in both methods, or every later value shifts into
     * the wrong field.
     */
    protected GoodCarObj(Parcel in) {
        cart_id = in.readString();
        c_id = in.readString();
        cg_id = in.readString();
        shop_id = in.readString();
        shop_name = in.readString();
        shoper_id = in.readString();
        goods_id = in.readString();
        goods_name = in.readString();
        goods_price = in.readString();
        goods_num = in.readString();
        goods_image = in.readString();
        bl_id = in.readString();
        bl_name = in.readString();
        bl_price = in.readString();
        type = in.readInt();
    }

    public static final Creator<GoodCarObj> CREATOR = new Creator<GoodCarObj>() {
        @Override
        public GoodCarObj createFromParcel(Parcel in) {
            return new GoodCarObj(in);
        }

        @Override
        public GoodCarObj[] newArray(int size) {
            return new GoodCarObj[size];
        }
    };

    /**
     * Returns type directly, so the adapter gets 0 or 1 as the view type; any other integer from
     * the JSON is passed through as is.
     */
    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The strings go first and type is written last with writeInt, which is the position where the
     * reading constructor calls readInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cart_id);
        dest.writeString(c_id);
        dest.writeString(cg_id);
        dest.writeString(shop_id);
        dest.writeString(shop_name);
        dest.writeString(shoper_id);
        dest.writeString(goods_id);
        dest.writeString(goods_name);
        dest.writeString(goods_price);
        dest.writeString(goods_num);
        dest.writeString(goods_image);
        dest.writeString(bl_id);
        dest.writeString(bl_name);
        dest.writeString(bl_price);
        dest.writeInt(type);
    }
}
