package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * Staff member with permission keys.
 */
public class PermInfoBean {

    /**
     * shoper_id : 1
     * member_id : 11
     * realname :
     * job : 超级管理员
     * phone :
     * shoper_name : 超级管理员
     * shoper_limits : ["1","11","两层","两层的三层","两层的三层的二层"]
     */

    public String shoper_id;
    public String member_id;
    public String realname;
    public String job;
    public String phone;
    public String shoper_name;
    /**
     * Permission keys are plain Strings; membership is tested by string equality.
     */
    public List<String> shoper_limits;
}
