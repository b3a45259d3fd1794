/*
 * Fills StoreContrastActivity's eight view fields from the layout and clears them again. The
 * constructor resolves each id inside the source view, requiring the view to exist with the stated
 * type, including the custom spinner, list and synced scroll classes. unbind nulls each field and
 * forgets the activity, and a second call throws.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.listview.NestListView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.sroll.MySyncHorizontalScrollView;

public class StoreContrastActivity_ViewBinding implements Unbinder {
    private StoreContrastActivity target;

    public StoreContrastActivity_ViewBinding(StoreContrastActivity target) {
        // With no source given, lookups start from the window's decor view, so the activity's
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public StoreContrastActivity_ViewBinding(StoreContrastActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type fails here; the quoted field name appears only in
        // the error message.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MaterialSpinner.class);
        target.ivRotateAllowRight = Utils.findRequiredViewAsType(source, R.id.ivRotateAllowRight, "field 'ivRotateAllowRight'", AppCompatImageView.class);
        target.scrollHorizontalTitle = Utils.findRequiredViewAsType(source, R.id.scrollHorizontalTitle, "field 'scrollHorizontalTitle'", MySyncHorizontalScrollView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.lvContrastOne = Utils.findRequiredViewAsType(source, R.id.lvContrastOne, "field 'lvContrastOne'", NestListView.class);
        target.lvContrastTwo = Utils.findRequiredViewAsType(source, R.id.lvContrastTwo, "field 'lvContrastTwo'", NestListView.class);
        target.scrollHorizontalContent = Utils.findRequiredViewAsType(source, R.id.scrollHorizontalContent, "field 'scrollHorizontalContent'", MySyncHorizontalScrollView.class);
        target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the views can still be
        // nulled below.
        StoreContrastActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the activity object itself remains.
        target.tvDate = null;
        target.ivRotateAllowRight = null;
        target.scrollHorizontalTitle = null;
        target.titleLayout = null;
        target.lvContrastOne = null;
        target.lvContrastTwo = null;
        target.scrollHorizontalContent = null;
        target.contentScrollView = null;
    }
}
