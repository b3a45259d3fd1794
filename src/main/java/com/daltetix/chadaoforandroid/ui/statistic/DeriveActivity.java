/*
 * Collects export settings for a spreadsheet report, asks DerivePresenter to download it, and then
 * hands the saved file to ExcelSucActivity. The launch extras read in parseIntent shape the
 * screen: flag decides which rows show and which picker columns appear, and type decides the date
 * format and the file name prefix. The start and end labels share one TimePickerHelper, and the
 * tag field records which label opened it so clickTimeResult can route the picked date. The store
 * list is fetched once through the presenter and cached. confirmDerive checks the times and the
 * store before requesting the download.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreChoiceLotDialog;
import com.daltetix.chadaoforandroid.model.statistic.DeriveModel;
import com.daltetix.chadaoforandroid.presenter.statistic.DerivePresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.statistic.IDeriveView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 描述：导出报表界面
 */
public class DeriveActivity extends BaseCreatorDialogActivity<DerivePresenter> implements IDeriveView {
    @BindView(R.id.tvDeriveChooseStore)
    TextView tvDeriveChooseStore;
    @BindView(R.id.llDeriveStore)
    LinearLayout llDeriveStore;
    @BindView(R.id.tvDeriveBillDetail)
    MaterialSpinner tvDeriveBillDetail;
    @BindView(R.id.llDeriveBillDetail)
    LinearLayout llDeriveBillDetail;
    @BindView(R.id.tvDeriveStartTime)
    TextView tvDeriveStartTime;
    @BindView(R.id.tvDeriveEndTime)
    TextView tvDeriveEndTime;
    @BindView(R.id.llDeriveEndTime)
    LinearLayout llDeriveEndTime;
    @BindView(R.id.tvConfirmDerive)
    SuperButton tvConfirmDerive;

    /**
     * Read from the "flag" extra. 3 picks the other title and shows the bill-type spinner instead
     * of the store row, and 1 hides the end-time row; 0, 2, 3 and 4 need both times at confirm.
     */
    private int flag;
    /**
     * Compared as a string in clickTimeResult and confirmDerive. The spinner can replace it with
     * "9", "9.1" or "9.2" after launch.
     */
    private String type; //报表类型
    /**
     * Read from the "extra" extra and passed unchanged to sendNetDownloadExcel.
     */
    private String shoperId;
    /**
     * Both times start empty, so confirmDerive can spot an unpicked time with StringUtils.isEmpty.
     * Their text follows the format clickTimeResult picks for each type.
     */
    private String startTime = "";
    private String endTime = "";
    TimePickerHelper pickViewDeploy;
    /**
     * 0 routes a picked date to the start time and 1 to the end time. initClick sets it just
     * before showing the picker.
     */
    private int tag = 0;//用来判断时间选择器
    /**
     * Stays empty until a date is picked, or until the type "10" defaults name it.
     */
    private String excelFileName = "";
    /**
     * Holds the text the store dialog listener returns. While it is empty, confirmDerive blocks
     * the export for every type outside the three "9" variants.
     */
    private String chooseIdAndName = "";
    private StoreChoiceLotDialog storeChoiceLotDialog;
    /**
     * Cached store list; when it is null or empty, choiceStore fetches it again through the
     * presenter.
     */
    private List<StoreAllBean> stores;

    @Override
    protected void initView() {

    }

    @Override
    protected int getActTitle() {
        // Relies on flag having been read by parseIntent, which runs from initPresenter.
        return flag == 3 ? R.string.str_export_perform_title : R.string.str_export_extra_title;
    }

