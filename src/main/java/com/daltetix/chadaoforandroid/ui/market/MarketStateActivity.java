/*
 * Screen for adding or viewing a bundled discount package. The launch flag, read while the
 * presenter is created, picks the mode: initData either inflates an empty form at once (flag 0) or
 * asks the presenter for details and inflates the form from the JSON reply in onMarketInfoSuccess.
 * parseViewStub inflates the stub, caches the form views and, when details are given, fills them
 * and rebuilds the goods id string. Clicks open a shared date picker, whose choice lands in
 * startTime or endTime according to tag. They can also open goods selection, whose reply in
 * onActivityResult replaces the ids, count and price. saveInfo validates the fields and sends a
 * create or edit request, and onSaveInfoSuccess returns result code 2 and closes.
 */
package com.daltetix.chadaoforandroid.ui.market;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.DiscountGoodsList;
import com.daltetix.chadaoforandroid.bean.DiscountPackageListOBJ;
import com.daltetix.chadaoforandroid.model.market.MarketStateModel;
import com.daltetix.chadaoforandroid.presenter.market.MarketStatePresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.market.IMarketStateView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 *  @Description:  营销活动界面
 */
public class MarketStateActivity extends BaseCreatorDialogActivity<MarketStatePresenter> implements IMarketStateView, OnTimeSelectListener {

    /**
     * Form views found in parseViewStub; they stay null until the stub is inflated, so the click
     * and result handlers rely on the form already existing.
     */
    private TextView tvAddDiscountPackageEndTime, tvAddDiscountPackageStartTime, tvAddDiscountPackageGoodsNumber
            , tvAddDiscountPackageGoodsTitlePrice, etAddDiscountPackageGoodsPrice;
    /**
     * Start and end times in the picker's no-seconds format or as loaded from the server; mGoodIds
     * starts empty and holds goods ids, each followed by a comma.
     */
    private String startTime, endTime, mGoodIds = "";
    /**
     * Which field the next picker selection writes: 0 for the start time, anything else for the
     * end time.
     */
    private int tag;
    private AppCompatEditText etAddDiscountPackageName, etAddDiscountPackageQuota;
    /**
     * Package id, read from the intent only when mFlag is non-zero; used to load details and in
     * the edit request.
     */
    private String mBlId;
    /**
     * Mode from the launch intent: 0 adds a new package, while 1 disables the inputs, hides the
     * finish button and attaches no listeners.
     */
    private int mFlag;
    /**
     * Intent extra key shared by startActionForResult and parseIntent.
     */
    private static final String BUNDLING_ID = "bl_id";
    /**
     * A ViewStub can be inflated only once, so parseViewStub must run a single time per activity.
     */
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    @Override
    protected int getActTitle() {
        // Flag 0 gets the add title; every other flag gets the view title.
        return mFlag == 0 ? R.string.str_add_market_title : R.string.str_look_market_title;
    }

    @Override
    protected void initData() {
        // Add mode has nothing to load, so the form is built empty; other modes wait for the
        // detail request, whose success callback builds it.
        if (mFlag == 0) {
            parseViewStub(null);
        } else {
            sendNet();
        }
    }

    private void sendNet() {
        // The reply arrives in onMarketInfoSuccess, which builds the form from it.
        presenter.sendNetLookDetail(getNetTag(), mBlId);
    }

    @Override
    public void onMarketInfoSuccess(String s) {
        parseViewStub(s);
    }

