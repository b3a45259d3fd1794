/*
 * Looks up the four views PetCardMsgActivity uses by their ids and assigns them straight to its
 * fields, and later clears them. The one-argument constructor uses the activity's window decor
 * view as the search root, so any view in its layout is found. Each lookup requires the view to
 * exist with the given type. unbind can succeed only once.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

public class PetCardMsgActivity_ViewBinding implements Unbinder {
    private PetCardMsgActivity target;

    public PetCardMsgActivity_ViewBinding(PetCardMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PetCardMsgActivity_ViewBinding(PetCardMsgActivity target, View source) {
        this.target = target;

        // The description string names the field in the error that findRequiredViewAsType raises
        // when the id is absent or the view has another type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.tvActRightTitle = Utils.findRequiredViewAsType(source, R.id.tvActRightTitle, "field 'tvActRightTitle'", AppCompatTextView.class);
        target.swbCardRecharge = Utils.findRequiredViewAsType(source, R.id.swb_card_recharge, "field 'swbCardRecharge'", SwitchButton.class);
        target.swbCardConsume = Utils.findRequiredViewAsType(source, R.id.swb_card_consume, "field 'swbCardConsume'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        PetCardMsgActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.tvActRightTitle = null;
        target.swbCardRecharge = null;
        target.swbCardConsume = null;
    }
}
