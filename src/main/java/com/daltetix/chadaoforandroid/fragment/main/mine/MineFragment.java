/*
 * Shows the account page: the company name, the app version and a list of entries that each open
 * another screen or the sign-out dialog. initData fills the version label and asks
 * MineIndexPresenter for account info, and the reply comes back in onMineInfoSuccess. That method
 * stores the manage flag and shows the two manager entries unless the flag is "0". mShopId holds
 * the shop id the page was last loaded for, and onHiddenChanged reloads when the id read from
 * MmkvUtil differs from it or the company name is blank. A MsgEvent with code 1 updates the
 * company name without a reload.
 */
package com.daltetix.chadaoforandroid.fragment.main.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.annotation.BindEventBus;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.fragment.base.BaseFragment;
import com.daltetix.chadaoforandroid.model.mine.MineIndexModel;
import com.daltetix.chadaoforandroid.presenter.mine.MineIndexPresenter;
import com.daltetix.chadaoforandroid.ui.mine.AccountLogoutActivity;
import com.daltetix.chadaoforandroid.ui.mine.CompanyManActivity;
import com.daltetix.chadaoforandroid.ui.mine.PersonInfoActivity;
import com.daltetix.chadaoforandroid.ui.mine.StoreManActivity;
import com.daltetix.chadaoforandroid.ui.mine.circle.MeCircleActivity;
import com.daltetix.chadaoforandroid.ui.mine.setting.SystemSettingActivity;
import com.daltetix.chadaoforandroid.ui.print.PrintSetActivity;
import com.daltetix.chadaoforandroid.utils.AppUtils;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.mine.IMineIndexView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MineFragment extends BaseFragment<MineIndexPresenter> implements IMineIndexView {

    /**
     * 顶部信息
     */
    @BindView(R.id.civMyFragShopPic)
    CircleImageView civMyFragShopPic;
    /**
     * Written both by the info reply and by MsgEvent code 1; onHiddenChanged treats empty text
     * here as a reason to reload.
     */
    @BindView(R.id.tvMyFragCompanyName)
    TextView tvMyFragCompanyName;
    @BindView(R.id.tvMyFragAppVersionCode)
    TextView tvMyFragAppVersionCode;
    @BindView(R.id.tvMyFragExit)
    TextView tvMyFragExit;
    /**
     * 功能编辑
     */
    @BindView(R.id.tvMyFragCompanyManager)
    TextView tvMyFragCompanyManager;
    /**
     * Like tvMyFragCompanyManager, hidden while a reload for another shop is pending, and shown
     * only when manage is not "0".
     */
    @BindView(R.id.tvMyFragShopManager)
    TextView tvMyFragShopManager;
    @BindView(R.id.tvMyFragMyInfo)
    TextView tvMyFragMyInfo;
    @BindView(R.id.tvMyFragMyCircleInfo)
    TextView tvMyFragMyCircleInfo;
    @BindView(R.id.tvMyFragSystemSetting)
    TextView tvMyFragSystemSetting;
    @BindView(R.id.tvMyFragPrintSetting)
    TextView tvMyFragPrintSetting;
    @BindView(R.id.tvMyFragAccountLogout)
    TextView tvMyFragAccountLogout;
    @BindView(R.id.scrollViewMeFrag)
    ScrollView scrollViewMeFrag;

    /**
     * 当前店铺ID
     */
    private String mShopId = MmkvUtil.getShopId();
    /**
     * 是否为管理员
     */
    private String manage = "0";

    @Override
    protected MineIndexPresenter initPresenter() {
        // The presenter gets the host activity, this fragment as the IMineIndexView that declares
        // onMineInfoSuccess, and a new model.
        return new MineIndexPresenter(this.getProxyActivity(), this, new MineIndexModel());
    }

    /**
     * Runs on the main thread, so the TextView can be written directly from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent msgEvent) {
        // Only code 1 is handled here; events with any other code leave the page unchanged.
        if (msgEvent.getCode() == 1) {
            //编辑公司名称
            String companyName = msgEvent.getName();
            Utils.setData(tvMyFragCompanyName, companyName);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment is shown again. A reload happens if the stored shop id
        // differs, ignoring case, from mShopId, or if the name label is still blank, so a name
        // that never arrived is requested again.
        if (!hidden) {
            String currentShopId = MmkvUtil.getShopId();
            if (!Utils.equalsIgnoreCase(currentShopId, mShopId) || Utils.isEmpty(Utils.getData(tvMyFragCompanyName))) {

                // Hidden first so the old shop's permission is not shown while the new request
                // runs; onMineInfoSuccess sets them again from the new reply.
                tvMyFragCompanyManager.setVisibility(View.GONE);
                tvMyFragShopManager.setVisibility(View.GONE);

                // Set before the request, so showing the page again for the same shop does not
                // reload, even if this request fails.
                mShopId = currentShopId;
                sendNet();
            }
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.layout_mine_frag;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, Unbinder unbinder) {
        initListener();
    }

    /**
     * Each entry uses this fragment as its click listener, and initClick tells the entries apart
     * by view id.
     */
    private void initListener() {
        tvMyFragExit.setOnClickListener(this);

        tvMyFragCompanyManager.setOnClickListener(this);
        tvMyFragShopManager.setOnClickListener(this);
        tvMyFragMyInfo.setOnClickListener(this);
        tvMyFragMyCircleInfo.setOnClickListener(this);
        tvMyFragSystemSetting.setOnClickListener(this);
        tvMyFragPrintSetting.setOnClickListener(this);
        tvMyFragAccountLogout.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        super.initClick(v);
        switch (v.getId()) {
            case R.id.tvMyFragAccountLogout:
                //注销账户
                AccountLogoutActivity.startAction(getProxyActivity());
                break;
            // Opens only when manage is exactly "1"; with the initial "0" or any other value the
            // tap does nothing.
            case R.id.tvMyFragCompanyManager:
                //公司管理
                if (Utils.equals("1", manage)) {
                    //管理员权限
                    CompanyManActivity.startAction(getProxyActivity());
                }
                break;
            case R.id.tvMyFragExit:
                //退出登录
                showExitAppDialog();
                break;
            case R.id.tvMyFragMyCircleInfo:
                //我的人脉
                MeCircleActivity.startAction(getContext());
                break;
            // manage is handed on so the profile screen gets the same flag this page holds.
            case R.id.tvMyFragMyInfo:
                //个人资料
                PersonInfoActivity.startAction(getContext(), manage);
                break;
            case R.id.tvMyFragPrintSetting:
                //打印设置
                PrintSetActivity.startAction(getProxyActivity(), 1);
                break;
            case R.id.tvMyFragShopManager:
                //店铺管理
                StoreManActivity.startAction(getProxyActivity());
                break;
            case R.id.tvMyFragSystemSetting:
                //系统设置
                SystemSettingActivity.startAction(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Only the confirm button leads to AppUtils.exitApp; cancel has no action attached and just
     * closes the dialog.
     */
    private void showExitAppDialog() {
        new IOSDialog(this.getProxyActivity()).builder()
                .setTitle("退出登录")
                .setMsg("确定要退出吗？")
                .setPositiveButton("确认", v -> {
                    //退出app
                    AppUtils.exitApp(this.getProxyActivity(), cd);
                })
                .setNegativeButton("取消", null).show();
    }

    @Override
    protected void initData() {
        // Prefixes the version name with "V ".
        tvMyFragAppVersionCode.setText(String.format("V %s", Utils.getAppVersionName()));
        // The first load; later loads come from onHiddenChanged.
        sendNet();
    }

    /**
     * The single request path used by both initData and onHiddenChanged.
     */
    private void sendNet() {
        presenter.sendNet(getNetTag());
    }

    @Override
    public void onMineInfoSuccess(String json) {
        // manage and c_name are both read from the "datas" object of the reply.
        JSONObject jsonObject = JSON.parseObject(json).getJSONObject("datas");
        //是否管理员
        manage = jsonObject.getString("manage");
        String companyName = jsonObject.getString("c_name");
        Utils.setData(tvMyFragCompanyName, companyName);

        // The entries appear for every value except "0", while initClick opens company management
        // only for "1".
        tvMyFragCompanyManager.setVisibility(Utils.equals("0", manage) ? View.GONE : View.VISIBLE);
        tvMyFragShopManager.setVisibility(Utils.equals("0", manage) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getImageRes() {
        return R.drawable.small_search_icon;
    }
}
