package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * Staff profile with one job entry per shop.
 */
public class PersonInfoOBJ {

    /**
     * avatar : /shop/member/avatar.png
     * member_id : 308929
     * own_id : 13
     * phone :
     * job : 总会
     * sex : 0
     * member_name :
     * birthday :
     * entry_time :
     * limits : 00
     * list : []
     */

    public String avatar;
    public String member_id;
    public String own_id;
    public String phone;
    public String job;
    public String sex;
    public String member_name;
    public String birthday;
    public String entry_time;
    /**
     * Kept as a String; a value like "00" would lose its leading zero if parsed as a number.
     */
    public String limits;
    public List<PersonJobBean> list;

}
