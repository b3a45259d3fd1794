/*
 * Wraps the category list used when importing goods.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class LeadingInGoodBean {


    public List<LeadingInGoodClassBean> class_list;

}
