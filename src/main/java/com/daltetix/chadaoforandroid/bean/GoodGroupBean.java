/*
 * Wraps class_list, the list of GoodGroupListBean goods groups in a response.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GoodGroupBean {
    public List<GoodGroupListBean> class_list;
}
