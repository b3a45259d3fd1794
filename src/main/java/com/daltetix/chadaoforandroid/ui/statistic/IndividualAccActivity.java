/*
 * Shows performance figures and an order list for a chosen month, fetched through the presenter
 * with the month string held in time. initData sends the first request; onIndividualAccInfoSuccess
 * then fills the header, but only while time still equals today's date string, fills the month
 * spinner once, and passes the order list to the base class. Picking a month stores it in time and
 * repeats the request. Tapping the target text opens a dialog whose value is sent through the
 * presenter, and on success the progress bar is redrawn against nowMonthMoney. Opening an order
 * detail for result remembers the row so it can be dropped when the detail returns result code 2.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.IndividualArrBean;
import com.daltetix.chadaoforandroid.bean.IndividualBean;
import com.daltetix.chadaoforandroid.dialog.TargetDialog;
import com.daltetix.chadaoforandroid.model.statistic.IndividualAccModel;
import com.daltetix.chadaoforandroid.presenter.statistic.IndividualAccPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.ReceptionDetailActivity;
import com.daltetix.chadaoforandroid.ui.detail.StoredValueDetailActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.statistic.IIndividualAccView;
import com.daltetix.chadaoforandroid.widget.progress.HorizontalProgressView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.textview.RiseNumberTextView;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class IndividualAccActivity extends BaseAdapterActivity<IndividualArrBean, IndividualAccPresenter, IndividualAccActivity.IndividualAccAdapter>
    implements IIndividualAccView {

  @BindView(R.id.tvIndividualSort)
  TextView tvIndividualSort;

  @BindView(R.id.tvIndividualNowAchieve)
  TextView tvIndividualNowAchieve;

  @BindView(R.id.llIndividualSort)
  LinearLayout llIndividualSort;

  @BindView(R.id.pbIndividualFinishPercent)
  HorizontalProgressView pbIndividualFinishPercent;

  @BindView(R.id.tvIndividualNowMonthFinish)
  TextView tvIndividualNowMonthFinish;   // 当前月已经完成

  @BindView(R.id.tvIndividualWaitMonthFinish)
  TextView tvIndividualWaitMonthFinish;  //  当前月待完成

  @BindView(R.id.tvIndividualNowMonthTarget)
  TextView tvIndividualNowMonthTarget;  // 当前月目标

  @BindView(R.id.tvIndividualAchieveMoney)
  RiseNumberTextView tvIndividualAchieveMoney;   // 个人今日实现的金额

  @BindView(R.id.tvIndividualFinishPercent)
  TextView tvIndividualFinishPercent;  // 进度百分比

  @BindView(R.id.tvIndividualTime)
  MaterialSpinner tvIndividualTime;    // 选择月份

  @BindView(R.id.recyclerView)
  GlideStateRecyclerView recyclerView;


  @BindView(R.id.llIndividual)
  LinearLayout llIndividual;


  /**
   * Selected month, sent with every request; parseData compares it with a fresh
   * TimeUtil.date2String(new Date()) to decide whether the header belongs to the current period.
   */
  private String time = TimeUtil.date2String(new Date());
  /**
   * Changed only when current-period data arrives, and used as the numerator in parseProgress, so
   * a target set before that compares against "0".
   */
  private String nowMonthMoney = "0";  //  当前本期进度金额
  /**
   * -1 means no row is waiting; only orders of type "0" or "1" set it, just before their detail is
   * opened for result.
   */
  private int mPos = -1;  //  用以标记待移除的item位置
  /**
   * Last target value sent, which onSetDeedsSuccess later displays.
   */
  private String deeds = "0";


  public static void startAction(Context context) {
    Intent intent = new Intent(context, IndividualAccActivity.class);
    ActivityCompat.startActivity(context, intent, null);
  }


  @Override
  protected IndividualAccAdapter initAdapter(List<IndividualArrBean> list) {
    IndividualAccAdapter adapter = new IndividualAccAdapter(list, recyclerView);
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      IndividualArrBean individualArrBean = (IndividualArrBean) adapter1.getItem(position);
      itemClick(individualArrBean, position);
    });
    return adapter;
  }


  private void itemClick(IndividualArrBean arrBean, int position) {
    // Any order_type other than "0" or "1", null included since TextUtils.equals handles null,
    // opens the stored-value detail and leaves mPos as it was.
    if (!TextUtils.equals("1", arrBean.order_type) && !TextUtils.equals("0", arrBean.order_type)) {
      StoredValueDetailActivity.startAction(getContext(), arrBean.order_id);
    } else {
      mPos = position;
      ReceptionDetailActivity.startActionForResult(getActivity(), arrBean.order_id);
    }
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1 with result code 2 removes a row; the bounds check skips the removal if
    // the list has shrunk since mPos was saved.
    if (resultCode == 2 && requestCode == 1) {
      if (mPos >= 0 && getAdapter() != null && mPos < getAdapter().getItemCount())
        getAdapter().remove(mPos);
    }
  }


  @Override
  public Object layoutContain() {
    return R.layout.activity_individual_acc;
  }


  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {
    sendNet();
  }


  private void sendNet() {
    presenter.sendNetIndividualInfo(getNetTag(), time);
  }

  @Override
  public void onIndividualAccInfoSuccess(IndividualBean individualBean) {
    //  处理数据
    parseData(individualBean);
    //  处理顶端时间选择器数据
    parseTimeSpanner(individualBean.monarr);
    // The order list goes to the base class whatever month is selected, even when the header is
    // left as it was.
    parseAdapter(individualBean.order_lists, recyclerView);
  }


  private void parseData(IndividualBean individualBean) {
    // 判断是否获取的是当前时间数据
    boolean isCurrentTime = TextUtils.equals(time, TimeUtil.date2String(new Date()));
    // For any month other than the current one the header keeps whatever the last current-period
    // response put there.
    if (isCurrentTime) {
      //  头部数据
      tvIndividualSort.setText(individualBean.deeds_sort);
      nowMonthMoney = individualBean.month_money;
      tvIndividualNowMonthFinish.setText(String.format("本期已完成%n%s", nowMonthMoney));
      tvIndividualWaitMonthFinish.setText(String.format("本期待完成%n%s", individualBean.no_month_money));
      // Only the exact strings "0.00" and "0" count as having no target; they make the target text
      // tappable, which opens the target dialog through initClick.
      if (TextUtils.equals("0.00", individualBean.deeds) || TextUtils.equals("0", individualBean.deeds)) {
        // 没有本期目标  告知设置目标
        tvIndividualNowMonthTarget.setText("本期目标\n设置");
        tvIndividualNowMonthTarget.setClickable(true);
        pbIndividualFinishPercent.setProgress(0f);
      } else {
        // 解析显示进度
        parseProgress(individualBean.deeds);
      }

      // A null, empty or "0" value shows the zero text; otherwise the number counts up for one
      // second and is then replaced by the currency-formatted string.
      if (TextUtils.equals("0", individualBean.today_money) || TextUtils.isEmpty(individualBean.today_money)) {
        tvIndividualAchieveMoney.setText(R.string.str_zero_decimal_text);
      } else {
        tvIndividualAchieveMoney.withNumber(Float.parseFloat(individualBean.today_money));
        tvIndividualAchieveMoney.setDuration(1000);
        tvIndividualAchieveMoney.start();
        tvIndividualAchieveMoney.setOnEndListener(() -> {
          // The end listener can fire after the view field has been cleared, hence the null check.
          if (tvIndividualAchieveMoney != null)
            tvIndividualAchieveMoney.setText(NumberUtil.getCurrency(individualBean.today_money));
        });
      }
    }
  }


  private void parseProgress(String deeds) {
    // Resetting both start and end to zero makes each call animate from an empty bar.
    pbIndividualFinishPercent.setProgress(0f);
    pbIndividualFinishPercent.setEndProgress(0f);
    tvIndividualNowMonthTarget.setText(String.format("本期目标\n%s", NumberUtil.replaceStrZero(deeds)));
    tvIndividualNowMonthTarget.setClickable(false);
    // Example: 1500 done of a 2000 target gives 0.7500, times 100 gives 75.00, shown as 完成75.00%.
    String div = NumberUtil.div(nowMonthMoney, deeds, 4);
    BigDecimal bigDecimal = NumberUtil.mulDecimal(div, "100", 2);
    String str = "完成" + bigDecimal.toPlainString() + "%";
    tvIndividualFinishPercent.setText(str);
    // When compare returns 1, the bar is pinned at 100 in green, so the text can read above 100%
    // while the bar stays full; otherwise the bar is white and ends at the computed percentage.
    if (NumberUtil.compare(nowMonthMoney, deeds) == 1) {
      pbIndividualFinishPercent.setStartColor(Color.parseColor("#ff6ec253"));
      pbIndividualFinishPercent.setEndColor(Color.parseColor("#ff6ec253"));
      pbIndividualFinishPercent.setEndProgress(100f);
    } else {
      pbIndividualFinishPercent.setStartColor(Color.WHITE);
      pbIndividualFinishPercent.setEndColor(Color.WHITE);
      float floatValue = bigDecimal.floatValue();
      pbIndividualFinishPercent.setEndProgress(floatValue);
    }
    pbIndividualFinishPercent.startProgressAnimation();
  }


  private void parseTimeSpanner(List<String> monarr) {
    List items = tvIndividualTime.getItems();
    // Items are set only while the spinner has none, so the month list and label from the first
    // response stay fixed on later reloads.
    if (items != null)
      return;
    tvIndividualTime.setItems(monarr);
    tvIndividualTime.setText(time);
    tvIndividualTime.setOnItemSelectedListener((view, position, id, item) -> checkTime(item.toString()));
    tvIndividualTime.setDropdownMaxHeight(Utils.getScreenHeight() / 3); // 下拉高度为屏幕的三分之一
  }

  private void checkTime(String item) {
    // time is updated before the request, so the response is matched against the newly chosen
    // month.
    time = item;
    sendNet();
  }


  @Override
  protected void innerClickListener() {
    // Both views report to this activity, and initClick dispatches on the view id.
    tvIndividualNowMonthTarget.setOnClickListener(this);
    llIndividualSort.setOnClickListener(this);
  }


  @Override
  protected void initClick(View v) {
    int vId = v.getId();
    if (vId == R.id.llIndividualSort) {
      IndividualRankActivity.startAction(getContext());
    } else if (vId == R.id.tvIndividualNowMonthTarget) {
      showTargetDialog();
    }
  }

  private TargetDialog targetDialog;

  private void showTargetDialog() {
    // The dialog is built once and reused; its listener passes the entered value to sendNetTarget.
    if (targetDialog == null) {
      targetDialog = new TargetDialog(getContext());
      targetDialog.setListener(this::sendNetTarget);
    }
    targetDialog.show();
  }

  private void sendNetTarget(String deeds) {
    // Stored before sending so the success callback can show the same value.
    this.deeds = deeds;
    presenter.sendNetTarget(getNetTag(), deeds);
  }

  @Override
  public void onSetDeedsSuccess(String deeds) {
    XToastUtils.success(R.string.str_set_suc);
    tvIndividualNowMonthTarget.setText(String.format("本期目标\n%s", NumberUtil.replaceStrZero(this.deeds)));
    tvIndividualNowMonthTarget.setClickable(false);
    parseProgress(this.deeds);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The dialog exists only if the target dialog was opened at least once, hence the null check;
    // the bar animation is stopped as well.
    if (targetDialog != null)
      targetDialog.onDestroy();
    pbIndividualFinishPercent.stopProgressAnimation();
  }


  /**
   * Renders one order row per IndividualArrBean in the record layout.
   */
  public static final class IndividualAccAdapter extends BaseTeaAdapter<IndividualArrBean> {

    public IndividualAccAdapter(List<IndividualArrBean> data, RecyclerView recyclerView) {
      super(R.layout.adapter_rec_record, data, recyclerView, false);
    }

    @Override
    protected void initLoadModule(boolean request) {
      // 不启用加载更多
      setLoadModule(request, false, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndividualArrBean item) {
      helper.setText(R.id.tv_jiludetail, item.name);
      helper.setText(R.id.tv_jiluday, item.week);
      helper.setText(R.id.tv_jilutime, item.payment_time);
      helper.setText(R.id.tv_jilumoney, NumberUtil.replaceStrZero(item.order_amount));

      // part "0" hides the load label; any other value, null included, shows it.
      if (TextUtils.equals("0", item.part)) {
        helper.setGone(R.id.tvOrderRecordLoad, true);
      } else {
        helper.setGone(R.id.tvOrderRecordLoad, false);
      }


      // state 2 shows only the bill-due label, state 3 only the account label, and any other state
      // hides both.
      if (item.state == 2) {
        helper.setGone(R.id.tvOrderRecordBillDue, false);
        helper.setGone(R.id.tvOrderRecordAccount, true);
      } else if (item.state == 3) {
        helper.setGone(R.id.tvOrderRecordAccount, false);
        helper.setGone(R.id.tvOrderRecordBillDue, true);
      } else {
        helper.setGone(R.id.tvOrderRecordAccount, true);
        helper.setGone(R.id.tvOrderRecordBillDue, true);
      }


      //坏账账单
      if (item.state == 2) {
        helper.setImageResource(R.id.iv_iconpayway, R.drawable.bill_due_icon);
      } else if ("alipay".equals(item.payment_code)) {
        helper.setImageResource(R.id.iv_iconpayway, R.drawable.ali_pay_icon);
      } else if ("wxpay".equals(item.payment_code)) {
        helper.setImageResource(R.id.iv_iconpayway, R.drawable.wx_pay_icon);
      } else if ("bank".equals(item.payment_code)) {
        helper.setImageResource(R.id.iv_iconpayway, R.drawable.bank_card_icon);
      } else if ("pos".equals(item.payment_code)) {
        helper.setImageResource(R.id.iv_iconpayway, R.drawable.slot_card_icon);
      } else if ("iwxpay".equals(item.payment_code)) {
        helper.setImageResource(R.id.iv_iconpayway, R.drawable.wx_pay_icon);
      } else if ("ialipay".equals(item.payment_code)) {
        helper.setImageResource(R.id.iv_iconpayway, R.drawable.ali_pay_icon);
      } else {
        helper.setImageResource(R.id.iv_iconpayway, R.drawable.money_icon);
      }
    }
  }


  @Override
  public IndividualAccPresenter initPresenter() {
    // A new model is created for each presenter, with this activity as its view callback.
    return new IndividualAccPresenter(getContext(), this, new IndividualAccModel());
  }


  @Override
  protected int getActTitle() {
    return R.string.str_individual_acc_title;
  }
}
