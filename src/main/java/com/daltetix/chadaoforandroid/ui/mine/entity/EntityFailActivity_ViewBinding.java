/*
 * Binds the reason text and the resubmit button of EntityFailActivity by id, and sets both back to
 * null on unbind. unbind can run only once; a second call throws.
 */
package com.daltetix.chadaoforandroid.ui.mine.entity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class EntityFailActivity_ViewBinding implements Unbinder {
  private EntityFailActivity target;

  public EntityFailActivity_ViewBinding(EntityFailActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EntityFailActivity_ViewBinding(EntityFailActivity target, View source) {
    this.target = target;

    // A missing view or one of another type throws an exception naming the field.
    target.tvEntityFailReason = Utils.findRequiredViewAsType(source, R.id.tvEntityFailReason, "field 'tvEntityFailReason'", TextView.class);
    target.tvChangeEntityInfo = Utils.findRequiredViewAsType(source, R.id.tvChangeEntityInfo, "field 'tvChangeEntityInfo'", SuperButton.class);
  }

  @Override
  public void unbind() {
    EntityFailActivity target = this.target;
    // The target is cleared before the fields, which is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEntityFailReason = null;
    target.tvChangeEntityInfo = null;
  }
}
