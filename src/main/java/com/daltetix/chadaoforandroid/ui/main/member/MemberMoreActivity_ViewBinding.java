/*
 * Binds and releases the view fields of MemberMoreActivity. The constructor finds the search box,
 * the title and the list by id, using the window's decor view or a given root. Each lookup fails
 * if the view is missing or is of another type. unbind clears these fields and may run once.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class MemberMoreActivity_ViewBinding implements Unbinder {
  private MemberMoreActivity target;

  public MemberMoreActivity_ViewBinding(MemberMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberMoreActivity_ViewBinding(MemberMoreActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.tvMemberMoreTitle = Utils.findRequiredViewAsType(source, R.id.tvMemberMoreTitle, "field 'tvMemberMoreTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberMoreActivity target = this.target;
    // A second unbind throws, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvMemberMoreTitle = null;
    target.recyclerView = null;
  }
}
