/*
 * Lets the user pick goods for a performance statistic and passes the picks on. sendNet loads a
 * paged goods list using the current keyword and class id. Taps toggle goods in cgIdMap, a map
 * keyed by cg_id; picks outlast paging and reloads because the adapter reads each row's checked
 * state from this map. Confirm copies the map into AchieveChoiceGoodManager.mGoodMap and opens
 * AchieveGoodManActivity with the flag from the intent. Event-bus messages can later close this
 * screen or copy that shared map back here.
 */
package com.daltetix.chadaoforandroid.ui.statistic.achieve;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.annotation.BindEventBus;
import com.daltetix.chadaoforandroid.bean.ClassGroupList;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.statistic.achieve.AchieveChoiceGoodModel;
import com.daltetix.chadaoforandroid.popup.GridPopupWindow;
import com.daltetix.chadaoforandroid.presenter.statistic.achieve.AchieveChoiceGoodPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.search.SearchActivity;
import com.daltetix.chadaoforandroid.ui.statistic.achieve.manager.AchieveChoiceGoodManager;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.statistic.achieve.IAchieveChoiceGoodView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 业绩统计模块->选择商品界面
 */
@BindEventBus
public class AchieveChoiceGoodActivity extends
        BaseAdapterActivity<GoodsOBJ, AchieveChoiceGoodPresenter,
                AchieveChoiceGoodActivity.AchieveGoodAdapter> implements IAchieveChoiceGoodView {
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvAchieveClass)
    TextView tvAchieveClass;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    @BindView(R.id.tvConfirm)
    SuperButton tvConfirm;
    private List<ClassGroupList> classGroupList;
    private String keyword = "";
    private String classId = "";
    private GridPopupWindow gridPopupWindow;
    /**
     * 页面标识，透传给 AchieveGoodManActivity
     */
    private int flag;
    /**
     * Current selection keyed by cg_id; goods that share a cg_id share one entry.
     */
    private Map<String, GoodsOBJ> cgIdMap = new HashMap<>();

    @Override
    protected AchieveGoodAdapter initAdapter(List<GoodsOBJ> list) {
        final AchieveGoodAdapter adapter = new AchieveGoodAdapter(list, recyclerView);
        // Reaching the end of the list requests the next page with the same keyword and class.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemClickListener((adapter1, view, position)
                -> itemClick((GoodsOBJ) adapter1.getItem(position), position));
        return adapter;
    }

    /**
     * The map decides the selection, not item.choose, so a row redrawn after a reload still
     * matches. Only the tapped position is redrawn.
     */
    private void itemClick(GoodsOBJ item, int adapterPosition) {
        item.choose = !cgIdMap.containsKey(item.cg_id);
        if (item.choose) {
            cgIdMap.put(item.cg_id, item);
        } else {
            cgIdMap.remove(item.cg_id);
        }
        getAdapter().notifyItemChanged(adapterPosition);
    }

    /**
     * Runs on the main thread. One code closes this screen. The other replaces the selection with
     * AchieveChoiceGoodManager.mGoodMap and redraws every row, since checked states come from
     * cgIdMap. The null check skips the redraw when no adapter exists yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event) {
        if (event.getCode() == 0x1001) {
            finish();
        } else if (event.getCode() == 0x1002) {
            cgIdMap.clear();
            cgIdMap.putAll(AchieveChoiceGoodManager.mGoodMap);
            Iterator iter = cgIdMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                GoodsOBJ val = (GoodsOBJ) entry.getValue();
                LogUtil.logE("AchieveChoiceGood", "value:" + val.good_name);
            }
            if (getAdapter() != null) getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        flag = getIntent().getIntExtra("flag", 0);
    }

    @Override
    protected void initView() {

    }

    /**
     * A refresh resets curPage to 1, and load-more keeps it. Keyword and class id are sent
     * together; the class popup and the search result each clear the other filter before calling
     * this.
     */
    private void sendNet(boolean refresh) {
        this.isRefresh = refresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNetGoods(getNetTag(), curPage, keyword, classId);
    }

    @Override
    public void onGoodSuccess(CommonResponse<GoodsManOBJ> response) {
        // Only the goods list is used from the reply; the paging flag comes from hasmore.
        hasMore = response.hasmore;
        final GoodsManOBJ bean = response.datas;
        final List<GoodsOBJ> list = bean.good_list;
        parseAdapter(list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        tvSearch.setOnClickListener(this);
        tvAchieveClass.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.tvSearch://搜索点击事件
                //搜索
                SearchActivity.startActionForResult(getActivity(),
                        0);
                break;
            case R.id.tvAchieveClass://商品分类筛选点击事件
                //分类
                parseClassData();
                break;
            case R.id.tvConfirm://确认按钮
                confirmStatisticGood();
                break;
            default:
                break;
        }
    }

    /**
     * An empty selection only shows an error toast. Otherwise the shared map is cleared and
     * refilled, so it holds exactly this screen's picks when AchieveGoodManActivity starts.
     */
    private void confirmStatisticGood() {
        if (cgIdMap.size() != 0) {
            Iterator iter = cgIdMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                GoodsOBJ val = (GoodsOBJ) entry.getValue();
                LogUtil.logE("AchieveChoiceGood", "value:" + val.good_name);
            }
            AchieveChoiceGoodManager.mGoodMap.clear();
            AchieveChoiceGoodManager.mGoodMap.putAll(cgIdMap);
            AchieveGoodManActivity.startAction(this, flag);
        } else {
            XToastUtils.error("请选择商品！");
        }
    }

    /**
     * Classes are fetched on a tap that finds no list, and onGoodClassSuccess then opens the
     * popup. A null or empty list is fetched again on the next tap.
     */
    private void parseClassData() {
        if (classGroupList == null || classGroupList.size() == 0) {
            presenter.sendNetGoodType(getNetTag());
        } else {
            showTypePop();
        }
    }

    /**
     * The popup and its listener are made once and reused, and each showing refreshes its list.
     * Choosing a class clears the keyword and reloads page 1.
     */
    private void showTypePop() {
        if (gridPopupWindow == null) {
            gridPopupWindow = new GridPopupWindow(getContext());
            gridPopupWindow.setOnItemListener(((adapter, view, position) -> {
                gridPopupWindow.dismiss();
                final ClassGroupList item = (ClassGroupList) adapter.getItem(position);
                tvAchieveClass.setText(item.name);
                this.classId = item.class_id;
                keyword = "";
                sendNet(true);
            }));
        }
        gridPopupWindow.notifyList(classGroupList);
        gridPopupWindow.showPop(tvAchieveClass);
    }

    @Override
    public void onGoodClassSuccess(List<ClassGroupList> groupList) {
        // Stored so that later taps open the popup without a request.
        this.classGroupList = groupList;
        showTypePop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with request code 1 is handled, and a null intent is ignored. The
        // returned keyword replaces any class filter, and the class label goes back to its default
        // text before the reload.
        if (resultCode != 2) return;
        if (requestCode == 1) {
            if (data == null) return;
            this.keyword = data.getStringExtra("keyword");
            this.classId = "";
            tvAchieveClass.setText("商品分类筛选");
            sendNet(true);
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_achieve_choice_good;
    }

    @Override
    public AchieveChoiceGoodPresenter initPresenter() {
        return new AchieveChoiceGoodPresenter(getContext(), this, new AchieveChoiceGoodModel());
    }

    /**
     * flag is passed on unchanged to AchieveGoodManActivity when the user confirms.
     */
    public static void startAction(Context context, int flag) {
        ActivityCompat.startActivity(context,
                new Intent(context, AchieveChoiceGoodActivity.class).putExtra("flag", flag),
                null);
    }

    /**
     * A non-static inner class, so convert can read cgIdMap from the activity.
     */
    public final class AchieveGoodAdapter extends BaseTeaAdapter<GoodsOBJ> {

        public AchieveGoodAdapter(@Nullable List<GoodsOBJ> data, RecyclerView recyclerView) {
            super(R.layout.item_convert_goods, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isLoad) {
            setLoadModule(isLoad, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsOBJ item) {
            // Checked state comes from cgIdMap, not from item.choose, so a newly loaded page shows
            // earlier picks with the same cg_id.
            final boolean isChoose = cgIdMap.get(item.cg_id) != null;
            ((AppCompatCheckBox) helper.getView(R.id.cbItemChooseGoods)).setChecked(isChoose);
            // Images load with a placeholder and automatic disk caching.
            GlideUtil.glidePlaceHolder(getContext(), item.image,
                    R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC,
                    helper.getView(R.id.ivItemChooseGoodsPic));
            helper.setText(R.id.ivItemChooseGoodsName, item.good_name);
            helper.setText(R.id.ivItemChooseGoodsARTNO, String.format("商品货号：%s", item.goods_serial));
        }

    }

}
