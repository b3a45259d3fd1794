/*
 * Binds PersonBankAccActivity's five annotated view fields to views looked up by id under a root
 * view, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root, so it must run after the layout has been set.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class PersonBankAccActivity_ViewBinding implements Unbinder {

    private PersonBankAccActivity target;

    public PersonBankAccActivity_ViewBinding(PersonBankAccActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonBankAccActivity_ViewBinding(PersonBankAccActivity target, View source) {
        this.target = target;

        // Each lookup is required. If an id is missing or the view has another class, ButterKnife
        // throws, naming the field in the message.
        target.etBundlingBankName = Utils.findRequiredViewAsType(source, R.id.etBundlingBankName,
                "field 'etBundlingBankName'", AppCompatEditText.class);
        target.etBundlingBankSelfCard = Utils.findRequiredViewAsType(source, R.id.etBundlingBankSelfCard,
                "field 'etBundlingBankSelfCard'", AppCompatEditText.class);
        target.tvBundlingChooseBank = Utils.findRequiredViewAsType(source, R.id.tvBundlingChooseBank,
                "field 'tvBundlingChooseBank'", TextView.class);
        target.etBundlingBankCard = Utils.findRequiredViewAsType(source, R.id.etBundlingBankCard,
                "field 'etBundlingBankCard'", AppCompatEditText.class);
        target.tvBundlingBank = Utils.findRequiredViewAsType(source, R.id.tvBundlingBank,
                "field 'tvBundlingBank'", SuperButton.class);
    }

    @Override
    public void unbind() {
        PersonBankAccActivity target = this.target;
        // Unbinding twice fails fast, because target is nulled before the fields, so any later
        // call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.etBundlingBankName = null;
        target.etBundlingBankSelfCard = null;
        target.tvBundlingChooseBank = null;
        target.etBundlingBankCard = null;
        target.tvBundlingBank = null;
    }
}
