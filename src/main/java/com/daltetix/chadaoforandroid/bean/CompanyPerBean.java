/*
 * Wraps a list of permission person entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class CompanyPerBean {
    public List<PermissionPersonBean> list;

}
