/*
 * Holds a c_id and c_name pair and extends LitePalSupport, so instances can be saved and queried
 * through LitePal.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.Objects;

import org.litepal.crud.LitePalSupport;

public class ShopListBean extends LitePalSupport {


    /**
     * c_id : 1
     * c_name : 长沙
     */

    public String c_id;
    public String c_name;

    /**
     * Equal only when both c_id and c_name match. hashCode hashes the same two fields, so equal
     * objects share a hash code.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopListBean that = (ShopListBean) o;
        return Objects.equals(c_id, that.c_id) &&
                Objects.equals(c_name, that.c_name);
    }


    @Override
    public int hashCode() {
        return Objects.hash(c_id, c_name);
    }
}
