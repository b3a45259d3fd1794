/*
 * Binds the five form views of CompanyBankAccActivity to its fields by id and nulls them on
 * unbind. The single-argument constructor searches from the window's decor view, so it must run
 * after the content view is set. findRequiredViewAsType throws an exception naming the field when
 * an id is missing or the view has another type.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class CompanyBankAccActivity_ViewBinding implements Unbinder {
    private CompanyBankAccActivity target;

    public CompanyBankAccActivity_ViewBinding(CompanyBankAccActivity target) {
        // Delegates to the two-argument constructor, using the whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyBankAccActivity_ViewBinding(CompanyBankAccActivity target, View source) {
        this.target = target;

        target.etBundlingBankName = Utils.findRequiredViewAsType(source, R.id.etBundlingBankName, "field 'etBundlingBankName'", AppCompatEditText.class);
        target.etBundlingBankSelfCard = Utils.findRequiredViewAsType(source, R.id.etBundlingBankSelfCard, "field 'etBundlingBankSelfCard'", AppCompatEditText.class);
        target.tvBundlingChooseBank = Utils.findRequiredViewAsType(source, R.id.tvBundlingChooseBank, "field 'tvBundlingChooseBank'", TextView.class);
        target.etBundlingBankCard = Utils.findRequiredViewAsType(source, R.id.etBundlingBankCard, "field 'etBundlingBankCard'", AppCompatEditText.class);
        target.tvBundlingBank = Utils.findRequiredViewAsType(source, R.id.tvBundlingBank, "field 'tvBundlingBank'", SuperButton.class);
    }

    @Override
    public void unbind() {
        CompanyBankAccActivity target = this.target;
        // Nulling target before the fields means a repeated unbind throws rather than clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etBundlingBankName = null;
        target.etBundlingBankSelfCard = null;
        target.tvBundlingChooseBank = null;
        target.etBundlingBankCard = null;
        target.tvBundlingBank = null;
    }
}
