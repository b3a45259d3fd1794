/*
 * Collects a new staff member's details and submits them through the presenter. The flag extra
 * selects the store side (0), where the shop id comes from local storage and the shop picker is
 * hidden, or the head office side (1), where a shop must be picked from a list the presenter
 * fetches on demand. Clicks arrive in initClick, which sets the shared tag field before opening a
 * picker, so the shared date picker and action-sheet listener know which text view to fill. Saving
 * checks the shop and the required name, phone and job, then sends every field; success returns
 * RESULT_OK and finishes.
 */
package com.daltetix.chadaoforandroid.ui.staff;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.model.staff.StaffAddModel;
import com.daltetix.chadaoforandroid.presenter.staff.StaffAddPresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.staff.IStaffAddView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新增员工
 */
public class StaffAddActivity extends BaseCreatorDialogActivity<StaffAddPresenter> implements IStaffAddView {

    @BindView(R.id.etAddStaffName)
    AppCompatEditText etAddStaffName;
    @BindView(R.id.etAddStaffPhone)
    AppCompatEditText etAddStaffPhone;
    @BindView(R.id.etAddStaffJob)
    AppCompatEditText etAddStaffJob;
    @BindView(R.id.tvAddStaffTime)
    TextView tvAddStaffTime;
    @BindView(R.id.tvAddStaffGrander)
    MaterialSpinner tvAddStaffGrander;
    @BindView(R.id.tvAddStaffBir)
    TextView tvAddStaffBir;
    @BindView(R.id.etAddStaffAddress)
    AppCompatEditText etAddStaffAddress;
    @BindView(R.id.tvConfirmSaveStaff)
    SuperButton tvConfirmSaveStaff;
    @BindView(R.id.llStaffOpenClose)
    LinearLayout llStaffOpenClose;
    @BindView(R.id.ivOpenCloseStaffPic)
    AppCompatImageView ivOpenCloseStaffPic;
    @BindView(R.id.tvEditStaffOpenClose)
    TextView tvEditStaffOpenClose;
    @BindView(R.id.llStaffExtraInfo)
    LinearLayoutCompat llStaffExtraInfo;
    @BindView(R.id.tvChooseStaffShop)
    TextView tvChooseStaffShop;
    @BindView(R.id.etAddStaffNation)
    AppCompatEditText etAddStaffNation;
    @BindView(R.id.etAddStaffHeight)
    AppCompatEditText etAddStaffHeight;
    @BindView(R.id.etAddStaffIDCard)
    AppCompatEditText etAddStaffIDCard;
    @BindView(R.id.etAddStaffIDCardAddress)
    AppCompatEditText etAddStaffIDCardAddress;
    @BindView(R.id.tvAddStaffIDCardPeriod)
    TextView tvAddStaffIDCardPeriod;
    @BindView(R.id.etAddStaffALIAccount)
    AppCompatEditText etAddStaffALIAccount;
    @BindView(R.id.etAddStaffBankNumber)
    AppCompatEditText etAddStaffBankNumber;
    @BindView(R.id.etAddStaffBankName)
    AppCompatEditText etAddStaffBankName;
    @BindView(R.id.etAddStaffWX)
    AppCompatEditText etAddStaffWX;
    @BindView(R.id.etAddStaffQQ)
    AppCompatEditText etAddStaffQQ;
    @BindView(R.id.tvAddStaffMarryState)
    TextView tvAddStaffMarryState;
    @BindView(R.id.tvAddStaffPolityState)
    TextView tvAddStaffPolityState;
    @BindView(R.id.etAddStaffUrgentName)
    AppCompatEditText etAddStaffUrgentName;
    @BindView(R.id.etAddStaffUrgentPhone)
    AppCompatEditText etAddStaffUrgentPhone;
    @BindView(R.id.tvAddStaffQualifications)
    TextView tvAddStaffQualifications;
    @BindView(R.id.etAddStaffCollege)
    AppCompatEditText etAddStaffCollege;
    @BindView(R.id.tvAddStaffQualificationsTime)
    TextView tvAddStaffQualificationsTime;
    @BindView(R.id.etAddStaffCollegeMajor)
    AppCompatEditText etAddStaffCollegeMajor;
    @BindView(R.id.etAddStaffInfo)
    AppCompatEditText etAddStaffInfo;

