package com.daltetix.chadaoforandroid.widget.textview.badge;

/**
 * A count badge drawn over a target view.
 */
public interface Badge {
    /**
     * Shows the number; 0 hides the badge.
     */
    Badge setBadgeNumber(int number);
}
