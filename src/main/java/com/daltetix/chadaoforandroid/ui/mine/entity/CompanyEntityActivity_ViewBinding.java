/*
 * Binds the six view fields of CompanyEntityActivity to their views by id, and clears them again
 * on unbind. A binding holds its target until unbind, and it can be unbound only once.
 */
package com.daltetix.chadaoforandroid.ui.mine.entity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class CompanyEntityActivity_ViewBinding implements Unbinder {
  private CompanyEntityActivity target;

  public CompanyEntityActivity_ViewBinding(CompanyEntityActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyEntityActivity_ViewBinding(CompanyEntityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout mismatch fails right at binding.
    target.tvEntityMsg = Utils.findRequiredViewAsType(source, R.id.tvEntityMsg, "field 'tvEntityMsg'", TextView.class);
    target.tvEntitySuccess = Utils.findRequiredViewAsType(source, R.id.tvEntitySuccess, "field 'tvEntitySuccess'", TextView.class);
    target.tvEntityDatum = Utils.findRequiredViewAsType(source, R.id.tvEntityDatum, "field 'tvEntityDatum'", TextView.class);
    target.ivUploadLicense = Utils.findRequiredViewAsType(source, R.id.ivUploadLicense, "field 'ivUploadLicense'", AppCompatImageView.class);
    target.ivUploadCard = Utils.findRequiredViewAsType(source, R.id.ivUploadCard, "field 'ivUploadCard'", AppCompatImageView.class);
    target.tvSubmitEntity = Utils.findRequiredViewAsType(source, R.id.tvSubmitEntity, "field 'tvSubmitEntity'", SuperButton.class);
  }

  @Override
  public void unbind() {
    CompanyEntityActivity target = this.target;
    // Unbinding twice throws; the target reference is cleared before the fields, so the second
    // call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEntityMsg = null;
    target.tvEntitySuccess = null;
    target.tvEntityDatum = null;
    target.ivUploadLicense = null;
    target.ivUploadCard = null;
    target.tvSubmitEntity = null;
  }
}
