/*
 * Shows the refund details of one order: a header with refund number, time, amount and reason
 * above a list of returned goods. initData reads the order id, inflates the header and only then
 * sends the request, because onResult fills views inside that header. onResult parses the JSON,
 * fills the header and passes the goods list to parseAdapter, whose initAdapter attaches the
 * header to the new adapter.
 */
package com.daltetix.chadaoforandroid.ui.purchase.order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.OrderReturnAdapter;
import com.daltetix.chadaoforandroid.bean.OrderReturnBean;
import com.daltetix.chadaoforandroid.bean.OrderReturnGoodBean;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.order.OrderReturnModel;
import com.daltetix.chadaoforandroid.presenter.purchase.order.OrderReturnPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.view.purchase.order.IOrderReturnView;

import java.util.List;

public class OrderReturnActivity extends BaseAdapterActivity<OrderReturnGoodBean, OrderReturnPresenter,
        OrderReturnAdapter> implements IOrderReturnView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Inflated once in initHeadView and reused as the adapter's header; the four TextViews below
     * are looked up inside it rather than bound by ButterKnife.
     */
    private View headView;

    private TextView tvIntegralDetailNumber;
    private TextView tvIntegralExchangeDetailGoodsNumber;
    private TextView tvIntegralOperateName;
    private TextView tvIntegralReason;

    private String orderId; //订单Id

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        parseIntent();
        initHeadView();
        sendNet();
    }

    private void initHeadView() {
        // Inflating with a null parent means the layout_ attributes on the header's root element
        // are not applied.
        headView = LayoutInflater.from(this).inflate(R.layout.head_recycler_drawback, null);
        //编号
        tvIntegralDetailNumber = headView.findViewById(R.id.tvIntegralDetailNumber);
        //时间
        tvIntegralExchangeDetailGoodsNumber = headView.findViewById(R.id.tvIntegralExchangeDetailGoodsNumber);
        //金额
        tvIntegralOperateName = headView.findViewById(R.id.tvIntegralOperateName);
        //原因
        tvIntegralReason = headView.findViewById(R.id.tvIntegralReason);
    }

    private void parseIntent() {

        orderId = getIntent().getStringExtra("order_id");
    }

    private void sendNet() {
        presenter.sendNetOrderReturn(getNetTag("order_return"), orderId);
    }

    @Override
    protected void initClick(View view) {

    }

    @Override
    public void onResult(String result) {

        // Reads the datas payload as an OrderReturnBean; its refund number, time, amount and
        // refund type fill the four header texts, whose view ids do not match those meanings.
        OrderReturnBean datasBean = (OrderReturnBean) JsonParseHelper.fromJsonObject(result, OrderReturnBean.class).datas;

        tvIntegralDetailNumber.setText(datasBean.refund_sn);
        tvIntegralExchangeDetailGoodsNumber.setText(datasBean.add_time);
        tvIntegralOperateName.setText(datasBean.amount);
        tvIntegralReason.setText(datasBean.refund_type);

        // The goods list goes to the base class, which builds the adapter through initAdapter.
        parseAdapter(datasBean.list, recyclerView);
    }

    @Override
    protected OrderReturnAdapter initAdapter(List<OrderReturnGoodBean> adapterData) {
        OrderReturnAdapter adapter = new OrderReturnAdapter(adapterData, recyclerView);
        adapter.addHeaderView(headView);
        // Keeps the header visible when the list is empty, so refund details still show when no
        // goods are returned.
        adapter.setHeaderWithEmptyEnable(true);
        return adapter;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_recycler;
    }

    @Override
    public OrderReturnPresenter initPresenter() {
        return new OrderReturnPresenter(getContext(), this, new OrderReturnModel());
    }

    /**
     * The order id travels under "order_id", the key parseIntent reads.
     */
    public static void launchAction(Context context, String orderId) {

        ActivityCompat.startActivity(context, new Intent(context, OrderReturnActivity.class)
                .putExtra("order_id", orderId), null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_order_return_detail;
    }
}
