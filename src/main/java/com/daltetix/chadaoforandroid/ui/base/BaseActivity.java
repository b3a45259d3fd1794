/*
 * Base for the app's activities. onCreate sets the content from layoutContain (a layout id or a
 * View), binds ButterKnife, registers with EventBus when the class carries BindEventBus and builds
 * the presenter. It then runs the subclass hooks initView and initData and wires clicks, in that
 * order. Optional toolbar views are found by id and filled from overridable getters, and their
 * clicks go through onClick to hooks and then initClick. createDialog supplies the dialog behind
 * showLoading and hideLoading, onError and onFail turn failures into toasts, and onDestroy
 * releases the presenter, the EventBus registration and the disposables.
 */
package com.daltetix.chadaoforandroid.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ThrowableUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.annotation.BindEventBus;
import com.daltetix.chadaoforandroid.bluetooth.PrintAsyncUtils;
import com.daltetix.chadaoforandroid.dialog.NetDialog;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.utils.AppUtils;
import com.daltetix.chadaoforandroid.utils.FileUtil;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.NetStateUtils;
import com.daltetix.chadaoforandroid.utils.StatusBarUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.net.ConnectException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements IUiLayout<T>, View.OnClickListener {

    protected static final int BASE_REQUEST_CODE = 0X1;
    protected static final int BASE_RESULT_CODE = 0X2;

    private View backView;
    private AppCompatTextView toolbarTitle;
    private AppCompatTextView tvActRightTitle;
    private AppCompatImageView ivToolbarIv;

    /**
     * 引用上下文
     */
    protected Context mContext;

    /**
     * 自定义的网络请求对话框
     */
    private NetDialog mDialog;

    /**
     * 标识网络请求的Tag标识 NET_TAG
     */
    private final String NET_TAG = getClass().getSimpleName();

    /**
     * Holds subscriptions tied to this screen. It is cleared in onDestroy and passed to
     * AppUtils.exitApp when the login-required reason arrives.
     */
    protected final CompositeDisposable cd = new CompositeDisposable();


    /**
     * Set in onCreate from initPresenter and may stay null, which onDestroy and getPresenter both
     * allow for.
     */
    protected T presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //绑定布局文件
        if (layoutContain() instanceof Integer) {
            setContentView((int) layoutContain());
        } else if (layoutContain() instanceof View) {
            setContentView((View) layoutContain());
        } else {
            throw new IllegalArgumentException("VIEW NOT IT NULL!!");
        }
        mContext = this;

        //初始化ButterKnife
        ButterKnife.bind(this);

        // onDestroy checks the same annotation, so every registration made here has a matching
        // unregister.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
        // The presenter and views exist before initData runs. Listeners are attached last, so the
        // toolbar views found in innerView are already resolved.
        presenter = initPresenter();
        innerView();
        initData();
        //初始化监听
        initClickListener();
    }

    /**
     * 设置透明颜色的状态栏和渐变的隐藏层颜色
     */
    protected void setStatusHideDarkModel(View TVisibleView) {
        StatusBarUtil.setGradientColor(this, TVisibleView);
        StatusBarUtil.setDarkMode(this);
    }

    private void innerView() {
        // Toolbar views are resolved before initView so subclasses can call setActTitle there. The
        // dialog is created after onCreate has assigned mContext.
        initPageIncludeView();
        //初始化加载对话框
        mDialog = createDialog();
        initView();
    }

    protected abstract NetDialog createDialog();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown mirrors onCreate: the presenter, the EventBus registration, pending
        // subscriptions and the print task are all released here.
        if (presenter != null) presenter.onDestroy();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        if (cd != null) cd.clear();
        PrintAsyncUtils.onCancel();
    }


    /**
     * 初始化页面包含的ToolBarInclude
     */
    private void initPageIncludeView() {
        backView = findViewById(R.id.back);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        tvActRightTitle = findViewById(R.id.tvActRightTitle);
        ivToolbarIv = findViewById(R.id.ivToolbarIv);
        // Each toolbar view is optional and null-checked. The getters return -1 by default, so
        // text or an image is set only when a subclass returns a positive resource id.
        if (toolbarTitle != null) {
            if (getActTitle() > 0) {
                toolbarTitle.setText(getActTitle());
            }
        }
        if (tvActRightTitle != null) {
            if (getRightTitle() > 0) {
                tvActRightTitle.setText(getRightTitle());
            }
        }

        if (ivToolbarIv != null) {
            if (getRightImSource() > 0) {
                ivToolbarIv.setImageResource(getRightImSource());
            }
        }

    }

    /**
     * 设置Toolbar的标题(中间)
     */
    protected void setActTitle(int title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    protected void setActTitle(String title) {
        if (toolbarTitle != null) {
            // Null or empty strings leave the title unchanged, while the int overload sets
            // whatever id it gets.
            if (!Utils.isEmpty(title)) toolbarTitle.setText(title);
        }
    }

    protected int getActTitle() {
        return -1;
    }

    protected void setRightTitle(String rightTitle) {
        if (tvActRightTitle != null) {
            if (!Utils.isEmpty(rightTitle)) tvActRightTitle.setText(rightTitle);
        }
    }

    protected void setTvRightVisible(int visible) {
        // Unlike the other setters, this has no null check, so the layout must contain
        // tvActRightTitle.
        tvActRightTitle.setVisibility(visible);
    }

    protected int getRightTitle() {
        return -1;
    }

    protected int getRightImSource() {
        return -1;
    }


    protected AppCompatActivity getActivity() {
        return this;
    }


    /**
     * 统一初始化点击事件监听
     */
    private void initClickListener() {
        if (backView != null) {
            backView.setOnClickListener(this);
        }
        if (tvActRightTitle != null) {
            tvActRightTitle.setOnClickListener(this);
        }
        if (ivToolbarIv != null) {
            ivToolbarIv.setOnClickListener(this);
        }
        innerClickListener();
    }

    protected void innerClickListener() {
    }

    @Override
    public void onClick(View v) {
        // Toolbar ids pick a specific hook, and every click delivered here, toolbar or not, then
        // also reaches initClick.
        switch (v.getId()) {
            case R.id.back:
                backClick();
                break;
            case R.id.ivToolbarIv:
                clickIvRight();
                break;
            case R.id.tvActRightTitle:
                clickTvRight();
                break;
        }
        initClick(v);
    }

    protected void clickIvRight() {
    }

    protected void clickTvRight() {
    }

    protected void backClick() {
        // By default the back view simply closes the screen; override to intercept.
        finish();
    }

    /**
     * 获取presenter 对象
     */
    protected T getPresenter() {
        // Lazily retries initPresenter, so a subclass that returns null gets null each time.
        if (presenter == null) presenter = initPresenter();
        return presenter;
    }

    /**
     * 显示对话框加载信息
     */
    public void showLoading() {
        // This does nothing when createDialog returned null, and the isShowing check stops a
        // second show.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 隐藏加载的对话框信息
     */
    public void hideLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * 初始化点击事件监听
     */
    protected abstract void initClick(View v);

    public Context getContext() {
        return mContext;
    }

    public String getNetTag() {
        return NET_TAG;
    }

    /**
     * Example: in LaunchScrollActivity, getNetTag("list") returns "LaunchScrollActivitylist".
     */
    public String getNetTag(String custom) {
        return NET_TAG + custom;
    }

    public void onError(Throwable e) {
        // Logs the error and writes its full stack trace to a file, then picks one toast. A
        // non-empty message is shown first; failing that, an UnknownHostException or
        // ConnectException gets the host error, and failing that, a disconnected network gets the
        // connection error. If none applies, no toast appears.
        String str = ThrowableUtils.getFullStackTrace(e);
        LogUtil.loge(e);
        FileUtil.dumpExceptionToSDCard(e, str);
        if (!Utils.isEmpty(e.getMessage())) {
            XToastUtils.error(e.getMessage());
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            XToastUtils.error(Utils.getStr(R.string.net_error_host));
        } else if (!NetStateUtils.isConnected()) {
            XToastUtils.error(Utils.getStr(R.string.str_net_connect_err));
        }
    }

    public void onFail(String reason) {
        parseFail(reason);
    }

    protected void parseFail(String erReason) {
        XToastUtils.warning(erReason);
        // Every reason is first shown as a warning. It is then matched against two fixed server
        // messages: the login one exits the app, and the token one calls tokenPastDue, which does
        // nothing unless overridden.
        if (Utils.equalsIgnoreCase("请登录", erReason)) {
            AppUtils.exitApp(getContext(), cd);
        } else if (Utils.equalsIgnoreCase("token 已过期!", erReason)) {
            //token 已过期
            tokenPastDue();
        }
    }

    protected void tokenPastDue() {
    }


}
