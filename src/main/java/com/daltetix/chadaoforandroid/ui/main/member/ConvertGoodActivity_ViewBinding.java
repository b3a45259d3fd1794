/*
 * Connects ConvertGoodActivity's annotated view fields to the views found by id under a source
 * view. The single-argument constructor uses the activity window's decor view as that source. Each
 * lookup fails with an exception if the id is absent or the view has another type. unbind nulls
 * every field and then refuses a second call.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class ConvertGoodActivity_ViewBinding implements Unbinder {
  private ConvertGoodActivity target;

  @UiThread
  public ConvertGoodActivity_ViewBinding(ConvertGoodActivity target) {
    // Delegates to the two-argument constructor, which does the actual lookups in the window's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertGoodActivity_ViewBinding(ConvertGoodActivity target, View source) {
    // The target is kept so that unbind can later clear the same fields.
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.ivToolbarIv = Utils.findRequiredViewAsType(source, R.id.ivToolbarIv, "field 'ivToolbarIv'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cbAllGoods = Utils.findRequiredViewAsType(source, R.id.cbAllGoods, "field 'cbAllGoods'", AppCompatCheckBox.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tvGoodsNumber, "field 'tvGoodsNumber'", TextView.class);
    target.tvConfirmChooseGoods = Utils.findRequiredViewAsType(source, R.id.tvConfirmChooseGoods, "field 'tvConfirmChooseGoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertGoodActivity target = this.target;
    // The target is cleared first, so a second unbind hits this null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivToolbarIv = null;
    target.recyclerView = null;
    target.cbAllGoods = null;
    target.tvGoodsNumber = null;
    target.tvConfirmChooseGoods = null;
  }
}
