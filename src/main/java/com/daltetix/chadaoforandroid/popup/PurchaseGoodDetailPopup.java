/*
 * A full-screen popup that shows one product's header details above a list of its variants. It
 * lets the user set a quantity for each variant with minus and plus buttons or by typing, keeps
 * the total count and price in the footer up to date, and then either adds the selection to the
 * cart through the presenter or opens the order confirmation screen. sendGoodInfo asks the
 * presenter for the product, onGoodInfoSuccess shows the popup, and setGoodInfo fills the header
 * and the rows. Each quantity change is written into the row's curpagerNumber before changeData
 * recomputes the totals. The stat string held in goodBean picks the pricing mode in changeData,
 * getCartInfo and the adapter's convert.
 */
package com.daltetix.chadaoforandroid.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThrowableUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.AddShopGoodsListBean;
import com.daltetix.chadaoforandroid.bean.AddShopListBean;
import com.daltetix.chadaoforandroid.dialog.NetDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.popup.net.good_popup.GoodPopPresenter;
import com.daltetix.chadaoforandroid.popup.net.model.GoodPopModel;
import com.daltetix.chadaoforandroid.popup.net.view.IGoodPopView;
import com.daltetix.chadaoforandroid.ui.purchase.order.PurchaseOrderPayActivity;
import com.daltetix.chadaoforandroid.utils.FileUtil;
import com.daltetix.chadaoforandroid.utils.NetStateUtils;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Implements IGoodPopView so the presenter can report back through onGoodInfoSuccess, onSuccess,
 * onFail, onError, showLoading and hideLoading.
 */
public class PurchaseGoodDetailPopup extends PopupWindow implements View.OnClickListener, IGoodPopView {
    /**
     * The ButterKnife fields are bound in initView and set back to null by unbinder.unbind() in
     * onDestroy, which is why the dismiss listener checks them for null.
     */
    @BindView(R.id.tvAddShopCarClose)
    TextView             tvAddShopCarClose;
    @BindView(R.id.recyclerView)
    RecyclerView         recyclerView;
    @BindView(R.id.tvAddSelectGoodNumber)
    TextView             tvAddSelectGoodNumber;
    @BindView(R.id.tvAddSelectGoodTitle)
    TextView             tvAddSelectGoodTitle;
    @BindView(R.id.tvPopupBuyNow)
    TextView             tvPopupBuyNow;
    @BindView(R.id.tvPopupAddCar)
    TextView             tvPopupAddCar;
    private Context      mContext;
    /**
     * These header views live in headView, which is inflated apart from contentView, so they are
     * looked up by hand in initInnerView instead of through ButterKnife.
     */
    private AppCompatImageView ivAddShopCarGoodPic;
    private TextView           tvAddShopCarGoodName;
    private TextView           tvAddShopCarGoodNumber;
    private TextView           tvAddShopCarGoodAttr;
    private TextView           tvAddShopCarGoodPrice;
    private TextView           tvAddShopCarGoodMarketPrice;

    private PopupGoodAdapter       goodAdapter;
    /**
     * Stays null until setGoodInfo runs, and getCartInfo and changeData return early while it is
     * null.
     */
    private AddShopGoodsListBean   goodBean;
    private final GoodPopPresenter presenter;
    private       View             headView;
    private       NetDialog        netDialog;
    private       Unbinder         unbinder;

    public PurchaseGoodDetailPopup( Context context) {
        super(context);
        this.mContext = context;
        // The presenter is created before initView and receives this popup as its view, so network
        // results come back to the callbacks below.
        presenter = new GoodPopPresenter(context, this, new GoodPopModel());
        initView();
    }

    private void initView() {
        // The layout is inflated with no parent, so its root layout params are not applied; the
        // popup's size is set explicitly just below instead.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_add_shop_car, null);
        setContentView(contentView);
        unbinder = ButterKnife.bind(this, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The input method is needed and the window resizes, so the keyboard opened for a quantity
        // field shrinks the popup rather than covering the rows.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(0x00000000));//注意要是背景，否则点击外围无法退出
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.add_shop_car_pop_window_anim_style);//动画效果
        initInnerView();
        initListener();
    }


