/*
 * Binds the four view fields of CreateCompanyActivity and clears them again. The constructor looks
 * up each id in the given root view and casts it to the field's type, and unbind sets the fields
 * back to null.
 */
package com.daltetix.chadaoforandroid.ui.company;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class CreateCompanyActivity_ViewBinding implements Unbinder {
  private CreateCompanyActivity target;

  public CreateCompanyActivity_ViewBinding(CreateCompanyActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCompanyActivity_ViewBinding(CreateCompanyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // string names the field in that message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.etCreateCompanyName = Utils.findRequiredViewAsType(source, R.id.etCreateCompanyName, "field 'etCreateCompanyName'", AppCompatEditText.class);
    target.tvCreateCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCreateCompanyAddress, "field 'tvCreateCompanyAddress'", AppCompatTextView.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btnNextStep, "field 'btnNextStep'", SuperButton.class);
  }

  @Override
  public void unbind() {
    CreateCompanyActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.etCreateCompanyName = null;
    target.tvCreateCompanyAddress = null;
    target.btnNextStep = null;
  }
}
