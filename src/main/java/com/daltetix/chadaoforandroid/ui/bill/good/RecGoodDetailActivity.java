/*
 * Lets the user change the quantity of one cart item. The caller passes the item as a Parcelable
 * extra; initData reads it and then requests the goods details by goods_id. onGoodInfoSuccess
 * shows code, name, price and images, puts the cart quantity in the box, and only then attaches
 * the watcher that caps typed input at the stock. Submitting sends "cart_id,quantity", and on
 * success it returns RESULT_CODE_CHANGE_NUM so the cart page reloads.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.content.Intent;
import android.text.Editable;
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
import com.daltetix.chadaoforandroid.bean.RecGoodInfoObj;
import com.daltetix.chadaoforandroid.filter.MoneyValueFilter;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.model.bill.good.RecGoodDetailModel;
import com.daltetix.chadaoforandroid.presenter.bill.good.RecGoodDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.helper.ViewNetHolderCreator;
import com.daltetix.chadaoforandroid.ui.image.ImageDetailActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.bill.good.IRecGoodDetailView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.ArrayList;

public class RecGoodDetailActivity extends BaseCreatorDialogActivity<RecGoodDetailPresenter>
        implements IRecGoodDetailView {
    private static final String GOOD_CAR_BEAN = "goodBean";
    @BindView(R.id.tvRecGoodDetailCode)
    TextView tvRecGoodDetailCode;
    @BindView(R.id.tvRecGoodDetailName)
    TextView tvRecGoodDetailName;
    @BindView(R.id.tvRecGoodDetailPrice)
    TextView tvRecGoodDetailPrice;
    @BindView(R.id.tvRecGoodDetailMinus)
    TextView tvRecGoodDetailMinus;
    @BindView(R.id.etRecGoodDetailNumber)
    AppCompatEditText etRecGoodDetailNumber;
    @BindView(R.id.tvRecGoodDetailAdd)
    TextView tvRecGoodDetailAdd;
    @BindView(R.id.btModifyGoodNumber)
    SuperButton btModifyGoodNumber; //提交
    //顶部轮播
    @BindView(R.id.bannerReception)
    ConvenientBanner<String> bannerReception;

    //商品库存
    private float goodStorageFloat;
    /**
     * The cart item from the intent: goods_id drives the request, goods_num gives the starting
     * quantity and cart_id goes into the submission.
     */
    private GoodCarObj mGoodCarObj;


    @Override
    protected void initView() {
        //最多一位小数
        etRecGoodDetailNumber.setKeyListener(new MoneyValueFilter().setDigits(1));
    }

    @Override
    protected void initData() {
        // parseIntent must run first because sendNet reads mGoodCarObj.
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        mGoodCarObj = getIntent().getParcelableExtra(GOOD_CAR_BEAN);
    }

    private void sendNet() {
        presenter.sendNetGoodDetail(getNetTag(), mGoodCarObj.goods_id);
    }

    @Override
    public void onGoodInfoSuccess(RecGoodInfoObj recGoodInfoObj) {
        //这里有2个数值 一个本地 一个是 网络
        String goods_storage = recGoodInfoObj.goods_storage;
        // An empty stock string is read as 0, and the watcher then resets any positive typed
        // amount to 0.
        goodStorageFloat = NumberUtil.getFloatToStr(StringUtils.isEmpty(goods_storage) ? "0" : goods_storage);
        Utils.setData(tvRecGoodDetailCode, String.format("商品货号：%s", recGoodInfoObj.goods_serial));
        Utils.setData(tvRecGoodDetailName, recGoodInfoObj.goods_name);
        Utils.setData(etRecGoodDetailNumber, mGoodCarObj.goods_num);
        Utils.setData(tvRecGoodDetailPrice, NumberUtil.getNoZeroCurrency(recGoodInfoObj.goods_price));
        //轮播图
        parseViewPager(recGoodInfoObj.goods_image);
        // Attached last so the cart quantity set above is not checked, and so goodStorageFloat is
        // already set before any check runs.
        etRecGoodDetailNumber.addTextChangedListener(textWatch);
    }

    /**
     * Pages turn on their own, and tapping one opens ImageDetailActivity on the same list at that
     * position.
     */
    private void parseViewPager(ArrayList<String> list) {
        bannerReception.setPages(new ViewNetHolderCreator(getContext()), list)
                .setPageIndicator(new int[]{R.drawable.shape_banner_indicator_white, R.drawable.shape_banner_indicator_red})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(position -> ImageDetailActivity.startAction(getContext(), list, position))
                .startTurning();
    }

    @Override
    protected void innerClickListener() {
        tvRecGoodDetailMinus.setOnClickListener(this);
        tvRecGoodDetailAdd.setOnClickListener(this);
        btModifyGoodNumber.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        // The keyboard is hidden before any of the three buttons acts.
        Utils.hideKeyboard(getActivity());
        switch (v.getId()) {
            case R.id.btModifyGoodNumber: //确定
                confirmChangeNum();
                break;
            case R.id.tvRecGoodDetailAdd: //+
                doAdd();
                break;
            case R.id.tvRecGoodDetailMinus: // -
                doMinus();
                break;
            default:
                break;
        }
    }

    //确认更新数据
    private void confirmChangeNum() {
        // Example: cart_id 12 with an entry of 1.5 is sent as "12,1.5" with "2" as the other
        // argument; nothing is sent when Utils.checkDataNull rejects the entry.
        String data = Utils.getData(etRecGoodDetailNumber);
        //格式：购物车id,数量
        if (Utils.checkDataNull(data, R.string.str_input_num_warn)) {
            String string = mGoodCarObj.cart_id + "," + data;
            presenter.saveNumber(getNetTag(), "2", string);
        }
    }

    @Override
    public void onChangeNumSuccess(String success) {
        XToastUtils.success("修改成功");
        // RecGoodCartActivity reloads on this code whatever request code opened this page.
        setResult(RecGoodCartActivity.RESULT_CODE_CHANGE_NUM);
        finish();
    }

    //增加数量
    private void doAdd(){
        // Worked values with stock 5: 0 goes to 0.5, 0.5 to 1, 3 to 4, and 5 or 7 to 5. An empty
        // box counts as 0.
        etRecGoodDetailNumber.clearFocus();
        String data = Utils.getData(etRecGoodDetailNumber);
        if (StringUtils.isEmpty(data)) data = "0";
        if (StringUtils.isEmpty(data)) return;
        float floatToStr = NumberUtil.getFloatToStr(data);
        float res;
        //不足1时每次加0.5，否则加1且不超过库存
        if (floatToStr < 1) res = (float) (floatToStr + 0.5);
        else if (floatToStr >= goodStorageFloat) res = goodStorageFloat;
        else res = floatToStr + 1;
        Utils.setData(etRecGoodDetailNumber, NumberUtil.replaceZero(String.valueOf(res)));
    }

    //减少数量
    private void doMinus() {
        // Worked values: 3 goes to 2, 1.5 to 0.5, 1 to 0.5, 0.5 to 0, and 0.3 to 0 through the
        // Math.max floor. A value of 0 or below, or an empty box, leaves the text unchanged.
        etRecGoodDetailNumber.clearFocus();
        String data = Utils.getData(etRecGoodDetailNumber);
        if (StringUtils.isEmpty(data)) data = "0";
        if (StringUtils.isEmpty(data)) return;
        float parseFloat = Float.parseFloat(data);
        //不大于0 不再减
        if (parseFloat <= 0) return;
        //不超过1时每次减0.5，否则减1
        float res;
        if (parseFloat <= 1) res = Math.max(0f, (float) (parseFloat - 0.5));
        else res = parseFloat - 1;
        Utils.setData(etRecGoodDetailNumber, NumberUtil.replaceZero(String.valueOf(res)));
    }

    /**
     * Example with stock 5: typing 6 shows an error, replaces the text with the stock value and
     * moves the cursor to the end. Setting that text fires this watcher again, but the new value
     * is not above the stock, so it stops there. A parse failure is caught and printed, and the
     * text stays as typed.
     */
    private final SimpleTextWatch textWatch = new SimpleTextWatch() {
        @Override
        public void afterTextChanged(Editable s) {
            try {
                super.afterTextChanged(s);
                if (StringUtils.isEmpty(s)) return;
                if (NumberUtil.getFloatToStr(s.toString()) > goodStorageFloat) {
                    XToastUtils.error("不能超过商品库存");
                    // 光标
                    Utils.setData(etRecGoodDetailNumber, NumberUtil.replaceZero(String.valueOf(goodStorageFloat)));
                    Editable text = etRecGoodDetailNumber.getText();
                    etRecGoodDetailNumber.setSelection(text == null ? 0 : text.length());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public Object layoutContain() {
        return R.layout.activity_rec_good_num_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != textWatch) etRecGoodDetailNumber.removeTextChangedListener(textWatch);
        Utils.fixKeyboard(getActivity());
    }

    @Override
    public RecGoodDetailPresenter initPresenter() {
        return new RecGoodDetailPresenter(getContext(), this, new RecGoodDetailModel());
    }

    /**
     * The item travels as a Parcelable extra under GOOD_CAR_BEAN, which parseIntent reads back.
     */
    public static void startActionForResult(AppCompatActivity activity, GoodCarObj goodCarObj, int reqCode) {
        Intent intent = new Intent(activity, RecGoodDetailActivity.class);
        intent.putExtra(GOOD_CAR_BEAN, goodCarObj);
        ActivityCompat.startActivityForResult(activity, intent, reqCode, null);
    }


    @Override
    protected int getActTitle() {
        return R.string.str_rec_good_detail_title;
    }
}
