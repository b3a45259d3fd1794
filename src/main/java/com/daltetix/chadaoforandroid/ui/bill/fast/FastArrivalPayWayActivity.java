/*
 * Lists the pay methods handed over in the intent, lets the user pick one and filter by name, and
 * returns the chosen item to the caller. parseIntent fills the list and preselects the row whose
 * name equals the passed pay name. mLastIndex holds the selected position in the adapter's current
 * data, and each item's isSel flag drives its checkbox. Search swaps the adapter data and
 * recomputes the selection, and confirm returns the item at mLastIndex under PAY_INFO_BEAN with
 * result code 2.
 */
package com.daltetix.chadaoforandroid.ui.bill.fast;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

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
import com.daltetix.chadaoforandroid.bean.FastPayListObj;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class FastArrivalPayWayActivity extends BaseAdapterActivity<FastPayListObj, BasePresenter, FastArrivalPayWayActivity.PayWayAdapter> {

    public static final String PAY_INFO_BEAN = "payInfoBean";

    private static final String PAY_LIST = "payList";

    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;

    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.ivSearchPayWay)
    AppCompatImageView ivSearchPayWay;

    /**
     * Full unfiltered list from the intent, used to restore the adapter after an empty search.
     */
    private ArrayList<FastPayListObj> mPayList;
    /**
     * Name of the selected method; matching is by exact name, so if two items share a name only
     * the first is preselected.
     */
    private String mPayWay;
    /**
     * Position of the selected row in the adapter's current data, or -1 when none is selected;
     * confirm is refused at -1.
     */
    private int mLastIndex = -1;

    @Override
    protected PayWayAdapter initAdapter(List<FastPayListObj> list) {
        PayWayAdapter adapter = new PayWayAdapter(list, recyclerView);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            FastPayListObj item = (FastPayListObj) quickAdapter.getItem(position);
            if (mLastIndex == position) {
                // 说明是重复点击，直接return
                return;
            }
            // Marks the new row before clearing the old one, then redraws both so that only one
            // checkbox stays ticked.
            mPayWay = item.name;
            item.isSel = true;
            quickAdapter.notifyItemChanged(position);
            if (mLastIndex != -1) {
                FastPayListObj lastObj = (FastPayListObj) quickAdapter.getItem(mLastIndex);
                lastObj.isSel = false;
                quickAdapter.notifyItemChanged(mLastIndex);
            }
            mLastIndex = position;
        });
        return adapter;
    }

    @Override
    protected void initData() {
        parseIntent();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        mPayList = intent.getParcelableArrayListExtra(PAY_LIST);
        mPayWay = intent.getStringExtra("pay_way");
        // With no methods to choose from, the screen closes at once without setting a result.
        if (mPayList == null || mPayList.size() == 0) {
            finish();
            return;
        }
        parseAdapter(mPayList, recyclerView);
        parseList();
    }

    /**
     * Resets the selection and marks the first row of the current data whose name equals mPayWay.
     * It must run after each data swap because mLastIndex is a position in the shown list, not in
     * mPayList.
     */
    private void parseList() {
        mLastIndex = -1;
        List<FastPayListObj> list = getAdapter().getData();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).name, mPayWay)) {
                list.get(i).isSel = true;
                mLastIndex = i;
                break;
            }
        }
    }

    @Override
    protected void innerClickListener() {
        ivSearchPayWay.setOnClickListener(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initClick(View view) {
        if (view.getId() == R.id.ivSearchPayWay) {
            searchPayWay();
        }
    }

    /**
     * Clears every selection flag, then shows the items whose name contains the trimmed query, or
     * the full list when the query is empty. parseList then reselects mPayWay if it survived the
     * filter; with Cash and Card and mPayWay Card, the query "sh" leaves only Cash, so nothing is
     * selected and confirm asks for a choice.
     */
    private void searchPayWay() {
        Utils.hideKeyboard(getActivity());
        List<FastPayListObj> searchList = new LinkedList<>();
        String search = Objects.requireNonNull(etSearch.getText()).toString().trim();
        for (FastPayListObj listObj : mPayList) {
            listObj.isSel = false;
            if (listObj.name.contains(search)) {
                searchList.add(listObj);
            }
        }
        if (!TextUtils.isEmpty(search)) {
            getAdapter().setNewData(searchList);
        } else {
            getAdapter().setNewData(mPayList);
        }
        parseList();
    }

    @Override
    protected int getActTitle() {
        return R.string.str_choice_pay_way_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.confirm;
    }

    @Override
    protected void clickTvRight() {
        savePayList();
    }

    private void savePayList() {
        if (mLastIndex == -1) {
            XToastUtils.error("请选择收款方式");
            return;
        }
        // Reads from the adapter's current data, the list that mLastIndex refers to, even after a
        // search.
        FastPayListObj payInfoBean = getAdapter().getData().get(mLastIndex);
        Intent intent = new Intent();
        intent.putExtra(PAY_INFO_BEAN, payInfoBean);
        // Result code 2 with request code 1 is the pair that FastArrivalActivity.onActivityResult
        // checks.
        setResult(2, intent);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created; everything shown comes from the intent's list.
        return null;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_search_recycler;
    }

    /**
     * Starts the screen with request code 1, the current pay name for preselection and the list
     * under PAY_LIST.
     */
    public static void startActionForResult(AppCompatActivity activity, String payWay,
                                            ArrayList<FastPayListObj> payList) {
        Intent intent = new Intent(activity, FastArrivalPayWayActivity.class);
        intent.putExtra("pay_way", payWay);
        intent.putExtra(PAY_LIST, payList);
        ActivityCompat.startActivityForResult(activity, intent, 1, null);
    }

    /**
     * Binds each row to item_label_mem, hiding the picture, showing the name and setting the
     * checkbox from isSel.
     */
    public static final class PayWayAdapter extends BaseTeaAdapter<FastPayListObj> {

        public PayWayAdapter(List<FastPayListObj> data, RecyclerView recyclerView) {
            super(R.layout.item_label_mem, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean isUseModule) {
            setLoadModule(isUseModule, false, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, FastPayListObj item) {
            holder.setVisible(R.id.ivMemberPic, false);
            holder.setText(R.id.ivMemberName, item.name);
            AppCompatCheckBox view = holder.getView(R.id.cbMember);
            view.setChecked(item.isSel);
        }
    }


}
