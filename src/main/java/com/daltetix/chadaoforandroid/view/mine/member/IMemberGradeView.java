/*
 * Extends IView with four callbacks; the first receives a list of GradeOBJ, and the other three
 * each receive a String.
 */
package com.daltetix.chadaoforandroid.view.mine.member;

import com.daltetix.chadaoforandroid.bean.GradeOBJ;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IMemberGradeView extends IView{
    void onGradeInfoSuccess(List<GradeOBJ> infoBean);
    void onEditGradeSuccess(String result);
    void onSaveGradeSuccess(String result);
    void onDelGradeSuccess(String result);
}
