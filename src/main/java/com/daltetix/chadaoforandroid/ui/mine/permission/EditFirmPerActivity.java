/*
 * Form for adding or editing a store-permission person: a header with name, phone, an "all stores"
 * checkbox and a chip row, above a list of stores. With no "id" extra it loads every store and
 * saves as a new person; with an id it loads that person's details and saves as an edit. Selection
 * lives in each item's is_choose flag, where "1" means chosen. notifyStoreList rebuilds the chip
 * summary from those flags and shows a single "全部店铺" chip when every store is chosen. Saving joins
 * the chosen shop ids with commas, and success returns result code 2 and closes.
 */
package com.daltetix.chadaoforandroid.ui.mine.permission;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CompanyStoreBean;
import com.daltetix.chadaoforandroid.bean.PermissionShopBean;
import com.daltetix.chadaoforandroid.model.mine.permission.EditFirmPerModel;
import com.daltetix.chadaoforandroid.presenter.mine.permission.EditFirmPerPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.permission.IEditFirmPerView;
import com.daltetix.chadaoforandroid.widget.flow.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class EditFirmPerActivity extends BaseAdapterActivity<PermissionShopBean, EditFirmPerPresenter, EditFirmPerActivity.FirmStoresAdapter> implements IEditFirmPerView {
    @BindView(R.id.tvActRightTitle)
    AppCompatTextView tvActRightTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View headView;
    private AppCompatEditText headPermissionOwnName;
    private AppCompatEditText headPermissionOwnPhone;
    private FlowLayout flowCompanyPerDetail;
    private CheckBox cbPermissionAllStoreList;
    /**
     * Mirrors the header checkbox: notifyStoreList recomputes it from the flags, and initClick
     * copies it from the checkbox.
     */
    private boolean isAllChoose;
    /**
     * Starts as the list passed in the intent, then is cleared and refilled with the chosen items
     * or the single placeholder; it only drives the chips.
     */
    private List<PermissionShopBean> shopList;
    /**
     * Empty or null means add mode; otherwise it is the person being edited.
     */
    private String ownId;

    @Override
    protected FirmStoresAdapter initAdapter(List<PermissionShopBean> data) {
        FirmStoresAdapter adapter = new FirmStoresAdapter(data, recyclerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> clickItem((PermissionShopBean) adapter1.getItem(position), position));
        // The header is attached only if parseHeadView has already built it.
        if (headView != null) {
            adapter.addHeaderView(headView);
        }
        // Keeps the header with its name and phone fields visible even when the store list is
        // empty.
        adapter.setHeaderWithEmptyEnable(true);
        return adapter;
    }

    private void clickItem(PermissionShopBean bean, int position) {
        if (StringUtils.equals("1", bean.is_choose)) {
            bean.is_choose = "0";
        } else {
            bean.is_choose = "1";
        }
        notifyStoreList();
        // Adds 1 because the header takes adapter position 0; the store at data index 2 is drawn
        // at adapter position 3.
        getAdapter().notifyItemChanged(position + 1);
    }

    @Override
    protected void initView() {
        parseHeadView();
    }

    private void parseHeadView() {
        // Passing the RecyclerView as parent without attaching gives the header the right layout
        // params; the adapter adds it later.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_firm_per, recyclerView, false);
        headPermissionOwnName = headView.findViewById(R.id.headPermissionOwnName);
        headPermissionOwnPhone = headView.findViewById(R.id.headPermissionOwnPhone);
        flowCompanyPerDetail = headView.findViewById(R.id.flowCompanyPerDetail);
        cbPermissionAllStoreList = headView.findViewById(R.id.cbPermissionAllStoreList);
        cbPermissionAllStoreList.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // Null when the caller used the no-argument starter, because no list was put in the
        // intent.
        shopList = intent.getParcelableArrayListExtra("extra");
        ownId = intent.getStringExtra("id");
    }

    private void sendNet() {
        if (Utils.isEmpty(ownId)) {
            presenter.sendNetAllStore(getNetTag());
        } else {
            presenter.sendNetGetPersonDetail(getNetTag(), ownId);
        }
    }

    @Override
    public void onStoresSuccess(List<PermissionShopBean> list) {
        parseAdapter(list, recyclerView);
    }

    @Override
    public void onPersonInfoSuccess(CompanyStoreBean bean) {
        headPermissionOwnName.setText(bean.own_name);
        headPermissionOwnPhone.setText(bean.own_phone);
        // The phone cannot be changed in edit mode, and sendNetEditPer does not send it.
        headPermissionOwnPhone.setEnabled(false);

        List<PermissionShopBean> bol = bean.shop_list;
        if (bol == null) return;
        // The checkbox starts from whether the first entry is the placeholder name;
        // notifyStoreList below recomputes it from the is_choose flags.
        if (StringUtils.equals("全部店铺", bol.get(0).shop_name)) {
            cbPermissionAllStoreList.setChecked(true);
        }else{
            cbPermissionAllStoreList.setChecked(false);
        }

        parseAdapter(bol, recyclerView);
        notifyStoreList();
    }

    private void notifyStoreList() {
        // Nothing to summarise before the first parseAdapter has created the adapter.
        if (getAdapter() == null) return;
        List<PermissionShopBean> b = getAdapter().getData();

        if (shopList == null) {
            shopList = new ArrayList<>();
        } else {
            shopList.clear();
        }

        isAllChoose = true;

        for (int i = 0; i < b.size(); i++) {
            PermissionShopBean bean1 = b.get(i);
            // Only an exact "0" counts as unchosen, so a null flag is treated as chosen. With
            // flags "1","0","1", two chips are shown and isAllChoose ends false.
            if (StringUtils.equals("0", bean1.is_choose)) {
                isAllChoose = false;
            }else{
                shopList.add(bean1);
            }
        }

        cbPermissionAllStoreList.setChecked(isAllChoose);
        // With zero stores the loop never clears the flag, so an empty list also shows the checked
        // box and the "全部店铺" chip.
        if (isAllChoose) {
            shopList.clear();
            PermissionShopBean bean = new PermissionShopBean();
            bean.shop_name = "全部店铺";
            shopList.add(bean);
        }

        setFlowLayout();
    }

    private void setFlowLayout() {
        // Old chips are removed first so repeated calls do not stack duplicates.
        flowCompanyPerDetail.removeAllViews();
        if (shopList == null) return;
        for (int i = 0; i < shopList.size(); i++) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.tv_permission_person, flowCompanyPerDetail, false);
            TextView tv = v.findViewById(R.id.tvPermission);
            tv.setText(shopList.get(i).shop_name);
            flowCompanyPerDetail.addView(v);
        }
    }

    @Override
    public void onSavePerSuccess(String data) {
        XToastUtils.success("添加成功！");
        setPerResult();
    }

    private void setPerResult() {
        // Result code 2 is what a caller that opened this screen with request code 1 gets back
        // after a save.
        setResult(2);
        finish();
    }

    @Override
    public void onEditSuccess(String data) {
        XToastUtils.success("编辑成功！");
        setPerResult();
    }

    @Override
    protected void clickTvRight() {
        String name = Utils.getData(headPermissionOwnName);
        // All three values are read first, then checked in order (name, stores, phone); the first
        // failure stops the save.
        String chooseStore = getChooseStore();
        String phone = Utils.getData(headPermissionOwnPhone);
        if (!Utils.checkDataNull(name, R.string.str_name_empty_err)) return;
        if (!Utils.checkDataNull(chooseStore, R.string.str_store_empty_err)) return;
        if (!Utils.checkDataNull(phone, R.string.phone_empty)) return;
        // Add mode sends the phone; edit mode sends the id instead and leaves the phone out.
        if (StringUtils.isEmpty(ownId)) {
            presenter.sendNetAddPer(getNetTag(), name, phone, chooseStore);
        }else{
            presenter.sendNetEditPer(getNetTag(),ownId,name,chooseStore);
        }
    }

    private String getChooseStore() {
        if (getAdapter() == null) return "";
        List<PermissionShopBean> data = getAdapter().getData();
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < data.size(); i++) {
            PermissionShopBean bean = data.get(i);
            // Only items flagged exactly "1" are sent.
            if (TextUtils.equals("1", bean.is_choose)) {
                builder.append(bean.shop_id).append(",");
            }
            LogUtil.logi(bean.shop_name + ":::" + bean.shop_id);
        }
        if (!Utils.isEmpty(builder.toString())) {
            // Drops the trailing comma: ids 3 and 7 build "3,7," and return "3,7". With nothing
            // chosen the result is "", which fails the store check in clickTvRight.
            builder.delete(builder.lastIndexOf(","), builder.length());
        }
        return builder.toString();
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.cbPermissionAllStoreList:
                // By the time the click listener runs, the checkbox has already toggled, so this
                // is the new state.
                isAllChoose = cbPermissionAllStoreList.isChecked();
                changeStoreListState();
                break;
        }
    }

    private void changeStoreListState() {
        if (getAdapter() == null) return;
        List<PermissionShopBean> data = getAdapter().getData();

        if (shopList == null) {
            shopList = new ArrayList<>();
        } else {
            shopList.clear();
        }

        for (int i = 0; i < data.size(); i++) {
            PermissionShopBean bean = data.get(i);
            // Every store follows the header checkbox: all become "1" when it is checked and "0"
            // when it is cleared.
            bean.is_choose = isAllChoose ? "1" : "0";
        }
        // A full refresh, because every row's checkbox may have changed.
        getAdapter().notifyDataSetChanged();
        if (isAllChoose) {
            shopList.clear();
            PermissionShopBean bean = new PermissionShopBean();
            bean.shop_name = "全部店铺";
            shopList.add(bean);
        }else{
            // When unchecked, no store is chosen, so the chip row is left empty.
            shopList.clear();
        }
        setFlowLayout();
    }

    public static final class FirmStoresAdapter extends BaseTeaAdapter<PermissionShopBean> {


        public FirmStoresAdapter(List<PermissionShopBean> data, RecyclerView rv) {
            super(R.layout.item_shop_sell, data, rv, true);
        }

        @Override
        protected void initLoadModule(boolean load) {
            setLoadModule(load, true, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, PermissionShopBean item) {
            holder.setText(R.id.itemTvPartFrontShopName, item.shop_name);
            CheckBox cb = holder.getView(R.id.itemCbCheckPartFrontShop);
            // The row checkbox only shows the flag; taps are handled on the whole item by
            // clickItem.
            cb.setChecked(StringUtils.equals("1", item.is_choose));
        }

    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_operate_firm_per;
    }

    @Override
    public EditFirmPerPresenter initPresenter() {
        return new EditFirmPerPresenter(getContext(), this, new EditFirmPerModel());
    }

    public static void startActionForResult(AppCompatActivity activity) {
        // With no extras, the screen opens in add mode and loads all stores.
        startActionForResult(activity, null, null);
    }

    public static void startActionForResult(AppCompatActivity activity, ArrayList<PermissionShopBean> pathList, String id) {
        Intent intent = new Intent(activity, EditFirmPerActivity.class);
        if (pathList != null) intent.putExtra("extra", pathList);
        if (id != null) intent.putExtra("id", id);
        // Request code 1 pairs with the result code 2 set in setPerResult.
        ActivityCompat.startActivityForResult(activity, intent, 1, null);
    }

}
