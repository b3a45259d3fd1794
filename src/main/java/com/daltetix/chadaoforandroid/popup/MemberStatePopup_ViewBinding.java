/*
 * Binds a MemberStatePopup's WheelView and three TextViews to its fields by view id, and clears
 * them again on unbind. The one-argument constructor searches under the popup window's decor view.
 * Each lookup throws if the id is missing or the view has the wrong type. unbind may run only
 * once, because a second call throws IllegalStateException.
 */
package com.daltetix.chadaoforandroid.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.contrarywind.view.WheelView;

public class MemberStatePopup_ViewBinding implements Unbinder {
  private MemberStatePopup target;

  public MemberStatePopup_ViewBinding(MemberStatePopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberStatePopup_ViewBinding(MemberStatePopup target, View source) {
    this.target = target;

    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberStatePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind call fail at the null check above.
    this.target = null;

    target.wheelView = null;
    target.cancel = null;
    target.title = null;
    target.confirm = null;
  }
}
