/*
 * Opens the system share chooser for a plain-text message made of text, a space and url, with
 * title as both the subject and the chooser heading.
 */
package com.daltetix.chadaoforandroid.utils.share;

import android.content.Intent;

import com.daltetix.chadaoforandroid.utils.Utils;

/**
 * desc   : 调起系统分享, 分享一个链接
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    public static void shareUrl(String title, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        Intent chooser = Intent.createChooser(intent, title);
        // Needed because startActivity is called on the context from Utils.getAppContext rather
        // than on an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getAppContext().startActivity(chooser);
    }
}
