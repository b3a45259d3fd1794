/*
 * Reads a single boolean or float attribute from a context's theme, returning the given default
 * when the attribute doesn't provide one.
 */
package com.daltetix.chadaoforandroid.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

/**
 * desc   : 读取主题属性
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getBoolean(0, defaultValue);
        } finally {
            // Recycling in finally returns the TypedArray to the pool even if the read throws.
            a.recycle();
        }
    }

    public static float resolveFloat(Context context, int attr, float defaultValue) {
        TypedValue value = new TypedValue();
        // References are followed. Only a value of float type is accepted, so a dimension or an
        // integer falls back to the default.
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_FLOAT) {
            return value.getFloat();
        }
        return defaultValue;
    }
}
