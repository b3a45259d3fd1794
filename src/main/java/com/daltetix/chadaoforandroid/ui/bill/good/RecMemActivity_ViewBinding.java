/*
 * Looks up RecMemActivity's four bound views by id, assigns them to its fields, and sets those
 * fields back to null on unbind.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class RecMemActivity_ViewBinding implements Unbinder {
  private RecMemActivity target;

  public RecMemActivity_ViewBinding(RecMemActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public RecMemActivity_ViewBinding(RecMemActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, and the quoted field
    // name goes into the error message.
    target.etRecMemberName = Utils.findRequiredViewAsType(source, R.id.etRecMemberName, "field 'etRecMemberName'", AppCompatEditText.class);
    target.ivRecSearchIcon = Utils.findRequiredViewAsType(source, R.id.ivRecSearchIcon, "field 'ivRecSearchIcon'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
    target.tvRecAddMember = Utils.findRequiredViewAsType(source, R.id.tvRecAddMember, "field 'tvRecAddMember'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call throw instead of running again; the fields
    // are nulled so the activity no longer holds its views.
    RecMemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRecMemberName = null;
    target.ivRecSearchIcon = null;
    target.recyclerView = null;
    target.tvRecAddMember = null;
  }
}
