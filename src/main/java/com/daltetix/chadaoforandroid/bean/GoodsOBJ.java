/*
 * Holds one goods record as the server sends it, with selection and quantity state that the
 * screens add, and moves it between Android components as a Parcel or through Java serialization.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, and that
 * order differs from the declaration order. For example, goodNum is written right after
 * goods_storage, and edit_number is written before goods_num. Equality and hashing look only at
 * the naming and id fields. Two copies that differ in price, stock or selection flags still match
 * in collections.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class GoodsOBJ implements Parcelable, Serializable {
    /**
     * 店铺id
     */
    public String store_id;
    /**
     * 店铺名称
     */
    public String store_name;
    /**
     * 商品简短名称
     */
    public String goods_name;
    /**
     * 商品图片
     */
    public String goods_image;
    /**
     * 市场价格
     */
    public String goods_marketprice;
    /**
     * 商品图片url
     */
    public String goods_image_url;

    /**
     * id
     */
    public String id;
    /**
     * 店铺id
     */
    public String shop_id;
    /**
     * 店铺名称
     */
    public String shop_name;
    /**
     * 外键 关联goods表id
     */
    public String shop_goods_id;
    /**
     * 分享商品链接
     */
    public String goods_share_url;

    /**
     * 商品sku编号
     */
    public String goods_id;
    /**
     * 原始商品名称
     */
    public String good_name;
    /**
     * 商品编码
     */
    public String goods_serial;
    /**
     * 售价
     */
    public String price;
    /**
     * 库存
     */
    public String goods_storage;
    /**
     * 标准商品编号SPU
     */
    public String goods_commonid;

    /**
     * 商品列表数据使用
     */
    public String image;
    /**
     * Selection flag stored on the object itself. In the Parcel it travels as one byte, 1 for true
     * and 0 for false.
     */
    public boolean isSel; // 是否被选中

    /**
     * Second selection flag, kept separate from isSel. It is parcelled as its own byte directly
     * after isSel.
     */
    public boolean choose;

    /**
     * Parcelled with writeStringList and read back with createStringArrayList, so a null list
     * arrives as null rather than as an empty list.
     */
    public List<String> goods_images;

    /**
     * 商品数量
     */
    public String goods_num;

    /**
     * 社区商圈商品使用-编辑购物车时,商品数量
     */
    public String edit_number;

    /**
     * 1是散客库2是常规库
     */
    public String is_library;


    /**
     * 采购时 购物车中的数量
     */
    public String goodNum;

    /**
     * 商品销量(进货单使用)
     */
    public String goods_salenum;


    /**
     * Carried through the Parcel between is_library and remark.
     */
    public String cg_id;

    /**
     * 备注
     */
    public String remark;

    /**
     * 商品状态 1 正常 0 违规
     */
    public String goods_state;


    /**
     * Two goods are equal when goods_name, goods_id, goods_marketprice and good_name all match;
     * Objects.equals treats two nulls as equal. For example, copies with the same ids and names
     * but isSel true and false compare equal, while changing goods_marketprice alone makes them
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GoodsOBJ goodsOBJ = (GoodsOBJ) o;
        return Objects.equals(goods_name, goodsOBJ.goods_name) && Objects.equals(goods_id, goodsOBJ.goods_id) && Objects.equals(goods_marketprice, goodsOBJ.goods_marketprice) && Objects.equals(good_name, goodsOBJ.good_name);
    }

    /**
     * Hashes only three of the four fields that equals compares and leaves out goods_marketprice.
     * Equal objects still always get equal hashes. Objects that differ only in market price share
     * a hash but are unequal.
     */
    @Override
    public int hashCode() {
        return Objects.hash(goods_name, goods_id, good_name);
    }

    public GoodsOBJ() {
    }

    /**
     * Must read the exact sequence writeToParcel writes. Adding a field means inserting the read
     * and the write at the same position, or every later field receives the wrong value.
     */
    protected GoodsOBJ(Parcel in) {
        store_id = in.readString();
        store_name = in.readString();
        goods_name = in.readString();
        goods_image = in.readString();
        goods_marketprice = in.readString();
        goods_image_url = in.readString();
        id = in.readString();
        shop_id = in.readString();
        shop_name = in.readString();
        shop_goods_id = in.readString();
        goods_share_url = in.readString();
        goods_id = in.readString();
        good_name = in.readString();
        goods_serial = in.readString();
        price = in.readString();
        goods_storage = in.readString();
        goodNum = in.readString();
        goods_salenum = in.readString();
        goods_commonid = in.readString();
        image = in.readString();
        // Booleans are restored from the single byte written for them; any non-zero byte reads as
        // true.
        isSel = in.readByte() != 0;
        choose = in.readByte() != 0;
        goods_images = in.createStringArrayList();
        edit_number = in.readString();
        goods_num = in.readString();
        is_library = in.readString();
        cg_id = in.readString();
        remark = in.readString();
        goods_state  = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild GoodsOBJ instances and arrays from a
     * Parcel.
     */
    public static final Creator<GoodsOBJ> CREATOR = new Creator<GoodsOBJ>() {
        @Override
        public GoodsOBJ createFromParcel(Parcel in) {
            return new GoodsOBJ(in);
        }

        @Override
        public GoodsOBJ[] newArray(int size) {
            return new GoodsOBJ[size];
        }
    };

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here defines the Parcel layout that the protected constructor reads back. The
     * flags argument does not change what is written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(store_id);
        parcel.writeString(store_name);
        parcel.writeString(goods_name);
        parcel.writeString(goods_image);
        parcel.writeString(goods_marketprice);
        parcel.writeString(goods_image_url);
        parcel.writeString(id);
        parcel.writeString(shop_id);
        parcel.writeString(shop_name);
        parcel.writeString(shop_goods_id);
        parcel.writeString(goods_share_url);
        parcel.writeString(goods_id);
        parcel.writeString(good_name);
        parcel.writeString(goods_serial);
        parcel.writeString(price);
        parcel.writeString(goods_storage);
        parcel.writeString(goodNum);
        parcel.writeString(goods_salenum);
        parcel.writeString(goods_commonid);
        parcel.writeString(image);
        parcel.writeByte((byte) (isSel ? 1 : 0));
        parcel.writeByte((byte) (choose ? 1 : 0));
        parcel.writeStringList(goods_images);
        parcel.writeString(edit_number);
        parcel.writeString(goods_num);
        parcel.writeString(is_library);
        parcel.writeString(cg_id);
        parcel.writeString(remark);
        parcel.writeString(goods_state);
    }
}
