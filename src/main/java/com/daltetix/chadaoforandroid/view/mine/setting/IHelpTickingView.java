/*
 * Extends IView with one callback that receives a HelpTickingBean.
 */
package com.daltetix.chadaoforandroid.view.mine.setting;

import com.daltetix.chadaoforandroid.bean.HelpTickingBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IHelpTickingView extends IView {
    void onInfoSuccess(HelpTickingBean helpTickingBean);
}