    private void parseViewStub(String s) {
        // The layout must be set before inflate; each form view is then looked up under the
        // inflated root.
        viewStub.setLayoutResource(R.layout.view_stub_market_state_layout);
        View inflate = viewStub.inflate();
        etAddDiscountPackageName = inflate.findViewById(R.id.etAddDiscountPackageName);
        etAddDiscountPackageQuota = inflate.findViewById(R.id.etAddDiscountPackageQuota);
        tvAddDiscountPackageStartTime = inflate.findViewById(R.id.tvAddDiscountPackageStartTime);
        tvAddDiscountPackageEndTime = inflate.findViewById(R.id.tvAddDiscountPackageEndTime);
        tvAddDiscountPackageGoodsNumber = inflate.findViewById(R.id.tvAddDiscountPackageGoodsNumber);
        TextView tvAddDiscountPackageChooseGoods = inflate.findViewById(R.id.tvAddDiscountPackageChooseGoods);
        tvAddDiscountPackageGoodsTitlePrice = inflate.findViewById(R.id.tvAddDiscountPackageGoodsTitlePrice);
        etAddDiscountPackageGoodsPrice = inflate.findViewById(R.id.etAddDiscountPackageGoodsPrice);
        SuperButton tvAddDiscountPackageFinish = inflate.findViewById(R.id.tvAddDiscountPackageFinish);

        // Inputs are disabled only when flag is 1, and listeners are attached only otherwise, so
        // in that mode the time, goods and finish views do nothing.
        etAddDiscountPackageName.setEnabled(mFlag != 1);
        etAddDiscountPackageQuota.setEnabled(mFlag != 1);
        etAddDiscountPackageGoodsPrice.setEnabled(mFlag != 1);
        tvAddDiscountPackageFinish.setVisibility(mFlag == 1 ? View.GONE : View.VISIBLE);
        if (mFlag != 1) {
            tvAddDiscountPackageStartTime.setOnClickListener(this);
            tvAddDiscountPackageEndTime.setOnClickListener(this);
            tvAddDiscountPackageChooseGoods.setOnClickListener(this);
            tvAddDiscountPackageFinish.setOnClickListener(this);
        }
        // s is null in add mode, so this block is skipped; otherwise the package is read from
        // datas.b_info in the reply and parsed into the bean.
        if (!Utils.isEmpty(s)) {
            JSONObject jsonObject = JSON.parseObject(s)
                    .getJSONObject("datas");
            String str = jsonObject.getString("b_info");
            DiscountPackageListOBJ discountPackageListOBJ = JSON.parseObject(str, DiscountPackageListOBJ.class);

            List<DiscountGoodsList> goodsLists = discountPackageListOBJ.goods_list;

            // Loaded times are kept in the fields so that saveInfo's checks pass without reopening
            // the picker.
            startTime = discountPackageListOBJ.bl_starttime;
            endTime = discountPackageListOBJ.bl_endtime;

            Utils.setData(tvAddDiscountPackageGoodsNumber, String.format("套餐商品：   %d件商品", goodsLists.size()));
            Utils.setData(etAddDiscountPackageName, discountPackageListOBJ.bl_name);
            Utils.setData(tvAddDiscountPackageStartTime, startTime);
            Utils.setData(tvAddDiscountPackageEndTime, endTime);
            Utils.setData(etAddDiscountPackageQuota, discountPackageListOBJ.bl_quota);
            Utils.setData(etAddDiscountPackageGoodsPrice, NumberUtil.getNoZeroCurrency(discountPackageListOBJ.bl_discount_price));
            Utils.setData(tvAddDiscountPackageGoodsTitlePrice, NumberUtil.getNoZeroCurrency(discountPackageListOBJ.goods_prices));

            //  获取商品ID
            StringBuilder stringBuilder = new StringBuilder();
            // Rebuilds the id string in trailing-comma form, which is passed to the goods chooser
            // on the next click; goods with ids 3 and 7 give "3,7,".
            for (int i = 0; i < goodsLists.size(); i++) {
                stringBuilder.append(goodsLists.get(i).goods_id)
                        .append(",");
            }
            mGoodIds = stringBuilder.toString();
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initClick(View v) {
        // Only views given listeners in parseViewStub reach here; the two time views set tag
        // before opening the shared picker, so onTimeSelect knows which field to fill.
        switch (v.getId()) {
            case R.id.tvAddDiscountPackageStartTime:
                tag = 0;
                showTimeDialog();
                break;
            case R.id.tvAddDiscountPackageEndTime:
                tag = 1;
                showTimeDialog();
                break;
            case R.id.tvAddDiscountPackageChooseGoods:
                DisPackChoiceGoodsActivity.startActionForResult(getActivity(), mGoodIds);
                break;
            case R.id.tvAddDiscountPackageFinish:
                saveInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without an intent changes nothing.
        if (data == null) {
            return;
        }
        // Only request code 1 with result code 2 is handled; the returned ids, count and price
        // then replace what was shown, and a missing count shows as 0.
        if (resultCode == 2 && requestCode == 1) {
            mGoodIds = data.getStringExtra("good_id");
            int count = data.getIntExtra("count", 0);
            String price = data.getStringExtra("price");
            tvAddDiscountPackageGoodsNumber.setText(String.format(Locale.getDefault(),
                    "套餐商品：  %d件商品", count));
            tvAddDiscountPackageGoodsTitlePrice.setText(NumberUtil.getNoZeroCurrency(price));
        }
    }

    private void showTimeDialog() {
        Utils.hideKeyboard(getActivity());
        // The picker is built once and reused, with a range running from roughly a year before
        // today to ten years after it.
        if (pvTime == null) {
            Calendar selectDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();

            startDate.set(selectDate.get(Calendar.YEAR) - 1, selectDate.get(Calendar.MONTH) + 1, selectDate.get(Calendar.DATE));
            endDate.set(selectDate.get(Calendar.YEAR) + 10, selectDate.get(Calendar.MONTH) + 1, selectDate.get(Calendar.DATE));

            pvTime = new TimePickerHelper(getContext(), this)
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xffeeeeee, 0xffffffff)
                    .setDate(selectDate)
                    .setRangDate(startDate, endDate)
                    .setLabel()
                    .build();
        }
        // Shown on every call, whichever time field was clicked.
        pvTime.show();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        //  处理选择时间后的业务处理
        if (date.compareTo(new Date()) < 0) {
            // Reached for any moment earlier than now, even a few minutes earlier today; the
            // stored time stays unchanged.
            XToastUtils.error("您选择的日期小于当前日期，请重新选择");
            return;
        }
        // tag from initClick picks the target field, and the formatted string is both stored for
        // saveInfo and shown.
        if (tag == 0) {
            startTime = TimeUtil.date2String(date, TimeUtil.DEFAULT_FORMAT_NO_SECOND);
            tvAddDiscountPackageStartTime.setText(startTime);
        } else {
            endTime = TimeUtil.date2String(date, TimeUtil.DEFAULT_FORMAT_NO_SECOND);
            tvAddDiscountPackageEndTime.setText(endTime);
        }

    }

    /*
     *  保存编辑营销活动的信息
     */
    private void saveInfo() {
        String name = Utils.getData(etAddDiscountPackageName);
        String discountPackageGoodsPrice = Utils.getData(etAddDiscountPackageGoodsPrice);
        String quota = Utils.getData(etAddDiscountPackageQuota);

        // Checks run in order and stop at the first empty value, each showing its own message;
        // quota is sent as read, without a check.
        if (!Utils.checkDataNull(name, R.string.str_market_name_err))
            return;
        if (!Utils.checkDataNull(discountPackageGoodsPrice, R.string.str_market_price_err))
            return;
        if (!Utils.checkDataNull(startTime, R.string.str_start_time_err))
            return;
        if (!Utils.checkDataNull(endTime, R.string.str_end_time_err))
            return;
        // Add mode sends a create request; any other mode sends an edit that carries mBlId, with
        // "￥" removed from the price, so "￥12.5" becomes "12.5".
        if (mFlag == 0) {
            presenter.sendNetSaveInfo(getNetTag(), name, mGoodIds, startTime, endTime, discountPackageGoodsPrice, quota);
        } else {
            String intentPrice = discountPackageGoodsPrice.contains("￥") ? discountPackageGoodsPrice.replace("￥", "") : discountPackageGoodsPrice;
            presenter.sendNetEditSaveInfo(getNetTag(), name, mGoodIds, startTime, endTime, intentPrice, quota, mBlId);
        }
    }


    @Override
    public Object layoutContain() {
        // This layout only holds the stub; the real form comes from parseViewStub.
        return R.layout.activity_view_stub;
    }

    @Override
    public MarketStatePresenter initPresenter() {
        // mFlag and mBlId are filled from the intent as a side effect of creating the presenter,
        // so anything that reads them depends on this running first.
        parseIntent();
        return new MarketStatePresenter(getContext(), this, new MarketStateModel());
    }

    private void parseIntent() {
        Intent intent = getIntent();
        mFlag = intent.getIntExtra("flag", 0);
        // mBlId stays null in add mode.
        if (mFlag != 0) {
            mBlId = intent.getStringExtra(BUNDLING_ID);
        }
    }

    /**
     * @param context activity上下文对象
     * @param flag    0添加，1查看
     * @param blId    营销活动ID
     */
    public static void startActionForResult(AppCompatActivity context, int flag, String blId) {
        Intent intent = new Intent(context, MarketStateActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra(BUNDLING_ID, blId);
        // Launches with request code 1; after a successful save the caller receives result code 2.
        ActivityCompat.startActivityForResult(context, intent, 1, null);
    }

    @Override
    public void onSaveInfoSuccess(String msg) {
        XToastUtils.success(msg);
        // Result code 2 tells the caller the save succeeded.
        setResult(2);
        finish();
    }

    /**
     * Built lazily by showTimeDialog and shared by both time fields.
     */
    TimePickerHelper pvTime;

}
