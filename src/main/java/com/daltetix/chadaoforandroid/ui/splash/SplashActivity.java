/*
 * Drives the launch screen: on first run it asks for consent through PaDialog, then requests
 * splash data, shows the returned image with a countdown and hands off to the next screen. A
 * stored consent flag decides whether the dialog appears; agreeing saves it, enables app config
 * and sends the request, while cancelling closes the activity. Success loads the image and, once
 * it is ready, starts a one-second Timer whose ticks drive onTimer; request, parse or image
 * failures wait two seconds instead. Every route ends in newPager, which stops the timer, starts
 * the next activity and finishes this one.
 */
package com.daltetix.chadaoforandroid.ui.splash;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.app.TeaApplication;
import com.daltetix.chadaoforandroid.convert.JsonConvert;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.listener.ITimerListener;
import com.daltetix.chadaoforandroid.listener.LauncherTask;
import com.daltetix.chadaoforandroid.manager.account.AccountManager;
import com.daltetix.chadaoforandroid.manager.account.IUserChecker;
import com.daltetix.chadaoforandroid.model.splash.SplashModel;
import com.daltetix.chadaoforandroid.notify.WebViewNotifyHelper;
import com.daltetix.chadaoforandroid.presenter.splash.SplashPresenter;
import com.daltetix.chadaoforandroid.ui.banner.LaunchScrollActivity;
import com.daltetix.chadaoforandroid.ui.base.BaseNoCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.login.LoginActivity;
import com.daltetix.chadaoforandroid.ui.main.MainActivity;
import com.daltetix.chadaoforandroid.utils.BaseTimerTask;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.splash.ISplashView;

import java.text.MessageFormat;
import java.util.Timer;

public class SplashActivity extends BaseNoCreatorDialogActivity<SplashPresenter> implements ISplashView, ITimerListener {
  @BindView(R.id.splash_image)
  AppCompatImageView splashImage;
  @BindView(R.id.splash_tv)
  AppCompatTextView splashTv;

  /**
   * Non-null only while the countdown runs; resetTimer cancels and clears it.
   */
  private Timer mTimer = null;
  /**
   * Seconds shown on the skip label; onTimer decrements it once per tick.
   */
  private int mCount = 3;

  @OnClick(R.id.splash_tv)
  public void jumpNewPage() {
    newPager();
  }

  @Override
  protected void initView() {
    WebViewNotifyHelper.INSTANCE.onStartService(getActivity());
  }

  @Override
  protected void initData() {
    // Defaults to false, so a fresh install sees the consent dialog before any network request is
    // sent.
    if (MmkvUtil.gainBool("is_agree_pa", false)) {
      allowInitConfig();
      presenter.sendNet("splash");
    } else {
      showPaDialog();
    }
  }

  private void showPaDialog() {
    PaDialog dialog = new PaDialog(getActivity());
    dialog.setOnPaResultListener(new PaDialog.OnPaResultListener() {
      @Override
      public void onCancel() {
        MmkvUtil.saveBool("is_agree_pa", false);
        finish();
      }

      @Override
      public void onAgree() {
        MmkvUtil.saveBool("is_agree_pa", true);
        allowInitConfig();
        presenter.sendNet("splash");
      }
    });
    dialog.show();
  }

  /**
   * Stores allow_config and then has the application run its setup, which happens only after
   * consent.
   */
  private void allowInitConfig() {
    MmkvUtil.saveBool("allow_config", true);
    TeaApplication.getInstance().initAllow();
  }

  @Override
  public void onError(Throwable throwable) {
    super.onError(throwable);
    launchError();
  }

  @Override
  protected void parseFail(String result) {
    super.parseFail(result);
    launchError();
  }

  private void launchError() {
    // The Handler binds to the calling thread's looper and runs newPager there after 2000 ms.
    new Handler().postDelayed(this::newPager, 2000);
  }

  @Override
  public void onSuccess(String result) {
    // The image URL is the "image" field of the JSON result; the countdown starts only once the
    // image is ready, so the skip label stays hidden until then.
    GlideUtil.glideListenerLoader(this, JsonConvert.parseStr(result, "image"), false, DiskCacheStrategy.AUTOMATIC, splashImage,
        DrawableTransitionOptions.withCrossFade(),
        new RequestListener() {

          @Override
          public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
            launchError();
            // Returning false lets Glide go on with its own failure handling.
            return false;
          }

          @Override
          public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            // A delay of 0 makes the first tick fire at once.
            mTimer = new Timer();
            BaseTimerTask timerTask = new BaseTimerTask(SplashActivity.this);
            splashTv.setText(MessageFormat.format("{0}S 点击跳过", mCount));
            splashTv.setVisibility(View.VISIBLE);
            mTimer.schedule(timerTask, 0, 1000);
            return false;
          }
        });
  }

  @Override
  public Object layoutContain() {
    return R.layout.activity_splash;
  }

  @Override
  public SplashPresenter initPresenter() {
    SplashModel model = new SplashModel();

    return new SplashPresenter(mContext, this, model);
  }


  @Override
  public void onTimer() {
    // Ticks arrive on the Timer's thread, so label updates are posted to the UI thread. The label
    // shows the value before decrementing: with mCount 3 the ticks show 3, 2, 1, 0, and the fourth
    // tick, about three seconds in, takes mCount to -1 and calls newPager.
    runOnUiThread(() -> {
      // Skips the tick once the bound label has been cleared.
      if (splashTv != null) {
        splashTv.setText(MessageFormat.format("{0}S 点击跳过", this.mCount));
        if (--mCount < 0) {
          newPager();
        }
      }
    });
  }

  private void newPager() {
    // Cancelling first stops further ticks that would otherwise call newPager again.
    resetTimer();

    // isFirst defaults to true, so the scrolling intro opens unless false has been stored.
    if (MmkvUtil.gainBool("isFirst", true)) {
      ActivityCompat.startActivity(this, new Intent(this, LaunchScrollActivity.class), null);
    } else {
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
    // finish runs right after the next screen is requested, whichever branch was taken.
    finish();
  }

  private void resetTimer() {
    if (mTimer != null) {
      mTimer.cancel();
      mTimer = null;
    }
  }

  /**
   * Starts MainActivity for a signed-in user and LoginActivity otherwise; any other value does
   * nothing.
   */
  private void launcherFinish(LauncherTask launcherTask) {
    switch (launcherTask) {
      case SIGN_IN:
        ActivityCompat.startActivity(mContext, new Intent(mContext, MainActivity.class), null);
        break;
      case NO_SIGN_IN:
        ActivityCompat.startActivity(mContext, new Intent(mContext, LoginActivity.class), null);
        break;
      default:
        break;
    }
  }

  /**
   * Left empty so the back key cannot leave the splash screen.
   */
  @Override
  public void onBackPressed() {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Clicks on the skip label go through the bound jumpNewPage instead.
   */
  @Override
  protected void initClick(View view) {

  }
}
