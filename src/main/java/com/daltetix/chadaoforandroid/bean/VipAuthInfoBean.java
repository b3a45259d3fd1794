/*
 * Holds one labelled entry: a display name and its string value.
 */
package com.daltetix.chadaoforandroid.bean;

public class VipAuthInfoBean {

    /* {
    "name": "指纹认证（选填）",
            "value": ""
  },*/

    public String name;
    public String value;

}
