/*
 * Binds each keypad, display and remark view of GatherIndexActivity to its field by resource id,
 * and later clears those fields. The constructors look up every view under a root view and cast it
 * to the field's type. Butter Knife's findRequiredViewAsType throws when an id is missing or has
 * the wrong type, so the layout must contain all twenty-one views. unbind nulls the same fields in
 * the same set and can be called only once per binding.
 */
package com.daltetix.chadaoforandroid.ui.bill.self;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class GatherIndexActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards, which marks the binding as cleared.
     */
    private GatherIndexActivity target;

    @UiThread
    public GatherIndexActivity_ViewBinding(GatherIndexActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GatherIndexActivity_ViewBinding(GatherIndexActivity target, View source) {
        this.target = target;

        // The description string appears in the exception raised when a view is missing or of
        // another type.
        target.tv_reception_number = Utils.findRequiredViewAsType(source, R.id.tv_reception_number, "field 'tv_reception_number'", EditText.class);
        target.tv_reception_finally = Utils.findRequiredViewAsType(source, R.id.tv_reception_finally, "field 'tv_reception_finally'", TextView.class);
        target.tv_reception_clear = Utils.findRequiredViewAsType(source, R.id.tv_reception_clear, "field 'tv_reception_clear'", TextView.class);
        target.tv_reception_chu = Utils.findRequiredViewAsType(source, R.id.tv_reception_chu, "field 'tv_reception_chu'", TextView.class);
        target.tv_reception_cheng = Utils.findRequiredViewAsType(source, R.id.tv_reception_cheng, "field 'tv_reception_cheng'", TextView.class);
        target.tv_reception_del = Utils.findRequiredViewAsType(source, R.id.tv_reception_del, "field 'tv_reception_del'", TextView.class);
        target.tv_reception_7 = Utils.findRequiredViewAsType(source, R.id.tv_reception_7, "field 'tv_reception_7'", TextView.class);
        target.tv_reception_8 = Utils.findRequiredViewAsType(source, R.id.tv_reception_8, "field 'tv_reception_8'", TextView.class);
        target.tv_reception_9 = Utils.findRequiredViewAsType(source, R.id.tv_reception_9, "field 'tv_reception_9'", TextView.class);
        target.et_shoukuan_remark = Utils.findRequiredViewAsType(source, R.id.et_shoukuan_remark, "field 'et_shoukuan_remark'", EditText.class);
        target.tv_reception_des = Utils.findRequiredViewAsType(source, R.id.tv_reception_des, "field 'tv_reception_des'", TextView.class);
        target.tv_reception_4 = Utils.findRequiredViewAsType(source, R.id.tv_reception_4, "field 'tv_reception_4'", TextView.class);
        target.tv_reception_5 = Utils.findRequiredViewAsType(source, R.id.tv_reception_5, "field 'tv_reception_5'", TextView.class);
        target.tv_reception_6 = Utils.findRequiredViewAsType(source, R.id.tv_reception_6, "field 'tv_reception_6'", TextView.class);
        target.tv_reception_add = Utils.findRequiredViewAsType(source, R.id.tv_reception_add, "field 'tv_reception_add'", TextView.class);
        target.tv_reception_1 = Utils.findRequiredViewAsType(source, R.id.tv_reception_1, "field 'tv_reception_1'", TextView.class);
        target.tv_reception_2 = Utils.findRequiredViewAsType(source, R.id.tv_reception_2, "field 'tv_reception_2'", TextView.class);
        target.tv_reception_3 = Utils.findRequiredViewAsType(source, R.id.tv_reception_3, "field 'tv_reception_3'", TextView.class);
        target.tv_reception_0 = Utils.findRequiredViewAsType(source, R.id.tv_reception_0, "field 'tv_reception_0'", TextView.class);
        target.tv_reception_dian = Utils.findRequiredViewAsType(source, R.id.tv_reception_dian, "field 'tv_reception_dian'", TextView.class);
        target.tv_reception_fin_money = Utils.findRequiredViewAsType(source, R.id.tv_reception_fin_money, "field 'tv_reception_fin_money'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GatherIndexActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views; after this, code that
        // touches a field would get null.
        target.tv_reception_number = null;
        target.tv_reception_finally = null;
        target.tv_reception_clear = null;
        target.tv_reception_chu = null;
        target.tv_reception_cheng = null;
        target.tv_reception_del = null;
        target.tv_reception_7 = null;
        target.tv_reception_8 = null;
        target.tv_reception_9 = null;
        target.et_shoukuan_remark = null;
        target.tv_reception_des = null;
        target.tv_reception_4 = null;
        target.tv_reception_5 = null;
        target.tv_reception_6 = null;
        target.tv_reception_add = null;
        target.tv_reception_1 = null;
        target.tv_reception_2 = null;
        target.tv_reception_3 = null;
        target.tv_reception_0 = null;
        target.tv_reception_dian = null;
        target.tv_reception_fin_money = null;
    }
}
