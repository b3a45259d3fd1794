/*
 * Lets the user pick one settlement account from the list passed in the intent, and returns it
 * under balance with RESULT_CODE. The entry whose name equals the pay_way extra is preselected,
 * and the name search rebuilds the shown list from the full one. Selection is held in two places
 * that must agree: the isSel flag on each entry drives its check box, and mLastIndex is the chosen
 * entry's position in the adapter's current data.
 */
package com.daltetix.chadaoforandroid.ui.bill.fast;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.FastAcListObj;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class BalAccountActivity extends BaseAdapterActivity<FastAcListObj, BasePresenter,
    BalAccountActivity.BalanceAccInfoAdapter> {

  /**
   * Matches the result-code-4 branch in BackstageActivity.onActivityResult.
   */
  public static final int RESULT_CODE = 0x04;
  private static final String ACCOUNT_LIST = "accountList";
  public static final String BALANCE_ACC_BEAN = "balance";

  @BindView(R.id.etSearch) AppCompatEditText etSearch;
  @BindView(R.id.ivSearchPayWay) AppCompatImageView ivSearchPayWay;
  @BindView(R.id.recyclerView) GlideStateRecyclerView recyclerView;
  /**
   * -1 means nothing is selected, and confirming is refused in that state.
   */
  private int mLastIndex = -1;
  /**
   * Name of the chosen account; it survives a search, so parseList can reselect it in the filtered
   * list.
   */
  private String mBalAccName;
  private ArrayList<FastAcListObj> mAcList;

  @Override
  protected int getActTitle() {
    return R.string.str_choice_pay_acc_title;
  }

  @Override
  protected int getRightTitle() {
    return R.string.confirm;
  }

  @Override
  protected void initView() {
    etSearch.setHint("请输入结算账户");
  }

  @Override
  protected void initData() {
    parseIntent();
  }

  // 解析跳转参数
  private void parseIntent() {
    Intent tIntent = getIntent();
    mAcList = tIntent.getParcelableArrayListExtra(ACCOUNT_LIST);
    // 已选择的结算账户名称
    mBalAccName = tIntent.getStringExtra("pay_way");
    // With no accounts there is nothing to choose, so the screen closes at once.
    if (mAcList == null || mAcList.size() == 0) {
      finish();
      return;
    }
    // 解析数据
    parseAdapter(mAcList, recyclerView);
    // 解析用户已经选择的position
    parseList();
  }

  // 解析列数数据
  private void parseList() {
    // Resetting first means a name absent from the current data leaves nothing selected. Only the
    // first entry with a matching name is marked.
    mLastIndex = -1;
    if (getAdapter() == null) {
      return;
    }
    List<FastAcListObj> tAccInfoObjList = getAdapter().getData();
    for (int i = 0; i < tAccInfoObjList.size(); i++) {
      if (TextUtils.equals(tAccInfoObjList.get(i).name, mBalAccName)) {
        tAccInfoObjList.get(i).isSel = true;
        mLastIndex = i;
        getAdapter().notifyItemChanged(i);
        break;
      }
    }
  }

  @Override
  protected void innerClickListener() {
    ivSearchPayWay.setOnClickListener(this);
  }

  @Override
  protected void initClick(View inflate) {
    switch (inflate.getId()) {
      case R.id.ivSearchPayWay:
        searchAccount();
        break;
      default:
        break;
    }
  }

  private void searchAccount() {
    Utils.hideKeyboard(getActivity());
    List<FastAcListObj> newData = new LinkedList<>();
    String trim = Objects.requireNonNull(etSearch.getText()).toString().trim();
    for (FastAcListObj tAccInfoObj : mAcList) {
      // Every flag is cleared before filtering, so the single mark that parseList sets is the only
      // checked box afterwards.
      tAccInfoObj.isSel = false;
      // A plain, case-sensitive substring match on the account name.
      if (tAccInfoObj.name.contains(trim)) {
        newData.add(tAccInfoObj);
      }
    }
    if (!TextUtils.isEmpty(trim)) {
      getAdapter().setNewData(newData);
    } else {
      // 搜索内容为空时显示全部账户
      getAdapter().setNewData(mAcList);
    }
    parseList();
  }

  @Override
  protected void clickTvRight() {
    saveBalanceAcc();
  }

  private void saveBalanceAcc() {
    if (mLastIndex == -1) {
      XToastUtils.error("请选择结算账户");
      return;
    }
    // mLastIndex indexes the current, possibly filtered, data, which is why the entry is read from
    // the adapter rather than from mAcList.
    FastAcListObj tAccInfoObj =
        getAdapter().getData().get(mLastIndex);
    Intent tIntent = new Intent();
    tIntent.putExtra(BALANCE_ACC_BEAN, tAccInfoObj);
    setResult(RESULT_CODE, tIntent);
    finish();
  }

  @Override
  public BasePresenter initPresenter() {
    // No presenter: this screen works only on the list from the intent.
    return null;
  }

  @Override
  public Object layoutContain() {
    return R.layout.activity_search_recycler;
  }

  @Override
  protected BalanceAccInfoAdapter initAdapter(List<FastAcListObj> list) {
    BalanceAccInfoAdapter tBalanceAccInfoAdapter =
        new BalanceAccInfoAdapter(
            list, recyclerView);
    // 条目点击监听
    tBalanceAccInfoAdapter.setOnItemClickListener((adapter, view, i) -> {
      FastAcListObj tAccInfoObj = (FastAcListObj) adapter.getItem(i);
      // Tapping the already selected row does nothing; otherwise the new row is checked, the
      // previous one unchecked, and mLastIndex moves to the new row.
      if (mLastIndex == i) {
        return;
      }
      mBalAccName = tAccInfoObj.name;
      tAccInfoObj.isSel = true;
      adapter.notifyItemChanged(i);
      if (mLastIndex != -1) {
        tAccInfoObj = (FastAcListObj) adapter.getItem(mLastIndex);
        tAccInfoObj.isSel = false;
        adapter.notifyItemChanged(mLastIndex);
      }
      mLastIndex = i;
    });
    return tBalanceAccInfoAdapter;
  }

  /**
   * payWay is the account name to preselect; request code 1 is the one BackstageActivity accepts.
   */
  public static void startActionResult(AppCompatActivity activity, String payWay,
                                       ArrayList<FastAcListObj> accountList) {
    Intent tIntent = new Intent(activity, BalAccountActivity.class);
    tIntent.putExtra("pay_way", payWay);
    tIntent.putExtra(ACCOUNT_LIST, accountList);
    ActivityCompat.startActivityForResult(activity, tIntent, 1, null);
  }

  /**
   * Reuses a member row layout, hiding the picture and showing the name, with the check box
   * mirroring isSel; a row changes only after its flag changes and the row is notified.
   */
  public static final class BalanceAccInfoAdapter extends
      BaseTeaAdapter<FastAcListObj> {

    public BalanceAccInfoAdapter(List<FastAcListObj> list,
                                 RecyclerView recyclerView) {
      super(R.layout.item_label_mem, list, recyclerView, false);
    }

    @Override
    protected void initLoadModule(boolean isSet) {
      setLoadModule(isSet, false, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, FastAcListObj item) {
      helper.setVisible(R.id.ivMemberPic, false);
      helper.setText(R.id.ivMemberName, item.name);
      AppCompatCheckBox cbMember = helper.getView(R.id.cbMember);
      cbMember.setChecked(item.isSel);
    }
  }

}
