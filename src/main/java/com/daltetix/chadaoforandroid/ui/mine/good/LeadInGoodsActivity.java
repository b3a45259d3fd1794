/*
 * Finds platform goods to import into the company's goods. Only the category list is asked for at
 * start. When it arrives the first category is chosen, which loads its brands and the first page
 * of its goods. Category, brand, keyword and sort sit in fields, so paging, a brand tap or an
 * answer from the search screen all reuse the current filters. Each row's import button sends that
 * goods_id and, on success, sets result 4 for the caller.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.adapter.GoodClassLeftAdapter;
import com.daltetix.chadaoforandroid.adapter.LeadInBrandAdapter;
import com.daltetix.chadaoforandroid.bean.BaseInfoGcOrBrand;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.bean.LeadInGoodBean;
import com.daltetix.chadaoforandroid.bean.LeadingInGoodClassBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.mine.good.LeadInGoodsModel;
import com.daltetix.chadaoforandroid.presenter.mine.good.LeadInGoodsPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.good.ILeadInGoodsView;

import java.util.List;

/**
 * description: 一键导入商品：按分类、品牌或关键字查平台商品，逐个导入到公司商品
 */
public class LeadInGoodsActivity extends BaseAdapterActivity<GoodsOBJ, LeadInGoodsPresenter, LeadInGoodsActivity.LeadInGoodAdapter>
        implements ILeadInGoodsView {

    private ListView lvLeadInClass;
    private RecyclerView rvLeadInBrand, recyclerView;
    /**
     * Built only when categories arrive, so chooseClass must not run before onGoodTypesSuccess.
     */
    private GoodClassLeftAdapter classAdapter;
    /**
     * Created with the first brand list and reused after that.
     */
    private LeadInBrandAdapter brandAdapter;
    /**
     * The filters of the goods list: category, brand, keyword and sort ("1" by time, "2" by sales).
     */
    private String mGcId = "", mBrandId = "", mKeyword = "", mSort = "1";

    @Override
    protected LeadInGoodAdapter initAdapter(List<GoodsOBJ> list) {
        LeadInGoodAdapter adapter = new LeadInGoodAdapter(list, recyclerView);
        // The next page uses the same filters as the first.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNetGoods(false));
        adapter.addChildClickViewIds(R.id.tvAdapterLeadIn);
        // Import works on the tapped row's goods_id; the list is not reloaded afterwards.
        adapter.setOnItemChildClickListener((a, view, position) ->
                presenter.sendNetInputGood(getNetTag("in"), ((GoodsOBJ) a.getItem(position)).goods_id, "1"));
        return adapter;
    }

    @Override
    protected void initView() {
        lvLeadInClass = findViewById(R.id.lvLeadInClass);
        rvLeadInBrand = findViewById(R.id.rvLeadInBrand);
        recyclerView = findViewById(R.id.recyclerView);
        // Brands scroll sideways in one row.
        rvLeadInBrand.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        lvLeadInClass.setOnItemClickListener((parent, view, position, id) -> chooseClass(position));
    }

    @Override
    protected void initData() {
        // Goods are not asked for here; they wait until a category is chosen.
        presenter.sendNetType(getNetTag("type"));
    }

    private void chooseClass(int position) {
        // setPosition and notifyDataSetChanged redraw the list with the new position before the
        // filter changes.
        classAdapter.setPosition(position);
        classAdapter.notifyDataSetChanged();
        mGcId = classAdapter.getItem(position).gc_id;
        // The brand filter is cleared on each category change while keyword and sort stay; the new
        // category's brands are fetched next.
        mBrandId = "";
        presenter.sendNetBrands(getNetTag("brand"), mGcId);
        // Goods restart at page 1 for the new category.
        sendNetGoods(true);
    }

    private void sendNetGoods(boolean isRef) {
        isRefresh = isRef;
        if (isRef) curPage = 1;
        // The presenter takes the keyword before the brand id; the model takes them the other way round.
        presenter.sendNetGoods(getNetTag("goods"), mGcId, mKeyword, mBrandId, curPage, mSort);
    }

    @Override
    public void onGoodTypesSuccess(List<LeadingInGoodClassBean> list) {
        classAdapter = new GoodClassLeftAdapter(getContext(), list);
        lvLeadInClass.setAdapter(classAdapter);
        // With no categories the goods are fetched with an empty category id; with some, the first
        // is chosen.
        if (list != null && list.size() > 0) {
            chooseClass(0);
        } else {
            sendNetGoods(true);
        }
    }

    @Override
    public void onGoodsSuccess(CommonResponse<LeadInGoodBean> commonResponse) {
        hasMore = commonResponse.hasmore;
        parseAdapter(commonResponse.datas.goods_list, recyclerView);
    }

    @Override
    public void onBrandsSuccess(List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> list) {
        if (brandAdapter == null) {
            brandAdapter = new LeadInBrandAdapter(list, rvLeadInBrand);
            // The listener reads the brand from the adapter at tap time, so it stays right after
            // setNewData swaps the list.
            brandAdapter.setOnItemClickListener((a, view, position) -> {
                mBrandId = ((BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean) a.getItem(position)).brand_id;
                // A brand tap keeps category, keyword and sort and restarts at page 1.
                sendNetGoods(true);
            });
            rvLeadInBrand.setAdapter(brandAdapter);
        } else {
            // Later lists replace the data; the listener set above stays.
            brandAdapter.setNewData(list);
        }
    }

    @Override
    public void onLeadInSuccess(String result) {
        XToastUtils.success("导入成功");
        // 4 makes the goods management list refresh on return.
        setResult(4);
    }

    @Override
    protected void clickTvRight() {
        // The search screen's answer comes back in onActivityResult.
        LeadInGoodSearchActivity.startActionForResult(getActivity());
    }

    @Override
    protected void initClick(View v) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen answers the keyword and the sort it picked.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The keyword and sort replace the current ones; category and brand stay, and goods
            // restart at page 1.
            mKeyword = data.getStringExtra("keyword");
            mSort = data.getStringExtra("extra");
            sendNetGoods(true);
        }
    }

    @Override
    public LeadInGoodsPresenter initPresenter() {
        return new LeadInGoodsPresenter(getContext(), this, new LeadInGoodsModel());
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_lead_in_goods;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_lead_in_goods_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_lead_in_search;
    }

    public static void startActionForResult(AppCompatActivity activity) {
        // Request code 1, as ComGoodManActivity matches it.
        ActivityCompat.startActivityForResult(activity, new Intent(activity, LeadInGoodsActivity.class), 1, null);
    }

    /**
     * 平台商品，每行带导入按钮
     */
    public static final class LeadInGoodAdapter extends BaseTeaAdapter<GoodsOBJ> {
        public LeadInGoodAdapter(List<GoodsOBJ> data, RecyclerView recyclerView) {
            super(R.layout.item_lead_in_good, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isOpen) {
            setLoadModule(isOpen, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsOBJ item) {
            GlideUtil.glidePlaceHolder(getContext(), item.goods_image, R.drawable.home_scroll_default,
                    false, DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivAdapterLeadInPic));
            helper.setText(R.id.tvAdapterLeadInName, item.goods_name);
            helper.setText(R.id.tvAdapterLeadInPrice, NumberUtil.getNoZeroCurrency(item.price));
        }
    }
}
