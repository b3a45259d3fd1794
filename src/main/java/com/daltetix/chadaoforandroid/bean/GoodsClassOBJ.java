/*
 * Wraps class_list, a list of ClassGroupList category groups.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GoodsClassOBJ {

    public List<ClassGroupList> class_list;
}
