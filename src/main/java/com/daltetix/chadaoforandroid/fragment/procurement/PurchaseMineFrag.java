/*
 * Shows the purchaser's "mine" page: a store name plus a set of text entries that each open
 * another screen. The generated binding fills the @BindView fields from frag_puchase_mine, then
 * onBindView adjusts the status bar, initData shows the cached shop name and innerListener
 * registers the fragment as click listener on every entry. initClick opens a screen for the
 * clicked id. The finance entry instead goes through the presenter and a network check, whose
 * reply comes back in onCheckMoneySuccess and either opens the finance screen or shows an error
 * toast.
 */
package com.daltetix.chadaoforandroid.fragment.procurement;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.fragment.base.BaseFragment;
import com.daltetix.chadaoforandroid.model.frag.purchase.PurchaseMineModel;
import com.daltetix.chadaoforandroid.presenter.frag.purchase.PurchaseMinePresenter;
import com.daltetix.chadaoforandroid.ui.finance.FinanceManActivity;
import com.daltetix.chadaoforandroid.ui.main.InfoActivity;
import com.daltetix.chadaoforandroid.ui.purchase.CollectGoodActivity;
import com.daltetix.chadaoforandroid.ui.purchase.CollectSupplierActivity;
import com.daltetix.chadaoforandroid.ui.purchase.FavourableTicketActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseAddressActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseEvaActivity;
import com.daltetix.chadaoforandroid.ui.purchase.PurchaseMsgActivity;
import com.daltetix.chadaoforandroid.ui.webview.HelpWebActivity;
import com.daltetix.chadaoforandroid.utils.StatusBarUtil;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.frag.purchase.IPurchaseMineView;

public class PurchaseMineFrag extends BaseFragment<PurchaseMinePresenter>
        implements IPurchaseMineView {

    /**
     * These fields are assigned by PurchaseMineFrag_ViewBinding and set back to null on unbind, so
     * they are only usable while the view is bound.
     */
    @BindView(R.id.tvFragMeStoreName)
    TextView tvFragMeStoreName;
    @BindView(R.id.contain)
    LinearLayout contain;
    @BindView(R.id.tvPurchaseMeMsg)
    TextView tvPurchaseMeMsg;
    @BindView(R.id.tvPurchaseMeMoney)
    TextView tvPurchaseMeMoney;
    @BindView(R.id.tvPurchaseMeAddress)
    TextView tvPurchaseMeAddress;
    @BindView(R.id.tvPurchaseMeFavourable)
    TextView tvPurchaseMeFavourable;
    @BindView(R.id.tvPurchaseMeCollectGood)
    TextView tvPurchaseMeCollectGood;
    @BindView(R.id.tvPurchaseMeFocusSupplier)
    TextView tvPurchaseMeFocusSupplier;
    @BindView(R.id.tvPurchaseMeEva)
    TextView tvPurchaseMeEva;
    @BindView(R.id.tvPurchaseMeRule)
    TextView tvPurchaseMeRule;

    @Override
    public Object setLayout() {
        // Returned as an Object holding the layout resource id rather than an inflated view.
        return R.layout.frag_puchase_mine;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, Unbinder unbinder) {
        // contain is passed together with the host activity so that StatusBarUtil can lay the top
        // of the page out against the status bar.
        StatusBarUtil.setStatusBar((Activity) getProxyActivity(), contain);
    }

    @Override
    protected void initData() {
        // Reads the shop name cached under the key "shop_name" in the MMKV store; the label shows
        // whatever text that read returns.
        String shop_name = MmkvUtil.gainStr("shop_name");
        tvFragMeStoreName.setText(shop_name);
    }

    @Override
    protected void innerListener() {
        // Registers nine entries but not contain, so only these ids can reach initClick.
        tvFragMeStoreName.setOnClickListener(this);
        tvPurchaseMeMsg.setOnClickListener(this);
        tvPurchaseMeMoney.setOnClickListener(this);
        tvPurchaseMeAddress.setOnClickListener(this);
        tvPurchaseMeFavourable.setOnClickListener(this);
        tvPurchaseMeCollectGood.setOnClickListener(this);
        tvPurchaseMeFocusSupplier.setOnClickListener(this);
        tvPurchaseMeEva.setOnClickListener(this);
        tvPurchaseMeRule.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        // Ids without a case fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.tvFragMeStoreName:
                // Passes the fragment as well as the context, so the started screen can report a
                // result back to this fragment.
                InfoActivity.startActionResult(getContext(), this);
                break;
            case R.id.tvPurchaseMeMsg:
                PurchaseMsgActivity.startAction(getContext());
                break;
            case R.id.tvPurchaseMeMoney:
                // Unlike the other entries, this one opens nothing yet; the decision waits for the
                // server's answer in onCheckMoneySuccess.
                checkFinanceAuthor();
                break;
            case R.id.tvPurchaseMeAddress:
                PurchaseAddressActivity.startAction(getActivity(), 0);
                break;
            case R.id.tvPurchaseMeFavourable:
                FavourableTicketActivity.startAction(getProxyActivity());
                break;
            case R.id.tvPurchaseMeCollectGood:
                CollectGoodActivity.startAction(getProxyActivity());
                break;
            case R.id.tvPurchaseMeFocusSupplier:
                CollectSupplierActivity.startAction(getContext());
                break;
            case R.id.tvPurchaseMeEva:
                PurchaseEvaActivity.startAction(getProxyActivity());
                break;
            case R.id.tvPurchaseMeRule:
                HelpWebActivity.startAction(getContext(), 62);
                break;

        }
    }

    private void checkFinanceAuthor() {
        // The request is tagged with the "check" tag from getNetTag; a successful reply is
        // delivered through IPurchaseMineView.onCheckMoneySuccess.
        presenter.sendNetCheckFinance(getNetTag("check"));
    }

    @Override
    public void onCheckMoneySuccess(String res) {
        // Reads the reply path datas.info.finance. For {"datas":{"info":{"finance":"1"}}} the
        // finance screen opens; for "0" or a missing finance value TextUtils.equals returns false
        // and the error toast is shown. The code expects datas and info to be present in the
        // reply.
        JSONObject jsonObject = JSON.parseObject(res);
        JSONObject datas = jsonObject.getJSONObject("datas");
        JSONObject info = datas.getJSONObject("info");
        String finance = info.getString("finance");
        boolean finance1 = TextUtils.equals("1", finance);
        if (finance1) {
            FinanceManActivity.startAction(getContext());
        } else {
            XToastUtils.error("您没有财务权限！");
        }
    }

    @Override
    protected PurchaseMinePresenter initPresenter() {
        // The presenter receives the proxy activity, this fragment as its view callback and a new
        // model, and checkFinanceAuthor later calls it through the presenter field.
        return new PurchaseMinePresenter(getProxyActivity(), this, new PurchaseMineModel());
    }


    /**
     * Factory with no arguments or bundle; the new fragment reads everything it shows from the
     * cache and the server.
     */
    public static Fragment getInstance() {
        return new PurchaseMineFrag();
    }

}
