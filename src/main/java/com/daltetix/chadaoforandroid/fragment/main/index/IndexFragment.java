/*
 * Shows the store home screen: a three-column grid of feature tiles under an inflated header of
 * shortcut buttons, filled from the home data the presenter loads. initData, pull-to-refresh and a
 * store change all call presenter.sendNet. getIndexData takes the reply, saves shop and user
 * fields to MMKV storage, rebuilds the grid and, while the "update" flag is set, starts a version
 * check. A version reply may open an update dialog whose confirm button asks the presenter for the
 * APK body, which onApkSuccess hands to a downloader made on first use and released in
 * onDestroyView. Header and tile clicks open other screens, some for a result handled in
 * onActivityResult.
 */
package com.daltetix.chadaoforandroid.fragment.main.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.IndexAdapter;
import com.daltetix.chadaoforandroid.bean.StoreHomeBean;
import com.daltetix.chadaoforandroid.decoration.HomeDividerDecoration;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.dialog.UpdateDialog;
import com.daltetix.chadaoforandroid.fragment.base.BaseAdapterFragment;
import com.daltetix.chadaoforandroid.fragment.base.RecyclerViewInit;
import com.daltetix.chadaoforandroid.helper.BadgeHelper;
import com.daltetix.chadaoforandroid.jpush.JPushSetClient;
import com.daltetix.chadaoforandroid.model.home.IndexModel;
import com.daltetix.chadaoforandroid.presenter.frag.home.IndexPresenter;
import com.daltetix.chadaoforandroid.thread.UpdateDownLoader;
import com.daltetix.chadaoforandroid.ui.bill.good.BillIndexActivity;
import com.daltetix.chadaoforandroid.ui.bill.self.GatherIndexActivity;
import com.daltetix.chadaoforandroid.ui.finance.FinanceManActivity;
import com.daltetix.chadaoforandroid.ui.main.InfoActivity;
import com.daltetix.chadaoforandroid.ui.main.MessageManagerActivity;
import com.daltetix.chadaoforandroid.ui.main.achievement.SyncAchievementActivity;
import com.daltetix.chadaoforandroid.ui.main.good.GoodsManActivity;
import com.daltetix.chadaoforandroid.ui.main.member.MemberManagerActivity;
import com.daltetix.chadaoforandroid.ui.main.perm.PermManActivity;
import com.daltetix.chadaoforandroid.ui.market.MarketIndexActivity;
import com.daltetix.chadaoforandroid.ui.procurement.ProcurementIndexActivity;
import com.daltetix.chadaoforandroid.ui.staff.StaffManActivity;
import com.daltetix.chadaoforandroid.ui.stock.StockManActivity;
import com.daltetix.chadaoforandroid.ui.store.StoreDefaultActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.home.IIndexView;
import com.daltetix.chadaoforandroid.widget.textview.badge.Badge;

import java.util.List;

import okhttp3.ResponseBody;

