/*
 * Butter Knife binding for AddressManagerActivity. The constructor looks up the name, phone,
 * region, detail and default-switch views by ID within a root view and assigns them to the
 * activity's fields with their declared types. unbind drops the target and sets each of those
 * fields back to null, and it may run only once per binding.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;
import com.daltetix.chadaoforandroid.widget.edittext.ClearEditText;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    // Binds against the window's decor view, which is usable only after the activity has set its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddressManagerActivity_ViewBinding(AddressManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the ID is missing or the
    // view is not the expected class, for example a switchAddress view that is not a SwitchButton.
    target.etAddressManagerUserName = Utils.findRequiredViewAsType(source, R.id.etAddressManagerUserName, "field 'etAddressManagerUserName'", ClearEditText.class);
    target.etAddressManagerUserPhone = Utils.findRequiredViewAsType(source, R.id.etAddressManagerUserPhone, "field 'etAddressManagerUserPhone'", ClearEditText.class);
    target.tvAddressManagerChoose = Utils.findRequiredViewAsType(source, R.id.tvAddressManagerChoose, "field 'tvAddressManagerChoose'", TextView.class);
    target.etAddressManagerAddressInfo = Utils.findRequiredViewAsType(source, R.id.etAddressManagerAddressInfo, "field 'etAddressManagerAddressInfo'", AppCompatEditText.class);
    target.switchAddress = Utils.findRequiredViewAsType(source, R.id.switchAddress, "field 'switchAddress'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    AddressManagerActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddressManagerUserName = null;
    target.etAddressManagerUserPhone = null;
    target.tvAddressManagerChoose = null;
    target.etAddressManagerAddressInfo = null;
    target.switchAddress = null;
  }
}
