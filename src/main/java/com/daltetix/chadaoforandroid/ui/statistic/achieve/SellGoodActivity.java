/*
 * Lets the user pick one staff member (flag 0) or one shop (flag 1) from a list and then opens
 * GoodAnalyseManActivity with that choice. flag is read while the presenter is created, and
 * initView, initAdapter, sendNet and the click handlers all branch on it. In staff mode the list
 * is paged for the current shop, and a shop-switch dialog fetches the store list on first use. In
 * shop mode the store list is fetched with a single request. lastPos is the single selected row,
 * shared by the click handlers and confirmState, and is reset whenever a fresh list arrives.
 */
package com.daltetix.chadaoforandroid.ui.statistic.achieve;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.adapter.StaffCompareAdapter;
import com.daltetix.chadaoforandroid.adapter.StoreCompareAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.StaffIndexBean;
import com.daltetix.chadaoforandroid.bean.StaffListBean;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.model.statistic.achieve.SellGoodModel;
import com.daltetix.chadaoforandroid.presenter.statistic.achieve.SellGoodPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.statistic.helper.StoresHelper;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.statistic.achieve.ISellGoodView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 销售商品
 */
public class SellGoodActivity extends BaseAdapterActivity<Object, SellGoodPresenter, BaseTeaAdapter<Object>>
		implements ISellGoodView {

	@BindView(R.id.tvAllStores)
	TextView tvAllStores;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.tvConfirm)
	SuperButton tvConfirm;
	/**
	 * 0 -- 员工
	 * 1 --- 店铺
	 */
	private int flag;
	/**
	 * The starting shop comes from stored preferences; the shop dialog or a shop confirmation
	 * replaces it.
	 */
	private String mShopId = MmkvUtil.getShopId();
	private String mShopName = MmkvUtil.gainStr("shop_name");
	/**
	 * Adapter position of the selected row, or -1 when nothing is selected.
	 */
	private int lastPos = -1;

	/**
	 * Keeps the store list for the shop-switch dialog once it has been fetched.
	 */
	private StoresHelper helper = new StoresHelper();
	/**
	 * 切换店铺接口
	 */
	private StoreListDialog.IChoiceStoreListener listener = new StoreListDialog.IChoiceStoreListener() {
		@Override
		public void onChoiceStore(StoreAllBean storeBean) {
			// Switching shop shows the new name and reloads the staff list from page 1.
			mShopId = storeBean.shop_id;
			mShopName = storeBean.shop_name;
			tvAllStores.setText(mShopName);
			sendNet(true);
		}
	};

	@Override
	public Object layoutContain() {
		return R.layout.activity_sell_good;
	}

	@Override
	public SellGoodPresenter initPresenter() {
		// flag is set here from the intent, and every later branch on the mode reads it.
		parseIntent();
		return new SellGoodPresenter(getContext(), this, new SellGoodModel());
	}

	public static void startAction(Context context, int flag) {
		ActivityCompat.startActivity(context, new Intent(context, SellGoodActivity.class)
				.putExtra("flag", flag), null);
	}

	@Override
	protected BaseTeaAdapter<Object> initAdapter(List<Object> items) {
		// Only the staff adapter gets load-more, because the store list is not paged.
		BaseTeaAdapter adapter;
		if (flag == 0) {
			adapter = new StaffCompareAdapter(items, recyclerView);
			((StaffCompareAdapter) adapter).getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
		} else {
			adapter = new StoreCompareAdapter(items, recyclerView);
		}
		adapter.setOnItemClickListener((adapter1, view, position) -> {
			Object o = adapter1.getItem(position);
			if (flag == 0) {
				itemStaffClick((StaffListBean) o, position);
			} else {
				itemStoreClick((StoreAllBean) o, position);
			}

		});
		return adapter;
	}

	/**
	 * Moves the selection: the tapped row is marked and the old one unmarked. Example: with
	 * lastPos 2, tapping 5 marks row 5, unmarks row 2 and sets lastPos to 5. Tapping 5 again
	 * changes nothing, so a selection cannot be cleared by tapping.
	 */
	private void itemStaffClick(StaffListBean item, int position) {
		if (lastPos != position && item != null) {
			item.isSel = true;
			getAdapter().notifyItemChanged(position);
			if (lastPos >= 0) {
				((StaffListBean) getAdapter().getItem(lastPos)).isSel = false;
				getAdapter().notifyItemChanged(lastPos);
			}
			lastPos = position;
		}
	}

	/**
	 * The same single-selection steps as itemStaffClick, using isChoose on store rows.
	 */
	private void itemStoreClick(StoreAllBean item, int position) {
		if (lastPos != position && item != null) {
			item.isChoose = true;
			getAdapter().notifyItemChanged(position);
			if (lastPos >= 0) {
				((StoreAllBean) getAdapter().getItem(lastPos)).isChoose = false;
				getAdapter().notifyItemChanged(lastPos);
			}
			lastPos = position;
		}
	}

	@Override
	protected void initView() {
		// The shop switcher is shown only in staff mode.
		tvAllStores.setVisibility(flag == 0 ? View.VISIBLE : View.GONE);
		tvAllStores.setText(mShopName);
	}

	@Override
	protected void initData() {
		sendNet(true);
	}

	private void parseIntent() {
		flag = getIntent().getIntExtra("flag", 0);
	}

	private void sendNet(boolean isRefresh) {
		// Only the staff list uses paging state; the store request takes no page.
		if (flag == 0) {
			this.isRefresh = isRefresh;
			if (isRefresh) curPage = 1;
			presenter.sendNetStaffList(getNetTag(), mShopId, curPage);
		} else {
			//店铺
			presenter.sendNetStores(getNetTag());
		}
	}

	@Override
	public void onStaffsSuccess(CommonResponse<StaffIndexBean> response) {
		hasMore = response.hasmore;
		// A first page clears the selection, but a load-more keeps it because earlier rows keep
		// their positions.
		if (isRefresh) lastPos = -1;
		List<StaffListBean> list = response.datas.shoper_list;
		// A null list becomes an empty one, and the rows are copied into a new list before
		// reaching the adapter.
		parseAdapter(list == null ? new ArrayList<>(0) : new ArrayList<>(list), recyclerView);
	}

	@Override
	protected void innerClickListener() {
		tvAllStores.setOnClickListener(this);
		tvConfirm.setOnClickListener(this);
	}

	@Override
	protected void initClick(View view) {
		switch (view.getId()) {
			case R.id.tvAllStores:
				showStoreDialog();
				break;
			case R.id.tvConfirm:
				confirmState();
				break;
			default:
				break;
		}
	}

	/**
	 * lastPos is checked against the current item count before any cast, so a stale or missing
	 * selection only shows a toast.
	 */
	private void confirmState() {
		int curPos = lastPos;
		if (curPos == -1 || curPos >= getAdapter().getItemCount()) {
			XToastUtils.error(flag == 0 ? "请选择员工！" : "请选择店铺！");
			return;
		}
		// Stays empty in shop mode; in staff mode the current mShopId is sent with the chosen
		// staff id.
		String shopERId = "";
		if (flag == 0) {
			shopERId = ((StaffListBean) getAdapter().getItem(curPos)).shoper_id;
		} else {
			mShopId = ((StoreAllBean) getAdapter().getItem(curPos)).shop_id;
			mShopName = ((StoreAllBean) getAdapter().getItem(curPos)).shop_name;
		}
		GoodAnalyseManActivity.startAction(getContext(), flag, shopERId, mShopId, mShopName);
	}

	private void showStoreDialog() {
		// The first tap fetches the stores, and onStoresSuccess then shows the dialog; later taps
		// use the list already in helper.
		if (helper.isEmpty()) {
			isRefresh = true;
			presenter.sendNetStores(getNetTag());
		} else {
			if (helper != null) {
				helper.showStoreDialog(getContext(), mShopId, listener);
			}
		}
	}

	@Override
	public void onStoresSuccess(List<StoreAllBean> list) {
		// In staff mode the store list only feeds the dialog; in shop mode it becomes the
		// selectable list, so the selection is reset.
		if (flag == 0) {
			if (helper == null || list == null) return;
			helper.setStoreList(list, false);
			helper.showStoreDialog(getContext(), mShopId, listener);
		} else {
			lastPos = -1;
			parseAdapter(list == null ? new ArrayList<>(0) : new ArrayList<>(list), recyclerView);
		}
	}

	@Override
	protected int getActTitle() {
		return flag == 0 ? R.string.str_choice_staff_title : R.string.str_choice_store_title;
	}

}
