/*
 * Shows a paged list of a company's permission holders and lets the user delete a holder, edit a
 * holder's shops, or add a new holder. sendNet asks the presenter for a page, and onFirmPerSuccess
 * passes each page to parseAdapter. Pull-to-refresh and a matching result from the edit screen
 * reload from page 1, and scrolling loads more. A delete stores the row in mPos and is confirmed
 * through one reused dialog. On success the row is removed locally and one page is requested
 * again, with isChange telling the success handler to drop rows already on screen.
 */
package com.daltetix.chadaoforandroid.ui.mine.permission;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.CompanyPerBean;
import com.daltetix.chadaoforandroid.bean.PermissionPersonBean;
import com.daltetix.chadaoforandroid.bean.PermissionShopBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.model.mine.permission.FirmPreModel;
import com.daltetix.chadaoforandroid.presenter.mine.member.FirmPrePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.permission.IFirmPreView;
import com.daltetix.chadaoforandroid.widget.flow.FlowLayout;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.ArrayList;
import java.util.List;

public class FirmPreActivity extends BaseAdapterActivity<PermissionPersonBean, FirmPrePresenter, FirmPreActivity.FirmPerAdapter> implements IFirmPreView {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.tvAddCompanyPer)
	SuperButton  tvAddCompanyPer;
	@BindView(R.id.refresh)
	SwipeRefreshLayout refresh;
	
	/**
	 * Holder chosen for deletion. The dialog's confirm action reads it at the moment the button is
	 * pressed.
	 */
	private PermissionPersonBean personBean;
	/**
	 * True only for the refetch after a delete; it makes onFirmPerSuccess drop rows the adapter
	 * already shows.
	 */
	private boolean isChange = false;
	/**
	 * Row last tapped for delete or edit. It stays -1 until the first tap, and onDelSuccess checks
	 * its range before removing.
	 */
	private int mPos = -1;
	
	@Override
	public void showLoading() {
		// Skips the base loading indicator while the pull-to-refresh spinner is already turning,
		// so only one indicator shows.
		if (refresh != null && !refresh.isRefreshing()) {
			super.showLoading();
		}
	}
	
	@Override
	public void hideLoading() {
		// Clears both the base indicator and a running refresh spinner, whichever one the request
		// started.
		super.hideLoading();
		if (refresh != null && refresh.isRefreshing()) {
			refresh.setRefreshing(false);
		}
	}
	
	@Override
	protected FirmPerAdapter initAdapter(List<PermissionPersonBean> datas) {
		FirmPerAdapter fAdapter = new FirmPerAdapter(datas, recyclerView);
		// Load-more leaves curPage as it is and requests that page, with no refresh and no
		// de-duplication.
		fAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false, false));
		// Only these two icons raise child clicks; a tap elsewhere on a row does nothing here.
		fAdapter.addChildClickViewIds(R.id.ivAdapterCompanyPerDel, R.id.ivAdapterCompanyPerEdit);
		fAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			PermissionPersonBean item = (PermissionPersonBean) adapter.getItem(position);
			clickItem(item, view, position);
		});
		return fAdapter;
	}
	
	/**
	 * 权限人 item点击事件
	 *
	 * @param perBean
	 * @param view
	 * @param pos
	 */
	private void clickItem(PermissionPersonBean perBean, View view, int pos) {
		// Stored before branching so that onDelSuccess knows which row to remove.
		this.mPos = pos;
		switch (view.getId()) {
			case R.id.ivAdapterCompanyPerDel://删除
				personBean = perBean;
				showDelDialog();
				break;
			case R.id.ivAdapterCompanyPerEdit://编辑
				// is_admin "1" marks the creator, who opens the authority list by name and phone
				// instead of the shop editor.
				if (StringUtils.equals("1", perBean.is_admin)) {
					//管理员权限列表
					AuthorityPersonActivity.startAction(getContext(), perBean.own_name, perBean.own_phone);
				} else {
					// Non-creators are edited by own_id together with their current shop list; the
					// editor's result comes back through onActivityResult.
					EditFirmPerActivity.startActionForResult(getActivity(), (ArrayList<PermissionShopBean>) perBean.shop_list, perBean.own_id);
				}
				break;
		}
	}
	
	private IOSDialog delDialog;
	
	private void showDelDialog() {
		// Built once and then reused. Because the confirm lambda reads personBean when pressed,
		// each show deletes the most recently chosen holder.
		if (delDialog == null) {
			delDialog = new IOSDialog(getContext()).builder()
					.setCancelable(false)
					.setTitle("删除权限人")
					.setMsg("确定删除此公司权限人？")
					.setNegativeButton("取消", null)
					.setPositiveButton("确认", view -> presenter.sendNetDelPerson(getNetTag(), personBean.own_id));
		}
		delDialog.show();
	}
	
	@Override
	public void onDelSuccess(String response) {
		XToastUtils.success("删除成功！");
		//刷新数据
		if (getAdapter() == null || mPos < 0 || getAdapter().getItemCount() <= mPos) {
			return;
		}
		// Removes only the deleted row instead of reloading the whole list.
		getAdapter().remove(mPos);
		//需要加载下一页
		if (hasMore) {
			// While the server still has pages, the delete shifts one row onto an already loaded
			// page. Refetching with isChange pulls that row in without adding duplicates.
			sendNet(false, true);
		}
	}
	
	@Override
	protected void innerClickListener() {
		refresh.setOnRefreshListener(() -> sendNet(true, false));
		tvAddCompanyPer.setOnClickListener(this);
	}
	
	@Override
	protected void initView() {
	}
	
	@Override
	protected void initData() {
		sendNet(true, false);
	}
	
	/**
	 * Both flags are set before the request so the success callback can tell which kind of load it
	 * answers.
	 */
	private void sendNet(boolean isRefresh, boolean isChange) {
		this.isRefresh = isRefresh;
		this.isChange = isChange;
		if (isRefresh) {
			// A refresh always restarts at page 1.
			curPage = 1;
		}
		if (this.isChange) {
			// Steps back one page to re-read the page the deletion shifted, e.g. curPage 3
			// requests page 2.
			curPage--;
		}
		presenter.sendNetFirmInfo(getNetTag(), curPage);
	}
	
	@Override
	public void onFirmPerSuccess(CommonResponse<CompanyPerBean> response) {
		hasMore = response.hasmore;
		List<PermissionPersonBean> list = response.datas.list;
		if (isChange && getAdapter() != null && list != null) {
			// Removes entries equal to rows already shown, so only the newly shifted row is added.
			list.removeAll(getAdapter().getData());
		}
		parseAdapter(list, recyclerView);
	}
	
	@Override
	protected void initClick(View view) {
		if (view.getId() == R.id.tvAddCompanyPer) {
			//添加权限人
			EditFirmPerActivity.startActionForResult(getActivity());
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only requestCode 1 together with resultCode 2 reloads from page 1; any other result
		// leaves the list as it is.
		if (resultCode == 2 && requestCode == 1) {
			//权限人变更后刷新
			sendNet(true, false);
		}
	}
	
	@Override
	public Object layoutContain() {
		return R.layout.activity_firm_per;
	}
	
	@Override
	public FirmPrePresenter initPresenter() {
		return new FirmPrePresenter(getContext(), this, new FirmPreModel());
	}
	
	public static void startAction(Context context) {
		Intent intent = new Intent(context, FirmPreActivity.class);
		ActivityCompat.startActivity(context, intent, null);
	}
	
	@Override
	protected int getActTitle() {
		return R.string.str_firm_per_title;
	}
	
	/**
	 * 权限人列表adapter
	 */
	public static final class FirmPerAdapter extends BaseTeaAdapter<PermissionPersonBean> {
		
		public FirmPerAdapter(List<PermissionPersonBean> datas, RecyclerView recyclerView) {
			super(R.layout.item_firm_per, datas, recyclerView, true);
		}
		
		@Override
		protected void initLoadModule(boolean enableLoadMore) {
			setLoadModule(enableLoadMore, true, false);
		}
		
		@Override
		protected void convert(BaseViewHolder helper, PermissionPersonBean item) {
			FlowLayout flowLayout = helper.getView(R.id.flowAdapterCompanyPer);
			// Creators lose the delete icon, so only non-creator holders can be removed from the
			// list.
			helper.setGone(R.id.ivAdapterCompanyPerDel, StringUtils.equals("1", item.is_admin));
			helper.setText(R.id.tvAdapterCompanyPerState, StringUtils.equals("1", item.is_admin) ? "创建人：" : "权限人：");
			helper.setText(R.id.tvAdapterCompanyPerName, item.own_name);
			//子店铺
			setFlowLayout(flowLayout, item);
		}
		
		/**
		 * 设置子店铺名
		 *
		 * @param flowLayout
		 * @param perBean
		 */
		private void setFlowLayout(FlowLayout flowLayout, PermissionPersonBean perBean) {
			List<PermissionShopBean> list = perBean.shop_list;
			// Rows are recycled, so tags left from a previously bound holder are cleared before
			// new ones are added.
			flowLayout.removeAllViews();
			// A first shop named "全部店铺" is shown as one creator-styled tag and the remaining
			// entries are not shown.
			if (StringUtils.equals("全部店铺", list.get(0).shop_name)) {
				View view = LayoutInflater.from(getContext())
						.inflate(R.layout.tv_creator, flowLayout, false);
				TextView textView = view.findViewById(R.id.tvCreator);
				textView.setText(list.get(0).shop_name);
				flowLayout.addView(view);
			} else {
				// Otherwise each shop gets its own permission-styled tag, in list order.
				for (int i = 0; i < list.size(); i++) {
					View view = LayoutInflater.from(getContext())
							.inflate(R.layout.tv_permission_person, flowLayout, false);
					TextView textView = view.findViewById(R.id.tvPermission);
					textView.setText(list.get(i).shop_name);
					flowLayout.addView(view);
				}
			}
		}
	}
}
