/*
 * One group choice for a search, holding its class_id and display name.
 */
package com.daltetix.chadaoforandroid.bean;

public class GoodSearchGroupClassAnalyseBean {
    public String class_id;
    public String name;
}
