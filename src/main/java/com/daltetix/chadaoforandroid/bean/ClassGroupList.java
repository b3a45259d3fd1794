/*
 * Holds one in-store class entry as a name and id string pair.
 */
package com.daltetix.chadaoforandroid.bean;

public class ClassGroupList {
    public String name;   //店内分类名称
    public String class_id;   //店内分类名称id，0为全部
}
