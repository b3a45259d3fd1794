/*
 * Holds a merchant's name, id and phone; toString returns only realname, which is null until set.
 */
package com.daltetix.chadaoforandroid.bean;

public class ChildListInfoBean {
    public String realname;//商家名
    public String shoper_id;//商家id
    public String phone;

    @Override
    public String toString() {
        return realname;
    }
}
