/*
 * Binds GoodEvaActivity's four filter radio buttons, their group and the evaluation list to its
 * fields by id. It uses the window decor view as root unless the caller gives one, and it clears
 * the fields on unbind. A missing id or a view of another type makes construction throw, with the
 * field name in the message. unbind may run once; a second call throws IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class GoodEvaActivity_ViewBinding implements Unbinder {
  private GoodEvaActivity target;

  @UiThread
  public GoodEvaActivity_ViewBinding(GoodEvaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodEvaActivity_ViewBinding(GoodEvaActivity target, View source) {
    this.target = target;

    target.rbAllGoodEva = Utils.findRequiredViewAsType(source, R.id.rbAllGoodEva, "field 'rbAllGoodEva'", RadioButton.class);
    target.rbGoodGoodEva = Utils.findRequiredViewAsType(source, R.id.rbGoodGoodEva, "field 'rbGoodGoodEva'", RadioButton.class);
    target.rbMiddleGoodEva = Utils.findRequiredViewAsType(source, R.id.rbMiddleGoodEva, "field 'rbMiddleGoodEva'", RadioButton.class);
    target.rbMistakeGoodEva = Utils.findRequiredViewAsType(source, R.id.rbMistakeGoodEva, "field 'rbMistakeGoodEva'", RadioButton.class);
    target.rgGoodEva = Utils.findRequiredViewAsType(source, R.id.rgGoodEva, "field 'rgGoodEva'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodEvaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding counts as spent from this point on.
    this.target = null;

    // Nulling these drops the activity's references to the views after unbinding.
    target.rbAllGoodEva = null;
    target.rbGoodGoodEva = null;
    target.rbMiddleGoodEva = null;
    target.rbMistakeGoodEva = null;
    target.rgGoodEva = null;
    target.recyclerView = null;
  }
}
