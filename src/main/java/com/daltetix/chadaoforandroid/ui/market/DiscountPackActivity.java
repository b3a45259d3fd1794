/*
 * Pages through the store's discount packages and deletes the ones picked. A tap adds or removes a
 * row's bl_id in chosen and redraws that row, pink when chosen. The delete button sends the chosen
 * ids comma-joined. On success chosen is emptied, result 2 is set for the caller and the list
 * reloads from page 1.
 */
package com.daltetix.chadaoforandroid.ui.market;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.DisPackInfoAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.DiscountPackageBean;
import com.daltetix.chadaoforandroid.bean.DiscountPackageListOBJ;
import com.daltetix.chadaoforandroid.model.market.DiscountPackModel;
import com.daltetix.chadaoforandroid.presenter.market.DiscountPackPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.market.IDiscountPackView;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * @Description: 优惠套餐管理：分页列出门店的套餐，点选后删除所选套餐
 */
public class DiscountPackActivity extends BaseAdapterActivity<DiscountPackageListOBJ, DiscountPackPresenter, DisPackInfoAdapter>
        implements IDiscountPackView {

    private RecyclerView recyclerView;
    /**
     * Held as a View since only its click is used.
     */
    private View tvDisPackDelete;

    /**
     * bl_id of the chosen packages, in the order they were tapped.
     */
    private final Set<String> chosen = new LinkedHashSet<>();

    @Override
    protected DisPackInfoAdapter initAdapter(List<DiscountPackageListOBJ> list) {
        // An anonymous subclass keeps DisPackInfoAdapter's row and adds the chosen highlight on
        // top.
        DisPackInfoAdapter adapter = new DisPackInfoAdapter(list, recyclerView) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, DiscountPackageListOBJ item) {
                super.convert(baseViewHolder, item);
                // Set on every bind, white included, so a recycled row never keeps the pink of
                // another package.
                baseViewHolder.itemView.setBackgroundColor(chosen.contains(item.bl_id) ? Color.parseColor("#FFFFE4E4") : Color.WHITE);
            }
        };
        // A tap chooses the package, a second tap lets it go.
        adapter.setOnItemClickListener((a, view, position) -> {
            String blId = ((DiscountPackageListOBJ) a.getItem(position)).bl_id;
            // remove returns false when the id was absent, so one call drops a chosen id and,
            // failing that, adds it.
            if (!chosen.remove(blId)) chosen.add(blId);
            a.notifyItemChanged(position);
        });
        // The end of the list asks for the next page.
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        return adapter;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        tvDisPackDelete = findViewById(R.id.tvDisPackDelete);
    }

    @Override
    protected void initData() {
        sendNet(true);
    }

    private void sendNet(boolean refresh) {
        isRefresh = refresh;
        // A refresh restarts at page 1; a load more keeps curPage as it is.
        if (refresh) curPage = 1;
        presenter.sendNetInfo(getNetTag(), curPage);
    }

    @Override
    public void onDisPackInfoSuccess(CommonResponse<DiscountPackageBean> infoCommonResponse) {
        hasMore = infoCommonResponse.hasmore;
        parseAdapter(infoCommonResponse.datas.bundling_list, recyclerView);
    }

    @Override
    public void onDelDisPackSuccess(String result) {
        XToastUtils.success(R.string.del_suc);
        // Emptied before the reload, so deleted ids are not sent again or highlighted.
        chosen.clear();
        // Result code 2 makes MarketIndexActivity load its counts and list again.
        setResult(2);
        // Reloaded from page 1, since the deleted rows may sit on any loaded page.
        sendNet(true);
    }

    @Override
    protected void innerClickListener() {
        tvDisPackDelete.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.tvDisPackDelete) {
            // An empty choice never reaches the presenter.
            if (chosen.isEmpty()) {
                XToastUtils.error(R.string.str_dis_pack_choose_empty);
                return;
            }
            // Joined in tap order, e.g. "7,3" when 7 was tapped first.
            presenter.sendNetDelList(getNetTag(), TextUtils.join(",", chosen));
        }
    }

    @Override
    public DiscountPackPresenter initPresenter() {
        return new DiscountPackPresenter(getContext(), this, new DiscountPackModel());
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_discount_pack;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_dis_pack_title;
    }

    /**
     * Request code 1: MarketIndexActivity reloads on result code 2, as after MarketStateActivity.
     */
    public static void startActionForResult(AppCompatActivity context) {
        ActivityCompat.startActivityForResult(context, new Intent(context, DiscountPackActivity.class), 1, null);
    }
}
