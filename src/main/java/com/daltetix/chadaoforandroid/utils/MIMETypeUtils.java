package com.daltetix.chadaoforandroid.utils;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * desc   : 由文件扩展名得出 MIME 类型
 */
public final class MIMETypeUtils {
    private MIMETypeUtils() {
    }

    public static String getMIMEType(File file) {
        return getMIMEType(file.getName());
    }

    public static String getMIMEType(String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) return "*/*";
        // Lowercasing with Locale.ROOT lets "PDF" match "pdf" whatever the device language.
        String end = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
        return type == null ? "*/*" : type;
    }
}
