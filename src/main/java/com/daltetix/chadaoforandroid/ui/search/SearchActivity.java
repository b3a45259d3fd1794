/*
 * Keyword search screen whose history keywords come from LitePal through the presenter. The search
 * button, the keyboard search action and taps on history items all pass through saveDatabase. A
 * new keyword is saved to the database but not added to the list on screen. setResultKey then
 * routes by the "flag" extra and always closes the screen.
 */
package com.daltetix.chadaoforandroid.ui.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.SearchAdapter;
import com.daltetix.chadaoforandroid.bean.HistoryBean;
import com.daltetix.chadaoforandroid.presenter.search.SearchPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.purchase.SupplierGoodListActivity;
import com.daltetix.chadaoforandroid.ui.statistic.achieve.AchieveChoiceGoodActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.search.ISearchView;
import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaImageView;

import java.util.List;

import org.litepal.LitePal;

/**
 * 商品搜索的界面。
 */
public class SearchActivity extends BaseAdapterActivity<HistoryBean, SearchPresenter, SearchAdapter> implements ISearchView {
	@BindView(R.id.etSearch)
	AppCompatEditText etSearch;
	@BindView(R.id.ivButtonSearch)
	AppCompatImageView ivButtonSearch;
	@BindView(R.id.ivDelete)
	XUIAlphaImageView ivDelete;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	/**
	 * Routing mode from the "flag" extra; 0 when absent.
	 */
	private int mFlag;
	public static final int REQUEST_CODE = 1;
	public static final int RESULT_CODE = 2;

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
		ivButtonSearch.setOnClickListener(this);
		ivDelete.setOnClickListener(this);
		etSearch.setOnEditorActionListener((v, actionId, event) -> {
			// The search action always runs; the unspecified action runs only when a KeyEvent is
			// present. Returning false also lets the default editor action handling run.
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
			case R.id.ivButtonSearch:
				searchResult();
				break;
			case R.id.ivDelete:
				clearAllHistory();
				break;
			default:break;
		}
	}

	/**
	 * Rows are deleted before the list is cleared, so a failing delete leaves the screen
	 * unchanged; exceptions are only printed.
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
		// Exact, case-sensitive match against the adapter's list only; keywords saved here are
		// never added to it, so it reflects the history loaded when the screen opened.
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
		// Stored only in the database; the list on screen is left alone because the screen closes
		// right after routing.
		if(!checkData(text)){
			HistoryBean bean = new HistoryBean();
			bean.keyWord = text;
			bean.save();
		}
		setResultKey(text);
	}

	private void setResultKey(String key) {
		// Flag 1 opens the supplier goods list with an empty first argument and the keyword. Flag
		// 2 opens the goods choice screen with 0 and does not pass the keyword on. Any other flag
		// returns the keyword as the "keyword" extra with RESULT_CODE. Every branch then reaches
		// finish.
		if(mFlag == 1){
			SupplierGoodListActivity.startAction(getContext(),"", key);
		}else if(mFlag == 2){
			AchieveChoiceGoodActivity.startAction(getContext(), 0);
		}else{
			Intent intent = new Intent();
			intent.putExtra("keyword",key);
			setResult(RESULT_CODE,intent);
		}
		finish();
	}


	@Override
	public Object layoutContain() {
		return R.layout.activity_search;
	}

	@Override
	public SearchPresenter initPresenter() {
		return new SearchPresenter(getContext(), this,null);
	}

	@Override
	protected SearchAdapter initAdapter(List<HistoryBean> datas) {
		SearchAdapter adapter = new SearchAdapter(datas,recyclerView);
		// Tapping a history item searches again with its keyword.
		adapter.setOnItemClickListener((adapter1, view, position) -> {
			HistoryBean bean = (HistoryBean) adapter1.getItem(position);
			saveDatabase(bean.keyWord);
		});
		return adapter;
	}

	/**
	 * Uses REQUEST_CODE so the caller can match the RESULT_CODE reply.
	 */
	public static void startActionForResult(AppCompatActivity context, int flag) {
		Intent intent = new Intent(context, SearchActivity.class);
		intent.putExtra("flag",flag);
		ActivityCompat.startActivityForResult(context, intent, REQUEST_CODE, null);
	}
}
