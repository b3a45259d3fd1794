/*
 * A full-screen popup that lets the user pick an image source with three buttons: album, camera or
 * cancel. The constructor inflates pic_pop_layout, sets the window size and behaviour, finds the
 * buttons and registers this object as their click handler, so all setup is done before
 * construction returns. Button clicks go through onClick to the IOnClickListenerChoose callback.
 * showPop displays the window centred over the window holding the given view.
 */
package com.daltetix.chadaoforandroid.popup;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.daltetix.chadaoforandroid.R;

/**
 * 选择图片来源（相册 / 相机）的弹框
 *
 */
public class PicPopupWindow extends PopupWindow implements View.OnClickListener {

    private Button btnAlbum;
    private Button btnPhotoAlbum;
    private Button btnCancelAlbum;
    private IOnClickListenerChoose clickListener;
    private Context mContext;


    public PicPopupWindow(Context context) {
        super(context);
        this.mContext = context;

        initParams();
    }

    //初始化弹框基本参数
    private void initParams() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.pic_pop_layout, null);

        // 设置宽高
        setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        // 设置自定义布局
        setContentView(view);
        // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true); // 可获取焦点
        setOutsideTouchable(true); // 触摸弹框之外的地方可取消弹框

        initView(view);
    }

    //获取相关布局文件的控件
    private void initView(View view) {
        btnAlbum = (Button) view.findViewById(R.id.btnAlbum);
        btnPhotoAlbum = (Button) view.findViewById(R.id.btnPhotoAlbum);
        btnCancelAlbum = (Button) view.findViewById(R.id.btnCancelAlbum);

        initListener();

    }

    //对控件设置监听
    private void initListener() {
        btnAlbum.setOnClickListener(this);
        btnPhotoAlbum.setOnClickListener(this);
        btnCancelAlbum.setOnClickListener(this);
    }


    /**
     * Callback for the two source choices; the cancel button has no method here.
     */
    public interface IOnClickListenerChoose {
        void chooseAlbumClick();

        void chooseCameraClick();
    }

    //设置图片来源选择的回调
    public void setOnPicClickListener(IOnClickListenerChoose listener) {
        this.clickListener = listener;
    }

    //控件的点击事件
    @Override
    public void onClick(View v) {
        // With no callback set, every button returns here, cancel included, and the popup stays
        // open.
        if (clickListener==null){
            return;
        }
        // The popup closes before the chosen callback runs, whichever of the three buttons was
        // pressed.
        dismiss();
        switch (v.getId()) {
            case R.id.btnAlbum:
                clickListener.chooseAlbumClick();
                break;
            //从相机中选择
            case R.id.btnPhotoAlbum:
                clickListener.chooseCameraClick();
                break;
            case R.id.btnCancelAlbum:
                dismiss();
                break;
            default:
                break;
        }
    }


    //显示popWindow
    public void showPop(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);//当前View窗口居中显示
    }

}
