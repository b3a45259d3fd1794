/*
 * One message row that tells a multi-type list adapter which layout to use through its type field.
 */
package com.daltetix.chadaoforandroid.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LetterListBean implements MultiItemEntity {
    /**
     * type : 1
     * m_id : 6
     * f_id : 86
     * t_msg : null
     * add_time : 2018-07-16 14:48:44
     * f_name :
     * f_avatar :
     * time : 07-16
     */

    public String add_time;
    public String f_avatar;
    public String f_id;
    public String f_name;
    public String m_id;
    public String t_msg;
    public String time;
    /**
     * An int, unlike the other fields, because getItemType returns it directly as the view type.
     */
    public int type;

    /**
     * Returns the raw type, so every type value the server sends needs a layout registered in the
     * adapter.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
