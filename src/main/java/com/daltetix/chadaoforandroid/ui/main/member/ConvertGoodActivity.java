/*
 * Lets the user pick goods from a paged list and returns the ids of the picked goods to the
 * caller. initData reads the incoming id from the intent and requests the first page through
 * sendNet. The presenter answers in onGoodSuccess, which hands the page to parseAdapter and
 * recounts the selections. Item taps, the select-all checkbox and each loaded page keep mCount,
 * the select-all box and the count label in step. The toolbar icon opens the search screen; its
 * keyword comes back through onActivityResult and reloads from page 1. The confirm button joins
 * the chosen ids and finishes with RESULT_CODE.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.dialog.NetDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.member.ConvertGoodModel;
import com.daltetix.chadaoforandroid.presenter.main.member.ConvertGoodPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.search.SearchActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.member.IConvertGoodView;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ConvertGoodActivity extends BaseAdapterActivity<GoodsOBJ, ConvertGoodPresenter, ConvertGoodActivity.ConvertGoodAdapter> implements IConvertGoodView {
    /**
     * 唯一标识
     **/
    public static final int REQUEST_CODE = 1;
    /**
     * Set as the result code on confirm. onActivityResult also expects this code back from the
     * search screen.
     */
    public static final int RESULT_CODE = 2;

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.ivToolbarIv)
    AppCompatImageView ivToolbarIv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cbAllGoods)
    AppCompatCheckBox cbAllGoods;
    @BindView(R.id.tvGoodsNumber)
    TextView tvGoodsNumber;
    @BindView(R.id.tvConfirmChooseGoods)
    TextView tvConfirmChooseGoods;

    /**
     * Intent extra keys. GOOD_ID is used both for the incoming id and for the returned id list.
     */
    public static final String GOOD_ID = "goodId";
    public static final String COUNT = "count";
    /**
     * Starts as the id passed in by the caller and is sent with every request. On confirm it is
     * overwritten with the comma-joined chosen ids.
     */
    private String mGoodId;
    /**
     * Keyword sent with every request. It is replaced only when the search screen returns one.
     */
    private String mKeyWord = "";
    /**
     * 商品数量
     **/
    private int mCount;


    @Override
    protected ConvertGoodAdapter initAdapter(List<GoodsOBJ> datas) {
        ConvertGoodAdapter adapter = new ConvertGoodAdapter(datas, recyclerView);
        // Paging asks for the next page with isRefresh false, so sendNet keeps the current curPage
        // instead of resetting it to 1.
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            GoodsOBJ item = (GoodsOBJ) baseQuickAdapter.getItem(position);
            item.choose = !item.choose;
            baseQuickAdapter.notifyItemChanged(position);
            // Adjusts the running count by one in the direction of the toggle instead of
            // rescanning the list.
            mCount = item.choose ? ++mCount : --mCount;
            if (!item.choose) {
                cbAllGoods.setChecked(false);
            }
            // Example: with 4 rows loaded and 3 chosen, tapping the fourth makes mCount 4, which
            // equals the size, so the select-all box gets ticked. Unticking any row clears the box
            // just above.
            if (mCount == baseQuickAdapter.getData().size()) {
                cbAllGoods.setChecked(true);
            }
            tvGoodsNumber.setText(String.format(Locale.getDefault(), "已选择%d件商品", mCount));
        });
        return adapter;
    }

    @Override
    protected NetDialog createDialog() {
        return NetDialog.creator(getContext());
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.str_choose_good_title);
        ivToolbarIv.setImageResource(R.drawable.search_input);
    }

    @Override
    protected void initData() {
        mGoodId = getIntent().getStringExtra(GOOD_ID);
        LogUtil.logi("选择商品", mGoodId);
        sendNet(true);
    }

    /**
     * A refresh restarts at page 1. The presenter calls back onGoodSuccess, which reads
     * this.isRefresh indirectly through parseAdapter.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNetGood(getNetTag(), curPage, mGoodId, mKeyWord);
    }

    @Override
    public void onGoodSuccess(CommonResponse<GoodsManOBJ> response) {
        hasMore = response.hasmore;
        // After a new page arrives, the select-all box is cleared, and mCount is recounted from
        // every loaded row rather than carried over. This way newly appended unchosen rows are
        // reflected in the count.
        parseAdapter(response.datas.good_list, recyclerView);
        cbAllGoods.setChecked(false);

        mCount = getChooseNumber();

        tvGoodsNumber.setText(String.format(Locale.getDefault(), "已选择%d件商品", mCount));

    }

    /**
     * Counts the rows flagged choose across all data currently held by the adapter. An empty list
     * gives 0.
     */
    private int getChooseNumber() {
        List<GoodsOBJ> data = getAdapter().getData();
        int count = 0;
        for (GoodsOBJ e : data) {
            if (e.choose) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void innerClickListener() {
        cbAllGoods.setOnClickListener(this);
        ivToolbarIv.setOnClickListener(this);
        tvConfirmChooseGoods.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        // Dispatches the three views registered in innerClickListener.
        switch (v.getId()) {
            case R.id.cbAllGoods:
                changeGoodState(cbAllGoods.isChecked());
                break;
            case R.id.ivToolbarIv:
                // 0 is the search screen's flag for handing the keyword back; it starts itself
                // under request code 1, the REQUEST_CODE that onActivityResult handles.
                SearchActivity.startActionForResult(getActivity(), 0);
                break;
            case R.id.tvConfirmChooseGoods:
                saveGoodIds();
                break;
        }
    }

    /****
     * 保存商品
     */
    private void saveGoodIds() {
        // Stops with an error toast when nothing is chosen, so an empty selection is never
        // returned to the caller.
        if (mCount == 0) {
            XToastUtils.error(R.string.str_good_empty_error);
            return;
        }

        List<GoodsOBJ> list = getAdapter().getData();

        // Each chosen id is followed by a comma. For example, ids 11 and 12 give "11,12," with a
        // trailing comma.
        StringBuilder sb = new StringBuilder();
        for (GoodsOBJ e : list) {
            if (e.choose) {
                sb.append(e.shop_goods_id);
                sb.append(",");
            }
        }
        mGoodId = sb.toString();

        Intent intent = new Intent();
        intent.putExtra(GOOD_ID, mGoodId);
        intent.putExtra(COUNT, mCount);
        // The caller receives the joined ids under GOOD_ID and the count under COUNT.
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * Sets every loaded row to the same choose state and redraws the whole list. Ticking sets
     * mCount to the row count. Unticking resets it to 0 and shows the plain str_good_number text
     * instead of a formatted count.
     */
    private void changeGoodState(boolean b) {
        List<GoodsOBJ> list = getAdapter().getData();
        for (GoodsOBJ e : list) {
            e.choose = b;
        }
        getAdapter().notifyDataSetChanged();
        if (b) {
            mCount = list.size();
            tvGoodsNumber.setText(String.format(Locale.getDefault(), "已选择%d件商品", mCount));
        } else {
            mCount = 0;
            tvGoodsNumber.setText(R.string.str_good_number);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a search result that returns RESULT_CODE for REQUEST_CODE is handled. The keyword
        // is read from the "keyword" extra, and the list is reloaded from page 1.
        if (resultCode == RESULT_CODE && requestCode == REQUEST_CODE) {
            mKeyWord = data.getStringExtra("keyword");
            sendNet(true);
        }
    }

    /**
     * Row adapter for the goods list. Each row shows a checkbox mirroring the item's choose flag,
     * the image, the name and the article number.
     */
    public class ConvertGoodAdapter extends BaseTeaAdapter<GoodsOBJ> {

        public ConvertGoodAdapter(@Nullable List<GoodsOBJ> data, RecyclerView recyclerView) {
            super(R.layout.item_convert_goods, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean loadMore) {
            setLoadModule(loadMore, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsOBJ item) {
            AppCompatCheckBox cbItemChooseGoods = helper.getView(R.id.cbItemChooseGoods);
            // The checkbox is set from the model on every bind, so recycled rows never keep
            // another item's state.
            cbItemChooseGoods.setChecked(item.choose);
            GlideUtil.glideDefaultLoader(getActivity(), item.image, false, DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivItemChooseGoodsPic));
            helper.setText(R.id.ivItemChooseGoodsName, item.good_name);
            helper.setText(R.id.ivItemChooseGoodsARTNO, String.format("商品货号：%1s", item.goods_serial));
        }
    }


    @Override
    public Object layoutContain() {
        return R.layout.activity_convert_good;

    }

    @Override
    public ConvertGoodPresenter initPresenter() {
        return new ConvertGoodPresenter(getContext(), this, new ConvertGoodModel());
    }


    /**
     * Opens this screen for a result under REQUEST_CODE, passing the given id under GOOD_ID. The
     * caller's onActivityResult should expect RESULT_CODE with the GOOD_ID and COUNT extras.
     */
    public static void startActionForResult(AppCompatActivity activity, String goodId) {
        Intent intent = new Intent(activity, ConvertGoodActivity.class);
        intent.putExtra(GOOD_ID, goodId);
        ActivityCompat.startActivityForResult(activity, intent, REQUEST_CODE, null);
    }
}
