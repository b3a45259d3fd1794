/*
 * Shares a local file with other apps and builds a picker intent for spreadsheet files. sendFile
 * wraps the file in an ACTION_SEND intent that carries its URI both as data and as the stream
 * extra, along with its MIME type, and starts it from the given context. toChoiceFile only builds
 * the picker intent, which the caller must launch and whose result the caller must handle.
 */
package com.daltetix.chadaoforandroid.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import java.io.File;

public class FileSendUtil {

    public static void sendFile(Context context, File file) {
        Intent shareIntent = new Intent();
        // NEW_TASK lets a non-Activity context, such as the application context, start the target.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setAction(Intent.ACTION_SEND);

        Uri uri;
        // 获取文件file的MIME类型
        String type = MIMETypeUtils.getMIMEType(file);
        // 设置intent的data和Type属性。
        if (Build.VERSION.SDK_INT >= 24) {
            //Android N 及以上通过FileProvider提供文件URI
            uri = FileProvider.getUriForFile(context, "com.daltetix.chadaoforandroid.fileprovider", file);

        } else {
            uri = Uri.fromFile(file);
        }

        // 授予接收方读取URI的权限
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        shareIntent.setDataAndType(uri, type);
        //添加Stream
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        //创建带标题的选择器
        Intent.createChooser(shareIntent, "发送文件");

        // A failure to start, such as no app accepting the intent, is caught and shown as an error
        // toast rather than thrown.
        try {
            ActivityCompat.startActivity(context, shareIntent, null);

        } catch (Exception e) {
            LogUtil.loge(e);
            XToastUtils.error("没有能打开文件的应用程序(wps、QQ、邮箱等应用程序)");
        }
    }

    public static Intent toChoiceFile() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                new String[]{
                        "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                });
        // The broad application type is set alongside the MIME list so that the two listed
        // spreadsheet types narrow what the picker shows.
        intent.setType("application/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

}
