/*
 * Shows a paged list of goods under two radio tabs (Up and Down) and lets the user sort it, filter
 * it by category or search keyword, share an item, or move an item to the other tab. Each reload
 * goes through sendNet, which picks the presenter request by the checked tab and passes the shared
 * filter state (keyWord, sort, classId, curPage). Results come back through the IStoreGoodManView
 * callbacks, and onGoodSuccess feeds the list to the adapter. Tab switches, sort clicks, category
 * picks and search results all restart at page one, while load-more continues from the current
 * page. Moving an item removes its row locally and, when more pages exist, asks for the page below
 * curPage again to fill the gap.
 */
package com.daltetix.chadaoforandroid.ui.main.good;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.ClassGroupList;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.good.StoreGoodManModel;
import com.daltetix.chadaoforandroid.popup.GridPopupWindow;
import com.daltetix.chadaoforandroid.presenter.main.good.StoreGoodManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.me.ComGoodManActivity;
import com.daltetix.chadaoforandroid.ui.search.SearchActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.share.ShareUtils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.good.IStoreGoodManView;
import com.daltetix.chadaoforandroid.widget.textview.SortText;

import java.util.List;
import java.util.Objects;

public class GoodsManActivity extends
        BaseAdapterActivity<GoodsOBJ, StoreGoodManPresenter, GoodsManActivity.GoodAdapter>
        implements IStoreGoodManView {

    /**
     * A flag of 1 opens the screen on the Down tab; any other value leaves it unchecked.
     */
    public static void startAction(Context context, int flag) {
        Intent intent = new Intent(context, GoodsManActivity.class);
        intent.putExtra("flag", flag);
        ActivityCompat.startActivity(context, intent, null);
    }

    @BindView(R.id.rbGoodsManagerUp)
    RadioButton rbGoodsManagerUp;
    @BindView(R.id.rbGoodsManagerDown)
    RadioButton rbGoodsManagerDown;
    @BindView(R.id.rgGoodsManager)
    RadioGroup rgGoodsManager;
    @BindView(R.id.tvGoodsManagerTime)
    SortText tvGoodsManagerTime;
    @BindView(R.id.tvGoodsManagerSalesVolume)
    SortText tvGoodsManagerSalesVolume;
    @BindView(R.id.tvGoodsManagerInventory)
    SortText tvGoodsManagerInventory;
    @BindView(R.id.tvGoodsManagerUpDownTotal)
    TextView tvGoodsManagerUpDownTotal;
    @BindView(R.id.llGoodsManagerUpDown)
    LinearLayoutCompat llGoodsManagerUpDown;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set by sendNet; when true, onGoodSuccess drops fetched items already in the adapter so a
     * re-requested page adds no duplicate rows.
     */
    private boolean isChange = false;
    /**
     * Search text sent with every request; only a search result replaces it, and it is kept across
     * tab, sort and category changes.
     */
    private String keyWord = "";
    /**
     * An empty string means no category filter, and the total label then uses the 全部 form instead
     * of className.
     */
    private String classId = "";
    private String className = "";
    /**
     * Sort code sent with each request: tvGoodsManagerTime gives 1 or 2, tvGoodsManagerSalesVolume
     * 3 or 4, tvGoodsManagerInventory 5 or 6; 1 is the default that parseNetState restores.
     */
    private String sort = "1";
    /**
     * Row of the last child click, used to remove that row once an up or down request succeeds; -1
     * means no row has been clicked yet.
     */
    private int mPos = -1;

    @Override
    protected GoodAdapter initAdapter(List<GoodsOBJ> data) {
        GoodAdapter adapter = new GoodAdapter(data, recyclerView);
        adapter.addChildClickViewIds(R.id.tvpGoodsManagerShare, R.id.tvpGoodsManagerDown, R.id.tvpGoodsManagerUp);
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        Objects.requireNonNull(loadMoreModule);
        loadMoreModule.setOnLoadMoreListener(() -> sendNet(false, false));
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            GoodsOBJ goodsOBJ = (GoodsOBJ) adapter1.getItem(position);
            // Skips the click if the position no longer maps to an item.
            if (goodsOBJ == null) return;
            itemChildClick(goodsOBJ, view, position);
        });
        return adapter;
    }

    private void itemChildClick(GoodsOBJ goodsOBJ, View view, int position) {
        // Stored before the request so onGoodUpDownSuccess knows which row to remove. The tag
        // suffixes keep these requests apart from the list request.
        mPos = position;
        switch (view.getId()) {
            case R.id.tvpGoodsManagerShare:
                ShareUtils.shareUrl("茶到店", "找到一个好玩的App", goodsOBJ.goods_share_url);
                break;
            case R.id.tvpGoodsManagerDown:
                // The down button sends state 0 and the up button sends state 1.
                presenter.sendNetGoodsUpDown(getNetTag() + "down", goodsOBJ.cg_id, "0", true);
                break;
            case R.id.tvpGoodsManagerUp:
                presenter.sendNetGoodsUpDown(getNetTag() + "up", goodsOBJ.cg_id, "1", true);
                break;
            default:
                break;
        }
    }

    /**
     * Removes the moved row, then either fills the gap from the server or, when no more pages
     * exist, recounts the label locally.
     */
    @Override
    public void onGoodUpDownSuccess(String state) {
        if (mPos >= 0) {
            getAdapter().remove(mPos);
        }
        // sendNet(false, true) steps curPage back by one, so the page whose items moved up is
        // fetched again, and onGoodSuccess then drops the duplicates. Example: with curPage 3 the
        // request goes out for page 2.
        if (hasMore) {
            // 去网络操作一次
            sendNet(false, true);
        } else {
            // With no further pages the adapter holds every item, so its size is the total. For
            // example, 4 rows left under a category named X shows X(4种).
            if (!StringUtils.isEmpty(classId)) {
                tvGoodsManagerUpDownTotal.setText(String.format("%s(%d种)", className, getAdapter().getData().size()));
            } else {
                tvGoodsManagerUpDownTotal.setText(String.format("全部(%d种)", getAdapter().getData().size()));
            }
        }
    }

    @Override
    protected void initView() {
        // Matches the default sort code 1, which belongs to tvGoodsManagerTime.
        tvGoodsManagerTime.setSelected(true);

    }

    @Override
    protected void initData() {
        // The tab must be set before the first request, because sendNet picks the request from it.
        parseIntent();
        sendNet(true, false);
    }

    private void parseIntent() {
        int flag = getIntent().getIntExtra("flag", 0);
        rbGoodsManagerDown.setChecked(flag == 1);
    }

    /**
     * Refresh restarts at page 1, change steps one page back from curPage, and plain load-more
     * sends curPage as it is. The Down tab uses the company request, which takes an extra 0
     * argument.
     */
    private void sendNet(boolean refresh, boolean change) {
        this.isRefresh = refresh;
        this.isChange = change;
        if (isRefresh) {
            curPage = 1;
        }
        if (isChange) {
            curPage--;
        }
        if (rbGoodsManagerDown.isChecked()) {
            presenter.sendNetCompanyGoods(getNetTag(), keyWord, sort, classId, curPage, 0, isRefresh);
        } else {
            presenter.sendNetStoreGoods(getNetTag(), keyWord, sort, classId, curPage, isRefresh);
        }
    }

    @Override
    public void onGoodSuccess(CommonResponse<GoodsManOBJ> response) {
        // hasMore is kept for onGoodUpDownSuccess, where it decides between fetching again and
        // recounting locally.
        hasMore = response.hasmore;
        GoodsManOBJ datas = response.datas;
        List<GoodsOBJ> good_list = datas.good_list;
        String companyGoods = datas.company_goods;
        String manager = datas.manager;
        // Uses the server's count string, unlike onGoodUpDownSuccess, which counts adapter rows.
        if (!StringUtils.isEmpty(classId)) {
            tvGoodsManagerUpDownTotal.setText(String.format("%s(%s种)", className, datas.count));
        } else {
            tvGoodsManagerUpDownTotal.setText(String.format("全部(%s种)", datas.count));
        }
        // On the Up tab, a count of "0" opens one of two dialogs. If company_goods is 1, the
        // dialog sends the user to the Down tab; otherwise the company dialog opens and is passed
        // the manager flag.
        if (rbGoodsManagerUp.isChecked()) {
            String datasCount = datas.count;
            if (TextUtils.equals("0", datasCount)) {
                if (TextUtils.equals("1", companyGoods)) {
                    showDownDialog();
                } else {
                    showGoCompanyDialog(manager);
                }
            }
        }
        // After a gap-filling request, fetched items equal to rows already shown are removed, so
        // only the row that shifted in is added; equality is decided by GoodsOBJ.
        if (isChange && getAdapter() != null) {
            good_list.removeAll(getAdapter().getData());
        }
        parseAdapter(good_list, recyclerView);
    }


    /**
     * On confirm, a manager value of 1 opens ComGoodManActivity and closes this screen; any other
     * value shows an error toast and stays here.
     */
    private void showGoCompanyDialog(String manager) {
        new IOSDialog(getContext()).builder()
                .setTitle("消息提示")
                .setMsg("公司还未上传商品，请先在公司管理中上传商品")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", v -> {
                    // 判断是否有权限
                    // 有权限，跳到商品管理
                    if (TextUtils.equals("1", manager)) {
                        ComGoodManActivity.startAction(getContext());
                        finish();
                    } else {
                        // 否则，没有权限
                        XToastUtils.error(R.string.str_company_man_error);
                    }

                }).show();
    }

    /**
     * Checking the Down radio fires the group listener, which resets sorting and reloads for that
     * tab.
     */
    private void showDownDialog() {
        new IOSDialog(getContext()).builder()
                .setTitle("消息提示")
                .setMsg("请在【已下架】中，将商品上架")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", v -> rbGoodsManagerDown.setChecked(true))
                .show();
    }

    @Override
    protected void innerClickListener() {
        tvGoodsManagerUpDownTotal.setOnClickListener(this);
        tvGoodsManagerTime.setOnClickListener(this);
        tvGoodsManagerSalesVolume.setOnClickListener(this);
        tvGoodsManagerInventory.setOnClickListener(this);
        // Every tab change goes through parseNetState, including checks made in code, such as the
        // one in showDownDialog.
        rgGoodsManager.setOnCheckedChangeListener((group, checkedId) -> {
            parseNetState();
        });
    }

    /**
     * Restores the default sort (tvGoodsManagerTime selected, code 1) and reloads from page 1,
     * keeping the keyword and category filter.
     */
    private void parseNetState() {
        tvGoodsManagerTime.resetState(true);
        tvGoodsManagerSalesVolume.resetState(false);
        tvGoodsManagerInventory.resetState(false);
        sort = "1";
        sendNet(true, false);
    }

    /**
     * Each sort text selects itself and clears the other two, then turns its state into a code:
     * state 1 gives the odd code and any other state the even one. Example:
     * tvGoodsManagerSalesVolume with state 1 sends 3, otherwise 4. Every sort change reloads from
     * page 1.
     */
    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvGoodsManagerInventory:
                tvGoodsManagerInventory.setSelected(true);
                tvGoodsManagerSalesVolume.setSelected(false);
                tvGoodsManagerTime.setSelected(false);

                sort = tvGoodsManagerInventory.getState() == 1 ? "5" : "6";

                sendNet(true, false);
                break;
            case R.id.tvGoodsManagerSalesVolume:
                tvGoodsManagerSalesVolume.setSelected(true);
                tvGoodsManagerTime.setSelected(false);
                tvGoodsManagerInventory.setSelected(false);

                sort = tvGoodsManagerSalesVolume.getState() == 1 ? "3" : "4";

                sendNet(true, false);
                break;
            case R.id.tvGoodsManagerTime:
                tvGoodsManagerTime.setSelected(true);
                tvGoodsManagerSalesVolume.setSelected(false);
                tvGoodsManagerInventory.setSelected(false);

                sort = tvGoodsManagerTime.getState() == 1 ? "1" : "2";

                sendNet(true, false);
                break;
            case R.id.tvGoodsManagerUpDownTotal:
                // 商品分类
                parseClassData();
                break;
            default:
                break;
        }
    }

    /**
     * Categories load on demand. Until a non-empty list is stored, every tap requests them again,
     * and onGoodClassSuccess then opens the popup.
     */
    private void parseClassData() {
        if (classGroupList == null || classGroupList.size() == 0) {
            presenter.sendNetGoodType(getNetTag() + "class", true);
        } else {
            showTypePop();
        }
    }

    /**
     * Cached category list, reused by later taps on the total label.
     */
    private List<ClassGroupList> classGroupList;

    @Override
    public void onGoodClassSuccess(List<ClassGroupList> list) {
        classGroupList = list;
        showTypePop();
    }

    private void showTypePop() {
        // The popup and its item listener are built once; later calls only refresh the list and
        // show it again.
        if (gridPopupWindow == null) {
            gridPopupWindow = new GridPopupWindow(getContext());
            gridPopupWindow.setOnItemListener((adapter, view, position) -> {
                gridPopupWindow.dismiss();
                ClassGroupList groupList = (ClassGroupList) adapter.getItem(position);
                // Picking a category replaces the filter and reloads page 1; the keyword stays.
                classId = groupList.class_id;
                className = groupList.name;
                sendNet(true, false);
            });

        }
        gridPopupWindow.notifyList(classGroupList);
        gridPopupWindow.showPop(tvGoodsManagerUpDownTotal);
    }

    /**
     * Created on first use in showTypePop.
     */
    private GridPopupWindow gridPopupWindow;

    @Override
    protected void clickIvRight() {
        // Passes request code 0 to SearchActivity.
        SearchActivity.startActionForResult(getActivity(), 0);
    }

    @Override
    protected int getRightImSource() {
        return R.drawable.small_search_icon;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 1 with resultCode 2 is handled. The returned keyword replaces the old
        // one, and the category filter is cleared before reloading from page 1.
        if (resultCode == 2 && requestCode == 1) {
            if (data == null) return;
            keyWord = data.getStringExtra("keyword");
            classId = "";
            className = "";
            sendNet(true, false);
        }
    }

    @Override
    protected void onDestroy() {
        LogUtil.logi("recyclerView", "onDestroy");
        super.onDestroy();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_man_goods;
    }

    @Override
    public StoreGoodManPresenter initPresenter() {
        // The presenter reports back to this activity through IStoreGoodManView.
        return new StoreGoodManPresenter(getContext(), this, new StoreGoodManModel());
    }

    /**
     * An inner class because convert reads the activity's radio buttons to decide which action
     * button each row shows.
     */
    public class GoodAdapter extends BaseTeaAdapter<GoodsOBJ> {

        public GoodAdapter(List<GoodsOBJ> data, RecyclerView recyclerView) {
            super(R.layout.item_store_good_manager, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean hasMore) {
            setLoadModule(hasMore, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsOBJ data) {
            GlideUtil.glidePlaceHolder(getContext(), data.image,
                    R.drawable.home_scroll_default,
                    false, DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivItemGoodManagerGoodsPic));
            // setGone(id, true) hides the view. On the Down tab only the up button shows, and on
            // the Up tab only the down button, so each row offers the move to the other tab.
            helper.setText(R.id.ivItemGoodManagerGoodsName, data.good_name)
                    .setText(R.id.ivItemGoodManagerGoodsPrice, NumberUtil.getNoZeroCurrency(data.price))
                    .setText(R.id.ivItemGoodManagerGoodsSaleNum, String.format("销量 %s", data.goods_salenum))
                    .setText(R.id.ivItemGoodManagerGoodsStorage, String.format("库存 %s", data.goods_storage))
                    .setGone(R.id.tvpGoodsManagerDown, rbGoodsManagerDown.isChecked())
                    .setGone(R.id.tvpGoodsManagerUp, rbGoodsManagerUp.isChecked());
        }
    }
}
