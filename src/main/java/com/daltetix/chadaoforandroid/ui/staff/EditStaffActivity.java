/*
 * Edits one existing staff member of a shop, or deletes them. On start it reads the shop and staff
 * ids from the launching intent, asks the presenter for the staff record, and copies its fields
 * into the form. Saving (the right title action) and deleting (the bottom button) both go back
 * through the presenter. Each success callback returns RESULT_OK to the caller and closes the
 * screen. The shared `tag` field tells the reused date picker and action-sheet callbacks which
 * text view to fill, so every click handler sets it before opening one of them.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.model.staff.EditStaffModel;
import com.daltetix.chadaoforandroid.presenter.staff.EditStaffPresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.staff.IEditStaffView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Form screen bound by ButterKnife to the staff layout; it acts as the view side of its presenter,
 * which calls back through the IEditStaffView methods below.
 */
public class EditStaffActivity extends BaseCreatorDialogActivity<EditStaffPresenter> implements IEditStaffView {
    @BindView(R.id.ivOpenCloseStaffPic)
    AppCompatImageView ivOpenCloseStaffPic;
    @BindView(R.id.tvEditStaffOpenClose)
    TextView tvEditStaffOpenClose;
    @BindView(R.id.llStaffOpenClose)
    LinearLayout llStaffOpenClose;
    @BindView(R.id.tvChooseStaffShop)
    TextView tvChooseStaffShop;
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
    @BindView(R.id.etAddStaffNation)
    AppCompatEditText etAddStaffNation;
    @BindView(R.id.etAddStaffHeight)
    AppCompatEditText etAddStaffHeight;
    @BindView(R.id.etAddStaffWX)
    AppCompatEditText etAddStaffWX;
    @BindView(R.id.etAddStaffQQ)
    AppCompatEditText etAddStaffQQ;
    @BindView(R.id.etAddStaffALIAccount)
    AppCompatEditText etAddStaffALIAccount;
    @BindView(R.id.etAddStaffBankNumber)
    AppCompatEditText etAddStaffBankNumber;
    @BindView(R.id.etAddStaffBankName)
    AppCompatEditText etAddStaffBankName;
    @BindView(R.id.etAddStaffIDCard)
    AppCompatEditText etAddStaffIDCard;
    @BindView(R.id.etAddStaffIDCardAddress)
    AppCompatEditText etAddStaffIDCardAddress;
    @BindView(R.id.tvAddStaffIDCardPeriod)
    TextView tvAddStaffIDCardPeriod;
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
    @BindView(R.id.tvConfirmSaveStaff)
    SuperButton tvConfirmSaveStaff;
    @BindView(R.id.llStaffExtraInfo)
    LinearLayoutCompat llStaffExtraInfo;
    /**
     * Shop id sent with every presenter request; set from MMKV or the intent at start, and
     * replaced when the user picks another store.
     */
    private String mShopId;
    /**
     * Option lists for the marital, political and qualification action sheets; each sheet writes
     * `array[position]` from its own list.
     */
    private String[] marryArray = Utils.getStringArray(R.array.marry_state);;
    private String[] polityArray=Utils.getStringArray(R.array.polity_state);;
    private String[] qualificationsArray=Utils.getStringArray(R.array.qualifications_state);;
    /**
     * Action sheets built on first use and then reused, so their setup runs only once.
     */
    private ActionSheetDialog actionSelfSheetDialog;
    private ActionSheetDialog actionPolitySheetDialog;
    private ActionSheetDialog actionQualificationsSheetDialog;

    /**
     * Lazily built date pickers; `longTime` is shared by entry time and qualification time, with
     * `tag` choosing the target.
     */
    TimePickerHelper longTime;
    TimePickerHelper longLongTime;
    TimePickerHelper pvTime;
    /**
     * Selector read by the picker and sheet callbacks: 0 entry time, 3 qualification time, 4
     * marital state, 5 political state, 6 qualification.
     */
    private int tag;
    private StoreListDialog storeDialog;
    /**
     * Index of the current shop in `storeList`; stays -1 when no store matches `mShopId`.
     */
    int selPos = -1;
    private List<StoreAllBean> storeList;
    /**
     * Staff identifier passed alongside `mShopId` to the load, edit and delete requests.
     */
    private String mShopERID;
    @Override
    protected int getActTitle() {
        return R.string.str_staff_edit_title;
    }

    @Override
    protected void initView() {
        // On this screen the bottom button deletes the staff member; saving is done from the right
        // title instead.
        tvConfirmSaveStaff.setText(R.string.str_del_staff_text);
        tvAddStaffGrander.setText("");
        // The phone number cannot be edited here; it is still checked as required when saving.
        etAddStaffPhone.setEnabled(false);
    }

