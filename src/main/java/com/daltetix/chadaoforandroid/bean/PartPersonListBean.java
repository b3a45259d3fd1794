package com.daltetix.chadaoforandroid.bean;

/**
 * Staff row for assignment screens.
 */
public class PartPersonListBean {

    /**
     * shoper_id : 22
     * realname :
     * avatar : /shop/member/avatar.png
     * isin : 1
     */

    public String shoper_id;
    public String member_id;
    public String realname;
    public String avatar;
    public String isin;

    //控制单选
    public boolean isSel;

    // 绩效-- 是否分配
    public int scale;
}
