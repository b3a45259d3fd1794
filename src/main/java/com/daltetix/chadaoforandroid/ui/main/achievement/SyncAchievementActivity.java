/*
 * Menu screen for the sync features. Five tiles each open a sync screen, a sixth tile opens
 * account binding, and the title's right button opens the sync state settings. A tap on a sync
 * tile first looks for a stored token; with one, goAchieveAction opens the matching screen at
 * once. Without one, the tile id is kept in nowSelId and a confirm dialog appears. Its positive
 * button hands this activity, as an Action, and a BindAccValid to SingleCall, and call() later
 * opens the remembered tile.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.main.SyncAchievementStateActivity;
import com.daltetix.chadaoforandroid.ui.main.achievement.action.Action;
import com.daltetix.chadaoforandroid.ui.main.achievement.action.SingleCall;
import com.daltetix.chadaoforandroid.ui.main.achievement.sync.AchieveCollectSyncActivity;
import com.daltetix.chadaoforandroid.ui.main.achievement.sync.AllotSyncActivity;
import com.daltetix.chadaoforandroid.ui.main.achievement.valid.BindAccValid;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.widget.layout.XUIFrameLayout;

import java.util.Arrays;
import java.util.List;

public class SyncAchievementActivity extends BaseCreatorDialogActivity implements Action {

  @BindView(R.id.linear1) XUIFrameLayout linear1;
  @BindView(R.id.linear2) XUIFrameLayout linear2;
  @BindView(R.id.linear3) XUIFrameLayout linear3;
  @BindView(R.id.linear4) XUIFrameLayout linear4;
  @BindView(R.id.linear5) XUIFrameLayout linear5;
  @BindView(R.id.achieve_account_man) XUIFrameLayout achieveAccountMan;

  /**
   * Id of the tile tapped while no token was stored, and -1 until then; call() with -1 matches no
   * case, so nothing opens.
   */
  private int nowSelId = -1;

  /**
   * Only these tile ids lead to sync screens; initClick ignores any id other than these and the
   * account button.
   */
  private final List<Integer> ids = Arrays.asList(R.id.linear1, R.id.linear2, R.id.linear3, R.id.linear4, R.id.linear5);

  @Override
  protected int getActTitle() {
    return R.string.str_achieve_index_title;
  }

  @Override
  protected int getRightTitle() {
    return R.string.setting_title;
  }

  @Override
  protected void clickTvRight() {
    super.clickTvRight();
    SyncAchievementStateActivity.startAction(this);
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {
  }

  @Override
  public BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected void innerClickListener() {
    linear1.setOnClickListener(this);
    linear2.setOnClickListener(this);
    linear3.setOnClickListener(this);
    linear4.setOnClickListener(this);
    linear5.setOnClickListener(this);
    achieveAccountMan.setOnClickListener(this);
  }

  @Override
  protected void initClick(View v) {
    // SingleCall is reset at the start of every handled tap, and again in onDestroy.
    SingleCall.getInstance().clear();
    if (v.getId() == R.id.achieve_account_man) {
      SyncAchieveBindActivity.startAction(getContext());
    } else {
      if (!ids.contains(v.getId())) {
        return;
      }
      // TextUtils.isEmpty treats both null and "" as no token, so either case goes through the
      // bind dialog instead of opening the screen.
      if (TextUtils.isEmpty(MmkvUtil.getToken())) {
        nowSelId = v.getId();
        bindAchieveDialog();
        return;
      }
      goAchieveAction(v.getId());
    }
  }

  /**
   * Maps a tile id to its screen; tiles 3 and 4 share InOutInventoryActivity and differ only by
   * the mode argument, 1 or 2.
   */
  private void goAchieveAction(int id) {
    switch (id) {
      case R.id.linear1:
        AchieveCollectSyncActivity.startAction(getContext());
        break;
      case R.id.linear2:
        AllotSyncActivity.startAction(getContext());
        break;
      case R.id.linear3:
        InOutInventoryActivity.startAction(getContext(), 1);
        break;
      case R.id.linear4:
        InOutInventoryActivity.startAction(getContext(), 2);
        break;
      case R.id.linear5:
        CheckSyncActivity.startAction(getContext());
        break;
    }
  }

  private void bindAchieveDialog() {
    new IOSDialog(getContext()).builder()
            .setMsg("请提交门店宝的账号及密码")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定", v -> {
              // Queues this activity as the action and a BindAccValid as the validator, then runs
              // them; an outside touch does not dismiss this dialog.
              SingleCall.getInstance()
                      .addAction(this)
                      .addValid(new BindAccValid(this))
                      .doCall();
            })
            .setCanceledOnTouchOutside(false)
            .show();
  }

  /**
   * Runs through SingleCall and opens the tile remembered in nowSelId rather than a passed id.
   */
  @Override
  public void call() {
    goAchieveAction(nowSelId);
  }

  @Override
  public Object layoutContain() {
    return R.layout.activity_sync_achievement;
  }


  @Override
  protected void onDestroy() {
    SingleCall.getInstance().clear();
    super.onDestroy();
  }

  public static void startAction(Context context) {
    ActivityCompat.startActivity(context, new Intent(context, SyncAchievementActivity.class), null);
  }
}
