/*
 * Finds four required views by id under a root view, casts each to its widget type and writes it
 * into the matching field of a SearchActivity, then nulls those fields again on unbind. The
 * one-argument constructor uses the activity window's decor view as that root.
 */
package com.daltetix.chadaoforandroid.ui.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaImageView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view has another type, so the
   * activity's layout must already be set when this runs.
   */
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.ivButtonSearch = Utils.findRequiredViewAsType(source, R.id.ivButtonSearch, "field 'ivButtonSearch'", AppCompatImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", XUIAlphaImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the check above instead of nulling
    // the fields twice.
    this.target = null;

    target.etSearch = null;
    target.ivButtonSearch = null;
    target.ivDelete = null;
    target.recyclerView = null;
  }
}
