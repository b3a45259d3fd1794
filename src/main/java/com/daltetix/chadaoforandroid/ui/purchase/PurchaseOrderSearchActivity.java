/*
 * Lets the user search orders by keyword and keeps a history of past keywords, shown as tappable
 * items. initData asks the presenter to load the history asynchronously, and onSearchResultSuccess
 * puts the loaded list into the adapter. Both a keyboard search and a tap on a history item go
 * through saveDatabase. It rejects empty input, stores the keyword with LitePal unless the adapter
 * list already holds it, and then opens OrderResultActivity with it. The delete icon wipes the
 * stored history and the shown list, and the right title opens the filter screen.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.SearchAdapter;
import com.daltetix.chadaoforandroid.bean.HistoryBean;
import com.daltetix.chadaoforandroid.presenter.search.SearchPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.statistic.order_analyse.OrderResultActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.search.ISearchView;
import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaImageView;

import java.util.List;

import org.litepal.LitePal;

public class PurchaseOrderSearchActivity extends BaseAdapterActivity<HistoryBean, SearchPresenter, SearchAdapter> implements ISearchView {

    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.ivDelete)
    XUIAlphaImageView ivDelete;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    protected SearchAdapter initAdapter(List<HistoryBean> datas) {
        SearchAdapter adapter = new SearchAdapter(datas, recyclerView);
        adapter.setOnItemClickListener((_adapter, view, position) -> {
            HistoryBean bean = (HistoryBean) _adapter.getItem(position);
            // Tapping a history keyword repeats that search through the same save path, so an
            // existing keyword is not stored twice.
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
        parseHistoryData();
    }

    private void parseHistoryData() {
        // The result arrives later in onSearchResultSuccess, not as a return value.
        presenter.findAsync();
    }

    @Override
    public void onSearchResultSuccess(List<HistoryBean> list) {
        parseAdapter(list, recyclerView, false);
    }

    @Override
    protected void innerClickListener() {
        // The activity is the click listener, and its initClick handles the ivDelete id.
        ivDelete.setOnClickListener(this);
        //设置点击按钮监听
        ivDelete.setOnClickListener(this);
        //设置搜索按钮监听
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Both the search action and an unspecified action id trigger a search. Any other IME
            // action does nothing here.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                // A search fires for a soft keyboard action (null event) or on key down of a key
                // event; returning false leaves the event to the default handling.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchResult();
                }
            }
            return false;
        });
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            //清空历史记录
            case R.id.ivDelete: {
                clearAllHistory();
                break;
            }
            default:
                break;
        }
    }

    private void clearAllHistory() {
        try {
            // The table is cleared before the in-memory list. If deleteAll throws, the exception
            // is only printed and the shown list stays as it was.
            LitePal.deleteAll(HistoryBean.class);
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void searchResult() {
        // Reads the current text of etSearch and treats it like a tapped keyword.
        saveDatabase(Utils.getData(etSearch));
    }

    public boolean checkData(String key) {
        // Compares the keyword only against the adapter's current list, using TextUtils.equals.
        // The match is exact and case-sensitive, so "Tea" and "tea" count as different keywords.
        List<HistoryBean> data = getAdapter().getData();
        for (HistoryBean bean : data) {
            if (TextUtils.equals(key, bean.keyWord))
                return true;
        }
        return false;
    }

    private void saveDatabase(String s) {
        // Empty input shows an error toast, and nothing is saved and no result screen opens.
        if (Utils.isEmpty(s)) {
            XToastUtils.error(R.string.str_key_empty_error);
            return;
        }
        // A new keyword is saved before navigating. A keyword already in the list is not saved
        // again, but the result screen still opens.
        if (!checkData(s)) {
            HistoryBean bean = new HistoryBean();
            bean.keyWord = s;
            bean.save();
        }
        setResultKey(s);
    }

    private void setResultKey(String key) {
        // The keyword goes to OrderResultActivity, which performs the search.
        OrderResultActivity.startAction(getContext(), key);
    }

    @Override
    protected void clickTvRight() {
        PurchaseOrderFilterActivity.startAction(getContext());
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_filter_right_text;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_order_search;
    }

    @Override
    public SearchPresenter initPresenter() {
        // The presenter gets no model object; history loading goes through its findAsync.
        return new SearchPresenter(getContext(), this, null);
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, PurchaseOrderSearchActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }
}
