/*
 * Looks up each view that MemChooseActivity marks with @BindView in a root view and assigns it to
 * the matching field; unbind clears those fields again. The single-argument constructor uses the
 * activity's window decor view as that root.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class MemChooseActivity_ViewBinding implements Unbinder {
  private MemChooseActivity target;

  @UiThread
  public MemChooseActivity_ViewBinding(MemChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemChooseActivity_ViewBinding(MemChooseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change that drops one of these ids fails when binding.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.etChooseMember = Utils.findRequiredViewAsType(source, R.id.etChooseMember, "field 'etChooseMember'", AppCompatEditText.class);
    target.btnSearchMem = Utils.findRequiredViewAsType(source, R.id.btnSearchMem, "field 'btnSearchMem'", SuperButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemChooseActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.etChooseMember = null;
    target.btnSearchMem = null;
    target.recyclerView = null;
    target.drawerLayout = null;
  }
}
