/*
 * Binds UploadGoodActivity's six annotated fields to the views with matching ids, searching the
 * window's decor view unless another root view is passed. Each lookup needs the view to exist with
 * the expected type, otherwise an exception naming the field is thrown. unbind clears the target
 * reference first and then sets every bound field to null, so the views are no longer held;
 * calling it twice throws.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.listview.NestGridView;

public class UploadGoodActivity_ViewBinding implements Unbinder {
  private UploadGoodActivity target;

  @UiThread
  public UploadGoodActivity_ViewBinding(UploadGoodActivity target) {
    // The single-argument form searches the whole window content, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadGoodActivity_ViewBinding(UploadGoodActivity target, View source) {
    this.target = target;

    target.etUploadGoodName = Utils.findRequiredViewAsType(source, R.id.etUploadGoodName, "field 'etUploadGoodName'", AppCompatEditText.class);
    target.etUploadGoodARTNO = Utils.findRequiredViewAsType(source, R.id.etUploadGoodARTNO, "field 'etUploadGoodARTNO'", AppCompatEditText.class);
    target.etUploadGoodPrice = Utils.findRequiredViewAsType(source, R.id.etUploadGoodPrice, "field 'etUploadGoodPrice'", AppCompatEditText.class);
    target.etUploadGoodCostPrice = Utils.findRequiredViewAsType(source, R.id.etUploadGoodCostPrice, "field 'etUploadGoodCostPrice'", AppCompatEditText.class);
    // tvUploadGroup is looked up as a plain TextView, while the four input fields must be
    // AppCompatEditText.
    target.tvUploadGroup = Utils.findRequiredViewAsType(source, R.id.tvUploadGroup, "field 'tvUploadGroup'", TextView.class);
    target.nestGridView = Utils.findRequiredViewAsType(source, R.id.nestGridView, "field 'nestGridView'", NestGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadGoodActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUploadGoodName = null;
    target.etUploadGoodARTNO = null;
    target.etUploadGoodPrice = null;
    target.etUploadGoodCostPrice = null;
    target.tvUploadGroup = null;
    target.nestGridView = null;
  }
}
