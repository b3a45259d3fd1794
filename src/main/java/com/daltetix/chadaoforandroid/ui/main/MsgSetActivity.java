/*
 * Loads the settings entries through MsgSetInfoPresenter as soon as the view is set up, inflates a
 * ViewStub into a list when they arrive and shows one switch per entry. Each toggle is written
 * straight into the adapter's data. Tapping the right toolbar text turns that data into a JSON
 * array and sends it to the presenter, whose success callback shows a toast. initData is empty
 * because the request already starts in initView.
 */
package com.daltetix.chadaoforandroid.ui.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.MsgSetInfoObj;
import com.daltetix.chadaoforandroid.bean.MsgSetTp;
import com.daltetix.chadaoforandroid.dialog.NetDialog;
import com.daltetix.chadaoforandroid.model.main.MsgSetModel;
import com.daltetix.chadaoforandroid.presenter.main.MsgSetInfoPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.IMsgSetView;
import com.daltetix.chadaoforandroid.widget.textview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class MsgSetActivity extends BaseAdapterActivity<MsgSetInfoObj.MsgTplListBean,
        MsgSetInfoPresenter, MsgSetActivity.MsgSettingAdapter> implements IMsgSetView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.tvActRightTitle)
    AppCompatTextView tvActRightTitle;
    @BindView(R.id.viewStub)
    ViewStub          viewStub;
    /**
     * Not bound by ButterKnife: it lives inside the stub layout and is set only in
     * onMsgSetInfoSuccess, so it stays null until the data arrives.
     */
    private RecyclerView recyclerView;

    @Override
    protected NetDialog createDialog() {
        return NetDialog.creator(mContext);
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(Utils.getStr(R.string.msg_set_text));
        tvActRightTitle.setText(Utils.getStr(R.string.finish_title));
        presenter.sendNetMsgSetInfo(getNetTag());
        setClickListener();
    }

    private void setClickListener() {
        tvActRightTitle.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initClick(final View view) {
        if (view.getId() == R.id.tvActRightTitle) {

            // Before the data arrives there is no adapter, and the tap is ignored.
            if (getAdapter() == null) return;
            List<MsgSetInfoObj.MsgTplListBean> data = getAdapter().getData();
            // Each entry keeps only its two switch values and smt_code; sms_short_switch is copied
            // as loaded because no control on this screen changes it.
            List<MsgSetTp> list = new ArrayList<>(data.size());

            for (MsgSetInfoObj.MsgTplListBean listBean : data) {
                MsgSetTp tp = new MsgSetTp();
                tp.sms_message_switch = listBean.sms_message_switch;
                tp.sms_short_switch = listBean.sms_short_switch;
                tp.smt_code = listBean.smt_code;
                list.add(tp);
            }

            // fastjson writes the list as a JSON array string, one object per row in list order.
            String obStr = JSON.toJSONString(list);
            presenter.sendNetSaveResult(getNetTag(), obStr);
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_view_stub_toolbar_right_title;
    }

    @Override
    public MsgSetInfoPresenter initPresenter() {
        return new MsgSetInfoPresenter(getContext(), this, new MsgSetModel());
    }

    @Override
    public MsgSettingAdapter initAdapter(final List<MsgSetInfoObj.MsgTplListBean> list) {
        // Called from parseAdapter after onMsgSetInfoSuccess has set recyclerView, so the adapter
        // gets the inflated list.
        return new MsgSettingAdapter(list, recyclerView);
    }

    @Override
    public void onMsgSetInfoSuccess(final List<MsgSetInfoObj.MsgTplListBean> list) {
        // A ViewStub can be inflated only once and is replaced in the hierarchy by its layout, so
        // the list is looked up in the view that inflate returns.
        viewStub.setLayoutResource(R.layout.stub_msg_set);
        View view = viewStub.inflate();

        recyclerView = view.findViewById(R.id.recyclerView);

        recyclerView.setHasFixedSize(true);
        parseAdapter(list, recyclerView);
    }

    @Override
    public void onSaveMsgSetInfoSuccess(final String result) {

        XToastUtils.success(Utils.getStr(R.string.setting_suc));
    }

    public static void startAction(Context context) {

        ActivityCompat.startActivity(context, new Intent(context, MsgSetActivity.class), null);
    }


    public class MsgSettingAdapter extends BaseTeaAdapter<MsgSetInfoObj.MsgTplListBean> {


        public MsgSettingAdapter(@Nullable List<MsgSetInfoObj.MsgTplListBean> data,
                                 RecyclerView recyclerView) {
            super(R.layout.item_msg_set, data, recyclerView, false);

        }

        @Override
        protected void initLoadModule(boolean enableLoadMore) {
            if (getLoadMoreModule() == null) return;

            setLoadModule(enableLoadMore, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, MsgSetInfoObj.MsgTplListBean item) {
            SuperTextView superTextView = (SuperTextView) helper.getView(R.id.itemMsgCheck);

            superTextView.setLeftString(item.smt_name);
            // The switch is on for any value but "0"; the listener writes "1" or "0" back into the
            // item at the holder's current position, and initClick saves that value.
            superTextView.setSwitchIsChecked(!TextUtils.equals("0", item.sms_message_switch))
                    .setSwitchCheckedChangeListener((buttonView, isChecked) -> {
                        getData().get(helper.getAdapterPosition()).sms_message_switch = isChecked ? "1" : "0";
                    });
        }
    }
}
