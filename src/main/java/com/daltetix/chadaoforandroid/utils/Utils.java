/*
 * Static shortcuts built on the application object from TeaApplication: resources, strings,
 * colors, screen and status-bar sizes, text-field helpers, Glide image loading, keyboard and cache
 * helpers, and APK install. Most methods go through getAppContext, so they work without an
 * Activity and use application-level resources. Several methods only forward to utilcode helpers.
 */
package com.daltetix.chadaoforandroid.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.daltetix.chadaoforandroid.BuildConfig;
import com.daltetix.chadaoforandroid.app.TeaApplication;
import com.daltetix.chadaoforandroid.http.RetrofitCreator;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import java.io.File;

/**
 * <pre>
 *     desc   : 通用工具类
 * </pre>
 */
public class Utils {

    public static Context getAppContext() {
        return TeaApplication.getInstance();
    }

    public static Handler getHandler() {
        return TeaApplication.getHandler();
    }

    public static Resources getResource() {
        return getAppContext().getResources();
    }

    public static String getPackageName() {
        return getAppContext().getPackageName();
    }

    public static PackageManager getPackageManager() {
        return getAppContext().getPackageManager();
    }

    public static int getUid() {
        return getAppContext().getApplicationInfo().uid;
    }

    /**
     * Always returns the notification service, cast to NotificationManager.
     */
    public static NotificationManager getSystemService() {
        return (NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static String getStr(int resId) {
        return getResource().getString(resId);
    }

    /**
     * Identical to getStr.
     */
    public static String geString(int resId) {
        return getStr(resId);
    }

    public static String[] getStringArray(int resId) {
        return getResource().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getAppContext(), resId);
    }

    public static int getDimenResource(int resId) {
        // getDimensionPixelSize rounds the dimension to a whole number of pixels.
        return getResource().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getDrawableResource(int resId) {
        return getDrawable(getAppContext(), resId);
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    public static String getAppVersionName() {
        // Comes from the build configuration, not from a PackageManager lookup.
        return BuildConfig.VERSION_NAME;
    }

    public static String getIPAddress(boolean useIPv4) {
        return NetworkUtils.getIPAddress(useIPv4);
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean equals(String a, String b) {
        // TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(a, b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        // A null equals only another null.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * 数据为空时提示 resId 并返回 false
     */
    public static boolean checkDataNull(String data, int resId) {
        // Only null or zero-length text counts as empty. Text that is only spaces passes.
        if (isEmpty(data)) {
            XToastUtils.warning(resId);
            return false;
        }
        return true;
    }

    public static boolean isIDCard18(String idCard) {
        return RegexUtils.isIDCard18(idCard);
    }

    //手机号中间四位显示为 *
    public static String getPhoneColon(String phone) {
        // Text that is empty or shorter than 11 characters is returned unchanged. An 11-digit
        // number keeps its first three and last four digits. Longer text keeps everything from
        // index 7 on.
        if (isEmpty(phone) || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String getData(TextView view) {
        // Surrounding whitespace is dropped before the text is returned.
        return view.getText().toString().trim();
    }

    public static void setData(TextView view, String data) {
        // Null or empty data clears the view, so it never shows "null".
        view.setText(isEmpty(data) ? "" : data);
    }

    //为空时显示 --
    public static void setDataEmpty(TextView view, String data) {
        view.setText(isEmpty(data) ? "--" : data);
    }

    public static void setImage(AppCompatActivity activity, String url, AppCompatImageView imageView) {
        // Glide.with(activity) ties the load to the activity's lifecycle.
        Glide.with(activity).load(url).into(imageView);
    }

    //图片地址中服务地址之后的部分（即上传接口返回的 file_name）；别处的地址取文件名
    public static String setNetPic(String url) {
        // Null or empty input is returned unchanged. A url under the server base loses the base,
        // and any other url is cut to the text after its last slash: ".../pics/a.png" gives
        // "a.png".
        if (isEmpty(url)) return url;
        String base = RetrofitCreator.baseUrl();
        return url.startsWith(base) ? url.substring(base.length()) : url.substring(url.lastIndexOf('/') + 1);
    }

    public static RecyclerView.LayoutManager getFlexLayoutManager(Context context) {
        // Always a four-column grid.
        return new GridLayoutManager(context, 4);
    }

    public static void hideKeyboard(AppCompatActivity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void hideSoftInput(View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    //解决输入法造成的内存泄漏
    public static void fixKeyboard(AppCompatActivity activity) {
        KeyboardUtils.fixSoftInputLeaks(activity);
    }

    public static void cleanInternalCache() {
        CleanUtils.cleanInternalCache();
    }

    public static void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getAppContext(), BuildConfig.APPLICATION_ID + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required because the install screen is started from the application context,
        // not from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getAppContext().startActivity(intent);
    }

    public static void exitApp() {
        // This calls the utilcode AppUtils.exitApp, not this package's AppUtils. No login data is
        // cleared here.
        AppUtils.exitApp();
    }
}