    @Override
    protected void initData() {
        // The intent must be parsed first, because the request uses the `mShopId` and `mShopERID`
        // it sets.
        parseIntent();
        sendNet();
    }

    @Override
    protected int getRightTitle() {
        return R.string.finish_title;
    }

    private void parseIntent() {
        Intent intent = getIntent();
        int flag = intent.getIntExtra("flag", 0);
        // With flag 0 the current shop comes from MMKV and the intent's shop id is ignored; any
        // other flag uses the intent's "shop_id".
        mShopId = (flag == 0) ? MmkvUtil.getShopId() : intent.getStringExtra("shop_id");
        // The store chooser is shown only when the caller passes a nonzero flag, so flag 0 locks
        // editing to the current shop.
        tvChooseStaffShop.setVisibility(flag == 0 ? View.GONE : View.VISIBLE);
        mShopERID = intent.getStringExtra("shopERId");
    }

    private void sendNet() {
        presenter.sendNetStaffInfo(getNetTag(), mShopId, mShopERID);
    }

    @Override
    public void onStaffInfoSuccess(String bean) {
        // The response is a JSON string whose staff record sits under "datas"; each key below
        // fills one form field.
        JSONObject obj = JSON.parseObject(bean);
        obj = obj.getJSONObject("datas");

        Utils.setData(etAddStaffName, obj.getString("realname"));
        Utils.setData(etAddStaffPhone, obj.getString("mobile"));
        Utils.setData(etAddStaffJob, obj.getString("job"));
        String entryTime = obj.getString("entry_time");
        // Entry time is set directly rather than through Utils.setData, matching how saveStaffInfo
        // reads it back with getText().
        tvAddStaffTime.setText(entryTime);
        Utils.setData(tvAddStaffGrander, obj.getString("sex"));
        Utils.setData(tvAddStaffBir, obj.getString("birthday"));
        Utils.setData(etAddStaffAddress, obj.getString("address"));
        Utils.setData(etAddStaffNation, obj.getString("nation"));
        Utils.setData(etAddStaffHeight, obj.getString("height"));
        Utils.setData(etAddStaffWX, obj.getString("weixin"));
        Utils.setData(etAddStaffQQ, obj.getString("qq"));
        Utils.setData(etAddStaffALIAccount, obj.getString("alipay"));
        Utils.setData(etAddStaffBankNumber, obj.getString("bank"));
        Utils.setData(etAddStaffBankName, obj.getString("bankname"));
        Utils.setData(etAddStaffIDCard, obj.getString("idcard"));
        Utils.setData(etAddStaffIDCardAddress, obj.getString("idaddress"));
        Utils.setData(tvAddStaffIDCardPeriod, obj.getString("idoff"));
        Utils.setData(tvAddStaffMarryState, obj.getString("married"));
        Utils.setData(tvAddStaffPolityState, obj.getString("political"));
        Utils.setData(etAddStaffUrgentName, obj.getString("urgname"));
        Utils.setData(etAddStaffUrgentPhone, obj.getString("urgphone"));
        Utils.setData(tvAddStaffQualifications, obj.getString("degree"));
        Utils.setData(etAddStaffCollege, obj.getString("finishschool"));
        Utils.setData(tvAddStaffQualificationsTime, obj.getString("finishtime"));
        Utils.setData(etAddStaffCollegeMajor, obj.getString("major"));
        Utils.setData(etAddStaffInfo, obj.getString("intro"));
    }

