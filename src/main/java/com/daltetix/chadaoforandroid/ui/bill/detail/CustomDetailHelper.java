/*
 * Builds the detail block for one bill inside a caller-supplied FrameLayout and fills it from a
 * StateAccInfo. setView inflates the layout and binds its views into the annotated fields. It then
 * writes each value through Utils.setDataEmpty and joins the performance list into a single line.
 * It shows the cancel-time row only for refund state "1". The binding stays live until onDestroy
 * releases it, so the caller must call setView before onDestroy and must call onDestroy once when
 * the host goes away.
 */
package com.daltetix.chadaoforandroid.ui.bill.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StateAccInfo;
import com.daltetix.chadaoforandroid.bean.TogetherInfoBean;
import com.daltetix.chadaoforandroid.utils.Utils;

import java.util.List;

public class CustomDetailHelper {

    @BindView(R.id.tvDetailBillDueMember)
    TextView tvDetailBillDueMember;
    @BindView(R.id.tvDetailBillDueIntegral)
    TextView tvDetailBillDueIntegral;
    @BindView(R.id.tvDetailBillDubPrice)
    TextView tvDetailBillDubPrice;
    @BindView(R.id.tvDetailAccountBillPayWay)
    TextView tvDetailAccountBillPayWay;
    @BindView(R.id.tvBillDuePerformance)
    TextView tvBillDuePerformance;
    @BindView(R.id.tvDetailAccountBillTime)
    TextView tvDetailAccountBillTime;
    @BindView(R.id.tvBillDueRemark)
    TextView tvBillDueRemark;
    @BindView(R.id.tvDetailReceptionER)
    TextView tvDetailReceptionER;
    @BindView(R.id.tvDetailOrderSn)
    TextView tvDetailOrderSn;
    @BindView(R.id.tvDetailCancelTime)
    TextView tvDetailCancelTime;
    @BindView(R.id.llDetailCancelTime)
    LinearLayout llDetailCancelTime;

    /**
     * Holds the binding from the latest setView call; it is null before then, so an early
     * onDestroy does nothing.
     */
    private Unbinder unbinder;

    /**
     * The view is inflated without attaching to layout so that it can be inserted at index 0,
     * below any children already in layout. ButterKnife.bind must run before any field below is
     * used, or the fields are still null.
     */
    public void setView(Context context, FrameLayout layout, StateAccInfo headInfo) {
        //添加布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_custom_detail, layout, false);
        //绑定视图
        unbinder = ButterKnife.bind(this, contentView);
        //添加View
        layout.addView(contentView, 0);
        //退货状态
        String backStage = headInfo.refund_state;
        Utils.setDataEmpty(tvDetailBillDueMember, headInfo.sorser_name);
        Utils.setDataEmpty(tvDetailBillDueIntegral, headInfo.integral_amount);
        Utils.setDataEmpty(tvDetailBillDubPrice, headInfo.order_amount);
        Utils.setDataEmpty(tvDetailAccountBillPayWay, headInfo.payment_name);
        //业绩
        setPerformance(headInfo.together);
        Utils.setDataEmpty(tvDetailAccountBillTime, headInfo.add_time);
        Utils.setDataEmpty(tvBillDueRemark, headInfo.remark);
        Utils.setDataEmpty(tvDetailReceptionER, headInfo.shoper_name);
        Utils.setDataEmpty(tvDetailOrderSn, headInfo.order_sn);
        //如果有退货时间
        if (Utils.equals("1", backStage)) {
            llDetailCancelTime.setVisibility(View.VISIBLE);
            Utils.setDataEmpty(tvDetailCancelTime, headInfo.refund_time);
        }
    }

    /**
     * Joins the performance entries as "name ¥ price" pairs. For example, A with 10 and B with 20
     * gives "A ¥ 10,B ¥ 20".
     */
    private void setPerformance(List<TogetherInfoBean> together) {
        if (together == null || together.isEmpty()) {
            // A null or empty list shows the literal "无" instead of a blank field.
            tvBillDuePerformance.setText("无");
        } else {
            StringBuilder uNameBuilder = new StringBuilder();

            for (int i = 0; i < together.size(); i++) {
                TogetherInfoBean infoBean = together.get(i);
                String uName = infoBean.sorser_name;
                String uPrice = infoBean.price;
                // Every entry ends with a comma, and a null name or price is appended as the text
                // "null".
                uNameBuilder.append(uName).append(" ¥ ").append(uPrice).append(",");
            }
            // The length minus 1 drops the trailing comma. This is safe here because the list is
            // non-empty, so the builder always ends with ",".
            StringBuilder textBuilder = new StringBuilder(uNameBuilder.substring(0, uNameBuilder.length() - 1));
            tvBillDuePerformance.setText(textBuilder.toString());
        }
    }

    /**
     * 必须执行必须执行!绕过之后讲无法进行View的回收,注意!
     */
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
