/*
 * Returns the display metrics of Resources.getSystem(), which are system-wide and not tied to any
 * particular Context.
 */
package com.daltetix.chadaoforandroid.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * desc   : 屏幕尺寸
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
