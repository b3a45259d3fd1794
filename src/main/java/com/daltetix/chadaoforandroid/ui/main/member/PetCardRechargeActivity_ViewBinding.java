/*
 * Looks up every view that PetCardRechargeActivity declares with a binding by its id and assigns
 * it straight to the matching field, then nulls those same fields on unbind. The one-argument
 * constructor searches from the window decor view, so both form sections of the layout, the header
 * and the action button are all reachable from one root. Twenty-two fields are bound here, and
 * unbind clears the same twenty-two. Together these two lists decide which activity fields are
 * usable between creation and teardown.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PetCardRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind. Null afterwards marks the bindings as cleared.
     */
    private PetCardRechargeActivity target;

    public PetCardRechargeActivity_ViewBinding(PetCardRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A caller may pass a different root view. All twenty-two ids must then be found under that
     * root.
     */
    public PetCardRechargeActivity_ViewBinding(PetCardRechargeActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time with an error naming the field if its id is missing or
        // the view has another type. A layout change that drops or retypes one of these views
        // stops the screen at binding rather than later.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.civMemberPetPic = Utils.findRequiredViewAsType(source, R.id.civMemberPetPic, "field 'civMemberPetPic'", CircleImageView.class);
        target.tvMemberPetNameCard = Utils.findRequiredViewAsType(source, R.id.tvMemberPetNameCard, "field 'tvMemberPetNameCard'", TextView.class);
        target.tvMemberPetNamePhone = Utils.findRequiredViewAsType(source, R.id.tvMemberPetNamePhone, "field 'tvMemberPetNamePhone'", TextView.class);
        target.rgMemberState = Utils.findRequiredViewAsType(source, R.id.rgMemberState, "field 'rgMemberState'", RadioGroup.class);
        target.rbMemberCustom = Utils.findRequiredViewAsType(source, R.id.rbMemberCustom, "field 'rbMemberCustom'", RadioButton.class);
        target.rbMemberPetCard = Utils.findRequiredViewAsType(source, R.id.rbMemberPetCard, "field 'rbMemberPetCard'", RadioButton.class);
        // Both section containers are bound, because the radio listener shows one and hides the
        // other.
        target.includePetCardParent = Utils.findRequiredViewAsType(source, R.id.include_pet_card_parent, "field 'includePetCardParent'", LinearLayoutCompat.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.tvMemberBalance = Utils.findRequiredViewAsType(source, R.id.tvMemberBalance, "field 'tvMemberBalance'", TextView.class);
        target.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.etRechargeMoney, "field 'etRechargeMoney'", AppCompatEditText.class);
        target.etRechargeGiveMoney = Utils.findRequiredViewAsType(source, R.id.etRechargeGiveMoney, "field 'etRechargeGiveMoney'", AppCompatEditText.class);
        target.tvRechargeTime = Utils.findRequiredViewAsType(source, R.id.tvRechargeTime, "field 'tvRechargeTime'", TextView.class);
        target.etRechargeRemark = Utils.findRequiredViewAsType(source, R.id.etRechargeRemark, "field 'etRechargeRemark'", AppCompatEditText.class);
        target.includePetCardReduceParent = Utils.findRequiredViewAsType(source, R.id.include_pet_card_reduce_parent, "field 'includePetCardReduceParent'", LinearLayoutCompat.class);
        target.tvReduceMemberBalance = Utils.findRequiredViewAsType(source, R.id.tvReduceMemberBalance, "field 'tvReduceMemberBalance'", TextView.class);
        target.etReduceRechargeMoney = Utils.findRequiredViewAsType(source, R.id.etReduceRechargeMoney, "field 'etReduceRechargeMoney'", AppCompatEditText.class);
        target.tvReduceRechargeTime = Utils.findRequiredViewAsType(source, R.id.tvReduceRechargeTime, "field 'tvReduceRechargeTime'", TextView.class);
        target.etReduceRechargeRemark = Utils.findRequiredViewAsType(source, R.id.etReduceRechargeRemark, "field 'etReduceRechargeRemark'", AppCompatEditText.class);
        target.tvPetText = Utils.findRequiredViewAsType(source, R.id.tvPetText, "field 'tvPetText'", TextView.class);
        // This is the single summary view that both amount watchers and setNum write into.
        target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tvRechargeMoney, "field 'tvRechargeMoney'", TextView.class);
        // The action button whose label the radio listener switches between recharge and deduct
        // text.
        target.tvNowRecharge = Utils.findRequiredViewAsType(source, R.id.tvNowRecharge, "field 'tvNowRecharge'", TextView.class);
    }

    @Override
    public void unbind() {
        PetCardRechargeActivity target = this.target;
        // Guards against a second unbind, which throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call fails fast at the guard.
        this.target = null;

        // After this point the activity must not touch these views. Its listeners, watchers and
        // picker callbacks all read these fields.
        target.toolbarTitle = null;
        target.civMemberPetPic = null;
        target.tvMemberPetNameCard = null;
        target.tvMemberPetNamePhone = null;
        target.rgMemberState = null;
        target.rbMemberCustom = null;
        target.rbMemberPetCard = null;
        target.includePetCardParent = null;
        target.textView = null;
        target.tvMemberBalance = null;
        target.etRechargeMoney = null;
        target.etRechargeGiveMoney = null;
        target.tvRechargeTime = null;
        target.etRechargeRemark = null;
        target.includePetCardReduceParent = null;
        target.tvReduceMemberBalance = null;
        target.etReduceRechargeMoney = null;
        target.tvReduceRechargeTime = null;
        target.etReduceRechargeRemark = null;
        target.tvPetText = null;
        target.tvRechargeMoney = null;
        target.tvNowRecharge = null;
    }
}
