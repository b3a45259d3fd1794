/*
 * Holds one goods entry and gives it value equality over all five string fields, so lists of these
 * compare by content.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.Objects;

public class DiscountGoodsList {
    public String goods_id;
    public String goods_name;
    public String goods_image;
    public String goods_price;
    /**
     * Private with no accessor here, yet it still takes part in equals and hashCode.
     */
    private String goods_serial ;


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares with getClass rather than instanceof, so a subclass instance never equals a
        // DiscountGoodsList.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DiscountGoodsList discountGoodsList_ = (DiscountGoodsList) obj;
        // Objects.equals treats two null fields as equal, so entries with matching nulls still
        // count as equal.
        if (!Objects.equals(this.goods_id, discountGoodsList_.goods_id) ||
                !Objects.equals(this.goods_name, discountGoodsList_.goods_name) ||
                !Objects.equals(this.goods_image, discountGoodsList_.goods_image) ||
                !Objects.equals(this.goods_price, discountGoodsList_.goods_price)||
                !Objects.equals(this.goods_serial, discountGoodsList_.goods_serial)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects get equal hashes in
        // HashSet and HashMap.
        return Objects.hash( goods_id,goods_name, goods_image, goods_price,goods_serial );
    }
}
