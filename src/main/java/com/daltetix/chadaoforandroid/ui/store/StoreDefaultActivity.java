/*
 * Lists companies with their shops in an expandable list and lets the user switch to a shop or
 * mark one as default. The presenter loads the list on start, again after a default is saved, and
 * again after a store is created from here. Companies without a shop_list are dropped before
 * display. Tapping a shop sends a switch request; switchStore then stores the shop and company
 * ids, sets RESULT_CODE, opens MainActivity when no caller is waiting, and closes. The create
 * entry opens CreateStoreActivity with flag 1 for a result.
 */
package com.daltetix.chadaoforandroid.ui.store;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.SelectComAdapter;
import com.daltetix.chadaoforandroid.bean.CompanyList;
import com.daltetix.chadaoforandroid.model.store.SwitchStoreModel;
import com.daltetix.chadaoforandroid.presenter.store.SwitchStorePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.main.MainActivity;
import com.daltetix.chadaoforandroid.utils.AppUtils;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.store.ISwitchStoreView;
import com.daltetix.chadaoforandroid.widget.listview.DeployExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 切换店铺
 */
public class StoreDefaultActivity extends BaseCreatorDialogActivity<SwitchStorePresenter>
        implements ISwitchStoreView, SelectComAdapter.OnItemClickImpl {
    /**
     * Used by startActionResult, and set as the result after a switch or a saved default.
     */
    public final static int REQUEST_CODE = 0x001;
    public final static int RESULT_CODE = 0x002;

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.expandListView)
    DeployExpandableListView expandListView;

    private SelectComAdapter adapter;
    /**
     * 选中的店铺id
     */
    private String selShopId;
    private String mCid;
    /**
     * 当前显示的公司列表
     */
    private List<CompanyList> shopData;

    @Override
    protected void initClick(View v) {

    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_store_namager;
    }

    @Override
    public SwitchStorePresenter initPresenter() {
        return new SwitchStorePresenter(getContext(), this, new SwitchStoreModel());
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(Utils.geString(R.string.store_select));
    }

    @Override
    protected void initData() {
        // The list loads once the screen starts; the response comes back through storeList.
        presenter.sendNetStoreList(getNetTag());
    }

    @Override
    public void storeList(List<CompanyList> datasBeans) {
        // An empty or null response leaves whatever list is already displayed.
        if (datasBeans != null && datasBeans.size() != 0) {
            parseShopList(datasBeans);

        }

    }

    private void parseShopList(List<CompanyList> shopBeans) {
        // Null companies and companies without shops are skipped, so the child click handler can
        // index shop_list without a null check.
        final List<CompanyList> companyLists = new ArrayList<>(shopBeans.size());
        for (CompanyList item : shopBeans) {
            if (item != null && item.shop_list != null) {
                companyLists.add(item);
            }
        }
        setAdapter(companyLists);

    }

    private void setAdapter(final List<CompanyList> data) {
        // After the first load, only the data is replaced. The click listener below reads the
        // latest list.
        shopData = data;
        if (adapter != null) {
            adapter.notifyData(data);
            return;
        }
        adapter = new SelectComAdapter(getContext(), data);
        adapter.setOnClickListener(this);

        expandListView.setAdapter(adapter);
        expandListView.deployAdapter(adapter);

        // groupPosition and childPosition index into shopData, which must stay in step with the
        // data the adapter holds.
        expandListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Uses the most recently loaded list, matching what the adapter shows.
            selShopId = shopData.get(groupPosition).shop_list.get(childPosition).shop_id;
            mCid = shopData.get(groupPosition).shop_list.get(childPosition).c_id;
            // An empty shop id sends no request, but the tap is still consumed.
            if (!StringUtils.isEmpty(selShopId)) {
                presenter.storeStoreNet(getNetTag(), selShopId);
            }

            return true;
        });
    }


    @Override
    public void onIsDefaultClick(CompanyList.ShopList list) {
        // Sends a set-default request; saveDefaultStore handles the reply without leaving the
        // screen.
        selShopId = list.shop_id;
        mCid = list.c_id;
        presenter.storeDefaultStoreNet(getNetTag(), selShopId);
    }

    @Override
    public void onCreateStoreName(String companyId) {
        // Flag 1 makes CreateStoreActivity send companyId and return the new shop instead of
        // launching the next step.
        CreateStoreActivity.startActionResult(this, companyId, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A store created here triggers a reload so the new shop appears in the list.
        if (resultCode == CreateStoreActivity.RESULT_CODE && requestCode == CreateStoreActivity.REQUEST_CODE) {
            presenter.sendNetStoreList(getNetTag());
        }
    }

    public static void startAction(Context context) {
        final Intent intent = new Intent(context, StoreDefaultActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    public static void startActionResult(Fragment fragment, Context context) {
        final Intent intent = new Intent(context, StoreDefaultActivity.class);
        // The result is delivered to the fragment's onActivityResult with REQUEST_CODE.
        fragment.startActivityForResult(
                intent,
                REQUEST_CODE
        );
    }

    @Override
    public void switchStore(String result) {
        // selShopId and mCid are those captured at the tap that sent this request.
        AppUtils.changeStore(getContext(), selShopId);
        MmkvUtil.saveStr(" companyId", mCid);
        setResult(RESULT_CODE);
        // Opened at login (startAction, no caller waiting for a result): the main screen follows.
        if (getCallingActivity() == null) ActivityCompat.startActivity(this, new Intent(this, MainActivity.class), null);
        finish();
    }

    @Override
    public void saveDefaultStore(String str) {
        AppUtils.changeStore(getContext(), selShopId);
        MmkvUtil.saveStr(" companyId", mCid);
        setResult(RESULT_CODE);
        // Stays on the screen and reloads the list to show the new default.
        presenter.sendNetStoreList(getNetTag());
    }
}