    /**
     * The extra keys match the ones startAction writes. A missing "flag" falls back to 0, and
     * missing strings stay null.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        flag = intent.getIntExtra("flag", 0);
        type = intent.getStringExtra("type");
        shoperId = intent.getStringExtra("extra");
    }

    @Override
    protected void initData() {
        initPageState();
    }

    private void initPageState() {
        // Each flag sets the picker columns as year, month, day, hour, minute, second toggles: 0
        // shows year through minute, 1 and 2 show year and month, and 3 and 4 show year, month and
        // day.
        switch (flag) {
            case 0:
                initPickViewDeploy(new boolean[]{true, true, true, true, true, false});
                break;
            case 1:
                llDeriveEndTime.setVisibility(View.GONE);
                initPickViewDeploy(new boolean[]{true, true, false, false, false, false});
                break;
            case 2:
                initPickViewDeploy(new boolean[]{true, true, false, false, false, false});
                break;
            case 3:
                llDeriveStore.setVisibility(View.GONE);
                llDeriveBillDetail.setVisibility(View.VISIBLE);
                initPickViewDeploy(new boolean[]{true, true, true, false, false, false});
                break;
            case 4:
                initPickViewDeploy(new boolean[]{true, true, true, false, false, false});
                break;
        }
        // Type "10" opens with a ready range: the end is now, in the no-second format, and the
        // start is TimeUtil.getLastMonth of that end. Both time checks in confirmDerive can
        // therefore pass without opening the picker.
        if (StringUtils.equals("10", type)) {
            endTime = TimeUtil.date2String(new Date(), TimeUtil.DEFAULT_FORMAT_NO_SECOND);
            startTime = TimeUtil.getLastMonth(endTime, TimeUtil.DEFAULT_FORMAT_NO_SECOND);
            tvDeriveEndTime.setText(endTime);
            tvDeriveStartTime.setText(startTime);
            excelFileName = "利润统计" + TimeUtil.getNowTime(TimeUtil.DEFAULT_FORMAT_CHINA) + ".xls";
        }
    }

    private void initPickViewDeploy(boolean[] type) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 here is February and the earliest pickable
        // date is February 1, five years before the current year.
        startDate.set(selectedDate.get(Calendar.YEAR) - 5, 1, 1);
        // The latest date is twenty years ahead, on the same day of the month and one month index
        // past the current one. For example, month index 5 and day 15 give month index 6, day 15.
        endDate.set(selectedDate.get(Calendar.YEAR) + 20, selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));
        // Every confirmed pick goes to clickTimeResult; the middle title text is left empty.
        pickViewDeploy = new TimePickerHelper(getContext(), (date, v) -> clickTimeResult(date))
            //年月日时分秒的显示与否
            .setType(type)
            .setText("取消", "", "确认")
            .setContentTextSize(16)
            .setOutSideCancelable(false)
            .setSubmitColor(Color.parseColor("#38ADFF"))
            .setCancelColor(Color.parseColor("#38ADFF"))
            .setBgColor(0xffeeeeee, 0xffffffff)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)//起始终止年月日设定
            .setLabel()
            .build();
    }

    /**
     * Formats the picked date by report type and rebuilds excelFileName from a type prefix plus
     * the current time, so the name reflects the moment of the last pick, not the picked date. A
     * type not listed leaves both times and the name untouched.
     */
    private void clickTimeResult(Date date) {
        switch (type) {
            case "1":
                setTime(TimeUtil.date2String(date, TimeUtil.DEFAULT_FORMAT_NO_SECOND));
                excelFileName = "营收对账" + TimeUtil.getNowTime(TimeUtil.DEFAULT_FORMAT_CHINA) + ".xls";
                break;
            case "2":
                setTime(TimeUtil.date2String(date, TimeUtil.DEFAULT_FORMAT_NO_SECOND));
                excelFileName = "店铺流水" + TimeUtil.getNowTime(TimeUtil.DEFAULT_FORMAT_CHINA) + ".xls";
                break;
            case "3":
                setTime(TimeUtil.date2String(date, TimeUtil.DEFAULT_FORMAT_NO_SECOND));
                excelFileName = "商品分析" + TimeUtil.getNowTime(TimeUtil.DEFAULT_FORMAT_CHINA) + ".xls";
                break;
            case "4":
                setTime(TimeUtil.date2String(date, TimeUtil.YEAR_MONTH));
                excelFileName = "订货统计" + TimeUtil.getNowTime(TimeUtil.DEFAULT_FORMAT_CHINA) + ".xls";
                break;
            case "5":
                setTime(TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY));
                excelFileName = "会员统计" + TimeUtil.getNowTime(TimeUtil.DEFAULT_FORMAT_CHINA) + ".xls";
                break;
            case "6":
                // YEAR_MONTH text goes straight to startTime and bypasses tag, so a pick opened
                // from the end label still changes the start time. Type "7" works the same way.
                startTime = TimeUtil.date2String(date, TimeUtil.YEAR_MONTH);
                tvDeriveStartTime.setText(startTime);
                excelFileName = "员工统计" + TimeUtil.getNowTime(TimeUtil.DEFAULT_FORMAT_CHINA) + ".xls";
                break;
            case "7":
                startTime = TimeUtil.date2String(date, TimeUtil.YEAR_MONTH);
                tvDeriveStartTime.setText(startTime);
                excelFileName = "店铺对比" + TimeUtil.getNowTime(TimeUtil.DEFAULT_FORMAT_CHINA) + ".xls";
                break;
            // All three bill variants share one file prefix; only the type string sent to the
            // presenter differs.
            case "9":
            case "9.1":
            case "9.2":
                setTime(TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY));
                excelFileName = "会员账单" + TimeUtil.getNowTime(TimeUtil.DEFAULT_FORMAT_CHINA) + ".xls";
                break;
            case "10":
                setTime(TimeUtil.date2String(date, TimeUtil.DEFAULT_FORMAT_NO_SECOND));
                excelFileName = "利润统计" + TimeUtil.getNowTime(TimeUtil.DEFAULT_FORMAT_CHINA) + ".xls";
                break;
            case "11":
                setTime(TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY));
                excelFileName = "欠账统计" + TimeUtil.getNowTime(TimeUtil.DEFAULT_FORMAT_CHINA) + ".xls";
                break;
        }
    }

    /**
     * Routes a formatted time by tag: 0 fills the start field and label, and any other value fills
     * the end.
     */
    private void setTime(String time) {
        if (tag == 0) {
            startTime = time;
            tvDeriveStartTime.setText(time);
        } else {
            endTime = time;
            tvDeriveEndTime.setText(time);
        }
    }

    @Override
    protected void innerClickListener() {
        // The activity itself handles these clicks, and initClick dispatches on the view id.
        tvDeriveChooseStore.setOnClickListener(this);
        tvDeriveStartTime.setOnClickListener(this);
        tvDeriveEndTime.setOnClickListener(this);
        tvConfirmDerive.setOnClickListener(this);
        // Maps the spinner's displayed text to a bill type. Text outside the three entries keeps
        // the previous type but is still shown on the spinner.
        tvDeriveBillDetail.setOnItemSelectedListener((view, position, id, item) -> {
            switch (item.toString()) {
                case "会员账单":
                    type = "9";
                    break;
                case "仅充值账单":
                    type = "9.1";
                    break;
                case "仅消费账单":
                    type = "9.2";
                    break;
            }
            tvDeriveBillDetail.setText(item.toString());
        });
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvDeriveChooseStore:
                choiceStore();
                break;
            case R.id.tvDeriveStartTime:
                // tag must be set before show, because clickTimeResult reads it when the pick
                // returns.
                tag = 0;
                pickViewDeploy.show();
                break;
            case R.id.tvDeriveEndTime:
                tag = 1;
                pickViewDeploy.show();
                break;
            case R.id.tvConfirmDerive:
                confirmDerive();
                break;
        }
    }

    /**
     * The first tap requests stores over the network and shows the list from onStoresSuccess;
     * later taps reuse the cached list.
     */
    private void choiceStore() {
        if (stores == null || stores.size() == 0) {
            presenter.sendNetStores(getNetTag());
        } else {
            showStoreList();
        }
    }

    @Override
    public void onStoresSuccess(List<StoreAllBean> storeBeans) {
        this.stores = storeBeans;
        showStoreList();
    }

    /**
     * The dialog is built once, with the list present at that moment, so a later list does not
     * reach a dialog that already exists. Its listener shows the returned text on the store label
     * and keeps the ids in chooseIdAndName.
     */
    private void showStoreList() {
        if (storeChoiceLotDialog == null) {
            storeChoiceLotDialog = new StoreChoiceLotDialog(getContext(), stores);
            storeChoiceLotDialog.setListener((text, ids) -> {
                tvDeriveChooseStore.setText(text);
                chooseIdAndName = ids;
            });
        }
        storeChoiceLotDialog.show();
    }

    /**
     * Checks the time first, then the store, and stops at the first failure with an error toast.
     * The download is requested only when both pass.
     */
    private void confirmDerive() {
        //使用一个时间的情况不用判断结束时间。
        if (flag == 0 || flag == 2 || flag == 3 || flag == 4) {
            if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime)) {
                XToastUtils.error("请选择时间");
                return;
            }
            // A true result from TimeUtil.compareDate counts as the start being later than the end
            // and blocks the export.
            boolean compareDate = TimeUtil.compareDate(startTime, endTime);
            if (compareDate) {
                XToastUtils.error("开始时间不能大于结束时间！");
                return;
            }
        } else {
            if (StringUtils.isEmpty(startTime)) {
                XToastUtils.error("请选择时间");
                return;
            }
            // Single-time flags send the same value as both start and end, so the request always
            // carries an end time.
            endTime = startTime;
        }
        // The three bill types skip the store check and may be sent with an empty chooseIdAndName.
        if (!StringUtils.equals(type, "9") && !StringUtils.equals(type, "9.1") && !StringUtils.equals(type, "9.2")) {
            if (StringUtils.isEmpty(chooseIdAndName)) {
                XToastUtils.error("请选择店铺！");
                return;
            }
        }
        presenter.sendNetDownloadExcel(getNetTag(), chooseIdAndName, shoperId, startTime, endTime, type, excelFileName);
    }

    @Override
    public void onFileSuccess(File file) {
        XToastUtils.success(R.string.str_download_suc);
        // Passes the absolute path under the "extra" key, then finishes so back navigation skips
        // this form.
        ExcelSucActivity.startAction(getContext(), file.getAbsolutePath());
        finish();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_derive;
    }

    @Override
    public DerivePresenter initPresenter() {
        // The intent fields are read here, before the presenter is built; initPageState and
        // getActTitle depend on them.
        this.parseIntent();
        return new DerivePresenter(getContext(), this, new DeriveModel());
    }

    /**
     * flag selects the screen layout and type the report, and id is passed through as shoperId.
     */
    public static void startAction(Context context, int flag, String type, String id) {
        ActivityCompat.startActivity(context, new Intent(context, DeriveActivity.class)
            .putExtra("flag", flag)
            .putExtra("type", type)
            .putExtra("extra", id), null);
    }
}
