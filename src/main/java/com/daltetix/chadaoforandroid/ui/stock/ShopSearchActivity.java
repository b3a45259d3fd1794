/*
 * Lets the user search shops by name and pick one, then hands the choice to
 * ShopSearchResultActivity and passes its result back to the caller. Typed text goes through a
 * throttling TextWatcher, and the toolbar right button calls the presenter directly; results
 * arrive in onCompanySuccess and fill the list. While the list is empty, its empty view shows
 * search history from presenter.getShopHistory. That history arrives in onComHistoryLists, which
 * draws the history chips and keeps the list that saveDatabase checks. Picking a listed shop
 * stores it in the LitePal history table and opens the result screen for its c_id.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.ShopListBean;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.model.purchase.ShopSearchModel;
import com.daltetix.chadaoforandroid.presenter.purchase.ShopSearchPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.stock.IShopSearchView;
import com.daltetix.chadaoforandroid.widget.flow.FlowLayout;

import java.util.List;

import org.litepal.LitePal;

public class ShopSearchActivity extends BaseAdapterActivity<ShopListBean, ShopSearchPresenter, ShopSearchActivity.PurchaseSearchStoreAdapter> implements IShopSearchView {
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * History chip container inside the empty view; it stays null until getEmptyView runs.
     */
    private FlowLayout flHistory;
    /**
     * Stays null until onComHistoryLists delivers the history; saveDatabase and clearSearch both
     * read it.
     */
    private List<ShopListBean> historys = null;
    /**
     * Wall-clock time in milliseconds of the latest non-empty text change, read and updated by the
     * throttle in simpleTextWatch.
     */
    private long lastTime = 0;

    @Override
    public Object layoutContain() {
        return R.layout.activity_shop_search;
    }

    @Override
    public ShopSearchPresenter initPresenter() {
        return new ShopSearchPresenter(getContext(), this, new ShopSearchModel());
    }

    @Override
    protected void initView() { }

    @Override
    protected PurchaseSearchStoreAdapter initAdapter(List<ShopListBean> datas) {
        PurchaseSearchStoreAdapter adapter = new PurchaseSearchStoreAdapter(datas, recyclerView);
        // A tap first empties the list, then records the shop unless it is already in history,
        // then opens the result screen; the answer comes back through onActivityResult.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            ShopListBean item = (ShopListBean) baseQuickAdapter.getItem(position);
            parseAdapter(null, recyclerView);
            saveDatabase(item);
            initIntent(item.c_id);
        });
        return adapter;
    }

    private void saveDatabase(ShopListBean item) {
        // Duplicates are found with List.contains, so whether a shop counts as already saved rests
        // on ShopListBean's equals; save() writes a row to the table that clearSearch empties.
        if (!historys.contains(item)) {
            item.save();
        }
    }

    @Override
    protected View getEmptyView() {
        // Built when the adapter needs an empty view; it routes the clear and search-now buttons
        // to initClick and requests history again so the chips match the stored table.
        View empty = LayoutInflater.from(getContext()).inflate(
                R.layout.purchase_search_shop_empty, recyclerView, false);
        empty.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        AppCompatTextView tvSearchNow = (AppCompatTextView) empty.findViewById(R.id.tvSearchNowFirm);
        flHistory = (FlowLayout) empty.findViewById(R.id.flHistory);
        TextView tvClearHistory = (TextView) empty.findViewById(R.id.tvClearPurchaseSearchHistory);
        tvClearHistory.setOnClickListener(this);
        tvSearchNow.setOnClickListener(this);
        initHosList();
        return empty;
    }

    private void initHosList() {
        // getEmptyView can run before a presenter exists, and then no history is requested.
        if (presenter == null)
            return;
        presenter.getShopHistory();
    }

    @Override
    public void onComHistoryLists(List<ShopListBean> historyList) {
        this.historys = historyList;
        initFlowLayout(historyList);
    }

    private void initFlowLayout(List<ShopListBean> historyList) {
        // Old chips are removed first so repeated history loads do not stack duplicates; a null
        // list leaves the container empty.
        flHistory.removeAllViews();
        if (historyList == null)
            return;
        for (int i = 0; i < historyList.size(); i++) {
            TextView child = (TextView) LayoutInflater.from(getContext()).inflate(
                    R.layout.purchase_search_text, flHistory, false);
            ShopListBean item = historyList.get(i);
            child.setText(item.c_name);
            // Each chip captures its own item, so tapping the second chip opens
            // historyList.get(1).c_id; unlike a list tap, it saves nothing.
            child.setOnClickListener(view -> {
                initIntent(item.c_id);
            });
            flHistory.addView(child, i);
        }
    }

    private void initIntent(String id) {
        ShopSearchResultActivity.startActionForResult(getActivity(), id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is what ShopSearchResultActivity.startActionForResult uses and result
        // code 2 is what its confirm returns, so a confirmed store and its extras go on unchanged
        // to whoever opened this screen.
        if (resultCode == 2
                && requestCode == 1) {
            setResult(2, data);
            finish();
        }
    }

    @Override
    protected void clickTvRight() {
        String data = Utils.getData(etSearch);
        // Empty input gets a toast; otherwise the same request as typing is sent, but with true as
        // the third argument instead of false.
        if (StringUtils.isEmpty(data)) {
            XToastUtils.error("请输入要搜索的内容!!");
        } else {
            presenter.sendNetForStore(getNetTag("search"), data, true);
        }
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_search_right_text;
    }

    @Override
    protected void initData() {
        etSearch.setHint(R.string.shop_search_hint);
        parseAdapter(null, recyclerView);
        sendNetCallback();
    }

    @Override
    public void onCompanySuccess(List<ShopListBean> data) {
        parseAdapter(data, recyclerView);
    }

    private void sendNetCallback() {
        etSearch.addTextChangedListener(simpleTextWatch);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvClearPurchaseSearchHistory:
                clearSearch();
                break;
            case R.id.tvSearchNowFirm:
                search();
                break;
            default:
                break;
        }
    }

    private void search() {
        // Opens the result screen for the id kept in MMKV under this key, not for a typed or
        // listed shop.
        String id = MmkvUtil.gainStr(" companyId");
        initIntent(id);
    }

    private void clearSearch() {
        // Deletes every ShopListBean row, then clears the in-memory list and chips so the
        // duplicate check and the screen match the empty table.
        LitePal.deleteAll(ShopListBean.class);
        historys.clear();
        flHistory.removeAllViews();
    }

    private final Runnable pendingSearch = () -> {
        // Because it runs later, it reads the field's current text rather than the text that
        // scheduled it, and sends nothing if the field is now empty.
        Editable text = etSearch.getText();
        if (text != null && !Utils.isEmpty(text.toString())) {
            presenter.sendNetForStore(getNetTag("search"), text.toString(), false);
        }
    };

    private SimpleTextWatch simpleTextWatch = new SimpleTextWatch() {
        @Override
        public void afterTextChanged(Editable s) {
            // This return comes before removeCallbacks, so a pending search can still run, but it
            // then finds empty text and sends nothing.
            if (s == null || Utils.isEmpty(s.toString())) {
                parseAdapter(null, recyclerView);
                return;
            }

            long currentTimeMillis = System.currentTimeMillis();
            // Throttle: a request is sent at once only when at least 1000 ms passed since the
            // previous keystroke. Otherwise the latest text is searched after a 1 s pause in typing.
            etSearch.removeCallbacks(pendingSearch);
            // Example: keystrokes at 0 ms and 5000 ms each search at once; one at 5400 ms posts
            // pendingSearch for 6400 ms, and one at 5900 ms cancels that and reposts for 6900 ms.
            // Since lastTime moves on every keystroke, steady typing under one second apart never
            // searches immediately.
            if ((currentTimeMillis - lastTime) >= 1000) {
                presenter.sendNetForStore(getNetTag("search"), s.toString(), false);
            } else {
                etSearch.postDelayed(pendingSearch, 1000);
            }

            lastTime = currentTimeMillis;
        }
    };

    public static void startActionForResult(AppCompatActivity appCompatActivity) {
        // Opens this screen with request code 1; a confirmed store reaches the caller with result
        // code 2.
        ActivityCompat.startActivityForResult(appCompatActivity, new Intent(appCompatActivity,
                ShopSearchActivity.class), 1, null);
    }

    /**
     * Result rows show only each shop's c_name.
     */
    public static final class PurchaseSearchStoreAdapter
            extends BaseTeaAdapter<ShopListBean> {

        public PurchaseSearchStoreAdapter(List<ShopListBean> data, RecyclerView recyclerView) {
            super(R.layout.adapter_search, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean more) {
            setLoadModule(more, false, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShopListBean item) {
            holder.setText(R.id.tvAdapterSearchGoods, item.c_name);
        }
    }
}
