/*
 * Shows a brand list fetched over the network as a grid of letter headers and brand tiles. A radio
 * group switches between three brand groups, and a side bar jumps to a letter. onBrandSuccess
 * keeps all three JSON arrays and flattens one of them through parsonJson into brandList, which
 * parseAdapter hands to BrandAdapter. Jumping uses smoothMoveToPosition, which may need a second
 * pass: when the target lies below the screen it records mToPosition and sets mShouldScroll, and
 * the scroll listener added in initView finishes the move on the next scroll state change.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaMultiItemAdapter;
import com.daltetix.chadaoforandroid.bean.BrandSpecialBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.purchase.BrandModel;
import com.daltetix.chadaoforandroid.presenter.purchase.BrandPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.IBrandView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.view.WaveSideBar;

import java.util.ArrayList;
import java.util.List;

//品牌
public class BrandActivity extends BaseAdapterActivity<BrandSpecialBean, BrandPresenter, BrandActivity.BrandAdapter> implements IBrandView {
    @BindView(R.id.etSearch)
    AppCompatTextView etSearch;
    @BindView(R.id.rgBrand)
    RadioGroup rgBrand;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    @BindView(R.id.brandSideBar)
    WaveSideBar brandSideBar;

    /**
     * Flat list shown by the adapter and refilled in place by each parsonJson call. Header rows
     * (type 1) come before the brand rows (type 2) of their letter group.
     */
    private final List<BrandSpecialBean> brandList = new ArrayList<>();
    /**
     * Raw arrays from the last response. They are kept so switching radio buttons re-parses
     * locally without a new request. Each stays null until onBrandSuccess runs.
     */
    private JSONArray oftenBrand, teaSetBrand, teaBrand;

    @Override
    protected BrandAdapter initAdapter(List<BrandSpecialBean> list) {
        return new BrandAdapter(list);
    }

    @Override
    protected void initView() {
        // Second half of the two-step jump. smoothScrollToPosition only brings a far-below row
        // into view at the bottom edge. On the next scroll state change, the flag triggers one
        // more call, which now finds the row visible and scrolls it to the top. The flag is
        // cleared before that call so it fires once per jump.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerView, mToPosition);
                }
            }
        });
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNetBrandInfo(getNetTag("brand"));
    }

    @Override
    public void onBrandSuccess(String result) {
        // Expects a "datas" object holding three arrays; the often-used list is the one shown
        // first.
        JSONObject jsonObject = JSON.parseObject(result);
        JSONObject datas = jsonObject.getJSONObject("datas");
        oftenBrand = datas.getJSONArray("often_list");
        teaSetBrand = datas.getJSONArray("teaware_list");
        teaBrand = datas.getJSONArray("tea_list");
        parsonJson(oftenBrand);
    }

    /**
     * Each element of jsonArray is itself an array of brand objects for one initial. For example,
     * [[A1,A2],[B1]] becomes header A, A1, A2, header B, B1, which is five rows. A null array
     * leaves the list empty but still refreshes the adapter.
     */
    private void parsonJson(JSONArray jsonArray) {
        brandList.clear();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONArray array = jsonArray.getJSONArray(i);
                for (int j = 0; j < array.size(); j++) {
                    JSONObject jsonObject = array.getJSONObject(j);
                    if (j == 0) {
                        BrandSpecialBean brandName = new BrandSpecialBean();
                        // A header row takes its brand_initial from the first object of its inner
                        // array, and that value is what the side bar lookup matches against.
                        brandName.type = 1;
                        brandName.brand_initial = jsonObject.getString("brand_initial");
                        brandList.add(brandName);
                    }
                    BrandSpecialBean brandSpecialBean = new BrandSpecialBean();
                    // Brand rows carry name, id and picture; brand_initial is not filled for these
                    // rows.
                    brandSpecialBean.type = 2;
                    brandSpecialBean.brand_name = jsonObject.getString("brand_name");
                    brandSpecialBean.brand_id = jsonObject.getString("brand_id");
                    brandSpecialBean.brand_pic = jsonObject.getString("brand_pic");
                    brandList.add(brandSpecialBean);
                }
            }
        }
        parseAdapter(brandList, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        etSearch.setOnClickListener(this);
        // Each radio button re-parses its stored array. Before the response arrives those arrays
        // are null, so the list just clears.
        rgBrand.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbOftenBrand:
                    parsonJson(oftenBrand);
                    break;

                case R.id.rbTeaSetBrand:
                    parsonJson(teaSetBrand);
                    break;

                case R.id.rbTeaBrand:
                    parsonJson(teaBrand);
                    break;
            }
        });
        brandSideBar.setOnSelectIndexItemListener(index -> {
                    // Shows the chosen index as a toast, then scrolls to the first row whose
                    // brand_initial equals it. If no row has that letter, nothing moves.
                    XToastUtils.successNoIcon(index + "");
                    for (int i = 0; i < brandList.size(); i++) {
                        if (TextUtils.equals(index, brandList.get(i).brand_initial)) {
                            smoothMoveToPosition(recyclerView, i);
                            return;
                        }
                    }
                }
        );
    }

    private int mToPosition;
    private boolean mShouldScroll;

    /**
     * Picks one of three cases by where position lies against the attached rows. Above the first
     * visible row, it smooth scrolls there directly. Within the visible range, it scrolls by the
     * row's top offset so the row lands at the top. Below the last visible row, it scrolls until
     * the row appears and arms the scroll listener to finish the move.
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        int firstVisiblePosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisiblePosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        LogUtil.logi(firstVisiblePosition, lastVisiblePosition, position, recyclerView.getChildCount());

        if (position < firstVisiblePosition) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisiblePosition) {
            // Converts an adapter position to a child index: first visible 10 and position 15 give
            // child 5. The bounds check keeps getChildAt inside the attached children.
            int movePosition = position - firstVisiblePosition;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(movePosition).getTop());
            }
        } else {
            recyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }


    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.etSearch:
                // Opens the search screen with both numeric arguments set to 0.
                PurchaseGoodSearchActivity.startAction(getContext(), 0, 0);
                break;
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_brand;
    }

    @Override
    public BrandPresenter initPresenter() {
        return new BrandPresenter(getContext(), this, new BrandModel());
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, BrandActivity.class), null);
    }

    /**
     * Grid adapter with two view types, each registered against its own layout. As the span
     * lookup, it takes each row's width in spans from the bean's spanSize().
     */
    public static final class BrandAdapter extends BaseTeaMultiItemAdapter<BrandSpecialBean, BaseViewHolder> implements GridSpanSizeLookup {
        public BrandAdapter(List<BrandSpecialBean> data) {
            super(data);
            setGridSpanSizeLookup(this);
            addItemType(1, R.layout.adapter_brand_index);
            addItemType(2, R.layout.adapter_brand_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandSpecialBean brand) {
            // A type other than 1 or 2 binds nothing.
            switch (brand.type) {
                case 1:
                    bindBrandHead(helper, brand);
                    break;

                case 2:
                    bindBrandDetail(helper, brand);
                    break;
            }
        }

        private void bindBrandHead(BaseViewHolder helper, BrandSpecialBean brand) {
            helper.setText(R.id.tvAdapterInitial, brand.brand_initial);
        }

        private void bindBrandDetail(BaseViewHolder helper, BrandSpecialBean brand) {
            helper.setText(R.id.tvAdapterBrandName, brand.brand_name);
            ImageView brandIv = helper.getView(R.id.ivAdapterBrandPic);
            GlideUtil.glidePlaceHolder(getContext(), brand.brand_pic, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, brandIv);
            // Tapping a brand tile opens the goods list screen with that brand's id.
            helper.itemView.setOnClickListener(v -> PurchaseGoodListActivity.startAction(getContext(), brand.brand_id));
        }

        @Override
        public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
            return getItem(position).spanSize();
        }
    }

}
