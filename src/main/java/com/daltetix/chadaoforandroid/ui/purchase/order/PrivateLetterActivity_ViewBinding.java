/*
 * Binds the private-letter screen's three view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup requires a view of the stated type. Unbind nulls the fields and the
 * target, so a second call throws.
 */
package com.daltetix.chadaoforandroid.ui.purchase.order;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class PrivateLetterActivity_ViewBinding implements Unbinder {
    private PrivateLetterActivity target;

    public PrivateLetterActivity_ViewBinding(PrivateLetterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivateLetterActivity_ViewBinding(PrivateLetterActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
        target.etSendMsg = Utils.findRequiredViewAsType(source, R.id.etSendMsg, "field 'etSendMsg'", AppCompatEditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    }

    @Override
    public void unbind() {
        PrivateLetterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes any later unbind call fail at once with the
        // exception above.
        this.target = null;

        target.recyclerView = null;
        target.etSendMsg = null;
        target.tvSend = null;
    }
}
