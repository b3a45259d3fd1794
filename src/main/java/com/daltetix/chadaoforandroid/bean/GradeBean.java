/*
 * Describes one grade with its id, name, price text and a list of authorisation records; toString
 * renders it as its display label.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GradeBean {

    /**
     * sg_id : 31
     * sg_name : a2
     * sg_price : 1元/月
     * last : 0
     * list : [{"gp_endtime":"2020-12-23 19:06:51","gp_time":"5","bal_datetime":"2020-12-22 19:06:51","auth_datetime":"2020-12-22 19:06:51"}]
     */

    public String sg_id;
    public String sg_name;
    public String sg_price;
    public String last;
    public List<VipAuthInfoBean> list;

    /**
     * Joins name and price with a hyphen, so sg_name "a2" and sg_price "1元/月" display as
     * "a2-1元/月". A null field prints as the text "null".
     */
    @Override
    public String toString() {
        return String.format("%s-%s", sg_name, sg_price);
    }
}
