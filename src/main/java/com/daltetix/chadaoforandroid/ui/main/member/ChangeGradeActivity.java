/*
 * Lets the user pick one grade from a list and save it, then returns the chosen grade id and name
 * to the caller. initData reads the starting grade id from the intent and fetches the grades, and
 * parseList marks the row matching that id before the list reaches the adapter. The selection
 * lives in mArray plus mLastCheckedPosition; row taps update both, and the inner adapter reads
 * mArray when it binds rows. The next-step button requires a selection and sends it, and on
 * success the activity finishes with RESULT_OK.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.GradeOBJ;
import com.daltetix.chadaoforandroid.dialog.NetDialog;
import com.daltetix.chadaoforandroid.model.main.member.ChangeGradeModel;
import com.daltetix.chadaoforandroid.presenter.main.member.ChangeGradePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.member.IChangeGradeView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.List;

/**
 * Describe：会员升级
 */
public class ChangeGradeActivity extends BaseAdapterActivity<
        GradeOBJ, ChangeGradePresenter, ChangeGradeActivity.GradeAdapter> implements IChangeGradeView {

  private static final String SORSER_ID = "sor";
  /**
   * Used both as the input extra for the current grade and as the result extra for the saved one.
   */
  public static final String GRADE_ID = "gra";
  public static final String GRADE_NAME = "gra_name";

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.btnNextStep)
  SuperButton btnNextStep;
  @BindView(R.id.toolbarTitle)
  AppCompatTextView toolbarTitle;

  @Override
  protected GradeAdapter initAdapter(List<GradeOBJ> list) {
    GradeAdapter adapter = new GradeAdapter(list, recyclerView);
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      // Tapping the row that is already selected does nothing, so a selection can be moved but
      // never cleared.
      if (mLastCheckedPosition == position) {
        return;
      }
      GradeOBJ gradeOBJ = (GradeOBJ) adapter1.getItem(position);
      mGradeId = gradeOBJ.grade_id;
      mGradeName = gradeOBJ.grade_name;
      // Example: with row 1 selected, tapping row 3 sets mArray to {1: false, 3: true} and rebinds
      // rows 1 and 3 so their check boxes follow. mLastCheckedPosition is then 3.
      mArray.put(position, true);
      if (mLastCheckedPosition > -1) {
        mArray.put(mLastCheckedPosition, false);
        adapter1.notifyItemChanged(mLastCheckedPosition);
      }
      adapter1.notifyItemChanged(position);
      mLastCheckedPosition = position;
    });
    return adapter;
  }

  @Override
  protected NetDialog createDialog() {
    return NetDialog.creator(getContext());
  }

  @Override
  protected void initView() {
    toolbarTitle.setText(R.string.str_grade_title);
  }

  private String mSorserId;
  private String mGradeId;
  /**
   * mGradeName is set only by a tap; if the preselected row is kept, the result carries a null
   * name.
   */
  private String mGradeName;

  @Override
  protected void initData() {
    parseIntent();
    sendNet();
  }

  private void parseIntent() {
    Intent intent = getIntent();
    mSorserId = intent.getStringExtra(SORSER_ID);
    mGradeId = intent.getStringExtra(GRADE_ID);
  }

  private void sendNet() {
    presenter.sendNetGradeInfo(getNetTag());
  }

  @Override
  public void onGradeInfoSuccess(List<GradeOBJ> list) {
    parseList(list);
    parseAdapter(list, recyclerView);
  }

  private final SparseBooleanArray mArray = new SparseBooleanArray();
  /**
   * -1 means nothing is selected, and changeGrade refuses to save in that state.
   */
  private int mLastCheckedPosition = -1;

  private void parseList(List<GradeOBJ> list) {
    if (list == null) {
      return;
    }
    // The map is cleared before marking, but mLastCheckedPosition is not reset here, so on the
    // first load with no matching grade_id it stays -1. For example, with ids A, B, C and a
    // starting id B, row 1 is marked and becomes the last checked position.
    mArray.clear();
    for (int i = 0; i < list.size(); i++) {
      if (TextUtils.equals(mGradeId, list.get(i).grade_id)) {
        mArray.put(i, true);
        mLastCheckedPosition = i;
      }
    }
  }

  @Override
  protected void innerClickListener() {
    btnNextStep.setOnClickListener(this);
  }

  @Override
  protected void initClick(View v) {
    if (v.getId() == R.id.btnNextStep) {
      changeGrade();
    }
  }

  private void changeGrade() {
    if (mLastCheckedPosition < 0) {
      XToastUtils.warning(R.string.str_warn_grade);
      return;
    }
    // If the user kept the preselected row, the same grade id that came in is sent again.
    presenter.saveGradeInfo(getNetTag(), MmkvUtil.getShopId(), mSorserId, mGradeId);
  }

  @Override
  public void onChangeGradeSuccess(String msg) {
    XToastUtils.success(R.string.str_grade_succ);
    Intent data = new Intent();
    // The caller reads these extras with the GRADE_ID and GRADE_NAME keys.
    data.putExtra(GRADE_ID, mGradeId);
    data.putExtra(GRADE_NAME, mGradeName);
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  @Override
  public Object layoutContain() {
    return R.layout.activity_grade;
  }

  @Override
  public ChangeGradePresenter initPresenter() {
    return new ChangeGradePresenter(getContext(), this, new ChangeGradeModel());
  }

  public static void startActionForResult(AppCompatActivity activity, String sorserId,
                                          String gradeId, int requestCode) {
    Intent intent = new Intent(activity, ChangeGradeActivity.class);
    intent.putExtra(SORSER_ID, sorserId);
    intent.putExtra(GRADE_ID, gradeId);
    ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
  }

  /**
   * Not static, because convert reads the activity's mArray to check each row's box.
   */
  public class GradeAdapter extends BaseTeaAdapter<GradeOBJ> {
    public GradeAdapter(List<GradeOBJ> list, RecyclerView recyclerView) {
      super(R.layout.item_grade, list, recyclerView, false);
    }

    @Override
    protected void initLoadModule(boolean RefreshPlusLoad) {
      setLoadModule(RefreshPlusLoad, false, false);
    }


    @Override
    protected void convert(BaseViewHolder holder, GradeOBJ item) {
      // The first row hides the upgrade-condition line, and every other row shows its spending
      // threshold.
      if (holder.getAdapterPosition() == 0) {
        holder.setGone(R.id.tvChooseItemGradeCondition, true);
      } else {
        holder.setGone(R.id.tvChooseItemGradeCondition, false);
      }
      holder.setText(R.id.tvChooseItemGradeName, item.grade_name);
      holder.setText(R.id.tvChooseItemGradeCondition,
              String.format("升级条件：当消费额累积达到%s", item.spending));
      // Rows absent from mArray read as false and show unchecked. mArray keys are list indices, so
      // they line up with adapter positions only while no header row is added.
      holder.setText(R.id.tvChooseItemGradeDiscount, String.format("会员折扣：%s折", item.grade_dis));
      ((AppCompatCheckBox) holder.getView(R.id.cbChooseItemGrade))
              .setChecked(mArray.get(holder.getAdapterPosition()));
    }
  }
}