public class IndexFragment
        extends
        BaseAdapterFragment<StoreHomeBean.VerifyBean, IndexAdapter, IndexPresenter>
        implements
        IIndexView,
        RecyclerViewInit,
        SwipeRefreshLayout.OnRefreshListener,
        OnItemClickListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    public static final int REQUEST_CODE = 0x01;
    /**
     * Raw is_shoper value from the last home response; launchBill and launchGather open their
     * screens only when it equals "1", ignoring case.
     */
    private String isShoper;
    private Badge mBadge;
    /**
     * no_msg count from the last response, read by initHeadView to seed the message badge.
     */
    private int noMsg;
    /**
     * MDBID from the last response; the achievement shortcut is visible only when it is exactly
     * "1".
     */
    private String mdbid;
    /**
     * Header shortcut, null until initHeadView inflates the header; kept as a field so
     * getIndexData can update its visibility on later loads.
     */
    private AppCompatTextView achievementGo;

    @Override
    public Object setLayout() {
        return R.layout.layout_index_frag;
    }

    @Override
    public void onBindView(Bundle saveInstanceState, Unbinder unbinder) {
        recyclerView = super.initRecyclerView(recyclerView);
        refresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        presenter.sendNet(getNetTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three checks are independent, each on its own result code: 2 reloads through
        // changeStore, 3 with data only sets the toolbar to the returned shop_name, and 4 with
        // data sets the badge to the returned noMsg, 0 when that extra is absent.
        if (resultCode == 2 && requestCode == REQUEST_CODE) {
            changeStore();
        }
        if (resultCode == 3 && requestCode == REQUEST_CODE && data != null) {
            String shopName = data.getStringExtra("shop_name");
            toolbarTitle.setText(String.format("%1s", shopName));
        }
        if (resultCode == 4 && requestCode == REQUEST_CODE && data != null) {
            int noMsg = data.getIntExtra("noMsg", 0);
            mBadge.setBadgeNumber(noMsg);
        }
    }

    /**
     * Same request as initData and onRefresh, so a store change re-runs the full home load and
     * getIndexData overwrites every saved field with the new store's values.
     */
    private void changeStore() {
        presenter.sendNet(getNetTag());
    }

    @Override
    protected void toolbarRightIconClick() {
        super.toolbarRightIconClick();
        // Opens the store picker with this fragment as the result target, so its outcome returns
        // through onActivityResult.
        StoreDefaultActivity.startActionResult(this, getProxyActivity());
    }

    @Override
    protected int getImageRes() {
        return R.drawable.fragment_title_right_pic;
    }

    @Override
    protected RecyclerViewInit getRecyclerViewInitClient() {
        return this;
    }

    @Override
    protected IndexPresenter initPresenter() {
        return new IndexPresenter(getProxyActivity(), this, new IndexModel());
    }

    @Override
    public void getIndexData(StoreHomeBean storeHomeBean) {
        toolbarTitle.setText(String.format("%1s", storeHomeBean.shop_name));
        // The "tags" flag defaults to true and is cleared right after shoper_id is given to the
        // push client, so that registration runs only once until the stored flag is set true
        // again.
        if (MmkvUtil.gainBool("tags", true)) {
            JPushSetClient.getInstance().setSetsValue(getProxyActivity(), storeHomeBean.shoper_id);
            MmkvUtil.saveBool("tags", false);
        }
        // Each load overwrites these stored keys, so they always hold the values of the most
        // recently loaded store.
        isShoper = storeHomeBean.is_shoper;
        MmkvUtil.saveStr("is_shoper", isShoper);
        MmkvUtil.saveStr("shoper_id", storeHomeBean.shoper_id);
        MmkvUtil.saveStr("memberId", storeHomeBean.member_id);
        MmkvUtil.saveStr("company_name", storeHomeBean.company_name);
        MmkvUtil.saveStr("shop_name", storeHomeBean.shop_name);
        // mdbid and noMsg are set before parseAdapter, so initHeadView, which reads both, sees
        // this response's values whenever it builds the header from here on.
        mdbid = storeHomeBean.MDBID;
        noMsg = storeHomeBean.no_msg;
        parseAdapter(
                storeHomeBean.verify,
                recyclerView,
                false);
        // achievementGo is null until the header is inflated; once it exists it follows the same
        // "1" rule as initHeadView on every reload.
        if (achievementGo != null)
            achievementGo.setVisibility(!TextUtils.equals("1", mdbid) ? View.INVISIBLE : View.VISIBLE);
        //是否开启自动检测版本
        if (MmkvUtil.gainBool("update", true)) {
            checkVersion();
        }
    }

    /**
     * 检测版本更新
     */
    private void checkVersion() {
        presenter.sendNetCheckVersion(getNetTag("check"));
    }

    /**
     * 获取服务器最新版本信息成功
     */
    @Override
    public void onVersionSuccess(String result) {
        // Reads datas.version_code, version_info and version_url with fastjson. The dialog opens
        // only when the running version name differs from version_code, compared ignoring case,
        // and a URL is present: running "1.2.0" against "1.2.1" opens it, against "1.2.0" does
        // not.
        JSONObject object = JSON.parseObject(result);
        JSONObject dataObject = object.getJSONObject("datas");
        String version_code = dataObject.getString("version_code");
        String version_info = dataObject.getString("version_info");
        String version_url = dataObject.getString("version_url");
        if (!Utils.equalsIgnoreCase(Utils.getAppVersionName(), version_code) && !Utils.isEmpty(version_url)) {
            downloadApkDialog(version_info, version_url);
        }
    }

    /**
     * 下载版本提示弹窗
     */
    private void downloadApkDialog(String info, final String url) {
        // The url is captured by the confirm listener and passed to startDownloadApk only when the
        // user confirms.
        UpdateDialog updateDialog = new UpdateDialog(getContext());
        updateDialog.setMsg(info)
                .setConfirmUpdateListener(() -> startDownloadApk(url))
                .show();
    }

    private void startDownloadApk(String versionUrl) {
        // Asks the presenter for the file at the given URL under the "download_apk" tag, separate
        // from the "check" tag of the version request.
        presenter.sendNetUploadVersion(getNetTag("download_apk"), versionUrl);
    }


    @Override
    public void onApkSuccess(ResponseBody body) {
        // The downloader is created once and reused for later downloads from this view.
        if (mLoader == null) {
            mLoader = new UpdateDownLoader(getContext());
        }
        mLoader.startDownLoad(body);
    }

    private void showNoNewVersionDialog() {
        IOSDialog iosDialog = new IOSDialog(getProxyActivity()).builder();
        iosDialog.setTitle("版本更新").setMsg("没有发现新版本").setPositiveButton("确认", null).show();
    }

    private UpdateDownLoader mLoader;

    @Override
    public void onDestroyView() {
        // Releases the downloader before the base view teardown runs.
        if (mLoader != null) {
            mLoader.destroy();
        }
        super.onDestroyView();
    }

    @Override
    protected IndexAdapter initAdapter(List<StoreHomeBean.VerifyBean> verifyBeans) {
        // The header is added with header-with-empty enabled so the shortcuts still show when
        // verify is empty; the ScaleIn animation plays only the first time each item appears.
        IndexAdapter indexAdapter = new IndexAdapter(
                getActivity(),
                verifyBeans,
                recyclerView);
        indexAdapter.addHeaderView(initHeadView());
        indexAdapter.setHeaderWithEmptyEnable(true);
        indexAdapter.setAnimationEnable(true);
        indexAdapter.setAnimationFirstOnly(true);
        indexAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        indexAdapter.setOnItemClickListener(this);
        return indexAdapter;
    }

    private View initHeadView() {
        // Inflated against recyclerView with attach false so it gets list layout params without
        // being added twice; addHeaderView attaches it.
        View view = LayoutInflater.from(getProxyActivity()).inflate(R.layout.head_home, recyclerView, false);
        AppCompatTextView tv_one_billing = (AppCompatTextView) view.findViewById(R.id.tv_one_billing);
        AppCompatTextView tv_one_receipt = (AppCompatTextView) view.findViewById(R.id.tv_one_receipt);
        AppCompatTextView indexHeadInfo = (AppCompatTextView) view.findViewById(R.id.indexHeadInfo);
        AppCompatTextView indexHeadMsg = (AppCompatTextView) view.findViewById(R.id.indexHeadMsg);
        AppCompatTextView indexHeadMember = (AppCompatTextView) view.findViewById(R.id.indexHeadMember);
        AppCompatTextView indexHeadGood = (AppCompatTextView) view.findViewById(R.id.indexHeadGood);
        AppCompatTextView indexHeadStock = (AppCompatTextView) view.findViewById(R.id.indexHeadStock);
        achievementGo = view.findViewById(R.id.achievementGo);
        // While mdbid is null or anything other than "1" the view is INVISIBLE, which keeps its
        // space in the header layout.
        achievementGo.setVisibility(!TextUtils.equals("1", mdbid) ? View.INVISIBLE : View.VISIBLE);
        // Every shortcut registers this fragment as its listener; initClick branches on the view
        // id.
        tv_one_billing.setOnClickListener(this);
        tv_one_receipt.setOnClickListener(this);
        indexHeadInfo.setOnClickListener(this);
        indexHeadMsg.setOnClickListener(this);
        indexHeadMember.setOnClickListener(this);
        indexHeadGood.setOnClickListener(this);
        indexHeadStock.setOnClickListener(this);
        achievementGo.setOnClickListener(this);
        // The badge starts at the noMsg held when the header is built; result code 4 in
        // onActivityResult changes it later.
        mBadge = BadgeHelper.indexBadge(getProxyActivity(), indexHeadMsg, noMsg);
        return view;
    }

    @Override
    public RecyclerView initRecyclerViewClient(RecyclerView homeRecyclerView) {
        // Three columns; fixed size tells RecyclerView that adapter changes do not alter its own
        // size, so it need not re-measure itself.
        homeRecyclerView.setHasFixedSize(true);
        homeRecyclerView.setLayoutManager(new GridLayoutManager(getProxyActivity(), 3));
        homeRecyclerView.addItemDecoration(new HomeDividerDecoration());
        return homeRecyclerView;
    }

    @Override
    protected void initClick(View v) {
        // Only the header ids registered in initHeadView are handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_one_billing:
                launchBill();
                break;
            case R.id.tv_one_receipt:
                launchGather();
                break;
            case R.id.indexHeadInfo:
                InfoActivity.startActionResult(getProxyActivity(), this);
                break;
            case R.id.indexHeadMsg:
                MessageManagerActivity.startActionResult(getProxyActivity(), this);
                break;
            case R.id.indexHeadMember:
                MemberManagerActivity.startAction(getProxyActivity(), 0);
                break;
            case R.id.indexHeadGood:
                GoodsManActivity.startAction(getProxyActivity(), 0);
                break;
            case R.id.indexHeadStock:
                StockManActivity.startAction(getProxyActivity());
                break;
            case R.id.achievementGo:
                SyncAchievementActivity.startAction(getProxyActivity());
                break;
        }
    }

    private void launchGather() {
        // Only an is_shoper value of "1" opens the screen; any other value shows the error toast.
        if (Utils.equalsIgnoreCase("1", isShoper)) {
            GatherIndexActivity.startAction(getProxyActivity());
        } else {
            XToastUtils.error(R.string.str_rec_error);
        }
    }

    /**
     * Same rule and the same error toast as launchGather.
     */
    private void launchBill() {
        if (Utils.equalsIgnoreCase("1", isShoper)) {
            BillIndexActivity.startAction(getProxyActivity());
        } else {
            XToastUtils.error(R.string.str_rec_error);
        }
    }

    @Override
    public void onRefresh() {
        presenter.sendNet(getNetTag());
    }

    @Override
    public void showLoading() {
        // While the swipe spinner is already showing, the base indicator is skipped so a pull
        // never shows two indicators.
        if (refresh != null && !refresh.isRefreshing()) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Also stops the swipe spinner, so it ends whether the load began from a pull or from
        // initData.
        super.hideLoading();
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are matched on their names label, so a label not listed here opens nothing, and a
        // null item returns before the switch.
        StoreHomeBean.VerifyBean item = (StoreHomeBean.VerifyBean) adapter.getData().get(position);
        if (item == null) return;
        switch (item.names) {
            case "采购订货":
                ProcurementIndexActivity.startAction(getProxyActivity());
                break;
            case "员工管理":
                StaffManActivity.startAction(getProxyActivity(), 0);
                break;
            case "权限设置":
                PermManActivity.startAction(getProxyActivity());
                break;
            case "营销活动":
                MarketIndexActivity.startAction(getContext());
                break;
            case "财务管理":
                FinanceManActivity.startAction(getContext());
                break;
        }
    }
}
