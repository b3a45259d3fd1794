/*
 * Binds the group list and the confirm button of an InputGoodGroupActivity layout into its fields
 * by id, with type checks. unbind() clears both fields and the held activity, and can be called
 * only once.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class InputGoodGroupActivity_ViewBinding implements Unbinder {
  private InputGoodGroupActivity target;

  @UiThread
  public InputGoodGroupActivity_ViewBinding(InputGoodGroupActivity target) {
    // Uses the window's decor view, so both views are searched within the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputGoodGroupActivity_ViewBinding(InputGoodGroupActivity target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is absent or its view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvChoiceGoodGroup = Utils.findRequiredViewAsType(source, R.id.tvChoiceGoodGroup, "field 'tvChoiceGoodGroup'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputGoodGroupActivity target = this.target;
    // Throws on a second call, so the fields are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvChoiceGoodGroup = null;
  }
}
