/*
 * Connects CompanyInfoActivity's four view fields to the views of its layout by id and clears them
 * again on unbind.
 */
package com.daltetix.chadaoforandroid.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {

  private CompanyInfoActivity target;

  public CompanyInfoActivity_ViewBinding (CompanyInfoActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyInfoActivity_ViewBinding (CompanyInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or is not of the expected
    // type.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", AppCompatEditText.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyGrade = Utils.findRequiredViewAsType(source, R.id.tvCompanyGrade, "field 'tvCompanyGrade'", TextView.class);
    target.tvCompanyCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCompanyCreateTime, "field 'tvCompanyCreateTime'", TextView.class);
  }

  @Override
  public void unbind () {
    CompanyInfoActivity target = this.target;
    // A second unbind fails here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyName = null;
    target.tvCompanyAddress = null;
    target.tvCompanyGrade = null;
    target.tvCompanyCreateTime = null;
  }
}
