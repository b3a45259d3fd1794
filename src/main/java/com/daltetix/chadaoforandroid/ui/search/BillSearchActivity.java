/*
 * Keyword search screen with a history of past keywords kept in the LitePal HistoryBean table and
 * shown in a flex-layout RecyclerView. The presenter loads the history asynchronously, and
 * onSearchResultSuccess fills the adapter. The filter button, the keyboard search action and a tap
 * on a history item all lead to saveDatabase. That method rejects empty text, stores a new keyword
 * in the database and at the front of the list, then routes it by the "flag" extra. MsgEvent is
 * also received on the main thread.
 */
package com.daltetix.chadaoforandroid.ui.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.SearchAdapter;
import com.daltetix.chadaoforandroid.annotation.BindEventBus;
import com.daltetix.chadaoforandroid.bean.HistoryBean;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.presenter.search.SearchPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.BillSearchResultActivity;
import com.daltetix.chadaoforandroid.ui.stock.StockAllotSearchDetailActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.search.ISearchView;
import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 商品搜索的界面。
 */
@BindEventBus
public class BillSearchActivity extends BaseAdapterActivity<HistoryBean, SearchPresenter, SearchAdapter> implements ISearchView {

	@BindView(R.id.etSearch)
	AppCompatEditText etSearch;
	@BindView(R.id.tvFilter)
	AppCompatTextView tvFilter;
	@BindView(R.id.ivDelete)
	XUIAlphaImageView ivDelete;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	/**
	 * Routing mode read from the "flag" extra in initData; it is 0 when the extra is absent.
	 */
	private int mFlag;
	public static final int MSG_CODE = 3;
	public static final int REQUEST_CODE = 1;
	public static final int RESULT_CODE = 2;

	/**
	 * For code 3 the result becomes RESULT_CODE with no data intent, so the caller gets no
	 * "keyword". The screen closes only when the event name matches the given text, ignoring case;
	 * otherwise it stays open with that result already set.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MsgEvent event) {
		if(event.getCode() == MSG_CODE){
			setResult(RESULT_CODE);
			if(Utils.equalsIgnoreCase("收银确认加入购物车",event.getName()))
				finish();
		}
	}

	@Override
	protected SearchAdapter initAdapter(List<HistoryBean> datas) {
		SearchAdapter adapter = new SearchAdapter(datas,recyclerView);
		// Tapping a history item runs the search again with its stored keyword, which also
		// triggers routing.
		adapter.setOnItemClickListener((adapter1, view, position) -> {
			HistoryBean bean = (HistoryBean) adapter1.getItem(position);
			saveDatabase(bean.keyWord);
		});
		return adapter;
	}

	@Override
	protected void initView() {
		recyclerView.setLayoutManager(Utils.getFlexLayoutManager(getContext()));
	}

	@Override
	protected void initData() {
		mFlag = getIntent().getIntExtra("flag",0);
		parseHistoryData();
	}

	private void parseHistoryData() {
		presenter.findAsync();
	}

	@Override
	public void onSearchResultSuccess(List<HistoryBean> beans) {
		parseAdapter(beans,recyclerView,false);
	}


	@Override
	protected void innerClickListener() {
		tvFilter.setOnClickListener(this);
		ivDelete.setOnClickListener(this);
		etSearch.setOnEditorActionListener((v, actionId, event) -> {
			// The search action always runs; an unspecified action runs only when a KeyEvent is
			// present. Returning false lets the default handling run as well.
			if (actionId == EditorInfo.IME_ACTION_SEARCH
					|| (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
					&& event != null)) {
				searchResult();
			}
			return false;
		});
	}

	@Override
	protected void initClick(View v) {
		switch (v.getId()){
			case R.id.tvFilter:
				searchResult();
				break;
			case R.id.ivDelete:
				clearAllHistory();
				break;
			default:break;
		}
	}

	/**
	 * Rows are deleted before the in-memory list is cleared, so if the delete throws, the list on
	 * screen stays as it was; the exception is only printed.
	 */
	private void clearAllHistory() {
		try {
			LitePal.deleteAll(HistoryBean.class);
			getAdapter().getData().clear();
			getAdapter().notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void searchResult() {
		String key = Utils.getData(etSearch);
		saveDatabase(key);
	}

	/**
	 * 检查缓存中是否存在相同的关键字
	 * @param key 关键字
	 * @return 是否存在
	 */
	public boolean checkData(String key) {
		// Looks for an exact, case-sensitive, null-safe match in the adapter's list rather than
		// the database, so duplicates are caught only for history already loaded.
		List<HistoryBean> datas = getAdapter().getData();
		for (HistoryBean bean : datas) {
			if(TextUtils.equals(key,bean.keyWord))
				return true;
		}
		return false;
	}

	private void saveDatabase(String text) {
		if(Utils.isEmpty(text)){
			XToastUtils.error(R.string.str_key_empty_error);
			return;
		}
		// A keyword already in the list is neither saved again nor moved, but it is still routed
		// below.
		if(!checkData(text)){
			HistoryBean bean = new HistoryBean();
			bean.keyWord = text;
			bean.save();
			getAdapter().addData(0,bean);
		}
		setResultKey(text);
	}

	private void setResultKey(String key) {
		// Flag 1 opens the result screen and keeps this one open, so going back returns here. Flag
		// 2 opens the stock detail screen and closes this one. Any other flag, including 0 from a
		// missing extra, returns the keyword as the "keyword" extra with RESULT_CODE.
		if(mFlag == 1){
			BillSearchResultActivity.startAction(getContext(),key);
		}else if(mFlag == 2){
			StockAllotSearchDetailActivity.startAction(getContext(),key);
			finish();
		}else{
			Intent intent = new Intent();
			intent.putExtra("keyword",key);
			setResult(RESULT_CODE,intent);
			finish();
		}
	}


	@Override
	public Object layoutContain() {
		return R.layout.activity_bill_search;
	}

	@Override
	public SearchPresenter initPresenter() {
		return new SearchPresenter(getContext(), this,null);
	}

	/**
	 * Starts with REQUEST_CODE so the caller can match the RESULT_CODE reply in its result
	 * callback.
	 */
	public static void startActionForResult(AppCompatActivity context, int flag) {
		Intent intent = new Intent(context, BillSearchActivity.class);
		intent.putExtra("flag",flag);
		ActivityCompat.startActivityForResult(context, intent, REQUEST_CODE, null);
	}
}
