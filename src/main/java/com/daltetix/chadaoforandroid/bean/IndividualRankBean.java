/*
 * Ranking payload: the current shop's performance summary plus a list of ranked entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class IndividualRankBean  extends CommonOBJ {


    public IndividualShopInfoBean shop_info;
    public List<IndividualRankListBean> deeds_list;
}
