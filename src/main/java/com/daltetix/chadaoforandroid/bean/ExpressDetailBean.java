/*
 * Holds a tracking state, an e_code, context text and timed entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class ExpressDetailBean {
    public String state;
    public String e_code;
    public String context;
    public List<ExpressDetailListBean> list;
}
