/*
 * Shows a ranking of staff (flag 0) or shops (any other flag) for the goods whose ids arrive in
 * the "tag" extra, over a date range, with totals above the list. The presenter is built in
 * initPresenter, which first reads the intent, empties the shared selected-goods map and posts
 * MsgEvent 4097. sendNet asks the presenter for the staff or shop detail page, and
 * onAchieveSuccess writes the two totals and hands the rows to the adapter. The date dialog
 * result, the sort headers and load more each call sendNet again; the first two start from page 1.
 */
package com.daltetix.chadaoforandroid.ui.statistic.achieve;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.AchieveDetailArrBean;
import com.daltetix.chadaoforandroid.bean.AchieveDetailBean;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.event.MsgEvent;
import com.daltetix.chadaoforandroid.model.statistic.achieve.AchieveResultModel;
import com.daltetix.chadaoforandroid.presenter.statistic.achieve.AchieveResultPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.statistic.GoodSearchTimeDialogActivity;
import com.daltetix.chadaoforandroid.ui.statistic.achieve.manager.AchieveChoiceGoodManager;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.statistic.achieve.IAchieveResultView;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class AchieveResultActivity extends BaseAdapterActivity<AchieveDetailArrBean, AchieveResultPresenter,
        AchieveResultActivity.AchieveAdapter> implements IAchieveResultView {

    @BindView(R.id.tvGoodsSearchDetailTime)
    public TextView tvGoodsSearchDetailTime;  //时间选择
    @BindView(R.id.tvGoodsSearchDetailTitle)
    TextView tvGoodsSearchDetailTitle;  //员工/店铺标题
    @BindView(R.id.tvGoodSearchAnalyseTitle)
    TextView tvGoodSearchAnalyseTitle;  //统计名称
    @BindView(R.id.ictMemberSellNum)
    ImageCenterTextView ictMemberSellNum; //出货总量
    @BindView(R.id.ictMemberSellMoney)
    ImageCenterTextView ictMemberSellMoney; //出货总额
    @BindView(R.id.tvGoodsAnalyseSalesVolumeNumber)
    TextView tvGoodsAnalyseSalesVolumeNumber; //出货总量计数
    @BindView(R.id.tvGoodsAnalyseMoney)
    TextView tvGoodsAnalyseMoney; //出货总额计数
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Chooses the title, the request sendNet makes and which name each row shows.
     */
    private int flag;//0为员工  其他为店铺
    /**
     * Comma-joined cg_id values, sent unchanged with every request.
     */
    private String result;
    /**
     * Range option returned by the date dialog and passed back to it when it is reopened; starts
     * at 3.
     */
    private int tag = 3;
    /**
     * The range defaults to the first of the current month, built by appending "-01" to the
     * year-month string, through today.
     */
    private String startTime = TimeUtil.getNowTime(TimeUtil.YEAR_MONTH) + "-01";
    private String endTime = TimeUtil.getNowTime(TimeUtil.YEAR_MONTH_DAY);
    /**
     * choiceView toggles within a pair, and the value is sent as a string with each request.
     */
    private int sort = 3;  //1、2按出货数量排序  3、4按出货金额排序

    @Override
    protected void initView() {
        tvGoodsSearchDetailTime.setText(String.format("%s ~ %s", startTime, endTime));
        tvGoodsSearchDetailTitle.setText((flag == 0 ? "员工" : "店铺"));
        tvGoodSearchAnalyseTitle.setText("总计");
    }

    @Override
    protected void initData() {
        sendNet(true);
    }

    @Override
    public void onAchieveSuccess(CommonResponse<AchieveDetailBean> bean) {
        hasMore = bean.hasmore;
        AchieveDetailBean data = bean.datas;
        // The totals are overwritten on every page, including load-more pages.
        Utils.setData(tvGoodsAnalyseSalesVolumeNumber, data.order_sum);
        Utils.setData(tvGoodsAnalyseMoney, data.order_price);
        parseAdapter(data.list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        tvGoodsSearchDetailTime.setOnClickListener(this);
        ictMemberSellNum.setOnClickListener(this);
        ictMemberSellMoney.setOnClickListener(this);
    }

    @Override
    protected int getActTitle() {
        return flag == 0 ? R.string.str_stock_compare_title : R.string.str_store_compare_title;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_good_analyse_result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog, or one with no data, leaves the range unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:     //时间选择
                    // A missing tag falls back to 3, the same starting value as the field.
                    tag = data.getIntExtra("tag", 3);
                    startTime = data.getStringExtra("start_time");
                    endTime = data.getStringExtra("end_time");
                    tvGoodsSearchDetailTime.setText(String.format("%s ~ %s", startTime, endTime));
                    // The new range is fetched from page 1.
                    sendNet(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvGoodsSearchDetailTime:  //时间选择
                GoodSearchTimeDialogActivity.startActionForResult(getActivity(), startTime, endTime, tag);
                break;
            case R.id.ictMemberSellNum:  //出货数量
            // Both sort headers share choiceView, which tells them apart by id.
            case R.id.ictMemberSellMoney: //出货金额
                choiceView(v);
                break;
            default:
                break;
        }
    }

    @Override
    public AchieveResultPresenter initPresenter() {
        // The intent is read here, so flag and result are set as the presenter is created.
        parseIntent();
        return new AchieveResultPresenter(getContext(), this, new AchieveResultModel());
    }

    @Override
    protected AchieveAdapter initAdapter(List<AchieveDetailArrBean> list) {
        AchieveAdapter adapter = new AchieveAdapter(list, recyclerView);
        // requireNonNull fails fast if the adapter has no load-more module; loading more calls
        // sendNet(false), which keeps curPage as it is.
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        return adapter;
    }

    /**
     * AchieveResult: 切换UI
     *
     * @param v 切换UI的View
     */
    private void choiceView(View v) {
        // Starting from sort 3, tapping quantity gives 1 with the bottom icon, and tapping it
        // again gives 2 with the top icon. Tapping amount then gives 3 with the bottom icon, and
        // again gives 4 with the top icon. The other header is reset to the bottom icon each time.
        if (v.getId() == R.id.ictMemberSellNum) {  //出库数量
            setDrawablePic(ictMemberSellMoney, R.drawable.allow_bottom_common_icon);
            sort = sort == 1 ? 2 : 1;
            setDrawablePic(ictMemberSellNum, sort == 1 ? R.drawable.allow_bottom_common_icon : R.drawable.allow_top_common_icon);
        } else {  //出库金额
            setDrawablePic(ictMemberSellNum, R.drawable.allow_bottom_common_icon);
            sort = sort == 3 ? 4 : 3;
            setDrawablePic(ictMemberSellMoney, sort == 3 ? R.drawable.allow_bottom_common_icon : R.drawable.allow_top_common_icon);
        }
        // Any change of sort reloads from page 1.
        sendNet(true);
    }

    /**
     * AchieveResult: 设置图片并更换图片
     *
     * @param tv  指定TextView
     * @param res 更换的图片
     */
    private void setDrawablePic(TextView tv, int res) {
        Drawable drawable = Utils.getDrawable(getContext(), res);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
        // intrinsic size first; the icon goes on the right.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * AchieveResult: 解析Intent
     */
    private void parseIntent() {
        Intent intent = getIntent();
        flag = intent.getIntExtra("flag", 0);
        result = intent.getStringExtra("tag");
        // Once results are shown, the selection is emptied, so the next pick starts from nothing.
        AchieveChoiceGoodManager.mGoodMap.clear();
        EventBus.getDefault().post(new MsgEvent(4097));
    }

    /**
     * AchieveResult: 发送网络请求
     *
     * @param isRefresh 是否是刷新请求
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh restarts at page 1; a load-more request keeps curPage.
        if (isRefresh) curPage = 1;
        if (flag == 0) {//员工
            presenter.sendNetStaffDetail(getNetTag(), String.valueOf(sort), startTime, endTime, result, curPage);
        } else {  //店铺
            presenter.sendNetShopDetail(getNetTag(), String.valueOf(sort), startTime, endTime, result, curPage);
        }
    }

    public final class AchieveAdapter extends BaseTeaAdapter<AchieveDetailArrBean> {

        public AchieveAdapter(List<AchieveDetailArrBean> data, RecyclerView recycleView) {
            super(R.layout.item_achieve_result, data, recycleView, true);
        }

        @Override
        protected void initLoadModule(boolean isLoadMore) {
            setLoadModule(isLoadMore, true, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, AchieveDetailArrBean bean) {
            // Rank is the adapter position plus one, so the first row shows 1.
            holder.setText(R.id.tvAdapterAchieveNumber, String.valueOf(holder.getAdapterPosition() + 1));    //序号
            // Reads flag from the enclosing activity, which is why this adapter is an inner class.
            holder.setText(R.id.tvAdapterAchieveName, flag == 0 ? bean.shoper_name : bean.shop_name); //员工或店铺
            holder.setText(R.id.tvAdapterAchieveGoodsSort, bean.order_sum); //商品数量
            holder.setText(R.id.tvAdapterAchieveGoodsPrice, bean.order_price); //商品金额
        }
    }

    public static void startAction(Context context, int flag, String tag) {
        ActivityCompat.startActivity(context,
                new Intent(context, AchieveResultActivity.class).putExtra("flag", flag).putExtra("tag", tag), null);
    }
}
