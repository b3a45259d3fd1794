/*
 * Launches the uCrop screen for one image and writes the result as a PNG under the app's external
 * "crop" directory, with a fixed aspect ratio and an optional circular mask.
 */
package com.daltetix.chadaoforandroid.picture;

import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.utils.FileUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

public class ImageCropUtil {

    public static void startUCrop(AppCompatActivity context, String path, float aspectRatioX, float aspectRatioY, boolean isOval) {
        // The output name is the source file name plus .png, so cropping the same source again
        // reuses the same destination path.
        Uri destinationUri = Uri.fromFile(new File(context.getExternalFilesDir("crop"), FileUtil.getFileName(path) + ".png"));
        Uri sourceUri;
        // On API 29 and above the path string is parsed as a URI, such as a content URI; below
        // that it is treated as a plain file path.
        if (Build.VERSION.SDK_INT >= 29) {
            sourceUri = Uri.parse(path);
        } else {
            sourceUri = Uri.fromFile(new File(path));
        }
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        UCrop.Options options = new UCrop.Options();
        // 剪切的时候是否显示方格
        options.setShowCropFrame(false);
        // 是否是圆形？
        if (isOval) {
            options.setCircleDimmedLayer(true);
        }
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(context, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(context, R.color.colorPrimary));
        //设置自由放大缩小
        options.setFreeStyleCropEnabled(true);

        uCrop.withOptions(options);
        // The ratio is applied after the options; passing 1 and 1 gives a square crop box.
        uCrop.withAspectRatio(aspectRatioX, aspectRatioY);
        uCrop.start(context);
    }
}
