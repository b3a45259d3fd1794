/*
 * Holds the together flag, one shoper entry and a shoper_list, all using PartPersonListBean.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class PartPersonOBJ {

    /**
     * together : 1
     * shoper : {"shoper_id":"337037","avatar":"/shop/member/avatar.png"}
     */

    public String together;
    public PartPersonListBean shoper;
    public List<PartPersonListBean> shoper_list;
}
