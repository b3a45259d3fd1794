/*
 * Callbacks delivering the account lookup and account submission results as Strings.
 */
package com.daltetix.chadaoforandroid.view.main.achievement;

import com.daltetix.chadaoforandroid.view.IView;

public interface ISyncAchieveBindView extends IView {
    void onSubmitAccSuccess(String o);

    void onAccSuccess(String o);
}
