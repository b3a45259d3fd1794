/*
 * Wraps one RecMealInfoObj under the key b_info and nothing else.
 */
package com.daltetix.chadaoforandroid.bean;

public class RecMealBean {
    public RecMealInfoObj b_info;//套餐信息

}
