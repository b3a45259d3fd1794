package com.daltetix.chadaoforandroid.bean;

/**
 * 分担人 名字 比例 金额
 */

public class TogetherInfoBean {
    public String sorser_id;
    /**
     * scale and price are strings and must be parsed before summing.
     */
    public String scale;
    public String price;
    public String sorser_name;
}
