/*
 * Describes one shop entry with its id, sub-account member id, name and is_choose flag. It can
 * travel as a Parcel, and two beans count as equal when their shop_id strings match.
 */
package com.daltetix.chadaoforandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;

public class PermissionShopBean implements Parcelable {

    /**
     * shop_id : 361878
     * shop_name :
     * is_choose : 0
     */

    public String shop_id;

    public String member_id;//商家子账号

    public String shop_name;
    /**
     * Starts as "0" for beans built with the empty constructor; the Parcel constructor replaces it
     * with whatever value was written.
     */
    public String is_choose = "0";

    public PermissionShopBean() {
    }


    protected PermissionShopBean(Parcel in) {
        shop_id = in.readString();
        member_id = in.readString();
        shop_name = in.readString();
        is_choose = in.readString();
    }

    public static final Creator<PermissionShopBean> CREATOR = new Creator<PermissionShopBean>() {
        @Override
        public PermissionShopBean createFromParcel(Parcel in) {
            return new PermissionShopBean(in);
        }

        @Override
        public PermissionShopBean[] newArray(int size) {
            return new PermissionShopBean[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Only shop_id decides equality; member_id, shop_name and is_choose are ignored, so list
        // contains checks and sets match shops by id alone.
        PermissionShopBean shopBean = (PermissionShopBean) obj;
        if (StringUtils.equals(shop_id, shopBean.shop_id)) {
            return true;
        }
        return false;

    }

    @Override
    public int hashCode() {
        // Matches equals by hashing shop_id alone; a null id hashes to 0.
        return shop_id == null ? 0 : shop_id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shop_id);
        dest.writeString(member_id);
        dest.writeString(shop_name);
        dest.writeString(is_choose);
    }
}
