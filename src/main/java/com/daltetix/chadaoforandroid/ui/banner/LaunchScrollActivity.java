/*
 * Guide screen built as a non-looping ConvenientBanner of four drawable pages with no indicator
 * dots. Tapping the last page clears the isFirst flag, asks AccountManager whether a user is
 * signed in, and opens MainActivity or LoginActivity before finishing. layoutContain builds the
 * banner in code, so BaseActivity sets it as the content view before initView and initData use it.
 * The screen has no presenter and no loading dialog.
 */
package com.daltetix.chadaoforandroid.ui.banner;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.dialog.NetDialog;
import com.daltetix.chadaoforandroid.listener.LauncherTask;
import com.daltetix.chadaoforandroid.manager.account.AccountManager;
import com.daltetix.chadaoforandroid.manager.account.IUserChecker;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseNoCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.login.LoginActivity;
import com.daltetix.chadaoforandroid.ui.main.MainActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

import java.util.Arrays;
import java.util.List;

/**
 * @purpose:app 的引导页面
 */
public class LaunchScrollActivity extends BaseNoCreatorDialogActivity implements OnItemClickListener {

    private ConvenientBanner<Integer> mBanner;
    /**
     * Sets the page order, and its size decides which tap counts as the last page.
     */
    private List<Integer> images = Arrays.asList(
            R.drawable.guide_one,
            R.drawable.guide_two,
            R.drawable.guide_three,
            R.drawable.guide_four);

    @Override
    protected void initView() {
        setStatusHideDarkModel(mBanner);
    }

    @Override
    protected void initData() {
        //初始化引导页视图列表
        mBanner.setPages(new ViewHolderCreator(), images)
                .setPointViewVisible(false)
                .setCanLoop(false)
                .setOnItemClickListener(this);
    }

    @Override
    public Object layoutContain() {
        // Each call replaces mBanner. BaseActivity's onCreate evaluates layoutContain up to three
        // times and sets the View from the last call as content, and mBanner then holds that same
        // View.
        mBanner = new ConvenientBanner<>(this);
        return mBanner;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initClick(View view) {

    }

    @Override
    public void onItemClick(int position) {
        //如果点击的是最后一个
        if (position == images.size() - 1) {
            // The flag is cleared before the account check, so it is stored whichever screen
            // follows.
            MmkvUtil.saveBool("isFirst", false);
            //根据登录状态跳转页面
            AccountManager.checkAccount(new IUserChecker() {
                @Override
                public void onSignIn() {
                    launcherFinish(LauncherTask.SIGN_IN);
                }

                @Override
                public void onNoSignIn() {
                    launcherFinish(LauncherTask.NO_SIGN_IN);
                }
            });
        }
    }

    private void launcherFinish(LauncherTask task) {
        // Any other task value starts no activity but still reaches finish below.
        switch (task) {
            case SIGN_IN:
                ActivityCompat.startActivity(mContext, new Intent(mContext, MainActivity.class), null);
                break;
            case NO_SIGN_IN:
                ActivityCompat.startActivity(mContext, new Intent(mContext, LoginActivity.class), null);
                break;

            default:
                break;
        }
        //销毁当前页面
        finish();
    }

    @Override
    protected NetDialog createDialog() {
        return null;
    }
}
