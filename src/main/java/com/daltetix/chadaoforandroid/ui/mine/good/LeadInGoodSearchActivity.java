/*
 * Lets the user type or pick a search keyword and hands it back to the calling screen. On start,
 * the presenter's findAsync loads saved HistoryBean rows, and onSearchResultSuccess shows them as
 * a list. The search action, the filter button and taps on history items all go through
 * saveDatabase. saveDatabase stores a keyword that is not in the list yet, then returns it with a
 * mode flag through setResult and closes the screen. The delete icon clears both the stored table
 * and the visible list.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.SearchAdapter;
import com.daltetix.chadaoforandroid.bean.HistoryBean;
import com.daltetix.chadaoforandroid.presenter.search.SearchPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.search.ISearchView;
import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaImageView;

import java.util.List;

import org.litepal.LitePal;

public class LeadInGoodSearchActivity extends BaseAdapterActivity<HistoryBean, SearchPresenter, SearchAdapter>
        implements ISearchView {

    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.rbLeadingTime)
    RadioButton rbLeadingTime;
    @BindView(R.id.rbLeadingGoodSales)
    RadioButton rbLeadingGoodSales;
    @BindView(R.id.ivDelete)
    XUIAlphaImageView ivDelete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected SearchAdapter initAdapter(List<HistoryBean> list) {
        SearchAdapter searchAdapter = new SearchAdapter(list, recyclerView);
        // Tapping a history item reuses the save path: the keyword is already in the list, so
        // nothing is inserted, but it is still returned and the screen closes.
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            HistoryBean item = (HistoryBean) adapter.getItem(position);
            saveDatabase(item.keyWord);
        });
        return searchAdapter;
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
        // Loading is asynchronous, and the rows arrive later in onSearchResultSuccess rather than
        // being returned here.
        presenter.findAsync();
    }

    @Override
    public void onSearchResultSuccess(List<HistoryBean> list) {
        parseAdapter(list, recyclerView, false);
    }

    @Override
    protected void innerClickListener() {
        ivDelete.setOnClickListener(this);
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Fires for a soft-keyboard search action, or when an event is attached, as with a
            // hardware Enter key. Returning false lets the editor
            // run its default handling too.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL)) {
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchResult();
                }
            }
            return false;
        });
    }

    @Override
    protected void initClick(View view) {
        // The filter button and the keyboard search action both lead to searchResult.
        switch (view.getId()) {
            case R.id.tvFilter:
                searchResult();
                break;
            case R.id.ivDelete:
                clearAllHistory();
                break;
        }
    }

    @Override
    protected void clickTvRight() {
        finish();
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_cancel_text;
    }


    /**
     * 清空历史记录
     */
    private void clearAllHistory() {
        try {
            // Stored rows are deleted before the in-memory list is cleared, so if deleteAll
            // throws, the exception is printed and the list stays as it was.
            LitePal.deleteAll(HistoryBean.class);
            ((SearchAdapter) getAdapter()).getData().clear();
            // The adapter's backing list was cleared directly, so a full refresh is needed for the
            // view to drop the items.
            getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void searchResult() {
        // The raw editor text goes straight to saveDatabase, which rejects empty input.
        String data = Utils.getData(etSearch);
        saveDatabase(data);
    }

    public boolean checkData(String data) {
        // A linear scan with an exact, case-sensitive match, so "tea" and "Tea" count as two
        // different keywords.
        for (HistoryBean historyBean : ((SearchAdapter) getAdapter()).getData()) {
            if (TextUtils.equals(data, historyBean.keyWord)) {
                return true;
            }
        }
        return false;
    }

    private void saveDatabase(String data) {
        // On empty input, an error toast appears and the screen stays open with no result set.
        if (Utils.isEmpty(data)) {
            XToastUtils.error(R.string.str_key_empty_error);
            return;
        }
        boolean h = checkData(data);
        if (!h) {
            HistoryBean search = new HistoryBean();
            search.keyWord = data;
            // The row is saved first and then inserted at position 0, so the newest keyword shows
            // first; a repeated keyword is neither saved again nor moved to the front.
            search.save();
            ((SearchAdapter) getAdapter()).addData(0, search);
        }
        // This runs for new and existing keywords alike.
        setResultKey(data);
    }


    private void setResultKey(String data) {
        setResult(RESULT_OK, new Intent()
                .putExtra("keyword", data)
                .putExtra("extra", rbLeadingGoodSales.isChecked() ? "2" : "1")
        );
        finish();
    }





    public static void startActionForResult(AppCompatActivity activity) {
        // The caller gets the keyword back in onActivityResult under request code 1.
        ActivityCompat.startActivityForResult(activity, new Intent(activity, LeadInGoodSearchActivity.class), 1, null);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_lead_in_good_search;
    }

    @Override
    public SearchPresenter initPresenter() {
        return new SearchPresenter(getContext(), this, null);
    }
}
