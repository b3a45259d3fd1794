/*
 * Two lists of the same IndividualArrBean type, list and order_list, on top of CommonOBJ.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class RevenueAccountDetailBean extends CommonOBJ {
    public List<IndividualArrBean> list;

    //预估收益
    public List<IndividualArrBean> order_list;
}
