/*
 * Wraps the list of grades returned under the key grade_list.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GradeInfoBean {

    public List<GradeOBJ> grade_list;
}
