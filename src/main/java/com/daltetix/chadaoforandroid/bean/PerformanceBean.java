/*
 * Extends CommonOBJ with shop performance info and a deeds_list of DeedsBean entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class PerformanceBean extends CommonOBJ {


    /**
     * deeds_list : [{"id":"65","shop_id":"3","order_id":"1909230256238689","deeds_money":"20.00","addtime":"1569164180","state":"1","dead_state":"0","shopper_ids":"309016","is_new":"1","sp_id":"1"},{"id":"64","shop_id":"3","order_id":"1909230235559014","deeds_money":"10.80","addtime":"1569163055","state":"1","dead_state":"0","shopper_ids":"309016","is_new":"1","sp_id":"1"}]
     */

    public ShopPerformInfoBean shop_info;
    /**
     * In the sample data each entry carries deeds_money as text, such as 20.00.
     */
    public List<DeedsBean> deeds_list;
}
