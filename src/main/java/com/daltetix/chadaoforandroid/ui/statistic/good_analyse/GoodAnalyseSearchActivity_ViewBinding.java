/*
 * Looks up the search activity's edit text and recycler view by id in a given root view and stores
 * them on the activity's fields, then clears those fields again when unbind is called.
 */
package com.daltetix.chadaoforandroid.ui.statistic.good_analyse;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class GoodAnalyseSearchActivity_ViewBinding implements Unbinder {
  private GoodAnalyseSearchActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required-view lookups fail.
   */
  public GoodAnalyseSearchActivity_ViewBinding(GoodAnalyseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodAnalyseSearchActivity_ViewBinding(GoodAnalyseSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodAnalyseSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;
  }
}
