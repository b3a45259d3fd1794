/*
 * Callbacks for changing a grade: the available grades arrive as a GradeOBJ list, and the change
 * result arrives as a String.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.bean.GradeOBJ;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IChangeGradeView extends IView {

    void onGradeInfoSuccess(List<GradeOBJ> gradeOBJS);

    void onChangeGradeSuccess(String result);
}
