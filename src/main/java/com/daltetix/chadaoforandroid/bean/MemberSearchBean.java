/*
 * Splits member search results into two lists of MemberListBean, yesArray and noArray.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class MemberSearchBean {

    public List<MemberListBean> yesArray;
    public List<MemberListBean> noArray;
}
