/*
 * Pairs a shop-wide count/amount holder with a list of per-person StaffAnalyseArrBean rows.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 授权列表统计
 */

public class StaffAnalyseBean {

    public StaffAnalyseShopBean shop;
    public List<StaffAnalyseArrBean> sorser_info;

    public static class StaffAnalyseShopBean {
        public String count;
        public String amount;

    }


}
