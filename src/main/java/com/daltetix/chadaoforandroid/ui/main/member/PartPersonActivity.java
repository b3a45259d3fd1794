/*
 * Shows one lead staff member and a list of other staff for an order, lets the user give each
 * listed person a whole-number share out of 10, and returns the non-zero shares to the calling
 * screen. Staff data comes from the presenter, keyed by the order id extra, and onResultSuccess
 * fills the header and hands the list to the adapter. The adapter's single shared text watcher
 * writes each edit into the bean at the last focused row and keeps the header showing what is left
 * of 10. Tapping the right title collects the shares into JSON plus a comma-joined name string and
 * finishes with RESULT_CODE.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.PartPersonListBean;
import com.daltetix.chadaoforandroid.bean.PartPersonOBJ;
import com.daltetix.chadaoforandroid.bean.UploadPartPersonBean;
import com.daltetix.chadaoforandroid.dialog.NetDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.input_filter.ScaleValueFilter;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.model.main.member.PartPersonModel;
import com.daltetix.chadaoforandroid.presenter.main.member.PartPersonPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.member.IPartPersonView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

/**
 * 描述：员工分单
 */
public class PartPersonActivity extends BaseAdapterActivity<PartPersonListBean,PartPersonPresenter,PartPersonActivity.PartPersonAdapter> implements IPartPersonView {
    /**
     * Extra keys under which the JSON share list and the comma-joined names go back to the caller.
     */
    public static final String PART_INFO = "partInfo";
    public static final String PART_NAME = "partName";
    /**
     * Request code used by startActionForResult and result code set on confirm; the caller should
     * match on both.
     */
    public static final int REQUEST_CODE = 0x01;
    public static final int RESULT_CODE = 0x02;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.tvActRightTitle)
    AppCompatTextView tvActRightTitle;
    @BindView(R.id.CivPersonPic)
    CircleImageView CivPersonPic;
    @BindView(R.id.TvPartPersonName)
    TextView TvPartPersonName;
    @BindView(R.id.tvPartBigPersonScale)
    TextView tvPartBigPersonScale;
    @BindView(R.id.tvPartRule)
    TextView tvPartRule;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rebuilt on every confirm tap; clearing it first keeps a second tap, after a failed check,
     * from sending duplicate entries.
     */
    private List<UploadPartPersonBean> uploadPartPersonBeanList = new LinkedList<>();
    @Override
    protected NetDialog createDialog() {
        return NetDialog.creator(getContext());
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.str_pet_per_title);
        tvActRightTitle.setText(R.string.confirm);
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        Intent intent = getIntent();
        // The id is null when the screen was not started with this extra, and it is passed to the
        // presenter as is.
        String orderId = intent.getStringExtra("order_id");
        presenter.sendNet(getNetTag(),orderId);
    }

    @Override
    public void onResultSuccess(PartPersonOBJ petPerObj) {
        List<PartPersonListBean> shoper_list = petPerObj.shoper_list;
        PartPersonListBean shoper = petPerObj.shoper;
        // The lead person's avatar skips Glide's disk cache, while list avatars use the automatic
        // strategy.
        GlideUtil.glideDefaultLoader(getActivity(), shoper.avatar,false, DiskCacheStrategy.NONE,CivPersonPic);
        TvPartPersonName.setText(shoper.realname);
        // The first value is the lead person's own scale from the server; the first edit replaces
        // it with 10 minus the list total.
        tvPartBigPersonScale.setText(String.valueOf(shoper.scale));
        parseAdapter(shoper_list,recyclerView);
        tvPartRule.setText(R.string.str_pet_per);

    }



    @Override
    protected void innerClickListener() {
        tvActRightTitle.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.tvActRightTitle) {
            savePartPerson();
        }
    }

    /**
     * Keeps only rows whose scale is non-zero, each becoming an upload bean with id, name and
     * scale as a string; for rows Ann 4 and Bo 0 the result is the name "Ann" and JSON with one
     * entry.
     */
    private void savePartPerson() {
        List<PartPersonListBean> data = getAdapter().getData();
        uploadPartPersonBeanList.clear();
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            PartPersonListBean partBean = data.get(i);
            if (partBean.scale == 0) continue;
            UploadPartPersonBean uploadPartPersonBean = new UploadPartPersonBean();
            uploadPartPersonBean.sorser_id = partBean.shoper_id;
            uploadPartPersonBean.sorser_name = partBean.realname;
            uploadPartPersonBean.scale = String.valueOf(partBean.scale);
            uploadPartPersonBeanList.add(uploadPartPersonBean);

            name.append(partBean.realname).append(",");
        }
        // An empty builder means every share was 0; a length of 1 is a lone comma from an empty
        // name, which also counts as no choice.
        if (StringUtils.isEmpty(name) || name.length() <= 1) {
            XToastUtils.error(R.string.select_part_per);
            return;
        }
        String subFuBean = JSON.toJSONString(uploadPartPersonBeanList);

        Intent intent = new Intent();
        // Drops the trailing comma, so "Ann,Bo," is returned as "Ann,Bo".
        intent.putExtra(PART_NAME,name.substring(0,name.length() - 1));
        intent.putExtra(PART_INFO,subFuBean);
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_pet_per;
    }

    @Override
    public PartPersonPresenter initPresenter() {
        return  new PartPersonPresenter(getContext(),this,new PartPersonModel());
    }

    @Override
    protected PartPersonAdapter initAdapter(List<PartPersonListBean> dataList) {
        return  new PartPersonAdapter(dataList,recyclerView);
    }

    /**
     * The context is cast to AppCompatActivity, so it must be an activity; the result reaches its
     * onActivityResult under REQUEST_CODE.
     */
    public static void startActionForResult(Context context,String orderId ) {
        Intent intent = new Intent(context, PartPersonActivity.class);
        intent.putExtra("order_id",orderId);
        ActivityCompat.startActivityForResult((AppCompatActivity) context, intent, REQUEST_CODE, null);
    }

    public class PartPersonAdapter extends BaseTeaAdapter<PartPersonListBean> {
        /**
         * Adapter position of the edit field that last gained focus, -1 until one does; the shared
         * watcher writes into this row, and attach and detach use it to restore focus or hide the
         * keyboard.
         */
        private int etFocusPos = -1;
        public PartPersonAdapter(List<PartPersonListBean> dataList, RecyclerView recyclerView) {
            super(R.layout.item_part_person, dataList, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean isOpen) {
            // All three flags are false whatever isOpen is, unlike the order screen's adapter,
            // which passes isOpen through.
            setLoadModule(false, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, PartPersonListBean item) {


            AppCompatEditText editText = helper.getView(R.id.itemEtPartPersonScale);
            // At most two characters per field, with ScaleValueFilter applied first.
            editText.setFilters(new InputFilter[]{new ScaleValueFilter(), new InputFilter.LengthFilter(2)});
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    etFocusPos = helper.getAdapterPosition();
                }
            });
            // %1s only sets a minimum width of one, so this is the plain number, e.g. 3 becomes
            // "3".
            editText.setText(String.format("%1s", Integer.valueOf(item.scale)));
            helper.setText(R.id.itemTvPartPersonName, item.realname);
            GlideUtil.glideDefaultLoader(PartPersonActivity.this.getActivity(), item.avatar,false, DiskCacheStrategy.AUTOMATIC, (ImageView) helper.getView(R.id.itemCivPersonPic));

        }

        @Override
        public void onViewAttachedToWindow(BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);

            AppCompatEditText etScale = holder.getViewOrNull(R.id.itemEtPartPersonScale);
            if (etScale == null) return;
            // Only attached rows carry the watcher, and it is removed on detach, so rows being
            // recycled off screen do not feed edits into the data.
            etScale.addTextChangedListener(textWatch);
            // When the focused row scrolls back into view it takes focus again with the caret at
            // the end.
            if (etFocusPos == holder.getAdapterPosition()) {
                etScale.requestFocus();
                if (etScale.getText() != null)
                    etScale.setSelection(etScale.getText().length());
            }

        }

        @Override
        public void onViewDetachedFromWindow(BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);

            AppCompatEditText etScale = holder.getViewOrNull(R.id.itemEtPartPersonScale);

            if (etScale == null) return;
            etScale.removeTextChangedListener(textWatch);
            etScale.clearFocus();
            // The keyboard is hidden only when the focused row is the one leaving.
            if (etFocusPos == holder.getAdapterPosition()) {
                KeyboardUtils.hideSoftInput(etScale);
            }
        }

        /**
         * One watcher shared by every row; it cannot tell which field fired, so it relies on
         * etFocusPos to pick the bean.
         */
        private SimpleTextWatch textWatch = new SimpleTextWatch() {

            PartPersonListBean personBean;
            @Override
            public void afterTextChanged(Editable s) {

                try {


                    // Clearing the field puts 0 back; that edit re-enters this watcher with "0",
                    // which then sets the scale to 0.
                    if (s == null || StringUtils.isEmpty(s.toString())) {
                        s.clear();
                        s.append("0");
                        return ;
                    }
                    // A leading zero is dropped, e.g. "05" becomes "5"; the deletion re-enters the
                    // watcher, and that pass applies 5.
                    if (s.toString().matches("^0\\d*$") && s.length() > 1) {
                        s.delete(0, 1);
                        return ;
                    }


                    BigDecimal bigDecimal = new BigDecimal(s.toString());
                    int addScale = bigDecimal.intValue();
                    personBean = getData().get(etFocusPos);
                    personBean.scale = addScale;

                    /*
                     * 当前已分配的业绩比例之和
                     * */
                    int can_count = 0;

                    // Sums every list row, including the one just changed; the lead person is not
                    // in the list.
                    for (PartPersonListBean scaleBean : getData()) {
                        can_count += scaleBean.scale;
                    }
                    // Over the cap the edited row gets only what is left: others total 7, the user
                    // types 5, can_count is 12, the scale becomes 10-(12-5)=3, and rebinding the
                    // row shows 3.
                    if (can_count > 10){
                        personBean.scale = 10 -(can_count - addScale);
                        tvPartBigPersonScale.setText("0");
                        notifyItemChanged(etFocusPos);
                        XToastUtils.error("业绩比例和最大为10！");


                    }else {
                        // The header shows the remainder, e.g. rows at 4 and 3 leave 3.
                        tvPartBigPersonScale.setText(String.valueOf(10 - can_count));
                    }


                } catch (Exception e) {
                    // A failure in parsing or in fetching the focused row is only logged, and no
                    // scale is changed.
                    e.printStackTrace();
                    LogUtil.loge(e);
                }


            }
        };

    }
}
