/*
 * Finds each view that EditStaffActivity needs under a layout root and stores it in the activity's
 * fields, then sets those same fields back to null on unbind. All binding happens in the
 * two-argument constructor. The one-argument form uses the activity window's decor view as the
 * root. Under ButterKnife's Unbinder contract the owner calls unbind once, when its views go away;
 * after that call the fields hold null.
 */
package com.daltetix.chadaoforandroid.ui.staff;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class EditStaffActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields it filled. unbind sets it to null, which is also how
   * a second unbind is detected.
   */
  private EditStaffActivity target;

  /**
   * The decor view contains the content view, so any id set through setContentView can be found
   * from it. The window must already have its layout, or the first lookup below fails.
   */
  public EditStaffActivity_ViewBinding(EditStaffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType. It throws when the id is absent under
   * source or when the view is not of the requested class, and the quoted string names the field
   * in that error. Lookups run top to bottom, so the first failure stops binding and leaves every
   * later field unset.
   */
  public EditStaffActivity_ViewBinding(EditStaffActivity target, View source) {
    this.target = target;

    target.tvChooseStaffShop = Utils.findRequiredViewAsType(source, R.id.tvChooseStaffShop, "field 'tvChooseStaffShop'", TextView.class);
    // The view under each of these ids must be an AppCompatEditText or a subclass of it, or the
    // type check fails.
    target.etAddStaffName = Utils.findRequiredViewAsType(source, R.id.etAddStaffName, "field 'etAddStaffName'", AppCompatEditText.class);
    target.etAddStaffPhone = Utils.findRequiredViewAsType(source, R.id.etAddStaffPhone, "field 'etAddStaffPhone'", AppCompatEditText.class);
    target.etAddStaffJob = Utils.findRequiredViewAsType(source, R.id.etAddStaffJob, "field 'etAddStaffJob'", AppCompatEditText.class);
    target.tvAddStaffTime = Utils.findRequiredViewAsType(source, R.id.tvAddStaffTime, "field 'tvAddStaffTime'", TextView.class);
    // tvAddStaffGrander is bound as the project's MaterialSpinner despite its tv prefix, so the
    // layout must declare that widget class under this id.
    target.tvAddStaffGrander = Utils.findRequiredViewAsType(source, R.id.tvAddStaffGrander, "field 'tvAddStaffGrander'", MaterialSpinner.class);
    target.etAddStaffNation = Utils.findRequiredViewAsType(source, R.id.etAddStaffNation, "field 'etAddStaffNation'", AppCompatEditText.class);
    target.tvAddStaffBir = Utils.findRequiredViewAsType(source, R.id.tvAddStaffBir, "field 'tvAddStaffBir'", TextView.class);
    target.etAddStaffHeight = Utils.findRequiredViewAsType(source, R.id.etAddStaffHeight, "field 'etAddStaffHeight'", AppCompatEditText.class);
    target.etAddStaffAddress = Utils.findRequiredViewAsType(source, R.id.etAddStaffAddress, "field 'etAddStaffAddress'", AppCompatEditText.class);
    target.etAddStaffWX = Utils.findRequiredViewAsType(source, R.id.etAddStaffWX, "field 'etAddStaffWX'", AppCompatEditText.class);
    target.etAddStaffQQ = Utils.findRequiredViewAsType(source, R.id.etAddStaffQQ, "field 'etAddStaffQQ'", AppCompatEditText.class);
    target.etAddStaffALIAccount = Utils.findRequiredViewAsType(source, R.id.etAddStaffALIAccount, "field 'etAddStaffALIAccount'", AppCompatEditText.class);
    target.etAddStaffBankNumber = Utils.findRequiredViewAsType(source, R.id.etAddStaffBankNumber, "field 'etAddStaffBankNumber'", AppCompatEditText.class);
    target.etAddStaffBankName = Utils.findRequiredViewAsType(source, R.id.etAddStaffBankName, "field 'etAddStaffBankName'", AppCompatEditText.class);
    target.etAddStaffIDCard = Utils.findRequiredViewAsType(source, R.id.etAddStaffIDCard, "field 'etAddStaffIDCard'", AppCompatEditText.class);
    target.etAddStaffIDCardAddress = Utils.findRequiredViewAsType(source, R.id.etAddStaffIDCardAddress, "field 'etAddStaffIDCardAddress'", AppCompatEditText.class);
    target.tvAddStaffIDCardPeriod = Utils.findRequiredViewAsType(source, R.id.tvAddStaffIDCardPeriod, "field 'tvAddStaffIDCardPeriod'", TextView.class);
    target.tvAddStaffMarryState = Utils.findRequiredViewAsType(source, R.id.tvAddStaffMarryState, "field 'tvAddStaffMarryState'", TextView.class);
    target.tvAddStaffPolityState = Utils.findRequiredViewAsType(source, R.id.tvAddStaffPolityState, "field 'tvAddStaffPolityState'", TextView.class);
    target.etAddStaffUrgentName = Utils.findRequiredViewAsType(source, R.id.etAddStaffUrgentName, "field 'etAddStaffUrgentName'", AppCompatEditText.class);
    target.etAddStaffUrgentPhone = Utils.findRequiredViewAsType(source, R.id.etAddStaffUrgentPhone, "field 'etAddStaffUrgentPhone'", AppCompatEditText.class);
    target.tvAddStaffQualifications = Utils.findRequiredViewAsType(source, R.id.tvAddStaffQualifications, "field 'tvAddStaffQualifications'", TextView.class);
    target.etAddStaffCollege = Utils.findRequiredViewAsType(source, R.id.etAddStaffCollege, "field 'etAddStaffCollege'", AppCompatEditText.class);
    target.tvAddStaffQualificationsTime = Utils.findRequiredViewAsType(source, R.id.tvAddStaffQualificationsTime, "field 'tvAddStaffQualificationsTime'", TextView.class);
    target.etAddStaffCollegeMajor = Utils.findRequiredViewAsType(source, R.id.etAddStaffCollegeMajor, "field 'etAddStaffCollegeMajor'", AppCompatEditText.class);
    target.etAddStaffInfo = Utils.findRequiredViewAsType(source, R.id.etAddStaffInfo, "field 'etAddStaffInfo'", AppCompatEditText.class);
    // llStaffExtraInfo is typed as LinearLayoutCompat, while llStaffOpenClose below uses the
    // framework LinearLayout; each must match the class of its layout element.
    target.llStaffExtraInfo = Utils.findRequiredViewAsType(source, R.id.llStaffExtraInfo, "field 'llStaffExtraInfo'", LinearLayoutCompat.class);
    target.ivOpenCloseStaffPic = Utils.findRequiredViewAsType(source, R.id.ivOpenCloseStaffPic, "field 'ivOpenCloseStaffPic'", AppCompatImageView.class);
    target.tvEditStaffOpenClose = Utils.findRequiredViewAsType(source, R.id.tvEditStaffOpenClose, "field 'tvEditStaffOpenClose'", TextView.class);
    target.llStaffOpenClose = Utils.findRequiredViewAsType(source, R.id.llStaffOpenClose, "field 'llStaffOpenClose'", LinearLayout.class);
    // tvConfirmSaveStaff is typed as the project's SuperButton, so giving that layout element
    // another class breaks binding here.
    target.tvConfirmSaveStaff = Utils.findRequiredViewAsType(source, R.id.tvConfirmSaveStaff, "field 'tvConfirmSaveStaff'", SuperButton.class);
  }

  @Override
  public void unbind() {
    EditStaffActivity target = this.target;
    // A second call finds target already null and throws rather than doing nothing, so the owner
    // must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call. The local copy
    // still reaches the activity for the nulling below.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. This list mirrors
    // the constructor one for one, so a field added there must be added here too.
    target.tvChooseStaffShop = null;
    target.etAddStaffName = null;
    target.etAddStaffPhone = null;
    target.etAddStaffJob = null;
    target.tvAddStaffTime = null;
    target.tvAddStaffGrander = null;
    target.etAddStaffNation = null;
    target.tvAddStaffBir = null;
    target.etAddStaffHeight = null;
    target.etAddStaffAddress = null;
    target.etAddStaffWX = null;
    target.etAddStaffQQ = null;
    target.etAddStaffALIAccount = null;
    target.etAddStaffBankNumber = null;
    target.etAddStaffBankName = null;
    target.etAddStaffIDCard = null;
    target.etAddStaffIDCardAddress = null;
    target.tvAddStaffIDCardPeriod = null;
    target.tvAddStaffMarryState = null;
    target.tvAddStaffPolityState = null;
    target.etAddStaffUrgentName = null;
    target.etAddStaffUrgentPhone = null;
    target.tvAddStaffQualifications = null;
    target.etAddStaffCollege = null;
    target.tvAddStaffQualificationsTime = null;
    target.etAddStaffCollegeMajor = null;
    target.etAddStaffInfo = null;
    target.llStaffExtraInfo = null;
    target.ivOpenCloseStaffPic = null;
    target.tvEditStaffOpenClose = null;
    target.llStaffOpenClose = null;
    target.tvConfirmSaveStaff = null;
  }
}
