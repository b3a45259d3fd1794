/*
 * Shows one member's profile and lets staff act on that member. A caller launches it through one
 * of the static starters, which pack the shop id, flag, tag, avatar, member id and list position
 * as extras. initData reads them back, picks which avatar view to show, and on the first pre-draw
 * pass releases the postponed enter transition and asks the presenter for the member's details.
 * onMemDetailSuccess fills the views and stores the grade id and a MemberListBean that the
 * recharge and exchange screens receive. The action sheet and the buttons open related screens,
 * onActivityResult refreshes the view when they report back, and a confirmed delete returns the
 * list position to the caller and closes.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.MemberDetailObj;
import com.daltetix.chadaoforandroid.bean.MemberInfoObj;
import com.daltetix.chadaoforandroid.bean.MemberListBean;
import com.daltetix.chadaoforandroid.dialog.ActionSheetDialog;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.member.MemDetailModel;
import com.daltetix.chadaoforandroid.presenter.main.member.MemDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.BillIndexActivity;
import com.daltetix.chadaoforandroid.ui.statistic.DeriveActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.member.IMemberDetailView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 会员详情界面
 */
public class MemberDetailActivity extends BaseCreatorDialogActivity
    <MemDetailPresenter> implements IMemberDetailView {
  /**
   * Request code used when this screen is launched for a result, and the request code that every
   * branch of onActivityResult checks for.
   */
  public static final int REQUEST_CODE = 1;

  /**
   * Result code sent back after a successful delete; onActivityResult also treats it as "edited,
   * reload everything".
   */
  public static final int RESULT_CODE = 2;

  /**
   * Round avatar, shown unless the launcher passed the tag "1".
   */
  @BindView(R.id.civMemberDetailPic)
  CircleImageView civMemberDetailPic;

  /**
   * 会员名称
   */
  @BindView(R.id.tvMemberDetailName)
  TextView tvMemberDetailName;

  /**
   * 会员等级
   */
  @BindView(R.id.tvMemberDetailGrade)
  TextView tvMemberDetailGrade;

  /**
   * Square avatar, shown only when the launcher passed the tag "1"; both avatar views are loaded
   * with the same image either way.
   */
  @BindView(R.id.civMemberDetailPics)
  ImageView civMemberDetailPics;

  /**
   * 积分
   */
  @BindView(R.id.tvMemberDetailIntegral)
  TextView tvMemberDetailIntegral;

  /**
   * 累计消费
   */
  @BindView(R.id.tvMemberDetailConsume)
  TextView tvMemberDetailConsume;

  /**
   * 储值
   */
  @BindView(R.id.tvMemberDetailStoredValue)
  TextView tvMemberDetailStoredValue;

  /**
   * 卡号
   */
  @BindView(R.id.tvMemberDetailCards)
  TextView tvMemberDetailCards;

  /**
   * 手机号码
   */
  @BindView(R.id.tvMemberDetailPhone)
  TextView tvMemberDetailPhone;

  /**
   * 商户名称
   */
  @BindView(R.id.tvMemberStoreName)
  TextView tvMemberStoreName;

  /**
   * 商户名称总布局
   */
  @BindView(R.id.llMemberStoreName)
  LinearLayout llMemberStoreName;

  /**
   * 备注
   */
  @BindView(R.id.tvMemberDetailRemark)
  TextView tvMemberDetailRemark;

  /**
   * 标签
   */
  @BindView(R.id.tvMemberDetailTag)
  TextView tvMemberDetailTag;

  /**
   * 性别
   */
  @BindView(R.id.tvMemberDetailGender)
  TextView tvMemberDetailGender;

  /**
   * 生日
   */
  @BindView(R.id.tvMemberDetailBir)
  TextView tvMemberDetailBir;

  /**
   * 家庭住址
   */
  @BindView(R.id.tvMemberDetailAddress)
  TextView tvMemberDetailAddress;

  /**
   * 微信
   */
  @BindView(R.id.tvMemberDetailWX)
  TextView tvMemberDetailWX;

  /**
   * qq
   */
  @BindView(R.id.tvMemberDetailQQ)
  TextView tvMemberDetailQQ;

  /**
   * 支付宝
   */
  @BindView(R.id.tvMemberDetailAliCard)
  TextView tvMemberDetailAliCard;

  /**
   * 邮箱
   */
  @BindView(R.id.tvMemberDetailEmail)
  TextView tvMemberDetailEmail;

  /**
   * 注册会员时间
   */
  @BindView(R.id.tvMemberDetailTime)
  TextView tvMemberDetailTime;
  /**
   * 滚动视图
   */
  @BindView(R.id.member_scroll)
  ScrollView memberScroll;
  /**
   * 收款的按钮
   */
  @BindView(R.id.tvReceMemInfo)
  TextView tvReceMemInfo;
  /**
   * 会员充值按钮
   */
  @BindView(R.id.tvRechargeMemInfo)
  TextView tvRechargeMemInfo;
  /**
   * 积分兑换
   */
  @BindView(R.id.tvDeatilCredEx)
  TextView tvDeatilCredEx;
  /**
   * 开卡员工
   */
  @BindView(R.id.tvCardStaff)
  TextView tvCardStaff;
  /**
   * 来店方式
   */
  @BindView(R.id.tvGoStoreWay)
  TextView tvGoStoreWay;

  /**
   * Extra keys for the avatar and member id, shared by the starters and initData; the other extras
   * use inline literal keys that must match on both sides.
   */
  private final static String AVATAR = "avatar";
  private final static String SORSERID = "sorserid";
  /**
   * Action sheet behind the right title icon, built on the first tap and reused after that.
   */
  private ActionSheetDialog mDialog;

  /**
   * Shop the requests run against: the locally stored shop id when mFlag is 0, otherwise the one
   * passed by the launcher.
   */
  private String mShopId;

  /**
   * Avatar as passed by the launcher; it is reused for the edit screen and for memberBean and is
   * never replaced from the response.
   */
  private String mAvatar;

  /**
   * 是否是总部会员
   */
  private int mFlag;

  /**
   * 会员id
   */
  private String mSorserId;
  /**
   * 会员信息
   */
  private MemberListBean memberBean;
  /**
   * 列表的位置 用于删除
   */
  private int mPosition;
  /**
   * 等级id
   */
  private String mGradeId;

  /**
   * Launches with REQUEST_CODE so that the deletion result reaches the caller's onActivityResult.
   * The context must be an AppCompatActivity or the cast throws ClassCastException. No tag extra
   * is written, so initData reads null and shows the round avatar.
   */
  public static void startActivityForResult(Context context, View view, String shopId, int flag,
                                            String avatar,
                                            String sorser_id, int position) {
    Intent intent = new Intent(context, MemberDetailActivity.class);
    intent.putExtra("flag", flag);
    intent.putExtra("shop_id", shopId);
    intent.putExtra(AVATAR, avatar);
    intent.putExtra(SORSERID, sorser_id);
    intent.putExtra("position", position);
    ActivityCompat.startActivityForResult((AppCompatActivity) context, intent, REQUEST_CODE, null);
  }

  /**
   * Same as the overload above but also passes the tag; only the exact string "1" switches to the
   * square avatar.
   */
  public static void startActivityForResult(Context context, String shopId, int flag,
                                            String tag,
                                            String avatar,
                                            String sorser_id, int position) {
    Intent intent = new Intent(context, MemberDetailActivity.class);
    intent.putExtra("flag", flag);
    intent.putExtra("tag", tag);
    intent.putExtra("shop_id", shopId);
    intent.putExtra(AVATAR, avatar);
    intent.putExtra(SORSERID, sorser_id);
    intent.putExtra("position", position);
    ActivityCompat.startActivityForResult((AppCompatActivity) context, intent, REQUEST_CODE, null);
  }

  /**
   * Starts without a result, so after a deletion here the screen still finishes but no caller
   * receives the position.
   */
  public static void startActivity(Context context, String shopId, int flag,
                                   String tag,
                                   String avatar,
                                   String sorser_id, int position) {
    Intent intent = new Intent(context, MemberDetailActivity.class);
    intent.putExtra("flag", flag);
    intent.putExtra("tag", tag);
    intent.putExtra("shop_id", shopId);
    intent.putExtra(AVATAR, avatar);
    intent.putExtra(SORSERID, sorser_id);
    intent.putExtra("position", position);
    ActivityCompat.startActivity(context, intent, null);
  }

  @Override
  protected int getActTitle() {
    return R.string.member_detail_title;
  }

  @Override
  protected void initData() {
    Intent intent = getIntent();
    mAvatar = intent.getStringExtra(AVATAR);
    // A missing flag defaults to 0, which selects the locally stored shop id and hides the
    // store-name row.
    mFlag = intent.getIntExtra("flag", 0);
    mSorserId = intent.getStringExtra(SORSERID);
    String tag = intent.getStringExtra("tag");
    mPosition = intent.getIntExtra("position", 0);
    // TextUtils.equals accepts null, so a missing tag falls through to the round avatar.
    if (TextUtils.equals("1", tag)) {
      civMemberDetailPics.setVisibility(View.VISIBLE);
    } else {
      civMemberDetailPic.setVisibility(View.VISIBLE);
    }
    // Both image views get the avatar with DiskCacheStrategy.NONE and person_pic passed in, so
    // whichever view is visible already shows the picture.
    GlideUtil.glideErrorLoader(getActivity(), mAvatar, R.drawable.person_pic, false,
        DiskCacheStrategy.NONE, civMemberDetailPic);
    GlideUtil.glideErrorLoader(getActivity(), mAvatar, R.drawable.person_pic, false,
        DiskCacheStrategy.NONE, civMemberDetailPics);
    // Flag 0 reads the shop from local MMKV storage; any other value uses the launcher's shop_id
    // extra.
    mShopId = mFlag == 0 ? MmkvUtil.getShopId() : intent.getStringExtra("shop_id");
    // The store row is visible for any non-zero flag, but its text is filled only when the flag is
    // exactly 1.
    llMemberStoreName.setVisibility(mFlag == 0 ? View.GONE : View.VISIBLE);

    // The navigation bar colour and the postponed shared-element transition both need API 21 or
    // above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setNavigationBarColor(Utils.getColor(R.color.eee));
      // Holds the enter transition until the layout has been measured, so the avatar animates to
      // its final position.
      postponeEnterTransition();
    }
    // The listener runs once: it removes itself on the first pre-draw, starts the held transition
    // and only then fires the request, so loading begins after the first layout pass.
    civMemberDetailPic.getViewTreeObserver()
        .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
          @Override
          public boolean onPreDraw() {
            civMemberDetailPic.getViewTreeObserver().removeOnPreDrawListener(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
              startPostponedEnterTransition();
            }
            sendNet();
            // Returning true lets this first frame draw.
            return true;
          }
        });
  }

  /**
   * 真正的网络请求
   */
  private void sendNet() {
    // 发起网络请求
    presenter.sendNetMemInfo(getNetTag(), mShopId, mSorserId);
  }

  @Override
  protected void initView() {

  }

  /**
   * 网络请求结果
   */
  @Override
  public void onMemDetailSuccess(MemberDetailObj memberInfoObjs) {
    // The response wraps the member in sors_member_info; the grade id is kept for the change-grade
    // item in the action sheet.
    MemberInfoObj memberInfoObj = memberInfoObjs.sors_member_info;
    mGradeId = memberInfoObj.grade_id;
    Utils.setData(tvMemberDetailName, memberInfoObj.member_name);
    Utils.setData(tvMemberDetailGrade, memberInfoObj.grade_name);
    Utils.setData(tvMemberDetailCards, memberInfoObj.card);
    Utils.setData(tvMemberDetailPhone, memberInfoObj.phone);
    if (mFlag == 1) {
      Utils.setData(tvMemberStoreName, memberInfoObj.sors_name);
    }
    Utils.setData(tvMemberDetailRemark, memberInfoObj.remark);
    Utils.setData(tvMemberDetailTag, memberInfoObj.tag_name);
    Utils.setData(tvMemberDetailGender, memberInfoObj.sex);
    Utils.setData(tvMemberDetailBir, memberInfoObj.birthday);
    Utils.setData(tvMemberDetailAddress, memberInfoObj.address);
    Utils.setData(tvMemberDetailWX, memberInfoObj.weixin);
    Utils.setData(tvMemberDetailQQ, memberInfoObj.qq);
    Utils.setData(tvMemberDetailAliCard, memberInfoObj.alipay);
    Utils.setData(tvMemberDetailEmail, memberInfoObj.email);
    Utils.setData(tvMemberDetailTime, memberInfoObj.add_time);
    // The number and its caption are joined with a newline so the value sits above its label, for
    // example 120 becomes "120" over "积分".
    Utils.setData(tvMemberDetailIntegral, memberInfoObj.integral + "\n积分");
    // total_money arrives as a string, is parsed to a double and formatted by
    // NumberUtil.getCurrency before the caption is appended.
    Utils.setData(tvMemberDetailConsume,
        NumberUtil.getCurrency((Double.parseDouble(memberInfoObj.total_money))) + "\n累计消费");
    Utils.setData(tvMemberDetailStoredValue, memberInfoObj.balance + "\n储值");
    // A null or empty staff name or visit way shows "无" instead of a blank.
    tvCardStaff.setText(TextUtils.isEmpty(memberInfoObj.shoper_name) ? "无" :
        memberInfoObj.shoper_name);
    tvGoStoreWay.setText(!TextUtils.isEmpty(memberInfoObj.way) ? memberInfoObj.way : "无");
    // memberBean is built only here, so it stays null until the first successful load.
    parseMemberInfo(memberInfoObj);

  }


  /**
   * 解析成跳转界面需要的会员信息
   */
  public void parseMemberInfo(MemberInfoObj memberInfoObj) {
    // Copies only the fields the recharge and exchange screens receive; the member id and avatar
    // come from the intent rather than the response.
    MemberListBean bean = new MemberListBean();
    bean.sorser_id = mSorserId;
    bean.member_name = memberInfoObj.member_name;
    bean.cards = memberInfoObj.cards;
    bean.card = memberInfoObj.card;
    bean.integral = memberInfoObj.integral;
    bean.phone = memberInfoObj.phone;
    bean.avatar = mAvatar;
    bean.balance = memberInfoObj.balance;
    memberBean = bean;
  }

  /**
   * 删除会员成功
   */
  @Override
  public void onDelMemberSuccess(String main) {
    // Returns the list position under RESULT_CODE so that the caller can drop that row, then
    // closes.
    XToastUtils.success(R.string.del_suc);
    Intent intent = new Intent();
    intent.putExtra("position", mPosition);
    setResult(RESULT_CODE, intent);
    finish();
  }

  @Override
  protected void innerClickListener() {
    // Only these six views route taps to initClick; the other rows are display-only.
    tvReceMemInfo.setOnClickListener(this);
    tvRechargeMemInfo.setOnClickListener(this);
    tvDeatilCredEx.setOnClickListener(this);
    tvMemberDetailIntegral.setOnClickListener(this);
    tvMemberDetailConsume.setOnClickListener(this);
    tvMemberDetailStoredValue.setOnClickListener(this);
  }

  @Override
  protected void initClick(View v) {
    // The integral, consume and stored-value tiles open their screens with the member id alone,
    // while recharge and exchange pass memberBean from the last load.
    switch (v.getId()) {
      case R.id.tvDeatilCredEx:
        // 跳转积分兑换界面
        IntegralConvertActivity.startAction(getContext(), memberBean);
        break;
      case R.id.tvMemberDetailConsume:
        // 跳转到消费界面
        ExpenseRecordActivity.startAction(getContext(), mSorserId);
        break;
      case R.id.tvMemberDetailIntegral:
        // 跳转积分记录列表
        IntegralRecordActivity.startAction(getContext(), mSorserId);
        break;
      case R.id.tvMemberDetailStoredValue:
        // 跳储值详情
        StoreValueActivity.startAction(getContext(), mSorserId);
        break;
      case R.id.tvReceMemInfo:
        // 判断是否是员工
        toRecMoney();
        break;
      case R.id.tvRechargeMemInfo:
        // 跳转会员储值界面
        PetCardRechargeActivity.startAction(getContext(), memberBean);
        break;
    }
  }

  /**
   * 去收款 判断是否是员工
   */
  private void toRecMoney() {
    // Whether the current user may take payments is read from MMKV under "is_shoper".
    String isShoper = MmkvUtil.gainStr("is_shoper");
    // A missing or empty value ends the tap silently, with no message.
    if (StringUtils.isEmpty(isShoper)) {
      return;
    }
    // Only "1" opens billing; any other non-empty value shows the error toast.
    if (TextUtils.equals("1", isShoper)) {
      BillIndexActivity.startAction(getContext());
    } else {
      XToastUtils.error(Utils.getStr(R.string.str_rec_error));
    }
  }

  @Override
  protected void backClick() {
    // Reverses the shared-element transition rather than closing abruptly.
    ActivityCompat.finishAfterTransition(getActivity());
  }

  @Override
  protected int getRightImSource() {
    return R.drawable.classify;
  }

  @Override
  protected void clickIvRight() {
    showBottom();
  }

  private void showBottom() {
    // The handlers read the fields when tapped, so a grade id updated later by onActivityResult is
    // the one passed to ChangeGradeActivity.
    if (mDialog == null) {
      mDialog =
          new ActionSheetDialog(getContext()).builder().setCanceledOnTouchOutside(false).addSheetItem(
          "编辑会员",
          ActionSheetDialog.SheetItemColor.Blue, which -> {
            // The edit screen gets the current ids and flag; its result comes back through
            // onActivityResult.
            EditMemActivity.startActionForResult(getActivity(), mSorserId, mAvatar, mShopId,
                mFlag);
          }).addSheetItem("导出账单", ActionSheetDialog.SheetItemColor.Blue, which -> {
            DeriveActivity.startAction(getContext(), 3, "9",
                mSorserId);
          }).addSheetItem("修改积分", ActionSheetDialog.SheetItemColor.Blue, which -> {
            ModifyIntegralActivity.startActionForResult(getActivity(), mSorserId,
                1);
          }).addSheetItem("修改等级", ActionSheetDialog.SheetItemColor.Blue, which -> {
            ChangeGradeActivity.startActionForResult(getActivity(),
                mSorserId, mGradeId, 1);
          }).addSheetItem("删除会员",
          ActionSheetDialog.SheetItemColor.Blue, which -> this.showDelMemberDialog());
    }
    mDialog.show();
  }

  /**
   * 显示删除会员的dialog
   */
  private void showDelMemberDialog() {
    // The confirmation can't be dismissed with back; only "确认" sends the delete request, whose
    // success arrives in onDelMemberSuccess.
    new IOSDialog(getContext()).builder().setTitle("删除会员")
        .setMsg("删除后不可恢复，且不能再作废该会员的订单，确认删除？")
        .setCancelable(false).setNegativeButton("取消", null)
        .setPositiveButton("确认", view -> presenter.sendNetDelMem(getNetTag(), mShopId, mSorserId))
        .show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Each branch is checked on its own and all require request code 1; RESULT_CODE triggers a
    // full reload.
    if (resultCode == MemberDetailActivity.RESULT_CODE && requestCode == MemberDetailActivity.REQUEST_CODE) {
      // 编辑后回来更新界面
      sendNet();
    }
    // -1 is Activity.RESULT_OK; the new grade id and name from the extras are applied directly,
    // without a reload.
    if (resultCode == -1 && requestCode == MemberDetailActivity.REQUEST_CODE) {
      // A null intent returns from the whole method, so the later checks are skipped as well.
      if (data == null) return;
      mGradeId = data.getStringExtra("gra");
      String gra_name = data.getStringExtra("gra_name");
      Utils.setData(tvMemberDetailGrade, gra_name);
    }
    // Result code 17 shows the returned integral right away, then reloads so the other fields
    // match.
    if (resultCode == 17 && requestCode == MemberDetailActivity.REQUEST_CODE) {
      if (data == null) return;
      // A missing integral_number shows 0 until the reload lands.
      int integral_number = data.getIntExtra("integral_number", 0);
      Utils.setData(tvMemberDetailIntegral, integral_number + "\n积分");
      sendNet();
    }


  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The sheet is torn down only if it was ever built.
    if (mDialog != null) {
      mDialog.destroyView();
    }
  }

  @Override
  public Object layoutContain() {
    return R.layout.activity_member_detail;
  }

  @Override
  public MemDetailPresenter initPresenter() {
    // The presenter gets this view and a new model; its results come back through
    // onMemDetailSuccess and onDelMemberSuccess.
    return new MemDetailPresenter(getContext(), this, new MemDetailModel());
  }
}
