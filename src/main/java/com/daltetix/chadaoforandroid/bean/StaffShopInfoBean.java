package com.daltetix.chadaoforandroid.bean;

/**
 * 授权列表 首页店铺信息
 */

public class StaffShopInfoBean {
    /**
     * count : 3
     * shop_name : 店铺名称
     */

    public String count;
    /**
     * count arrives as text, for example "3", so parse it before comparing.
     */
    public String shop_name;

}
