/*
 * Filter page that collects a movement type and a date range and returns them to the caller. The
 * int extra "flag" chooses which type list the spinner shows. Two text fields open one shared date
 * picker, and the tag field tells the picker's callback which date to set. The query button maps
 * the chosen label to a type parameter and returns it with both dates under RESULT_CODE, then
 * closes.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.Calendar;
import java.util.Date;

/**
 * 进销存模块-时间分类筛选页面
 * 页面复用
 */
public class BoardSetActivity extends BaseCreatorDialogActivity {

	/***************标签********************/
	public static final int REQUEST_CODE = 1;
	/**
	 * Returned together with the extras "type", START_TIME and END_TIME; the caller's request code
	 * is REQUEST_CODE.
	 */
	public static final int RESULT_CODE = 2;
	public static final String START_TIME = "start_time";
	public static final String END_TIME = "end_time";

	@BindView(R.id.tvBoardSetTitle)
	TextView tvBoardSetTitle;
	@BindView(R.id.tvBoardSetAllType)
	MaterialSpinner tvBoardSetAllType;
	@BindView(R.id.tvBoardSetStartTime)
	TextView tvBoardSetStartTime;
	@BindView(R.id.tvBoardSetEndTime)
	TextView tvBoardSetEndTime;
	@BindView(R.id.tvBoardSetSearch)
	SuperButton tvBoardSetSearch;

	/**
	 * Created lazily by showBirDialog and reused for both the start and end fields.
	 */
	TimePickerHelper pvTime;  // 时间选择

	/**
	 * 时间选择标记：0 开始时间，1 结束时间
	 */
	private int tag;
	/**
	 * Kept as formatted strings to send back, next to the Date values that the order checks in
	 * parseTime compare.
	 */
	private String startTime = "";  // 开始时间
	private String endTime = "";   // 结束时间
	private Date startDate; // 开始日期
	private Date endDate; // 结束日期

	@Override
	protected void initView() {
		// 设置最大显示值
		tvBoardSetAllType.setDropdownMaxHeight(Utils.getScreenHeight() / 3);
	}


	@Override
	protected void initData() {
		parseIntent();
	}

	/**
	 * 获取类型标签
	 */
	private void parseIntent() {
		// A missing flag defaults to 0, the combined in-and-out type list.
		parseTypeArray(getIntent().getIntExtra("flag", 0));
	}

