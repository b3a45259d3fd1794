/*
 * Shows one stock transfer order and lets the user confirm receipt or delete it. The caller passes
 * the order id through startActionForResult. initData reads the id and asks the presenter for the
 * details, and onAllotInfoSuccess then builds the header view and hands the goods list over.
 * Receipt and delete each go through a reused confirmation dialog, then a presenter call, then a
 * success callback. That callback sets RESULT_GOOD or RESULT_DEL, so the caller can tell which
 * action ended the page.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.AllotStockDetailBean;
import com.daltetix.chadaoforandroid.bean.AllotStockDetailList;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.model.main.stock.AllotDetailModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.AllotDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.stock.IAllotDetailView;

import java.util.List;

/**
 * 调拨详情页面
 */
public class AllotDetailActivity extends BaseAdapterActivity<AllotStockDetailList,
        AllotDetailPresenter, AllotDetailActivity.AllotGoodAdapter> implements IAllotDetailView {


	/**
	 * Assigned by AllotDetailActivity_ViewBinding; it is both the parent used to inflate the
	 * header and the list handed to the adapter.
	 */
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	/**
	 * Extra key shared by startActionForResult, which writes the id, and parseIntent, which reads
	 * it back.
	 */
	private static final String ALLOT_ID = "allotId";
	private String mAllotId;
	/**
	 * 接收头布局
	 */
	private View headView;
	// 删除调拨
	private IOSDialog deleteDialog;
	// 收货
	private IOSDialog takeGoodDialog;

	/**
	 * Result codes returned to the caller: 3 after a confirmed receipt, 4 after a deletion.
	 */
	public static final int RESULT_GOOD = 3; // 确认收货
	public static final int RESULT_DEL = 4;//  删除


	@Override
	protected AllotGoodAdapter initAdapter(List<AllotStockDetailList> datas) {
		// headView is read here, so parseHeadView must already have inflated it, or the header
		// added below would be null.
		AllotGoodAdapter adapter = new AllotGoodAdapter(datas, recyclerView);
		adapter.addHeaderView(headView);
		return adapter;
	}

	@Override
	protected void initView() {
		// The right-hand delete action starts hidden; parseHeadView shows it only for the two
		// statuses that still allow deletion.
		setTvRightVisible(View.INVISIBLE);
	}


	@Override
	protected void initData() {
		parseIntent();
		sendNet();
	}


	/**
	 * 获取详情ID
	 */
	private void parseIntent() {
		// Stays null if the page was opened without startActionForResult, and that null is then
		// passed to every presenter call.
		mAllotId = getIntent().getStringExtra(ALLOT_ID);
	}

	/**
	 * 访问网络
	 */
	private void sendNet() {
		presenter.sendNetAllotDetailInfo(getNetTag(), mAllotId);
	}

	/**
	 * 获取网络详情
	 */
	@Override
	public void onAllotInfoSuccess(AllotStockDetailBean bean) {
		// 头布局
		parseHeadView(bean);
		// 列表
		parseAdapter(bean.goods_list, recyclerView);
	}

	/**
	 * 头布局数据处理
	 */
	private void parseHeadView(AllotStockDetailBean bean) {
		// Inflated with the recycler view as parent but not attached (false), because the adapter
		// adds it as a header row later.
		headView = LayoutInflater.from(getContext())
				.inflate(R.layout.head_allot_detail, recyclerView, false);
		TextView tvAllotStockOut = headView.findViewById(R.id.tvAllotStockOut); // 调出仓库
		TextView tvAllotDetailStockSn = headView.findViewById(R.id.tvAllotDetailStockSn); // 调拨单号
		TextView tvAllotDetailStockTime = headView.findViewById(R.id.tvAllotDetailStockTime); // 调拨时间
		TextView tvAllotDetailStockRemark = headView.findViewById(R.id.tvAllotDetailStockRemark); // 备注
		TextView tvAllotDetailStockTouche = headView.findViewById(R.id.tvAllotDetailStockTouche); // 调拨操作人

		TextView tvAllotStockIn = headView.findViewById(R.id.tvAllotStockIn); // 调拨仓库

		TextView tvStockDetailState = headView.findViewById(R.id.tvStockDetailState); // 调拨状态
		TextView tvStockDetailTakeGood = headView.findViewById(R.id.tvStockDetailTakeGood); // 确认收货
		// Clicks go to the activity itself and are routed by view id in initClick.
		tvStockDetailTakeGood.setOnClickListener(this);

		// 调出店铺
		tvAllotStockOut.setText(bean.allot_from_shop_name);
		// 调拨仓库
		tvAllotStockIn.setText(bean.allot_to_shop_name);
		// 调拨单号
		tvAllotDetailStockSn.setText(String.format("调拨单号：%s", bean.allot_sn));
		// 调拨时间
		tvAllotDetailStockTime.setText(String.format("调拨时间：%s", bean.allot_add_time));
		// 填写备注
		tvAllotDetailStockRemark.setText(String.format("填写备注：%s", bean.allot_remark));
		// 制单人
		tvAllotDetailStockTouche.setText(String.format("制单人：%s", bean.allot_from_shoper_name));

		// 调拨状态
		String allot_desc = bean.allot_desc;
		// The status text picks the layout. "确认收货" shows the receive button and the delete action,
		// and no status line. "等待对方收货" shows the status in deep yellow plus the delete action. Any
		// other status shows only a status line in a different colour, and delete stays hidden.
		if (TextUtils.equals("确认收货", allot_desc)) {  // 需要显示 确认收货按钮
			tvStockDetailTakeGood.setVisibility(View.VISIBLE);
			setTvRightVisible(View.VISIBLE);
		} else if (TextUtils.equals("等待对方收货", allot_desc)) {
			tvStockDetailState.setVisibility(View.VISIBLE);
			tvStockDetailState.setText(String.format("调拨状态：%s", allot_desc));
			tvStockDetailState.setTextColor(Utils.getColor(R.color.deep_yellow)); // 黄色
			setTvRightVisible(View.VISIBLE);
		} else {
			tvStockDetailState.setVisibility(View.VISIBLE);
			tvStockDetailState.setText(String.format("调拨状态：%s", allot_desc));
			tvStockDetailState.setTextColor(Utils.getColor(R.color.peracc_tvcolorright));
		}
	}


	/**
	 * 确认收货
	 */
	@Override
	protected void initClick(View view) {
		// Only the receive button is handled; other ids fall through with no effect.
		switch (view.getId()) {
			case R.id.tvStockDetailTakeGood:
				takeGoodDialog();
				break;
		}
	}

	/**
	 * 提示是否确认收货
	 */
	private void takeGoodDialog() {
		// Built on first use and reused afterwards. The click lambda reads mAllotId when the
		// button is pressed, not when the dialog is built.
		if (takeGoodDialog == null) {
			takeGoodDialog = new IOSDialog(getContext())
					.builder()
					.setCancelable(false)
					.setMsg("确认收货？")
					.setNegativeButton("取消"
							, null)
					.setPositiveButton("确认", view -> presenter
							.sendNetTakeGood(getNetTag(), mAllotId));
		}
		takeGoodDialog.show();
	}

	/**
	 * 成功确认收获
	 */
	@Override
	public void onTakeGoodSuccess(String response) {
		XToastUtils.success(R.string.str_confirm_get_good_suc);
		// Finishing with RESULT_GOOD lets the calling list know the order's state changed.
		setResult(RESULT_GOOD);
		finish();
	}


	@Override
	protected void clickTvRight() {
		// 删除调拨单
		deleteStockDetailDialog();
	}

	/**
	 * 删除调拨单
	 */
	private void deleteStockDetailDialog() {
		// Same lazy, reusable pattern as the receive dialog; cancellation cannot come from an
		// outside touch, only from the "取消" button.
		if (deleteDialog == null) {
			deleteDialog = new IOSDialog(getContext())
					.builder()
					.setCancelable(false)
					.setMsg("确认删除该调拨单？")
					.setNegativeButton("取消", null)
					.setPositiveButton("确认", view -> {
						presenter.sendNetDeleteStockDetail(getNetTag(), mAllotId);
					});
		}
		deleteDialog.show();
	}

	/**
	 * 删除调拨成功
	 */
	@Override
	public void onDelAllotSuccess(String response) {
		XToastUtils.success(R.string.sr_del_allot_suc);
		// RESULT_DEL tells the caller to drop the order; the page closes right after the toast.
		setResult(RESULT_DEL);
		finish();
	}

	@Override
	public Object layoutContain() {
		return R.layout.activity_allot_detail;
	}

	@Override
	public AllotDetailPresenter initPresenter() {
		return new AllotDetailPresenter(getContext(), this, new AllotDetailModel());
	}

	/**
	 * 调转界面
	 */
	public static void startActionForResult(AppCompatActivity activity, String allotId, int request_code) {
		// The id goes in under ALLOT_ID; request_code comes back to the caller together with
		// RESULT_GOOD or RESULT_DEL.
		Intent intent = new Intent(activity, AllotDetailActivity.class);
		intent.putExtra(ALLOT_ID, allotId);
		ActivityCompat.startActivityForResult(activity, intent, request_code, null);
	}


	@Override
	protected int getActTitle() {
		return R.string.str_allot_detail_title;
	}



	@Override
	protected int getRightTitle() {
		// Labels the right-hand toolbar action that clickTvRight turns into the delete dialog.
		return R.string.str_delete_text;
	}

	/**
	 * 列表
	 */
	public final static class AllotGoodAdapter extends BaseTeaAdapter<AllotStockDetailList> {

		public AllotGoodAdapter(List<AllotStockDetailList> datas, RecyclerView recyclerView) {
			super(R.layout.item_stock_order_detail, datas, recyclerView, false);
		}

		@Override
		protected void initLoadModule(boolean isLoadMore) {
			setLoadModule(isLoadMore, false, false);
		}

		@Override
		protected void convert(BaseViewHolder helper, AllotStockDetailList item) {
			// Fills one goods row. The sort label and the colours both depend on the row's adapter
			// position, not on the item's index in the data list.
			helper.setText(R.id.tvItemStockSnGoodsName, item.goods_name);
			helper.setText(R.id.tvItemStockSnGoodsARTNO, String.format("商品货号：%s", item.goods_serial));
			// Positions below 9 get a leading zero: position 3 shows "03". Position 9 and above
			// print as they are, so 12 shows "12".
			if (helper.getAdapterPosition() < 9) {
				helper.setText(R.id.tvItemStockSnSort, "0" + helper.getAdapterPosition());
			} else {
				helper.setText(R.id.tvItemStockSnSort, "" + helper.getAdapterPosition());
			}

			// The prefix "调拨数量：" is five characters, full-width colon included, so the spans from
			// index 5 colour only the number. For goods_storage 12 the span covers indices 5 to 7.
			String del = "调拨数量：" + item.goods_storage;
			SpannableString spannableString = new SpannableString(del);

			// Odd positions use the red scheme and even positions the yellow one, for the sort
			// text, the colour strip and the quantity.
			if (helper.getAdapterPosition() % 2 != 0) {
				helper.setTextColor(R.id.tvItemStockSnSort, Utils.getColor(R.color.title_common_color));
				helper.setBackgroundColor(R.id.tvItemStockSnColor, Utils.getColor(R.color.app_red));
				spannableString.setSpan(new ForegroundColorSpan(Color.RED), 5, del.length(),
						SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				helper.setTextColor(R.id.tvItemStockSnSort, Utils.getColor(R.color.deep_yellow));
				helper.setBackgroundColor(R.id.tvItemStockSnColor, Utils.getColor(R.color.deep_yellow));
				spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEA9930")), 5, del.length(),
						SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			helper.setText(R.id.tvItemStockSnInNumber, spannableString);
		}

	}
}
