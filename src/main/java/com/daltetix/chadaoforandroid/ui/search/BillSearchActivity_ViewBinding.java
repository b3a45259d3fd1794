/*
 * Connects the four view fields of BillSearchActivity to their views by id and nulls them on
 * unbind. Lookups use the decor view unless a root is given, and they throw when an id is missing
 * or has another type. A second unbind throws IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaImageView;

public class BillSearchActivity_ViewBinding implements Unbinder {
  private BillSearchActivity target;

  public BillSearchActivity_ViewBinding(BillSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillSearchActivity_ViewBinding(BillSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", AppCompatTextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", XUIAlphaImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvFilter = null;
    target.ivDelete = null;
    target.recyclerView = null;
  }
}
