/*
 * Shows the company's stores as a list with a company header and an add-store footer. initData
 * asks the presenter for the stores, and onStoresSuccess builds the header and footer first and
 * then hands shop_list to the adapter. A row's dismiss button remembers that row and opens
 * DismissStoreActivity, and the footer opens CreateStoreActivity. When either screen returns,
 * onActivityResult adds or removes the row locally instead of reloading the list. Renaming a store
 * goes from the adapter's rename callback to the presenter, and success shows a toast.
 */
package com.daltetix.chadaoforandroid.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.ShopManagerAdapter;
import com.daltetix.chadaoforandroid.bean.CompanyManagerObj;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.model.mine.store.StoreManModel;
import com.daltetix.chadaoforandroid.presenter.mine.store.StoreManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.mine.staff.DismissStoreActivity;
import com.daltetix.chadaoforandroid.ui.store.CreateStoreActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.store.IStoreManView;

import java.util.List;

public class StoreManActivity extends BaseAdapterActivity<StoreAllBean, StoreManPresenter, ShopManagerAdapter> implements
        IStoreManView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Both views stay null until parseHeadOrFootView runs on the first store reply; footView is
     * the add-store row whose taps reach initClick.
     */
    private TextView footView;
    private View headView;

    /**
     * Position of the row whose dismiss button was last tapped; -1 means none, and
     * onActivityResult removes a row only when this lies within the adapter's item count.
     */
    private int mPos = -1;

    public StoreManActivity() {
    }

    @Override
    protected int getActTitle() {
        return R.string.str_store_man_title;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected ShopManagerAdapter initAdapter(List<StoreAllBean> reports) {
        ShopManagerAdapter adapter = new ShopManagerAdapter(getActivity(), reports, recyclerView);
        // Header and footer stay shown even with an empty store list, so the company info and the
        // add-store row remain visible when there are no stores.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setFooterWithEmptyEnable(true);
        //修改名字的监听
        adapter.setOnChangeNameListener((shop_id, name) -> {
            presenter.sendNetChangeShopName(getNetTag(), shop_id, name);
        });
        // Both views exist only after parseHeadOrFootView has run, so an adapter built before that
        // gets neither a header nor a footer.
        if (headView != null && footView != null) {
            adapter.addHeaderView(headView);
            adapter.addFooterView(footView);
        }

        // Only the dismiss button inside a row raises child clicks; the tapped item is passed on
        // with its position.
        adapter.addChildClickViewIds(R.id.tvAdapterShopDismiss);
        adapter.setOnItemChildClickListener((adp, view, pos) -> {
            StoreAllBean item = (StoreAllBean) adp.getItem(pos);
            itemChildClick(item, pos);
        });

        return adapter;
    }

    private void itemChildClick(StoreAllBean item, int pos) {
        // Saved before launching, so the result handler knows which row to drop.
        mPos = pos;
        DismissStoreActivity.startActionForResult(getActivity(), item.shop_id);
    }

    @Override
    public void onChangeStoreNameSuccess(String result) {
        XToastUtils.success("店铺名称修改成功！");
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNetStores(getNetTag());
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            // The footer's click listener is this activity, so a tap on it arrives here.
            case R.id.tvFootShopName:
                //添加店铺
                CreateStoreActivity.startActionResult(getActivity(), "", 2);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //新建店铺返回
        if (resultCode == 1 && requestCode == 0) {
            StoreAllBean bean = new StoreAllBean();
            bean.shop_name = data.getStringExtra("shop_name");
            bean.shop_id = data.getStringExtra("shop_id");
            if (getAdapter() != null) {
                getAdapter().addData(bean);
            }
        }
        //解散店铺返回
        if (resultCode == 2 && requestCode == 1 && getAdapter() != null) {
            if (mPos >= 0 && mPos < getAdapter().getItemCount()) {
                getAdapter().remove(mPos);
            }
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_recycler;
    }

    @Override
    public StoreManPresenter initPresenter() {
        return new StoreManPresenter(getContext(), this, new StoreManModel());
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, StoreManActivity.class), null);
    }

    @Override
    public void onStoresSuccess(CompanyManagerObj result) {
        // Header and footer are built before parseAdapter so they already exist if the adapter is
        // created from this result.
        parseHeadOrFootView(result);
        parseAdapter(result.shop_list, recyclerView);
    }

    private void parseHeadOrFootView(CompanyManagerObj result) {
        headView = LayoutInflater.from(getContext()).inflate(R.layout.heart_select_com, recyclerView, false);
        footView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.foot_store_man, recyclerView, false);

        TextView tvName = headView.findViewById(R.id.tv_item_com);
        Utils.setData(tvName, result.c_name);
        AppCompatImageView icRegister = headView.findViewById(R.id.iv_item_com_entity);
        AppCompatImageView icVip = headView.findViewById(R.id.iv_item_com_vip);
        //已经注册
        icRegister.setVisibility(Utils.equals("20", result.c_pending_state) ? View.VISIBLE : View.INVISIBLE);
        //显示
        icVip.setVisibility(result.grade_id < 3 ? View.INVISIBLE : View.VISIBLE);

        footView.setOnClickListener(this);
    }


}
