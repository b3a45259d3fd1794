/*
 * Lets the user rate each goods item of an order and write a comment for it, then give an overall
 * rating and a checkbox choice, and submits it all. parseIntent takes the order id and goods list
 * from the launching intent and builds evaList with one SubmitEvaBean per goods item in the same
 * order, so list position i and evaList index i refer to the same item. The inner adapter reads
 * and writes those beans by adapter position, and it routes typed text through one shared text
 * watcher to the row in etFocusPos. The confirm button serializes evaList to JSON and sends it
 * through the presenter; on success the success screen opens and this one closes.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.OrderGoodsBean;
import com.daltetix.chadaoforandroid.bean.SubmitEvaBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.model.purchase.OrderEvaluationModel;
import com.daltetix.chadaoforandroid.presenter.purchase.OrderEvaluationPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.IOrderEvaluationView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderEvaluationActivity
        extends BaseAdapterActivity<OrderGoodsBean,
        OrderEvaluationPresenter, OrderEvaluationActivity.OrderGoodAdapter>
        implements IOrderEvaluationView {

    private String orderId;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.orderEvaRatingBar)
    MaterialRatingBar orderEvaRatingBar;
    @BindView(R.id.cbOrderEva)
    AppCompatCheckBox cbOrderEva;
    @BindView(R.id.tvConfirmOrderEva)
    TextView tvConfirmOrderEva;

    /**
     * Holds the per-item scores and comments, indexed like the adapter's positions, and is sent as
     * JSON on submit.
     */
    private final List<SubmitEvaBean> evaList = new ArrayList<>();
    /**
     * Overall rating as text; it stays "0" if the overall rating bar is never changed.
     */
    private String expressEva = "0";

    /**
     * Holds "1" when cbOrderEva is checked at submit time, otherwise "0".
     */
    private String cryptonym = "0";

    @Override
    protected OrderGoodAdapter initAdapter(List<OrderGoodsBean> list) {
        return new OrderGoodAdapter(list, recyclerView);
    }

    @Override
    protected void initData() {
        parseIntent();
    }

    @Override
    protected void initView() {

    }

    private void parseIntent() {
        Intent intent = getIntent();
        // These extra keys match the ones written by startAction.
        orderId = intent.getStringExtra("order_id");
        ArrayList<OrderGoodsBean> list =
                intent.getParcelableArrayListExtra("extra");

        parseAdapter(list, recyclerView);

        if (null != list) {
            // evaList is cleared first so a repeated call does not append a second set of beans.
            // If the list extra is null, evaList is left untouched.
            evaList.clear();
            for (int i = 0; i < list.size(); i++) {
                OrderGoodsBean bean = list.get(i);
                SubmitEvaBean evaBean = new SubmitEvaBean();
                // Only rec_id is copied; score and comment start unset and are filled in by the
                // rows.
                evaBean.rec_id = bean.rec_id;
                evaList.add(evaBean);
            }
        }
    }

    @Override
    protected void innerClickListener() {
        tvConfirmOrderEva.setOnClickListener(this);
        orderEvaRatingBar.setOnRatingChangeListener(
                new MaterialRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                        // String.valueOf of the float, so a rating of 4.5 gives "4.5" and a rating
                        // of 3 gives "3.0".
                        expressEva = String.valueOf(rating);
                    }
                });
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.tvConfirmOrderEva) {
            if (cbOrderEva.isChecked()) {
                cryptonym = "1";
            } else {
                cryptonym = "0";
            }
            // fastjson turns evaList into a JSON array with one object per goods item, holding
            // rec_id plus whatever score and comment have been set.
            presenter.sendNetUploadEva(getNetTag("submit")
                    , orderId, JSON.toJSONString(evaList), cryptonym
                    , expressEva);
        }
    }

    @Override
    public void onSubmitEvaSuccess(String msg) {
        XToastUtils.success("评价成功！");
        OrderSuccessActivity.startAction(getContext());
        // Finishing after opening the success screen means pressing back there does not return
        // here.
        finish();
    }


    /**
     * Non-static so rows can read and write the activity's evaList.
     */
    public final class OrderGoodAdapter
            extends BaseTeaAdapter<OrderGoodsBean> {


        /**
         * Adapter position of the row whose comment field last changed focus, or -1 until one has.
         * The focus listener sets it on both gaining and losing focus.
         */
        int etFocusPos = -1;

        public OrderGoodAdapter(List<OrderGoodsBean> data
                , RecyclerView rlv) {
            super(R.layout.item_eva, data, rlv, false);
        }

        @Override
        protected void initLoadModule(boolean noDataLoadMore) {
            setLoadModule(noDataLoadMore, false, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderGoodsBean item) {

            GlideUtil.glidePlaceHolder(getContext(), item.goods_image_url,
                    R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC
                    , holder.getView(R.id.ivAdapterEvaOrderGoodPic));


            // Relies on evaList having one entry per list item, in the same order.
            SubmitEvaBean evaBean = evaList.get(holder.getAdapterPosition());

            holder.getView(R.id.etAdapterOrderEvaDetail).setOnFocusChangeListener(
                    (view, b) -> etFocusPos = holder.getAdapterPosition());

            AppCompatEditText etDetail = holder.getView(R.id.etAdapterOrderEvaDetail);
            // The shared watcher is removed before setText because setText would otherwise fire
            // afterTextChanged and write this row's stored comment into the bean at etFocusPos.
            etDetail.removeTextChangedListener(textWatch);
            etDetail.setText(evaBean.comment);
            // An unattached view gets the watcher later from onViewAttachedToWindow, so it is not
            // added twice.
            if (etDetail.isAttachedToWindow()) {
                etDetail.addTextChangedListener(textWatch);
            }

            MaterialRatingBar itemRatingBar = holder.getView(R.id.orderAdapterEvaRatingBar);
            // The old listener captured the bean of the row this holder showed before. Clearing it
            // before setRating stops the new value from being written into that bean.
            itemRatingBar.setOnRatingBarChangeListener(null);
            // A null score shows as 0, and a stored score such as "3.0" is parsed back to 3.0f.
            itemRatingBar.setRating(null == evaBean.score ? 0f : Float.parseFloat(evaBean.score));
            // Stores the rating as text, e.g. 4.5f becomes "4.5"; the listener runs whatever the
            // fromUser flag.
            itemRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> evaBean.score =
                    rating + "");
        }

        @Override
        public void onViewDetachedFromWindow(BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Holders without the comment field are skipped.
            if (null == holder.getViewOrNull(R.id.etAdapterOrderEvaDetail))
                return;
            AppCompatEditText etEditText = holder.getView(R.id.etAdapterOrderEvaDetail);
            // A detached row stops receiving text events and gives up focus. The keyboard is
            // hidden only if this row is at the tracked focus position.
            etEditText.removeTextChangedListener(textWatch);
            etEditText.clearFocus();
            if (etFocusPos == holder.getAdapterPosition()) {
                Utils.hideSoftInput(etEditText);
            }
        }

        /**
         * One watcher is shared by all rows, and it writes into the bean at etFocusPos rather than
         * the bean of the row it sits on. Text therefore goes to the row whose field last changed
         * focus.
         */
        SimpleTextWatch textWatch = new SimpleTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                evaList.get(etFocusPos).comment = s.toString();
            }
        };


        @Override
        public void onViewAttachedToWindow(BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            if (null == holder.getViewOrNull(R.id.etAdapterOrderEvaDetail))
                return;
            AppCompatEditText etEditText = holder.getView(R.id.etAdapterOrderEvaDetail);
            // Re-adds the watcher removed on detach. If this row was the focused one, focus
            // returns with the cursor at the end, e.g. at 12 after a 12-character comment.
            etEditText.addTextChangedListener(textWatch);
            if (etFocusPos == holder.getAdapterPosition()) {
                etEditText.requestFocus();
                etEditText.setSelection(etEditText.getText().length());
            }
        }
    }


    @Override
    public Object layoutContain() {
        return R.layout.activity_evaluation;
    }

    @Override
    public OrderEvaluationPresenter initPresenter() {
        return new OrderEvaluationPresenter(getContext(), this
                , new OrderEvaluationModel());
    }

    /**
     * parseIntent reads the keys "order_id" and "extra", and the goods list is passed as a
     * Parcelable list.
     */
    public static void startAction(Context context, String orderId,
                                   ArrayList<OrderGoodsBean> orderGoodsBean) {
        Intent intent = new Intent(context, OrderEvaluationActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putParcelableArrayListExtra("extra", orderGoodsBean);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_order_evaluation;
    }
}
