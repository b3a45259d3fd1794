/*
 * Loads one order by id, shows its goods under an editable header, and lets the user import it
 * with a chosen member, pay method, account, cash amount and remark. The order detail arrives in
 * onOrderDetailSuccess, which inflates the header before building the goods list and then runs the
 * blocking checks on suda_goods and event. Picker screens opened from header clicks report back
 * through onActivityResult, which stores the chosen ids in fields that leadGo later sends. Editing
 * a goods price recomputes the header total and discount against the order's original amount. A
 * successful import sets RESULT_CODE and closes the screen.
 */
package com.daltetix.chadaoforandroid.ui.bill.fast;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.FastArrivalGoodAdapter;
import com.daltetix.chadaoforandroid.bean.FastAcListObj;
import com.daltetix.chadaoforandroid.bean.FastArrPerInfoBean;
import com.daltetix.chadaoforandroid.bean.FastArrivalInfoObj;
import com.daltetix.chadaoforandroid.bean.FastGoodsObj;
import com.daltetix.chadaoforandroid.bean.FastPayListObj;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.dialog.RecOrderStateDialog;
import com.daltetix.chadaoforandroid.model.bill.fast.FastArrivalStateModel;
import com.daltetix.chadaoforandroid.presenter.bill.fast.FastArrivalStatePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.bill.fast.IFastArrivalStateView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BackstageActivity extends BaseAdapterActivity<FastGoodsObj,
    FastArrivalStatePresenter, FastArrivalGoodAdapter> implements IFastArrivalStateView {

  /**
   * Result code handed to the caller after a successful import, set in onLeadInSuccess.
   */
  public static final int RESULT_CODE = 4096;

  @BindView(R.id.recyclerView) GlideStateRecyclerView recyclerView;
  private View mHeadView;
  private TextView tvBackMember, etBackNowMoney, tvBackPrice, tvBackDiscount, tvBackBillPayWayType,
      tvBackBillPayWay;
  private AppCompatEditText etBackRemark;

  private String mOrderId;
  /**
   * The chosen ids start as empty strings rather than null, so leadGo's emptiness checks and the
   * import request work before any picker has returned.
   */
  private String mAccId = "";
  private String mTradeId = "";
  private String mPayWay = "";
  private String mPayId = "";
  /**
   * Order amount from the server, kept as the divisor when calcGoodsPrice turns the edited total
   * into a discount.
   */
  private String mShopAmount;
  private FastArrPerInfoBean mTraderBean;
  private ArrayList<FastPayListObj> mPayList;
  private ArrayList<FastAcListObj> mAcList;
  /**
   * Last loaded order detail; leadInFast does nothing while it is null, that is, before the detail
   * request has succeeded.
   */
  private FastArrivalInfoObj jsonBean;

  @Override
  protected FastArrivalGoodAdapter initAdapter(List<FastGoodsObj> list) {
    // The adapter takes mHeadView as its header, so the header must already be inflated when this
    // runs; only the price icon on each row reacts to clicks, opening the price dialog for that
    // row.
    FastArrivalGoodAdapter tFastArrivalGoodAdapter =
        new FastArrivalGoodAdapter(list);
    tFastArrivalGoodAdapter.addChildClickViewIds(R.id.ivItemDetailGoodPrice);
    tFastArrivalGoodAdapter.addHeaderView(mHeadView);
    tFastArrivalGoodAdapter.setOnItemChildClickListener((adapter, view, i) -> {
      int id = view.getId();
      // 修改商品价格
      if (id == R.id.ivItemDetailGoodPrice) {
        showStateDialog((FastGoodsObj) adapter.getItem(i), i);
      }
    });
    return tFastArrivalGoodAdapter;
  }

  private void showStateDialog(FastGoodsObj item, int i) {
    RecOrderStateDialog tRecOrderStateDialog = new RecOrderStateDialog(getContext());
    tRecOrderStateDialog.setOnViewClick(
        (dialogView, value) -> priceChange(item, value, i));
    tRecOrderStateDialog.setTag(0);
    tRecOrderStateDialog.setText("输入价格：");
    tRecOrderStateDialog.setEditText(item.goods_price);
    tRecOrderStateDialog.show();
  }

  /**
   * Writes the entered value into the row, then refreshes that row at its adapter position, which
   * is the data index shifted by the header count (with one header, item 0 sits at position 1),
   * and finally recomputes the totals.
   */
  private void priceChange(FastGoodsObj item, String value, int i) {
    item.goods_price = value;
    getAdapter().notifyItemChanged(i + getAdapter().getHeaderLayoutCount());
    calcGoodsPrice();
  }

  /**
   * Sums price times quantity at two decimals over rows with a non-empty price, then divides by
   * the original order amount and scales by 10 for the 折 display. Example: rows 10×2 and 5×1 give
   * 25; with mShopAmount 50, 25/50 = 0.500, and ×10 gives 5.00.
   */
  private void calcGoodsPrice() {
    String totalAmount = "0";
    for (FastGoodsObj item : getAdapter().getData()) {
      if (!TextUtils.isEmpty(item.goods_price)) {
        String mul = NumberUtil.mul(item.goods_price, item.goods_num, 2);
        totalAmount = NumberUtil.add(totalAmount, mul, 2);
      }
    }
    // 计算出折扣
    String discount = NumberUtil.div(totalAmount, mShopAmount, 3);
    discount = NumberUtil.mul(discount, "10", 2);
    Utils.setDataEmpty(tvBackDiscount, String.format("%s折", NumberUtil.replaceStrZero(discount)));
    Utils.setDataEmpty(tvBackPrice, NumberUtil.replaceStrZero(totalAmount));
  }

  @Override
  protected void initData() {
    parseIntent();
    sendNet();
  }

  private void parseIntent() {
    // 获取订单id
    Intent tIntent = getIntent();
    mOrderId = tIntent.getStringExtra("order_id");
  }

  // 发送请求
  private void sendNet() {
    // The reply comes back through onOrderDetailSuccess.
    presenter.sendNetFastInfo(getNetTag(), mOrderId, "2");
  }

  @Override
  public void onOrderDetailSuccess(FastArrivalInfoObj instance) {
    // Kept so that leadInFast can repeat the blocking checks later.
    jsonBean = instance;
    // 拿取付款方式和账户集合
    mPayList = instance.payList;
    mAcList = instance.acList;
    // 解析头部数据
    parseHeaderView(instance);
    // 解析数据
    parseAdapter(instance.goods_list, recyclerView);
  }

  /**
   * Inflates the header and fills it with the server amount, discount and op name. Registers this
   * activity as the click handler for the member, pay-method-type and account views, which
   * initClick dispatches.
   */
  private void parseHeaderView(FastArrivalInfoObj instance) {
    // 头部View
    mHeadView =
        getLayoutInflater().inflate(R.layout.layout_back_stage, recyclerView, false);
    // 会员
    tvBackMember = mHeadView.findViewById(R.id.tvBackMember);
    // 现结
    etBackNowMoney = mHeadView.findViewById(R.id.etBackNowMoney);
    // 金额
    tvBackPrice = mHeadView.findViewById(R.id.tvBackPrice);
    // 折扣
    tvBackDiscount = mHeadView.findViewById(R.id.tvBackDiscount);
    // 付款方式类型
    tvBackBillPayWayType = mHeadView.findViewById(R.id.tvBackBillPayWayType);
    // 付款方式
    tvBackBillPayWay = mHeadView.findViewById(R.id.tvBackBillPayWay);
    // 业绩归属
    TextView tvBackPerformance = mHeadView.findViewById(R.id.tvBackPerformance);
    // 备注
    etBackRemark = mHeadView.findViewById(R.id.etBackRemark);

    String amount = instance.amount;
    mShopAmount = amount;
    // 数值解析设置
    Utils.setDataEmpty(tvBackPrice, NumberUtil.replaceStrZero(amount));
    String shop_dis = instance.shop_dis;
    Utils.setDataEmpty(tvBackDiscount, String.format("%s折", shop_dis));
    String memberName = instance.opname;
    Utils.setDataEmpty(tvBackPerformance, memberName);

    tvBackBillPayWay.setOnClickListener(this);
    tvBackMember.setOnClickListener(this);
    tvBackBillPayWayType.setOnClickListener(this);

    // 先判断是否有商品, 再判断是否有套餐
    showMatchGoodsDialog(instance);
  }

  /**
   * Shows the goods mismatch notice when suda_goods is "1". Its 返回 button closes the screen, and
   * 取消 goes on to the package check, so both notices can appear in turn. Any other value skips
   * straight to the package check.
   */
  private void showMatchGoodsDialog(FastArrivalInfoObj instance) {
    if (!StringUtils.equals("1", instance.suda_goods)) {
      showGiftMatchDialog(instance);
      return;
    }
    new IOSDialog(getContext()).builder()
        .setMsg("商品不匹配\n不能导入速达")
        .setNegativeButton("取消", v -> showGiftMatchDialog(instance))
        .setPositiveButton("返回", v -> finish())
        .show();
  }

  /**
   * Shows the package notice only when event is "1"; 取消 just closes the dialog, while 返回 closes
   * the screen.
   */
  private void showGiftMatchDialog(FastArrivalInfoObj instance) {
    if (!StringUtils.equals("1", instance.event)) {
      return;
    }
    new IOSDialog(getContext()).builder()
        .setMsg("商品列表有套餐\n不能导入速达")
        .setNegativeButton("取消", null)
        .setPositiveButton("返回", v -> finish())
        .show();
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initClick(View inflate) {
    // Each header view opens its own picker; all three answer through onActivityResult, which
    // tells them apart by result code.
    switch (inflate.getId()) {
      // 付款方式类型
      case R.id.tvBackBillPayWayType: {
        FastArrivalPayWayActivity.startActionForResult(this, mPayWay, mPayList);
        break;
      }
      case R.id.tvBackMember: {
        FastPerActivity.startActionResult(getActivity(), mTraderBean);
        break;
      }
      case R.id.tvBackBillPayWay: {
        // The account name shown so far is passed along, so BalAccountActivity can preselect the
        // entry with that name.
        String trim = tvBackBillPayWay.getText().toString().trim();
        BalAccountActivity.startActionResult(getActivity(), trim, mAcList);
        break;
      }
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 0 is Activity.RESULT_CANCELED; only answers that carry data and use request code 1 are
    // handled.
    if (resultCode == 0 || requestCode != 1 || data == null) {
      return;
    }
    // 付款方式
    if (resultCode == 2) {
      // mPayWay is later passed back to the pay-method picker as the current choice, while mPayId
      // is what the import sends.
      FastPayListObj payInfoBean =
          data.getParcelableExtra("payInfoBean");
      if (payInfoBean == null) {
        return;
      }
      mPayWay = payInfoBean.name;
      Utils.setDataEmpty(tvBackBillPayWayType, payInfoBean.name);
      mPayId = payInfoBean.paymethodid;
    }
    // 会员
    if (resultCode == 3) {
      FastArrPerInfoBean traderBean =
          data.getParcelableExtra("trade_obj");
      if (traderBean == null) {
        return;
      }
      // Kept so that the member picker can be reopened with the current choice.
      mTraderBean = traderBean;
      Utils.setDataEmpty(tvBackMember, traderBean.name);
      mTradeId = traderBean.traderid;
    }
    // 结算账户
    if (resultCode == 4) {
      // Result code 4 and the balance extra match what BalAccountActivity returns.
      FastAcListObj accountBean =
          data.getParcelableExtra("balance");
      if (accountBean == null) {
        return;
      }
      Utils.setDataEmpty(tvBackBillPayWay, accountBean.name);
      mAccId = accountBean.accountid;
    }
  }

  @Override
  protected void clickTvRight() {
    // 导入速达
    leadInFast();
  }

  // 对接导入速达
  private void leadInFast() {
    if (jsonBean == null) {
      return;
    }
    // If either flag is "1", the import is refused and the notices are shown again. Otherwise a
    // non-cancelable confirmation dialog leads to leadGo.
    if (StringUtils.equals("1", jsonBean.suda_goods) ||
        StringUtils.equals("1", jsonBean.event)) {
      // 先判断是否有商品, 再判断是否有套餐
      showMatchGoodsDialog(jsonBean);
      return;
    }
    new IOSDialog(getContext())
        .builder()
        .setTitle("确认导入")
        .setMsg("确认订单无误，\n开始导入速达前台")
        .setCancelable(false)
        .setNegativeButton("取消", null)
        .setPositiveButton("确认", v -> leadGo())
        .show();
  }

  private void leadGo() {
    String remark = Objects.requireNonNull(etBackRemark.getText()).toString().trim();
    // The amount sent is the header text, so it reflects any price edits made through
    // calcGoodsPrice.
    String shopAmount = tvBackPrice.getText().toString().trim();
    String nowMoney = etBackNowMoney.getText().toString().trim();
    // An empty cash field counts as 0, and then no pay method or account is required.
    if (TextUtils.isEmpty(nowMoney)) {
      nowMoney = "0";
    }
    // A pay method and an account are needed only when there is a cash amount. Input that isn't a
    // number is rejected with a message.
    float nowMoneyValue;
    try {
      nowMoneyValue = Float.parseFloat(nowMoney);
    } catch (NumberFormatException e) {
      XToastUtils.error("请输入正确的现结金额");
      return;
    }
    if (nowMoneyValue != 0) {
      // 判断付款方式
      if (TextUtils.isEmpty(mPayId)) {
        XToastUtils.error("请选择结算方式");
        return;
      }
      // 判断付款账户
      if (TextUtils.isEmpty(mAccId)) {
        XToastUtils.error("请选择结算账户");
        return;
      }
    }
    // 去除已经赠送或者赠送了的商品
    StringBuilder stringBuilder = new StringBuilder();
    if (getAdapter() != null) {
      for (FastGoodsObj data : getAdapter().getData()) {
        // Rows whose islargess is "0" are appended as goodsid|price followed by a comma; for
        // example, two rows give "12|10.00,15|5.00," with a trailing comma.
        if (TextUtils.equals("0", data.islargess)) {
          stringBuilder.append(data.goodsid).append("|").append(data.goods_price).append(",");
        }
      }
    }
    presenter.sendNetLeadInBack(getNetTag(), mOrderId, mTradeId, nowMoney, stringBuilder.toString(), shopAmount,
        mPayId, mAccId,
        remark);
  }

  @Override
  public void onLeadInSuccess(String json) {
    // The success toast shows the string at datas.data of the response; RESULT_CODE then tells the
    // caller that the import happened.
    XToastUtils.success(JSON.parseObject(json).getJSONObject("datas").getString("data"));
    setResult(RESULT_CODE);
    finish();
  }

  @Override
  public Object layoutContain() {
    return R.layout.activity_glide_recycler_right_text;
  }

  @Override
  protected int getActTitle() {
    return R.string.str_lead_back_title;
  }

  @Override
  protected int getRightTitle() {
    return R.string.str_lead_in_text;
  }

  @Override
  public FastArrivalStatePresenter initPresenter() {
    return new FastArrivalStatePresenter(getContext(), this, new FastArrivalStateModel());
  }

  /**
   * Opens this screen for one order with request code 1; the caller receives RESULT_CODE after a
   * successful import.
   */
  public static void startActionForResult(AppCompatActivity activity, String orderId) {
    Intent startA = new Intent(activity, BackstageActivity.class)
        .putExtra("order_id", orderId);
    ActivityCompat.startActivityForResult(activity, startA, 1, null);
  }

}
