/*
 * A member grade that also serves as a display item and as a lookup key in collections.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.Objects;

public class MemberGradeObj {


    /**
     * grade_id : 0
     * grade_name : 普卡
     * sort : 0
     * integral : 0
     * shop_id : 2
     */
    public String grade_id;
    public String grade_name;
    public String sort;
    public String integral;
    public String shop_id;
    public String shop_name;

    public MemberGradeObj() {
    }

    /**
     * Fills only the id and name, which is all that equals, hashCode and toString use.
     */
    public MemberGradeObj(String grade_id, String grade_name) {
        this.grade_id = grade_id;
        this.grade_name = grade_name;
    }

    /**
     * Returns just the grade name, so a list or spinner fed these objects shows, for example,
     * "普卡". A grade with a null name returns null.
     */
    @Override
    public String toString() {
        return grade_name;
    }

    /**
     * Compares only grade_id and grade_name, so the same grade from two shops, or with a different
     * sort or integral, counts as equal. For example, new MemberGradeObj("96", "普卡") equals a
     * server entry with id 96 and that name.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MemberGradeObj that = (MemberGradeObj) o;
        return Objects.equals(grade_id, that.grade_id) && Objects.equals(grade_name, that.grade_name);
    }

    /**
     * Uses the same two fields as equals, so equal grades always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(grade_id, grade_name);
    }
}