    @Override
    protected void innerClickListener() {
        // All clicks go to this activity and are handled by id in initClick.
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
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirmSaveStaff:
                showDelStaffDialog();
                break;
            // Stores are fetched only while no list is cached; onStoresSuccess then opens the
            // dialog, and later clicks reuse the cached list.
            case R.id.tvChooseStaffShop:
                //判断是否有店铺信息
                if (storeList==null||storeList.size()==0) {
                    presenter.sendNetStores(getNetTag(),mShopId);
                }else {
                    showStoreDialog();
                }
                break;
            case R.id.tvAddStaffTime:
                // Tag 0 makes the shared picker write the chosen date into the entry time field.
                tag = 0;
                showChoiceTimeWheel();
                break;
            case R.id.tvAddStaffBir:
                showBirDialog();
                break;
            case R.id.llStaffOpenClose:
                openOrClose();
                break;
            case R.id.tvAddStaffQualificationsTime:
                // Tag 3 sends the shared picker's result to the qualification time field instead.
                tag = 3;
                showChoiceTimeWheel();
                break;
            case R.id.tvAddStaffIDCardPeriod:
                showChooseTimeLast();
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
        }
    }

    private void showDelStaffDialog() {
        // The delete request is sent only after the user confirms; cancelling just closes the
        // prompt.
        new IOSDialog(getContext()).builder()
                .setTitle("提示")
                .setMsg("确认删除员工？").setPositiveButton("确定", view -> presenter.sendNetDelStaff(getNetTag(), mShopId,mShopERID))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void clickTvRight() {
        // Right title action: validate the form and send the edit request.
        saveStaffInfo();
    }

    private void saveStaffInfo() {
        // Name, phone and job are required and checked in this order, so only the first missing
        // one is reported before returning.
        String realName = Utils.getData(etAddStaffName);
        String mobile = Utils.getData(etAddStaffPhone);
        String job = Utils.getData(etAddStaffJob);
        if (StringUtils.isEmpty(realName)) {
            XToastUtils.error("姓名为必填项！");
            return;
        }
        if (StringUtils.isEmpty(mobile)) {
            XToastUtils.error("电话为必填项！");
            return;
        }
        if (StringUtils.isEmpty(job)) {
            XToastUtils.error("职位为必填项！");
            return;
        }

        // Entry time is read straight from the text view and trimmed.
        String entryTime = tvAddStaffTime.getText().toString().trim();
        String sex = Utils.getData(tvAddStaffGrander);
        String birthday = Utils.getData(tvAddStaffBir);
        String address = Utils.getData(etAddStaffAddress);
        String nation = Utils.getData(etAddStaffNation);
        String height = Utils.getData(etAddStaffHeight);
        String wx = Utils.getData(etAddStaffWX);
        String qq = Utils.getData(etAddStaffQQ);
        String aliAccount = Utils.getData(etAddStaffALIAccount);
        String bankNumber = Utils.getData(etAddStaffBankNumber);
        String bankName = Utils.getData(etAddStaffBankName);
        String idcard = Utils.getData(etAddStaffIDCard);
        String idAddress = Utils.getData(etAddStaffIDCardAddress);
        String idPeriod = Utils.getData(tvAddStaffIDCardPeriod);
        String married = Utils.getData(tvAddStaffMarryState);
        String political = Utils.getData(tvAddStaffPolityState);
        String urgName = Utils.getData(etAddStaffUrgentName);
        String urgPhone = Utils.getData(etAddStaffUrgentPhone);
        String degree = Utils.getData(tvAddStaffQualifications);
        String finishSchool = Utils.getData(etAddStaffCollege);
        String finishTIme = Utils.getData(tvAddStaffQualificationsTime);
        String major = Utils.getData(etAddStaffCollegeMajor);
        String info = Utils.getData(etAddStaffInfo);

        // The phone value is checked above but not passed here; the other fields are sent as they
        // are, empty ones included.
        presenter.sendNetEditStaff(getNetTag(), mShopId,mShopERID, realName, job, entryTime, sex, birthday, address, nation, height, wx, qq, aliAccount, bankNumber, bankName, idcard, idAddress, idPeriod, married, political, urgName, urgPhone, degree, finishSchool, finishTIme, major, info);
    }

    private void showMarryStateBottomDialog() {
        // Built and set up only on first open; later opens show the same dialog.
        if (actionSelfSheetDialog == null) {
            actionSelfSheetDialog = new ActionSheetDialog(getContext(), marryArray, null);
            initActionSheetDialog(actionSelfSheetDialog, marryArray);
        }
        actionSelfSheetDialog.show();
    }

    private void actionPolitySheetDialog() {
        if (actionPolitySheetDialog == null) {
            actionPolitySheetDialog = new ActionSheetDialog(getContext(), polityArray, null);
            initActionSheetDialog(actionPolitySheetDialog, polityArray);
        }
        actionPolitySheetDialog.show();
    }

    private void actionQualificationsSheetDialog() {
        if (actionQualificationsSheetDialog == null) {
            actionQualificationsSheetDialog = new ActionSheetDialog(getContext(), qualificationsArray, null);
            initActionSheetDialog(actionQualificationsSheetDialog, qualificationsArray);
        }
        actionQualificationsSheetDialog.show();
    }

    /**
     * Shared setup for the three action sheets; `array` is the list given to that sheet, while
     * `tag` picks which text view gets the chosen item.
     */
    private void initActionSheetDialog(ActionSheetDialog dialog, String[] array) {
        dialog.isTitleShow(false);
        // Touching outside does not close the sheet; it closes on an item choice or through its
        // own cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.itemTextSize(13);
        dialog.cancelTextSize(14);
        dialog.itemTextColor(Utils.getColor(R.color.skyBlue));
        // Closes the sheet before writing the choice; a tag other than 4, 5 or 6 writes nothing.
        dialog.setOnOperItemClickL((parent, view1, position, id) -> {
            dialog.dismiss();
            switch (tag) {
                case 4:
                    tvAddStaffMarryState.setText(array[position]);
                    break;
                case 5:
                    tvAddStaffPolityState.setText(array[position]);
                    break;
                case 6:
                    tvAddStaffQualifications.setText(array[position]);
                    break;
            }
        });
    }

    private void showChooseTimeLast() {
        if (longLongTime == null) {
            // ID card period picker: the range starts in a month of the year five years before now
            // and reaches about twenty years ahead.
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            startDate.set(selectedDate.get(Calendar.YEAR) - 5, 1, 1);
            // Calendar months count from zero, so MONTH + 1 is the month after the current one.
            endDate.set(selectedDate.get(Calendar.YEAR) + 20, selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));

            longLongTime = new TimePickerHelper(getContext(), (date, v) -> tvAddStaffIDCardPeriod.setText(TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY)))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(-1118482, Color.WHITE)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel()
                    .build();
        }
        longLongTime.show();
    }

    private void showBirDialog() {
        if (pvTime == null) {
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // Birthday range: Calendar month 1 is February, so it opens on February 1, 1949 and
            // ends at the moment the picker is first built.
            startDate.set(1949, 1, 1);
            endDate.setTime(new Date());
            // Built once, so the current-date bounds stay fixed for the rest of the activity's
            // life.
            pvTime = new TimePickerHelper(getContext(), (date, v) -> tvAddStaffBir.setText(TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY)))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(-1118482, Color.WHITE)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel()
                    .build();
        }
        pvTime.show();
    }

    private void showChoiceTimeWheel() {
        if (longTime == null) {
            //系统当前时间
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // Entry and qualification times can range from year 2000, month index 1, up to five
            // years past the current year.
            startDate.set(2000, 1, 1);
            endDate.set(selectedDate.get(Calendar.YEAR) + 5, selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH));

            // Any tag other than 0 writes the qualification time; only the entry time (0) and
            // qualification time (3) clicks open this picker.
            longTime = new TimePickerHelper(getContext(), (date, v) -> {
                if(tag==0){
                    tvAddStaffTime.setText(TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY));
                }else{
                    tvAddStaffQualificationsTime.setText(TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY));
                }
            })

                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(-1118482, Color.WHITE)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel()
                    .build();
        }
        longTime.show();
    }


    private void showStoreDialog() {
        // The dialog is built once with the list and `selPos` as they are at that moment; later
        // list loads do not rebuild it.
        if (storeDialog == null) {
            storeDialog = new StoreListDialog(getContext(),storeList,selPos);
            storeDialog.setListener(beanAll -> {
                // Picking a store replaces `mShopId`, so later save and delete requests target the
                // chosen shop.
                mShopId=beanAll.shop_id;
                Utils.setData(tvChooseStaffShop,beanAll.shop_name);
            });
        }
        storeDialog.show();
    }


    @Override
    public Object layoutContain() {
        return R.layout.activity_staff_state;
    }

    private void openOrClose() {
        // Toggles the extra info section, swapping the icon and label between the "more" and
        // "collapse" states.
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
    public EditStaffPresenter initPresenter() {
        // Presenter wired to this view and a new model; the base class uses it for every network
        // call here.
        return new EditStaffPresenter(getContext(), this, new EditStaffModel());
    }

    /**
     * Puts the flag, shop id and staff id under the same keys parseIntent reads; the caller gets
     * RESULT_OK after a save or delete.
     */
    public static void startActionForResult(AppCompatActivity context, int flag, String mShopId,String shopERId, int requestCode) {
        Intent intent = new Intent(context, EditStaffActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("shop_id", mShopId);
        intent.putExtra("shopERId",shopERId);
        ActivityCompat.startActivityForResult(context, intent, requestCode, null);
    }

    @Override
    public void onDelStaffSuccess(String bean) {
        XToastUtils.success(R.string.del_suc);
        // RESULT_OK tells the calling screen the staff list has changed before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSaveStaffInfoSuccess(String bean) {
        XToastUtils.success(R.string.str_change_suc);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onStoresSuccess(List<StoreAllBean> beans) {
        // The list is cached, so later chooser clicks skip the network request unless it is empty.
        storeList = beans;
        if (storeList!=null){
            for (int i = 0; i < storeList.size(); i++) {
                StoreAllBean bean = storeList.get(i);
                // Marks only the first store whose id matches the current shop, which the dialog
                // then shows as selected.
                if (Utils.equals(bean.shop_id, mShopId)){
                    selPos = i;
                    bean.isChoose=true;
                    break;
                }
            }
        }else{
            // With a null list nothing is shown, and the next click fetches again.
            return;
        }
        // Also reached with an empty list; the dialog then opens with no stores and `selPos` left
        // at -1.
        showStoreDialog();
    }
}
