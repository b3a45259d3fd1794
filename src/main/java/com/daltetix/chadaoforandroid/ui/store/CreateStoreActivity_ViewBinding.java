/*
 * Copies seven views of the create-store layout into the matching fields of a CreateStoreActivity,
 * and unbind sets them all back to null. Each lookup is checked for both presence and type, so a
 * layout without one of these ids, or with a different view class, fails at construction rather
 * than on first use.
 */
package com.daltetix.chadaoforandroid.ui.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class CreateStoreActivity_ViewBinding implements Unbinder {
  private CreateStoreActivity target;

  public CreateStoreActivity_ViewBinding(CreateStoreActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CreateStoreActivity_ViewBinding(CreateStoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or has the
    // wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.etCreateStoreName = Utils.findRequiredViewAsType(source, R.id.etCreateStoreName, "field 'etCreateStoreName'", AppCompatEditText.class);
    target.tvCreateStoreCategory = Utils.findRequiredViewAsType(source, R.id.tvCreateStoreCategory, "field 'tvCreateStoreCategory'", TextView.class);
    target.tvCreateStoreBrand = Utils.findRequiredViewAsType(source, R.id.tvCreateStoreBrand, "field 'tvCreateStoreBrand'", TextView.class);
    target.etCreateStorePhone = Utils.findRequiredViewAsType(source, R.id.etCreateStorePhone, "field 'etCreateStorePhone'", AppCompatEditText.class);
    target.tvCreateStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvCreateStoreAddress, "field 'tvCreateStoreAddress'", TextView.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btnNextStep, "field 'btnNextStep'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateStoreActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to its views once unbound.
    target.toolbarTitle = null;
    target.etCreateStoreName = null;
    target.tvCreateStoreCategory = null;
    target.tvCreateStoreBrand = null;
    target.etCreateStorePhone = null;
    target.tvCreateStoreAddress = null;
    target.btnNextStep = null;
  }
}
