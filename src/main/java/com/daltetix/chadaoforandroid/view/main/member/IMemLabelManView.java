/*
 * Single callback delivering the tag list as a TagListDataObj.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.bean.TagListDataObj;
import com.daltetix.chadaoforandroid.view.IView;

public interface IMemLabelManView extends IView {

    void onLabelSuccess(TagListDataObj tagDataListObj);


}
