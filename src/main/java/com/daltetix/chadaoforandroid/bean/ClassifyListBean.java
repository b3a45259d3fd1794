/*
 * Holds a class name and id with a list of child classes.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class ClassifyListBean {
    public String gc_name;
    public String gc_id;

    public List<ChildClassifyBean> child;

    /**
     * Child entries carry only a name and id and no list of their own, so nesting stops at two
     * levels.
     */
    public static class ChildClassifyBean {
        public String gc_name;
        public String gc_id;
    }
}
