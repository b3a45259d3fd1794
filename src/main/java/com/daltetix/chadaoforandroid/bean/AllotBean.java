/*
 * Wraps the list of stock transfer documents.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class AllotBean {
    public List<AllotListBean> list;

}
