/*
 * Holds the shoper_list of PermInfoBean entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class PermManBean {


    public List<PermInfoBean> shoper_list;

}
