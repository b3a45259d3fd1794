/*
 * Lists the goods currently held in the shared AchieveChoiceGoodManager.mGoodMap, lets the user
 * delete them, and on confirm opens AchieveResultActivity for those goods. parseGoodList copies
 * the map's values into mLists and rebuilds the adapter. It runs in initData and again from
 * onNewIntent, so a relaunch shows the current selection. Deleting a row removes the good from
 * both the map and the adapter. Confirm joins the remaining cg_id values and finishes, and every
 * finish posts a MsgEvent with code 4098.
 */
package com.daltetix.chadaoforandroid.ui.statistic.achieve;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.search.SearchActivity;
import com.daltetix.chadaoforandroid.ui.statistic.achieve.manager.AchieveChoiceGoodManager;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能: 业绩考核 编辑商品
 */
public class AchieveGoodManActivity extends BaseAdapterActivity<GoodsOBJ, BasePresenter,
        AchieveGoodManActivity.AchieveGoodManAdapter> {

    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    @BindView(R.id.tvConfirm)
    SuperButton tvConfirm;

    /**
     * Read from the "flag" extra in initData, and passed on unchanged to AchieveResultActivity.
     */
    int mFlag = -1;   //0为员工出库合同数量  1为店铺出库合同数量
    private final List<GoodsOBJ> mLists = new ArrayList<>();

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Falls back to 0 when the extra is missing.
        mFlag = getIntent().getIntExtra("flag", 0);
        parseGoodList();
    }

    @Override
    protected void innerClickListener() {
        tvConfirm.setOnClickListener(this);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_achieve_good_man_title;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_achieve_good_manager;
    }

    @Override
    protected AchieveGoodManAdapter initAdapter(List<GoodsOBJ> list) {
        AchieveGoodManAdapter adapter = new AchieveGoodManAdapter(list, recyclerView);
        // Only the delete icon in each row reports child clicks.
        adapter.addChildClickViewIds(R.id.ivDelGood);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Removing the key from the shared map as well keeps the deletion when the list is
            // next rebuilt from the map.
            AchieveChoiceGoodManager.mGoodMap.remove(mLists.get(position).cg_id);
            getAdapter().remove(position);
        });
        return adapter;
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvSearch:
                SearchActivity.startActionForResult(getActivity(), 2);
                break;
            case R.id.tvConfirm:
                confirmStatisticGood();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        LogUtil.logE("AchieveGoodManActivity", "onNewIntent:" + mFlag);
        // The map may have changed since the list was last built, so the list is rebuilt from it.
        parseGoodList();
    }

    @Override
    public void finish() {
        // Posted before super.finish on every exit, whether after confirm or by leaving the
        // screen.
        EventBus.getDefault().post(new MsgEvent(4098));
        super.finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void parseGoodList() {
        Map<String, GoodsOBJ> mGoodMap = AchieveChoiceGoodManager.mGoodMap;
        mLists.clear();
        // Marked as a refresh before the list is handed to parseAdapter.
        isRefresh = true;
        for (Map.Entry<String, GoodsOBJ> goodsOBJEntry : mGoodMap.entrySet()) {
            mLists.add(goodsOBJEntry.getValue());
        }
        // The old adapter is dropped first so the list is shown afresh from mLists.
        setAdapter(null);
        parseAdapter(mLists, recyclerView);
    }

    /**
     * Statistic: 确认统计的商品
     */
    private void confirmStatisticGood() {
        // With nothing left to count, an error toast is shown and the screen stays open.
        if (getAdapter().getData().size() != 0) {
            List<GoodsOBJ> data = getAdapter().getData();
            StringBuilder cgId = new StringBuilder();
            StringBuilder name = new StringBuilder();
            for (GoodsOBJ bean : data) {
                // Each id is followed by a comma, so goods with cg_id 7 and 9 give "7,9," with the
                // trailing comma kept.
                cgId.append(bean.cg_id).append(",");
                name.append(bean.good_name).append(",");
            }
            LogUtil.logE("AchieveGoodManActivity", "name:" + name);
            LogUtil.logE("AchieveGoodManActivity", "cgId:" + cgId);
            // The joined ids go out as the "tag" extra, which AchieveResultActivity reads into
            // result.
            AchieveResultActivity.startAction(getContext(), mFlag, cgId.toString());
            finish();
        } else {
            XToastUtils.error("请选择商品！");
        }
    }

    public static void startAction(Context context, int flag) {
        ActivityCompat.startActivity(context,
                new Intent(context, AchieveGoodManActivity.class).putExtra("flag", flag), null);
    }

    public static class AchieveGoodManAdapter extends BaseTeaAdapter<GoodsOBJ> {
        public AchieveGoodManAdapter(List<GoodsOBJ> data, RecyclerView recycleView) {
            super(R.layout.item_convert_goods_man, data, recycleView, false);
        }

        @Override
        protected void initLoadModule(boolean isLoadMore) {
            // The first argument is false here, whereas AchieveResultActivity's adapter passes its
            // isLoadMore through.
            setLoadModule(false, true, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodsOBJ item) {
            // Shows home_scroll_default while the image loads, using Glide's automatic disk
            // caching.
            GlideUtil.glidePlaceHolder(getContext(), item.image, R.drawable.home_scroll_default
                    , false, DiskCacheStrategy.AUTOMATIC, ((ImageView) holder.getView(R.id.ivItemChooseGoodsPic)));
            holder.setText(R.id.ivItemChooseGoodsName, item.good_name);
            holder.setText(R.id.ivItemChooseGoodsARTNO, String.format("商品货号：%s", item.goods_serial));
        }
    }
}
