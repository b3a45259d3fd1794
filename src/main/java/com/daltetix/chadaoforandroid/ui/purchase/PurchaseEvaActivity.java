/*
 * Lists the user's own product reviews with pull-to-refresh and load-more paging, and shows the
 * total count above the list. sendNet sets isRefresh and curPage before asking the presenter for a
 * page. onDataSuccess parses the JSON reply, advances curPage, stores hasMore and hands the
 * reviews to parseAdapter. A refresh comes from initData or the swipe gesture, and more pages come
 * from the adapter's load-more listener. showLoading and hideLoading work with the swipe spinner
 * so the base indicator is skipped while the spinner is running.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodMeEvaBean;
import com.daltetix.chadaoforandroid.bean.PurchaseEvaBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.purchase.PurchaseMeModel;
import com.daltetix.chadaoforandroid.presenter.purchase.PurchaseMePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.procurement.ProcurementIndexActivity;
import com.daltetix.chadaoforandroid.view.purchase.IPurchaseMeView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PurchaseEvaActivity extends BaseAdapterActivity<GoodMeEvaBean, PurchaseMePresenter,
        PurchaseEvaActivity.EvaInfoAdapter> implements IPurchaseMeView {
    @BindView(R.id.tvPurchaseEvaNumber)
    TextView tvPurchaseEvaNumber;
    @BindView(R.id.tvMeWriteEva)
    TextView tvMeWriteEva;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @Override
    public void showLoading() {
        // During a pull-to-refresh the swipe spinner is already showing, so the base loading
        // indicator is not added.
        if (!refresh.isRefreshing()) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Checked for null because the binding clears refresh on unbind. Stopping the spinner here
        // covers both refresh and load-more replies.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        sendNet(true);
    }

    private void sendNet(boolean refresh) {
        // A refresh restarts at page 1. A load-more keeps curPage, which onDataSuccess has already
        // moved past the last page received.
        isRefresh = refresh;
        if (isRefresh) curPage = 1;
        presenter.sendNet(getNetTag("info"), "index.php?do=shop_evaluate&of=list", curPage, isRefresh);
    }

    @Override
    protected void innerClickListener() {
        tvMeWriteEva.setOnClickListener(this);
        refresh.setOnRefreshListener(() -> sendNet(true));
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvMeWriteEva:
                ProcurementIndexActivity.startAction(getContext(), 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected EvaInfoAdapter initAdapter(List<GoodMeEvaBean> adapterData) {
        EvaInfoAdapter adapter = new EvaInfoAdapter(adapterData, recyclerView);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            sendNet(false);
        });
        return adapter;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_purchase_eva_info;
    }


    @Override
    public PurchaseMePresenter initPresenter() {
        return new PurchaseMePresenter(getContext(), this, new PurchaseMeModel());
    }

    @Override
    public void onDataSuccess(String bean) {
        // Incremented on every success: after a refresh loads page 1, the next load-more asks for
        // page 2.
        curPage++;
        CommonResponse<PurchaseEvaBean> commonResponse = JsonParseHelper.fromJsonObject(bean, PurchaseEvaBean.class);
        hasMore = commonResponse.hasmore;
        PurchaseEvaBean response = commonResponse.datas;
        if (isRefresh) {
            // The count line is only rewritten on refresh, so load-more pages leave it unchanged.
            tvPurchaseEvaNumber.setText(String.format("\u5df2\u53d1\u5e03\uff1a%s", response.count));
        }
        parseAdapter(response.goodsevallist, recyclerView);
    }

    @Override
    public void onStateSuccess(String bean) {

    }


    public static void startAction(Context context) {
        // Plain start with no extras and no result expected.
        ActivityCompat.startActivity(context, new Intent(context, PurchaseEvaActivity.class), null);
    }

    /**
     * Static, unlike the address adapter, because it reads no state from the activity.
     */
    public static final class EvaInfoAdapter extends BaseTeaAdapter<GoodMeEvaBean> {

        public EvaInfoAdapter(List<GoodMeEvaBean> data, RecyclerView recyclerView) {
            super(R.layout.item_eva_info, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean positive) {
            setLoadModule(positive, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodMeEvaBean item) {
            MaterialRatingBar materialRatingBar = helper.getView(R.id.mrbAdapterEvaGoodGrade);// 商品评分
            // geval_scores must be numeric text such as "4.5"; an empty value shows a rating of 0.
            if (!StringUtils.isEmpty(item.geval_scores)) {
                materialRatingBar.setRating(Float.parseFloat(item.geval_scores));
            } else {
                materialRatingBar.setRating(Float.parseFloat("0"));
            }
            // The explanation line is hidden when geval_explain is empty, and shown with that text
            // otherwise.
            helper.setGone(R.id.tvAdapterEvaGoodStoreContent, StringUtils.isEmpty(item.geval_explain));
            helper.setText(R.id.tvAdapterEvaGoodStoreContent, item.geval_explain);
            // 商品图片
            GlideUtil.glidePlaceHolder(getContext(), item.geval_goodsimage, R.drawable.person_pic, false,
                    DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivAdapterEvaGoodPic));
            helper.setText(R.id.tvAdapterEvaGoodName, item.geval_goodsname);// 商品名称
            // An empty geval_content falls back to fixed text that starts with the same prefix
            // used before real content.
            helper.setText(R.id.tvAdapterEvaGoodMeContent,
                    StringUtils.isEmpty(item.geval_content) ? "\u6211\u7684\u8bc4\u4ef7\uff1a\u9ed8\u8ba4\u8bc4\u4ef7" : "\u6211\u7684\u8bc4\u4ef7\uff1a" + item.geval_content);// 我的评价
        }
    }
}
