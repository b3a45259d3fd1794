/*
 * Loading dialog that shows a single animated indicator. It is created through the static
 * creator(), since the constructor is private. In onCreate its content becomes a LoadCreator view
 * in the BallClipRotateIndicator style, and touches outside do not cancel it. Its window
 * attributes are set to an eighth of the screen size and centred.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.utils.Utils;

/**
 * loading加载动画对话框
 */
public class NetDialog extends AppCompatDialog {

    private final String DEFAULT_LOADER_STYLE = LoadStyle.BallClipRotateIndicator.name();
    private final int SCALE_NUM = 8;

    /**
     * 对话框初始化
     *
     * @param context 上下文
     */
    private NetDialog(Context context) {

        super(context, R.style.dialog);
    }

    /**
     * 对话框创建
     *
     * @param context 上下文
     */
    public static NetDialog creator(Context context) {

        return new NetDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(LoadCreator.create(DEFAULT_LOADER_STYLE, getContext()));
        setCanceledOnTouchOutside(false);
        int windowWidth = Utils.getScreenWidth();
        int windowHeight = Utils.getScreenHeight();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // With SCALE_NUM at 8, a 1080 by 1920 screen gives 135 by 240. Integer division drops
            // any remainder.
            params.width = windowWidth / SCALE_NUM;
            params.height = windowHeight / SCALE_NUM;
            params.gravity = Gravity.CENTER;
        }
    }

}
