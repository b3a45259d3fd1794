/*
 * Builds the header view for the back-stage detail list: setView inflates a header layout, binds
 * its ten text views, and fills them from one FastArriveInfoObj. The caller then reads the header
 * through getHeadView and, when the screen is done, calls onDestroy to release the bound views.
 * setView must run before getHeadView returns anything, and onDestroy is safe to call even if
 * setView never ran.
 */
package com.daltetix.chadaoforandroid.ui.bill.detail.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.FastArriveInfoObj;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;

public class BackStateDetailHelper {
    @BindView(R.id.tvBackDetailMember)
    TextView tvBackDetailMember;//会员

    @BindView(R.id.etBackDetailNowMoney)
    TextView etBackDetailNowMoney;//实收

    @BindView(R.id.tvBackDetailPrice)
    TextView tvBackDetailPrice;//总价

    @BindView(R.id.tvBackDetailDiscount)
    TextView tvBackDetailDiscount;//折扣

    @BindView(R.id.tvBackDetailBillPayWayType)
    TextView tvBackDetailBillPayWayType;//支付方式

    @BindView(R.id.tvBackDetailBillPayWay)
    TextView tvBackDetailBillPayWay;//支付账户

    @BindView(R.id.tvBackDetailPerformance)
    TextView tvBackDetailPerformance;//业绩

    @BindView(R.id.etBackDetailRemark)
    TextView etBackDetailRemark;//备注

    @BindView(R.id.tvFastBackOrderSn)
    TextView tvFastBackOrderSn;//编号

    @BindView(R.id.tvFastBackTime)
    TextView tvFastBackTime;//时间

    /**
     * Null until setView runs; replaced by a fresh inflation on each setView call.
     */
    private View mHeaderView;
    /**
     * Kept only so onDestroy can release the views bound in setView.
     */
    private Unbinder unbinder;

    public View getHeadView() {
        return mHeaderView;
    }

    /**
     * fastOutDetailBean is dereferenced directly, so it must not be null; rvMyView only supplies
     * layout params because the inflate call does not attach the header to it.
     */
    public void setView(Context context, FastArriveInfoObj fastOutDetailBean, RecyclerView rvMyView) {
        //添加头部
        mHeaderView = LayoutInflater.from(context).inflate(R.layout.layout_header_back_stage_detail, rvMyView, false);
        // Binding must happen before any setText call below, since every annotated field is null
        // until ButterKnife fills it from mHeaderView.
        unbinder = ButterKnife.bind(this, mHeaderView);
        // Bill code and date go straight to setText, while the remaining fields pass through
        // Utils.setDataEmpty.
        tvFastBackOrderSn.setText(fastOutDetailBean.billcode);
        tvFastBackTime.setText(fastOutDetailBean.billdate);
        Utils.setDataEmpty(tvBackDetailMember, fastOutDetailBean.tradername);
        Utils.setDataEmpty(etBackDetailNowMoney, NumberUtil.replaceZero(fastOutDetailBean.payamt));
        Utils.setDataEmpty(tvBackDetailPrice, NumberUtil.replaceStrZero(fastOutDetailBean.totalMoney));
        // When disc is null or empty the discount view is left untouched, keeping whatever text
        // the layout defines; otherwise the value from NumberUtil.replaceZero gets the suffix 折.
        if (!StringUtils.isEmpty(fastOutDetailBean.disc))
            Utils.setDataEmpty(tvBackDetailDiscount, NumberUtil.replaceZero(fastOutDetailBean.disc) + "折");
        Utils.setDataEmpty(tvBackDetailBillPayWayType, fastOutDetailBean.paymentname);
        Utils.setDataEmpty(tvBackDetailBillPayWay, fastOutDetailBean.accountname);
        Utils.setDataEmpty(tvBackDetailPerformance, fastOutDetailBean.opname);
        Utils.setDataEmpty(etBackDetailRemark, fastOutDetailBean.remark);
    }

    /**
     * The null check covers onDestroy without a prior setView; the underlying unbind throws if the
     * same binding is cleared twice.
     */
    public void onDestroy() {
        if (unbinder != null)
            unbinder.unbind();
    }
}
