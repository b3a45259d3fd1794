package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class ShopTagChooseDatasBean {
    /**
     * sors_id : 5
     * c_id : 10
     * sors_name : 煎蛋饺子
     * member_id : 7687
     * status : 1
     */
    public List<SorMemListBean> sors_member_list;
}
