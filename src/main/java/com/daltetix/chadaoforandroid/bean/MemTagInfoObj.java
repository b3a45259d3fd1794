/*
 * Tag detail plus the members listed under that tag.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class MemTagInfoObj {

    public TagInfoBean tags_list;
    public List<SorMemListBean> sors_lists;
}
