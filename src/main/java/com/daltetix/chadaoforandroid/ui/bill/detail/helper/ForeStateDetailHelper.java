/*
 * Builds the header view for the fore-stage detail list, mirroring the back-stage helper with a
 * different layout and bill fields. setView inflates the header, binds twelve views, and writes
 * bill code, time, member name, card code, total, discount, payment, authorizer, operator and
 * remark from one FastArriveInfoObj. getHeadView hands the header to the caller, and onDestroy
 * releases the bindings. etFastPriceTitle and rlBillDuePrice are bound but never written here, so
 * their content comes from the layout or from outside this class.
 */
package com.daltetix.chadaoforandroid.ui.bill.detail.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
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

public class ForeStateDetailHelper {
    @BindView(R.id.tvFastForeMember)
    TextView tvFastForeMember;//会员

    @BindView(R.id.tvFastForeCard)
    TextView tvFastForeCard;//会员卡

    @BindView(R.id.etFastPriceTitle)
    TextView etFastPriceTitle;//价格标题

    @BindView(R.id.tvFastForePrice)
    TextView tvFastForePrice;//价格

    @BindView(R.id.tvFastDiscount)
    TextView tvFastDiscount;//折扣

    @BindView(R.id.tvFastForePayWay)
    TextView tvFastForePayWay;//支付方式

    @BindView(R.id.tvFastForePerformance)
    TextView tvFastForePerformance;//业绩

    @BindView(R.id.tvFastForeAuthPer)
    TextView tvFastForeAuthPer;//材料授权人

    @BindView(R.id.tvFastForeRemark)
    TextView tvFastForeRemark;//备注

    @BindView(R.id.tvFastForeOrderSn)
    TextView tvFastForeOrderSn;//编号

    @BindView(R.id.tvFastForeTime)
    TextView tvFastForeTime;//时间

    /**
     * Bound with the text views but not touched by setView.
     */
    @BindView(R.id.rlBillDuePrice)
    RelativeLayout rlBillDuePrice;

    /**
     * Null until setView; each call replaces it with a new inflation.
     */
    private View mHeadView;
    private Unbinder unbinder;

    /**
     * fastOutDetailBean must be non-null since its fields are read without checks; rvMyView is
     * used for layout params only, as attachToRoot is false.
     */
    public void setView(Context context, FastArriveInfoObj fastOutDetailBean, RecyclerView rvMyView) {
        //添加头部
        mHeadView = LayoutInflater.from(context).inflate(R.layout.layout_header_fore_stage_detail, rvMyView, false);
        // Must precede the setText calls below; the annotated fields are null until this bind
        // fills them.
        unbinder = ButterKnife.bind(this, mHeadView);
        tvFastForeOrderSn.setText(fastOutDetailBean.billcode);
        tvFastForeTime.setText(fastOutDetailBean.billdate);
        // The member view shows cardname and the card view shows cardcode, not the trader name
        // used by the back-stage helper.
        Utils.setDataEmpty(tvFastForeMember, fastOutDetailBean.cardname);
        Utils.setDataEmpty(tvFastForeCard, fastOutDetailBean.cardcode);
        Utils.setDataEmpty(tvFastForePrice, NumberUtil.replaceStrZero(fastOutDetailBean.totalMoney));
        // Unlike the back-stage helper, disc is shown as given without NumberUtil; for disc "8.5"
        // the text becomes "8.5折". An empty disc leaves the view's layout text as is.
        if (!StringUtils.isEmpty(fastOutDetailBean.disc))
            Utils.setDataEmpty(tvFastDiscount, String.format("%s折", fastOutDetailBean.disc));
        Utils.setDataEmpty(tvFastForePayWay, fastOutDetailBean.paymentname);
        Utils.setDataEmpty(tvFastForeAuthPer, fastOutDetailBean.checkorname);
        Utils.setDataEmpty(tvFastForePerformance, fastOutDetailBean.opname);
        Utils.setDataEmpty(tvFastForeRemark, fastOutDetailBean.remark);
    }

    public View getHeadView() {
        return mHeadView;
    }

    /**
     * Safe before setView because of the null check; calling it twice throws from the binding's
     * unbind.
     */
    public void onDestroy() {
        if (unbinder != null)
            unbinder.unbind();
    }
}
