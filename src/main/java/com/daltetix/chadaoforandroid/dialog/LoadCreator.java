/*
 * Builds AVLoadingIndicatorView instances whose indicator is chosen by class name, and reuses one
 * Indicator per style name through HASH_MAP. getIndicator() turns a bare name into a fully
 * qualified class in the library's indicators package and instantiates it by reflection.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.wang.avi.AVLoadingIndicatorView;
import com.wang.avi.Indicator;

import java.util.WeakHashMap;

/**
 * Loading样式创建类
 */
public final class LoadCreator {

    public static final WeakHashMap<String, Indicator> HASH_MAP = new WeakHashMap<>();

    static AVLoadingIndicatorView create(String STYLE, Context context) {
        final AVLoadingIndicatorView avLoadingIndicatorView = new AVLoadingIndicatorView(context);
        // An indicator is created only when none is cached, so every view made for the same style
        // shares one Indicator instance. A failed lookup caches null and is retried on the next
        // call.
        if (HASH_MAP.get(STYLE) == null) {
            final Indicator indicator = getIndicator(STYLE);
            HASH_MAP.put(STYLE, indicator);
        }
        avLoadingIndicatorView.setIndicator(HASH_MAP.get(STYLE));
        return avLoadingIndicatorView;
    }

    private static Indicator getIndicator(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            final StringBuilder drawableClassName = new StringBuilder();
            // A name without a dot gets the library package prefix, so BallPulseIndicator becomes
            // com.wang.avi.indicators.BallPulseIndicator. A dotted name is used as given.
            if (!name.contains(".")) {
                final String defaultPackageName = AVLoadingIndicatorView.class.getPackage().getName();
                drawableClassName.append(defaultPackageName)
                        .append(".indicators")
                        .append(".");
            }
            drawableClassName.append(name);
            final Class<?> drawableClass = Class.forName(drawableClassName.toString());
            // Requires an accessible no-argument constructor. Any failure is printed and yields
            // null.
            return (Indicator) drawableClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
