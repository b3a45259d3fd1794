/*
 * Connects CompanyManActivity's eight menu row fields to their views by id, and unbind sets them
 * back to null so the activity stops holding them.
 */
package com.daltetix.chadaoforandroid.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class CompanyManActivity_ViewBinding implements Unbinder {

  private CompanyManActivity target;

  public CompanyManActivity_ViewBinding (CompanyManActivity target) {
    // Takes the window's decor view as the root, which requires the activity's layout to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyManActivity_ViewBinding (CompanyManActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or its view is not a TextView, so a
    // renamed id fails at bind time rather than on the first click.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyEntity = Utils.findRequiredViewAsType(source, R.id.tvCompanyEntity, "field 'tvCompanyEntity'", TextView.class);
    target.tvCompanyVip = Utils.findRequiredViewAsType(source, R.id.tvCompanyVip, "field 'tvCompanyVip'", TextView.class);
    target.tvCompanyStaffManage = Utils.findRequiredViewAsType(source, R.id.tvCompanyStaffManage, "field 'tvCompanyStaffManage'", TextView.class);
    target.tvCompanyInsiderManage = Utils.findRequiredViewAsType(source, R.id.tvCompanyInsiderManage, "field 'tvCompanyInsiderManage'", TextView.class);
    target.tvCompanyGoodsManage = Utils.findRequiredViewAsType(source, R.id.tvCompanyGoodsManage, "field 'tvCompanyGoodsManage'", TextView.class);
    target.tvCompanyPermission = Utils.findRequiredViewAsType(source, R.id.tvCompanyPermission, "field 'tvCompanyPermission'", TextView.class);
    target.tvDismissCompany = Utils.findRequiredViewAsType(source, R.id.tvDismissCompany, "field 'tvDismissCompany'", TextView.class);
  }

  @Override
  public void unbind () {
    CompanyManActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvCompanyEntity = null;
    target.tvCompanyVip = null;
    target.tvCompanyStaffManage = null;
    target.tvCompanyInsiderManage = null;
    target.tvCompanyGoodsManage = null;
    target.tvCompanyPermission = null;
    target.tvDismissCompany = null;
  }
}
