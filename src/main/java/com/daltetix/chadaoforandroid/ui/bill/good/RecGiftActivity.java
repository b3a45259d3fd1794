/*
 * Lets the user choose gift goods and their quantities from a paged list that can be searched and
 * filtered by category, then submit the choice. Selected ids are kept in goodIds, which comes from
 * the launching intent, and id-to-quantity pairs in bufferMap, which is seeded from
 * GoodGiftHelper; every click handler keeps both in step with each row's isSel and goods_num.
 * Before each refresh and on save, parseGoodState flattens bufferMap into giftState, which the
 * presenter sends with page requests and with the save call. A successful save copies bufferMap
 * back into GoodGiftHelper, sets RESULT_CODE and finishes.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.ClassGroupList;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.dialog.RecInputNumDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.bill.good.RecGiftModel;
import com.daltetix.chadaoforandroid.popup.GridPopupWindow;
import com.daltetix.chadaoforandroid.presenter.bill.good.RecGiftPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.helper.GoodGiftHelper;
import com.daltetix.chadaoforandroid.ui.search.SearchActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.bill.good.IRecGiftView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class RecGiftActivity extends BaseAdapterActivity<GoodsOBJ, RecGiftPresenter, RecGiftActivity.GoodsAdapter> implements IRecGiftView {
    public final static String GOOD_IDS = "goodIds";
    public final static int RESULT_CODE = 256;

    @BindView(R.id.tvRecGiftSearch)
    AppCompatTextView tvRecGiftSearch;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    @BindView(R.id.tvCancelReceptionGift)
    TextView tvCancelReceptionGift;
    @BindView(R.id.tvReceptionGiftAllGood)
    TextView tvReceptionGiftAllGood;
    @BindView(R.id.tvCancelReceptionModify)
    TextView tvCancelReceptionModify;

    /**
     * Ids of the selected rows, taken as is from the intent; each loaded page marks its rows as
     * checked by membership in this list.
     */
    private ArrayList<String> goodIds;

    /**
     * 状态保存
     */
    private final Map<String, String> bufferMap = new LinkedHashMap<>();

    private List<ClassGroupList> classGroupList;

    private GridPopupWindow gridPopupWindow;

    /**
     * Flattened bufferMap: {a=2, b=0.5} becomes "a|2,b|0.5,". It changes only in parseGoodState,
     * so call that before sendNet whenever bufferMap may have changed.
     */
    private String giftState = "";
    /**
     * Filters passed with every page request; the category popup changes classId and a search
     * result changes keyWord.
     */
    private String classId = "0", keyWord = "";
    /**
     * Label written to tvReceptionGiftAllGood each time a goods page arrives, so a new category
     * name shows only after its page loads.
     */
    private String className = "全部商品";

    @Override
    protected void initView() {

    }

    @Override
    protected GoodsAdapter initAdapter(List<GoodsOBJ> list) {
        GoodsAdapter adapter = new GoodsAdapter(list, recyclerView);
        // requireNonNull throws if the adapter has no load-more module; loading more calls
        // sendNet(false), which keeps the current page counter.
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        // Only child views registered here are routed to adapterItemChildClick.
        adapter.addChildClickViewIds(R.id.tvItemGiftGoodMinusNumber,
                R.id.tvItemGiftGoodNumber, R.id.tvItemGiftGoodAddNumber);
        adapter.setOnItemChildClickListener(this::adapterItemChildClick);
        adapter.setOnItemClickListener((adapter1, view, position) -> adapterItemClick(adapter1, position));
        return adapter;
    }

    /**
     * Built on the first showGoodNum call and reused after that.
     */
    private RecInputNumDialog carNumDialog;

    private void adapterItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsOBJ item = (GoodsOBJ) adapter.getItem(position);
        int id = view.getId();
        switch (id) {
            case R.id.tvItemGiftGoodMinusNumber:
                doDecrease(adapter, item, position);
                break;
            case R.id.tvItemGiftGoodAddNumber:
                doIncrease(adapter, item, position);
                break;
            case R.id.tvItemGiftGoodNumber:
                showGoodNum(adapter, item, position);
                break;
        }
    }

    /**
     * The dialog and its listener are created once, so the listener keeps the adapter from the
     * first call; later calls only update the position and the current quantity before showing it.
     */
    private void showGoodNum(BaseQuickAdapter adapter, GoodsOBJ item, int position) {
        if (carNumDialog == null) {
            carNumDialog = new RecInputNumDialog(getContext(), item.goods_num);
            carNumDialog.setOnConfirmNumberListener((goods_num, position1) -> confirmChangeGoodNum(adapter, goods_num, position1));
            carNumDialog.setGoodNumberTitle("请输入赠品数量");
            carNumDialog.setInputNumber(1);
        }
        carNumDialog.setPosition(position);
        carNumDialog.setGoodsNum(item.goods_num);
        carNumDialog.show();
    }

    /**
     * Caps the typed quantity at stock by float comparison: an input of 5 with storage "3" stores
     * the storage string "3". The row is then selected and buffered even for 0, which checkMap
     * rejects on save.
     */
    private void confirmChangeGoodNum(BaseQuickAdapter adapter, String goods_num, int position) {
        LogUtil.logi("位置", position);
        GoodsOBJ item = (GoodsOBJ) adapter.getItem(position);
        float goodStorage = NumberUtil.getFloatToStr(item.goods_storage);
        if (NumberUtil.getFloatToStr(goods_num) > goodStorage) {
            item.goods_num = item.goods_storage;
        } else {
            item.goods_num = goods_num;
        }
        item.isSel = true;
        if (!goodIds.contains(item.goods_id))
            goodIds.add(item.goods_id);
        bufferMap.put(item.goods_id, item.goods_num);
        adapter.notifyItemChanged(position);
    }

    /**
     * Steps down by 0.5 inside (0, 1] and by 1 elsewhere: 3 gives 2, 1 gives 0.5, 0.5 gives 0, 1.5
     * gives 0.5. Starting at 0 gives -1, which is warned about and clamped to 0.
     */
    private void doDecrease(BaseQuickAdapter adapter, GoodsOBJ item, int position) {
        LogUtil.logi("点击", "单点");
        float goodNum = NumberUtil.getFloatToStr(item.goods_num);
        if (goodNum > 0 && goodNum <= 1)
            goodNum -= 0.5;
        else
            goodNum -= 1;
        if (goodNum < 0) {
            XToastUtils.warning("最少为0件商品");
            goodNum = 0;
        }

        // Zero is written as "0" because ""+0f would be "0.0" and the "0" comparison below would
        // miss it; other values keep float text such as "2.0".
        if (goodNum == 0)
            item.goods_num = "0";
        else item.goods_num = "" + goodNum;

        // Unselected rows change only their displayed number; bufferMap holds quantities for
        // selected ids only.
        if (goodIds.contains(item.goods_id))
            bufferMap.put(item.goods_id, item.goods_num);

        // Reaching zero unselects the row and drops it from both goodIds and bufferMap.
        if (StringUtils.equals("0", item.goods_num)) {
            item.isSel = false;
            if (goodIds.contains(item.goods_id)) {
                goodIds.remove(item.goods_id);
                bufferMap.remove(item.goods_id);
            }
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Steps up by 0.5 below 1 and by 1 from there: 0 gives 0.5, 0.5 gives 1, 1 gives 2.
     */
    private void doIncrease(BaseQuickAdapter adapter, GoodsOBJ item, int position) {
        float goodNum = NumberUtil.getFloatToStr(item.goods_num);
        float goodStorage = NumberUtil.getFloatToStr(item.goods_storage);

        if (goodNum < 1)
            goodNum += 0.5;
        else goodNum += 1;

        // Negative storage leaves the item unchanged.
        if (goodStorage < 0) return;
        // Clamps to stock: quantity 1 with storage "1.5" steps to 2 and is set back to 1.5.
        if (goodNum > NumberUtil.getFloatToStr(item.goods_storage)) {
            XToastUtils.warning("不能超过总库存");
            goodNum = NumberUtil.getFloatToStr(item.goods_storage);
        }

        if (goodNum == 0)
            item.goods_num = "0";
        else item.goods_num = "" + goodNum;
        // Increasing always selects the row and buffers its quantity.
        if (!goodIds.contains(item.goods_id)) {
            item.isSel = true;
            goodIds.add(item.goods_id);
        }
        bufferMap.put(item.goods_id, item.goods_num);

        // With storage 0 the clamp yields "0", so the row just selected is unselected again here.
        if (StringUtils.equals("0", item.goods_num)) {
            item.isSel = false;
            if (goodIds.contains(item.goods_id)) {
                goodIds.remove(item.goods_id);
                bufferMap.remove(item.goods_id);
            }
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Toggles selection. Selecting buffers the current goods_num, which may be "0"; that then
     * blocks saving until a quantity is set.
     */
    private void adapterItemClick(BaseQuickAdapter adapter1, int position) {
        GoodsOBJ item1 = (GoodsOBJ) adapter1.getItem(position);
        item1.isSel = !item1.isSel;
        if (item1.isSel) {
            if (!goodIds.contains(item1.goods_id)) {
                goodIds.add(item1.goods_id);
                bufferMap.put(item1.goods_id, item1.goods_num);
            }
        } else {
            if (goodIds.contains(item1.goods_id)) {
                goodIds.remove(item1.goods_id);
                bufferMap.remove(item1.goods_id);
            }
        }
        adapter1.notifyItemChanged(position);
    }

    @Override
    protected void initData() {
        // Order matters: goodIds and bufferMap must be loaded before parseGoodState builds
        // giftState for the first request.
        parseIntent();
        parseGoodState();
        sendNet(true);
    }

    private void sendNet(boolean isRefresh) {
        // isRefresh and curPage belong to the base paging class; a refresh starts again from page
        // 1.
        this.isRefresh = isRefresh;
        if (isRefresh)
            curPage = 1;
        presenter.sendNetGifts(getNetTag(), curPage, giftState, classId, keyWord);
    }

    private void parseIntent() {
        goodIds = getIntent().getStringArrayListExtra(GOOD_IDS);
        // Cleared first so bufferMap mirrors the helper's map each time the data is initialised.
        bufferMap.clear();
        bufferMap.putAll(GoodGiftHelper.getInstance().getGoodMap());
    }

    private void parseGoodState() {
        // LinkedHashMap keeps insertion order, so entries are serialized in the order they were
        // added.
        Set<Map.Entry<String, String>> entrySet = bufferMap.entrySet();
        StringBuilder buffer = new StringBuilder();
        for (Map.Entry<String, String> entry : entrySet) {
            buffer.append(entry.getKey()).append("|").append(entry.getValue()).append(",");
        }
        giftState = buffer.toString();
    }

    @Override
    public void onGoodsSuccess(CommonResponse<GoodsManOBJ> response) {
        this.hasMore = response.hasmore;
        GoodsManOBJ manOBJ = response.datas;
        tvReceptionGiftAllGood.setText(className);
        List<GoodsOBJ> good_list = manOBJ.good_list;
        // Must run before parseAdapter so rows are drawn with the right check state.
        parseGoodList(good_list);
        parseAdapter(good_list, recyclerView);
    }

    private void parseGoodList(List<GoodsOBJ> goodList) {
        if (goodList == null) return;
        for (GoodsOBJ goodsOBJ : goodList) {
            // Check state comes from goodIds, not from the server's data.
            goodsOBJ.isSel = goodIds.contains(goodsOBJ.goods_id);
        }
    }

    @Override
    protected void innerClickListener() {
        tvRecGiftSearch.setOnClickListener(this);
        tvReceptionGiftAllGood.setOnClickListener(this);
        tvCancelReceptionGift.setOnClickListener(this);
        tvCancelReceptionModify.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 is handled; any other result goes only to super.
        if (resultCode == 2 && requestCode == 1) {
            if (data == null) return;

            keyWord = data.getStringExtra("keyword");
            // Re-serialized so the new search still sends the current selections.
            parseGoodState();
            sendNet(true);
        }
    }

    @Override
    protected void initClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tvRecGiftSearch:
                SearchActivity.startActionForResult(getActivity(), 0);
                break;
            case R.id.tvCancelReceptionGift:
                finish();
                break;
            case R.id.tvReceptionGiftAllGood:
                parseClassData();
                break;
            case R.id.tvCancelReceptionModify:
                confirmAddCart();
                break;
        }
    }

    /**
     * Returns true as soon as any buffered quantity equals "0".
     */
    private boolean checkMap() {
        for (Map.Entry<String, String> stringStringEntry : bufferMap.entrySet()) {
            if (Utils.equals("0", stringStringEntry.getValue()))
                return true;
        }
        return false;
    }

    /**
     * Zero quantities are rejected first, then an empty selection; only then is the state
     * serialized and sent.
     */
    private void confirmAddCart() {
        //不允许保存0
        if (checkMap()) {
            XToastUtils.error("请添加商品数量！");
            return;
        }
        if (goodIds == null || goodIds.size() == 0) {
            XToastUtils.error("请选择赠品！");
            return;
        }
        parseGoodState();
        presenter.sendNetAddRecCart(getNetTag(), giftState);
    }

    @Override
    public void onSaveCartSuccess(String data) {
        XToastUtils.success("赠品添加成功");
        // The helper's map is updated only after the server accepts the save, so cancelling with
        // finish leaves it unchanged.
        GoodGiftHelper.getInstance().putAll(bufferMap);
        setResult(RESULT_CODE);
        finish();
    }

    private void parseClassData() {
        // Categories are fetched lazily; onGoodTypeSuccess stores them and then opens the popup.
        if (classGroupList == null || classGroupList.size() == 0) presenter.sendNetGoodType(getNetTag());
        else showTypePop();
    }

    private void showTypePop() {
        // Popup and listener are created once; each call refreshes its list and shows it under the
        // category label.
        if (gridPopupWindow == null) {
            gridPopupWindow = new GridPopupWindow(getContext());
            gridPopupWindow.setOnItemListener((adapter, view, position) -> {
                gridPopupWindow.dismiss();
                ClassGroupList classGroupList = (ClassGroupList) adapter.getItem(position);
                classId = classGroupList.class_id;
                className = classGroupList.name;

                // Serialize before refreshing so the new category's first page carries the current
                // selections.
                parseGoodState();
                sendNet(true);
            });
        }
        gridPopupWindow.notifyList(classGroupList);
        gridPopupWindow.showPop(tvReceptionGiftAllGood);
    }

    @Override
    public void onGoodTypeSuccess(List<ClassGroupList> data) {
        classGroupList = data;
        showTypePop();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_rec_gift;
    }

    @Override
    public RecGiftPresenter initPresenter() {
        return new RecGiftPresenter(getContext(), this, new RecGiftModel());
    }

    /**
     * Opens the screen for a result, passing the preselected ids under GOOD_IDS.
     */
    public static void startAction(AppCompatActivity context, ArrayList<String> goodIds, int requestCode) {
        Intent intent = new Intent(context, RecGiftActivity.class);
        intent.putStringArrayListExtra(GOOD_IDS, goodIds);
        ActivityCompat.startActivityForResult(context, intent, requestCode, null);
    }

    public static class GoodsAdapter extends BaseTeaAdapter<GoodsOBJ> {

        public GoodsAdapter(List<GoodsOBJ> data, RecyclerView recyclerView) {
            super(R.layout.item_rec_goods_gift, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isAnime) {
            setLoadModule(isAnime, true, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodsOBJ goodsOBJ) {
            AppCompatCheckBox appCompatCheckBox = holder.getView(R.id.checkItemGiftGood);
            // The checkbox only shows isSel; toggling goes through the row click handler.
            appCompatCheckBox.setChecked(goodsOBJ.isSel);

            ImageView ivPic = holder.getView(R.id.ivItemGiftGoodPic);
            GlideUtil.glidePlaceHolder(getContext(), goodsOBJ.image, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, ivPic);

            holder.setText(R.id.tvItemGiftGoodName, goodsOBJ.good_name);
            holder.setText(R.id.tvItemGiftGoodStorage, "库存：" + goodsOBJ.goods_storage);

            // The quantity text goes through NumberUtil.replaceZero before it is shown.
            holder.setText(R.id.tvItemGiftGoodNumber, NumberUtil.replaceZero(goodsOBJ.goods_num));
        }
    }
}
