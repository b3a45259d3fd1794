/*
 * Looks up each view of the StaffAddActivity form by resource id and stores it in the activity's
 * matching field, then sets those fields back to null on unbind. All lookups happen inside the
 * constructor, so the layout must already be inflated under the source view before a binding is
 * created. unbind may run only once: it drops the activity reference and then clears every bound
 * field, after which the activity holds no view references from this binding.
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

public class StaffAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value here marks the bindings as already
   * cleared, which is what the guard in unbind tests.
   */
  private StaffAddActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs, or the required lookups below fail.
   */
  public StaffAddActivity_ViewBinding(StaffAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view to search. Every lookup is required: by Butter Knife's Utils, a
   * missing id or a view of another class throws IllegalStateException, and the quoted description
   * names the field. The binding therefore fails during construction instead of leaving a null
   * field. Fields are assigned in order, so a failure partway leaves the earlier ones already set.
   */
  public StaffAddActivity_ViewBinding(StaffAddActivity target, View source) {
    this.target = target;

    target.tvChooseStaffShop =
        Utils.findRequiredViewAsType(source, R.id.tvChooseStaffShop, "field 'tvChooseStaffShop'",
            TextView.class);
    target.etAddStaffName =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffName, "field 'etAddStaffName'",
            AppCompatEditText.class);
    target.etAddStaffPhone =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffPhone, "field 'etAddStaffPhone'",
            AppCompatEditText.class);
    target.etAddStaffJob =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffJob, "field 'etAddStaffJob'",
            AppCompatEditText.class);
    target.tvAddStaffTime =
        Utils.findRequiredViewAsType(source, R.id.tvAddStaffTime, "field 'tvAddStaffTime'",
            TextView.class);
    // tvAddStaffGrander is bound as MaterialSpinner despite its tv prefix, so the layout element
    // with this id must be that spinner class or the lookup throws.
    target.tvAddStaffGrander =
        Utils.findRequiredViewAsType(source, R.id.tvAddStaffGrander, "field 'tvAddStaffGrander'",
            MaterialSpinner.class);
    target.etAddStaffNation =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffNation, "field 'etAddStaffNation'",
            AppCompatEditText.class);
    target.tvAddStaffBir =
        Utils.findRequiredViewAsType(source, R.id.tvAddStaffBir, "field 'tvAddStaffBir'",
            TextView.class);
    target.etAddStaffHeight =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffHeight, "field 'etAddStaffHeight'",
            AppCompatEditText.class);
    target.etAddStaffAddress =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffAddress, "field 'etAddStaffAddress'",
            AppCompatEditText.class);
    target.etAddStaffWX =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffWX, "field 'etAddStaffWX'",
            AppCompatEditText.class);
    target.etAddStaffQQ =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffQQ, "field 'etAddStaffQQ'",
            AppCompatEditText.class);
    target.etAddStaffALIAccount =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffALIAccount, "field 'etAddStaffALIAccount'",
            AppCompatEditText.class);
    target.etAddStaffBankNumber =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffBankNumber, "field 'etAddStaffBankNumber'",
            AppCompatEditText.class);
    target.etAddStaffBankName =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffBankName, "field 'etAddStaffBankName'",
            AppCompatEditText.class);
    target.etAddStaffIDCard =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffIDCard, "field 'etAddStaffIDCard'",
            AppCompatEditText.class);
    target.etAddStaffIDCardAddress =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffIDCardAddress, "field 'etAddStaffIDCardAddress'",
            AppCompatEditText.class);
    target.tvAddStaffIDCardPeriod =
        Utils.findRequiredViewAsType(source, R.id.tvAddStaffIDCardPeriod, "field 'tvAddStaffIDCardPeriod'",
            TextView.class);
    target.tvAddStaffMarryState =
        Utils.findRequiredViewAsType(source, R.id.tvAddStaffMarryState, "field 'tvAddStaffMarryState'",
            TextView.class);
    target.tvAddStaffPolityState =
        Utils.findRequiredViewAsType(source, R.id.tvAddStaffPolityState, "field 'tvAddStaffPolityState'",
            TextView.class);
    target.etAddStaffUrgentName =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffUrgentName, "field 'etAddStaffUrgentName'",
            AppCompatEditText.class);
    target.etAddStaffUrgentPhone =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffUrgentPhone, "field 'etAddStaffUrgentPhone'",
            AppCompatEditText.class);
    target.tvAddStaffQualifications =
        Utils.findRequiredViewAsType(source, R.id.tvAddStaffQualifications, "field 'tvAddStaffQualifications'",
            TextView.class);
    target.etAddStaffCollege =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffCollege, "field 'etAddStaffCollege'",
            AppCompatEditText.class);
    target.tvAddStaffQualificationsTime =
        Utils.findRequiredViewAsType(source, R.id.tvAddStaffQualificationsTime, "field 'tvAddStaffQualificationsTime'",
            TextView.class);
    target.etAddStaffCollegeMajor =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffCollegeMajor, "field 'etAddStaffCollegeMajor'",
            AppCompatEditText.class);
    target.etAddStaffInfo =
        Utils.findRequiredViewAsType(source, R.id.etAddStaffInfo, "field 'etAddStaffInfo'",
            AppCompatEditText.class);
    // The extra-info container is cast to LinearLayoutCompat, while llStaffOpenClose below is a
    // plain LinearLayout; each requested class must match the layout's actual view class.
    target.llStaffExtraInfo =
        Utils.findRequiredViewAsType(source, R.id.llStaffExtraInfo, "field 'llStaffExtraInfo'",
            LinearLayoutCompat.class);
    // ivOpenCloseStaffPic, tvEditStaffOpenClose and llStaffOpenClose are bound separately, so the
    // activity can read or change each of them on its own.
    target.ivOpenCloseStaffPic =
        Utils.findRequiredViewAsType(source, R.id.ivOpenCloseStaffPic, "field 'ivOpenCloseStaffPic'",
            AppCompatImageView.class);
    target.tvEditStaffOpenClose =
        Utils.findRequiredViewAsType(source, R.id.tvEditStaffOpenClose, "field 'tvEditStaffOpenClose'",
            TextView.class);
    target.llStaffOpenClose =
        Utils.findRequiredViewAsType(source, R.id.llStaffOpenClose, "field 'llStaffOpenClose'",
            LinearLayout.class);
    // The save control is bound as the project's SuperButton class rather than a plain TextView.
    target.tvConfirmSaveStaff =
        Utils.findRequiredViewAsType(source, R.id.tvConfirmSaveStaff, "field 'tvConfirmSaveStaff'",
            SuperButton.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so that the activity's fields can still be cleared after
    // this.target is set to null.
    StaffAddActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding stops referencing the activity even while the
    // resets below run.
    this.target = null;

    // Nulls every bound view field, in the same set the constructor assigned, so the activity no
    // longer points at the views; any read of these fields after unbind returns null.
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