    /**
     * Read once when the activity object is created; each action sheet shows one of these arrays
     * and writes back the entry at the tapped position.
     */
    private String[] marryArray = Utils.getStringArray(R.array.marry_state);
    private String[] polityArray = Utils.getStringArray(R.array.polity_state);
    private String[] qualificationsArray = Utils.getStringArray(R.array.qualifications_state);
    /**
     * Null until onStoresSuccess stores the presenter's reply; a null or empty list makes the shop
     * tap fetch again.
     */
    private List<StoreAllBean> storeList;
    private StoreListDialog storeDialog;
    private ActionSheetDialog actionSelfSheetDialog;
    private ActionSheetDialog actionPolitySheetDialog;
    private ActionSheetDialog actionQualificationsSheetDialog;
    /**
     * Shop the new staff member belongs to: the stored shop on the store side, or empty on the
     * head office side until a shop is picked in showStoreDialog.
     */
    private String mShopId;
    TimePickerHelper pvTime;
    /**
     * 0 for the store side, 1 for head office, read from the intent in parseIntent.
     */
    private int mFlag;

    @Override
    protected int getActTitle() {
        return R.string.str_staff_add_title;
    }

    /**
     * Starts the form for a result; pass flag 0 for the store side or 1 for head office.
     */
    public static void startActionForResult(AppCompatActivity context, int flag, int requestCode) {
        Intent intent = new Intent(context, StaffAddActivity.class);
        intent.putExtra("flag", flag);
        ActivityCompat.startActivityForResult(context, intent, requestCode, null);
    }

    @Override
    protected void initView() {
        // Hides the toolbar's right action but keeps its space; this form saves through its own
        // button.
        setTvRightVisible(View.INVISIBLE);
        tvConfirmSaveStaff.setText(R.string.save_pwd);
        // Starts the gender spinner with empty text.
        tvAddStaffGrander.setText("");
    }

    @Override
    protected void initData() {
        parseIntent();
    }

