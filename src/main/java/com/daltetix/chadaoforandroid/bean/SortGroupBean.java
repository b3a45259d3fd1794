/*
 * Carries two string identifiers, class_id and sort_id, with no behavior.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * 员工管理 分组
 */

public class SortGroupBean {
    public String class_id;
    public String sort_id;

}
