/*
 * Search screen for goods analysis, offering a keyword box, a saved keyword history stored with
 * LitePal, and a header of tappable goods groups. initData starts two presenter calls: one loads
 * the groups into the header's flow layout and one loads the history into the list. A typed
 * keyword is saved when it is new; a typed keyword, a history entry or a group tag then goes
 * through setResultKey. With flag 1 that method returns result code 2 to the caller, and otherwise
 * it opens the result screen directly; in both cases this screen finishes.
 */
package com.daltetix.chadaoforandroid.ui.statistic.good_analyse;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.SearchAdapter;
import com.daltetix.chadaoforandroid.bean.GoodSearchGroupClassAnalyseBean;
import com.daltetix.chadaoforandroid.bean.HistoryBean;
import com.daltetix.chadaoforandroid.model.statistic.good_analyse.GoodAnalyseSearchModel;
import com.daltetix.chadaoforandroid.presenter.statistic.good_analyse.GoodAnalyseSearchPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.search.ISearchView;
import com.daltetix.chadaoforandroid.view.statistic.good_analyse.IGoodAnalyseSearchView;
import com.daltetix.chadaoforandroid.widget.flow.FlowLayout;

import java.util.List;

import org.litepal.LitePal;

public class GoodAnalyseSearchActivity extends BaseAdapterActivity<HistoryBean, GoodAnalyseSearchPresenter, SearchAdapter>
        implements ISearchView, IGoodAnalyseSearchView {
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Inflated once in initView and added to the adapter as its header; it holds the group flow
     * layout and the delete icon.
     */
    private View mHeadView;
    private AppCompatImageView ivDelete;
    private FlowLayout flowLayoutGroupSearch;
    private String mCompare;
    /**
     * 1 means the choice is returned to the caller, and any other value, 0 when the extra is
     * missing, opens the result screen directly.
     */
    private int mFlag;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(Utils.getFlexLayoutManager(getContext()));
        parseHeadView();
    }

    private void parseHeadView() {
        // Inflated against the list so that its layout params apply, but not attached; the adapter
        // adds it as a header later.
        mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.head_good_analyse_search, recyclerView, false);
        flowLayoutGroupSearch = mHeadView.findViewById(R.id.flowLayoutGroupSearch);
        ivDelete = mHeadView.findViewById(R.id.ivDelete);
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        mCompare = intent.getStringExtra("compare");
        mFlag = intent.getIntExtra("flag",0);
    }

    private void sendNet() {
        // The group request and the history request start together, and neither waits for the
        // other.
        presenter.sendNetGoodGroup(getNetTag());
        presenter.findAsync();
    }

    @Override
    public GoodAnalyseSearchPresenter initPresenter() {
        return new GoodAnalyseSearchPresenter(getContext(), this, new GoodAnalyseSearchModel());
    }

    @Override
    public void onGoodGroupsSuccess(List<GoodSearchGroupClassAnalyseBean> beans) {
        parseFlowLayout(beans);
    }

    private void parseFlowLayout(List<GoodSearchGroupClassAnalyseBean> beans) {
        // A null or empty group list leaves the current tags untouched.
        if (beans == null || beans.size() == 0 || flowLayoutGroupSearch == null) return;
        // Old tags are removed first, so a repeated response does not duplicate them.
        flowLayoutGroupSearch.removeAllViews();
        for (int i = 0; i < beans.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_gray_search, flowLayoutGroupSearch, false);
            textView.setText(beans.get(i).name);
            // Inserting at index i keeps the tags in response order; classId is captured per loop
            // pass, so each tag sends its own class.
            int finalI = i;
            String classId = beans.get(i).class_id;
            textView.setOnClickListener(view -> {
                // A group tap sends an empty keyword with that group's class id.
                setResultKey("", classId);
            });
            flowLayoutGroupSearch.addView(textView, finalI);
        }
    }

    @Override
    public void onSearchResultSuccess(List<HistoryBean> data) {
        parseAdapter(data, recyclerView, false);
    }

    @Override
    protected void innerClickListener() {
        // ivDelete comes from the header inflated in parseHeadView, so that must have run before
        // this line.
        ivDelete.setOnClickListener(this);
        etSearch.setOnEditorActionListener((view, i, keyEvent) -> {
            // The search runs on the keyboard search action, or on enter when a key event is
            // present, and returning false leaves the editor's default handling intact.
            if (i == EditorInfo.IME_ACTION_SEARCH || (i == EditorInfo.IME_NULL && keyEvent != null))
                searchResult();
            return false;
        });
    }

    @Override
    protected void clickTvRight() {
        searchResult();
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_search_right_text;
    }

    @Override
    protected SearchAdapter initAdapter(List<HistoryBean> data) {
        SearchAdapter adapter = new SearchAdapter(data, recyclerView);
        if (mHeadView != null) adapter.addHeaderView(mHeadView);
        // The header stays visible even with no history, so the groups and the delete icon are
        // still shown.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            HistoryBean bean = (HistoryBean) baseQuickAdapter.getItem(i);
            // A history tap sends its keyword with an empty class id and does not save it again.
            setResultKey(bean.keyWord, "");

        });
        return adapter;
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.ivDelete)
            clearAllHistory();
    }

    /**
     * Reads the text box, saves it when new, then leaves this screen through setResultKey.
     */
    public void searchResult() {
        saveDatabase(Utils.getData(etSearch));
    }

    /**
     * 检测要保存的数据 是否已存在
     *
     * @param key 搜索字段
     * @return true则是存在历史记录   false是不存在历史记录
     */
    public boolean checkData(String key) {
        for (HistoryBean data : getAdapter().getData())
            if (TextUtils.equals(key, data.keyWord)) return true;
        return false;
    }

    private void saveDatabase(String key) {
        // An empty keyword shows an error toast and keeps the screen open.
        if (Utils.isEmpty(key)) {
            XToastUtils.error(R.string.str_key_empty_error);
            return;
        }
        if (!checkData(key)) {
            HistoryBean historyBean = new HistoryBean();
            historyBean.keyWord = key;
            historyBean.save();
        }

        // Runs whether or not the keyword was new.
        setResultKey(key, "");
    }

    /**
     * The extras "id", "keyword" and "compare" are the ones GoodAnalyseResultActivity reads, in
     * parseIntent or in onActivityResult under result code 2.
     */
    private void setResultKey(String key, String id) {
        Intent intent = new Intent(getContext(), GoodAnalyseResultActivity.class)
                .putExtra("id", id)
                .putExtra("keyword", key)
                .putExtra("compare",mCompare);
        if (mFlag == 1) {
            setResult(2,intent);
        }else {
            GoodAnalyseResultActivity.startAction(getContext(),intent);
        }
        finish();
    }

    private void clearAllHistory() {
        // All history rows are deleted first; if that throws, the list is left as it is and the
        // stack trace is printed.
        try {
            LitePal.deleteAll(HistoryBean.class);
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_good_analyse_search;
    }

    /**
     * Request code 1 is the code GoodAnalyseResultActivity checks in onActivityResult; route goes
     * out as "flag" and compare goes out unchanged.
     */
    public static void startActionForResult(AppCompatActivity activity, int route, String compare) {
        ActivityCompat.startActivityForResult(activity, new Intent(activity, GoodAnalyseSearchActivity.class)
                .putExtra("flag", route)
                .putExtra("compare", compare), 1, null);
    }
}
