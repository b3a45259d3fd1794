/*
 * Binds MessageManagerActivity's four annotated view fields by id from a root view and clears them
 * again in unbind. The one-argument constructor uses the window's decor view as the root, so it
 * must run after the content view is set. findRequiredViewAsType looks up each id and casts the
 * view to the stated type.
 */
package com.daltetix.chadaoforandroid.ui.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.google.android.material.tabs.TabLayout;

public class MessageManagerActivity_ViewBinding implements Unbinder {
  private MessageManagerActivity target;

  public MessageManagerActivity_ViewBinding(MessageManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageManagerActivity_ViewBinding(MessageManagerActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.tvActRightTitle = Utils.findRequiredViewAsType(source, R.id.tvActRightTitle, "field 'tvActRightTitle'", AppCompatTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageManagerActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views.
    target.toolbarTitle = null;
    target.tvActRightTitle = null;
    target.tabLayout = null;
    target.recyclerView = null;
  }
}
