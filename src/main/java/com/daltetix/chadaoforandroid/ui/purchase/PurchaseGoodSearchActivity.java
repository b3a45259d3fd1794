/*
 * Lets the user type a keyword, choose goods or store search, and then either open a result screen
 * or hand the keyword back to the caller. Text changes go through a watcher that debounces
 * requests to the presenter, whose onSearchResultSuccess fills the suggestion list. Clearing the
 * text empties the list, and the empty view holds the search-type radio group and a history panel.
 * Chosen keywords are saved as one comma-joined string under "search_hos" and reloaded into chips
 * each time the empty view is built. The tag field (0 goods, 1 store) and the flag extra together
 * decide in initIntent where the keyword goes, and each of those paths ends by finishing the
 * activity.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.model.purchase.PurchaseGoodSearchModel;
import com.daltetix.chadaoforandroid.presenter.purchase.PurchaseGoodSearchPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.IPurchaseGoodSearchView;
import com.daltetix.chadaoforandroid.widget.flow.FlowLayout;
import com.daltetix.chadaoforandroid.widget.listview.DisInterceptTouchRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PurchaseGoodSearchActivity extends BaseAdapterActivity<String, PurchaseGoodSearchPresenter,
        PurchaseGoodSearchActivity.PurchaseSearchGoodsAdapter>
        implements IPurchaseGoodSearchView {

    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.recyclerView)
    DisInterceptTouchRecyclerView recyclerView;
    /**
     * Assigned only in getEmptyView; both the search runnable and the text watcher read it, so
     * they rely on the empty view having been built first.
     */
    private RadioButton rbGoodsSearch;
    /**
     * Search type: 0 for goods, 1 for stores; set from the launch extra and then kept in step with
     * the radio group.
     */
    private int tag = 0;
    /**
     * Zero means open a result screen; any other value returns the keyword to the caller with
     * result code 2.
     */
    private int flag;
    private String keyWord = "";
    private FlowLayout flHistory;
    /**
     * Time of the last non-empty text change in milliseconds, used by the watcher's debounce.
     */
    private long lastTime = 0;
    /**
     * Reads the field again when it runs instead of using a captured value, so it sends the latest
     * text; it also rechecks the goods button because the user may switch to store search during
     * the wait.
     */
    private final Runnable searchRunnable = () -> {
        String text = String.valueOf(etSearch.getText());
        if (!Utils.isEmpty(text) && rbGoodsSearch.isChecked()) {
            presenter.sendNet(getNetTag("search"), text);
        }
    };
    private SimpleTextWatch simpleTextWatch = new SimpleTextWatch() {
        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && !Utils.isEmpty(s.toString())) {
                // Example: with lastTime at 0, a change at 5000 ms is sent at once; a change at
                // 5300 ms is only 300 ms later, so a runnable is posted for 6300 ms; a change at
                // 5600 ms removes that one and posts a new one for 6600 ms.
                long currentTimeMillis = System.currentTimeMillis();
                // Any pending delayed search is cancelled first, so at most one is queued.
                etSearch.removeCallbacks(searchRunnable);
                if (rbGoodsSearch.isChecked()) {
                    // lastTime is updated on every non-empty change, sent or not, so steady typing
                    // under one second apart sends the latest text after a pause of one second.
                    if (currentTimeMillis - lastTime >= 1000) {
                        presenter.sendNet(getNetTag("search"), s.toString());
                    } else {
                        etSearch.postDelayed(searchRunnable, 1000);
                    }
                }
                lastTime = currentTimeMillis;
            } else {
                // Empty or null text cancels a pending search and passes null data to
                // parseAdapter, the same call initData makes for the starting state.
                etSearch.removeCallbacks(searchRunnable);
                parseAdapter(null, recyclerView);
            }
        }
    };
    private final List<String> historyList = new ArrayList<>();

    @Override
    public Object layoutContain() {
        return R.layout.activity_purchase_good_search;
    }

    @Override
    public PurchaseGoodSearchPresenter initPresenter() {
        return new PurchaseGoodSearchPresenter(getContext(), this, new PurchaseGoodSearchModel());
    }

    @Override
    protected PurchaseSearchGoodsAdapter initAdapter(List<String> data) {
        PurchaseSearchGoodsAdapter adapter = new PurchaseSearchGoodsAdapter(data, recyclerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            keyWord = (String) adapter1.getItem(position);
            parseAdapter(null, recyclerView);
            initHosEdit(keyWord);
            initIntent(keyWord);
        });
        return adapter;
    }

    /**
     * 保存历史记录
     *
     * @param str 传进来的新的历史记录
     */
    private void initHosEdit(String str) {
        String hos = MmkvUtil.gainStr("search_hos");
        if (!StringUtils.isEmpty(hos)) {
            if (!hos.contains(str)) {
                hos = hos + "," + str;
            }
        } else {
            hos = str;
        }
        MmkvUtil.saveStr("search_hos", hos);
    }

    @Override
    protected void initData() {
        // The intent extras are read before anything else because getEmptyView checks tag to
        // preselect store search; the watcher is attached last.
        parseIntent();
        parseAdapter(null, recyclerView);
        sendNetCallback();
    }

    private void sendNetCallback() {
        etSearch.addTextChangedListener(simpleTextWatch);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the watcher and any posted runnable keeps a delayed search from reaching the
        // presenter after the screen is gone.
        etSearch.removeTextChangedListener(simpleTextWatch);
        etSearch.removeCallbacks(searchRunnable);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onSearchResultSuccess(List<String> data) {
        parseAdapter(data, recyclerView);
    }

    /**
     * 解析传值
     */
    private void parseIntent() {
        Intent intent = getIntent();
        // Both default to 0, meaning goods search and result-screen navigation, when the extra is
        // missing.
        tag = intent.getIntExtra("tag", 0);
        flag = intent.getIntExtra("flag", 0);
    }

    @Override
    protected View getEmptyView() {
        // Builds a new empty view on each call, rebinding rbGoodsSearch and flHistory to it and
        // reloading the history from storage.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.purchase_search_goods_empty,
                recyclerView, false);
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        RadioGroup radioGroupSearch = emptyView.findViewById(R.id.radioGroupSearch);
        rbGoodsSearch = emptyView.findViewById(R.id.rbGoodsSearch);
        RadioButton rbStoreSearch = emptyView.findViewById(R.id.rbStoreSearch);
        flHistory = emptyView.findViewById(R.id.flHistory);
        TextView tvClearPurchaseSearchHistory = emptyView.findViewById(R.id.tvClearPurchaseSearchHistory);
        // Only the store button is checked from code, and only when tag is 1; the listener then
        // keeps tag matched to whichever button the user checks.
        radioGroupSearch.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbGoodsSearch:
                    tag = 0;
                    break;
                case R.id.rbStoreSearch:
                    tag = 1;
                    break;
            }
        });
        // The click is handled in initClick, which clears the history.
        tvClearPurchaseSearchHistory.setOnClickListener(this);
        if (tag == 1) {
            rbStoreSearch.setChecked(true);
        }
        initHosList();
        return emptyView;
    }

    /**
     * 初始化搜索记录
     */
    private void initHosList() {
        // Reloads the stored string into historyList; when it is empty the chip panel is not
        // rebuilt.
        String hos = MmkvUtil.gainStr("search_hos");
        historyList.clear();
        if (!StringUtils.isEmpty(hos)) {
            if (hos.contains(",")) {
                String[] split = hos.split(",");
                Collections.addAll(historyList, split);
            } else {
                historyList.add(hos);
            }
            initFlowLayout();
        }
    }

    /**
     * 动态初始化历史的flowLayout
     */
    private void initFlowLayout() {
        // Chips are rebuilt from scratch in list order; tapping one navigates with its trimmed
        // text without saving it again, since it is already stored.
        flHistory.removeAllViews();
        for (int i = 0; i < historyList.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.purchase_search_text, flHistory, false);
            textView.setText(historyList.get(i));
            textView.setOnClickListener(v -> {
                keyWord = textView.getText().toString().trim();
                initIntent(keyWord);
            });
            flHistory.addView(textView, i);
        }
    }

    /**
     * 根据来源和搜索类型跳转页面或返回搜索结果
     */
    private void initIntent(String keyWord) {
        // With flag 0 the keyword opens the goods list for tag 0 or the supplier screen for any
        // other tag; otherwise it is returned in the "keyword" extra with result code 2.
        if (flag == 0) {
            if (tag == 0) {
                PurchaseGoodListActivity.startAction(getContext(), "", "", keyWord);
            } else {
                SupplierActivity.startAction(getContext(), keyWord);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("keyword", keyWord);
            setResult(2, intent);
        }
        finish();
    }

    @Override
    protected void clickTvRight() {
        // Saves and navigates only for non-empty input; otherwise it shows an error toast and the
        // screen stays open.
        keyWord = Utils.getData(etSearch);
        if (StringUtils.isEmpty(keyWord)) {
            XToastUtils.error("请输入要搜索的内容!!");
        } else {
            initHosEdit(keyWord);
            initIntent(keyWord);
        }
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_search_right_text;
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvClearPurchaseSearchHistory:
                // Storing an empty string makes initHosList skip the history on the next load;
                // flHistory is already set because this button belongs to the empty view that
                // assigned it.
                MmkvUtil.saveStr("search_hos", "");
                historyList.clear();
                flHistory.removeAllViews();
                break;
        }
    }

    /**
     * Starts the screen without requesting a result; tag picks the initial search type and flag
     * picks what a search leads to.
     */
    public static void startAction(Context context, int tag, int flag) {
        ActivityCompat.startActivity(context, new Intent(context, PurchaseGoodSearchActivity.class)
                .putExtra("tag", tag)
                .putExtra("flag", flag), null);
    }

    /**
     * Starts the screen for a result with request code 1; the third argument becomes flag, so any
     * non-zero value makes the screen return the keyword instead of navigating.
     */
    public static void startAction(AppCompatActivity context, int tag, int requestCodeLookPattern) {
        ActivityCompat.startActivityForResult(context, new Intent(context, PurchaseGoodSearchActivity.class)
                .putExtra("tag", tag)
                .putExtra("flag", requestCodeLookPattern), 1,null);
    }

    /**
     * Shows each suggestion string in the tvAdapterSearchGoods view of an adapter_search row.
     */
    public final static class PurchaseSearchGoodsAdapter extends BaseTeaAdapter<String> {
        public PurchaseSearchGoodsAdapter(@Nullable List<String> data, RecyclerView recyclerView) {
            super(R.layout.adapter_search, data, recyclerView, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvAdapterSearchGoods, item);
        }

        /**
         * Forwards addEmpty to setLoadModule with the other two flags set to false.
         */
        protected void initLoadModule(boolean addEmpty) {
            setLoadModule(addEmpty, false, false);
        }
    }

}
