/*
 * ButterKnife view binder for EditFirmPerActivity. It fills the two annotated fields, the right
 * title and the RecyclerView, from the window's decor view, and unbind sets them back to null.
 */
package com.daltetix.chadaoforandroid.ui.mine.permission;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class EditFirmPerActivity_ViewBinding implements Unbinder {
  private EditFirmPerActivity target;

  public EditFirmPerActivity_ViewBinding(EditFirmPerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditFirmPerActivity_ViewBinding(EditFirmPerActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or the view has the wrong type, naming the
    // field in the message.
    target.tvActRightTitle = Utils.findRequiredViewAsType(source, R.id.tvActRightTitle, "field 'tvActRightTitle'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditFirmPerActivity target = this.target;
    // Calling unbind twice throws rather than clearing fields on a released binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActRightTitle = null;
    target.recyclerView = null;
  }
}
