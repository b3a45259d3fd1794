/*
 * Holds a person's id, name, phone, admin flag and shop list, with value equality over all five
 * fields.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;
import java.util.Objects;

public class PermissionPersonBean {

    public String own_id;
    public String own_name;
    public String own_phone;

    public String is_admin;//是否超管 1超管 0不是超管

    public List<PermissionShopBean> shop_list;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PermissionPersonBean that = (PermissionPersonBean) o;
        // Objects.equals lets any field be null; shop_list is compared through List equality,
        // which calls PermissionShopBean.equals on each element.
        return Objects.equals(own_id, that.own_id) &&
                Objects.equals(own_name, that.own_name) &&
                Objects.equals(own_phone, that.own_phone) &&
                Objects.equals(is_admin, that.is_admin) &&
                Objects.equals(shop_list, that.shop_list);
    }

    @Override
    public int hashCode() {

        // Hashes the same five fields that equals compares, so equal beans get equal hashes.
        return Objects.hash(own_id, own_name, own_phone, is_admin, shop_list);
    }
}
