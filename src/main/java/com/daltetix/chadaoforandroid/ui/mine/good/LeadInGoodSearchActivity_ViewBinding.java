/*
 * A ButterKnife binder that looks up each view of the activity by id in a source view, by default
 * the window's decor view, and assigns it to the matching field. findRequiredViewAsType fails if a
 * view is absent or has the wrong type. unbind nulls every field and drops the target, so a second
 * unbind throws.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaImageView;

public class LeadInGoodSearchActivity_ViewBinding implements Unbinder {
  private LeadInGoodSearchActivity target;

  public LeadInGoodSearchActivity_ViewBinding(LeadInGoodSearchActivity target) {
    // Passing the decor view means the lookups search the whole window layout.
    this(target, target.getWindow().getDecorView());
  }

  public LeadInGoodSearchActivity_ViewBinding(LeadInGoodSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.rbLeadingTime = Utils.findRequiredViewAsType(source, R.id.rbLeadingTime, "field 'rbLeadingTime'", RadioButton.class);
    target.rbLeadingGoodSales = Utils.findRequiredViewAsType(source, R.id.rbLeadingGoodSales, "field 'rbLeadingGoodSales'", RadioButton.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", XUIAlphaImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeadInGoodSearchActivity target = this.target;
    // The target is set to null in unbind, so a second unbind call throws here instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rbLeadingTime = null;
    target.rbLeadingGoodSales = null;
    target.ivDelete = null;
    target.recyclerView = null;
  }
}
