package com.daltetix.chadaoforandroid.bean;

/**
 * Permission option; isSel and images are local display state.
 */
public class LimitInfoBean {

    /**
     * limits_name : 待审核
     * limits_id : chack
     * in : noAdd
     */

    public String limits_name;
    public String limits_id;
    public String in;
    public boolean isSel;
    public String images;
}