	/**
	 * 获取数据类型
	 */
	private void parseTypeArray(int flag) {
		// Flags 0 to 2 set the title and the item array; flag 3 sets text and items on the
		// spinner. Any other value leaves the spinner without items.
		switch (flag) {
			case 0:
				tvBoardSetTitle.setText(R.string.str_in_out_board_type_text);
				tvBoardSetAllType.setItems(Utils.getStringArray(R.array.stockAll));
				break;
			case 1:
				tvBoardSetTitle.setText(R.string.str_in_board_type_text);
				tvBoardSetAllType.setItems(Utils.getStringArray(R.array.stockIn));
				break;
			case 2:
				tvBoardSetTitle.setText(R.string.str_out_board_type_text);
				tvBoardSetAllType.setItems(Utils.getStringArray(R.array.stockOut));
				break;
			case 3: // 部分出库
				tvBoardSetAllType.setText(R.string.str_allot_type_text);
				tvBoardSetAllType.setItems(Utils.getStringArray(R.array.stockPartOut));
				break;
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	protected void innerClickListener() {
		tvBoardSetStartTime.setOnClickListener(this);
		tvBoardSetEndTime.setOnClickListener(this);
		tvBoardSetSearch.setOnClickListener(this);
	}

	@Override
	protected void initClick(View view) {
		switch (view.getId()) {
			case R.id.tvBoardSetStartTime:  // 开始时间
				showTimeDialog(0);
				break;
			case R.id.tvBoardSetEndTime:  // 结束时间
				showTimeDialog(1);
				break;
			case R.id.tvBoardSetSearch: // 查询
				queryType();
				break;
		}
	}


	/**
	 * 查询
	 */
	private void queryType() {
		// 参数
		String type = parseType(tvBoardSetAllType.getText().toString().trim());
		// Dates that were never picked go back as empty strings, since startTime and endTime start
		// as "".
		Intent intent = new Intent();
		intent.putExtra("type", type);
		intent.putExtra(START_TIME, startTime);
		intent.putExtra(END_TIME, endTime);
		setResult(RESULT_CODE, intent);
		finish();
	}

	/**
	 * 将选中的类型文字转换为接口的类型参数，未匹配时返回空串
	 */
	private String parseType(String type) {
		switch (type) {
			case "销售出库":
				return "buyout";
			case "全部入库":
				return "allin";
			case "全部出库":
				return "allout";
			case "盘亏":
				return "checkout";
			case "盘盈":
			    return "checkin";
			case "销售退货":
				return "refund";
			case "采购退回":
				return "refund_buy";
			case "采购入库":
				return "buyin";
			case "调拨入库":
				return "allotin";
			case "调拨出库":
				return "allotout";
			case "其他入库":
				return "otherin";
			case "其他出库":
				return "otherout";
			case "积分兑换出库":
				// This value is the plain "integralout", like the other types.
				return "integralout";
			case "赠品出库":
				return "giftout";
			default:
				return "";
		}
	}


	/**
	 * 时间选择
	 */
	private void showTimeDialog(int tag) {
		// Saved before the picker opens so that parseTime, called from the picker callback, knows
		// which field the date is for: 0 is start and 1 is end.
		this.tag = tag;
		showBirDialog();
	}

	private void showBirDialog() {

		// Built only once, so the selected date and the range below are fixed at the first
		// opening.
		if (pvTime == null) {
			// 选中的时间
			Calendar selectedDate = Calendar.getInstance();
			Calendar startDate = Calendar.getInstance();
			Calendar endDate = Calendar.getInstance();
			startDate.set(2008, 1, 1);
			// Calendar months count from zero, so the +1 moves the upper bound one month past the
			// current one, five years ahead. For example, current MONTH 5 becomes 6.
			endDate.set(selectedDate.get(Calendar.YEAR) + 5, selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));

			// 时间选择器 ，自定义布局
			pvTime = new TimePickerHelper(getContext(), (date, v) -> {
				// date--选择的时间, v--点击上半部分区域返回的view
				parseTime(date);
			})
					.setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
					.setText("取消", "", "确认") // 取消与提交按钮文字
					.setContentTextSize(16)// 滚轮文字大小
					.setOutSideCancelable(false)// 点击屏幕，点在控件外部范围时，是否取消显示
					.setSubmitColor(Color.parseColor("#38ADFF"))  // 确认按钮颜色
					.setCancelColor(Color.parseColor("#38ADFF")) // 取消按钮的颜色
					.setBgColor(0xffeeeeee, 0xffffffff) //滚轮部分., 控件背景色
					.setDate(selectedDate)// 如果不设置的话，默认是系统时间
					.setRangDate(startDate, endDate)// 起始终止年月日设定
					.setLabel().build();

		}
		pvTime.show();
	}


	private void parseTime(Date date) {
		switch (tag) {
			case 0: // 开始时间选择
				// 选择完结束时间后，开始时间就是有限制时间
				if (endDate != null && date.compareTo(endDate) >= 0) {
					XToastUtils.error("开始时间不能大于结束时间！");
				} else {
					this.startDate = date;
					startTime = TimeUtil.date2String(startDate, TimeUtil.YEAR_MONTH_DAY);//  时间转字符串
					tvBoardSetStartTime.setText(startTime);
				}
				break;

			case 1: // 结束时间选择--只有在选择了开始时间后才能选择结束时间
				// An end date needs a start date first; the empty startTime check also keeps
				// startDate from being null in the comparison below.
				if (StringUtils.isEmpty(startTime)) {
					XToastUtils.error("请先选择开始时间！");
				} else {
					// An end date equal to the start is refused, so the range always spans more
					// than one instant.
					if (date.compareTo(startDate) <= 0) {
						XToastUtils.error("结束时间需要大于开始时间！");
					} else {
						this.endDate = date;
						endTime = TimeUtil.date2String(endDate, TimeUtil.YEAR_MONTH_DAY);
						tvBoardSetEndTime.setText(endTime);
					}
				}
				break;
		}
	}

	@Override
	public Object layoutContain() {
		return R.layout.activity_board;
	}

	@Override
	public BasePresenter initPresenter() {
		// There is no presenter, because this page makes no network calls and only returns the
		// chosen filters.
		return null;
	}

	/**
	 * 跳转筛选页面
	 */
	public static void startActionForResult(AppCompatActivity activity, int flag) {
		Intent intent = new Intent(activity, BoardSetActivity.class);
		intent.putExtra("flag", flag);
		// Always uses REQUEST_CODE, so the caller can match the result no matter which flag it
		// passed.
		ActivityCompat.startActivityForResult(activity, intent, REQUEST_CODE, null);
	}

	@Override
	protected int getActTitle() {
		return R.string.str_board_title;
	}

}
