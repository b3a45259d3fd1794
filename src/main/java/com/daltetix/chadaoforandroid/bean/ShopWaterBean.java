/*
 * Adds order_buy and water_list to CommonOBJ. water_list is a CopyOnWriteArrayList, so iterating
 * it while entries are removed does not throw ConcurrentModificationException.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.concurrent.CopyOnWriteArrayList;

public class ShopWaterBean extends CommonOBJ {
    /**
     * order_buy : 0
     * water_list : [{"order_sn":"","time":"1612148421","message":"系统调账:测试","change_amount":"0.01"},{"order_sn":"","time":"1609161560","message":"系统调账:","change_amount":"0.01"},{"order_sn":"72146992782659","time":"1608714031","message":"订单号：72146992782659充值下单成功","change_amount":"-0.0500"}]
     */

    public String order_buy;
    public CopyOnWriteArrayList<WaterInfoBean> water_list;
}
