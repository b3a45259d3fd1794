/*
 * Serves as the company management menu: each row opens another screen, and two rows choose their
 * screen from state fetched when the activity starts. initData requests the data once.
 * onCompanyManSuccess stores the grade id and the entity review state, and onMessageEvent later
 * patches those same two fields from EventBus messages, so the routing changes without another
 * request. The remaining rows always open the same screen.
 */
package com.daltetix.chadaoforandroid.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.annotation.BindEventBus;
import com.daltetix.chadaoforandroid.bean.CompanyManagerObj;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.model.mine.firm.CompanyManModel;
import com.daltetix.chadaoforandroid.presenter.mine.firm.CompanyManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.main.member.MemberManagerActivity;
import com.daltetix.chadaoforandroid.ui.me.ComGoodManActivity;
import com.daltetix.chadaoforandroid.ui.mine.entity.CompanyEntityActivity;
import com.daltetix.chadaoforandroid.ui.mine.entity.EntityFailActivity;
import com.daltetix.chadaoforandroid.ui.mine.entity.EntityIngActivity;
import com.daltetix.chadaoforandroid.ui.mine.permission.FirmPreActivity;
import com.daltetix.chadaoforandroid.ui.mine.vip.ConfirmBuyVipActivity;
import com.daltetix.chadaoforandroid.ui.mine.vip.VipAuthSuccessActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.company.firm.ICompanyManView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业管理
 */
@BindEventBus
public class CompanyManActivity extends BaseCreatorDialogActivity<CompanyManPresenter> implements ICompanyManView {

  @BindView(R.id.tvCompanyName)           TextView    tvCompanyName;
  @BindView(R.id.tvCompanyEntity)         TextView    tvCompanyEntity;
  @BindView(R.id.tvCompanyVip)            TextView    tvCompanyVip;
  @BindView(R.id.tvCompanyStaffManage)    TextView    tvCompanyStaffManage;
  @BindView(R.id.tvCompanyInsiderManage)  TextView    tvCompanyInsiderManage;
  @BindView(R.id.tvCompanyGoodsManage)    TextView    tvCompanyGoodsManage;
  @BindView(R.id.tvCompanyPermission)     TextView    tvCompanyPermission;
  @BindView(R.id.tvDismissCompany)        TextView    tvDismissCompany;

  /**
   * Grade id from the server; it stays 0 until the response arrives, which routes the VIP row to
   * the purchase screen.
   */
  private int gradeId;
  /**
   * Entity review state as a string code; it is compared by TextUtils.equals, so a null value
   * matches none of the listed codes.
   */
  private String pendingState;

  @Override
  protected void initData () {
    sendNet();
  }

  private void sendNet () {
    presenter.sendNet(getNetTag());
  }

  @Override
  public void onCompanyManSuccess (CompanyManagerObj manager) {
    // Only the grade and the review state are taken from the response; they feed the VIP and
    // entity branches of initClick.
    gradeId = manager.grade_id;
    pendingState = manager.c_pending_state;
  }

  @Override
  protected void innerClickListener () {
    tvCompanyName.setOnClickListener(this);
    tvCompanyEntity.setOnClickListener(this);
    tvCompanyVip.setOnClickListener(this);
    tvCompanyStaffManage.setOnClickListener(this);
    tvCompanyInsiderManage.setOnClickListener(this);
    tvCompanyGoodsManage.setOnClickListener(this);
    tvCompanyPermission.setOnClickListener(this);
    tvDismissCompany.setOnClickListener(this);
  }

  @Override
  protected void initClick (View view) {
    switch (view.getId()) {
      case R.id.tvCompanyName:
        CompanyInfoActivity.startAction(getContext());
        break;
      case R.id.tvCompanyEntity:
        // When Utils.isEmpty reports the state empty, the click does nothing.
        if (!Utils.isEmpty(pendingState)) {
          if (TextUtils.equals("0", pendingState)) {
            // State "0" and any code not matched below both open CompanyEntityActivity, passing
            // the state and two empty strings.
            CompanyEntityActivity.startAction(getActivity(), pendingState, "", "");
          } else if (TextUtils.equals("10", pendingState)) {
            //实体信息-审核中
            EntityIngActivity.startAction(getContext());
          } else if (TextUtils.equals("11", pendingState)) {
            //实体信息被拒绝，再次填写
            EntityFailActivity.startAction(getContext(), pendingState);
          } else {
            CompanyEntityActivity.startAction(getActivity(), pendingState, "", "");
          }
        }
        break;
      case R.id.tvCompanyVip:
        // Grades 0, 1 and 2 open the purchase page with argument 1; any other grade, such as the 3
        // set after payment, opens the success page.
        if(gradeId == 2 || gradeId == 1 || gradeId == 0) {
          BuyVipIndexActivity.startAction(getContext(), 1);
        } else {
          VipAuthSuccessActivity.startAction(getContext());
        }
        break;
      case R.id.tvCompanyStaffManage:
        StaffFirmManActivity.startAction(getContext());
        break;
      case R.id.tvCompanyInsiderManage:
        MemberManagerActivity.startAction(getContext(), 1);
        break;
      case R.id.tvCompanyGoodsManage:
        ComGoodManActivity.startAction(getContext());
        break;
      case R.id.tvCompanyPermission:
        FirmPreActivity.startAction(getContext());
        break;
      case R.id.tvDismissCompany:
        CancelFirmActivity.startAction(getContext());
        break;
      default:
        break;
    }
  }

  @Override
  protected void initView () {

  }

  @Override
  protected int getActTitle () {
    return R.string.str_company_man_title;
  }

  @Override
  public Object layoutContain () {
    return R.layout.activity_company_man;
  }

  @Override
  public CompanyManPresenter initPresenter () {
    return new CompanyManPresenter(getContext(), this, new CompanyManModel());
  }

  public static void startAction (Context context) {
    ActivityCompat.startActivity(context, new Intent(context, CompanyManActivity.class), null);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent (MsgEvent event) {
    // Code 2 moves the state to "10", so the next entity click opens EntityIngActivity without
    // refetching.
    if(event.getCode() == 2) {
      pendingState = "10";
    }
    // After payment the grade becomes 3, which is outside 0 to 2, so the VIP row then opens
    // VipAuthSuccessActivity.
    if(event.getCode() == ConfirmBuyVipActivity.PAY_SUCCESS_CODE) {
      gradeId = 3;
    }
  }
}
