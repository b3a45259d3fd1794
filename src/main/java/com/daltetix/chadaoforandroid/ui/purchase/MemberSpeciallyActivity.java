/*
 * Shows a store's member page and lets a non-member apply to join. The store id and name come from
 * the intent, while the member state and company name come from MMKV storage. When the presenter
 * returns member info, the stored state decides what the ViewStub inflates: "0" gives the
 * application panel, "1" the member details, and any other value neither. Clicks on inflated views
 * reach initClick, which toggles the grade explanation, reopens the form after a rejection or
 * sends the typed reason. A successful submit switches to the pending panel and stores "0".
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.MemberSpeciallyAdapter;
import com.daltetix.chadaoforandroid.bean.MemberInfoBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.purchase.MemberSpeciallyModel;
import com.daltetix.chadaoforandroid.presenter.purchase.MemberSpeciallyPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.IMemberSpeciallyView;
import com.daltetix.chadaoforandroid.widget.listview.NestListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

public class MemberSpeciallyActivity extends BaseCreatorDialogActivity<MemberSpeciallyPresenter>
    implements IMemberSpeciallyView {

  @BindView(R.id.civMemberAvatarPic)
  CircleImageView civMemberAvatarPic;
  @BindView(R.id.tvMemberSpeciallyName)
  TextView tvMemberSpeciallyName;
  @BindView(R.id.viewStub)
  ViewStub viewStub;
  @BindView(R.id.tv_store_name)
  TextView tvStoreName;

  private String storeId;
  /**
   * Root of whichever stub layout was inflated; null until member info arrives.
   */
  private View view;
  /**
   * The views below are found in the inflated stub, so each stays null unless its layout was
   * inflated. The submit, pending and error panels come only from the application layout, and the
   * explanation detail only from the member layout.
   */
  private LinearLayout llSubmitApply;
  private EditText etSubmitReason;
  private LinearLayout llSubmitApplyIng;
  private TextView tvSubmitApplyReasonIng;
  private TextView tvSubmitApplyTimeIng;
  private LinearLayout llSubmitApplyError;
  private LinearLayout llLookMemberExplainDetail;
  /**
   * Member state read once from MMKV; only "0" and "1" inflate a layout.
   */
  private String isUse;
  /**
   * Reason kept from the last submit click so onSubmitSuccess can show it.
   */
  private String reason;

  @Override
  protected void initView() {
  }

  @Override
  protected int getActTitle() {
    return R.string.str_member_specially_title;
  }

  @Override
  public Object layoutContain() {
    return R.layout.activity_member_specially;
  }

  @Override
  public MemberSpeciallyPresenter initPresenter() {
    return new MemberSpeciallyPresenter(getContext(), this, new MemberSpeciallyModel());
  }

  @Override
  protected void initClick(View view) {
    switch (view.getId()) {
      case R.id.llLookMemberExplain:
        // Toggles the explanation block. Its click listener is attached only in the member layout,
        // so this detail view exists whenever the click arrives.
        if (llLookMemberExplainDetail.getVisibility()==View.VISIBLE) {
          llLookMemberExplainDetail.setVisibility(View.GONE);
        } else {
          llLookMemberExplainDetail.setVisibility(View.VISIBLE);
        }
        break;
      case R.id.tvMemberNextApply:
        // Hides the rejected and pending panels and shows the blank form so the user can apply
        // again.
        llSubmitApplyError.setVisibility(View.GONE);
        llSubmitApplyIng.setVisibility(View.GONE);
        llSubmitApply.setVisibility(View.VISIBLE);
        break;
      case R.id.tvSubmitApply:
        reason = Utils.getData(etSubmitReason);
        // An empty or null reason stops here with an error toast and sends nothing.
        if (StringUtils.isEmpty(reason)) {
          XToastUtils.error("申请理由不得为空！");
          return;
        }
        presenter.sendNetSubmitMember(getNetTag("submit"),storeId,reason);
        break;
      default:
        break;
    }
  }

  public static void startAction(Context context, String storeId,String storeName) {
    // The keys "id" and "extra" must match the ones parseIntent reads.
    Intent i = new Intent(context, MemberSpeciallyActivity.class)
                             .putExtra("id", storeId)
                             .putExtra("extra",storeName);
    ActivityCompat.startActivity(context, i, null);
  }

  @Override
  protected void initData() {
    // parseIntent must run first, because the request uses storeId and the response handler uses
    // isUse.
    parseIntent();
    sendNet();
  }
  private void parseIntent() {
    storeId = getIntent().getStringExtra("id");
    String storeName = getIntent().getStringExtra("extra");
    // isUse is read only here. A value stored later, as onSubmitSuccess does, takes effect only on
    // the next launch.
    isUse = MmkvUtil.gainStr("is_use");
    String companyName = MmkvUtil.gainStr("company_name");
    tvMemberSpeciallyName.setText(storeName);
    tvStoreName.setText(companyName);
  }

  private void sendNet() {
    presenter.sendNetGetMemberInfo(getNetTag("info"),storeId);
  }

  @Override
  public void onMemberInfoSuccess(MemberInfoBean bean) {
    // The avatar loads in every case, even when isUse matches neither value and no stub layout is
    // inflated.
    GlideUtil.glideDefaultLoader(getContext(), bean.store_avatar,false, civMemberAvatarPic);
    if (TextUtils.equals("0",isUse)) {
      initExamineViewStub(bean);
    }else if (TextUtils.equals("1",isUse)) {
      initMemberViewStub(bean);
    }
  }

  /**
   * 审核ViewStub
   */
  private void initExamineViewStub(MemberInfoBean bean) {
    // ViewStub.inflate replaces the stub in its parent. So this method and initMemberViewStub can
    // inflate only once per activity instance, and a second inflate throws IllegalStateException.
    viewStub.setLayoutResource(R.layout.view_stub_examine);
    view = viewStub.inflate();
    TextView tvMemberPlacard = view.findViewById(R.id.tvMemberPlacard);
    llSubmitApply = view.findViewById(R.id.llSubmitApply);
    etSubmitReason = view.findViewById(R.id.etSubmitReason);
    TextView tvSubmitApply = view.findViewById(R.id.tvSubmitApply);
    llSubmitApplyIng = view.findViewById(R.id.llSubmitApplyIng);
    tvSubmitApplyReasonIng = view.findViewById(R.id.tvSubmitApplyReasonIng);
    tvSubmitApplyTimeIng = view.findViewById(R.id.tvSubmitApplyTimeIng);
    llSubmitApplyError = view.findViewById(R.id.llSubmitApplyError);
    TextView tvRefuseReason = view.findViewById(R.id.tvRefuseReason);
    TextView tvRefuseTime = view.findViewById(R.id.tvRefuseTime);
    TextView tvMemberNextApply = view.findViewById(R.id.tvMemberNextApply);
    tvSubmitApply.setOnClickListener(this);
    tvMemberNextApply.setOnClickListener(this);
    //默认数据
    Utils.setData(tvMemberPlacard,bean.setting);
    //申请信息提交情况
    //空：未申请  2：待审核  其他：审核未通过
    if (StringUtils.isEmpty(bean.entry_type)) {
      //未申请
      llSubmitApply.setVisibility(View.VISIBLE);
    }else if (TextUtils.equals("2",bean.entry_type)) {
      //待审核
      tvSubmitApplyReasonIng.setText(MessageFormat.format("申请理由：{0}", bean.entry_shop_reason));
      // The pending panel shows the reason and time from the server; onSubmitSuccess later fills
      // the same two views with local values.
      tvSubmitApplyTimeIng.setText(MessageFormat.format("申请时间：{0}", bean.entry_shop_time));
      llSubmitApplyIng.setVisibility(View.VISIBLE);
    }else {
      // 拒绝
      tvRefuseReason.setText(MessageFormat.format("拒绝理由：{0}", bean.store_turn_reason));
      // Any entry_type that is neither empty nor "2", for example "3", lands in this rejected
      // branch.
      tvRefuseTime.setText(MessageFormat.format("审核时间：{0}", bean.store_check_time));
      llSubmitApplyError.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 会员ViewStub
   */
  private void initMemberViewStub(MemberInfoBean bean) {
    viewStub.setLayoutResource(R.layout.view_stub_member_success);
    view = viewStub.inflate();
    // Every text comes straight from a bean field, with no formatting or null handling.
    TextView tvMemberSpeciallySuccess = view.findViewById(R.id.tvMemberSpeciallySuccess);
    TextView tvMemberSuccessGrade = view.findViewById(R.id.tvMemberSuccessGrade);
    TextView tvMemberSuccessConsumeNumber = view.findViewById(R.id.tvMemberSuccessConsumeNumber);
    TextView tvMemberSuccessConsumePrice = view.findViewById(R.id.tvMemberSuccessConsumePrice);
    TextView tvMemberSuccessPurchaseNumber = view.findViewById(R.id.tvMemberSuccessPurchaseNumber);
    LinearLayout llLookMemberExplain = view.findViewById(R.id.llLookMemberExplain);
    llLookMemberExplainDetail = view.findViewById(R.id.llLookMemberExplainDetail);
    NestListView nestListView = view.findViewById(R.id.nestMemberSuccessListView);
    llLookMemberExplain.setOnClickListener(this);
    tvMemberSpeciallySuccess.setText(bean.title);
    tvMemberSuccessGrade.setText(bean.grade_name);
    tvMemberSuccessConsumeNumber.setText(bean.order_sum);
    tvMemberSuccessConsumePrice.setText(bean.total_money);
    tvMemberSuccessPurchaseNumber.setText(bean.order_count);
    List<MemberInfoBean.GradeListBean> grade_list = bean.grade_list;
    // grade_list is optional; a null list leaves the list view without an adapter.
    if (grade_list != null) {
      MemberSpeciallyAdapter adapter = new MemberSpeciallyAdapter(getContext(), grade_list);
      nestListView.setAdapter(adapter);
    }
  }

  @Override
  public void onSubmitSuccess(String msg) {
    // These panels exist only in the application layout. The submit button that leads here is
    // wired only in that layout.
    llSubmitApply.setVisibility(View.GONE);
    llSubmitApplyError.setVisibility(View.GONE);
    llSubmitApplyIng.setVisibility(View.VISIBLE);
    // Shows the reason captured at click time and the device's current time in
    // TimeUtil.DEFAULT_FORMAT, rather than fetching member info again.
    tvSubmitApplyReasonIng.setText(MessageFormat.format("申请理由：{0}",reason));
    tvSubmitApplyTimeIng.setText(MessageFormat.format("申请时间：{0}",
      TimeUtil.date2String(new Date(System.currentTimeMillis()),TimeUtil.DEFAULT_FORMAT)));
    // Stores the pending state so the next launch takes the application-layout branch.
    MmkvUtil.saveStr("is_use","0");
  }
}
