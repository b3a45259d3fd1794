/*
 * Lists shops with their staff counts and routes to staff-related screens. initData loads the list
 * through the presenter, and a new request refreshes it whenever a child screen returns RESULT_OK
 * or 1. Tapping a row opens the staff screen for that shop. The action views add staff, create a
 * company and open the cross-month view, and the search field opens staff search.
 */
package com.daltetix.chadaoforandroid.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.ShopStaffBean;
import com.daltetix.chadaoforandroid.model.mine.StaffFirmManModel;
import com.daltetix.chadaoforandroid.presenter.mine.StaffFirmManPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.mine.staff.AcrossMonthActivity;
import com.daltetix.chadaoforandroid.ui.mine.staff.StaffSearchActivity;
import com.daltetix.chadaoforandroid.ui.staff.StaffAddActivity;
import com.daltetix.chadaoforandroid.ui.staff.StaffManActivity;
import com.daltetix.chadaoforandroid.ui.store.CreateStoreActivity;
import com.daltetix.chadaoforandroid.view.mine.firm.IStaffFirmManView;

import java.util.List;

/**
 * @Description: StaffFirmManActivity门店职员
 */
public class StaffFirmManActivity
        extends BaseAdapterActivity<ShopStaffBean, StaffFirmManPresenter, StaffFirmManActivity.StoreStaffAdapter>
        implements IStaffFirmManView {

    /**
     * Filled by StaffFirmManActivity_ViewBinding from the content view; innerClickListener wires
     * the clickable ones.
     */
    @BindView(R.id.tvSearch) //搜索
    AppCompatTextView tvSearch;
    @BindView(R.id.ivSearchIcon)
    AppCompatImageView ivSearchIcon;
    @BindView(R.id.recyclerView) //门店列表
    RecyclerView recyclerView;
    @BindView(R.id.tpSddStaff) //添加店员
    TextView tpSddStaff;
    @BindView(R.id.tpCreateCompany) //新建公司
    TextView tpCreateCompany;
    @BindView(R.id.tpAcrossMonth) //查看跨月
    TextView tpAcrossMonth;

    /**
     * Row clicks pass the bean at the tapped position to clickItem.
     */
    @Override
    protected StoreStaffAdapter initAdapter(List<ShopStaffBean> data) {

        StoreStaffAdapter storeStaffAdapter = new StoreStaffAdapter(data, recyclerView);

        storeStaffAdapter.setOnItemClickListener((adapter, view, position) -> clickItem((ShopStaffBean) adapter.getItem(position)));

        return storeStaffAdapter;
    }

    /**
     * Starts the staff screen for a result with request code 1 and the row's shop_id, so returning
     * from it can trigger a reload in onActivityResult.
     */
    private void clickItem(ShopStaffBean item) {
        StaffManActivity.startActionForResult(getActivity(), 1,
                item.shop_id, 1);
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        presenter.sendNetStoresStaffInfo(getNetTag());
    }

    @Override
    public void onStaffManSuccess(List<ShopStaffBean> data) {
        parseAdapter(data, recyclerView);
    }

    /**
     * Only these four views send clicks to initClick; ivSearchIcon gets no listener here.
     */
    @Override
    protected void innerClickListener() {
        tvSearch.setOnClickListener(this);
        tpSddStaff.setOnClickListener(this);
        tpCreateCompany.setOnClickListener(this);
        tpAcrossMonth.setOnClickListener(this);
    }

    /**
     * Add staff and create company start for a result with request codes 1 and 2, so their return
     * can refresh the list. Cross-month and search start without a result.
     */
    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tpSddStaff: { //添加店员
                StaffAddActivity.startActionForResult(getActivity(), 1,
                        1);
            }
            break;
            case R.id.tpCreateCompany: { //新建公司
                CreateStoreActivity.startActionResult(getActivity(),
                        "",
                        2);
            }
            break;
            case R.id.tpAcrossMonth: { //查看跨月
                AcrossMonthActivity.startAction(getContext());
            }
            break;
            case R.id.tvSearch: { //搜索
                StaffSearchActivity.startAction(getContext());
            }
            break;
            default:
                break;
        }
    }

    /**
     * Reloads on RESULT_OK or resultCode 1 without checking requestCode, so any screen started for
     * a result triggers a fresh request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK || resultCode == 1) {
            sendNet();
        }
    }

    @Override
    public StaffFirmManPresenter initPresenter() {
        return new StaffFirmManPresenter(getContext(), this, new StaffFirmManModel());
    }

    @Override
    protected void initView() {
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_firm_staff_man;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_staff_man_title;
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, StaffFirmManActivity.class), null);
    }

    public static final class StoreStaffAdapter extends BaseTeaAdapter<ShopStaffBean> {

        public StoreStaffAdapter(List<ShopStaffBean> data,
                                 RecyclerView recyclerView) {
            super(R.layout.item_store_staff_man, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean loadModuleEnable) {
            setLoadModule(loadModuleEnable, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopStaffBean item) {
            // Shows the shop name with its count in brackets: name "East" and count 5 give
            // "East(5)".
            helper.setText(R.id.tvAdapterStaffManager,
                    String.format("%s(%s)", item.shop_name, item.count));
        }
    }

}
