package com.daltetix.chadaoforandroid.ui.bill.good.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * 结算界面
 */
public abstract class BaseSquareHelper<T> {

    //现结 ，记账，寄卖
    private int mFlag;
    /**
     * Held until onDestroy clears it, so getContext returns null after destroy.
     */
    private Context mContext;


    /**
     * 构造方法
     *
     * @param context 上下文
     * @param flag    现结 ，记账，寄卖标识
     */
    public BaseSquareHelper(Context context, int flag) {
        mContext = context;
        // Subclasses read this through getFlag to tell the settlement modes apart.
        mFlag = flag;
    }

    //获取标识
    protected int getFlag() {
        return mFlag;
    }

    protected Context getContext() {
        return mContext;
    }

    //释放资源
    public void onDestroy() {
        // Clearing drops the reference so the helper stops holding the screen's context once
        // destroyed.
        if (mContext != null) {
            mContext = null;
        }
    }


    /**
     * 创建子布局样式
     *
     * @param viewStub 子布局容器
     * @param content  数据内容
     */

    public abstract void createView(ViewStub viewStub, T content);


    //设置屏幕控件点击事件
    public abstract void setItemClick(View.OnClickListener onClickListener);

    //设置付款方式
    public abstract void setPayTitle(String payTitle);

    //设置截止时间和过期时间
    public abstract void setTimeText(String shouldTime);

    /**
     * 模式改变事件
     *
     * @param flagModeMap 模式映射
     * @param data        json数据
     */
    public void changeStateText(Map<String, String> flagModeMap, JSONObject data) {

    }


}
