/*
 * Two lists of the same TagListOBJ type, tags_list and me, kept side by side.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class TagListDataObj {
    /**
     * 用于获取当前会员所属的标签列表
     * "tags_list": [
     */

    public List<TagListOBJ> tags_list;
    /**
     * 用于获取当前会员所拥有的标签列表
     * "me": [
     */

    public List<TagListOBJ> me;

}