    private void initInnerView() {
        // Inflating against recyclerView with attach set to false lets the layout params resolve
        // while the adapter attaches the header itself.
        headView = LayoutInflater.from(mContext).inflate(R.layout.head_popup_good_detail_layout, recyclerView, false);
        // The adapter starts with no rows; setGoodInfo supplies them later through setNewData.
        goodAdapter = new PopupGoodAdapter(null, recyclerView);
        goodAdapter.addHeaderView(headView);
        // Keeps the product header visible even when the variant list is empty.
        goodAdapter.setHeaderWithEmptyEnable(true);
        recyclerView.setAdapter(goodAdapter);

        ivAddShopCarGoodPic = headView.findViewById(R.id.ivAddShopCarGoodPic);
        tvAddShopCarGoodName = headView.findViewById(R.id.tvAddShopCarGoodName);
        tvAddShopCarGoodNumber = headView.findViewById(R.id.tvAddShopCarGoodNumber);
        tvAddShopCarGoodAttr = headView.findViewById(R.id.tvAddShopCarGoodAttr);
        tvAddShopCarGoodPrice = headView.findViewById(R.id.tvAddShopCarGoodPrice);
        tvAddShopCarGoodMarketPrice = headView.findViewById(R.id.tvAddShopCarGoodMarketPrice);
    }


