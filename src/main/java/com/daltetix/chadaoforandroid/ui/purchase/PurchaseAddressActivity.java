/*
 * Shows the user's saved addresses in a swipeable list and either manages them or, when started
 * with a nonzero "flag" extra, returns the tapped address's id to the caller. initData reads the
 * flag and asks the presenter for the list, and the presenter answers through
 * onAddressArraySuccess, onDefaultAddressSuccess and onDelSuccess. A child click stores the row
 * position and bean in mPosition and addressInfo. The later success callbacks and the delete
 * dialog read those fields instead of receiving them. The toolbar's right button toggles mEdit,
 * which the inner adapter reads each time a row is bound.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.AddressInfoBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.model.purchase.PurchaseAddressModel;
import com.daltetix.chadaoforandroid.presenter.purchase.PurchaseAddressPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.IPurchaseAddressView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;
import com.daltetix.chadaoforandroid.widget.view.SwipeLayout;

import java.util.List;

public class PurchaseAddressActivity extends BaseAdapterActivity<AddressInfoBean, PurchaseAddressPresenter,
        PurchaseAddressActivity.PurchaseAddressAdapter> implements IPurchaseAddressView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvPurchaseCreateAddress)
    SuperButton tvPurchaseCreateAddress;

    /**
     * Read once from the "flag" extra, default 0; itemClick returns a result only when it is
     * nonzero, so with 0 tapping a row selects nothing.
     */
    private int flag; // 0 普通地址管理 1购物车地址的选择  resultCode   2
    /**
     * The inner adapter reads this in convert, so a change only shows after the rows are bound
     * again.
     */
    private boolean mEdit = false;
    private IOSDialog delAddressDialog;
    /**
     * Bean of the last child-clicked row; the delete dialog's confirm handler reads this field at
     * the moment it is pressed, not when the dialog was built.
     */
    private AddressInfoBean addressInfo;
    /**
     * Row of the last child click, -1 before any. The success callbacks use it to pick the row to
     * update or remove.
     */
    private int mPosition = -1;

    @Override
    protected int getActTitle() {
        return R.string.str_purchase_address_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_edit_text;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        flag = getIntent().getIntExtra("flag", 0);
    }

    /*进入地址管理界面发送网络获取地址*/
    private void sendNet() {
        // Called on start and again after an edit result, so changes are picked up by reloading
        // the whole list from the network.
        presenter.sendNetAddressArray(getNetTag("address_info"));
    }

    @Override
    public void onAddressArraySuccess(List<AddressInfoBean> bean) {
        parseAdapter(bean, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        tvPurchaseCreateAddress.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvPurchaseCreateAddress:
                // No bean is passed here, unlike the edit case in itemChildClick, which passes the
                // row's bean.
                AddressManagerActivity.startActionForResult(getActivity(), 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from AddressManagerActivity: the addresses changed, so the list is reloaded.
        if (resultCode == 2 && requestCode == 1) {
            sendNet();
        }
    }

    @Override
    protected PurchaseAddressAdapter initAdapter(List<AddressInfoBean> adapterData) {
        PurchaseAddressAdapter adapter = new PurchaseAddressAdapter(adapterData, recyclerView);
        // Only views registered here reach the child click listener. layout_front is among them,
        // so a tap on a row's front layer goes through itemChildClick, which checks the swipe
        // state before treating it as a selection.
        adapter.addChildClickViewIds(R.id.llAdapterAddressDefault, R.id.tvAdapterAddressDel,
                R.id.layout_front, R.id.adapterAddressEdit);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            AddressInfoBean siteBean = (AddressInfoBean) quickAdapter.getItem(position);
            itemClick(siteBean);
        });

        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            AddressInfoBean siteBean = (AddressInfoBean) quickAdapter.getItem(position);
            itemChildClick(siteBean, view, position);
        });
        return adapter;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_purchase_address;
    }


    @Override
    protected void clickTvRight() {
        // Flipping mEdit alone changes nothing on screen; notifyDataSetChanged rebinds every row
        // so convert shows the controls for the new mode.
        mEdit = !mEdit;
        setRightTitle(mEdit ? "\u4fdd\u5b58" : "\u7f16\u8f91");
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public PurchaseAddressPresenter initPresenter() {
        return new PurchaseAddressPresenter(getContext(), this, new PurchaseAddressModel());
    }

    private void itemChildClick(AddressInfoBean addressInfo, View view, int position) {
        // Set before the null check, so a click on a null item still moves mPosition.
        mPosition = position;
        if (null == addressInfo) {
            return;
        }
        this.addressInfo = addressInfo;
        switch (view.getId()) {
            case R.id.llAdapterAddressDefault: // 设置为默认地址
                // A row already marked "1" gets an error toast and no request is sent.
                if (TextUtils.equals("1", addressInfo.is_default)) {
                    XToastUtils.error("\u8be5\u5730\u5740\u5df2\u7ecf\u662f\u9ed8\u8ba4\u5730\u5740\uff01");
                    return;
                }
                // Sends the bean's fields back unchanged with the default flag "1"; the list
                // itself is only updated later in onDefaultAddressSuccess.
                presenter.sendNetSetDefault(getNetTag("default"), addressInfo.address, addressInfo.area_id, addressInfo.area_info
                        , addressInfo.address_id, addressInfo.city_id, addressInfo.mob_phone, addressInfo.true_name,
                        "1");
                break;
            case R.id.tvAdapterAddressDel: // 删除地址
                showDelAddressDialog();
                break;
            case R.id.adapterAddressEdit: // 编辑该位置的地址
                AddressManagerActivity.startActionForResult(getActivity(), addressInfo, 1);
                break;
            case R.id.layout_front:
                // 处于滑开状态时不响应点击事件
                SwipeLayout swipeLayout = (SwipeLayout) getAdapter().getViewByPosition(mPosition, R.id.adapterSwipeLayout);
                if (swipeLayout != null) {
                    if (!swipeLayout.isOpen()) {
                        itemClick(addressInfo);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void itemClick(AddressInfoBean siteBean) {
        // With flag 0 a row tap does nothing. Otherwise the activity finishes with result code 2
        // and the row's address_id under "id".
        if (flag == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("id", siteBean.address_id);
        setResult(2, intent);
        finish();
    }

    /* 设置默认地址成功后刷新数据 */
    @Override
    public void onDefaultAddressSuccess(String bean) {
        List<AddressInfoBean> datas = getAdapter().getData();
        // All rows are cleared first so that at most one ends up as default, the row at mPosition.
        // If checkPos rejects mPosition, the beans stay cleared but no rebind happens.
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).is_default = "0";
        }
        if (checkPos(mPosition)) {
            datas.get(mPosition).is_default = "1";
            getAdapter().notifyDataSetChanged();
        }
    }

    // 删除地址确认框
    private void showDelAddressDialog() {
        // Built once and reused. Because the confirm handler reads addressInfo when pressed, it
        // deletes the address from the latest delete click.
        if (null == delAddressDialog) {
            delAddressDialog = new IOSDialog(getContext()).builder()
                    .setCancelable(false)
                    .setTitle("\u5220\u9664\u5730\u5740").setMsg("\u786e\u8ba4\u5220\u9664\u5730\u5740\u5417\uff1f")
                    .setNegativeButton("\u53d6\u6d88", null)
                    .setPositiveButton("\u786e\u8ba4", (View arg0) -> {
                        presenter.sendNetDelAddress(getNetTag("del"), addressInfo.address_id);
                    });

        }
        delAddressDialog.show();
    }

    @Override
    public void onDelSuccess(String bean) {
        XToastUtils.success("\u5220\u9664\u6210\u529f\uff01");
        if (checkPos(mPosition)) {
            // Only the row at mPosition is removed from the adapter; the list is not reloaded.
            getAdapter().remove(mPosition);
        }
    }

    /**
     * 启动地址界面
     *
     * @param flag 0则普通地址管理进入地址界面 1 则购物车那里进入地址选择界面
     */
    public static void startAction(Activity activity, int flag) {
        // Uses request code 1 and sets the flag extra that parseIntent reads. A caller passing a
        // nonzero flag gets result code 2 with the chosen address_id under "id".
        ActivityCompat.startActivityForResult(activity, new Intent(activity, PurchaseAddressActivity.class)
                .putExtra("flag", flag), 1, null);
    }

    /**
     * Non-static so that convert can read the activity's mEdit. Each row shows name and phone
     * joined by two spaces: true_name "A" and mob_phone "123" give "A  123".
     */
    public final class PurchaseAddressAdapter extends BaseTeaAdapter<AddressInfoBean> {

        public PurchaseAddressAdapter(List<AddressInfoBean> data, RecyclerView recyclerView) {
            super(R.layout.item_purchase_address, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean positive) {
            setLoadModule(positive, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressInfoBean item) {
            SwipeLayout swipeLayout = helper.getView(R.id.adapterSwipeLayout);
            helper.setText(R.id.tvAdapterAddressUserNamePhone, item.true_name + "  " + item.mob_phone);
            helper.setText(R.id.tvAdapterAddressDetail, item.area_info);
            // The default badge is visible only when is_default is exactly "1".
            helper.setGone(R.id.tvAddressDefault, !TextUtils.equals("1", item.is_default));
            // In edit mode the edit view is hidden and the edit image shown; outside edit mode it
            // is the other way round.
            helper.setGone(R.id.adapterAddressEdit, mEdit);
            helper.setGone(R.id.adapterImageAddressEdit, !mEdit);
            swipeLayout.isState(mEdit);
            // Set again on every bind so the image opens the swipe layout of whichever row this
            // holder currently shows.
            helper.getView(R.id.adapterImageAddressEdit).setOnClickListener((View) -> swipeLayout.open());
        }
    }
}
