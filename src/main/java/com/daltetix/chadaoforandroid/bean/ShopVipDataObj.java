/*
 * count is a string kept beside member_list; nothing here keeps it equal to the list size.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class ShopVipDataObj {

    public String count;
    public List<MemberListBean> member_list;

}
