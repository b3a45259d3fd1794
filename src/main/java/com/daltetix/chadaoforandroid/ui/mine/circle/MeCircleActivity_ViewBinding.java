/*
 * Binds the nine views of MeCircleActivity by id, each cast to its expected type, and clears them
 * again on unbind in Butter Knife's style. A view that is missing or has another type fails at
 * bind time, and the quoted field name appears in the error message.
 */
package com.daltetix.chadaoforandroid.ui.mine.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeCircleActivity_ViewBinding implements Unbinder {
    private MeCircleActivity target;

    public MeCircleActivity_ViewBinding(MeCircleActivity target) {
        // The one-argument form searches the activity's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MeCircleActivity_ViewBinding(MeCircleActivity target, View source) {
        this.target = target;
        // The quoted field name is used only in the error raised when the id is absent or its view
        // has another type.
        target.civCircleMeInfo = Utils.findRequiredViewAsType(source, R.id.civCircleMeInfo, "field 'civCircleMeInfo'", CircleImageView.class);
        target.tvCircleMeName = Utils.findRequiredViewAsType(source, R.id.tvCircleMeName, "field 'tvCircleMeName'", TextView.class);
        target.tvCircleMeState = Utils.findRequiredViewAsType(source, R.id.tvCircleMeState, "field 'tvCircleMeState'", TextView.class);
        target.llCircleMeInfo = Utils.findRequiredViewAsType(source, R.id.llCircleMeInfo, "field 'llCircleMeInfo'", LinearLayout.class);
        target.tvCircleMeTheme = Utils.findRequiredViewAsType(source, R.id.tvCircleMeTheme, "field 'tvCircleMeTheme'", TextView.class);
        target.tvCircleMeFocus = Utils.findRequiredViewAsType(source, R.id.tvCircleMeFocus, "field 'tvCircleMeFocus'", TextView.class);
        target.tvCircleMeFans = Utils.findRequiredViewAsType(source, R.id.tvCircleMeFans, "field 'tvCircleMeFans'", TextView.class);
        target.tvCircleMeHouse = Utils.findRequiredViewAsType(source, R.id.tvCircleMeHouse, "field 'tvCircleMeHouse'", TextView.class);
        target.tvCircleMeMsg = Utils.findRequiredViewAsType(source, R.id.tvCircleMeMsg, "field 'tvCircleMeMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        // The first unbind drops the target and nulls every bound field, so the views are no
        // longer held through the activity; a second call throws because target is already null.
        MeCircleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civCircleMeInfo = null;
        target.tvCircleMeName = null;
        target.tvCircleMeState = null;
        target.llCircleMeInfo = null;
        target.tvCircleMeTheme = null;
        target.tvCircleMeFocus = null;
        target.tvCircleMeFans = null;
        target.tvCircleMeHouse = null;
        target.tvCircleMeMsg = null;
    }
}
