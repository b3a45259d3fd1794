/*
 * Shows logistics tracking for one order: a product image, a summary of status, carrier and
 * waybill number, and a timeline list of tracking events. The launcher passes order id, a flag and
 * an image URL as extras. initData reads them, loads the image, then asks the presenter for
 * tracking data. onExpressSuc formats the summary and hands the event list to the base class's
 * parseAdapter, which builds the inner ExpressAdapter through initAdapter.
 */
package com.daltetix.chadaoforandroid.ui.purchase.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.ExpressDetailBean;
import com.daltetix.chadaoforandroid.bean.ExpressDetailListBean;
import com.daltetix.chadaoforandroid.glide.module.GlideApp;
import com.daltetix.chadaoforandroid.model.purchase.order.LookExpressModel;
import com.daltetix.chadaoforandroid.presenter.purchase.LookExpressPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.view.purchase.order.ILookExpressView;

import java.util.List;

public class LookExpressActivity extends BaseAdapterActivity<ExpressDetailListBean, LookExpressPresenter, LookExpressActivity.ExpressAdapter>
        implements ILookExpressView {


    @BindView(R.id.ivExpressGoodPic)
    ImageView ivExpressGoodPic;

    @BindView(R.id.tvExpressDetail)
    TextView tvExpressDetail;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String orderId;//订单Id
    private String imageUrl;

    /**
     * Read from the "flag" extra, 0 when absent, and sent to the presenter with the order id.
     */
    private int index;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet();
    }

    private void parseIntent() {

        orderId = getIntent().getStringExtra("order_id");
        index = getIntent().getIntExtra("flag", 0);
        imageUrl = getIntent().getStringExtra("extra");

        // Glide loads the image asynchronously; if the load fails the default drawable is shown
        // instead.
        GlideApp.with(this).load(imageUrl).error(R.drawable.home_scroll_default).into(ivExpressGoodPic);
    }

    private void sendNet() {
        // The flag goes out as text, so flag 2 is sent as "2".
        presenter.sendNetExpress(getNetTag("express"), orderId, String.valueOf(index));
    }

    @Override
    protected void initClick(View view) {

    }

    @Override
    protected ExpressAdapter initAdapter(List<ExpressDetailListBean> orderReturnGoodBeans) {
        return new ExpressAdapter(orderReturnGoodBeans, recyclerView);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_express_detail;
    }

    @Override
    public LookExpressPresenter initPresenter() {
        return new LookExpressPresenter(getContext(), this, new LookExpressModel());
    }


    @Override
    public void onExpressSuc(ExpressDetailBean data) {

        // Three labelled lines: state, then data.context under the carrier label, then e_code as
        // the waybill number.
        String text = "物流状态：" + data.state + "\n物流公司：" + data.context + "\n运单号码：" + data.e_code;
        tvExpressDetail.setText(text);

        // Passes the recycler view so the base class can build the adapter through initAdapter and
        // fill it with the events.
        parseAdapter(data.list, recyclerView);
    }

    /**
     * Extras use the keys "flag", "order_id" and "extra", which parseIntent reads back.
     */
    public static void startAction(Activity act, int flag, String orderId, String imageUrl) {
        Intent intent = new Intent(act, LookExpressActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("order_id", orderId);
        intent.putExtra("extra", imageUrl);
        ActivityCompat.startActivity(act, intent, null);
    }

    public final class ExpressAdapter extends BaseTeaAdapter<ExpressDetailListBean> {

        public ExpressAdapter(List<ExpressDetailListBean> data, RecyclerView recyclerView) {
            super(R.layout.adapter_express_item, data, recyclerView, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExpressDetailListBean item) {

            // Only the row at adapter position 0 gets the red marker and every later row gets the
            // gray one, so the first entry stands out in the timeline.
            if (helper.getAdapterPosition() == 0) {
                helper.setBackgroundResource(R.id.image_view_0, R.drawable.red_drop_pic);
            } else {
                helper.setBackgroundResource(R.id.image_view_0, R.drawable.shape_gray_drop);
            }

            helper.setText(R.id.tvExpressInfo, item.context);
            helper.setText(R.id.tvExpressTime, item.time);
        }

        @Override
        protected void initLoadModule(boolean access) {
            setLoadModule(access, false, false);
        }
    }

    @Override
    protected int getActTitle() {
        return R.string.str_express_detail_title;
    }
}
