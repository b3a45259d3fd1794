/*
 * Binds EditMemActivity's view fields to the views in its layout. The one-argument constructor
 * uses the window's decor view as the search root. The two-argument constructor looks up each
 * required id and casts it to the field's type. unbind nulls every field and can run only once per
 * binding.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.textview.SuperTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Created for each EditMemActivity so the activity can release its view references through the
 * Unbinder interface.
 */
public class EditMemActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between binding and unbind; unbind uses null as its already-cleared marker.
     */
    private EditMemActivity target;

    /**
     * The whole window's decor view is the search root, so every id below must exist somewhere in
     * the activity's layout.
     */
    public EditMemActivity_ViewBinding(EditMemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType fails when an id is missing or has a different view type. The quoted
     * field name appears in that error message.
     */
    public EditMemActivity_ViewBinding(EditMemActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.tvActRightTitle = Utils.findRequiredViewAsType(source, R.id.tvActRightTitle, "field 'tvActRightTitle'", AppCompatTextView.class);
        target.civEditMemberPic = Utils.findRequiredViewAsType(source, R.id.civEditMemberPic, "field 'civEditMemberPic'", CircleImageView.class);
        target.tvEditMemberStore = Utils.findRequiredViewAsType(source, R.id.tvEditMemberStore, "field 'tvEditMemberStore'", SuperTextView.class);
        target.etEditMemberCard = Utils.findRequiredViewAsType(source, R.id.etEditMemberCard, "field 'etEditMemberCard'", AppCompatEditText.class);
        target.etEditMemberName = Utils.findRequiredViewAsType(source, R.id.etEditMemberName, "field 'etEditMemberName'", AppCompatEditText.class);
        target.etEditMemberPhone = Utils.findRequiredViewAsType(source, R.id.etEditMemberPhone, "field 'etEditMemberPhone'", AppCompatEditText.class);
        target.etEditMemberRemark = Utils.findRequiredViewAsType(source, R.id.etEditMemberRemark, "field 'etEditMemberRemark'", AppCompatEditText.class);
        target.tvEditMemberTag = Utils.findRequiredViewAsType(source, R.id.tvEditMemberTag, "field 'tvEditMemberTag'", TextView.class);
        target.tvEditMemberGender = Utils.findRequiredViewAsType(source, R.id.tvEditMemberGender, "field 'tvEditMemberGender'", MaterialSpinner.class);
        target.llMemberGender = Utils.findRequiredViewAsType(source, R.id.llMemberGender, "field 'llMemberGender'", LinearLayout.class);
        target.tvEditMemberBir = Utils.findRequiredViewAsType(source, R.id.tvEditMemberBir, "field 'tvEditMemberBir'", TextView.class);
        target.etEditMemberAddress = Utils.findRequiredViewAsType(source, R.id.etEditMemberAddress, "field 'etEditMemberAddress'", AppCompatEditText.class);
        target.etEditMemberWX = Utils.findRequiredViewAsType(source, R.id.etEditMemberWX, "field 'etEditMemberWX'", AppCompatEditText.class);
        target.etEditMemberQQ = Utils.findRequiredViewAsType(source, R.id.etEditMemberQQ, "field 'etEditMemberQQ'", AppCompatEditText.class);
        target.etEditMemberAlipay = Utils.findRequiredViewAsType(source, R.id.etEditMemberAlipay, "field 'etEditMemberAlipay'", AppCompatEditText.class);
        target.etEditMemberEmail = Utils.findRequiredViewAsType(source, R.id.etEditMemberEmail, "field 'etEditMemberEmail'", AppCompatEditText.class);
        target.tvAddMemberTime = Utils.findRequiredViewAsType(source, R.id.tvAddMemberTime, "field 'tvAddMemberTime'", TextView.class);
        target.llMemberBottomInfo = Utils.findRequiredViewAsType(source, R.id.llMemberBottomInfo, "field 'llMemberBottomInfo'", LinearLayoutCompat.class);
        // The id iv_add_mem_pic differs in form from the field name ivAddMemPic; the string names
        // the field.
        target.ivAddMemPic = Utils.findRequiredViewAsType(source, R.id.iv_add_mem_pic, "field 'ivAddMemPic'", AppCompatImageView.class);
        target.tvEditMemberOpenClose = Utils.findRequiredViewAsType(source, R.id.tvEditMemberOpenClose, "field 'tvEditMemberOpenClose'", TextView.class);
        target.llEditMemberOpenClose = Utils.findRequiredViewAsType(source, R.id.llEditMemberOpenClose, "field 'llEditMemberOpenClose'", LinearLayout.class);
        target.tvCardStaff = Utils.findRequiredViewAsType(source, R.id.tvCardStaff, "field 'tvCardStaff'", TextView.class);
        target.tvGoStoreWay = Utils.findRequiredViewAsType(source, R.id.tvGoStoreWay, "field 'tvGoStoreWay'", TextView.class);
    }

    /**
     * Clears every field assigned in the constructor so views are not held by the activity after
     * unbinding.
     */
    @Override
    public void unbind() {
        EditMemActivity target = this.target;
        // A second unbind call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later call sees null and
        // throws.
        this.target = null;

        target.toolbarTitle = null;
        target.tvActRightTitle = null;
        target.civEditMemberPic = null;
        target.tvEditMemberStore = null;
        target.etEditMemberCard = null;
        target.etEditMemberName = null;
        target.etEditMemberPhone = null;
        target.etEditMemberRemark = null;
        target.tvEditMemberTag = null;
        target.tvEditMemberGender = null;
        target.llMemberGender = null;
        target.tvEditMemberBir = null;
        target.etEditMemberAddress = null;
        target.etEditMemberWX = null;
        target.etEditMemberQQ = null;
        target.etEditMemberAlipay = null;
        target.etEditMemberEmail = null;
        target.tvAddMemberTime = null;
        target.llMemberBottomInfo = null;
        target.ivAddMemPic = null;
        target.tvEditMemberOpenClose = null;
        target.llEditMemberOpenClose = null;
        target.tvCardStaff = null;
        target.tvGoStoreWay = null;
    }
}
