/*
 * Holds one discount package with its goods and image list, and gives it value equality across all
 * twelve fields so that package lists compare by content.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;
import java.util.Objects;

public class DiscountPackageListOBJ {

    public String goods_prices;   //组成优惠套装的商品总价
    public String bl_quota;   //优惠套装限购数量
    public String bl_starttime;   //活动开始时间
    public String bl_endtime;     //活动结束时间
    public String bl_state;
    public String bl_discount_price;
    public String goods_count;
    public String goods_storage;
    public String bl_name;   //优惠套装名称
    public String bl_id;     //优惠套装id
    public List<DiscountGoodsList> goods_list;
    public List<String> goods_image;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares with getClass rather than instanceof, so a subclass never equals this type.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DiscountPackageListOBJ discountPackageListOBJ_ = (DiscountPackageListOBJ) obj;
        // goods_list goes through List.equals, which walks the elements in order using
        // DiscountGoodsList.equals. Two packages therefore match only when their goods match item
        // by item in the same order. A null list equals only another null list, and goods_image is
        // handled the same way.
        if (!Objects.equals(this.bl_id, discountPackageListOBJ_.bl_id) ||
                !Objects.equals(this.bl_name, discountPackageListOBJ_.bl_name)||
                !Objects.equals(this.bl_quota, discountPackageListOBJ_.bl_quota)||
                !Objects.equals(this.goods_prices, discountPackageListOBJ_.goods_prices)||
                !Objects.equals(this.bl_starttime, discountPackageListOBJ_.bl_starttime)||
                !Objects.equals(this.bl_endtime, discountPackageListOBJ_.bl_endtime)||
                !Objects.equals(this.bl_state, discountPackageListOBJ_.bl_state)||
                !Objects.equals(this.bl_discount_price, discountPackageListOBJ_.bl_discount_price)||
                !Objects.equals(this.goods_count, discountPackageListOBJ_.goods_count)||
                !Objects.equals(this.goods_storage, discountPackageListOBJ_.goods_storage)||
                !Objects.equals(this.goods_list, discountPackageListOBJ_.goods_list)||
                !Objects.equals(this.goods_image, discountPackageListOBJ_.goods_image)
        ) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the twelve fields that equals compares. goods_list's hash comes from each
        // DiscountGoodsList hashCode, so a field added to or removed from equals must change here
        // too.
        return Objects.hash( bl_id,bl_name, bl_quota, goods_prices,bl_starttime,bl_endtime,bl_state,bl_discount_price,goods_count,goods_storage,goods_list,goods_image);
    }

}