    private void parseIntent() {
        // A missing extra defaults to 0, the store side.
        mFlag = getIntent().getIntExtra("flag", 0);
        //0：门店端  1：总端
        mShopId = mFlag == 0 ? MmkvUtil.getShopId() : "";
        // The shop picker appears only on the head office side, where saveStaffInfo requires a
        // shop.
        tvChooseStaffShop.setVisibility(mFlag == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void innerClickListener() {
        tvConfirmSaveStaff.setOnClickListener(this);
        tvAddStaffTime.setOnClickListener(this);
        tvAddStaffBir.setOnClickListener(this);
        tvChooseStaffShop.setOnClickListener(this);
        llStaffOpenClose.setOnClickListener(this);
        tvAddStaffIDCardPeriod.setOnClickListener(this);
        tvAddStaffMarryState.setOnClickListener(this);
        tvAddStaffPolityState.setOnClickListener(this);
        tvAddStaffQualifications.setOnClickListener(this);
        tvAddStaffQualificationsTime.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddStaffTime:
                // The tag must be set before the picker opens, because the shared picker's
                // callback reads it when a date is confirmed.
                tag = 0;
                showChoiceTimeWheel();
                break;
            case R.id.tvAddStaffQualificationsTime:
                tag = 3;
                showChoiceTimeWheel();
                break;
            case R.id.tvAddStaffMarryState:
                tag = 4;
                showMarryStateBottomDialog();
                break;
            case R.id.tvAddStaffPolityState:
                tag = 5;
                actionPolitySheetDialog();
                break;
            case R.id.tvAddStaffQualifications:
                tag = 6;
                actionQualificationsSheetDialog();
                break;
            case R.id.tvAddStaffBir:
                showBirDialog();
                break;
            case R.id.tvConfirmSaveStaff:
                saveStaffInfo();
                break;
            case R.id.tvChooseStaffShop:
                // The first tap fetches the store list with the current mShopId, which is still
                // empty on the head office side. onStoresSuccess then opens the dialog, and later
                // taps reuse the cached list.
                if (storeList == null || storeList.size() == 0) {
                    presenter.sendNetStores(getNetTag(), mShopId);
                } else {
                    showStoreDialog();
                }
                break;
            case R.id.llStaffOpenClose:
                openOrClose();
                break;
            case R.id.tvAddStaffIDCardPeriod:
                showChooseTimeLast();
                break;
            default:
                break;
        }
    }

    /**
     * 婚姻状况
     */
    private void showMarryStateBottomDialog() {
        // Each sheet is built once and reused, so its listener keeps the array it was built with.
        if (actionSelfSheetDialog == null) {
            actionSelfSheetDialog = new ActionSheetDialog(getContext(), marryArray, null);
            initActionSheetDialog(actionSelfSheetDialog, marryArray);
        }
        actionSelfSheetDialog.show();
    }

    /**
     * 政治面貌
     */
    private void actionPolitySheetDialog() {
        if (actionPolitySheetDialog == null) {
            actionPolitySheetDialog = new ActionSheetDialog(getContext(), polityArray, null);
            initActionSheetDialog(actionPolitySheetDialog, polityArray);
        }
        actionPolitySheetDialog.show();
    }

    /**
     * 学历
     */
    private void actionQualificationsSheetDialog() {
        if (actionQualificationsSheetDialog == null) {
            actionQualificationsSheetDialog = new ActionSheetDialog(getContext(), qualificationsArray, null);
            initActionSheetDialog(actionQualificationsSheetDialog, qualificationsArray);
        }
        actionQualificationsSheetDialog.show();
    }

    /**
     * Shared setup for all three sheets. The item listener dismisses the sheet and picks the
     * target text view from tag, not from the dialog, so tag must be 4, 5 or 6 when a sheet is
     * shown. For example, tapping the polity field sets tag to 5, and choosing position 2 writes
     * polityArray[2] into tvAddStaffPolityState.
     */
    private void initActionSheetDialog(ActionSheetDialog dialog, String[] strings) {
        dialog.isTitleShow(false);
        // Taps outside the sheet do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.itemTextSize(13f);
        dialog.cancelTextSize(14f);
        dialog.itemTextColor(Utils.getColor(R.color.skyBlue));
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            switch (tag) {
                case 4:
                    tvAddStaffMarryState.setText(strings[position]);
                    break;
                case 5:
                    tvAddStaffPolityState.setText(strings[position]);
                    break;
                case 6:
                    tvAddStaffQualifications.setText(strings[position]);
                    break;
            }
        });
    }

    private void saveStaffInfo() {
        // Head office entries need a shop picked from the store dialog; store side entries already
        // carry the stored shop id.
        if (mFlag == 1) {
            if (StringUtils.isEmpty(mShopId)) {
                XToastUtils.error("请选择所属店铺！");
                return;
            }
        }
        String name = Utils.getData(etAddStaffName);
        String phone = Utils.getData(etAddStaffPhone);
        String job = Utils.getData(etAddStaffJob);
        // Checks run in the order name, phone, job and stop at the first empty one, so only that
        // error is shown.
        if (StringUtils.isEmpty(name)) {
            XToastUtils.error("姓名为必填项！");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            XToastUtils.error("电话为必填项！");
            return;
        }
        if (StringUtils.isEmpty(job)) {
            XToastUtils.error("职位为必填项！");
            return;
        }
        // Unlike the other fields, the hire date is read straight from the text view and trimmed
        // instead of going through Utils.getData.
        String jobTime = tvAddStaffTime.getText().toString().trim();
        // Every field from here on is optional and is passed on without any check.
        String sex = Utils.getData(tvAddStaffGrander);
        String birth = Utils.getData(tvAddStaffBir);
        String adr = Utils.getData(etAddStaffAddress);
        String nation = Utils.getData(etAddStaffNation);
        String height = Utils.getData(etAddStaffHeight);
        String wxB = Utils.getData(etAddStaffWX);
        String qq = Utils.getData(etAddStaffQQ);
        String zfb = Utils.getData(etAddStaffALIAccount);
        String bankNum = Utils.getData(etAddStaffBankNumber);
        String bankName = Utils.getData(etAddStaffBankName);
        String idCard = Utils.getData(etAddStaffIDCard);
        String idCardAdr = Utils.getData(etAddStaffIDCardAddress);
        String idCardPeriod = Utils.getData(tvAddStaffIDCardPeriod);

        String marryState = Utils.getData(tvAddStaffMarryState);
        String polityState = Utils.getData(tvAddStaffPolityState);
        String urgentName = Utils.getData(etAddStaffUrgentName);
        String urgentPhone = Utils.getData(etAddStaffUrgentPhone);

        //学历
        String qualifications = Utils.getData(tvAddStaffQualifications);
        String college = Utils.getData(etAddStaffCollege);
        String collegeTime = Utils.getData(tvAddStaffQualificationsTime);
        String collegeMajor = Utils.getData(etAddStaffCollegeMajor);

        String tip = Utils.getData(etAddStaffInfo);
        // The presenter takes these values by position, so this argument order must match its
        // parameter list, with mShopId first.
        presenter.sendNetSaveStaff(getNetTag(), mShopId, name, phone, job, jobTime, sex, birth, adr, nation, height
                , wxB, qq, zfb, bankNum, bankName, idCard, idCardAdr, idCardPeriod, marryState, polityState, urgentName, urgentPhone
                , qualifications, college, collegeTime, collegeMajor, tip);
    }

    /**
     * 选择证件有效期
     */
    TimePickerHelper longLongTime;

    /**
     * Builds the ID card validity picker on first use and reuses it, so its range is fixed at the
     * first opening; a confirmed date is written to tvAddStaffIDCardPeriod in the YEAR_MONTH_DAY
     * format.
     */
    private void showChooseTimeLast() {
        //时间选择器
        if (longLongTime == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // The range runs from five years before the current year to twenty years after it: for
            // current year Y, the start year is Y-5 and the end year Y+20.
            startDate.set(selectedDate.get(Calendar.YEAR) - 5, 1, 1);
            endDate.set(selectedDate.get(Calendar.YEAR) + 20, selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));
            longLongTime = new TimePickerHelper(getContext(), (date, v) -> tvAddStaffIDCardPeriod.setText(TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY)))//选中事件回调
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#38ADFF"))//取消按钮文字颜色
                    .setBgColor(0xffeeeeee, 0xffffffff)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel()
                    .build();
        }
        longLongTime.show();
    }


    /**
     * Birthday picker, built once; its range ends at the moment it is first opened, so a later day
     * cannot be chosen while this activity lives.
     */
    private void showBirDialog() {
        //时间选择器
        if (pvTime == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // The earliest selectable birth year is 1949.
            startDate.set(1949, 1, 1);
            endDate.setTime(new Date());
            pvTime = new TimePickerHelper(getContext(), (date, v) -> tvAddStaffBir.setText(TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY)))//选中事件回调
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#38ADFF"))//取消按钮文字颜色
                    .setBgColor(0xffeeeeee, 0xffffffff)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel()
                    .build();
        }
        pvTime.show();

    }

    /**
     * 底部时间弹窗
     */
    TimePickerHelper longTime;
    /**
     * 0：入职时间 3：学历时间 4：婚姻状况 5：政治面貌 6：学历
     */
    private int tag;

    /**
     * One picker serves both the hire date (tag 0) and the qualification date (tag 3). The
     * callback reads tag when a date is confirmed, not when the picker was built, so one instance
     * can fill either field.
     */
    private void showChoiceTimeWheel() {
        //时间选择器
        if (longTime == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // The range runs from the year 2000 to five years past the current year, fixed when
            // the picker is first built.
            startDate.set(2000, 1, 1);
            endDate.set(selectedDate.get(Calendar.YEAR) + 5, selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));
            longTime = new TimePickerHelper(getContext(), (date, v) -> {
                // Any tag other than 0 writes the qualification date, and only tags 0 and 3 open
                // this picker. Example: tapping tvAddStaffQualificationsTime sets tag 3, so the
                // confirmed date lands in tvAddStaffQualificationsTime.
                if (tag == 0) {
                    tvAddStaffTime.setText(TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY));
                } else {
                    tvAddStaffQualificationsTime.setText(TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY));
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xffeeeeee, 0xffffffff)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel()
                    .build();
        }
        longTime.show();

    }

    /**
     * Built once with the list held at that time. Picking a shop stores its shop_id in mShopId,
     * which satisfies the head office check in saveStaffInfo, and shows the shop's name.
     */
    private void showStoreDialog() {
        if (storeDialog == null) {
            storeDialog = new StoreListDialog(getContext(), storeList, -1);
            storeDialog.setListener(bean -> {
                mShopId = bean.shop_id;
                Utils.setData(tvChooseStaffShop, bean.shop_name);
            });
        }
        storeDialog.show();
    }

    private void openOrClose() {
        // Toggles the optional detail section and swaps the icon and label to match its new state.
        if (llStaffExtraInfo.getVisibility() == View.VISIBLE) {
            llStaffExtraInfo.setVisibility(View.GONE);
            ivOpenCloseStaffPic.setBackgroundResource(R.drawable.open);
            tvEditStaffOpenClose.setText("更多");
        } else {
            llStaffExtraInfo.setVisibility(View.VISIBLE);
            ivOpenCloseStaffPic.setBackgroundResource(R.drawable.pack_up);
            tvEditStaffOpenClose.setText("收起");
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_staff_state;
    }

    @Override
    public StaffAddPresenter initPresenter() {
        return new StaffAddPresenter(getContext(), this, new StaffAddModel());
    }

    /**
     * RESULT_OK before finish lets the activity that started this screen through
     * startActionForResult know a staff member was added.
     */
    @Override
    public void onAddStaffSuccess(String result) {
        XToastUtils.success(R.string.str_add_staff_suc);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A null list opens nothing and leaves storeList null, so the next shop tap fetches again; a
     * non-null list, even an empty one, opens the dialog.
     */
    @Override
    public void onStoresSuccess(List<StoreAllBean> list) {
        storeList = list;
        if (storeList != null) {
            showStoreDialog();
        }
    }
}
