/*
 * Base fragment that builds its root view from `setLayout`, which may return a layout resource id
 * or a ready View. It binds ButterKnife views and registers with EventBus when the class carries
 * BindEventBus. It also creates a NetDialog loading indicator, then the presenter, before
 * `onBindView`, `initInnerView` and `initData` run in that order. Shared toolbar ids get click
 * handling that routes to overridable hooks. `onDestroyView` undoes the binding, the EventBus
 * registration and the presenter, and `onDestroy` clears the disposables.
 */
package com.daltetix.chadaoforandroid.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.annotation.BindEventBus;
import com.daltetix.chadaoforandroid.dialog.NetDialog;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.utils.AppUtils;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements View.OnClickListener {
    private Context mContext;
    private Unbinder unbinder = null;
    public abstract Object setLayout();
    public abstract void onBindView(Bundle savedInstanceState, Unbinder unbinder);
    /**
     * The simple class name, used as the request tag returned by `getNetTag`.
     */
    private final String NET_TAG = this.getClass().getSimpleName();
    private NetDialog mDialog;
    protected T presenter;
    /**
     * Holds subscriptions for this fragment. They are cleared in `onDestroy`, and the same
     * container is passed to `AppUtils.exitApp` on a login failure.
     */
    protected final CompositeDisposable cd = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is stored here, so `initDialog` in `onCreateView` depends on `onCreate`
        // having run first.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root;

        // `setLayout` is called again for each check and for the cast, so it should return the
        // same kind of value every time. Any value other than an Integer or a View throws
        // ClassCastException.
        if (setLayout() instanceof Integer) {
            int layoutRes = (int) setLayout();
            root = inflater.inflate(layoutRes, container, false);
        } else if (setLayout() instanceof View) {
            root = (View) setLayout();
        } else {
            throw new ClassCastException("view must is a int or view！！");
        }
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
        // The dialog and the presenter are created before `onBindView`, so subclasses can use both
        // there. The unbinder is kept for `onDestroyView`.
        mDialog = initDialog();
        presenter = initPresenter();

        onBindView(savedInstanceState, unbinder = ButterKnife.bind(this, root));
        initInnerView(root);
        initData();
        return root;
    }

    private NetDialog initDialog() {
        return NetDialog.creator(mContext);
    }

    protected T initPresenter() {
        return null;
    }

    protected void initInnerView(View root) {
        AppCompatImageView ivCenter = root.findViewById(R.id.ivToolbarIv);
        AppCompatTextView tvCenter = root.findViewById(R.id.toolbarTitle);
        AppCompatTextView tvRight = root.findViewById(R.id.tvActRightTitle);
        View back = root.findViewById(R.id.back);
        // Only a positive title id is applied, and the default of -1 leaves the title text
        // unchanged.
        if (tvCenter != null && getActTitle() > 0) tvCenter.setText(getActTitle());
        // An image id of 0 leaves the icon as it is and a negative one hides it, so the default -1
        // hides the icon. A positive id is shown and made clickable.
        if (ivCenter != null && getImageRes() != 0) {
            if (getImageRes() < 0) ivCenter.setVisibility(View.GONE);
            else {
                ivCenter.setImageResource(getImageRes());
                ivCenter.setOnClickListener(this);
            }
        }
        if (back != null) {
            back.setOnClickListener(this);
        }
        if (tvRight != null) {
            tvRight.setOnClickListener(this);
        }
        innerListener();
    }

    protected int getActTitle() {
        return -1;
    }

    protected int getImageRes() {
        return -1;
    }

    protected abstract void initData();

    protected void innerListener() {

    }

    public Context getProxyActivity() {
        return mContext;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) presenter.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each toolbar id goes to its own hook, and `initClick` then runs for every click, those
        // on toolbar views included.
        if (v.getId() == R.id.ivToolbarIv) toolbarRightIconClick();
        if (v.getId() == R.id.back) backFrag();
        if (v.getId() == R.id.tvActRightTitle) toolbarRightTvClick();
        initClick(v);
    }

    protected void toolbarRightIconClick() {

    }

    protected void toolbarRightTvClick() {

    }

    protected void backFrag() {

    }

    /**
     * 获取网络请求标记
     *
     * @return 当前 Fragment 类名
     */
    @SuppressWarnings("unused")
    public String getNetTag() {
        return NET_TAG;
    }

    @SuppressWarnings("unused")
    public String getNetTag(String subTag) {
        // Joins the subtag directly onto the class name, with no separator.
        return NET_TAG + subTag;
    }

    /**
     * 显示网络加载条
     */
    public void showLoading() {
        // The isShowing checks keep repeated calls from showing or cancelling the dialog twice.
        if (mDialog != null && !mDialog.isShowing()) mDialog.show();
    }

    /**
     * 关闭网络加载条
     */
    public void hideLoading() {
        if (mDialog != null && mDialog.isShowing()) mDialog.cancel();
    }

    /**
     * 网络请求异常
     */
    public void onError(Throwable throwable) {
        LogUtil.loge(throwable);
        // Every error is logged, but only an UnknownHostException also shows the host error toast.
        if (throwable instanceof UnknownHostException)
            XToastUtils.error(Utils.getStr(R.string.net_error_host));
    }

    /**
     * 网络请求失败
     */
    public void onFail(String message) {
        parseFail(message);
        // The warning toast from `parseFail` shows first. Then a message equal to "请登录", ignoring
        // case, exits the app.
        if (Utils.equalsIgnoreCase("请登录", message)) {
            AppUtils.exitApp(getContext(), cd);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // CompositeDisposable.clear disposes every held subscription and leaves the container
        // usable.
        cd.clear();
    }

    protected void parseFail(String message) {
        XToastUtils.warning(message);
    }

    protected void initClick(View v) {

    }
}
