/*
 * Shows goods sales totals and a paged, sortable list of goods for a date range, filtered by the
 * staff member or shop passed in the starting intent. initData reads the intent first and then
 * asks the presenter for page 1. The presenter answers through onGoodAnalyseManSuccess, which
 * fills the two totals and hands the list to the inherited parseAdapter; scrolling down asks for
 * the next page with the same filters. The range, the sort code and the paging fields are shared
 * by every request. A date-dialog result or a tap on a sort header changes them and reloads from
 * page 1.
 */
package com.daltetix.chadaoforandroid.ui.statistic.achieve;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodAnalyseResultBean;
import com.daltetix.chadaoforandroid.bean.StatisticStockGoodsObj;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.statistic.achieve.GoodAnalyseManModel;
import com.daltetix.chadaoforandroid.presenter.statistic.achieve.GoodAnalyseManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.statistic.GoodSearchTimeDialogActivity;
import com.daltetix.chadaoforandroid.ui.statistic.good_analyse.GoodSingleAnalyseActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.statistic.achieve.IGoodAnalyseManView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;

import java.util.Date;
import java.util.List;

/**
 * description： 商品分析-员工 结果 || 商品 结果
 */
public class GoodAnalyseManActivity extends BaseAdapterActivity<StatisticStockGoodsObj, GoodAnalyseManPresenter,
		GoodAnalyseManActivity.GoodAnalyseAdapter> implements IGoodAnalyseManView {

	/**
	 * ButterKnife assigns these package-private fields from GoodAnalyseManActivity_ViewBinding by
	 * view id, so a renamed id or field must be changed in both places.
	 */
	@BindView(R.id.tvGoodsSearchDetailTime)
	TextView tvGoodsSearchDetailTime;
	@BindView(R.id.tvGoodsSearchDetailTitle)
	TextView tvGoodsSearchDetailTitle;
	@BindView(R.id.ictMemberSellNum)
	ImageCenterTextView ictMemberSellNum;
	@BindView(R.id.ictMemberSellMoney)
	ImageCenterTextView ictMemberSellMoney;
	@BindView(R.id.tvGoodSearchAnalyseTitle)
	TextView tvGoodSearchAnalyseTitle;
	@BindView(R.id.tvGoodsAnalyseSalesVolumeNumber)
	TextView tvGoodsAnalyseSalesVolumeNumber;
	@BindView(R.id.tvGoodsAnalyseMoney)
	TextView tvGoodsAnalyseMoney;
	@BindView(R.id.recyclerView)
	GlideStateRecyclerView recyclerView;
	/**
	 * 日历筛选
	 */
	private int tag = 3;
	/**
	 * The default range runs from the first day of the current month (year-month plus "-01") to
	 * today; tag is sent to the date dialog and read back from its result, defaulting to 3.
	 */
	private String startTime = TimeUtil.getNowTime(TimeUtil.YEAR_MONTH) + "-01";
	private String endTime = TimeUtil.getNowTime(TimeUtil.YEAR_MONTH_DAY);
	/**
	 * 接口参数
	 */
	private int type = 1;
	/**
	 * Empty until parseIntent overwrites them; getStringExtra gives null when an extra is absent.
	 */
	private String shoperId = "";
	private String mShopId = "";
	private String mShopName = "";
	/**
	 * Sort code sent with each request: the quantity header toggles it between 1 and 2, the money
	 * header between 3 and 4, and it starts at 3.
	 */
	private int sort = 3;

	/**
	 * The extra keys must match the ones read in parseIntent; flag picks type there.
	 */
	public static void startAction(Context context, int flag, String shoperId,
	                               String shopId, String shopName) {
		ActivityCompat.startActivity(context, new Intent(context, GoodAnalyseManActivity.class)
				.putExtra("flag", flag)
				.putExtra("shopERId", shoperId)
				.putExtra("shop_id", shopId)
				.putExtra("shop_name", shopName), null);
	}

	@Override
	public Object layoutContain() {
		return R.layout.activity_good_analyse_result;
	}

	@Override
	public GoodAnalyseManPresenter initPresenter() {
		return new GoodAnalyseManPresenter(getContext(), this, new GoodAnalyseManModel());
	}

	@Override
	protected void initView() {
		// Shows the default range until a dialog result replaces it.
		tvGoodsSearchDetailTime.setText(String.format("%s ~ %s", startTime, endTime));
		tvGoodsSearchDetailTitle.setText("商品");
		tvGoodSearchAnalyseTitle.setText("总计");
	}

	@Override
	protected void initData() {
		// The intent must be parsed before the first request, because the request reads type,
		// shoperId and mShopId.
		parseIntent();
		sendNet(true);
	}

	private void parseIntent() {
		Intent intent = getIntent();
		// Flag 0 maps to type 1 and any other value to 2; SellGoodActivity sends 0 from its staff
		// screen and 1 from its shop screen, giving type 2.
		type = intent.getIntExtra("flag", 0) == 0 ? 1 : 2;
		shoperId = intent.getStringExtra("shopERId");
		mShopId = intent.getStringExtra("shop_id");
		mShopName = intent.getStringExtra("shop_name");
	}

	/**
	 * A refresh resets curPage to 1; a load-more call (false) sends curPage as it stands and does
	 * not advance it here.
	 */
	private void sendNet(boolean isRefresh) {
		this.isRefresh = isRefresh;
		if (isRefresh) curPage = 1;
		presenter.sendNetGetGoodList(getNetTag(), mShopId, startTime, endTime, type, shoperId, curPage, sort);
	}

	@Override
	public void onGoodAnalyseManSuccess(CommonResponse<GoodAnalyseResultBean> respone) {
		// hasmore is copied into the inherited field before the new rows are handed to
		// parseAdapter.
		hasMore = respone.hasmore;
		GoodAnalyseResultBean goodAnalyseResultBean = respone.datas;
		Utils.setData(tvGoodsAnalyseSalesVolumeNumber, goodAnalyseResultBean.goods_num);
		Utils.setData(tvGoodsAnalyseMoney, goodAnalyseResultBean.order_price);
		parseAdapter(goodAnalyseResultBean.list, recyclerView);
	}

	@Override
	protected GoodAnalyseAdapter initAdapter(List<StatisticStockGoodsObj> items) {
		GoodAnalyseAdapter adapter = new GoodAnalyseAdapter(items, recyclerView);
		// Load-more keeps the current range, sort and filters; only the page differs.
		adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
		adapter.setOnItemClickListener((adapter1, view, position) ->
				clickItem((StatisticStockGoodsObj) adapter1.getItem(position)));
		return adapter;
	}

	private void clickItem(StatisticStockGoodsObj item) {
		// Only the shop flow (type 2) opens the single-good analysis, with "0" and today's date; a
		// tap in the staff flow does nothing.
		if (type == 2) {
			GoodSingleAnalyseActivity.startAction(getContext(), mShopId, mShopName,
					"0", TimeUtil.date2String(new Date()), item.cg_id);
		}


	}

	@Override
	protected void innerClickListener() {
		// The activity is the listener for all three views, and initClick dispatches by view id.
		tvGoodsSearchDetailTime.setOnClickListener(this);
		ictMemberSellNum.setOnClickListener(this);
		ictMemberSellMoney.setOnClickListener(this);
	}

	@Override
	protected void initClick(View view) {
		switch (view.getId()) {
			case R.id.tvGoodsSearchDetailTime:

				// The chosen range comes back through onActivityResult under request code 1.
				GoodSearchTimeDialogActivity.startActionForResult(getActivity(), startTime, endTime, tag);
				break;
			case R.id.ictMemberSellNum:
			case R.id.ictMemberSellMoney:
				choiceView(view);
				break;
			default:
				break;
		}
	}

	/**
	 * Tapping a header resets the other header's arrow and toggles the code within its own pair.
	 * Example: sort is 3, a quantity tap gives 1 (down arrow), a second tap gives 2 (up arrow),
	 * and a money tap then gives 3 again. Each change reloads from page 1.
	 */
	private void choiceView(View view) {
		if (view.getId() == R.id.ictMemberSellNum) {
			setDrawablePic(ictMemberSellMoney, R.drawable.allow_bottom_common_icon);
			sort = sort == 1 ? 2 : 1;
			setDrawablePic(ictMemberSellNum, sort == 1 ? R.drawable.allow_bottom_common_icon : R.drawable.allow_top_common_icon);
		} else {
			setDrawablePic(ictMemberSellNum, R.drawable.allow_bottom_common_icon);
			sort = sort == 3 ? 4 : 3;
			setDrawablePic(ictMemberSellMoney, sort == 3 ? R.drawable.allow_bottom_common_icon : R.drawable.allow_top_common_icon);
		}
		sendNet(true);
	}

	/**
	 * setCompoundDrawables uses the drawable's bounds, so they are set to its intrinsic size
	 * first; otherwise the arrow would have no size and would not show.
	 */
	private void setDrawablePic(TextView view, @DrawableRes int res) {
		Drawable pic = Utils.getDrawable(getContext(), res);
		pic.setBounds(0, 0, pic.getIntrinsicWidth(), pic.getIntrinsicHeight());
		view.setCompoundDrawables(null, null, pic, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled dialog or a missing data intent leaves the range unchanged.
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
				case 1:
					// Falls back to 3 if the dialog sends no tag; missing time extras leave
					// startTime or endTime null.
					tag = data.getIntExtra("tag", 3);
					startTime = data.getStringExtra("start_time");
					endTime = data.getStringExtra("end_time");
					tvGoodsSearchDetailTime.setText(String.format("%s ~ %s", startTime, endTime));
					// A new range restarts the list at page 1.
					sendNet(true);
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected int getActTitle() {
		return R.string.str_staff_store_good_title;
	}

	/**
	 * Binds one row of item_good_analyse_result per goods entry.
	 */
	public static final class GoodAnalyseAdapter extends BaseTeaAdapter<StatisticStockGoodsObj> {

		public GoodAnalyseAdapter(@Nullable List<StatisticStockGoodsObj> data, RecyclerView recyclerView) {
			super(R.layout.item_good_analyse_result, data, recyclerView, true);
		}

		@Override
		protected void initLoadModule(boolean isLoadMore) {
			setLoadModule(isLoadMore, true, false);
		}

		@Override
		protected void convert(BaseViewHolder holder, StatisticStockGoodsObj item) {
			GlideUtil.glidePlaceHolder(getContext(), item.goods_image, R.drawable.home_scroll_default, false,
					DiskCacheStrategy.AUTOMATIC, holder.getView(R.id.tvAdapterStockGoodsPic));
			// The rank shown is the adapter position plus one, so the first row reads "1".
			holder.setText(R.id.tvAdapterStockNumber, holder.getAdapterPosition() + 1 + "");
			holder.setText(R.id.tvAdapterStockGoodsSort, item.goods_num);
			holder.setText(R.id.tvAdapterStockGoodsPrice, item.goods_pay_price);

		}
	}

}
