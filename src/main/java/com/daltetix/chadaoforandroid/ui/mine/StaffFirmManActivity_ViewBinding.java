/*
 * Binds the six view fields of StaffFirmManActivity by id, from the window's decor view or from a
 * given source view. findRequiredViewAsType stops binding with an exception when an id is missing
 * or has the wrong type. unbind later nulls every field so the activity no longer holds its views.
 */
package com.daltetix.chadaoforandroid.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StaffFirmManActivity_ViewBinding implements Unbinder {
  private StaffFirmManActivity target;

  /**
   * Uses the decor view as the source, so the content view must be set first.
   */
  public StaffFirmManActivity_ViewBinding(StaffFirmManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffFirmManActivity_ViewBinding(StaffFirmManActivity target, View source) {
    this.target = target;

    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", AppCompatTextView.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.ivSearchIcon, "field 'ivSearchIcon'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tpSddStaff = Utils.findRequiredViewAsType(source, R.id.tpSddStaff, "field 'tpSddStaff'", TextView.class);
    target.tpCreateCompany = Utils.findRequiredViewAsType(source, R.id.tpCreateCompany, "field 'tpCreateCompany'", TextView.class);
    target.tpAcrossMonth = Utils.findRequiredViewAsType(source, R.id.tpAcrossMonth, "field 'tpAcrossMonth'", TextView.class);
  }

  /**
   * Clears target before nulling the fields, so a second call finds it null and throws instead of
   * running twice.
   */
  @Override
  public void unbind() {
    StaffFirmManActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.ivSearchIcon = null;
    target.recyclerView = null;
    target.tpSddStaff = null;
    target.tpCreateCompany = null;
    target.tpAcrossMonth = null;
  }
}
