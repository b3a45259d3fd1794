/*
 * Wraps one PermLimitInfoBean under info. The sample shows the nesting it maps: a shoper_list of
 * jobs, an empty shoper_limits array, and limits grouped by fid, with each group holding named
 * limits and their shoper_ids.
 */
package com.daltetix.chadaoforandroid.bean;

public class PermLimitBean {

    /**
     * info : {"shoper_id":"309017","shoper_list":[{"job_id":"4","job":"管家","shop_id":"12"}],"realname":"子账号3","shoper_limits":[],"limits":[{"fid":"0","limits":[{"limit":"limits_shop_qx","shoper_ids":[]}]},{"fid":"1","limits":[{"limit":"limits_shop_mem_memscale","shoper_ids":[]},{"limit":"limits_shop_mem_cardorder","shoper_ids":[]}]},{"fid":"2","limits":[{"limit":"limits_shop_order_memberscale","shoper_ids":[]}]},{"fid":"3","limits":[{"limit":"limits_shop_goods_setcardprice","shoper_ids":[]},{"limit":"limits_shop_store_order","shoper_ids":[]}]}]}
     */

    public PermLimitInfoBean info;
}