    private void initListener() {
        tvAddShopCarClose.setOnClickListener(this);
        tvPopupBuyNow.setOnClickListener(this);
        tvPopupAddCar.setOnClickListener(this);
        // On dismiss, the footer count and total texts go back to their default strings, but each
        // row's curpagerNumber is not reset here.
        setOnDismissListener(() -> {
            if (tvAddSelectGoodNumber != null) {
                tvAddSelectGoodNumber.setText(Utils.getStr(R.string.str_good_num_pop_text));
            }
            if (tvAddSelectGoodTitle != null) {
                tvAddSelectGoodTitle.setText(Utils.getStr(R.string.money_normal));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddShopCarClose:
                dismiss();
                break;
            case R.id.tvPopupAddCar:
                addShopCart();
                break;
            case R.id.tvPopupBuyNow:
                buyNow();
                break;
        }
    }

    /**
     * 立即购买
     * 进入确认订单界面
     */
    private void buyNow() {
        // The serialized selection goes straight to the order screen with 0 as the third argument,
        // and the popup closes whatever the string holds.
        String infos = getCartInfo();
        PurchaseOrderPayActivity.startAction(mContext, infos, 0);
        dismiss();
    }

    /**
     * 加入购物车
     */
    private void addShopCart() {
        String infos = getCartInfo();
        // getCartInfo has already shown an error toast when it returns an empty string, so no
        // request is sent in that case.
        if (!Utils.isEmpty(infos)) {
            presenter.sendNetAddCart("add_cart", infos);
        }
    }


    /**
     * 获取要发送的购物信息
     * goods_id|2,goods_id2|3...
     */
    private String getCartInfo() {
        // Stays empty when the adapter or bean is missing, or when stat matches neither pricing
        // mode.
        String infos = "";
        if (goodAdapter != null && goodBean != null) {
            StringBuilder stringBuilder = new StringBuilder();
            List<AddShopListBean> datas = goodAdapter.getData();
            // Quantity pricing mode. Rows with an empty start_num are skipped. Flash-sale rows
            // (promotion type "1") are appended with their current count and no minimum check. Any
            // other row needs a count of at least start_num; for example, with start_num "10", a
            // count of 9 is dropped and a count of 10 adds "id|10,".
            if (TextUtils.equals("我不是他的会员,按量定价", goodBean.stat)) {
                //按量定价
                for (int i = 0; i < datas.size(); i++) {
                    //限时抢购的商品，不需要起批量
                    if (!StringUtils.isEmpty(datas.get(i).start_num)) {
                        if (TextUtils.equals("1", datas.get(i).goods_promotion_type)) {
                            stringBuilder.append(datas.get(i).goods_id).append("|").append(datas.get(i).curpagerNumber).append(",");
                        } else if (datas.get(i).curpagerNumber >= Integer.parseInt(datas
                                .get(i).start_num)) {
                            stringBuilder.append(datas.get(i).goods_id).append("|").append(datas.get(i).curpagerNumber).append(",");
                        }
                    }
                }
                // If no row qualified, the user is told the minimum order quantity was not met and
                // nothing is returned.
                if (StringUtils.isEmpty(stringBuilder.toString())) {
                    XToastUtils.error("未达到起批量，不能购买！");
                    return "";
                }
            } else if (TextUtils.equals("我是他的会员,按等级定价", goodBean.stat)) {
                //按等级定价
                for (int i = 0; i < datas.size(); i++) {
                    // Level pricing mode: any row with a nonzero count is included, with no
                    // minimum quantity.
                    if (datas.get(i).curpagerNumber != 0) {
                        stringBuilder.append(datas.get(i).goods_id).append("|").append(datas.get(i).curpagerNumber).append(",");
                    }
                }
                if (StringUtils.isEmpty(stringBuilder.toString())) {
                    XToastUtils.error("请输入要购买的商品数量！");
                    return "";
                }
            }
            // Drops the trailing comma, so "12|3,15|1," becomes "12|3,15|1".
            if (!Utils.isEmpty(stringBuilder.toString())) {
                infos = stringBuilder.substring(0, stringBuilder.length() - 1);
            }
        }
        return infos;
    }

    /**
     * Not called by dismiss; the owner must call it when done. It unbinds the views, closes the
     * loading dialog and releases the presenter.
     */
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        hideLoading();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public void showView() {
        // 主要是获取根布局
        if (mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            View rootView = window.getCurrentFocus();
            if (null == rootView) {
                rootView = window.getDecorView();
                View focusView = rootView.findViewWithTag("focus_view");
                if (null == focusView) {
                    focusView = new EditText(window.getContext());
                    focusView.setTag("focus_view");
                    ((ViewGroup) rootView).addView(focusView, 0, 0);
                }
                focusView.requestFocus();
                rootView = focusView;
            }
            showView(rootView);
        }
    }

    public void showView(View rootView) {
        // The anchor only supplies the window; with CENTER and zero offsets, plus MATCH_PARENT
        // size, the popup fills that window.
        showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置商品主图
     */
    public void setImageUrl(String imgUrl) {
        // ivAddShopCarGoodPic is assigned in initInnerView during construction, so after the
        // constructor this check passes.
        if (ivAddShopCarGoodPic != null) {
            GlideUtil.glideDefaultLoader(mContext, imgUrl, true, ivAddShopCarGoodPic);
        }
    }

    /**
     * 获取商品详细信息
     */
    public void sendGoodInfo(String goodId) {
        // The answer arrives in onGoodInfoSuccess on success, or in onFail or onError otherwise.
        presenter.sendNetGoodInfo("good_info", goodId);
    }

    @Override
    public void onGoodInfoSuccess(AddShopGoodsListBean bean) {
        // Shows the popup on the first response, so callers only need to call sendGoodInfo.
        if (!isShowing()) {
            showView();
        }
        setGoodInfo(bean);
    }

    /**
     * bean must be non-null, since its fields are read directly.
     */
    public void setGoodInfo(AddShopGoodsListBean bean) {
        if (headView == null) {
            return;
        }
        // goodBean is assigned before setNewData below because the adapter's convert reads
        // goodBean.stat while it binds the new rows.
        this.goodBean = bean;
        //商品属性
        if (StringUtils.isEmpty(bean.goods_attr)) {
            tvAddShopCarGoodAttr.setVisibility(View.INVISIBLE);
        } else {
            tvAddShopCarGoodAttr.setVisibility(View.VISIBLE);
            tvAddShopCarGoodAttr.setText(bean.goods_attr);
        }
        tvAddShopCarGoodName.setText(bean.goods_name);
        tvAddShopCarGoodPrice.setText(NumberUtil.getNoZeroCurrency(bean.price));
        tvAddShopCarGoodMarketPrice.setText(String.format("零售价%s", NumberUtil.getNoZeroCurrency(bean.marketprice)));
        tvAddShopCarGoodNumber.setText(String.format("%s件起批", bean.start_num));
        if (goodAdapter != null) {
            goodAdapter.setNewData(bean.list);
        }
    }

    /**
     * 改变总数量，总金额
     */
    private void changeData() {
        // Recomputes each row's totalPrice from its curpagerNumber, then writes the overall count
        // and rounded total to the footer.
        if (goodAdapter == null || goodBean == null) {
            return;
        }

        List<AddShopListBean> mData = goodAdapter.getData();
        // Quantity pricing tiers. A count from start_num up to but not including start_num1 uses
        // start_price, a count from start_num1 up uses start_price1, and a lower count uses the
        // product's marketprice. For example, with tiers 10 and 50, a count of 20 costs 20 ×
        // start_price and a count of 5 costs 5 × marketprice. Flash-sale rows use
        // goods_promotion_price instead.
        if (TextUtils.equals("我不是他的会员,按量定价", goodBean.stat)) {
            //按量定价
            int totalNumber = 0;
            for (int i = 0; i < mData.size(); i++) {
                // Every row adds to the count, including rows whose start_num is empty and whose
                // totalPrice is left as it was.
                totalNumber += mData.get(i).curpagerNumber;
                if (TextUtils.equals("1", mData.get(i).goods_promotion_type)) {
                    //限时抢购
                    if (!StringUtils.isEmpty(mData.get(i).goods_promotion_price)) {
                        mData.get(i).totalPrice = mData.get(i).curpagerNumber * Double.parseDouble(mData.get(i).goods_promotion_price);
                    }
                } else {
                    //非限时抢购
                    //限时抢购的商品，不需要起批量
                    if (!StringUtils.isEmpty(mData.get(i).start_num)) {
                        if (mData.get(i).curpagerNumber >= Integer.parseInt(mData.get(i).start_num)
                                && mData.get(i).curpagerNumber < Integer.parseInt(mData.get(i).start_num1)) {
                            mData.get(i).totalPrice = mData.get(i).curpagerNumber * Double.parseDouble(mData.get(i).start_price);
                        } else if (mData.get(i).curpagerNumber >= Integer.parseInt(mData.get(i).start_num1)) {
                            mData.get(i).totalPrice = mData.get(i).curpagerNumber * Double.parseDouble(mData.get(i).start_price1);
                        } else {
                            mData.get(i).totalPrice = mData.get(i).curpagerNumber * Double.parseDouble(goodBean.marketprice);
                        }
                    }
                }
            }
            // Sums totalPrice over all rows, including values left from an earlier pass.
            double totalPrice = 0f;
            for (int i = 0; i < mData.size(); i++) {
                totalPrice += mData.get(i).totalPrice;
            }
            // Converting through the double's string form keeps its short decimal text. HALF_DOWN
            // to two places turns 12.345 into 12.34.
            BigDecimal setScale = new BigDecimal(totalPrice + "").setScale(2, BigDecimal.ROUND_HALF_DOWN);
            tvAddSelectGoodNumber.setText(String.format("共%s件", totalNumber));
            tvAddSelectGoodTitle.setText(NumberUtil.getNoZeroCurrency(setScale.toPlainString()));
        } else if (TextUtils.equals("我是他的会员,按等级定价", goodBean.stat)) {
            //按等级定价
            int totalNumber = 0;
            for (int i = 0; i < mData.size(); i++) {
                if (!StringUtils.isEmpty(mData.get(i).start_num)) {
                    totalNumber += mData.get(i).curpagerNumber;
                    if (TextUtils.equals("1", mData.get(i).goods_promotion_type)) {
                        //限时抢购
                        mData.get(i).totalPrice = mData.get(i).curpagerNumber * Double.parseDouble(mData.get(i).goods_promotion_price);
                    } else {
                        //非限时抢购
                        if (!StringUtils.isEmpty(mData.get(i).goods_price)) {
                            mData.get(i).totalPrice = mData.get(i).curpagerNumber * Double.parseDouble(mData.get(i).goods_price);
                        }
                    }
                }
            }
            double totalPrice = 0f;
            for (int i = 0; i < mData.size(); i++) {
                totalPrice += mData.get(i).totalPrice;
            }
            BigDecimal setScale = new BigDecimal(totalPrice + "").setScale(2, BigDecimal.ROUND_HALF_DOWN);
            tvAddSelectGoodNumber.setText(String.format("共%s件", totalNumber));
            tvAddSelectGoodTitle.setText(NumberUtil.getNoZeroCurrency(setScale.toPlainString()));
        } else {
            // Neither pricing mode matched: the count is shown as 0 and the price is the sum of
            // the existing row totals.
            int totalNumber = 0;
            double totalPrice = 0f;
            for (int i = 0; i < mData.size(); i++) {
                totalPrice += mData.get(i).totalPrice;
            }
            BigDecimal setScale = new BigDecimal(totalPrice + "").setScale(2, BigDecimal.ROUND_HALF_DOWN);
            tvAddSelectGoodNumber.setText(String.format("共%s件", totalNumber));
            tvAddSelectGoodTitle.setText(NumberUtil.getNoZeroCurrency(setScale.toPlainString()));
        }
    }

    @Override
    public void onSuccess(String code) {
        XToastUtils.success("加入购物车成功！");
    }

    @Override
    public void showLoading() {
        // The dialog is created once on first use and then reused.
        if (netDialog == null) {
            netDialog = NetDialog.creator(mContext);
        }
        if (!netDialog.isShowing()) {
            netDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (netDialog != null && netDialog.isShowing()) {
            netDialog.dismiss();
        }
    }

    @Override
    public void onFail(String err) {
        XToastUtils.warning(err);
    }

    @Override
    public void onError(Throwable e) {
        // The stack trace is always written to a file first. Then at most one toast is shown: the
        // message if it is non-empty, otherwise a host error for UnknownHostException or
        // ConnectException, otherwise a connection error when the network is down, and no toast in
        // any other case.
        FileUtil.dumpExceptionToSDCard(e, ThrowableUtils.getFullStackTrace(e));
        if (!Utils.isEmpty(e.getMessage())) {
            XToastUtils.error(e.getMessage());
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            XToastUtils.error(Utils.getStr(R.string.net_error_host));
        } else if (!NetStateUtils.isConnected()) {
            XToastUtils.error(Utils.getStr(R.string.str_net_connect_err));
        }
    }

    /**
     * Declared as an inner class so its bindings can reach goodBean, the header views and
     * changeData.
     */
    public final class PopupGoodAdapter extends BaseTeaAdapter<AddShopListBean> {
        /**
         * Adapter position of the row whose EditText has focus, counting the header row, or -1
         * when no row has focus. The focus listener sets it, the minus and plus buttons clear it,
         * and the text watcher and the attach and detach hooks read it.
         */
        private int etFocusPos = -1;

        public PopupGoodAdapter(List<AddShopListBean> data, RecyclerView recyclerView) {
            super(R.layout.item_popup_good_detail, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean openFoot) {
            setLoadModule(openFoot, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddShopListBean item) {
            EditText etBuyNumber = helper.getView(R.id.etAdapterBuyNumber);
            helper.setText(R.id.tvAdapterPopupStateName, item.goods_spec);
            helper.setText(R.id.tvAdapterPopupStateGoodStorage, "库存：" + item.goods_storage);
            // Each bound row also writes the header's start quantity visibility, so the row bound
            // most recently decides it.
            if (Utils.equals("1", item.goods_promotion_type)) {
                //限时特价
                helper.setGone(R.id.llMeasureState, true);
                //相应的按量定价，按等级定价隐藏
                tvAddShopCarGoodNumber.setVisibility(View.INVISIBLE);
            } else {
                //非限时特价
                if (TextUtils.equals("我不是他的会员,按量定价", goodBean.stat)) {
                    //按量定价
                    helper.setGone(R.id.llMeasureState, false);
                    // Shows the two quantity tiers, such as "10件起：" followed by start_price, with
                    // the same format for start_num1 and start_price1.
                    tvAddShopCarGoodNumber.setVisibility(View.VISIBLE);
                    //相应的按量定价，按等级定价
                    helper.setText(R.id.tvAdapterMeasureStateOne, String.format("%s件起：%s", item.start_num, NumberUtil.getNoZeroCurrency(item.start_price)));
                    helper.setText(R.id.tvAdapterMeasureStateTwo, String.format("%s件起：%s", item.start_num1, NumberUtil.getNoZeroCurrency(item.start_price1)));
                } else {
                    //按等级定价
                    helper.setGone(R.id.llMeasureState, false);
                    tvAddShopCarGoodNumber.setVisibility(View.INVISIBLE);
                }
            }
            // The shared text watcher ignores this setText while etFocusPos is -1.
            helper.setText(R.id.etAdapterBuyNumber, String.valueOf(item.curpagerNumber));
            // A new focus listener is set on every bind and records the holder's adapter position,
            // so it still works after the row's view is reused.
            etBuyNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        etFocusPos = helper.getAdapterPosition();
                    }
                }
            });
            // Focus and etFocusPos are cleared first, so the setText below does not run the text
            // watcher for this row. Empty text counts as 0, and the count never goes below 0.
            helper.getView(R.id.ivAdapterPopupDes).setOnClickListener(v -> {
                recyclerView.requestFocus();
                KeyboardUtils.hideSoftInput(recyclerView);
                etFocusPos = -1;
                String data = Utils.getData(etBuyNumber);
                int old_number = Integer.parseInt(StringUtils.isEmpty(data) ? "0" : data);
                int new_number = old_number - 1;
                if (new_number < 0) {
                    return;
                }
                etBuyNumber.setText(String.valueOf(new_number));
                item.curpagerNumber = new_number;
                changeData();
            });
            // Exceeding goods_storage shows a toast and leaves the count unchanged. A flash-sale
            // row above upper_limit is clamped instead; for example, with storage 100, limit 5 and
            // text "5", the new value 6 toasts and becomes 5.
            helper.getView(R.id.ivAdapterPopupAdd).setOnClickListener(v -> {
                recyclerView.requestFocus();
                Utils.hideSoftInput(recyclerView);
                etFocusPos = -1;
                String data = Utils.getData(etBuyNumber);
                int old_number = Integer.parseInt(StringUtils.isEmpty(data) ? "0" : data);
                int new_number = old_number + 1;
                if (new_number > Integer.parseInt(item.goods_storage)) {
                    XToastUtils.error("不能大于库存数量！！");
                    return;
                }
                if (TextUtils.equals("1", item.goods_promotion_type)) {
                    if (new_number > Integer.parseInt(item.upper_limit)) {
                        XToastUtils.error("不能大于最大抢购数量！！");
                        new_number = Integer.parseInt(item.upper_limit);
                    }
                }
                etBuyNumber.setText(String.valueOf(new_number));
                item.curpagerNumber = new_number;
                changeData();
            });
        }

        /**
         * One watcher is shared by every row's EditText. It finds its row through etFocusPos
         * rather than through the field that fired, so only the focused row's typing updates a
         * bean.
         */
        SimpleTextWatch textWatch = new SimpleTextWatch() {
            AddShopListBean addShopListBean;

            @Override
            public void afterTextChanged(Editable s) {
                if (etFocusPos < 0) {
                    return;
                }
                if (getData().size() == 0) {
                    return;
                }
                // etFocusPos counts the header, so with one header, adapter position 3 maps to
                // data index 2.
                addShopListBean = getData().get(etFocusPos - getHeaderLayoutCount());
                // Clearing the field sets the count to 0.
                if (TextUtils.isEmpty(s.toString())) {
                    addShopListBean.curpagerNumber = 0;
                } else {
                    int parseInt = Integer.parseInt(s.toString());
                    // First the count is capped at goods_storage. For flash-sale rows, the
                    // upper_limit check then runs and its result replaces the earlier value.
                    if (parseInt > Integer.parseInt(addShopListBean.goods_storage)) {
                        XToastUtils.error("不能大于库存数量！！");
                        addShopListBean.curpagerNumber = Integer.parseInt(addShopListBean.goods_storage);
                    } else {
                        addShopListBean.curpagerNumber = Integer.parseInt(s.toString());
                    }
                    if (TextUtils.equals("1", addShopListBean.goods_promotion_type)) {
                        if (parseInt > Integer.parseInt(addShopListBean.upper_limit)) {
                            XToastUtils.error("不能大于最大抢购数量！！");
                            addShopListBean.curpagerNumber = Integer.parseInt(addShopListBean
                                    .upper_limit);
                        } else {
                            addShopListBean.curpagerNumber = Integer.parseInt(s.toString());
                        }
                    }
                }
                // Totals are recomputed on every text change.
                changeData();
            }
        };

        @Override
        public void onViewDetachedFromWindow(BaseViewHolder holder) {
            // The watcher is removed so a recycled EditText stops feeding the shared watcher. If
            // the detached row held the edit focus, the keyboard is hidden.
            super.onViewDetachedFromWindow(holder);
            EditText etData = holder.getViewOrNull(R.id.etAdapterBuyNumber);
            if (etData == null) {
                return;
            }
            ((EditText) etData).removeTextChangedListener(textWatch);
            etData.clearFocus();
            if (etFocusPos == holder.getAdapterPosition()) {
                Utils.hideSoftInput(etData);
            }
        }

        @Override
        public void onViewAttachedToWindow(BaseViewHolder holder) {
            // The watcher is added back on attach. If this row was being edited, focus and the
            // cursor at the end of the text are restored, so editing survives scrolling.
            super.onViewAttachedToWindow(holder);
            EditText etData = holder.getViewOrNull(R.id.etAdapterBuyNumber);
            if (etData == null) {
                return;
            }
            ((EditText) etData).addTextChangedListener(textWatch);
            if (etFocusPos == holder.getAdapterPosition()) {
                etData.requestFocus();
                etData.setSelection(Utils.getData(etData).length());
            }
        }
    }
}
