/*
 * Shows a meal bundle's details and lets the user change how many sets are in the cart. The
 * GoodCarObj passed to startActionForResult supplies the goods id for the presenter's fetch in
 * initData. The presenter answers through the IRecMealView callbacks: onMealInfoSuccess fills the
 * labels, banner and current count, then stores stock and quota and only then attaches the text
 * watcher. The plus button, minus button and watcher keep the count within stock and, when a quota
 * is set, within the quota. The confirm button sends the count through the presenter, and on
 * success the screen returns result 19 and closes.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.GoodCarObj;
import com.daltetix.chadaoforandroid.bean.RecMealInfoObj;
import com.daltetix.chadaoforandroid.filter.MoneyValueFilter;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.model.bill.good.RecMealModel;
import com.daltetix.chadaoforandroid.presenter.bill.good.RecMealPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.helper.ViewNetHolderCreator;
import com.daltetix.chadaoforandroid.ui.image.ImageDetailActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.bill.good.IRecMealView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.ArrayList;
import java.util.Locale;

public class RecMealDetailActivity extends BaseCreatorDialogActivity<RecMealPresenter> implements IRecMealView {

    //用于跳转传递商品信息参数
    private static final String GOOD_CAR_BEAN = "goodBean";

    @BindView(R.id.bannerRecMeal)
    ConvenientBanner<String> bannerRecMeal;
    @BindView(R.id.tvRecGoodDetailCode)
    TextView tvRecGoodDetailCode;
    @BindView(R.id.tvRecGoodDetailPrice)
    TextView tvRecGoodDetailPrice;
    @BindView(R.id.tvRecMealDetailTime)
    TextView tvRecMealDetailTime;
    @BindView(R.id.tvRecMealDetailMinus)
    TextView tvRecMealDetailMinus;
    @BindView(R.id.etRecMealDetailNumber)
    AppCompatEditText etRecMealDetailNumber;
    @BindView(R.id.tvRecMealDetailAdd)
    TextView tvRecMealDetailAdd;
    @BindView(R.id.tvRecMealDetailQuota)
    TextView tvRecMealDetailQuota;
    @BindView(R.id.btModifyMealNumber)
    SuperButton btModifyMealNumber;

    //从上一个界面接收到的商品信息
    private GoodCarObj mGoodCarBean;

    @Override
    protected int getActTitle() {
        return R.string.str_rec_meal_detail_title;
    }

    @Override
    protected void initView() {
        etRecMealDetailNumber.setKeyListener(new MoneyValueFilter().setDigits(1));
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        mGoodCarBean = getIntent().getParcelableExtra(GOOD_CAR_BEAN);
    }

    /**
     * Needs mGoodCarBean from the intent, so the activity must be opened with the goods extra, as
     * startActionForResult does.
     */
    private void sendNet() {
        presenter.sendNet(getNetTag(), mGoodCarBean.goods_id);
    }

    @Override
    public void onMealInfoSuccess(RecMealInfoObj recMealInfo) {
        //组装商品名称和数量
        Utils.setData(tvRecGoodDetailCode, String.format(Locale.getDefault(), "%s(%d件商品)", recMealInfo.bl_name, recMealInfo.goods_list.size()));
        Utils.setData(tvRecGoodDetailPrice, NumberUtil.getNoZeroCurrency(recMealInfo.goods_prices));
        //根据是否限购设置限购文字
        if (TextUtils.equals("0", recMealInfo.bl_quota))
            Utils.setData(tvRecMealDetailQuota, "无限购");
        else
            Utils.setData(tvRecMealDetailQuota, String.format("限购%s 套", recMealInfo.bl_quota));
        Utils.setData(tvRecMealDetailTime, String.format("%s至%s", recMealInfo.bl_starttime, recMealInfo.bl_endtime));
        // The cart's count is written before the watcher is added, so this initial value is not
        // checked against stock or quota and raises no toast.
        Utils.setData(etRecMealDetailNumber, mGoodCarBean.goods_num);
        parseViewPager(recMealInfo.goods_image);
        //读取库存数量和限购数量，二者中较小的作为输入限制的依据
        goodStorageFloat = NumberUtil.getFloatToStrNoNull(recMealInfo.goods_storage);
        quotaNum = NumberUtil.getFloatToStrNoNull(recMealInfo.bl_quota);
        // Because the watcher is added only here, stock and quota checks start once this response
        // has arrived.
        etRecMealDetailNumber.addTextChangedListener(textWatch);
    }

    /**
     * Each URL becomes a banner page built by ViewNetHolderCreator. Tapping a page opens the whole
     * image list at that position, and the banner starts turning on its own.
     */
    private void parseViewPager(ArrayList<String> goodPicList) {
        bannerRecMeal.setPages(new ViewNetHolderCreator(getContext()), goodPicList)
                .setPageIndicator(new int[]{R.drawable.shape_banner_indicator_white, R.drawable.shape_banner_indicator_red})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(position -> ImageDetailActivity.startAction(getContext(), goodPicList, position))
                .startTurning();
    }

    @Override
    protected void innerClickListener() {
        tvRecMealDetailMinus.setOnClickListener(this);
        tvRecMealDetailAdd.setOnClickListener(this);
        btModifyMealNumber.setOnClickListener(this);
    }

    /**
     * Hides the keyboard first, so a tap on any of the three controls also ends typing.
     */
    @Override
    protected void initClick(View v) {
        Utils.hideKeyboard(getActivity());
        switch (v.getId()) {
            case R.id.btModifyMealNumber:   //修改数量按钮
                confirmChangeNum();
                break;
            case R.id.tvRecMealDetailAdd:   //点击了增加
                doAdd();
                break;
            case R.id.tvRecMealDetailMinus: //点击了减少
                doMinus();
                break;
        }
    }

    /**
     * 确认修改套餐的数量
     */
    private void confirmChangeNum() {
        String goodNum = Utils.getData(etRecMealDetailNumber);
        if (Utils.checkDataNull(goodNum, R.string.str_input_num_warn)) {
            // The presenter receives the goods id and count joined by a comma, with "1" as the
            // other argument. For example, id 12 and count 3 give "12,3".
            String changeNumStr = mGoodCarBean.goods_id + "," + goodNum;
            presenter.saveNumber(getNetTag(), "1", changeNumStr);
        }
    }

    /**
     * Result code 19 with no data tells the caller the count was saved. msg is not shown; a fixed
     * success toast is.
     */
    @Override
    public void onChangeNumSuccess(String msg) {
        XToastUtils.success("修改成功");
        setResult(19);
        finish();
    }


    /**
     * 做减法
     */
    private void doMinus() {
        etRecMealDetailNumber.clearFocus();
        String goodNum = Utils.getData(etRecMealDetailNumber);
        goodNum = StringUtils.isEmpty(goodNum) ? "0" : goodNum;
        if (StringUtils.isEmpty(goodNum))
            return;
        // Empty text was turned into "0", and counts at or below zero return without a change.
        // Otherwise one is taken off, with a floor of 0: "2" becomes 1.0, and its String form
        // passes through NumberUtil.replaceZero before display.
        float goodNumFloat = NumberUtil.getFloatToStr(goodNum);
        if (goodNumFloat <= 0)
            return;
        String resultNum = String.valueOf(Math.max(goodNumFloat - 1, 0f));
        Utils.setData(etRecMealDetailNumber, NumberUtil.replaceZero(resultNum));
    }

    /**
     * 做加法
     */
    private void doAdd() {
        etRecMealDetailNumber.clearFocus();
        String goodNum = Utils.getData(etRecMealDetailNumber);
        goodNum = StringUtils.isEmpty(goodNum) ? "0" : goodNum;
        if (StringUtils.isEmpty(goodNum))
            return;
        // The upper bound is stock when there is no quota (0) or when the quota exceeds stock;
        // otherwise it is the quota. At or above the bound the count is set to the bound; below it
        // the count rises by one. With quota 3 and stock 5, 2 becomes 3 and 4 becomes 3. With
        // quota 10 and stock 5, 5 stays 5.
        float goodNumFloat = NumberUtil.getFloatToStr(goodNum);
        float resultNum;
        if (quotaNum == 0) {    //不限购，用库存数量进行比较
            if (goodNumFloat >= goodStorageFloat)
                resultNum = goodStorageFloat;
            else resultNum = goodNumFloat + 1;
        } else {
            if (quotaNum > goodStorageFloat) {  //限购数大于库存数
                if (goodNumFloat >= goodStorageFloat)
                    resultNum = goodStorageFloat;
                else resultNum = goodNumFloat + 1;
            } else {    //限购数不大于库存数
                if (goodNumFloat >= quotaNum)
                    resultNum = quotaNum;
                else resultNum = goodNumFloat + 1;
            }
        }
        Utils.setData(etRecMealDetailNumber, NumberUtil.replaceZero(String.valueOf(resultNum)));
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_rec_meal_detail;
    }

    /**
     * 套餐的限购数量，0 表示不限购
     */
    private float quotaNum;
    /**
     * Stock read from the meal info in onMealInfoSuccess; together with quotaNum it sets the upper
     * bound for the count.
     */
    private float goodStorageFloat;

    /**
     * Checks each edit against the same bound as doAdd, and an empty field returns without a
     * check. A value above the bound raises a toast, is replaced by the bound, and moves the
     * cursor to the end. The replacement re-enters this method with a value equal to the bound,
     * which passes. When quota equals stock, the else branch compares with stock, which is the
     * same number. Only NumberFormatException is caught.
     */
    private SimpleTextWatch textWatch = new SimpleTextWatch() {
        @Override
        public void afterTextChanged(Editable s) {
            try {
                super.afterTextChanged(s);
                if (StringUtils.isEmpty(s.toString()))
                    return;
                float statementNum = NumberUtil.getFloatToStr(s.toString());  //此处已经是修改过的数据
                if (quotaNum == 0) {    //不限购，与商品库存进行比较
                    if (statementNum > goodStorageFloat) {
                        XToastUtils.error("不能超过商品库存");
                        Utils.setData(etRecMealDetailNumber, NumberUtil.replaceZero(String.valueOf(goodStorageFloat)));
                        Editable text = etRecMealDetailNumber.getText();
                        etRecMealDetailNumber.setSelection(text != null ? text.length() : 0);
                    }
                } else {
                    if (goodStorageFloat > quotaNum) {  //库存数大于限购数
                        if (statementNum > quotaNum) {
                            XToastUtils.error("不能超过限购");
                            Utils.setData(etRecMealDetailNumber, NumberUtil.replaceZero(String.valueOf(quotaNum)));
                            Editable text = etRecMealDetailNumber.getText();
                            etRecMealDetailNumber.setSelection(text != null ? text.length() : 0);
                        }
                    } else {   //限购数不小于库存数
                        if (statementNum > goodStorageFloat) {
                            XToastUtils.error("不能超过商品库存");
                            Utils.setData(etRecMealDetailNumber, NumberUtil.replaceZero(String.valueOf(goodStorageFloat)));
                            Editable text = etRecMealDetailNumber.getText();
                            etRecMealDetailNumber.setSelection(text != null ? text.length() : 0);
                        }
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public RecMealPresenter initPresenter() {
        return new RecMealPresenter(getContext(), this, new RecMealModel());
    }

    /**
     * Removes the watcher added in onMealInfoSuccess, then calls Utils.fixKeyboard with this
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (textWatch != null)
            etRecMealDetailNumber.removeTextChangedListener(textWatch);
        Utils.fixKeyboard(getActivity());
    }

    /**
     * The GoodCarObj must not be null, since sendNet reads its goods_id as soon as the screen
     * starts.
     */
    public static void startActionForResult(AppCompatActivity activity, GoodCarObj goodDetailBean, int requestCode) {
        Intent intent = new Intent(activity, RecMealDetailActivity.class);
        intent.putExtra(GOOD_CAR_BEAN, goodDetailBean);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }
}
