/*
 * Shows a paged list of unpaid bills under a header that holds the outstanding total and a count.
 * initData reads the id passed by statAction and requests the first page. Each success stores
 * hasmore, rewrites the header and hands the list to parseAdapter, while the adapter's load-more
 * callback sends a request without a refresh. Tapping a row opens that order's reception detail,
 * and a matching result reloads from page 1.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.BillsDueArrObj;
import com.daltetix.chadaoforandroid.bean.BillsDueObj;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.model.main.member.BillDueModel;
import com.daltetix.chadaoforandroid.presenter.company.BillDuePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.ReceptionDetailActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.view.main.member.IBillDueView;

import java.util.List;
import java.util.Objects;

public class BillDueActivity extends BaseAdapterActivity<
        BillsDueArrObj, BillDuePresenter, BillDueActivity.BillDueRecordAdapter> implements IBillDueView {

  /**
   * Intent extra key shared by statAction, which writes the id, and parseIntent, which reads it
   * back.
   */
  private static final String SORSER_ID = "sor";

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.toolbarTitle)
  AppCompatTextView toolbarTitle;

  @Override
  protected BillDueRecordAdapter initAdapter(List<BillsDueArrObj> list) {
    BillDueRecordAdapter adapter = new BillDueRecordAdapter(list, recyclerView);
    // The load-more callback sends a non-refresh request, which keeps curPage as it is rather than
    // resetting it to 1.
    Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
    adapter.setHeaderView(mHeadView);
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      BillsDueArrObj billsDueArrObj = (BillsDueArrObj) adapter1.getItem(position);
      // Taps that resolve to no item are ignored.
      if (billsDueArrObj != null) {
        ReceptionDetailActivity.startActionForResult(getActivity(), billsDueArrObj.order_id);
      }
    });
    return adapter;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // reload after the order detail reports a change
    if (resultCode == 16 && requestCode == 1) {
      sendNet(true);
    }
  }

  @Override
  protected void initView() {
    toolbarTitle.setText(R.string.str_bill_due_title);
  }

  @Override
  protected void initData() {
    parseIntent();
    sendNet(true);
  }

  private void sendNet(boolean isRefresh) {
    // The flag is kept in a field because the reply arrives later through onBillsDueSuccess. For
    // example, a refresh with curPage at 3 asks for page 1 again, while a load-more sends curPage
    // unchanged.
    this.isRefresh = isRefresh;
    if (isRefresh) { //刷新重置页数
      curPage = 1;
    }
    presenter.sendNet(getNetTag(), mSorserId, curPage);
  }

  @Override
  public void onBillsDueSuccess(CommonResponse<BillsDueObj> response) {
    // hasmore is copied before the list is applied. parseHeader runs before parseAdapter, so
    // mHeadView is already inflated by the time an adapter built from this list reads it.
    this.hasMore = response.hasmore;
    BillsDueObj billsDueObj = response.datas;
    List<BillsDueArrObj> list = billsDueObj.list;
    parseHeader(billsDueObj);
    parseAdapter(list, recyclerView);
  }

  /**
   * The header is inflated once, from the first response; each answer rewrites the total and the
   * count.
   */
  private void parseHeader(BillsDueObj billsDueObj) {
    if (mHeadView == null) mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.head_member_bills_due,
            recyclerView, false);
    TextView tvLeftBillsDue = mHeadView.findViewById(R.id.tvLeftBillsDue);
    TextView tvRightBillsDue = mHeadView.findViewById(R.id.tvRightBillsDue);
    // total must be a numeric string, because Float.parseFloat throws on null or non-numeric text.
    // The newline in the format puts the value on one line and its label on the next.
    tvLeftBillsDue.setText(String.format("%s\n当前欠账金额",
            NumberUtil.getCurrency(Float.parseFloat(billsDueObj.total))));
    // count is inserted as given, with no number formatting.
    tvRightBillsDue.setText(String.format("%s\n消费次数", billsDueObj.count));
  }

  private String mSorserId;

  private void parseIntent() {
    Intent intent = getIntent();
    // mSorserId stays null when the activity is started without the extra, and that null is then
    // passed to the presenter.
    mSorserId = intent.getStringExtra(SORSER_ID);
  }

  @Override
  public Object layoutContain() {
    return R.layout.activity_bills_due_record;
  }

  @Override
  public BillDuePresenter initPresenter() {
    return new BillDuePresenter(getContext(), this, new BillDueModel());
  }

  /**
   * 跳转入口
   *
   * @param context  上下文环境
   * @param sorserId id
   */
  public static void statAction(Context context, String sorserId) {
    Intent intent = new Intent(context, BillDueActivity.class);
    intent.putExtra(SORSER_ID, sorserId);
    ActivityCompat.startActivity(context, intent, null);
  }

  @Override
  protected void initClick(View v) {
  }


  /**
   * Created on the first successful response and reused afterwards; null until then.
   */
  private View mHeadView;

  public static class BillDueRecordAdapter extends BaseTeaAdapter<BillsDueArrObj> {

    public BillDueRecordAdapter(List<BillsDueArrObj> list, RecyclerView recyclerView) {
      super(R.layout.item_expense_record, list, recyclerView, true);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillsDueArrObj item) {
      holder.setText(R.id.itemExpenseTitle, item.order_sn);
      holder.setText(R.id.itemExpenseTime, item.add_time);
      holder.setText(R.id.itemExpenseMoney,
              NumberUtil.getCurrency(Float.parseFloat(StringUtils.isEmpty(item.order_amount) ? "0.00" : item.order_amount)));
      holder.setGone(R.id.itemExpenseCancel, TextUtils.equals("1", item.refund_state));
      // This branch settles the cancel marker: it is shown only when refund_state equals "1", and
      // hidden for any other value, including null.
      if (TextUtils.equals("1", item.refund_state)) {
        holder.setGone(R.id.itemExpenseCancel, false);
      } else {
        holder.setGone(R.id.itemExpenseCancel, true);
      }
    }

    @Override
    protected void initLoadModule(boolean RefreshPlusLoad) {
      setLoadModule(RefreshPlusLoad, true, false);
    }
  }
}
