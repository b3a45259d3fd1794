/*
 * Binds MemberStaffPopup's view fields to the matching views by id and clears them again on
 * unbind. The one-argument constructor searches the dialog's decor view, so the content view must
 * already be set.
 */
package com.daltetix.chadaoforandroid.popup;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.contrarywind.view.WheelView;

public class MemberStaffPopup_ViewBinding implements Unbinder {
    private MemberStaffPopup target;

    public MemberStaffPopup_ViewBinding(MemberStaffPopup target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberStaffPopup_ViewBinding(MemberStaffPopup target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the view is missing or has a
        // different type.
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MemberStaffPopup target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wheelView = null;
        target.cancel = null;
        target.title = null;
        target.confirm = null;
        target.progressBar = null;
    }
}
