/*
 * Wraps a single goods record under goods_info.
 */
package com.daltetix.chadaoforandroid.bean;

public class EditComGoodInfoBean {
    public EditComGoodBean goods_info;

}
