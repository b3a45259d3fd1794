/*
 * Connects the five view fields of LabelMemChoiceActivity, the title, confirm text, search box,
 * search button and list, to views found by id in the window's decor view or a given root. It sets
 * them back to null on unbind. A missing or wrongly typed view makes the lookup throw, and a
 * second unbind throws because the target has already been cleared.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaImageView;

public class LabelMemChoiceActivity_ViewBinding implements Unbinder {
  private LabelMemChoiceActivity target;

  public LabelMemChoiceActivity_ViewBinding(LabelMemChoiceActivity target) {
    // Uses the whole window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LabelMemChoiceActivity_ViewBinding(LabelMemChoiceActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.tvActRightTitle = Utils.findRequiredViewAsType(source, R.id.tvActRightTitle, "field 'tvActRightTitle'", AppCompatTextView.class);
    target.etSearchMember = Utils.findRequiredViewAsType(source, R.id.etSearchMember, "field 'etSearchMember'", AppCompatEditText.class);
    target.ivSearchMember = Utils.findRequiredViewAsType(source, R.id.ivSearchMember, "field 'ivSearchMember'", XUIAlphaImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LabelMemChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvActRightTitle = null;
    target.etSearchMember = null;
    target.ivSearchMember = null;
    target.recyclerView = null;
  }
}
