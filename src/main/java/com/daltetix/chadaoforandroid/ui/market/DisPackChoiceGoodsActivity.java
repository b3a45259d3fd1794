/*
 * Lets the user pick goods for a discount package from a paged list and hands the picks back to
 * the caller. The chosen map is seeded from the comma-joined "good_id" extra with null prices.
 * Each loaded page ticks the rows already in the map and copies their price into it, and row taps
 * add or remove entries. Confirming sums the known prices and returns result 2 with the joined
 * ids, the count and that total. While a seeded id still lacks a price and more pages remain,
 * confirming instead sets saving and asks for the next page, and onGoodsSuccess retries the save
 * when that page arrives.
 */
package com.daltetix.chadaoforandroid.ui.market;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.market.DisPackChoiceGoodsModel;
import com.daltetix.chadaoforandroid.presenter.market.DisPackChoiceGoodsPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.market.IDisPackChoiceGoodsView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @Description: 优惠套餐选择商品，确认后把商品ID（逗号连接）、件数和原价合计交回 MarketStateActivity
 */
public class DisPackChoiceGoodsActivity extends BaseAdapterActivity<GoodsOBJ, DisPackChoiceGoodsPresenter, DisPackChoiceGoodsActivity.ChoiceGoodAdapter>
        implements IDisPackChoiceGoodsView {

    private RecyclerView recyclerView;
    private TextView tvGoodsNumber, tvConfirmChooseGoods;
    /**
     * The chosen goods id to its price, kept across pages; ids passed in keep a null price until
     * their row loads.
     */
    private final Map<String, String> chosen = new LinkedHashMap<>();
    /** Confirming waits for the pages that hold the prices of goods passed in. */
    private boolean saving;

    /**
     * Load-more asks for the following page without resetting curPage to 1.
     */
    @Override
    protected ChoiceGoodAdapter initAdapter(List<GoodsOBJ> list) {
        ChoiceGoodAdapter adapter = new ChoiceGoodAdapter(list, recyclerView);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemClickListener((a, view, position) -> {
            GoodsOBJ item = (GoodsOBJ) a.getItem(position);
            item.choose = !item.choose;
            // The row's choose flag and the map must change together: convert draws the checkbox
            // from the flag, while the count and the returned result come only from the map.
            if (item.choose) chosen.put(item.goods_id, item.price);
            else chosen.remove(item.goods_id);
            a.notifyItemChanged(position);
            showCount();
        });
        return adapter;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        tvGoodsNumber = findViewById(R.id.tvGoodsNumber);
        tvConfirmChooseGoods = findViewById(R.id.tvConfirmChooseGoods);
    }

    @Override
    protected void initData() {
        // The extra may be missing or empty, and empty pieces are skipped, so "301,,303," seeds
        // just 301 and 303.
        String ids = getIntent().getStringExtra("good_id");
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (!id.isEmpty()) chosen.put(id, null);
            }
        }
        // The count is shown before the first page arrives, so seeded ids count at once.
        showCount();
        sendNet(true);
    }

    private void sendNet(boolean isRef) {
        // A refresh restarts at page 1; load-more and a waiting save pass false and leave curPage
        // as it stands.
        isRefresh = isRef;
        if (isRef) curPage = 1;
        presenter.sendNet(getNetTag(), curPage, "", "");
    }

    @Override
    public void onGoodsSuccess(CommonResponse<GoodsManOBJ> response) {
        hasMore = response.hasmore;
        List<GoodsOBJ> list = response.datas.good_list;
        for (GoodsOBJ e : list) {
            // A row is ticked whenever its id is in the map, whatever page it comes on. The map
            // then takes the row's price, so a seeded id stops being null once its page has been
            // seen.
            e.choose = chosen.containsKey(e.goods_id);
            if (e.choose) chosen.put(e.goods_id, e.price);
        }
        parseAdapter(list, recyclerView);
        // A confirmation that was waiting for prices runs again, and either asks for yet another
        // page or finishes.
        if (saving) saveGoods();
    }

    private void showCount() {
        tvGoodsNumber.setText(String.format(Locale.getDefault(), "已选择%d件商品", chosen.size()));
    }

    @Override
    protected void innerClickListener() {
        tvConfirmChooseGoods.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.tvConfirmChooseGoods) {
            saveGoods();
        }
    }

    private void saveGoods() {
        // With nothing chosen, the toast shows and the screen stays open.
        if (chosen.isEmpty()) {
            XToastUtils.error(R.string.str_good_empty_error);
            return;
        }
        // The save waits only while the server reports more pages. Example: 301 is priced from
        // page one, but 912 has no price and hasMore is true, so the next page is fetched; once
        // 912 arrives at 150.00 and no id is left unpriced, the save goes through. If no page
        // remains, unpriced ids still go into the ids and the count but add nothing to the total.
        saving = hasMore && chosen.containsValue(null);
        if (saving) {
            sendNet(false);
            return;
        }
        // Prices are summed as strings with NumberUtil.add at 2 places, starting from "0".
        String price = "0";
        for (String p : chosen.values()) {
            if (p != null) price = NumberUtil.add(price, p, 2);
        }
        Intent intent = new Intent();
        // The LinkedHashMap keeps order: seeded ids come first in their given order, then new
        // picks in tap order. A seeded id that is unticked and ticked again moves to the end.
        intent.putExtra("good_id", String.join(",", chosen.keySet()));
        intent.putExtra("count", chosen.size());
        intent.putExtra("price", price);
        // MarketStateActivity takes result 2 on its request 1.
        setResult(2, intent);
        finish();
    }

    @Override
    public DisPackChoiceGoodsPresenter initPresenter() {
        return new DisPackChoiceGoodsPresenter(getContext(), this, new DisPackChoiceGoodsModel());
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_dis_pack_choice_goods;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_choose_good_title;
    }

    /**
     * @param goodIds 已选商品ID，逗号连接
     */
    public static void startActionForResult(AppCompatActivity context, String goodIds) {
        // Request code 1 is the one the caller pairs with result 2.
        ActivityCompat.startActivityForResult(context, new Intent(context, DisPackChoiceGoodsActivity.class).putExtra("good_id", goodIds), 1, null);
    }

    public static final class ChoiceGoodAdapter extends BaseTeaAdapter<GoodsOBJ> {
        public ChoiceGoodAdapter(List<GoodsOBJ> data, RecyclerView recyclerView) {
            super(R.layout.item_dis_pack_choice_good, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean loadMore) {
            setLoadModule(loadMore, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsOBJ item) {
            AppCompatCheckBox cb = helper.getView(R.id.cbItemChooseGoods);
            // The checkbox is set on every bind, so a recycled row never keeps the previous item's
            // tick.
            cb.setChecked(item.choose);
            GlideUtil.glidePlaceHolder(getContext(), item.image, R.drawable.home_scroll_default,
                    false, DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivItemChooseGoodsPic));
            helper.setText(R.id.ivItemChooseGoodsName, item.good_name);
            helper.setText(R.id.ivItemChooseGoodsARTNO, NumberUtil.getNoZeroCurrency(item.price));
        }
    }
}
