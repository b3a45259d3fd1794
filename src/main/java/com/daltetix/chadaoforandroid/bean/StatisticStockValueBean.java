/*
 * Extends CommonOBJ with a stat summary of type StatisticStockValueTopBean and a page of
 * StatisticStockValueMemberBean rows in sors_member_list.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 类说明: 员工库存价值  分页排序
 */

public class StatisticStockValueBean extends CommonOBJ {

    /**
     * stat : {"count":"117","month_balance":"339147.83","moneys":"1.26","avg":"2898.70"}
     * sors_member_list : []
     */
    public StatisticStockValueTopBean stat;
    public List<StatisticStockValueMemberBean> sors_member_list;

}
