/*
 * Downloads an update package from an OkHttp response body and shows its progress in a
 * notification. startDownLoad first sends the user to the notification settings if notifications
 * are off, creates the channel on Android O and later, and builds the notification. It then runs a
 * FileAsyncTask whose listener refreshes the notification and, on success, installs the file.
 * destroy cancels a running download and removes its notification.
 */
package com.daltetix.chadaoforandroid.thread;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.apk.DownLoadListener;
import com.daltetix.chadaoforandroid.apk.FileAsyncTask;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import java.io.File;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

/**
 * 下载软件
 * */
public class UpdateDownLoader {

    /**
     * Held weakly so a pending download does not keep the Context alive; it is read for the
     * notification builder and for starting the settings activity.
     */
    private final WeakReference<Context> weakReference;
    private FileAsyncTask downloadTask;
    private NotificationCompat.Builder builder;
    /**
     * Progress updates and both cancel calls use this ID, so they all act on the same
     * notification.
     */
    private static final int NOTIFICATION_ID = 2;
    /**
     * Must equal the ID of the channel made in createChannel, or the notification will not show on
     * Android O and later.
     */
    private static final String channelId = "100";

    public UpdateDownLoader(Context context) {
        this.weakReference = new WeakReference<>(context);
    }

    public void startDownLoad(ResponseBody responseBody) {
        openNotificationSetting();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
        createNotification();
        // The task is created only when the field is null, and destroy clears the field only while
        // the task is running.
        if (downloadTask == null) {
            downloadTask = new FileAsyncTask(new DownLoadListener() {
                @Override
                public void updatePublishProgress(int value) {
                    // Example: value 42 shows the text 下载进度42% with the bar at 42 of 100. A value
                    // of 100 or more shows 下载完成, and setProgress(0, 0, false) removes the bar.
                    if (value < 100) {
                        builder.setContentText("下载进度" + value + "%");
                        builder.setProgress(100, value, false);
                    } else {
                        builder.setContentText("下载完成");
                        builder.setProgress(0, 0, false);
                    }
                    getNotificationManager().notify(NOTIFICATION_ID, builder.build());
                }

                @Override
                public void onResult(File file) {
                    // A null file stops here and leaves the notification in place. Otherwise the
                    // APK is installed, the "update" flag is saved as false and the notification
                    // is removed.
                    if (file == null) {
                        return;
                    }
                    Utils.installApk(file);
                    MmkvUtil.saveBool("update", false);
                    getNotificationManager().cancel(NOTIFICATION_ID);
                }
            });
        }
        downloadTask.execute(responseBody);
    }



    /**
     * 打开通知设置页面
     */
    public void openNotificationSetting() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(Utils.getAppContext());
        boolean canUseStatus = manager.areNotificationsEnabled();
        if (canUseStatus) {
            return;
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, Utils.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, Utils.getUid());
        } else {
            intent.putExtra("app_package", Utils.getPackageName());
            intent.putExtra("app_uid", Utils.getUid());
        }
        // Returns quietly when no activity can handle the intent, so startActivity is only called
        // with a resolvable intent.
        if (Utils.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            return;
        }
        weakReference.get().startActivity(intent);
    }

    private void createNotification() {
        builder = new NotificationCompat.Builder(weakReference.get(), channelId);
        builder.setContentTitle("下载更新")
                .setSmallIcon(R.drawable.notification_small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(Utils.getResource(), R.drawable.tea_app_icon))
                .setOnlyAlertOnce(true)
                .setContentText("正在下载.......")
                .setPriority(NotificationCompat.PRIORITY_HIGH);
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel() {
        NotificationChannel notificationChannel = new NotificationChannel(channelId, "下载更新", NotificationManager.IMPORTANCE_HIGH);
        getNotificationManager().createNotificationChannel(notificationChannel);
    }


    /**
     * 获取通知栏
     */
    private NotificationManager getNotificationManager() {
        return Utils.getSystemService();
    }


    public void destroy() {
        // Only a task in RUNNING state is cancelled; cancel(true) may interrupt its worker thread.
        if (downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
            downloadTask.cancel(true);
            downloadTask = null;
            getNotificationManager().cancel(NOTIFICATION_ID);
        }
    }
}
