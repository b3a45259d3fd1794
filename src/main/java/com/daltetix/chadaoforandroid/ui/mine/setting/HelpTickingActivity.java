/*
 * Shows a help screen: a header with a support phone number and WeChat contact, followed by
 * common-question titles that each open an article in a web view. initData makes one request.
 * onInfoSuccess first builds the header from the response, then passes the article list to
 * parseAdapter. initAdapter attaches the header only if it already exists, so the header has to be
 * built before the adapter is created from the data.
 */
package com.daltetix.chadaoforandroid.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.HelpTickingBean;
import com.daltetix.chadaoforandroid.bean.QuestionOftenBean;
import com.daltetix.chadaoforandroid.model.mine.setting.HelpTickingModel;
import com.daltetix.chadaoforandroid.presenter.mine.setting.HelpTickingPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.webview.CommonWebActivity;
import com.daltetix.chadaoforandroid.view.mine.setting.IHelpTickingView;

import java.util.List;

public class HelpTickingActivity extends BaseAdapterActivity<QuestionOftenBean, HelpTickingPresenter, HelpTickingActivity.HelpTackingAdapter> implements IHelpTickingView {
	
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	
	/**
	 * Null until the first response arrives; afterwards it holds the inflated contact header.
	 */
	private View headView;
	
	@Override
	protected HelpTackingAdapter initAdapter(List<QuestionOftenBean> datas) {
		HelpTackingAdapter hAdapter = new HelpTackingAdapter(datas, recyclerView);
		// The whole row is clickable and opens the article URL, using the article title as the
		// page title.
		hAdapter.setOnItemClickListener((adapter, view, position) -> {
			QuestionOftenBean oftenBean = (QuestionOftenBean) adapter.getItem(position);
			CommonWebActivity.startAction(getContext(), oftenBean.article_url, oftenBean.article_title);
		});
		if (headView != null) {
			hAdapter.addHeaderView(headView);
		}
		// Keeps the header visible when the article list is empty, so the contact details still
		// show.
		hAdapter.setHeaderWithEmptyEnable(true);
		return hAdapter;
	}
	
	
	@Override
	protected void initView() {
	}
	
	@Override
	protected void initClick(View view) {
	}
	
	@Override
	protected void initData() {
		sendNet();
	}
	
	private void sendNet() {
		presenter.sendNetInfo(getNetTag());
	}
	
	@Override
	public void onInfoSuccess(HelpTickingBean response) {
		//加入 headView 布局
		initHeadView(response);
		parseAdapter(response.article_list,recyclerView);
	}
	
	private void initHeadView(HelpTickingBean response) {
		// Inflated against the list without attaching it; addHeaderView attaches it later. Each
		// call creates a fresh header.
		headView = LayoutInflater.from(getContext()).inflate(R.layout.head_help_ticking_layout, recyclerView, false);
		TextView tvPhone = headView.findViewById(R.id.tvHeadHelpPhone);
		TextView tvWx = headView.findViewById(R.id.tvHeadHelpWX);
		
		// The two header texts come from the response's help object.
		tvPhone.setText(response.help.phone);
		tvWx.setText(response.help.weixin);
	}
	
	@Override
	public Object layoutContain() {
		return R.layout.activity_help_ticking;
	}
	
	@Override
	public HelpTickingPresenter initPresenter() {
		return new HelpTickingPresenter(getContext(), this, new HelpTickingModel());
	}
	
	public static void startAction(Context context) {
		Intent intent = new Intent(context, HelpTickingActivity.class);
		ActivityCompat.startActivity(context, intent, null);
	}
	
	@Override
	protected int getActTitle() {
		return R.string.str_help_ticking_title;
	}
	
	public static final class HelpTackingAdapter extends BaseTeaAdapter<QuestionOftenBean> {
		
		public HelpTackingAdapter(List<QuestionOftenBean> datas, RecyclerView recyclerView) {
			// Passes false here where FirmPerAdapter passes true, and no load-more listener is
			// set, so the list comes from a single request.
			super(R.layout.item_help_ticking, datas, recyclerView, false);
		}
		
		@Override
		protected void initLoadModule(boolean enableLoadMore) {
			setLoadModule(enableLoadMore, true, false);
		}
		
		@Override
		protected void convert(BaseViewHolder helper, QuestionOftenBean item) {
			helper.setText(R.id.tvAdapterQuestion, item.article_title);
		}
	}
}
