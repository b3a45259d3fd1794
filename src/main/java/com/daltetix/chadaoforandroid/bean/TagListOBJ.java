package com.daltetix.chadaoforandroid.bean;

public class TagListOBJ {

    /**
     * name : 京东
     * in_tag : 1
     * tag_id : 46
     */

    public String name;
    // 员工是否已被拥有 已拥有状态为1  未拥有状态为0  通常用于消费标签选择
    public String in_tag;
    /**
     * in_tag is "1" when owned and "0" otherwise.
     */
    public String tag_id;

}
