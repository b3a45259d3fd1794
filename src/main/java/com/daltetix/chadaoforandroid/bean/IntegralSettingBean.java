/*
 * Points rule settings. Each value, the switches and ratios included, is kept as a string.
 */
package com.daltetix.chadaoforandroid.bean;

public class IntegralSettingBean {

    /**
     * type : 0
     * money : 1
     * integral : 1
     * give : 0
     * use : 1
     */
    public String type;
    public String money;
    public String integral;
    public String give;
    public String use;
}
