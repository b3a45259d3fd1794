/*
 * Shows a paged, keyword-filtered list of customer records and lets the user mark one and return
 * it to the caller. initData reads any preselected record from the intent and requests page 1
 * through the presenter. onFastPerSuccess hands each page to the base adapter and then marks the
 * row equal to the preselected record again. Item clicks move a single selection mark between
 * rows. The confirm button returns the chosen record with result code 3.
 */
package com.daltetix.chadaoforandroid.ui.bill.fast;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.FastArrPerInfoBean;
import com.daltetix.chadaoforandroid.model.bill.fast.FastPerModel;
import com.daltetix.chadaoforandroid.presenter.bill.fast.FastPerPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.bill.fast.IFastPerView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.List;
import java.util.Objects;

public class FastPerActivity extends BaseAdapterActivity<FastArrPerInfoBean, FastPerPresenter, FastPerActivity.FastPerAdapter> implements IFastPerView {

    /**
     * The result code confirmPer sends back; callers test resultCode against it.
     */
    public static final int RESULT_CODE = 3;
    /**
     * The same extra key carries the preselected record in and the chosen record back out.
     */
    public static final String TRADE_OBJ = "trade_obj";
    /**
     * This is sent with every page request, including load-more. It changes only when the search
     * icon is clicked, so typing alone does not affect paging.
     */
    private String keyWord = "";

    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.ivSearchPayWay)
    AppCompatImageView ivSearchPayWay;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;

    /**
     * The adapter position of the row that is currently marked, or -1 when none is marked. It lets
     * a click clear the previous row without scanning the whole list.
     */
    private int lastIndex = -1;
    /**
     * Starts as the record passed in the intent and is replaced on each row click. confirmPer will
     * not finish while it is null.
     */
    private FastArrPerInfoBean mTraderBean;

    @NonNull
    @Override
    protected FastPerAdapter initAdapter(List<FastArrPerInfoBean> lists) {
        FastPerAdapter adapter = new FastPerAdapter(lists, recyclerView);
        // Load-more calls sendNet(false), which keeps the current keyword and does not reset
        // curPage.
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            FastArrPerInfoBean item = (FastArrPerInfoBean) adapter1.getItem(position);
            if (item == null) {
                return;
            }
            // Clicking the row that is already marked does nothing, so a selection can never be
            // toggled off.
            if (position == lastIndex) {
                return;
            }
            mTraderBean = item;
            // convert reads isSel to check the box, so both affected rows are redrawn. Example:
            // with lastIndex 2, a click on row 5 sets row 5 true, clears row 2, and leaves
            // lastIndex at 5.
            item.isSel = true;
            adapter1.notifyItemChanged(position);
            if (lastIndex != -1) {
                ((FastArrPerInfoBean) adapter1.getItem(lastIndex)).isSel = false;
                adapter1.notifyItemChanged(lastIndex);
            }
            lastIndex = position;
        });
        return adapter;
    }

    @Override
    protected void initData() {
        etSearch.setHint("请输入客户名称");
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        // This can be null when the caller gave no preselection. In that case no row is marked
        // until a click.
        FastArrPerInfoBean traderBean = getIntent().getParcelableExtra(TRADE_OBJ);
        mTraderBean = traderBean;
    }

    @Override
    protected void initView() {

    }

    /**
     * isRefresh and curPage are base-class fields. A refresh resets to page 1, so a new search
     * starts from the first page.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNetTrader(getNetTag(), curPage, keyWord);
    }

    @Override
    public void onFastPerSuccess(CommonResponse<List<FastArrPerInfoBean>> response) {
        // hasMore is stored before parseAdapter receives the page's data.
        hasMore = response.hasmore;
        parseAdapter(response.datas, recyclerView);
        parseLists();
    }

    /**
     * Runs after every page. It resets lastIndex, so an index from the previous list is never
     * reused, and scans all loaded rows for one equal to mTraderBean. Only the first match is
     * marked. If no loaded row matches, lastIndex stays -1 but mTraderBean stays set, so confirm
     * still returns it.
     */
    private void parseLists() {
        if (getAdapter() == null) {
            return;
        }
        List<FastArrPerInfoBean> lists = getAdapter().getData();
        lastIndex = -1;
        if (mTraderBean != null) {
            for (int i = 0; i < lists.size(); i++) {
                FastArrPerInfoBean bean = lists.get(i);
                if (bean.equals(mTraderBean)) {
                    lastIndex = i;
                    lists.get(i).isSel = true;
                    getAdapter().notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void innerClickListener() {
        ivSearchPayWay.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.ivSearchPayWay:
                // The keyword is taken from the edit text only here, and the list restarts from
                // page 1.
                keyWord = Utils.getData(etSearch);
                sendNet(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void clickTvRight() {
        confirmPer();
    }

    /**
     * With nothing chosen, this shows an error toast and keeps the screen open.
     */
    private void confirmPer() {
        if (mTraderBean == null) {
            XToastUtils.error("请选择速达客户");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(TRADE_OBJ, mTraderBean);
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_search_recycler;
    }

    @NonNull
    @Override
    public FastPerPresenter initPresenter() {
        return new FastPerPresenter(getContext(), this, new FastPerModel());
    }


    public static void startActionResult(AppCompatActivity context, FastArrPerInfoBean traderBean) {
        // Uses request code 1. A non-null traderBean becomes the initially marked row once its
        // page loads.
        ActivityCompat.startActivityForResult(context, new Intent(context, FastPerActivity.class).putExtra(TRADE_OBJ, traderBean), 1, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_choice_fast_per_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.confirm;
    }

    public static final class FastPerAdapter extends BaseTeaAdapter<FastArrPerInfoBean> {

        public FastPerAdapter(List<FastArrPerInfoBean> data, RecyclerView recyclerView) {
            super(R.layout.item_fast_per, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isRefresh) {
            setLoadModule(isRefresh, true, false);
        }

        /**
         * Rows are recycled, so the check box is set from isSel on every bind rather than only
         * when a row is first marked.
         */
        @Override
        protected void convert(BaseViewHolder helper, FastArrPerInfoBean item) {
            helper.setText(R.id.ivFastPerName, item.name);
            AppCompatCheckBox cbChoose = helper.getView(R.id.itemCbPerChoose);
            cbChoose.setChecked(item.isSel);
        }
    }
}
