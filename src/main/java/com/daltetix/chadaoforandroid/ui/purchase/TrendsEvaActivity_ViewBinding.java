/*
 * Binds the five views of TrendsEvaActivity by id into its fields and nulls them again in unbind.
 * The two-argument constructor does all the lookups.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class TrendsEvaActivity_ViewBinding implements Unbinder {
  private TrendsEvaActivity target;

  public TrendsEvaActivity_ViewBinding(TrendsEvaActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or has the wrong view class, naming the field in the
   * message.
   */
  public TrendsEvaActivity_ViewBinding(TrendsEvaActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etTrendsEvaDetail = Utils.findRequiredViewAsType(source, R.id.etTrendsEvaDetail, "field 'etTrendsEvaDetail'", AppCompatEditText.class);
    target.llBottomEdit = Utils.findRequiredViewAsType(source, R.id.llBottomEdit, "field 'llBottomEdit'", LinearLayout.class);
    target.rbTrendsEvaPraise = Utils.findRequiredViewAsType(source, R.id.rbTrendsEvaPraise, "field 'rbTrendsEvaPraise'", RadioButton.class);
    target.tvTrendsEvaNumber = Utils.findRequiredViewAsType(source, R.id.tvTrendsEvaNumber, "field 'tvTrendsEvaNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    TrendsEvaActivity target = this.target;
    // A second unbind fails here, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etTrendsEvaDetail = null;
    target.llBottomEdit = null;
    target.rbTrendsEvaPraise = null;
    target.tvTrendsEvaNumber = null;
  }
}
