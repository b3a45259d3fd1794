/*
 * Attaches an unread-count badge to a text view. indexBadge binds a new BadgeView to the target
 * and sets the number, then returns the Badge so the caller can update it later.
 */
package com.daltetix.chadaoforandroid.helper;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.daltetix.chadaoforandroid.widget.textview.badge.Badge;
import com.daltetix.chadaoforandroid.widget.textview.badge.BadgeView;

/**
 * desc   : 角标
 */
public final class BadgeHelper {
    private BadgeHelper() {
    }

    /**
     * 首页消息入口的未读数角标
     */
    public static Badge indexBadge(Context context, AppCompatTextView target, int number) {
        Badge badge = new BadgeView(context).bindTarget(target);
        badge.setBadgeNumber(number);
        return badge;
    }
}
