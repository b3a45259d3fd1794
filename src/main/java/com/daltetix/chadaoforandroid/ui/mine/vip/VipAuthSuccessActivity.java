/*
 * Shows the result after a VIP purchase. initData asks the presenter for the purchased grade.
 * onVipAuthInfoSuccess builds a header with the grade name and price, adds an upgrade button at
 * the bottom when the grade's last field is "1", and gives the benefit list to
 * BuyVipIndexActivity's VipAuthAdapter with the header attached. The upgrade button reopens
 * BuyVipIndexActivity and closes this screen.
 */
package com.daltetix.chadaoforandroid.ui.mine.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.GradeBean;
import com.daltetix.chadaoforandroid.bean.VipAuthInfoBean;
import com.daltetix.chadaoforandroid.model.mine.vip.VipAuthSucModel;
import com.daltetix.chadaoforandroid.presenter.mine.vip.VipAuthSucPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.mine.BuyVipIndexActivity;
import com.daltetix.chadaoforandroid.view.mine.vip.IVipAuthSucView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.List;

/**
 * @describe 认证VIP成功界面展示
 */
public class VipAuthSuccessActivity extends BaseAdapterActivity<VipAuthInfoBean, VipAuthSucPresenter, BuyVipIndexActivity.VipAuthAdapter> implements IVipAuthSucView {
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View headView;


    @Override
    protected void initData() {

        // The reply comes back in onVipAuthInfoSuccess.
        sendNet();
    }

    @Override
    protected void initView() {

    }

    private void sendNet() {
        presenter.sendNetVipAuthSuc(getNetTag());
    }

    @Override
    public void onVipAuthInfoSuccess(GradeBean psd) {
        // The header is built before parseAdapter runs, since initAdapter attaches headView only
        // when it is non-null.
        parseHeadView(psd);
        if (TextUtils.equals("1", psd.last)) {
            parseBtnView();
        }
        parseAdapter(psd.list, recyclerView);
    }

    private void parseHeadView(GradeBean psd) {
        headView = LayoutInflater.from(getContext())
                .inflate(R.layout.head_vip_auth_suc, recyclerView, false);
        TextView textView = headView.findViewById(R.id.tvHeadVipSuccess);
        String str = String.format("恭喜！您已购买【%s-%s】服务", psd.sg_name, psd.sg_price);
        SpannableString sp = new SpannableString(str);
        // Colours characters 0 to 3, which hold the leading "恭喜！" of the format string.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#EA5153")), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(sp);
    }

    private void parseBtnView() {
        // A ViewStub can be inflated only once; it replaces itself in the layout with the footer.
        viewStub.setLayoutResource(R.layout.view_stub_vip_bottom);
        View footerView = viewStub.inflate();
        SuperButton tvFootConfirmBuy = footerView.findViewById(R.id.tvFootConfirmBuy);
        tvFootConfirmBuy.setText("立即升级");
        // The activity is the listener, so taps come back through initClick.
        tvFootConfirmBuy.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.tvFootConfirmBuy) {
            // Passes 2, and finishes so this screen is not left behind the index page.
            BuyVipIndexActivity.startAction(getContext(), 2);
            finish();
        }
    }

    @Override
    protected int getActTitle() {
        return R.string.str_vip_auth_suc;
    }


    @Override
    protected BuyVipIndexActivity.VipAuthAdapter initAdapter(List<VipAuthInfoBean> bean) {
        BuyVipIndexActivity.VipAuthAdapter adapter = new BuyVipIndexActivity.VipAuthAdapter(bean, recyclerView);
        if (null != this.headView) {
            adapter.addHeaderView(this.headView);
        }
        // Keeps the header visible even when the list is empty.
        adapter.setHeaderWithEmptyEnable(true);
        return adapter;
    }

    /**
     * 布局资源
     */
    @Override
    public Object layoutContain() {
        return R.layout.activity_vip_recycler;
    }

    /**
     * 初始化Presenter
     */
    @Override
    public VipAuthSucPresenter initPresenter() {
        return new VipAuthSucPresenter(getContext(), this, new VipAuthSucModel());
    }

    /**
     * activity 启动方式
     */
    public static void startAction(Context context) {
        // No extras are passed; everything shown is fetched through the presenter.
        ActivityCompat.startActivity(context, new Intent(context, VipAuthSuccessActivity.class), null);
    }


}
