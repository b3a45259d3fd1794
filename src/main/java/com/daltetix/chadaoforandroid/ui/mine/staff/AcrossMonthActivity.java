/*
 * Shows a list of date ranges, where each row has a start (time1) and an end (time2). The user can
 * add a range through a date-pick dialog and delete a range through a confirmation dialog. On
 * load, initData calls sendNet, which asks the presenter for the list; onAcrossMonthInfoSuccess
 * then fills the adapter. An add sends both picked dates, and onSaveAcrossSuccess fetches the
 * whole list again. A delete stores the tapped row in mPos and bean, sends that row's merge_id,
 * and onDelMonthSuccess removes the row at mPos. Both dialogs are built on first use and reused.
 */
package com.daltetix.chadaoforandroid.ui.mine.staff;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.AcrossMonthResultBean;
import com.daltetix.chadaoforandroid.dialog.DatePickDialog;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.model.mine.staff.AcrossMonthModel;
import com.daltetix.chadaoforandroid.presenter.mine.staff.AcrossMonthPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.webview.HelpWebActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.firm.IAcrossMonthView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.List;

public class AcrossMonthActivity extends BaseAdapterActivity<AcrossMonthResultBean,
    AcrossMonthPresenter, AcrossMonthActivity.AcrossMonthAdapter>
    implements IAcrossMonthView {
    
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNewAcrossMonth)
    SuperButton  tvNewAcrossMonth;
    
    private IOSDialog        iosDialog;
    private DatePickDialog   datePickDialog;
    private AcrossMonthResultBean bean;
    /**
     * -1 means no row has been chosen yet. A delete-icon tap sets it, and onDelMonthSuccess reads
     * it to remove the row.
     */
    private int mPos = -1;
    
    @Override
    protected AcrossMonthAdapter initAdapter(List<AcrossMonthResultBean> datas) {
        AcrossMonthAdapter adapter = new AcrossMonthAdapter(datas, recyclerView);
        // Only the delete icon is registered for child clicks, so the listener below runs only for
        // that icon.
        adapter.addChildClickViewIds(R.id.ivAdapterAcrossDelete);
        adapter.setOnItemChildClickListener((adapter1, view, position) ->
            clickChildItem((AcrossMonthResultBean) adapter1.getItem(position), position));
        return adapter;
    }
    
    private void clickChildItem(AcrossMonthResultBean item, int position) {
        // The dialog is built once. Its confirm listener reads these fields when it is pressed, so
        // it always acts on the row tapped last rather than the first one.
        mPos = position;
        bean = item;
        showDelDialog();
    }
    
    private void showDelDialog() {
        // The title and text never change, so one dialog instance serves every row.
        if (iosDialog == null) {
            iosDialog = new IOSDialog(this)
                .builder()
                .setTitle("确定删除")
                .setMsg("删除后，店铺设置的业绩目标将被删除")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定",new ClickUtils.OnDebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View v) {
                        // bean is read at press time, so this is the merge_id of the row most
                        // recently tapped.
                        presenter.sendNetDeleteMonth(getNetTag(),
                            bean.merge_id);
                    }
                })
                .setCancelable(false);
        }
        
        iosDialog.show();
        
    }
    
    @Override
    public void onDelMonthSuccess(String response) {
        XToastUtils.success("删除成功！");
        // The row is removed from the adapter directly, without fetching the list again.
        if (mPos != -1 && getAdapter() != null) getAdapter().remove(mPos);
    }
    
    @Override
    protected void initView() {
    
    }
    
    @Override
    protected void initData() {
        // The list loads only here and after a successful add.
        sendNet();
    }
    
    private void sendNet() {
        presenter.sendNetMergeList(getNetTag());
    }
    
    @Override
    public void onAcrossMonthInfoSuccess(List<AcrossMonthResultBean> datas) {
        parseAdapter(datas, recyclerView);
    }
    
    @Override
    protected void innerClickListener() {
        tvNewAcrossMonth.setOnClickListener(this);
    }
    
    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvNewAcrossMonth:
                showDataPickDialog();
                break;
            default:
        }
    }
    
    @Override
    protected void clickIvRight() {
        HelpWebActivity.startAction(getContext(), 83);
    }
    
    private void showDataPickDialog() {
        // The listener is set once. Each pick sends both the begin and end dates to the presenter.
        if (datePickDialog == null) {
            datePickDialog = new DatePickDialog(this);
            datePickDialog.setOnChoosePickViewListener((dateBegin, dateEnd) ->
                presenter.sendNetAddAcrossMonth(getNetTag(), dateBegin, dateEnd));
        }
        datePickDialog.show();
    }
    
    @Override
    public void onSaveAcrossSuccess(String response) {
        XToastUtils.success("添加成功！");
        // The new range is not inserted locally. The list is fetched again in full.
        sendNet();
    }
    
    @Override
    public Object layoutContain() {
        return R.layout.activity_across_month;
    }
    
    @Override
    public AcrossMonthPresenter initPresenter() {
        return new AcrossMonthPresenter(getContext(), this, new AcrossMonthModel());
    }
    
    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, AcrossMonthActivity.class), null);
    }
    
    public static final class AcrossMonthAdapter extends BaseTeaAdapter<AcrossMonthResultBean> {
        
        public AcrossMonthAdapter(List<AcrossMonthResultBean> data, RecyclerView rv) {
            super(R.layout.item_across_month, data, rv, false);
        }
        
        @Override
        protected void initLoadModule(boolean isAdd) {
            setLoadModule(isAdd,false,false);
        }
        
        @Override
        protected void convert(BaseViewHolder helper, AcrossMonthResultBean item) {
            helper.setText(R.id.tvAdapterAcrossStartTime,item.time1)
            .setText(R.id.tvAdapterAcrossEndTime,item.time2)
            .setVisible(R.id.ivAdapterAcrossDelete,
                TextUtils.equals("1", item.is_delete));
            // The number counts down from the top. With 12 rows, position 0 shows 12 and position
            // 5 shows 7, which is padded to "07" because it is below 10.
            if (getItemCount() - helper.getAdapterPosition() < 10) {
                helper.setText(R.id.tvAdapterAcrossPosition, String.format("0"+"%s" , getItemCount() - helper.getAdapterPosition()));
            } else {
                helper.setText(R.id.tvAdapterAcrossPosition, String.valueOf(getItemCount() - helper.getAdapterPosition()));
            }
            // The badge colour cycles on that number mod 3. For example, 12 takes the first
            // colour, 7 the second and 11 the third.
            if ((getItemCount() - helper.getAdapterPosition()) % 3 == 0) {
                helper.setBackgroundColor(R.id.tvAdapterAcrossPosition, Color.parseColor("#e93f40"));
            } else if ((getItemCount() - helper.getAdapterPosition()) % 3 == 1) {
                helper.setBackgroundColor(R.id.tvAdapterAcrossPosition, Color.parseColor("#73be63"));
            } else {
                helper.setBackgroundColor(R.id.tvAdapterAcrossPosition, Color.parseColor("#e8ae5c"));
            }
        }
    }
    
    @Override
    protected int getActTitle() {
        return R.string.str_across_month_title;
    }
    
    @Override
    protected int getRightImSource() {
        return R.drawable.mark_icon;
    }
}
