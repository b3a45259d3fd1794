/*
 * Shows the details of one points exchange: a header with the points change, goods count,
 * operation, reason and time, followed by a list of the exchanged goods. initData sends the id
 * extra to the presenter. onIntegralInfoSuccess parses the JSON into IntegralDetailBean, builds
 * headView first and then hands goods_list to parseAdapter. initAdapter attaches headView as the
 * list header, so headView must exist before the adapter is created.
 */
package com.daltetix.chadaoforandroid.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.IntegralDetailBean;
import com.daltetix.chadaoforandroid.bean.IntegralDetailGoodsBean;
import com.daltetix.chadaoforandroid.bean.IntelDetailDataObj;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.detail.IntegralInfoModel;
import com.daltetix.chadaoforandroid.presenter.detail.IntegralInfoPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.detail.IIntegralInfoView;

import java.util.List;

/**
 *
 * 积分兑换详情
 **/
public class IntegralConvertInfoActivity
        extends BaseAdapterActivity<IntegralDetailGoodsBean, IntegralInfoPresenter, IntegralConvertInfoActivity.IntegralConvertGoodAdapter>
        implements IIntegralInfoView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 打印小票
     */
    @BindView(R.id.tvPrintReceipt)
    TextView tvPrintReceipt;
    /**
     * Header view inflated in parseHeadView and read by initAdapter; it is null until the first
     * successful response.
     */
    private View headView;

    @Override
    protected void initData() {
        parseIntent();
    }

    @Override
    protected void initView() {

    }

    private void parseIntent() {
        // Uses the same "id" key that startAction writes; a missing extra sends null to the
        // presenter.
        String id = getIntent().getStringExtra("id");
        sendNet(id);
    }

    private void sendNet(String id) {
        presenter.sendNetInfo(getNetTag(), id);
    }


    @Override
    public void onIntegralInfoSuccess(String data) {
        // datas must be present in the parsed bean; if it is null, the next line throws
        // NullPointerException.
        IntegralDetailBean integralDetailBean = JSON.parseObject(data, IntegralDetailBean.class);
        IntelDetailDataObj datas = integralDetailBean.datas;
        List<IntegralDetailGoodsBean> goodsList = datas.goods_list;
        // Order matters here: parseHeadView assigns headView before parseAdapter runs, and
        // initAdapter passes headView to addHeaderView.
        parseHeadView(datas);
        parseAdapter(goodsList, recyclerView);
    }

    /**
     * 添加头部 详情
     */
    private void parseHeadView(IntelDetailDataObj datas) {
        // Passing recyclerView with attachToRoot false gives the header layout params from the
        // list without adding it to the list; the adapter adds it as a header.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_integral_detail, recyclerView, false);
        TextView tvIntegralDetailNumber = headView.findViewById(R.id.tvIntegralDetailNumber);
        TextView tvIntegralExchangeDetailGoodsNumber = headView.findViewById(R.id.tvIntegralExchangeDetailGoodsNumber);
        TextView tvIntegralOperateName = headView.findViewById(R.id.tvIntegralOperateName);
        TextView tvIntegralReason = headView.findViewById(R.id.tvIntegralReason);
        TextView tvIntegralCreateTime = headView.findViewById(R.id.tvIntegralCreateTime);
        String countGoods = datas.goods_count;
        // Appends the unit 件, so goods_count "3" shows as "3件", and a null count shows as "null件".
        String tmpContentNumber = String.format("%s件", countGoods);
        Utils.setDataEmpty(tvIntegralExchangeDetailGoodsNumber, tmpContentNumber);
        String lgIntegral = datas.lg_integral;
        // Negative values already carry their sign, and any value without "-" gets a plus: "20"
        // shows as "+20" and "-5" as "-5". lg_integral must be non-null, or contains throws.
        if (lgIntegral.contains("-")) {
            Utils.setDataEmpty(tvIntegralDetailNumber, lgIntegral);
        } else {
            Utils.setDataEmpty(tvIntegralDetailNumber, String.format(
                    "+%s",
                    lgIntegral
            ));
        }
        String lgDesc = datas.lg_desc;
        Utils.setDataEmpty(tvIntegralOperateName, lgDesc);

        String lgRemark = datas.lg_remark;
        Utils.setDataEmpty(tvIntegralReason, lgRemark);

        String lgAddTime = datas.lg_add_time;
        Utils.setDataEmpty(tvIntegralCreateTime, lgAddTime);
    }

    @Override
    protected void innerClickListener() {
        // Registers this activity for taps on the print receipt view; those taps are delivered to
        // initClick.
        tvPrintReceipt.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected int getActTitle() {
        return R.string.str_integral_convert_title;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_integral_convert_detail;
    }

    @Override
    public IntegralInfoPresenter initPresenter() {
        return new IntegralInfoPresenter(
                getContext(),
                this,
                new IntegralInfoModel()
        );
    }

    @Override
    protected IntegralConvertGoodAdapter initAdapter(List<IntegralDetailGoodsBean> goodsList) {
        // Builds the adapter on the goods list and adds headView as the first header; this relies
        // on parseHeadView having already run.
        IntegralConvertGoodAdapter integralConvertGoodAdapter = new IntegralConvertGoodAdapter(goodsList, recyclerView);
        integralConvertGoodAdapter.addHeaderView(headView);
        return integralConvertGoodAdapter;
    }

    public static void startAction(Context context, String id) {
        Intent intent = new Intent(context, IntegralConvertInfoActivity.class);
        intent.putExtra("id", id);
        ActivityCompat.startActivity(context, intent, null);

    }

    /**
     * Goods list adapter: each row uses item_integral_convert_good and shows the goods image and
     * name.
     */
    public static final class IntegralConvertGoodAdapter extends BaseTeaAdapter<IntegralDetailGoodsBean> {
        public IntegralConvertGoodAdapter(List<IntegralDetailGoodsBean> data, RecyclerView recyclerView) {
            super(R.layout.item_integral_convert_good, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean initLoadMoreModule) {
            // Passes the caller's load-more flag through and sets the other two options to false.
            setLoadModule(initLoadMoreModule, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegralDetailGoodsBean item) {
            // Loads lg_goods_image into ivIntegralGoodView, with home_scroll_default as the
            // placeholder and Glide's AUTOMATIC disk cache strategy.
            GlideUtil.glidePlaceHolder(
                    getContext(),
                    item.lg_goods_image,
                    R.drawable.home_scroll_default,
                    false,
                    DiskCacheStrategy.AUTOMATIC,
                    (ImageView) helper.getView(R.id.ivIntegralGoodView));
            // Uses the text form of BaseViewHolder.setText, so ivIntegralGoodName must be a
            // TextView in the row layout.
            helper.setText(R.id.ivIntegralGoodName, item.lg_goods_name);
        }
    }
}
